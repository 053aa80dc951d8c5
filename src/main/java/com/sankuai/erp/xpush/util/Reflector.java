package com.sankuai.erp.xpush.util;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Reads fields and calls methods by name on an object, or on the static side of a class, walking
 * up the class hierarchy; private members are made accessible.
 */
public final class Reflector {

    private final Class<?> type;
    private final Object target;

    private Reflector(Class<?> type, Object target) {
        this.type = type;
        this.target = target;
    }

    /**
     * Static members of the class with this name.
     */
    public static Reflector on(String className) throws ClassNotFoundException {
        return new Reflector(Class.forName(className), null);
    }

    /**
     * Members of this object.
     */
    public static Reflector on(Object object) {
        return new Reflector(object.getClass(), object);
    }

    public Object field(String name) throws NoSuchFieldException, IllegalAccessException {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(target);
            } catch (NoSuchFieldException ignored) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(name);
    }

    /**
     * The enclosing instance of an inner-class object.
     */
    public Object outer() throws NoSuchFieldException, IllegalAccessException {
        for (Field field : type.getDeclaredFields()) {
            if (field.isSynthetic() && field.getName().startsWith("this$")) {
                field.setAccessible(true);
                return field.get(target);
            }
        }
        throw new NoSuchFieldException("this$0 of " + type.getName());
    }

    public Reflector call(String name) throws Exception {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            try {
                Method method = c.getDeclaredMethod(name);
                method.setAccessible(true);
                Object result = method.invoke(target);
                return new Reflector(result == null ? Object.class : result.getClass(), result);
            } catch (NoSuchMethodException ignored) {
                // look in the superclass
            }
        }
        throw new NoSuchMethodException(name);
    }

    public Object get() {
        return target;
    }
}
