/*
 * Mirror of FirstSelectListener for the second option of a SingleSelectView. Selecting the second
 * option clears the first, so at most one of the two stays selected through these listeners.
 */
package app.chat.v7;

import com.jallavio.huoyancha.ui.widget.SelectTextView;
import com.jallavio.huoyancha.ui.widget.SingleSelectView;

public class SecondSelectListener implements SelectTextView.OnSelectListener {
    public final SingleSelectView owner;

    public SecondSelectListener(SingleSelectView singleSelectView) {
        this.owner = singleSelectView;
    }

    public void onSelect(boolean selected) {
        if (selected) {
            this.owner.firstOption.setSelectState(false);
        }
        // This runs after any selection change, including deselection, and does nothing when no
        // listener is registered.
        SingleSelectView.OnItemSelectedListener listener = this.owner.onItemSelectedListener;
        if (listener != null) {
            listener.onItemSelected();
        }
    }
}
