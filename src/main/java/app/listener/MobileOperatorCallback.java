/*
 * Reacts to operator choices in the mobile search screen. It keeps only the checked operators,
 * stores them on the activity and shows how many there are. The confirm button is enabled only
 * when at least one operator is checked.
 */
package app.listener;

import com.jallavio.huoyancha.R;
import com.jallavio.huoyancha.api.OperatorsDO;
import com.jallavio.huoyancha.ui.MobileSearchDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class MobileOperatorCallback implements MobileSearchDetailActivity.ChooseAdapter.OnChooseListener {
    public final MobileSearchDetailActivity activity;

    public MobileOperatorCallback(MobileSearchDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void chooseIds(List<OperatorsDO> list) {
        // A new list is built on every call, so activity.operators is never the list passed in;
        // e.g. 3 operators with 2 checked shows "2".
        List<OperatorsDO> checkList = new ArrayList<>();
        for (OperatorsDO operatorsDO : list) {
            if (operatorsDO.isChecked) {
                checkList.add(operatorsDO);
            }
        }
        activity.chooseCountText.setText("" + checkList.size());
        activity.operators = checkList;

        // With none checked, the button gets the inactive background and is neither enabled nor
        // clickable.
        if (checkList.size() > 0) {
            activity.confirmText.setBackground(activity.getDrawable(R.drawable.shape_control));
            activity.confirmText.setEnabled(true);
            activity.confirmText.setClickable(true);
        } else {
            activity.confirmText.setBackground(activity.getDrawable(R.drawable.shape_not_control));
            activity.confirmText.setEnabled(false);
            activity.confirmText.setClickable(false);
        }
    }
}
