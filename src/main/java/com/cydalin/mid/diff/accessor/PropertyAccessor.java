/*
 * Wraps one diff property's getter and optional setter and applies them by reflection to a parent
 * object. The isBase flag is not used, so base and working objects are read and written the same
 * way. Reflection failures, including an exception thrown inside the getter or setter, are
 * rethrown as IllegalStateException naming the property.
 */
package com.cydalin.mid.diff.accessor;

import java.lang.reflect.Method;

/**
 * One diff property: its name, its getter and (when it has one) its setter, declared on a type that
 * the model and its bridge share.
 */
public class PropertyAccessor implements IAccessor {
    private final String mPropertyName;
    private final Method mReadMethod;
    private final Method mWriteMethod;

    public PropertyAccessor(String propertyName, Method readMethod, Method writeMethod) {
        mPropertyName = propertyName;
        mReadMethod = readMethod;
        mWriteMethod = writeMethod;
    }

    public String getPropertyName() {
        return mPropertyName;
    }

    public Method getReadMethod() {
        return mReadMethod;
    }

    public Method getWriteMethod() {
        return mWriteMethod;
    }

    /**
     * The type comes from the getter's return type, so a property without a setter still has a
     * type.
     */
    public Class<?> getType() {
        return mReadMethod.getReturnType();
    }

    @Override
    public Object get(Object target, boolean isBase) {
        try {
            // A null parent reads as null instead of failing, so a value under a missing parent
            // reads as absent.
            return target == null ? null : mReadMethod.invoke(target);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Can't read " + mPropertyName, e);
        }
    }

    @Override
    public void set(Object target, Object value, boolean isBase) {
        try {
            // With no setter, or with a null parent, the write does nothing and raises no error.
            if (target != null && mWriteMethod != null) {
                mWriteMethod.invoke(target, value);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Can't write " + mPropertyName, e);
        }
    }
}
