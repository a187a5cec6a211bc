package com.cydalin.mid.diff;

import com.cydalin.mid.diff.accessor.IAccessor;

import java.util.Objects;

/**
 * One value as found in the base and in the working state, with the accessor that reads it.
 */
public class ComparableObjects {
    private final IAccessor mAccessor;
    private final Class<?> mType;
    private final Object mBase;
    private final Object mWorking;

    public ComparableObjects(IAccessor accessor, Class<?> type, Object base, Object working) {
        mAccessor = accessor;
        mType = type;
        mBase = base;
        mWorking = working;
    }

    public IAccessor getAccessor() {
        return mAccessor;
    }

    public Class<?> getType() {
        return mType;
    }

    public Object getBase() {
        return mBase;
    }

    public Object getWorking() {
        return mWorking;
    }

    public boolean areEqual() {
        return Objects.equals(mBase, mWorking);
    }
}
