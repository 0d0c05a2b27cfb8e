package app.listener;

import android.view.View;

import com.jallavio.huoyancha.ui.SoftwareCopyrightListActivity;

public class SoftwareCopyrightBackListener implements View.OnClickListener {

    public final SoftwareCopyrightListActivity activity;

    public SoftwareCopyrightBackListener(SoftwareCopyrightListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
