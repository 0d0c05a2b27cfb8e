/*
 * Permission callback that stores the outcome in its permission item and refreshes the list:
 * enabling sets granted to true, disabling sets it to false.
 */
package app.permission;

import com.privevia.biz_base.ui.PermissionManageActivity;

import app.common.permission.PermissionCallback;

public class LocationPermissionToggle implements PermissionCallback {
    public final PermissionManageActivity.PermissionAdapter adapter;
    public final PermissionManageActivity.PermissionItem state;

    public LocationPermissionToggle(PermissionManageActivity.PermissionAdapter adapter, PermissionManageActivity.PermissionItem state) {
        this.adapter = adapter;
        this.state = state;
    }

    @Override
    public void onEnabled() {
        this.state.granted = true;
        // The refresh follows the flag update so the row displays the changed state.
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public void onDisabled() {
        this.state.granted = false;
        this.adapter.notifyDataSetChanged();
    }
}
