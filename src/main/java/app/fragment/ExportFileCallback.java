/*
 * Finishes an Excel export whose target file was chosen up front. On success it shares that file;
 * on failure it toasts the message. Both paths dismiss the owner's progress dialog.
 */
package app.fragment;

import com.jallavio.huoyancha.api.Api;
import com.jallavio.huoyancha.api.ExportExcelDO;

import java.io.File;

import app.common.AppUtils;

public class ExportFileCallback implements Api.Callback {
    public final ExcelExportTask.OwnerHolder owner;
    public final File file;

    public ExportFileCallback(ExcelExportTask.OwnerHolder owner, File file) {
        this.owner = owner;
        this.file = file;
    }

    @Override
    public void OnSuccess(Object data) {
        ExportExcelDO exportExcelDO = (ExportExcelDO) data;
        // The shared file is the one passed to the constructor. The context and progressDialog are
        // reached through owner.outer.owner.
        AppUtils.shareFile(owner.outer.owner.getContext(), file, file.getAbsolutePath());
        owner.outer.owner.progressDialog.dismiss();
    }

    @Override
    public void onFial(int i, String msg) {
        AppUtils.showToast(msg);
        owner.outer.owner.progressDialog.dismiss();
    }
}
