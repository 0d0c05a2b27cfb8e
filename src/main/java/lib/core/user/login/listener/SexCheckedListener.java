/*
 * Radio group listener that sets the activity's sex field each time the checked button changes.
 */
package lib.core.user.login.listener;

import android.widget.RadioGroup;

import com.jallavio.huoyancha.R;
import com.privevia.user.login.ui.PersonalInfoModActivity;

/**
 * Sex radio buttons: 1 for male, 0 otherwise.
 */
public class SexCheckedListener implements RadioGroup.OnCheckedChangeListener {
    public final PersonalInfoModActivity activity;

    public SexCheckedListener(PersonalInfoModActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any id other than radiobutton_nan gives 0, including -1 when the group is cleared.
        activity.sex = checkedId == R.id.radiobutton_nan ? 1 : 0;
    }
}
