/*
 * Receives the outcome of the Excel file download started by ExportExcelCallback and closes that
 * callback's loading dialog whether the download succeeds or fails.
 */
package app.listener;

import net.download.DownloadListener;

import java.io.File;

import app.common.AppUtils;
import lib.core.base.util.ToastUtil;

public class ExportDownloadListener implements DownloadListener {

    public final ExportExcelCallback parent;

    public ExportDownloadListener(ExportExcelCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onProgress(long currentLength, long fileLength, boolean isDownloading) {
    }

    @Override
    public void onDownloaded(File downloadedFile) {
        parent.dialog.dismiss();
        // On success the file is handed to AppUtils.openFile together with the host activity and
        // the file's absolute path.
        AppUtils.openFile(parent.activity.hostActivity, downloadedFile,
                downloadedFile.getAbsolutePath());
        parent.dialog.dismiss();
    }

    @Override
    public void onError(Exception e) {
        parent.dialog.dismiss();
        ToastUtil.showToast(e.getMessage());
    }
}
