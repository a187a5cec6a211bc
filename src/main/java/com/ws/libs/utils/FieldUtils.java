/*
 * Writes a field by name on an object through reflection, private fields included, and
 * targetObject must be non-null. setField asks findField, which walks up from the runtime class
 * and returns the first match, so a subclass field shadows a superclass field with the same name.
 */
package com.ws.libs.utils;

import java.lang.reflect.Field;

public abstract class FieldUtils {

    public static Field findField(Object targetObject, String fieldName) {
        Class<?> targetClass = targetObject.getClass();
        while (targetClass != Object.class) {//先查Class的DeclaredField，包括Private的，如果没有则继续查Super父类，直到Object为止
            try {
                return targetClass.getDeclaredField(fieldName);
            } catch (Exception e) {
                e.printStackTrace();
            }
            targetClass = targetClass.getSuperclass();
        }
        return null;
    }

    public static void setField(Object targetObject, String fieldName, Object fieldValue) {
        try {
            Field field = findField(targetObject, fieldName);
            // When no class below Object declares the name, the write is skipped.
            if (field != null) {
                field.setAccessible(true);
                field.set(targetObject, fieldValue);
            }
        } catch (IllegalArgumentException | IllegalAccessException e) {
            e.printStackTrace();
        }
    }
}
