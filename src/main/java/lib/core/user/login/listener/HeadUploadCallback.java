/*
 * Receives the avatar upload result for PersonalInfoActivity: on success the returned user is
 * saved through LoginManager, replaces the activity's user and has its head image loaded into
 * avatarImage before a toast; failure only toasts the message.
 */
package lib.core.user.login.listener;

import com.privevia.assemble.image.ImageUtil;
import com.privevia.user.api.domain.UserDO;
import com.privevia.user.login.ui.PersonalInfoActivity;

import app.LoginManager;
import app.user.api.UserApi;
import lib.core.base.util.ToastUtil;

/**
 * After the avatar upload: stores the user and shows the new head image, or toasts the error.
 */
public class HeadUploadCallback implements UserApi.Callback<UserDO> {
    public final PersonalInfoActivity activity;

    public HeadUploadCallback(PersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(UserDO user) {
        LoginManager.saveUser(user);
        // Later requests from the screen, such as account deletion, then use the updated user.
        activity.user = user;
        ImageUtil.getInstance().loadImage(activity, user.getHeadimg(), activity.avatarImage);
        ToastUtil.showToast("头像已更新");
    }

    @Override
    public void onFail2(int code, String msg) {
        ToastUtil.showToast(msg);
    }
}
