package com.cydalin.mid.diff.comparator;

import com.cydalin.mid.diff.ComparableObjects;
import com.cydalin.mid.diff.node.DiffNode;

/** Compares one pair of values under a parent node, handing nested values back to the diff. */
public interface ComparatorDispatcher {
    DiffNode dispatch(DiffNode parentNode, ComparableObjects comparable);
}
