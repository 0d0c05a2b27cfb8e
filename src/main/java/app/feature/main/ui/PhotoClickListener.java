/*
 * Opens the image of the post captured at construction full screen, through
 * PhotoBigShowActivity.start.
 */
package app.feature.main.ui;

import android.view.View;

import com.jallavio.huoyancha.api.GongxuDO;
import com.jallavio.huoyancha.ui.GongxuDetailActivity;
import com.jallavio.huoyancha.ui.PhotoBigShowActivity;

/**
 * Shows the post's image full screen.
 */
public class PhotoClickListener implements View.OnClickListener {

    private final GongxuDetailActivity activity;
    private final GongxuDO gongxu;

    public PhotoClickListener(GongxuDetailActivity activity, GongxuDO gongxu) {
        this.activity = activity;
        this.gongxu = gongxu;
    }

    @Override
    public void onClick(View v) {
        // The image value is passed on as is, with no check for a missing image here.
        PhotoBigShowActivity.start(activity, gongxu.image);
    }
}
