/*
 * Collects a withdrawal account and name and posts them, with the user id and app package, to the
 * cashRequest endpoint. Callers set initialAccount, initialName and cancelable before the first
 * show(), because onCreate reads them then. The submit button checks login and input and shows a
 * LoadingDialog. It then hands both dialogs to CashRequestCallback, which dismisses them when the
 * response arrives.
 */
package app.share;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import app.LoginManager;
import app.api.CashRequestCallbackTask;
import app.api.CashRequestTask;
import app.api.RequestHelper;
import app.common.AppUtils;
import lib.base.kit.config.AppConfig;
import app.common.loading.LoadingDialog;
import network.http.ApiRequest;

import com.jallavio.huoyancha.R;

public class CashRequestDialog extends Dialog {

    /**
     * Read once in onCreate; changing it after the first show has no effect.
     */
    public boolean cancelable= true;
    public EditText accountInput;
    public EditText nameInput;
    public String initialAccount;
    public String initialName;


    public CashRequestDialog(Context context) {
        super(context, R.style.BmCustomDialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_cash_request_layout);

        setCancelable(cancelable);

        accountInput = findViewById(R.id.et_account);
        nameInput = findViewById(R.id.et_name);
        // A null initial value leaves the field empty, since TextView shows null as empty text.
        accountInput.setText(initialAccount);
        nameInput.setText(initialName);
        findViewById(R.id.btn_reuest).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!LoginManager.isLoggedIn()) {
                    AppUtils.showLongToast("请先登录");
                    return;
                }

                String account = accountInput.getText().toString();
                String name = nameInput.getText().toString();
                // Both fields must be non-empty; whitespace-only input passes this check.
                if (TextUtils.isEmpty(account) || TextUtils.isEmpty(name)) {
                    AppUtils.showLongToast("信息不完整，请重新填写！");
                    return;
                }
                // getUser() is taken as non-null here because isLoggedIn() passed above.
                String userId = String.valueOf(LoginManager.getUser().getId());
                LoadingDialog loadingDialog = new LoadingDialog(getContext());
                loadingDialog.setMessage("");
                loadingDialog.show();
                RequestHelper helper = new RequestHelper();
                RequestHelper.Callback<Object> callback = new CashRequestCallback(CashRequestDialog.this, loadingDialog);
                ApiRequest httpRequest = ApiRequest.create("http://api.example/user" + "/cashRequest");
                httpRequest.addParam("user_id", userId);
                httpRequest.addParam("cash_alipay_name", name);
                httpRequest.addParam("cash_alipay_account", account);
                httpRequest.addParam("app_package", AppUtils.getPackageName(AppConfig.context));
                httpRequest.build();
                // The loading dialog is dismissed only by CashRequestCallback, so it stays up
                // until the request reports back.
                helper.request(httpRequest, new CashRequestTask(helper), new CashRequestCallbackTask(helper, callback));
            }
        });
    }

    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Same full-width layout with 24dp side padding as the privacy dialog, using the global dp
        // converter.
        getWindow().getDecorView().setPadding(AppUtils.dpToPxGlobal(24), 0, AppUtils.dpToPxGlobal(24), 0);
        getWindow().setAttributes(layoutParams);
    }
}
