/*
 * Passes the parsed answer on to RequestHelper.Callback; the request argument is not stored.
 */
package app.api;

import com.privevia.network.api.smart.ApiResult;
import com.privevia.user.api.domain.UserShareDO;
import net.http.request.ApiCallback;

/**
 * Adapts ApiCallback for the UserShareDO answer to RequestHelper.Callback; onFail maps to
 * onFailure with the same code and message.
 */
public class FetchShareCallbackTask implements ApiCallback<UserShareDO> {
    public final RequestHelper.Callback<UserShareDO> callback;

    public FetchShareCallbackTask(RequestHelper request, RequestHelper.Callback<UserShareDO> callback) {
        this.callback = callback;
    }

    /**
     * The whole ApiResult is ignored; callers learn the outcome only through onSuccess or onFail.
     */
    public void onResult(ApiResult<UserShareDO> result) {
    }

    public void onFail(int code, String msg) {
        // A null callback drops the answer without error.
        if (callback != null) {
            callback.onFailure(code, msg);
        }
    }

    public void onSuccess(UserShareDO data) {
        if (callback != null) {
            callback.onSuccess(data);
        }
    }
}
