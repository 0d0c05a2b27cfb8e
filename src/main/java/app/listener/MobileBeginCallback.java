/*
 * Handles the reply to the mobile-prefix request. On success it dismisses the loading dialog and
 * opens a single-level options picker listing the returned prefixes. MobilePrefixPickListener
 * writes the chosen prefix back to MobileSearchActivity. On failure it shows the message in a long
 * toast and dismisses the dialog.
 */
package app.listener;

import lib.core.base.util.ToastUtil;
import app.picker.core.config.PickerConfig;
import app.picker.core.view.OptionsPicker;
import com.jallavio.huoyancha.api.Api;
import com.jallavio.huoyancha.api.MobileBeginDO;
import com.jallavio.huoyancha.ui.MobileSearchActivity;

import java.util.List;

public class MobileBeginCallback
    implements Api.Callback {
  public final MobileSearchActivity activity;

  public MobileBeginCallback(MobileSearchActivity activity) {
    this.activity = activity;
  }

  @Override
  public void OnSuccess(Object data) {
    // data must be a non-null MobileBeginDO; otherwise the cast or the field read throws.
    MobileBeginDO result = (MobileBeginDO) data;
    activity.loadingDialog.dismiss();
    List<String> mobileBegins = result.mobileBegins;

    PickerConfig config = new PickerConfig(1);
    config.context = activity;
    config.selectListener = new MobilePrefixPickListener(this, mobileBegins);
    config.selectedColor = 0;
    config.stretch = true;
    OptionsPicker pickerView = new OptionsPicker<>(config);

    pickerView.setOptions(mobileBegins, null, null);
    pickerView.show();
  }

  @Override
  public void onFial(int code, String msg) {
    ToastUtil.showLong(msg);
    activity.loadingDialog.dismiss();
  }
}
