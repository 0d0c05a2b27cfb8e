/*
 * Handles the reply listing mobile middle codes for MobileSearchActivity: on success it closes the
 * loading dialog and opens a cyclic OptionsPicker with the codes as its only level, whose choice
 * goes to MobileMiddleSelectListener; on failure it shows the error and closes the dialog.
 */
package app.listener;

import com.jallavio.huoyancha.api.Api;
import com.jallavio.huoyancha.api.MobileMidDO;
import com.jallavio.huoyancha.ui.MobileSearchActivity;

import java.util.List;

import lib.core.base.util.ToastUtil;
import app.picker.core.config.PickerConfig;
import app.picker.core.view.OptionsPicker;

public class MobileSearchCallback implements Api.Callback {

    public final MobileSearchActivity activity;

    public MobileSearchCallback(MobileSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void OnSuccess(Object obj) {
        MobileMidDO mob = (MobileMidDO) obj;
        activity.loadingDialog.dismiss();

        List<String> middles = mob.mobileMiddles;
        PickerConfig config = new PickerConfig(1);
        config.context = activity;
        // The listener keeps this callback as owner, which is how it reaches the activity once a
        // code is chosen.
        config.listener = new MobileMiddleSelectListener(this, middles);
        config.selectedPosition = 0;
        config.cyclic = true;

        OptionsPicker<String> picker = new OptionsPicker<String>(config);
        picker.setPicker(middles, null, null);
        picker.show();
    }

    @Override
    public void onFial(int code, String msg) {
        ToastUtil.showError(msg);
        activity.loadingDialog.dismiss();
    }
}
