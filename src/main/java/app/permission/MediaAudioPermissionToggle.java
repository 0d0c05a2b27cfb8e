/*
 * Permission callback that writes the request outcome into its permission item and refreshes the
 * list: enabled sets granted to true, disabled sets it to false.
 */
package app.permission;

import com.privevia.biz_base.ui.PermissionManageActivity;

import app.common.permission.PermissionCallback;

public class MediaAudioPermissionToggle implements PermissionCallback {
    public final PermissionManageActivity.PermissionAdapter adapter;
    public final PermissionManageActivity.PermissionItem state;

    public MediaAudioPermissionToggle(PermissionManageActivity.PermissionAdapter adapter, PermissionManageActivity.PermissionItem state) {
        this.adapter = adapter;
        this.state = state;
    }

    @Override
    public void onEnabled() {
        this.state.granted = true;
        // The list is refreshed after the flag is set so the row reflects the new value.
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public void onDisabled() {
        this.state.granted = false;
        this.adapter.notifyDataSetChanged();
    }
}
