/*
 * Compares primitive-typed values. accept admits only primitive classes, and compare builds a
 * DiffNode under the parent for the accessor and type, marking it STATE_CHANGED when the two sides
 * are not equal.
 */
package com.cydalin.mid.diff.comparator;

import com.cydalin.mid.diff.ComparableObjects;
import com.cydalin.mid.diff.node.DiffNode;

public final class PrimitiveComparator implements IComparator {

    private static final String TAG = "diff & PrimitiveComparator";

    public PrimitiveComparator() {
    }

    @Override
    public boolean accept(Class<?> clazz) {
        return clazz != null && clazz.isPrimitive();
    }

    @Override
    public final DiffNode compare(ComparatorDispatcher dispatcher, DiffNode parentNode, ComparableObjects comparable) {
        // A null type skips the check and still yields a node; only a non-null, non-primitive type
        // throws.
        if (comparable.getType() != null && !this.accept(comparable.getType())) {
            throw new IllegalArgumentException("The primitive comparator can only deal with primitive types.");
        } else {
            DiffNode currDiffNode = new DiffNode(parentNode, comparable.getAccessor(), comparable.getType());
            if (!comparable.areEqual()) {
                currDiffNode.setDiffState(DiffNode.STATE_CHANGED);
            }
            return currDiffNode;
        }
    }
}
