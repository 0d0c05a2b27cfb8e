/*
 * Reacts to the download of an exported spreadsheet started by MobileSearchExportCallback, using
 * that holder's dialog and activity. On completion it closes the dialog and opens the file; on
 * error it closes the dialog and shows the error message.
 */
package app.listener;

import net.download.DownloadListener;

import java.io.File;

import app.common.AppUtils;
import lib.core.base.util.ToastUtil;

public class ExcelDownloadCallback implements DownloadListener {

    public final MobileSearchExportCallback holder;

    public ExcelDownloadCallback(MobileSearchExportCallback holder) {
        this.holder = holder;
    }

    @Override
    public void onProgress(long progress, long total, boolean done) {
    }

    @Override
    public void onDownloaded(File file) {
        holder.dialog.dismiss();
        AppUtils.openFile(holder.activity.activity, file, file.getAbsolutePath());
        holder.dialog.dismiss();
    }

    @Override
    public void onError(Exception e) {
        holder.dialog.dismiss();
        ToastUtil.show(e.getMessage());
    }
}
