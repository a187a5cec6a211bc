/* Stand-in for XXPermissions (see Permission): the answer to a request. */
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    /** permissions: those granted; allGranted: every one asked for was. */
    void onGranted(List<String> permissions, boolean allGranted);

    /** permissions: those refused; doNotAskAgain: refused for good, only the settings page can grant them now. */
    default void onDenied(List<String> permissions, boolean doNotAskAgain) {
    }
}
