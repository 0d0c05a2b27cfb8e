package app.lib.user.service.callback;

import com.privevia.user.api.domain.UserDO;

/**
 * Result of AppUtils.syncUserInfo: the refreshed user or the error, then onComplete.
 */
public interface UserInfoCallback {
    void onSuccess(UserDO user);

    void onFailure(String errMsg);

    void onComplete();
}
