/*
 * Handles the server reply to an Excel export request: it derives a local file name from the
 * returned file_url, makes sure that file exists, and starts a download into it whose result goes
 * to ExportDownloadListener, which later dismisses the shared loading dialog.
 */
package app.listener;

import app.common.AppUtils;

import lib.common.loading.LoadingDialog2;
import lib.core.base.util.ToastUtil;

import com.jallavio.huoyancha.api.Api;
import com.jallavio.huoyancha.api.ExportExcelDO;
import com.jallavio.huoyancha.ui.CompanySearchResultActivity;

import net.download.DownloadManager;

import java.io.File;

public class ExportExcelCallback implements Api.Callback {

    public final CompanySearchResultActivity activity;
    public final LoadingDialog2 dialog;

    public ExportExcelCallback(CompanySearchResultActivity activity, LoadingDialog2 dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void OnSuccess(Object obj) {
        ExportExcelDO ex = (ExportExcelDO) obj;

        try {
            // The last path segment names the local file; for example a file_url ending in
            // /x/report.xls yields report.xls.
            String[] strs = ex.file_url.split("/");


            String fileName = AppUtils.getDownloadFile(strs[strs.length - 1]);

            File file = new File(fileName);
            if (!file.exists()) {
                file.createNewFile();
            }
            DownloadManager.getInstance().download(ex.file_url, file, new ExportDownloadListener(this));
        } catch (Exception e) {
            e.printStackTrace();
            dialog.dismiss();
            ToastUtil.showToast(e.getMessage());
        }
    }

    @Override
    public void onFial(int code, String msg) {
        dialog.dismiss();
        ToastUtil.showToast(msg);
    }
}
