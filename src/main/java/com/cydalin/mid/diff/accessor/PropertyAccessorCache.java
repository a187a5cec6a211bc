/*
 * Lazily maps a class to the property accessors that AnnotationUtils finds from its diff
 * annotations. Only non-empty results are cached, so a class with none is looked up again on every
 * call. isPropertyBean answers through the same cache and fills it as a side effect.
 */
package com.cydalin.mid.diff.accessor;

import android.util.ArrayMap;

import com.cydalin.mid.utils.AnnotationUtils;

import java.util.List;
import java.util.Map;

public class PropertyAccessorCache {
    /**
     * Cache of property accessors for classes that carry the diff property annotations.
     */
    final Map<Class<?>, List<PropertyAccessor>> mAccessorMap;

    public PropertyAccessorCache(List<Class> typeMap) {
        mAccessorMap = new ArrayMap<>();
    }

    /**
     * Returns the cached list, else the fresh lookup; that lookup may be null or empty, and is
     * then not stored.
     */
    public List<PropertyAccessor> getPropertyAccessor(Class<?> type) {
        List<PropertyAccessor> accessorList = mAccessorMap.get(type);
        if (accessorList == null) {
            accessorList = AnnotationUtils.findDiffPropertyAccessorAnnotation(type);
            if (accessorList != null && !accessorList.isEmpty()) {
                mAccessorMap.put(type, accessorList);
            }
        }
        return accessorList;
    }

    public boolean isPropertyBean(Class<?> type) {

        if (mAccessorMap.containsKey(type)) {
            return true;
        } else {
            List<PropertyAccessor> accessorList = getPropertyAccessor(type);
            if(accessorList != null && !accessorList.isEmpty()) {
                return true;
            } else {
                return false;
            }
        }
    }
}
