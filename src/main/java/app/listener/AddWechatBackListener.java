/*
 * Closes the add-friends screen when its back button is clicked, by calling finish on the activity
 * given at construction.
 */
package app.listener;

import android.view.View;

import com.jallavio.huoyancha.ui.AddWechatActivity;

/** Back button of the add-WeChat-friends screen: closes it. */
public class AddWechatBackListener implements View.OnClickListener {

  public final AddWechatActivity activity;

  public AddWechatBackListener(AddWechatActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.finish();
  }
}
