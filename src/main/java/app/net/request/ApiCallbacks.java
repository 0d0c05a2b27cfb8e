/*
 * Base request subclass declaring a two-callback enabled/disabled state listener.
 */
package app.net.request;

import net.http.request.HttpRequester;

public class ApiCallbacks extends HttpRequester {
    public interface StateListener {
        void onDisabled();

        void onEnabled();
    }
}
