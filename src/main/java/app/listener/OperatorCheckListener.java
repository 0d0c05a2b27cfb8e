/*
 * Toggles one operator's selection when its row is clicked, redraws that row and reports the
 * adapter's full operator list to the adapter's listener.
 */
package app.listener;

import android.view.View;

import com.jallavio.huoyancha.api.OperatorsDO;
import com.jallavio.huoyancha.ui.MobileSearchDetailActivity;

public class OperatorCheckListener implements View.OnClickListener {
    
    public final MobileSearchDetailActivity.ChooseAdapter adapter;
    public final OperatorsDO operator;
    /**
     * Fixed when the listener is created, so it points at the right row only while that row stays
     * at this adapter position.
     */
    public final int position;

    public OperatorCheckListener(MobileSearchDetailActivity.ChooseAdapter adapter, OperatorsDO operator, int position) {
        this.adapter = adapter;
        this.operator = operator;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Flips isChecked, so a checked operator becomes unchecked and an unchecked one becomes
        // checked.
        if(!operator.isChecked){
            operator.isChecked = true;
        }else{
            operator.isChecked = false;
        }
        // Redraws only this row, then passes the whole operators list to adapter.listener.
        adapter.notifyItemChanged(position);

        // adapter.listener must be non-null here, or the click throws NullPointerException.
        adapter.listener.chooseIds(adapter.getData());
    }
}
