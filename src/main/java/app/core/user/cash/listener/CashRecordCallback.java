/*
 * Answer handler for the withdrawal-record request: success hands the list to the record screen's
 * adapter, and a failure is ignored, which leaves the list as it was.
 */
package app.core.user.cash.listener;

import app.user.api.CashApi;

import com.privevia.user.api.domain.CashRecordDO;
import com.privevia.user.cash.ui.CashRecordActivity;

import java.util.List;

/**
 * Delivers the user's withdrawal records to the record screen's adapter.
 */
public class CashRecordCallback implements CashApi.CashCallback {
    public final CashRecordActivity activity;

    public CashRecordCallback(CashRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFail(String message) {
    }

    @Override
    public void onSuccess(Object result) {
        // Unchecked cast: the result must be a List of CashRecordDO.
        activity.adapter.setData((List<CashRecordDO>) result);
    }
}
