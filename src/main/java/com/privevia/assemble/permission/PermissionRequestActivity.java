/*
 * Sits between a caller and the system permission dialog. The caller sets
 * AppUtils.permissionCallback and starts this activity with the permission names. The answer
 * arrives in onRequestPermissionsResult, and the activity finishes in every case.
 */
package com.privevia.assemble.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;

import app.common.AppUtils;
import app.common.permission.PermissionCallback;

/**
 * Asks the system for the permissions under "EXTRA_PERMISSION" and hands the answer to
 * AppUtils.permissionCallback, then closes.
 */
public class PermissionRequestActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String[] permissions = getIntent().getStringArrayExtra("EXTRA_PERMISSION");
        // With nothing to ask, there is no dialog and no callback; the screen just closes.
        if (permissions == null || permissions.length == 0) {
            finish();
            return;
        }
        ActivityCompat.requestPermissions(this, permissions, 1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Starts false for an empty result, which Android gives when the request is interrupted,
        // so that counts as denied; one refused permission among several also makes the whole
        // answer denied.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        PermissionCallback callback = AppUtils.permissionCallback;
        if (callback != null) {
            if (granted) {
                callback.onGranted();
            } else {
                callback.onDenied();
            }
        }
        finish();
    }
}
