/*
 * Runs once the nearby-customer spreadsheet is written. It uploads the file as an export record,
 * together with the current user's id and phone, the row count, a platform value and the
 * description. The outcome goes to ExportFileCallback, which gets the owner holder and the file.
 */
package app.fragment;

import com.jallavio.huoyancha.api.Api;
import com.jallavio.huoyancha.app.MyApp;

import java.io.File;
import java.util.List;

import app.common.AppUtils;
import lib.core.base.util.ToastUtil;

/** After the nearby-customers .xls is written: uploads it as an export record, then shares it. */
public class ExportDoneTask implements Runnable {
    public final ExcelExportTask.OwnerHolder holder;
    public final List rows;
    public final String describe;
    public final File file;

    public ExportDoneTask(ExcelExportTask.OwnerHolder holder, List rows, String describe, File file) {
        this.holder = holder;
        this.rows = rows;
        this.describe = describe;
        this.file = file;
    }

    @Override
    public void run() {
        // rows is used only for its size, sent as a string, so 250 rows upload "250".
        new Api().uploadExportExcel(String.valueOf(AppUtils.getCurrentUser().id), AppUtils.getCurrentUser().getPhone(),
                String.valueOf(rows.size()), ToastUtil.getPlatform(MyApp.appContext), describe, file,
                new ExportFileCallback(holder, file));
    }
}
