package app.user.api;

import net.http.request.HttpRequester;

/**
 * Runs the invite requests (invite code, invite award, invitees).
 */
public class InviteRequest extends HttpRequester {

    /** Implementers override onFailure or onFail; the forwarders call onFailure. */
    public interface InviteRequestCallback {
        void onSuccess(Object data);

        default void onFailure(String message) {
            onFail(message);
        }

        default void onFail(String message) {
        }
    }
}
