package mt.protect;

import java.lang.reflect.Field;

/**
 * Reflection helper of the installer: finds a field on an object's class or any superclass and
 * makes it accessible.
 */
@MTProtectSkip
public class FRefInvoke {
    public static Field findField(Object instance, String name) throws NoSuchFieldException {
        for (Class<?> clazz = instance.getClass(); clazz != null; clazz = clazz.getSuperclass()) {
            try {
                Field field = clazz.getDeclaredField(name);
                if (!field.isAccessible()) {
                    field.setAccessible(true);
                }
                return field;
            } catch (NoSuchFieldException e) {
            }
        }
        throw new NoSuchFieldException("Field " + name + " not found in " + instance.getClass());
    }
}
