/*
 * Spinner listener that copies the entry of the activity's questions list at the spinner's
 * reported position into the activity's selectedQuestion field. Clearing the selection does
 * nothing, so the last pick stays.
 */
package lib.core.user.login.listener;

import android.view.View;
import android.widget.AdapterView;

import com.privevia.user.login.ui.PersonalInfoModActivity;

/**
 * Keeps the question picked in the spinner.
 */
public class QuestionSelectedListener implements AdapterView.OnItemSelectedListener {
    public final PersonalInfoModActivity activity;

    public QuestionSelectedListener(PersonalInfoModActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        activity.selectedQuestion = activity.questions.get(position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
