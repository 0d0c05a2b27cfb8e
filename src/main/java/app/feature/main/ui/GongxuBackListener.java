package app.feature.main.ui;

import android.view.View;

import com.jallavio.huoyancha.ui.GongxuDetailActivity;

/**
 * Back icon of the supply/demand detail. Finishes the activity.
 */
public class GongxuBackListener implements View.OnClickListener {

    private final GongxuDetailActivity activity;

    public GongxuBackListener(GongxuDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
