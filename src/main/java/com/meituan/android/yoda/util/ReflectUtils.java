/*
 * Wraps several reflection tasks so failures come back as null or false instead of exceptions:
 * building an interface proxy through ProxyFactory, reading or writing a field by name, and
 * listing the class names of the activities the process currently tracks by walking hidden
 * framework fields. Each method catches its failures itself and prints the stack trace where it
 * has one.
 */
package com.meituan.android.yoda.util;

import android.app.Application;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ReflectUtils {


    /**
     * 构建接口代理，如果失败返回null
     *
     * @param obj               生成代理的对象
     * @param methodInterceptor obj的方法拦截器
     * @param <T>               obj的类型
     * @return 接口代理类
     */
    public static <T> T newProxy(@NonNull T obj, @NonNull ProxyFactory.MethodInterceptor methodInterceptor, Object[] args) {
        T proxy = null;
        try {
            proxy = ProxyFactory.create().createProxy(obj, methodInterceptor, args);
        } catch (Throwable ignored) {
        }
        return proxy;
    }

    public static <T> T getFieldValue(Object object, Class clazz, String fieldName) {
        T value = null;
        if (object == null || clazz == null || TextUtils.isEmpty(fieldName)) {
            return null;
        }
        try {
            // getDeclaredField sees only fields declared by clazz itself, not inherited ones, so
            // pass the declaring class; if object is not an instance of it, get throws and null is
            // returned.
            Field field = clazz.getDeclaredField(fieldName);
            field.setAccessible(true);
            // The cast is unchecked, so a wrong T surfaces as ClassCastException at the caller,
            // not here.
            value = (T) field.get(object);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return value;
    }

    public static boolean setFieldValue(Object object, String fieldClassName, String fieldName, Object fieldValue) {
        try {
            Class<?> clsObject = object.getClass();
            // Walks up from the runtime class to the class whose binary name equals
            // fieldClassName, so fields of superclasses can be set; if no class matches, the
            // method returns false without touching the object.
            while (clsObject != null && !clsObject.getName().equals(fieldClassName)) {
                clsObject = clsObject.getSuperclass();
            }
            if (clsObject != null) {
                Field field = clsObject.getDeclaredField(fieldName);
                field.setAccessible(true);
                // Boxed values for primitive fields go to the typed setters so they are assigned directly.
                // A null fieldValue throws here, and the method returns false.
                String valueClassName = fieldValue.getClass().getName();
                if (!field.getType().isPrimitive()) {
                    field.set(object, fieldValue);
                } else if (Byte.class.getName().equals(valueClassName)) {
                    field.setByte(object, (Byte) fieldValue);
                } else if (Boolean.class.getName().equals(valueClassName)) {
                    field.setBoolean(object, (Boolean) fieldValue);
                } else if (Character.class.getName().equals(valueClassName)) {
                    field.setChar(object, (Character) fieldValue);
                } else if (Short.class.getName().equals(valueClassName)) {
                    field.setShort(object, (Short) fieldValue);
                } else if (Integer.class.getName().equals(valueClassName)) {
                    field.setInt(object, (Integer) fieldValue);
                } else if (Float.class.getName().equals(valueClassName)) {
                    field.setFloat(object, (Float) fieldValue);
                } else if (Long.class.getName().equals(valueClassName)) {
                    field.setLong(object, (Long) fieldValue);
                } else if (Double.class.getName().equals(valueClassName)) {
                    field.setDouble(object, (Double) fieldValue);
                } else {
                    // A primitive field given a value of any other class goes to set, which throws
                    // IllegalArgumentException unless unboxing and widening fit, and the method
                    // then returns false.
                    field.set(object, fieldValue);
                }
                return true;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * 通过反射遍历当前Application下的所有Activity
     */
    public static List<String> listActivityNames(Application application) {
        try {
            // Follows Application.mLoadedApk, then mActivityThread, then mActivities, all hidden
            // framework fields; if any of them is missing, NoSuchFieldException is thrown and the
            // method returns null.
            Field mLoadedApkField = Application.class.getDeclaredField("mLoadedApk");
            mLoadedApkField.setAccessible(true);
            Object mLoadedApk = mLoadedApkField.get(application);

            Field mActivityThreadField = mLoadedApk.getClass().getDeclaredField("mActivityThread");
            mActivityThreadField.setAccessible(true);
            Object mActivityThread = mActivityThreadField.get(mLoadedApk);

            Field mActivitiesField = mActivityThread.getClass().getDeclaredField("mActivities");
            mActivitiesField.setAccessible(true);
            Object mActivities = mActivitiesField.get(mActivityThread);

            // Returns null, not an empty list, when mActivities is not a Map; otherwise names
            // follow the map's iteration order.
            if (mActivities instanceof Map) {
                Map mActivitiesMap = (Map) mActivities;
                List<String> activityList = new ArrayList<>();
                for (Object entry : mActivitiesMap.entrySet()) {
                    Object activityClientRecord = ((Map.Entry) entry).getValue();

                    // Each map value is a framework record whose activity field holds the
                    // Activity; a record with a null activity throws on getClass, so the whole
                    // call returns null.
                    Field activityField = activityClientRecord.getClass().getDeclaredField("activity");
                    activityField.setAccessible(true);
                    Object activity = activityField.get(activityClientRecord);

                    activityList.add(activity.getClass().getName());
                }
                return activityList;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
