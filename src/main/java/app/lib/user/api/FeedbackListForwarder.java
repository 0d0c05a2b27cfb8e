/*
 * Passes the parsed answer on to UserApi.Callback; the request argument is not stored.
 */
package app.lib.user.api;

import com.privevia.network.api.smart.ApiResult;
import com.privevia.user.api.domain.FeedbackDo;
import java.util.List;
import net.http.request.ApiCallback;
import app.user.api.UserApi;

public class FeedbackListForwarder implements ApiCallback<List<FeedbackDo>> {
    /**
     * May be null; each forwarding method checks it and otherwise drops the outcome.
     */
    public final UserApi.Callback callback;

    public FeedbackListForwarder(UserApi request, UserApi.Callback callback) {
        this.callback = callback;
    }

    public void onResult(ApiResult<List<FeedbackDo>> result) {
    }

    public void onFail(int code, String msg) {
        if (callback != null) {
            // A failure reaches onFail2 with the code and message unchanged.
            callback.onFail2(code, msg);
        }
    }

    public void onSuccess(List<FeedbackDo> data) {
        if (callback != null) {
            // The parsed feedback list goes to onSuccess exactly as received.
            callback.onSuccess(data);
        }
    }
}
