package app.listener;

import android.view.View;

import com.jallavio.huoyancha.ui.OperationAbnormalListActivity;

/**
 * Back button on the operation-abnormal list; it only closes this screen.
 */
public class OperationAbnormalBackListener implements View.OnClickListener {
    public final OperationAbnormalListActivity activity;
    public OperationAbnormalBackListener(OperationAbnormalListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
