package com.cydalin.mid.diff.accessor;

/** Reads or writes one value inside its parent object, in the base or the working state. */
public interface IAccessor {
    Object get(Object target, boolean isBase);

    void set(Object target, Object value, boolean isBase);
}
