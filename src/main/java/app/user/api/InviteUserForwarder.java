/*
 * Passes the parsed answer on to InviteRequest.InviteRequestCallback; the request argument is not stored.
 */
package app.user.api;

import com.privevia.network.api.smart.ApiResult;
import com.privevia.user.api.domain.InviteUserDO;
import java.util.List;
import net.http.request.ApiCallback;

public class InviteUserForwarder implements ApiCallback<List<InviteUserDO>> {
    public final InviteRequest.InviteRequestCallback callback;

    public InviteUserForwarder(InviteRequest request, InviteRequest.InviteRequestCallback callback) {
        this.callback = callback;
    }

    /**
     * Empty body: nothing reaches the callback through this method.
     */
    public void onResult(ApiResult<List<InviteUserDO>> result) {
    }

    /**
     * Calls onFailure, whose default passes to onFail, so a callback overriding either one gets
     * the message. The code is dropped, and a null callback ignores the failure.
     */
    public void onFail(int code, String msg) {
        if (callback != null) {
            callback.onFailure(msg);
        }
    }

    /**
     * Delivers the invitee list typed as Object.
     */
    public void onSuccess(List<InviteUserDO> data) {
        if (callback != null) {
            callback.onSuccess(data);
        }
    }
}
