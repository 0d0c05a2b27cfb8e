/*
 * Passes the parsed answer on to UserApi.Callback; the request argument is not stored.
 */
package app.core.user.api;

import com.privevia.network.api.smart.ApiResult;
import net.http.request.ApiCallback;
import app.user.api.UserApi;

/**
 * Adapts ApiCallback<Integer> to UserApi.Callback; failures go to onFail2 with the same code and
 * message.
 */
public class UnreadCountForwarder implements ApiCallback<Integer> {
    public final UserApi.Callback<Integer> callback;

    public UnreadCountForwarder(UserApi request, UserApi.Callback<Integer> callback) {
        this.callback = callback;
    }

    /**
     * The ApiResult is ignored; only onSuccess and onFail reach the callback.
     */
    public void onResult(ApiResult<Integer> result) {
    }

    public void onFail(int code, String msg) {
        // A null callback drops the answer.
        if (callback != null) {
            callback.onFail2(code, msg);
        }
    }

    public void onSuccess(Integer data) {
        if (callback != null) {
            callback.onSuccess(data);
        }
    }
}
