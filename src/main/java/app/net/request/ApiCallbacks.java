/*
 * Base request subclass declaring a two-callback enabled/disabled state listener.
 */
package app.net.request;

import app.core.network.api.base.BaseRequest;

public class ApiCallbacks extends BaseRequest {
    public interface StateListener {
        void onDisabled();

        void onEnabled();
    }
}
