package app.user.api;

import net.http.request.HttpRequester;

/**
 * Runs the cash requests (withdrawal cards, applying, records).
 */
public class CashApi extends HttpRequester {

    public interface CashCallback {
        void onFail(String message);

        void onSuccess(Object data);
    }
}
