package app.listener;

import android.text.TextUtils;
import android.view.View;

import com.jallavio.huoyancha.ui.BusinessLabelActivity;

import app.common.AppUtils;

/** Confirm button of the data-label picker: hands trade and region to the caller and closes. */
public class BusinessLabelConfirmClickListener implements View.OnClickListener {

  public final BusinessLabelActivity activity;

  public BusinessLabelConfirmClickListener(BusinessLabelActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    if (TextUtils.isEmpty(activity.selection.trade)) {
      AppUtils.showToast("请选择数据标签");
      return;
    }
    if (BusinessLabelActivity.labelRef != null) {
      BusinessLabelActivity.labelRef.onSelectLabel(activity.selection);
    }
    activity.finish();
  }
}
