/*
 * Writes the prefix picked from the list built by MobileBeginCallback into MobileSearchActivity.
 * It reaches the activity through that callback's activity field.
 */
package app.listener;

import android.graphics.Color;
import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

/**
 * 号码选择 - 点击内容监听
 *
 */

public class MobilePrefixPickListener implements OnOptionsSelectListener {
  public final MobileBeginCallback owner;
  public final List mobileBegins;

  public MobilePrefixPickListener(MobileBeginCallback p, List mobileBegins) {
    this.owner = p;
    this.mobileBegins = mobileBegins;
  }

  /**
   * options1 indexes mobileBegins, and each entry must be a String for the casts below.
   */
  @Override
  public void onOptionsSelect(int options1, int option2, int options3, View v) {
    //返回的分别是三个级别的选中位置
    owner.activity.startCodeText.setText(
        (CharSequence) mobileBegins.get(options1));
    owner.activity.startCodeText.setTextColor(Color.BLACK);
    owner.activity.startCode =
        (String) mobileBegins.get(options1);
  }
}
