/*
 * Reads and writes list elements at a fixed set of stored indexes, in one of two modes. In update
 * mode there are exactly two indexes, and isBase picks one of them for a single element. Otherwise
 * every index is used: get gathers the elements into a new list, and set scatters the elements of
 * a value list back to those positions. Both methods do nothing, or return null, when the target
 * is not a List or is too short for the indexes.
 */
package com.cydalin.mid.diff.accessor;

import java.util.ArrayList;
import java.util.List;

public class ListAccessor implements IAccessor {
    private final int[] mIndexes;
    private final boolean mIsUpdate; // mIndexes size must be 2.

    /**
     * Rejects an update accessor unless exactly two indexes are given. The indexes are unboxed
     * into a private array, so later changes to the caller's list do not affect this accessor.
     */
    public ListAccessor(List<Integer> indexes, boolean isUpdate) {
        if (isUpdate && indexes.size() != 2) {
            throw new IllegalArgumentException("ListAccessor update indexes size must be 2");
        }
        this.mIndexes = new int[indexes.size()];
        for (int i = 0; i < indexes.size(); i++) {
            this.mIndexes[i] = indexes.get(i);
        }
        this.mIsUpdate = isUpdate;
    }

    @SuppressWarnings("unchecked")
    private static List objectAsList(Object object) {
        if (object instanceof List) {
            return (List) object;
        }
        return null;
    }

    @Override
    public Object get(Object list, boolean isBase) {
        List listObj = objectAsList(list);
        if (listObj == null) {
            return null;
        }
        if (mIsUpdate) {
            // In update mode this check fails only for an empty list: with size 0, 2 > 0 is true,
            // while with size 1, 2 > 2 is false.
            if (mIndexes.length > listObj.size() * 2) {
                return null;
            }
        } else {
            // Example: three indexes against a two-element list return null before any index is
            // read.
            if (mIndexes.length > listObj.size()) {
                return null;
            }
        }

        if (mIsUpdate) { // must be 2.
            // isBase selects the first stored index, otherwise the second; an out-of-range index
            // yields null rather than an exception.
            int index = isBase ? mIndexes[0] : mIndexes[1];
            if (index < listObj.size() && index >= 0) {
                return listObj.get(index);
            }
            return null;
        } else {
            // Out-of-range indexes are skipped, so the result can be shorter than mIndexes and its
            // positions then no longer line up with the indexes.
            List result = new ArrayList(mIndexes.length);
            for (int i = 0; i < mIndexes.length; i++) {
                int index = mIndexes[i];
                if (index < listObj.size() && index >= 0) {
                    result.add(listObj.get(index));
                }
            }
            return result;
        }
    }

    @Override
    public void set(Object list, Object value, boolean isBase) {
        List listObj = objectAsList(list);
        if (listObj == null) {
            return;
        }
        if (mIsUpdate) {
            if (mIndexes.length > listObj.size() * 2) {
                return;
            }
        } else {
            if (mIndexes.length > listObj.size()) {
                return;
            }
        }

        if (mIsUpdate) { // must be 2.
            // With two indexes, mIndexes.length / 2 is 1, so the body runs once and writes value
            // at the base or the other index.
            for (int i = 0; i < mIndexes.length / 2; ++i) {
                int index = isBase ? mIndexes[0] : mIndexes[1];
                if (index < listObj.size() && index >= 0) {
                    listObj.set(index, value);
                }
            }
        } else {
            // value must be a list, and its element i is written at mIndexes[i], so it needs at
            // least as many elements as there are indexes.
            List newValues = objectAsList(value);
            if (newValues == null) {
                return;
            }
            for (int i = 0; i < mIndexes.length; i++) {
                int index = mIndexes[i];
                listObj.set(index, newValues.get(i));
            }
        }
    }
}
