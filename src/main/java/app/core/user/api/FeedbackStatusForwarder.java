/*
 * Passes the parsed answer on to UserApi.Callback; the request argument is not stored.
 */
package app.core.user.api;

import com.privevia.network.api.smart.ApiResult;
import net.http.request.ApiCallback;
import app.user.api.UserApi;

/**
 * Adapts ApiCallback<Object> to UserApi.Callback; failures go to onFail2 with the same code and
 * message.
 */
public class FeedbackStatusForwarder implements ApiCallback<Object> {
    public final UserApi.Callback<Object> callback;

    public FeedbackStatusForwarder(UserApi request, UserApi.Callback<Object> callback) {
        this.callback = callback;
    }

    /**
     * The ApiResult is ignored; only onSuccess and onFail reach the callback.
     */
    public void onResult(ApiResult<Object> result) {
    }

    public void onFail(int code, String msg) {
        // A null callback drops the answer.
        if (callback != null) {
            callback.onFail2(code, msg);
        }
    }

    public void onSuccess(Object data) {
        if (callback != null) {
            callback.onSuccess(data);
        }
    }
}
