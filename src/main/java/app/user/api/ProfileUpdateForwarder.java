/*
 * Passes the parsed answer on to InviteRequest.InviteRequestCallback; the request argument is not stored.
 */
package app.user.api;

import com.privevia.network.api.smart.ApiResult;
import com.privevia.user.api.domain.UserDO;
import net.http.request.ApiCallback;

public class ProfileUpdateForwarder implements ApiCallback<UserDO> {
    public final InviteRequest.InviteRequestCallback callback;

    public ProfileUpdateForwarder(InviteRequest request, InviteRequest.InviteRequestCallback callback) {
        this.callback = callback;
    }

    public void onResult(ApiResult<UserDO> result) {
    }

    public void onFail(int code, String msg) {
        if (callback != null) {
            callback.onFailure(msg);
        }
    }

    public void onSuccess(UserDO data) {
        if (callback != null) {
            callback.onSuccess(data);
        }
    }
}
