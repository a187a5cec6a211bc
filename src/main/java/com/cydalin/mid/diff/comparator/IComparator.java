/*
 * Claims value classes through accept, then compares a pair under a parent node, dispatching
 * nested values.
 */
package com.cydalin.mid.diff.comparator;

import com.cydalin.mid.diff.ComparableObjects;
import com.cydalin.mid.diff.node.DiffNode;

public interface IComparator {
    boolean accept(Class<?> clazz);

    DiffNode compare(ComparatorDispatcher dispatcher, DiffNode parentNode, ComparableObjects comparable);
}
