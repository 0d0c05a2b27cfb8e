/*
 * Passes the parsed answer on to RequestHelper.Callback; the request argument is not stored.
 */
package app.base.user.api;

import com.privevia.network.api.smart.ApiResult;
import com.privevia.user.api.domain.UserDO;
import net.http.request.ApiCallback;
import app.api.RequestHelper;

/**
 * Adapts ApiCallback for the UserDO answer to RequestHelper.Callback; onFail maps to onFailure
 * with the same code and message.
 */
public class UserInfoResponseListener implements ApiCallback<UserDO> {
    public final RequestHelper.Callback<UserDO> callback;

    public UserInfoResponseListener(RequestHelper request, RequestHelper.Callback<UserDO> callback) {
        this.callback = callback;
    }

    /**
     * The whole ApiResult is dropped; results reach the caller only through onSuccess or onFail.
     */
    public void onResult(ApiResult<UserDO> result) {
    }

    public void onFail(int code, String msg) {
        // With a null callback every answer is ignored.
        if (callback != null) {
            callback.onFailure(code, msg);
        }
    }

    public void onSuccess(UserDO data) {
        if (callback != null) {
            callback.onSuccess(data);
        }
    }
}
