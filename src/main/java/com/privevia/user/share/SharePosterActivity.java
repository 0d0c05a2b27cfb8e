/*
 * Fills the poster with the app name and, when a UserShareDO extra is present, the share code and
 * discount text. A long press goes through SharePosterLongClickListener. savePoster renders the
 * poster view into a bitmap, writes it under the app's external pictures directory, and reports
 * the path or a failure in a toast.
 */
package com.privevia.user.share;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import com.jallavio.huoyancha.R;
import com.privevia.assemble.base.BaseActivity;
import com.privevia.user.api.domain.UserShareDO;

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigDecimal;

import app.common.AppUtils;
import app.share.SharePosterLongClickListener;

/**
 * Promoter poster with the share code (extra "EXTRA_USERSHAREDO"); a long press saves it as a PNG.
 */
public class SharePosterActivity extends BaseActivity {
    public View posterView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_poster);
        UserShareDO share = (UserShareDO) getIntent().getSerializableExtra("EXTRA_USERSHAREDO");
        posterView = findViewById(R.id.ll_poster);
        ((TextView) findViewById(R.id.tv_app_name)).setText(AppUtils.getAppName(this));
        if (share != null) {
            ((TextView) findViewById(R.id.tv_share_code)).setText("推广码 " + share.share_code);
            // A value below 1 is a price factor shown times ten: 0.85 gives 8.5, and 0.8 gives
            // 8.0, which stripTrailingZeros turns into "8". String.valueOf keeps 0.85 exact
            // instead of its binary expansion. Values of 1 or more leave the layout's own text.
            if (share.share_code_money < 1) {
                ((TextView) findViewById(R.id.tv_share_code_money)).setText("开通会员享" + new BigDecimal(String.valueOf(share.share_code_money)).multiply(BigDecimal.TEN).stripTrailingZeros().toPlainString() + "折");
            }
        }
        posterView.setOnLongClickListener(new SharePosterLongClickListener(this));
    }

    /** Draws the poster into a PNG in the pictures folder of the app. */
    public void savePoster() {
        // Size is clamped to at least 1 because createBitmap rejects zero, which the view reports
        // before layout.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(posterView.getWidth(), 1), Math.max(posterView.getHeight(), 1), Bitmap.Config.ARGB_8888);
        posterView.draw(new Canvas(bitmap));
        File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "poster_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            AppUtils.showToast("海报已保存到 " + file.getAbsolutePath());
        } catch (Exception e) {
            AppUtils.showToast("保存失败");
        }
    }
}
