/*
 * Inflates the feedback form and keeps its text field and button in public fields. The button is
 * wired to SubmitFeedbackClickListener, which reads inputField on click; FeedbackSubmitCallback
 * clears it after a successful send.
 */
package app.feedback;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.jallavio.huoyancha.R;

public class FeedbackFragment extends Fragment {
    public EditText inputField;
    public Button submitButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_feedback,
                container, false);
        inputField = contentView.findViewById(R.id.et_feedback);
        submitButton = contentView.findViewById(R.id.btn_feedback);
        // Both fields are assigned above, so the listener can read inputField and the later
        // callback can clear it.
        submitButton.setOnClickListener(new SubmitFeedbackClickListener(this));
        return contentView;
    }
}
