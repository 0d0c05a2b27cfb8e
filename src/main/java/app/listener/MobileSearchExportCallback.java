/*
 * Handles the server reply to an export request. It takes the file URL from the reply, prepares a
 * local file named after the URL's last segment and downloads into it. It passes itself to
 * ExcelDownloadCallback so that callback can reach the same dialog and activity.
 */
package app.listener;

import com.jallavio.huoyancha.api.Api;
import com.jallavio.huoyancha.api.ExportExcelDO;
import com.jallavio.huoyancha.ui.MobileSearchDetaiNewActivity;

import java.io.File;

import app.common.AppUtils;
import net.download.DownloadManager;
import lib.common.loading.LoadingDialog2;

public class MobileSearchExportCallback implements Api.Callback {

    public MobileSearchExportCallback(MobileSearchDetaiNewActivity activity, LoadingDialog2 dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public final MobileSearchDetaiNewActivity activity;
    public final LoadingDialog2 dialog;

    @Override
    public void OnSuccess(Object arg0) {
        ExportExcelDO eedo = (ExportExcelDO) arg0;
        try {
            // The last "/" segment becomes the file name; e.g. ".../export/list.xls" gives
            // "list.xls".
            final String[] split = eedo.file_url.split("/");
            final String fileName = split[split.length - 1];
            String filepath = AppUtils.getDownloadFile(fileName);
            File file = new File(filepath);
            // An empty file is created only when none exists yet at that path.
            if (!file.exists()) {
                file.createNewFile();
            }
            DownloadManager.getInstance().download(eedo.file_url, file, new ExcelDownloadCallback(this));
        } catch (Exception e) {
            e.printStackTrace();
            dialog.dismiss();
            AppUtils.showToast(e.getMessage());
        }
    }

    @Override
    public void onFial(int arg0, String arg1) {
        dialog.dismiss();
        AppUtils.showToast(arg1);
    }
}
