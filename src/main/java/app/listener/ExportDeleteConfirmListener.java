/*
 * Handles the confirm button of an export-record delete dialog. The adapter, record and row
 * position are captured at construction; on click the dialog is dismissed first, then
 * Api.delExportExcel is called with the record's id and user id, and the reply is left to a new
 * ExportRecordDeleteCallback.
 */
package app.listener;

import android.content.DialogInterface;

import com.jallavio.huoyancha.api.Api;
import com.jallavio.huoyancha.api.ExportRecordsDO;
import com.jallavio.huoyancha.ui.ExportRecordsActivity.ExportRecordsAdapter;

public class ExportDeleteConfirmListener implements DialogInterface.OnClickListener {
    public final ExportRecordsAdapter callback;
    public final ExportRecordsDO record;
    public final int position;

    public ExportDeleteConfirmListener(ExportRecordsAdapter callback, ExportRecordsDO record, int position) {
        this.callback = callback;
        this.record = record;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        // Both ids are sent as strings. The row position goes with the adapter to
        // ExportRecordDeleteCallback.
        String recordId = String.valueOf(record.id);
        String userId = String.valueOf(record.user_id);
        new Api().delExportExcel(recordId, userId, new ExportRecordDeleteCallback(callback, position));
    }
}
