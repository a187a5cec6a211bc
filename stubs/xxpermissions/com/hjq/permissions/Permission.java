/*
 * Stand-in for XXPermissions (com.hjq.permissions, not served): the permission names the app asks
 * for, the request builder and its callback, over the platform's runtime permissions.
 */
package com.hjq.permissions;

public final class Permission {
    public static final String READ_MEDIA_IMAGES = "android.permission.READ_MEDIA_IMAGES";
    public static final String READ_MEDIA_VIDEO = "android.permission.READ_MEDIA_VIDEO";

    private Permission() {
    }
}
