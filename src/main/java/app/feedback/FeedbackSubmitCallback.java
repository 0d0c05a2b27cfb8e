/*
 * Handles the result of a feedback submission. A failure shows the server message. A success shows
 * a confirmation, clears the input and closes the hosting activity.
 */
package app.feedback;

import lib.core.base.util.ToastUtil;
import app.user.api.UserApi;

public class FeedbackSubmitCallback implements UserApi.Callback {

    public final FeedbackFragment fragment;

    public FeedbackSubmitCallback(FeedbackFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFail2(int code, String msg) {
        ToastUtil.show(msg);
    }

    @Override
    public void onSuccess(Object data) {
        ToastUtil.show("您的反馈已提交，我们会尽快处理");
        fragment.inputField.setText(null);
        // getActivity() returns null once the fragment is detached, so finish is skipped in that
        // case.
        if (fragment.getActivity() != null) {
            fragment.getActivity().finish();
        }
    }
}
