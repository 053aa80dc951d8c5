/*
 * Builds JDK dynamic proxies whose calls go first to a MethodInterceptor and then to the real
 * target. createProxy gathers the interfaces declared along the target's class chain, and the
 * proxy implements exactly those, so it can stand in only for interface types. ProxyHandler
 * answers equals, hashCode and toString itself and forwards every other call after the interceptor
 * runs.
 */
package com.meituan.android.yoda.util;

import android.support.annotation.NonNull;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * 该类提供创建类代理的简单实现，内部最终调用JDK的Proxy代理实现方式
 */
public class ProxyFactory {

    private ProxyFactory() {
        //Avoid instances that are created externally.
    }

    static ProxyFactory create() {
        return new ProxyFactory();
    }

    <T> T createProxy(@NonNull T target, @NonNull MethodInterceptor methodInterceptor, Object[] args) {
        ProxyHandler proxyHandler = new ProxyHandler(target, methodInterceptor, args);
        Set<Class<?>> interfaces = new HashSet<>();
        // Get all the interface of the class , we should save them all
        for (Class<?> cls = target.getClass(); cls != null; cls = cls.getSuperclass()) {
            interfaces.addAll(Arrays.asList(cls.getInterfaces()));
        }
        // The cast to T is unchecked and erased, so a T that the proxy's interfaces do not cover
        // fails with ClassCastException where the caller uses the result.
        return (T) Proxy.newProxyInstance(target.getClass().getClassLoader(),
                interfaces.toArray(new Class<?>[interfaces.size()]),
                proxyHandler);
    }

    /**
     * 方法拦截回调，由{@link ProxyHandler}调用
     */
    public interface MethodInterceptor {
        /**
         * 类的任意方法被调用前执行该方法，为方法调用进行拦截并产生回调
         *
         * @param method 被代理的方法
         * @param args   方法调用参数
         */
        void intercept(Method method, Object[] args, Object[] valueRefs);
    }

    private static class ProxyHandler implements InvocationHandler {

        private Object target;
        private MethodInterceptor interceptor;

        /**
         * Arguments given at creation are held weakly, so the handler does not keep them alive;
         * the interceptor receives them as valueRefs, and any referent may already be null. The
         * array stays null when args is null.
         */
        private WeakReference[] weakArgs;

        public ProxyHandler(Object target, MethodInterceptor interceptor, Object[] args) {
            this.target = target;
            this.interceptor = interceptor;
            if (args != null) {
                weakArgs = new WeakReference[args.length];
            }
            if (args != null) {
                for (int i = 0; i < args.length; i++) {
                    weakArgs[i] = new WeakReference<>(args[i]);
                }
            }
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            //使用原来的object的equals,hashCode和toString方法处理
            if ("equals".equals(method.getName())) {
                // Compares identity against the proxy or the target.
                return proxy == args[0] || target == args[0];
            } else if ("hashCode".equals(method.getName())) {
                // hashCode and toString come from the target, so the proxy hashes and prints like
                // it; these names, like equals, are matched by name alone and never reach the
                // interceptor.
                return target.hashCode();
            } else if ("toString".equals(method.getName())) {
                return target.toString();
            } else {
                // The interceptor runs before every other call. Method.invoke wraps anything the
                // target throws in InvocationTargetException, so the original cause is rethrown.
                interceptor.intercept(method, args, weakArgs);
                try {
                    // args is null for a method with no parameters, which Method.invoke accepts.
                    return method.invoke(target, args);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            }
        }
    }
}
