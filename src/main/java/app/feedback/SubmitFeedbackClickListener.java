/*
 * Submits the feedback form when its button is clicked. Rapid repeat clicks and empty input are
 * dropped. Otherwise it posts the current user's id and nickname, the typed text, and the app's
 * name and package to the feedback endpoint through UserApi. FeedbackSubmitCallback receives the
 * result.
 */
package app.feedback;

import android.text.TextUtils;
import android.view.View;

import lib.base.kit.config.AppConfig;
import app.lib.base.util.ClickUtil;
import lib.core.base.util.ToastUtil;
import network.http.ApiRequest;
import app.common.AppUtils;
import app.lib.user.api.FeedbackSubmitForwarder;
import app.lib.user.api.FeedbackSubmitTypeRef;
import app.user.api.UserApi;

import com.privevia.user.api.domain.UserDO;

public class SubmitFeedbackClickListener implements View.OnClickListener {

    public final FeedbackFragment fragment;

    public SubmitFeedbackClickListener(FeedbackFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        FeedbackFragment fragment = this.fragment;

        // Checked before the input is read, so a quick second tap returns before any request is
        // built.
        if (ClickUtil.isFastClick()) return;
        String content = fragment.inputField.getText().toString();
        // TextUtils.isEmpty is true only for null or zero length, so whitespace-only text such as
        // "  " is still sent.
        if (TextUtils.isEmpty(content)) {
            ToastUtil.show("请填写");
            return;
        }

        UserDO user = AppUtils.getCurrentUser();
        UserApi api = new UserApi();
        int userId = user.id;
        String nickname = user.nickname;
        // A new callback for each click holds the fragment, so a success can clear its input and
        // close its activity.
        FeedbackSubmitCallback callback = new FeedbackSubmitCallback(fragment);
        ApiRequest request = ApiRequest.create("http://api.app.example/user/feedback");
        request.addParam("user_id", String.valueOf(userId));
        request.addParam("nickname", nickname);
        request.addParam("feedback", content);
        request.addParam("app_name", ToastUtil.getAppName(AppConfig.context));
        request.addParam("app_package",
                ToastUtil.getPackageName(AppConfig.context));
        request.build();
        api.request(request, new FeedbackSubmitTypeRef(api), new FeedbackSubmitForwarder(api, callback));
    }
}
