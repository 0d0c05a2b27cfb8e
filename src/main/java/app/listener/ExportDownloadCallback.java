/*
 * Reports an export file download through a LoadingDialog and hands the finished file to the
 * system share sheet. Progress rewrites the dialog message with a percentage; an error toasts the
 * exception message and closes the dialog; completion closes it, turns the file into a shareable
 * URI and starts a chooser titled with the string given at construction, using the context reached
 * through the adapter's activity.
 */
package app.listener;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import com.jallavio.huoyancha.ui.ExportRecordsActivity.ExportRecordsAdapter;

import java.io.File;

import lib.common.base.util.Logger;
import lib.core.base.util.ToastUtil;
import app.common.loading.LoadingDialog;
import net.download.DownloadListener;

public class ExportDownloadCallback implements DownloadListener {
    public final ExportRecordsAdapter callback;
    public final LoadingDialog dialog;
    public final String chooserTitle;

    public ExportDownloadCallback(ExportRecordsAdapter callback, LoadingDialog dialog, String chooserTitle) {
        this.callback = callback;
        this.dialog = dialog;
        this.chooserTitle = chooserTitle;
    }

    @Override
    public void onDownloaded(File file) {
        dialog.setMessage("下载成功");
        dialog.dismiss();
        Context context = callback.activity.activityContext;
        String chooserTitle2 = chooserTitle;
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        Uri uri;
        // From API 24 on, plain file URIs cannot be handed to other apps, so the file is exposed
        // through a FileProvider whose authority is the package name plus .fileprovider.
        if (Build.VERSION.SDK_INT >= 24) {
            uri = FileProvider.getUriForFile(context, ToastUtil.getPackageName(context)
                    + ".fileprovider", file);
        } else {
            uri = Uri.fromFile(file);
        }
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        shareIntent.setType("application/*");
        context.startActivity(Intent.createChooser(shareIntent, chooserTitle2));
    }

    @Override
    public void onError(Exception e) {
        ToastUtil.showToast(e.getMessage());
        dialog.setMessage("下载失败");
        dialog.dismiss();
    }

    @Override
    public void onProgress(long completed, long total, boolean done) {
        // Integer percentage of bytes done: 512 of 2048 gives 25.
        int progress = (int) (completed * 100 / total);
        Logger.debug("正在下载 " + progress + "%");
        dialog.setMessage("正在下载 " + progress + "%");
    }
}
