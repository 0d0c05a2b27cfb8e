/*
 * Adds a tag to PrettyNumActivity's selected list when clicked. It hides the hint text and
 * refreshes selectedAdapter.
 */
package app.listener;

import android.view.View;

import com.jallavio.huoyancha.ui.PrettyNumActivity;

/**
 * 标签单击监听器
 *
 */
public class PrettyNumTagClickListener implements View.OnClickListener {

  public final PrettyNumActivity.RemarkAdapter holder;
  public final String tag;

  public PrettyNumTagClickListener(PrettyNumActivity.RemarkAdapter holder, String tag) {
    this.holder = holder;
    this.tag = tag;
  }

  @Override
  public void onClick(View v) {
    holder.activity.hintText.setVisibility(View.GONE);

    PrettyNumActivity.SelectedNumAdapter adapter = holder.activity.selectedAdapter;
    String remark = tag;
    // Each click appends the tag again, so clicking one tag twice gives two entries.
    adapter.items.add(remark);
    adapter.notifyDataSetChanged();
  }
}
