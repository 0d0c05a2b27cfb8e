/*
 * Passes the parsed answer on to CashApi.CashCallback; the request argument is not stored.
 */
package app.user.api;

import com.privevia.network.api.smart.ApiResult;
import com.privevia.user.api.domain.CashConfigDO;
import net.http.request.ApiCallback;

public class CashConfigResultForwarder implements ApiCallback<CashConfigDO> {
    public final CashApi.CashCallback callback;

    public CashConfigResultForwarder(CashApi request, CashApi.CashCallback callback) {
        this.callback = callback;
    }

    /**
     * Left empty, so within this class the wrapped callback learns the outcome only through onFail
     * or onSuccess.
     */
    public void onResult(ApiResult<CashConfigDO> result) {
    }

    /**
     * The code argument is discarded; a null callback turns the failure into a no-op.
     */
    public void onFail(int code, String msg) {
        if (callback != null) {
            callback.onFail(msg);
        }
    }

    /**
     * Forwards the CashConfigDO as an Object, so the receiving callback has to cast it.
     */
    public void onSuccess(CashConfigDO data) {
        if (callback != null) {
            callback.onSuccess(data);
        }
    }
}
