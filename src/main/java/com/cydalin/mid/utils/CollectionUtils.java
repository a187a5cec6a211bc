/*
 * Null-tolerant collection checks.
 */
package com.cydalin.mid.utils;

import java.util.Collection;

public class CollectionUtils {
    private CollectionUtils() {
    }

    /**
     * null 或没有元素
     */
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
