/*
 * Passes the avatar upload answer on to UserApi.Callback; the api argument is not stored.
 */
package lib.core.user.api;

import com.privevia.network.api.smart.ApiResult;
import com.privevia.user.api.domain.UserDO;

import app.user.api.UserApi;
import net.http.request.ApiCallback;

public class HeadUploadHandler implements ApiCallback<UserDO> {
    public final UserApi.Callback<UserDO> callback;

    /**
     * callback may be null; both outcomes are then dropped.
     */
    public HeadUploadHandler(UserApi api, UserApi.Callback<UserDO> callback) {
        this.callback = callback;
    }

    /**
     * Left empty; only onFail and onSuccess reach the callback.
     */
    public void onResult(ApiResult<UserDO> result) {
    }

    /**
     * Failures go to the callback's onFail2 with the same code and message.
     */
    public void onFail(int code, String msg) {
        if (callback != null) {
            callback.onFail2(code, msg);
        }
    }

    public void onSuccess(UserDO data) {
        if (callback != null) {
            callback.onSuccess(data);
        }
    }
}
