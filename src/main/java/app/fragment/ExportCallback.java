/*
 * Handles the server's reply to an export request by downloading the generated file into local
 * storage. It then hands the result to DownloadCallback for sharing, keeping the fragment's
 * loading dialog shown in between.
 */
package app.fragment;

import com.jallavio.huoyancha.api.Api;
import com.jallavio.huoyancha.api.ExportExcelDO;

import java.io.File;

import app.common.AppUtils;
import net.download.DownloadListener;
import net.download.DownloadManager;
import app.common.helper.AppUtil;

public class ExportCallback implements Api.Callback {

    public final BusinessFragment fragment;

    public ExportCallback(BusinessFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void OnSuccess(Object data) {
        ExportExcelDO export = (ExportExcelDO) data;
        try {
            // The local name is the last path segment of file_url. For example,
            // ".../export/abc.xlsx" gives "abc.xlsx" inside the download directory.
            String[] split = export.file_url.split("/");
            String fileName = AppUtil.getDownloadFilePath(split[split.length - 1]);

            File file = new File(fileName);
            if (!file.exists()) {
                file.createNewFile();
            }
            DownloadListener callback = new DownloadCallback(ExportCallback.this);
            DownloadManager.getInstance().download(export.file_url, file, callback);
        } catch (Exception e) {
            // Any exception here, such as a null file_url or a file creation error, dismisses the
            // dialog so it does not stay on screen, and its message is shown.
            fragment.loadingDialog.dismiss();
            e.printStackTrace();
            AppUtils.showShortToast(e.getMessage());
        }
    }

    @Override
    public void onFial(int i, String msg) {
        AppUtils.showShortToast(msg);
        fragment.loadingDialog.dismiss();
    }
}
