/*
 * Shows a non-cancelable consent dialog on the splash screen and sends the user's choice back to
 * the splash activity. The dialog's tip text links to two web pages through tappable spans built
 * in onCreate. Either button closes the dialog. Declining finishes the splash activity, while
 * agreeing records consent in preferences, runs app initialization and resumes launch. The
 * listener passed in is reached only through a cast to SplashActivityListener, so it must be one.
 * show() widens the window after it appears.
 */
package app.privacy;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.LoginManager;
import lib.base.account.prefs.PrefsManager;

import com.privevia.assemble.base.H5WebviewActivity;
import com.jallavio.huoyancha.R;
import com.jallavio.huoyancha.app.MyApp;
import com.jallavio.huoyancha.ui.SplashActivityListener;

public class PrivacyPolicyDialog extends Dialog {

    public static final int DEFAULT_VALUE = 0;

    public String cancelText;
    public String userAgreementUrl;
    public String privacyPolicyUrl;

    public interface PrivacyPolicyListener {
    }

    public PrivacyPolicyListener listener;

    public PrivacyPolicyDialog(Context context, String cancelText, String userAgreementUrl, String privacyPolicyUrl, PrivacyPolicyListener listener) {
        super(context, R.style.ExitDialog);
        this.listener = listener;
        this.cancelText = cancelText;
        this.userAgreementUrl = userAgreementUrl;
        this.privacyPolicyUrl = privacyPolicyUrl;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_privacy_policy);
        // setCancelable(false) blocks back-press and outside taps, so only the two buttons can
        // close the dialog.
        setCancelable(false);

        TextView tvContent = findViewById(R.id.tv_content);
        String contentText = null;
        if (!TextUtils.isEmpty(contentText)) {
            tvContent.setText(contentText);
        }

        TextView tvTips = findViewById(R.id.tv_tips);
        String tips = getContext().getString(R.string.dialog_privacy_policy_content_3);
        SpannableString spannableString = new SpannableString(tips);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(
                ContextCompat.getColor(getContext(), R.color.amap_navi_color_forbidden_yellow_subtitle));
        // The span runs from the first 《 to the first 》, and the +1 includes the closing bracket;
        // this range becomes the user-agreement link. For tips "See 《Terms》 and 《Privacy》" that is
        // range 4 to 11. The text must contain both brackets, since a missing one gives -1 and
        // setSpan rejects it.
        spannableString.setSpan(foregroundColorSpan, tips.indexOf("《"), tips.indexOf("》") + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        ClickableSpan clickableSpanUserAgree = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                H5WebviewActivity.start(getContext(), userAgreementUrl);
            }
        };
        spannableString.setSpan(clickableSpanUserAgree, tips.indexOf("《"), tips.indexOf("》") + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(
                ContextCompat.getColor(getContext(), R.color.amap_navi_color_forbidden_yellow_subtitle));
        // The last bracket pair becomes the privacy-policy link, 16 to 25 in the same example;
        // with only one pair in the text, both links cover the same range.
        spannableString.setSpan(foregroundColorSpan2, tips.lastIndexOf("《"), tips.lastIndexOf("》") + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        ClickableSpan clickableSpanPrivacyPolicy = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                H5WebviewActivity.start(getContext(), privacyPolicyUrl);
            }
        };
        spannableString.setSpan(clickableSpanPrivacyPolicy, tips.lastIndexOf("《"), tips.lastIndexOf("》") + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        tvTips.setText(spannableString);
        // Without LinkMovementMethod the TextView would not deliver taps to the ClickableSpans.
        tvTips.setMovementMethod(LinkMovementMethod.getInstance());

        TextView tvCancel = findViewById(R.id.tv_cancel);
        // An empty or null cancelText keeps the layout's own label.
        if (!TextUtils.isEmpty(cancelText)) {
            tvCancel.setText(cancelText);
        }

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                SplashActivityListener splashListener = (SplashActivityListener) listener;
                splashListener.outer.privacyDialog.dismiss();
                // Declining finishes the splash activity without calling continueLaunch.
                splashListener.outer.finish();
            }
        });

        findViewById(R.id.tv_confirm)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                        SplashActivityListener splashListener = (SplashActivityListener) listener;
                        splashListener.outer.privacyDialog.dismiss();
                        MyApp.initUmeng();
                        // Consent is saved under key_agree_privacy_policy with apply(), which
                        // writes asynchronously, before launch resumes.
                        PrefsManager.preferences.edit().putBoolean("key_agree_privacy_policy", true).apply();
                        splashListener.outer.continueLaunch();
                    }
                });
    }

    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // The window spans the screen width with 24dp of decor padding per side, so the dialog
        // sits centered with side margins; the attributes are applied after super.show() to the
        // window now on screen.
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().getDecorView().setPadding(LoginManager.dpToPx(24), 0, LoginManager.dpToPx(24), 0);
        getWindow().setAttributes(layoutParams);
    }
}
