/*
 * Keeps the first of two options on a SingleSelectView exclusive. Selecting it clears the second
 * option, and SecondSelectListener does the same in reverse.
 */
package app.chat.v7;

import com.jallavio.huoyancha.ui.widget.SelectTextView;
import com.jallavio.huoyancha.ui.widget.SingleSelectView;

public class FirstSelectListener implements SelectTextView.OnSelectListener {
    public final SingleSelectView owner;

    public FirstSelectListener(SingleSelectView singleSelectView) {
        this.owner = singleSelectView;
    }

    public void onSelect(boolean selected) {
        if (selected) {
            this.owner.secondOption.setSelectState(false);
        }
        // The owner's listener is told about every change, including when the first option is
        // deselected, and is skipped when none is set.
        SingleSelectView.OnItemSelectedListener listener = this.owner.onItemSelectedListener;
        if (listener != null) {
            listener.onItemSelected();
        }
    }
}
