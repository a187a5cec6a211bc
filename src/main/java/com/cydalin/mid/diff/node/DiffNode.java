/*
 * Builds a tree of compared values. Each node keeps its parent, the accessor that reads its value
 * from the parent's value, its type, its children keyed by selector, and a state that starts as
 * untouched. canonicalGet climbs to the root and then reads back down through the accessors, so a
 * node can fetch its value from either the base root or the working root. visit walks the tree
 * depth-first, and a visitor can stop the descent below any node.
 */
package com.cydalin.mid.diff.node;

import com.cydalin.mid.diff.accessor.IAccessor;
import com.cydalin.mid.diff.selector.ElementSelector;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One compared value. State -1: untouched (nothing to compare), 0: equal, 1: changed, 2: added
 * (only in the working state), 3: removed (only in the base state).
 */
public class DiffNode {
    public static final int STATE_UNTOUCHED = -1;
    public static final int STATE_EQUAL = 0;
    public static final int STATE_CHANGED = 1;
    public static final int STATE_ADDED = 2;
    public static final int STATE_REMOVED = 3;

    private final DiffNode mParent;
    private final IAccessor mAccessor;
    private final Class<?> mType;
    /**
     * Children keep their insertion order, so visits follow the order in which children were
     * added; adding under a key equal to an existing one replaces that child.
     */
    private final Map<ElementSelector, DiffNode> mChildren = new LinkedHashMap<>();
    private int mDiffState = STATE_UNTOUCHED;

    public DiffNode(DiffNode parent, IAccessor accessor, Class<?> type) {
        mParent = parent;
        mAccessor = accessor;
        mType = type;
    }

    public IAccessor getAccessor() {
        return mAccessor;
    }

    public Class<?> getType() {
        return mType;
    }

    public int getDiffState() {
        return mDiffState;
    }

    public void setDiffState(int diffState) {
        mDiffState = diffState;
    }

    public boolean isUntouched() {
        return mDiffState == STATE_UNTOUCHED;
    }

    public boolean isEqual() {
        return mDiffState == STATE_EQUAL;
    }

    public boolean isChanged() {
        return mDiffState == STATE_CHANGED;
    }

    public boolean isAdded() {
        return mDiffState == STATE_ADDED;
    }

    public boolean isRemoved() {
        return mDiffState == STATE_REMOVED;
    }

    public void addChild(ElementSelector selector, DiffNode child) {
        mChildren.put(selector, child);
    }

    public Map<ElementSelector, DiffNode> getChildren() {
        return mChildren;
    }

    /**
     * This node's value inside the given root object, read along the accessors from the root.
     */
    @SuppressWarnings("unchecked")
    public <T> T canonicalGet(Object root, boolean isBase) {
        // The root has no accessor of its own, so its value is the root object that was passed in.
        if (mParent == null) {
            return (T) root;
        }
        // Example: for root, then a, then b, b's value is b's accessor applied to a's accessor
        // applied to root. A null at any step yields null instead of calling an accessor on null.
        Object parentValue = mParent.canonicalGet(root, isBase);
        return parentValue == null ? null : (T) mAccessor.get(parentValue, isBase);
    }

    public void visit(Visitor visitor) {
        Visit visit = new Visit();
        visitor.node(this, visit);
        // The visitor sees a node before its children. dontGoDeeper skips only that node's
        // subtree, and its siblings are still visited.
        if (!visit.mDontGoDeeper) {
            visitChildren(visitor);
        }
    }

    public void visitChildren(Visitor visitor) {
        // Iterating over a copy lets a visitor add or remove this node's children without a
        // ConcurrentModificationException.
        for (DiffNode child : new ArrayList<>(mChildren.values())) {
            child.visit(visitor);
        }
    }

    public interface Visitor {
        void node(DiffNode node, Visit visit);
    }

    /**
     * A new Visit is created for every node, so dontGoDeeper affects only the node it was passed
     * with.
     */
    public static class Visit {
        private boolean mDontGoDeeper;

        public void dontGoDeeper() {
            mDontGoDeeper = true;
        }
    }
}
