/*
 * Walks two model states side by side and builds a tree of DiffNodes marked added, removed,
 * changed or equal. dispatch is the single entry for every value: registered comparators get first
 * pick by type, then come null checks, keyed lists, property beans and plain equality, in that
 * order. The list and bean paths call dispatch again for each element or property, so the
 * recursion follows the model's shape, and a parent is marked changed whenever any child is
 * changed, added or removed. init swaps in an accessor cache built from a type map; the cache
 * answers which classes are property beans and lists their accessors.
 */
package com.cydalin.mid.diff;

import com.cydalin.mid.base.Clip;
import com.cydalin.mid.base.Track;
import com.cydalin.mid.diff.accessor.ListAccessor;
import com.cydalin.mid.diff.accessor.PropertyAccessor;
import com.cydalin.mid.diff.accessor.PropertyAccessorCache;
import com.cydalin.mid.diff.comparator.ComparatorDispatcher;
import com.cydalin.mid.diff.comparator.IComparator;
import com.cydalin.mid.diff.comparator.PrimitiveComparator;
import com.cydalin.mid.diff.node.DiffNode;
import com.cydalin.mid.diff.selector.ListSelector;
import com.cydalin.mid.diff.selector.PropertyBeanSelector;
import com.cydalin.mid.transition.ClipTransition;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Compares two states of the editing model into a tree of DiffNodes. Property beans (classes with
 * diff properties) are compared property by property; lists of clips, transitions and tracks
 * element by element, matched by mid (tracks by level); everything else by equals.
 */
public class Diff implements ComparatorDispatcher {
    private PropertyAccessorCache mAccessorCache = new PropertyAccessorCache(null);
    private final List<IComparator> mComparators = new ArrayList<>();

    public Diff() {
        mComparators.add(new PrimitiveComparator());
    }

    public void init(List<Class> typeMap) {
        mAccessorCache = new PropertyAccessorCache(typeMap);
    }

    public PropertyAccessorCache getAccessorCache() {
        return mAccessorCache;
    }

    public DiffNode compare(Object base, Object working) {
        // The type comes from working when present, else from base; with both null the type is
        // null.
        Object sample = working != null ? working : base;
        return dispatch(null, new ComparableObjects(null, sample == null ? null : sample.getClass(), base, working));
    }

    @Override
    public DiffNode dispatch(DiffNode parentNode, ComparableObjects comparable) {
        for (IComparator comparator : mComparators) {
            if (comparator.accept(comparable.getType())) {
                return comparator.compare(this, parentNode, comparable);
            }
        }
        DiffNode node = new DiffNode(parentNode, comparable.getAccessor(), comparable.getType());
        Object base = comparable.getBase();
        Object working = comparable.getWorking();
        if (base == null && working == null) {
            return node;
        }
        if (base == null) {
            node.setDiffState(DiffNode.STATE_ADDED);
        } else if (working == null) {
            node.setDiffState(DiffNode.STATE_REMOVED);
        } else if (base instanceof List && working instanceof List
                && (keyOf(first((List) base)) != null || keyOf(first((List) working)) != null)) {
            compareList(node, (List) base, (List) working);
        } else if (base.getClass() == working.getClass() && mAccessorCache.isPropertyBean(base.getClass())) {
            compareBean(node, base, working);
        } else {
            node.setDiffState(comparable.areEqual() ? DiffNode.STATE_EQUAL : DiffNode.STATE_CHANGED);
        }
        return node;
    }

    private void compareBean(DiffNode node, Object base, Object working) {
        boolean changed = false;
        for (PropertyAccessor accessor : mAccessorCache.getPropertyAccessor(base.getClass())) {
            // accessor.get is told which side it reads, true for base and false for working.
            DiffNode child = dispatch(node, new ComparableObjects(accessor, accessor.getType(),
                    accessor.get(base, true), accessor.get(working, false)));
            node.addChild(new PropertyBeanSelector(accessor.getPropertyName()), child);
            changed |= child.isChanged() || child.isAdded() || child.isRemoved();
        }
        node.setDiffState(changed ? DiffNode.STATE_CHANGED : DiffNode.STATE_EQUAL);
    }

    private void compareList(DiffNode node, List base, List working) {
        boolean changed = false;
        Map<Object, Integer> workingIndex = new HashMap<>();
        for (int j = 0; j < working.size(); j++) {
            // A repeated key keeps only its last index.
            workingIndex.put(keyOf(working.get(j)), j);
        }
        List<Object> baseKeys = new ArrayList<>();
        for (int i = 0; i < base.size(); i++) {
            Object item = base.get(i);
            Object key = keyOf(item);
            baseKeys.add(key);
            Integer j = workingIndex.get(key);
            DiffNode child;
            int[] indices;
            // A base element with no working match becomes a removed child holding only its base
            // index.
            if (j == null) {
                indices = new int[]{i};
                child = new DiffNode(node, new ListAccessor(Arrays.asList(i), false), List.class);
                child.setDiffState(DiffNode.STATE_REMOVED);
            } else {
                indices = new int[]{i, j};
                // Matched elements carry both indices and are compared recursively, so only their
                // order changing leaves the list equal. Example: base [clip 1, clip 2], working
                // [clip 2, clip 3]: clip 1 is removed at 0, clip 2 is compared as (1, 0), clip 3
                // is added at 1.
                child = dispatch(node, new ComparableObjects(new ListAccessor(Arrays.asList(i, j), true),
                        item == null ? null : item.getClass(), item, working.get(j)));
            }
            node.addChild(new ListSelector(indices), child);
            changed |= child.isChanged() || child.isAdded() || child.isRemoved();
        }
        for (int j = 0; j < working.size(); j++) {
            // A working element whose key never appeared in base becomes an added child holding
            // only its working index.
            if (!baseKeys.contains(keyOf(working.get(j)))) {
                DiffNode child = new DiffNode(node, new ListAccessor(Arrays.asList(j), false), List.class);
                child.setDiffState(DiffNode.STATE_ADDED);
                node.addChild(new ListSelector(new int[]{j}), child);
                changed = true;
            }
        }
        node.setDiffState(changed ? DiffNode.STATE_CHANGED : DiffNode.STATE_EQUAL);
    }

    private static Object first(List list) {
        return list.isEmpty() ? null : list.get(0);
    }

    /** Clips and transitions are matched by mid, tracks by level; other elements have no key. */
    private static Object keyOf(Object item) {
        if (item instanceof Clip) {
            // The prefixes keep a clip and a transition with the same mid from being matched with
            // each other.
            return "clip:" + ((Clip) item).getMid();
        } else if (item instanceof ClipTransition) {
            return "transition:" + ((ClipTransition) item).getMid();
        } else if (item instanceof Track) {
            return "track:" + ((Track) item).getLevel();
        }
        return null;
    }
}
