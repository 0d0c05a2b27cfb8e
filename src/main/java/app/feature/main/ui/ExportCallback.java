/*
 * Runs FindActivity's export in two stages. The API answer carries a file_url, which is then
 * downloaded through DownloadManager, with this same object as the download listener. The loading
 * dialog stays up across both stages and is dismissed on whichever path ends the flow. Download
 * progress is ignored.
 */
package app.feature.main.ui;

import com.jallavio.huoyancha.api.Api;
import com.jallavio.huoyancha.api.ExportExcelDO;
import com.jallavio.huoyancha.ui.FindActivity;

import java.io.File;

import app.common.AppUtils;
import app.common.helper.AppUtil;
import net.download.DownloadListener;
import net.download.DownloadManager;

/**
 * FindActivity's export: downloads the exported file at file_url and shares it.
 */
public class ExportCallback implements Api.Callback, DownloadListener {

    public final FindActivity activity;

    public ExportCallback(FindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void OnSuccess(Object data) {
        ExportExcelDO export = (ExportExcelDO) data;
        try {
            // The local file name is the URL's last path segment, so ".../exports/a.xls" gives
            // "a.xls". Any exception here, such as one from a null file_url, dismisses the dialog
            // and toasts its message.
            String[] split = export.file_url.split("/");
            File file = new File(AppUtil.getDownloadFilePath(split[split.length - 1]));
            DownloadManager.getInstance().download(export.file_url, file, this);
        } catch (Exception e) {
            activity.loadingDialog.dismiss();
            AppUtils.showShortToast(e.getMessage());
        }
    }

    @Override
    public void onFial(int code, String msg) {
        AppUtils.showShortToast(msg);
        activity.loadingDialog.dismiss();
    }

    @Override
    public void onSuccess(File file) {
        activity.loadingDialog.dismiss();
        AppUtils.shareFile(activity, file, file.getAbsolutePath());
    }

    @Override
    public void onError(Exception e) {
        activity.loadingDialog.dismiss();
        AppUtils.showToast(e.getMessage());
    }

    @Override
    public void onProgress(long done, long total, boolean updated) {
    }
}
