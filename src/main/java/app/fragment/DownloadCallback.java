/*
 * Final step of a business export. Once the Excel file has downloaded, it dismisses the fragment's
 * loading dialog and shares the file; on failure it shows the exception message.
 */
package app.fragment;

import java.io.File;

import app.common.AppUtils;
import net.download.DownloadListener;

public class DownloadCallback implements DownloadListener {

    public final ExportCallback exportCallback;

    public DownloadCallback(ExportCallback exportCallback) {
        this.exportCallback = exportCallback;
    }

    @Override
    public void onSuccess(File file) {
        exportCallback.fragment.loadingDialog.dismiss();
        AppUtils.shareFile(exportCallback.fragment.getContext(), file, file.getAbsolutePath());
        exportCallback.fragment.loadingDialog.dismiss();
    }

    @Override
    public void onError(Exception e) {
        exportCallback.fragment.loadingDialog.dismiss();
        AppUtils.showToast(e.getMessage());
    }

    @Override
    public void onProgress(long done, long total, boolean updated) {

    }
}
