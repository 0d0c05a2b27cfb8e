/*
 * Handles the loaded question list for PersonalInfoModActivity: stores it in questions, appends
 * each question text to questionAdapter and selects the entry equal to the current user's
 * question; a failure only toasts the message.
 */
package lib.core.user.login.listener;

import com.privevia.user.api.domain.QuestionDO;
import com.privevia.user.login.ui.PersonalInfoModActivity;

import java.util.List;

import app.user.api.UserApi;
import lib.core.base.util.ToastUtil;

/**
 * Fills the question spinner and preselects the user's current question.
 */
public class QuestionLoadCallback implements UserApi.Callback<List<QuestionDO>> {
    public final PersonalInfoModActivity activity;

    public QuestionLoadCallback(PersonalInfoModActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<QuestionDO> data) {
        activity.questions = data;
        // Stays 0 when nothing matches, so the first question is preselected; with duplicates the
        // last match wins.
        int selected = 0;
        for (int i = 0; i < data.size(); i++) {
            activity.questionAdapter.add(data.get(i).question);
            if (data.get(i).question.equals(activity.currentUser.getQuestion())) {
                selected = i;
            }
        }
        activity.questionSpinner.setSelection(selected);
    }

    @Override
    public void onFail2(int code, String msg) {
        ToastUtil.showToast(msg);
    }
}
