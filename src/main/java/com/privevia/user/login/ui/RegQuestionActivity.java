package com.privevia.user.login.ui;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * Holder of the security-question adapter (the registration question screen itself is not in the app).
 */
public class RegQuestionActivity {

    /** Spinner adapter over the question texts. */
    public static class QuestionAdapter extends ArrayAdapter<String> {
        public QuestionAdapter(Context context) {
            super(context, android.R.layout.simple_spinner_item);
            setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        }
    }
}
