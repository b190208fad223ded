/*
 * Enumerates the three outcomes a permission request can report.
 */
package com.vallenix.android.permission;

public enum PermissionState {
    /**
     * 授权
     */
    GRANTED,
    /**
     * 被拒绝
     */
    DENIED,
    /**
     * 永久拒绝,拒绝了询问
     */
    NEVER_REQUEST
}
