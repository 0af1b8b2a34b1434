package com.galsalor.lib_common.permission;

/**
 * Outcome of ApplyPermissionActivity's request.
 */
public interface PermissionRequestCallback {

    /**
     * All permissions granted (also when they already were).
     */
    void permissionSuccess();

    /**
     * Refused; the system would ask again.
     */
    void permissionDenied();

    /**
     * Refused with "don't ask again": only the settings can grant it now.
     */
    void permissionCancled();
}
