/*
 * Receives the result of writing search results to an Excel file, then uploads that file with user
 * and device details. Once the upload succeeds, the file is opened locally. The loading dialog
 * passed in is closed on every outcome: write error, upload success or upload failure.
 */
package app.listener;

import com.jallavio.huoyancha.api.Api;
import com.jallavio.huoyancha.api.ExportExcelDO;
import com.jallavio.huoyancha.ui.MobileSearchDetailActivity;

import java.io.File;
import java.util.List;

import app.common.AppUtils;
import app.excel.ExcelFiles;
import lib.core.base.util.ToastUtil;
import app.common.loading.LoadingDialog;

public class ExportUploadCallback implements ExcelFiles.ExportCallback {

    public final MobileSearchDetailActivity activity;
    /**
     * These are the exported rows; only their count is sent with the upload.
     */
    public final List results;
    public final String fileName;
    public final LoadingDialog dialog;

    public ExportUploadCallback(MobileSearchDetailActivity activity, List results, String fileName, LoadingDialog dialog) {
        this.activity = activity;
        this.results = results;
        this.fileName = fileName;
        this.dialog = dialog;
    }

    @Override
    public void onError(String err) {
        ToastUtil.show(err);
        dialog.dismiss();
    }

    @Override
    public void onSuccess(File excelFile) {

        // 获取信息
        int userId = AppUtils.getCurrentUser().getId();
        String name = AppUtils.getCurrentUser().getPhone();
        int count = results.size();
        String deviceId = ToastUtil.getDeviceId(activity.context);

        // Numbers are sent as strings, so 120 results become "120". The file is opened only after
        // the server accepts the upload, never before.
        new Api().uploadExportExcel(String.valueOf(userId), name, String.valueOf(count), deviceId, fileName, excelFile, new Api.Callback() {
            @Override
            public void OnSuccess(Object arg0) {

                ExportExcelDO eedo = (ExportExcelDO) arg0;
                AppUtils.openFile(activity.context, excelFile, excelFile.getAbsolutePath());
                dialog.dismiss();
            }

            @Override
            public void onFial(int arg0, String arg1) {
                // An upload failure shows the server's message and does not open the file.
                ToastUtil.show(arg1);
                dialog.dismiss();
            }
        });
    }
}
