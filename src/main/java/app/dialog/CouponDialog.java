/*
 * Shows a centered dialog where the user types a coupon code and then confirms or cancels. On
 * confirm, the dialog closes, logs an analytics event and sends the code through Api.fetchCoupon.
 * The result goes to a VipCouponCallback built from the VIP center activity that the callback
 * field carries. The callback field must be assigned before the buttons are pressed; while it is
 * null, neither button does anything.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;

import app.listener.VipCenterDialogCallback;
import app.listener.VipCouponCallback;

import app.common.AppUtils;
import app.common.stats.Analytics;

import com.jallavio.huoyancha.R;
import com.jallavio.huoyancha.api.Api;
import com.jallavio.huoyancha.ui.VipCenterActivity;

public class CouponDialog extends Dialog{

    public EditText codeInput;
    public View cancelButton;
    public View confirmButton;

    /**
     * When set, this must be a VipCenterDialogCallback, because the confirm handler casts it to
     * that type to reach its activity field; any other CouponListener throws ClassCastException on
     * confirm.
     */
    public CouponListener callback;

  public CouponDialog(Context context) {
    super(context, R.style.MyDialog);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.dialog_coupon_layout);

    codeInput = findViewById(R.id.et_coupon_code);
    cancelButton = findViewById(R.id.btn_cancel);
    confirmButton = findViewById(R.id.btn_confirm);
    confirmButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if(callback != null){
                dismiss();
                // The text is passed on exactly as typed, so an empty field yields an empty code
                // string.
                String code = codeInput.getText().toString();
                VipCenterActivity vipCenterActivity = ((VipCenterDialogCallback)callback).activity;
                Analytics.logEvent("使用了优惠券");
                new Api().fetchCoupon(code, new VipCouponCallback(vipCenterActivity));
            }
        }
    });
    cancelButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Cancel is also gated on callback, so with no callback assigned the dialog stays
            // open.
            if(callback != null){
                dismiss();
            }
        }
    });
  }

  @Override
  public void show() {
    // Window attributes are changed after super.show(), so the centered, full-width layout with
    // 24dp side padding is applied again on every show.
    super.show();
    WindowManager.LayoutParams lp = getWindow().getAttributes();
    lp.gravity = Gravity.CENTER;
    lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
    lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
    getWindow().getDecorView().setPadding(AppUtils.dpToPx(24), 0, AppUtils.dpToPx(24), 0);
    getWindow().setAttributes(lp);
  }
  
  public interface CouponListener {
  }
}
