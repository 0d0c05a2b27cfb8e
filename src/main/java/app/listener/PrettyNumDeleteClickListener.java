/*
 * Removes one entry from the selected-number adapter on click and redraws the list. When the list
 * becomes empty, the activity's hint text is shown.
 */
package app.listener;

import android.view.View;

import com.jallavio.huoyancha.ui.PrettyNumActivity;

public final class PrettyNumDeleteClickListener implements View.OnClickListener {
    public final PrettyNumActivity.SelectedNumAdapter adapter;
    public final int position;

    @Override
    public final void onClick(View v) {
        PrettyNumActivity.SelectedNumAdapter adapter=this.adapter;
        int position=this.position;
        // The index is fixed when the listener is built: position 2 removes the third item and
        // moves the later items down by one.
        adapter.items.remove(position);
        adapter.notifyDataSetChanged();
        if(adapter.items.size() == 0) {
            adapter.activity.hintText.setVisibility(View.VISIBLE);
        }
    }

    public PrettyNumDeleteClickListener(PrettyNumActivity.SelectedNumAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
