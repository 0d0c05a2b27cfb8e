package app.listener;

import android.view.View;

import com.jallavio.huoyancha.ui.PatentListActivity;

/**
 * Back button on the patent list; it only closes this screen.
 */
public class PatentListBackListener implements View.OnClickListener {
    public final PatentListActivity activity;
    public PatentListBackListener(PatentListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
