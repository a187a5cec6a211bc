package com.cydalin.mid.diff.selector;

import java.util.Arrays;

/**
 * Selects list elements by position: [base, working] for an element found in both states, a single
 * position for one that was added (working) or removed (base). An added and a removed element
 * can hold the same position, so selectors are distinct objects (not equal by position).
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
}
