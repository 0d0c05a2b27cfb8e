/*
 * Stand-in for uCrop's UCropActivity (the served 2.2.0 needs the pre-androidx support library):
 * no cropping; it copies the input image to the output uri and returns RESULT_OK with it, or
 * RESULT_CANCELED when that fails.
 */
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.io.InputStream;
import java.io.OutputStream;

public class UCropActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri in = getIntent().getParcelableExtra("com.yalantis.ucrop.InputUri");
        Uri out = getIntent().getParcelableExtra("com.yalantis.ucrop.OutputUri");
        int result = RESULT_CANCELED;
        if (in != null && out != null) {
            try (InputStream is = getContentResolver().openInputStream(in);
                 OutputStream os = getContentResolver().openOutputStream(out)) {
                byte[] buf = new byte[8192];
                for (int n; (n = is.read(buf)) > 0; ) {
                    os.write(buf, 0, n);
                }
                result = RESULT_OK;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        setResult(result, new Intent().putExtra("com.yalantis.ucrop.OutputUri", out));
        finish();
    }
}
