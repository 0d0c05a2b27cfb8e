/*
 * Grants the camera permission through the permission management list. The camera row starts with
 * the request label, and tapping it starts PermissionRequestActivity. Once the shadow application
 * holds the grant and the request screen receives a granted result, the row shows the granted
 * text. cameraRow finds the row by its name after laying the list out.
 */
package money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jallavio.huoyancha.R;
import com.privevia.assemble.permission.PermissionRequestActivity;
import com.privevia.biz_base.ui.PermissionManageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import testing.Backend;

/** A permission row asks the system and shows "已赋权" once it is granted. */
@RunWith(RobolectricTestRunner.class)
public class PermissionTest {

    @Test
    public void grantCamera() {
        ShadowEnvironment.addExternalDir("sdcard"); // Robolectric starts without external storage
        PermissionManageActivity a = Robolectric.buildActivity(PermissionManageActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.recyclerView);
        View row = cameraRow(list);
        TextView status = row.findViewById(R.id.tv_permission_status);
        assertEquals("申请权限", status.getText().toString());
        status.performClick();
        Intent ask = shadowOf(a).getNextStartedActivity();
        assertEquals(PermissionRequestActivity.class.getName(), ask.getComponent().getClassName());
        // The grant is recorded on the shadow application before the result arrives, so a later
        // permission check sees it.
        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        PermissionRequestActivity request = Robolectric.buildActivity(PermissionRequestActivity.class, ask).setup().get();
        request.onRequestPermissionsResult(1, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        // The row is looked up again on each poll because rebinding can place it in a different
        // child view.
        assertTrue(Backend.idleUntil(() -> "已赋权".equals(((TextView) cameraRow(list).findViewById(R.id.tv_permission_status)).getText().toString())));
    }

    private static View cameraRow(RecyclerView list) {
        list.measure(0, 0);
        // The very tall layout leaves room for the rows to get child views, so the loop can scan
        // them by name.
        list.layout(0, 0, 1080, 10000);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if ("拍照权限".contentEquals(((TextView) row.findViewById(R.id.tv_permission_name)).getText())) return row;
        }
        throw new AssertionError("no camera row");
    }
}
