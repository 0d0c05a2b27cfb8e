/*
 * Passes the parsed answer on to CashApi.CashCallback; the request argument is not stored.
 */
package app.user.api;

import com.privevia.network.api.smart.ApiResult;
import com.privevia.user.api.domain.UserDO;
import net.http.request.ApiCallback;

public class CashConfigForwarder implements ApiCallback<UserDO> {
    public final CashApi.CashCallback callback;

    public CashConfigForwarder(CashApi request, CashApi.CashCallback callback) {
        this.callback = callback;
    }

    /**
     * Does nothing, so no part of the ApiResult wrapper reaches the callback from here.
     */
    public void onResult(ApiResult<UserDO> result) {
    }

    /**
     * Drops the numeric code and forwards only the message; with a null callback a failure is
     * silently ignored.
     */
    public void onFail(int code, String msg) {
        if (callback != null) {
            callback.onFail(msg);
        }
    }

    /**
     * The UserDO goes out typed as Object, so the receiver must cast it back.
     */
    public void onSuccess(UserDO data) {
        if (callback != null) {
            callback.onSuccess(data);
        }
    }
}
