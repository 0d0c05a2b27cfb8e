/*
 * Dismisses the dialog whose button was pressed and does nothing else, so choosing it leaves the
 * export record untouched.
 */
package app.listener;

import android.content.DialogInterface;

import com.jallavio.huoyancha.ui.ExportRecordsActivity.ExportRecordsAdapter;

public class ExportDismissClickListener implements DialogInterface.OnClickListener{
    public ExportDismissClickListener(ExportRecordsAdapter adapter) {

    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
