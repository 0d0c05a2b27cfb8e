/*
 * Uncaught-exception handler that turns a crash into a report string, saves it to preferences,
 * uploads it on a background executor, and after a fixed wait passes the exception to the
 * previously installed handler. The report is saved before the upload starts, and only a
 * successful upload deletes it. userId, userPhone and context are shared state read at crash time,
 * so callers set them beforehand, and defaultHandler must be assigned before any crash arrives
 * because it is called without a null check.
 */
package app.crash;

import android.content.Context;

import app.common.AppUtils;
import lib.base.kit.config.AppConfig;
import app.core.common.util.AppExecutors;
import lib.common.base.util.Logger;

import network.http.ApiRequest;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;

public class CrashHandler implements Thread.UncaughtExceptionHandler {
    public static CrashHandler instance;

    public Thread.UncaughtExceptionHandler defaultHandler;
    public Context context;

    /**
     * Defaults to an empty string, so the upload parameter has a value even when no user was set.
     */
    public String userId = "";

    public String userPhone = "";

    public CrashHandler() {
        new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
    }

    public void uncaughtException(Thread t, final Throwable e) {
        String threadName = t.getName();

        StringWriter writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        e.printStackTrace(printWriter);
        Throwable cause = e.getCause();
        while (cause != null) {
            cause.printStackTrace(printWriter);
            cause = cause.getCause();
        }
        printWriter.close();

        // The thread name leads the report, for example 【main】: followed by the printed trace, so
        // the report shows which thread failed.
        final String crashInfo = "【" + threadName + "】: " + writer.toString();

        Logger.log("uncaughtException：" + crashInfo);
        final String deviceInfo = AppUtils.buildDeviceInfo(context);

        // Saving before the upload means the report remains stored if the request never completes.
        AppUtils.putStringPref("sp_name_crash_info", "sp_key_crash_info", crashInfo);

        Runnable task = new Runnable() {
            @Override
            public void run() {
                CrashUploadRequest request = new CrashUploadRequest();
                ApiRequest httpRequest = ApiRequest.create(request.url);
                String appPackage = AppUtils.getAppPackage(AppConfig.context);
                String appName = AppUtils.getAppName(AppConfig.context);
                String versionCode = String.valueOf(AppUtils.getVersionCode(AppConfig.context));
                String versionName = AppUtils.getVersionName(AppConfig.context);
                httpRequest.addParam("user_id", userId);
                httpRequest.addParam("user_phone", userPhone);
                httpRequest.addParam("app_package", appPackage);
                httpRequest.addParam("app_name", appName);
                httpRequest.addParam("version_code", versionCode);
                httpRequest.addParam("version_name", versionName);
                httpRequest.addParam("crash_info", crashInfo);
                httpRequest.addParam("device_info", deviceInfo);
                // execute returns its result directly on the executor thread, and only a
                // successful result clears the stored report and logs success.
                if (request.execute(httpRequest, new CrashResultType(request)).isSuccess()) {
                    AppUtils.removePref("sp_name_crash_info", "sp_key_crash_info");
                    Logger.log("uncaughtException：上传成功了！！！");
                }
            }
        };
        AppExecutors.executor.execute(task);

        // Give the upload some time before handing over to the default handler.
        try {
            // The upload is not waited on directly; if it takes longer than 3000 ms this thread
            // moves on regardless.
            Thread.sleep(3000L);
        } catch (InterruptedException e1) {
            e1.printStackTrace();
        }

        // Forwarding keeps the normal crash behavior once the report has been handled.
        this.defaultHandler.uncaughtException(t, e);
    }
}
