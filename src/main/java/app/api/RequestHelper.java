package app.api;

import net.http.request.HttpRequester;

/**
 * Runs the user-service requests (share account, cash request, user info, tracks).
 */
public class RequestHelper extends HttpRequester {

    public interface Callback<T> {
        void onSuccess(T data);

        void onFailure(int code, String message);
    }
}
