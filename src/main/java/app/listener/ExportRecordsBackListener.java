package app.listener;

import android.view.View;

import com.jallavio.huoyancha.ui.ExportRecordsActivity;

/**
 * Back icon of the export records screen. Finishes the activity.
 */
public class ExportRecordsBackListener implements View.OnClickListener {

    public final ExportRecordsActivity activity;

    public ExportRecordsBackListener(ExportRecordsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
