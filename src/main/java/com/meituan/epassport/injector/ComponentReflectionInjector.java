/*
 * Injects an object by reflection, choosing the component method whose single parameter type
 * matches the object's class or its nearest superclass. The constructor builds a map from
 * parameter type to method over the component class's public one-argument methods. That map is
 * cached per component class in a static map shared by all instances.
 */
package com.meituan.epassport.injector;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

public class ComponentReflectionInjector<T> implements Injector {
    private final Class<T> mComponentClass;
    private final T mComponent;
    private final HashMap<Class<?>, Method> mMethods;

    /**
     * The map is keyed by the given class, not by component.getClass(), so methods present only on
     * the concrete component type are not seen.
     */
    public ComponentReflectionInjector(Class<T> componentClass, T component) {
        mComponentClass = componentClass;
        mComponent = component;
        mMethods = getMethods(mComponentClass);
    }

    public T getComponent() {
        return mComponent;
    }

    @Override
    public void inject(Object target) {
        Method f = null;
        // A null target throws a NullPointerException here.
        Class<?> c = target.getClass();
        f = mMethods.get(c);
        // Walk up the class hierarchy until an inject method for a supertype is found
        while (f == null && c != null) {
            // Interfaces are not searched. Once c passes the top of the chain it becomes null, and
            // HashMap.get(null) returns null, which ends the loop.
            c = c.getSuperclass();
            f = mMethods.get(c);
        }
        if (f == null) {
            throw new RuntimeException(String.format("No %s injecting method exists in %s mComponent", target.getClass(), mComponentClass));
        }
        try {
            f.invoke(mComponent, target);
        } catch (Exception e) {
            // Reflection errors are rethrown unchecked; an exception thrown by the inject method
            // itself arrives wrapped in an InvocationTargetException as the cause.
            throw new RuntimeException(e);
        }
    }

    /**
     * Shared across all instances and keyed by component class, so the reflective scan runs once
     * per class.
     */
    private static final ConcurrentHashMap<Class<?>, HashMap<Class<?>, Method>> cache = new ConcurrentHashMap<Class<?>, HashMap<Class<?>, Method>>();

    private static HashMap<Class<?>, Method> getMethods(final Class clz) {
        HashMap<Class<?>, Method> map = cache.get(clz);
        if (map == null) {
            // Double-checked: the first get avoids the lock, and the second, under the lock, keeps
            // two threads from both scanning the same class.
            synchronized (cache) {
                map = cache.get(clz);
                if (map == null) {
                    map = new HashMap<Class<?>, Method>();
                    // getMethods returns only public methods, including inherited ones.
                    final Method[] methods = clz.getMethods();
                    for (Method m : methods) {
                        final Class[] paramTypes = m.getParameterTypes();
                        if (paramTypes.length == 1) {
                            // When two methods share a parameter type, the one later in getMethods
                            // order replaces the earlier.
                            map.put(paramTypes[0], m);
                        }
                    }
                    cache.put(clz, map);
                }
            }
        }
        return map;
    }
}
