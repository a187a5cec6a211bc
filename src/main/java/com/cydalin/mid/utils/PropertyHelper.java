/*
 * Copies of properties between two classes go through accessors found here. Each class's accessor
 * list is computed once by AnnotationUtils and cached. A list is then filtered to the accessors
 * whose getter and setter are declared on a type the other class also is.
 */
package com.cydalin.mid.utils;

import com.cydalin.mid.diff.accessor.PropertyAccessor;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Finds the accessors that copy a property between two objects (a model and its bridge, or two
 * models): those declared on a type both classes share, with a getter and a setter.
 */
public class PropertyHelper {
    /**
     * Guarded by the synchronized accessorsOf; cached lists are handed to callers as they are.
     */
    private final Map<Class<?>, List<PropertyAccessor>> mCache = new HashMap<>();

    private synchronized List<PropertyAccessor> accessorsOf(Class<?> type) {
        List<PropertyAccessor> list = mCache.get(type);
        if (list == null) {
            list = AnnotationUtils.findDiffPropertyAccessorAnnotation(type);
            mCache.put(type, list);
        }
        return list;
    }

    private static boolean fits(PropertyAccessor accessor, Class<?> other) {
        return accessor.getWriteMethod() != null
                && accessor.getReadMethod().getDeclaringClass().isAssignableFrom(other)
                && accessor.getWriteMethod().getDeclaringClass().isAssignableFrom(other);
    }

    /**
     * Searches the first class's accessors, then the second's; returns the first fit, or null.
     */
    public PropertyAccessor findPropertyReader(Class<?> first, Class<?> second, String propertyName) {
        for (PropertyAccessor accessor : accessorsOf(first)) {
            if (accessor.getPropertyName().equals(propertyName) && fits(accessor, second)) {
                return accessor;
            }
        }
        for (PropertyAccessor accessor : accessorsOf(second)) {
            if (accessor.getPropertyName().equals(propertyName) && fits(accessor, first)) {
                return accessor;
            }
        }
        return null;
    }

    /**
     * Asymmetric: only the first class's accessors are listed, in its sorted name order.
     */
    public Map<String, PropertyAccessor> findPropertyAllReader(Class<?> first, Class<?> second) {
        Map<String, PropertyAccessor> result = new LinkedHashMap<>();
        for (PropertyAccessor accessor : accessorsOf(first)) {
            if (fits(accessor, second)) {
                result.put(accessor.getPropertyName(), accessor);
            }
        }
        return result;
    }
}
