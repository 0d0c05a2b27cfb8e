/*
 * Callback for the crash upload request: a failure only logs its message, while success removes
 * the stored crash report from preferences.
 */
package app.crash;

import com.privevia.network.api.smart.ApiResult;

import app.common.AppUtils;
import lib.common.base.util.Logger;

import net.http.request.ApiCallback;

public class CrashUploadCallback implements ApiCallback<Object> {
    public final CrashUploadRequest.CrashUploadListener listener;

    public CrashUploadCallback(CrashUploadRequest request, CrashUploadRequest.CrashUploadListener listener) {
        this.listener = listener;
    }

    public void onResult(ApiResult<Object> result) {
    }

    public void onFail(int code, String errorMsg) {
        Logger.log("errorMsg：" + errorMsg);
    }

    public void onSuccess(Object data) {
        // Removal happens only when a listener was given; with a null listener the stored report
        // is left in place.
        if (this.listener != null)
            AppUtils.removePref("sp_name_crash_info", "sp_key_crash_info");
    }
}
