/*
 * Passes the parsed answer on to UserApi.Callback; the request argument is not stored.
 */
package app.lib.user.api;

import com.privevia.network.api.smart.ApiResult;
import net.http.request.ApiCallback;
import app.user.api.UserApi;

public class FeedbackSubmitForwarder implements ApiCallback<Object> {
    /**
     * May be null, in which case both outcomes are dropped.
     */
    public final UserApi.Callback callback;

    public FeedbackSubmitForwarder(UserApi request, UserApi.Callback callback) {
        this.callback = callback;
    }

    public void onResult(ApiResult<Object> result) {
    }

    public void onFail(int code, String msg) {
        if (callback != null) {
            // A failure reaches onFail2 with the code and message unchanged.
            callback.onFail2(code, msg);
        }
    }

    public void onSuccess(Object data) {
        if (callback != null) {
            // The parsed submit answer is passed to onSuccess as received.
            callback.onSuccess(data);
        }
    }
}
