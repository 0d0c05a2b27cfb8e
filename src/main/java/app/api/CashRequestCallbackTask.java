/*
 * Passes the parsed answer on to RequestHelper.Callback; the request argument is not stored.
 */
package app.api;

import com.privevia.network.api.smart.ApiResult;
import net.http.request.ApiCallback;

/**
 * Adapts ApiCallback<Object> to RequestHelper.Callback, mapping onFail to onFailure with the same
 * code and message.
 */
public class CashRequestCallbackTask implements ApiCallback<Object> {
    public final RequestHelper.Callback<Object> callback;

    public CashRequestCallbackTask(RequestHelper request, RequestHelper.Callback<Object> callback) {
        this.callback = callback;
    }

    /**
     * The raw ApiResult is ignored; only onSuccess and onFail reach the callback.
     */
    public void onResult(ApiResult<Object> result) {
    }

    public void onFail(int code, String msg) {
        // With a null callback every answer is dropped.
        if (callback != null) {
            callback.onFailure(code, msg);
        }
    }

    public void onSuccess(Object data) {
        if (callback != null) {
            callback.onSuccess(data);
        }
    }
}
