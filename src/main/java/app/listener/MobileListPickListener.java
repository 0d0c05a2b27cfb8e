/*
 * Writes the entry chosen in a one-level options picker into MobileSearchActivity, both as
 * numsText's black label and as the num field.
 */
package app.listener;

import android.graphics.Color;
import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.jallavio.huoyancha.ui.MobileSearchActivity;

import java.util.List;

public class MobileListPickListener implements OnOptionsSelectListener {
  public final MobileSearchActivity activity;
  public final List items;

  /**
   * numList is a raw List. Each entry must be a String, because it is cast to CharSequence and to
   * String.
   */
  public MobileListPickListener(MobileSearchActivity activity, List numList) {
    this.activity = activity;
    this.items = numList;
  }

  @Override
  public void onOptionsSelect(int options1, int option2, int options3, View v) {
    //返回的分别是三个级别的选中位置
    activity.numsText.setText((CharSequence) items.get(options1));
    activity.numsText.setTextColor(Color.BLACK);
    activity.num =
        (String) items.get(options1);
  }
}
