/*
 * On confirm, builds an update request with the current user's id, token and modType, adds a
 * modValue taken from the field that modType selects, and posts it. The returned user is saved
 * through LoginManager before a toast and finish. A failure only toasts the message and keeps the
 * screen open for another try.
 */
package lib.core.user.login.listener;

import android.view.View;

import com.alibaba.fastjson.TypeReference;
import com.privevia.network.api.smart.ApiResult;
import com.privevia.user.api.domain.UserDO;
import com.privevia.user.login.ui.PersonalInfoModActivity;

import app.LoginManager;
import lib.core.base.util.ToastUtil;
import net.http.request.ApiCallback;
import net.http.request.HttpRequester;
import network.http.ApiRequest;

/**
 * Saves the edited field (chosen by modType) on the server, stores the answer and closes the screen.
 */
public class ModConfirmListener implements View.OnClickListener {
    public final PersonalInfoModActivity activity;

    public ModConfirmListener(PersonalInfoModActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ApiRequest request = ApiRequest.create("http://api.example/user/updateUserInfo");
        request.addParam("user_id", String.valueOf(activity.currentUser.getId()));
        request.addParam("token", activity.currentUser.getToken());
        request.addParam("modType", activity.modType);
        // For "answer" the value is the trimmed answer text, plus the chosen question when one is
        // selected; with no selection only the answer is sent.
        if ("answer".equals(activity.modType)) {
            if (activity.selectedQuestion != null) {
                request.addParam("question", activity.selectedQuestion.question);
            }
            request.addParam("modValue", activity.answerEdit.getText().toString().trim());
        } else if ("sex".equals(activity.modType)) {
            // For "sex" the activity's sex field is sent as a decimal string, not text from an
            // edit box.
            request.addParam("modValue", String.valueOf(activity.sex));
        } else {
            request.addParam("modValue", activity.valueEdit.getText().toString().trim());
        }
        new HttpRequester().request(request, new TypeReference<ApiResult<UserDO>>() {
        }, new ApiCallback<UserDO>() {
            @Override
            public void onSuccess(UserDO user) {
                LoginManager.saveUser(user);
                ToastUtil.showToast("修改成功");
                activity.finish();
            }

            @Override
            public void onFail(int code, String msg) {
                ToastUtil.showToast(msg);
            }

            @Override
            public void onResult(ApiResult<UserDO> result) {
            }
        });
    }
}
