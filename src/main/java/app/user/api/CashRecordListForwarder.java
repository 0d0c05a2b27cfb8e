/*
 * Passes the parsed answer on to CashApi.CashCallback; the request argument is not stored.
 */
package app.user.api;

import com.privevia.network.api.smart.ApiResult;
import com.privevia.user.api.domain.CashRecordDO;
import java.util.List;
import net.http.request.ApiCallback;

public class CashRecordListForwarder implements ApiCallback<List<CashRecordDO>> {
    public final CashApi.CashCallback callback;

    public CashRecordListForwarder(CashApi request, CashApi.CashCallback callback) {
        this.callback = callback;
    }

    public void onResult(ApiResult<List<CashRecordDO>> result) {
    }

    public void onFail(int code, String msg) {
        if (callback != null) {
            callback.onFail(msg);
        }
    }

    public void onSuccess(List<CashRecordDO> data) {
        if (callback != null) {
            callback.onSuccess(data);
        }
    }
}
