/*
 * Click listener that closes the permission management screen by finishing its activity, serving
 * as a back action.
 */
package app.permission;

import android.view.View;

import com.privevia.biz_base.ui.PermissionManageActivity;

public class PermissionBackClickListener implements View.OnClickListener {
    public final PermissionManageActivity activity;

    public PermissionBackClickListener(PermissionManageActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        this.activity.finish();
    }
}
