package app.common.permission;

/**
 * Result of a runtime-permission request. The toggles of the permission screen name the two
 * answers onEnabled/onDisabled; the other callers onGranted/onDenied.
 */
public interface PermissionCallback {
    default void onGranted() {
        onEnabled();
    }

    default void onDenied() {
        onDisabled();
    }

    default void onEnabled() {
    }

    default void onDisabled() {
    }
}
