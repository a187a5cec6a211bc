package com.cydalin.mid.diff.selector;

import java.util.Arrays;

/**
 * Selects list elements by position: [base, working] for an element found in both states, a single
 * position for one that was added (working) or removed (base).
 */
public class ListSelector extends ElementSelector {
    private final int[] mIndices;

    public ListSelector(int[] indices) {
        mIndices = indices;
    }

    public int[] getIndices() {
        return mIndices;
    }

    @Override
    public String getSelectorName() {
        return Arrays.toString(mIndices);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ListSelector && Arrays.equals(mIndices, ((ListSelector) o).mIndices);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(mIndices);
    }
}
