/*
 * Action listener that keeps the given state listener; the request argument is not stored.
 */
package app.net.request;

import app.core.network.api.base.ActionListener;

public class ResultCallback implements ActionListener {
    public final ApiCallbacks.StateListener listener;

    public ResultCallback(ApiCallbacks request, ApiCallbacks.StateListener listener) {
        this.listener = listener;
    }
}
