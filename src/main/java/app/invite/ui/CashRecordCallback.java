/*
 * Takes the result of the cash-record request, casts it to a list of CashRecordDO and hands it to
 * the fragment's adapter. Failures are ignored.
 */
package app.invite.ui;

import app.user.api.CashApi;

import com.privevia.user.api.domain.CashRecordDO;

import java.util.List;

public class CashRecordCallback implements CashApi.CashCallback {
    public final CashRecordFragment f;

    public CashRecordCallback(CashRecordFragment f) {
        this.f = f;
    }

    @Override
    public void onFail(String message) {

    }

    @Override
    public void onSuccess(Object result) {
        // The unchecked cast relies on CashRecordListTypeRef having parsed the response as a list
        // of CashRecordDO.
        List<CashRecordDO> cashApplyDOS = (List<CashRecordDO>) result;
        f.adapter.setData(cashApplyDOS);
    }
}
