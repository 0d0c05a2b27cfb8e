/*
 * Permission callback that records the outcome in one permission item and refreshes the list:
 * enabling marks the item granted, disabling marks it not granted.
 */
package app.permission;

import com.privevia.biz_base.ui.PermissionManageActivity;

import app.common.permission.PermissionCallback;

public class StoragePermissionToggle implements PermissionCallback {
    public final PermissionManageActivity.PermissionAdapter adapter;
    public final PermissionManageActivity.PermissionItem state;

    public StoragePermissionToggle(PermissionManageActivity.PermissionAdapter adapter, PermissionManageActivity.PermissionItem state) {
        this.adapter = adapter;
        this.state = state;
    }

    @Override
    public void onEnabled() {
        this.state.granted = true;
        // The refresh comes after the flag changes so the row shows the new state.
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public void onDisabled() {
        this.state.granted = false;
        this.adapter.notifyDataSetChanged();
    }
}
