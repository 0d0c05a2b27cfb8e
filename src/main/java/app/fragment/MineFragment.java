/*
 * Builds the personal-centre screen. onCreateView inflates the layout and records a visit.
 * onViewCreated looks up each row and routes its clicks to onClick, and onResume rewrites the name
 * and avatar from LoginManager every time the fragment becomes visible. onClick dispatches on the
 * clicked view's id, either opening another activity or building a MessageDialog whose two buttons
 * act on a config or contact string. The view fields are filled only in onViewCreated, which the
 * fragment lifecycle runs before onResume and before any click can arrive.
 */
package app.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.privevia.assemble.base.H5WebviewActivity;
import com.privevia.assemble.image.ImageUtil;
import com.privevia.user.feedback.FeedbackActivity;
import com.privevia.user.login.ui.PersonalInfoActivity;
import com.privevia.user.share.ShareAppActivity;
import com.jallavio.huoyancha.R;
import com.jallavio.huoyancha.ui.AgentActivity;
import com.jallavio.huoyancha.ui.OemActivity;
import com.jallavio.huoyancha.ui.SettingActivity;
import com.jallavio.huoyancha.ui.VipCenterActivity;

import app.common.config.ConfigManager;
import app.common.helper.AppUtil;
import app.LoginManager;
import app.user.sync.UserTrackReporter;
import app.common.AppUtils;
import app.base.common.dialog.message.MessageDialog;
import app.helper.ApiClient;

/**
 * @desc 个人中心
 */
public class MineFragment extends Fragment implements View.OnClickListener {

    /**
     * The inflated layout returned from onCreateView; it is the same view onViewCreated receives,
     * and every lookup there searches it.
     */
    public View rootView;

    /**
     * Header views; the avatar and name are rewritten in onResume, so values set elsewhere are
     * overwritten on the next resume.
     */
    public View headLayout;
    public ImageView headImage;
    public TextView nameText;
    public View settingButton;

    /**
     * Row views are kept as fields only so this fragment can be attached to them as their click
     * listener.
     */
    public View webRow;
    public View feedbackRow;
    public View saleRow;
    public View kefuRow;
    public View shareRow;
    public View oemRow;
    public View agentRow;

    @Override
    public void onClick(View v) {
        // Ids are compared one branch after another; a view whose id matches none of them does
        // nothing.
        if (R.id.iv_setting == v.getId()) {
            ApiClient.startActivity(getContext(), SettingActivity.class);
        } else if (R.id.ll_head == v.getId()) {
            // The header only acts for signed-out users, sending them to login; a click from a
            // signed-in user is ignored.
            if (!LoginManager.isLogin()) {
                AppUtil.startLogin(getContext(), null);
            }
        } else if (R.id.rl_person_info == v.getId()) {
            ApiClient.startActivity(getContext(), PersonalInfoActivity.class);
        } else if (R.id.rl_agent == v.getId()) {
            ApiClient.startActivity(getContext(), AgentActivity.class);
        } else if (R.id.rl_oem == v.getId()) {
            ApiClient.startActivity(getContext(), OemActivity.class);
        } else if (R.id.rl_web == v.getId()) {
            // The url is final so both dialog listeners can capture it; whatever ConfigManager
            // returns is shown as the message and used unchanged by both buttons.
            final String url = ConfigManager.getConfig("web_url");
            MessageDialog d = new MessageDialog(getContext());
            d.title = "官网地址";
            d.message = url;
            // The right button dismisses the dialog and opens the url in the in-app web view,
            // while the left button copies it to the clipboard.
            DialogInterface.OnClickListener openListener = new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    H5WebviewActivity.start(getActivity(), url);
                }
            };
            d.rightText = "打开";
            d.rightClickListener = openListener;
            DialogInterface.OnClickListener copyListener = new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    AppUtils.copyToClipboard(getActivity(), url);
                    AppUtils.showToast("网址已经复制，请在PC端打开");
                }

            };
            d.leftText = "复制";
            d.leftClickListener = copyListener;
            d.show();
        } else if (R.id.rl_share == v.getId()) {
            ApiClient.startActivity(getContext(), ShareAppActivity.class);
        } else if (R.id.rl_feedback == v.getId()) {
            // Feedback requires login: signed-out users get a toast and are sent to login, and
            // signed-in users open FeedbackActivity.
            if (LoginManager.isLogin()) {
                if (!LoginManager.isLogin()) {
                    AppUtils.showLongToast("请先登录");
                } else {
                    ApiClient.startActivity(getContext(), FeedbackActivity.class);
                }
            } else {
                AppUtils.showToast("请先登录");
                AppUtil.startLogin(getContext(), null);
            }
        } else if (R.id.rl_sale == v.getId()) {
            // Phone and contact are read once when the row is clicked and captured by the
            // listeners, so the dialog keeps those values while it is open.
            String phone = AppUtil.getSalesPhone();
            String wechat = AppUtil.getSalesWechat();
            MessageDialog d = new MessageDialog(getContext());
            d.title = "销售顾问";
            d.message = "联系专属销售顾问，可享受大额会员优惠券！";
            DialogInterface.OnClickListener dialListener = new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // ACTION_DIAL only pre-fills the dialer with "tel:" plus the number and the
                    // user still places the call, so this needs no call permission.
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + phone);
                    intent.setData(data);
                    startActivity(intent);
                }

            };
            d.leftText = "打电话";
            d.leftClickListener = dialListener;
            DialogInterface.OnClickListener wxListener = new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    AppUtils.copyToClipboard(getActivity(), wechat);
                    AppUtils.showToast("已复制微信号，请打开微信进行添加");
                }

            };
            d.rightText = "加微信";
            d.rightClickListener = wxListener;
            d.show();
        } else if (R.id.rl_kefu == v.getId()) {
            // Both strings come from getServiceContact, so the dial button and the copy button act
            // on the value it returns.
            String phone = AppUtil.getServiceContact();
            String wechat = AppUtil.getServiceContact();
            MessageDialog d = new MessageDialog(getContext());
            d.title = "售后客服";
            d.message = "联系客服，随时为您解决问题！";
            DialogInterface.OnClickListener dialListener = new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + phone);
                    intent.setData(data);
                    startActivity(intent);
                }

            };
            // The left button dials and the right button copies, the same layout as the sales
            // dialog.
            d.leftText = "打电话";
            d.leftClickListener = dialListener;
            DialogInterface.OnClickListener wxListener = new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    AppUtils.copyToClipboard(getActivity(), wechat);
                    AppUtils.showToast("已复制微信号，请打开微信进行添加");
                }

            };
            d.rightText = "加微信";
            d.rightClickListener = wxListener;
            d.show();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_my, container, false);

        // A visit is recorded each time the view is created, not on every resume.
        UserTrackReporter.addUserTrack("我的界面");

        return rootView;
    }

    @Override
    public void onResume() {
        // User data is read again on every resume, so coming back from login or
        // PersonalInfoActivity shows the current nickname and avatar.
        super.onResume();
        if (LoginManager.isLogin()) {
            String nickName = LoginManager.getUser().getNickname();
            // If the nickname is null or empty, the phone number is shown in its place.
            if (TextUtils.isEmpty(nickName)) {
                nickName = LoginManager.getUser().getPhone();
            }
            nameText.setText(nickName);

            String headurl = LoginManager.getUser().getHeadimg();
            // A null or empty head url shows the default drawable and never reaches the image
            // loader.
            if (!TextUtils.isEmpty(headurl)) {
                ImageUtil.getInstance().loadImage(getContext(), headurl, headImage);
            } else {
                headImage.setImageResource(R.drawable.img_photo_default);
            }
        } else {
            // The signed-out state resets both views, so a previous user's name and avatar do not
            // linger after logout.
            nameText.setText("游客");
            headImage.setImageResource(R.drawable.img_photo_default);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Lookups use rootView, which is the same view passed in as the view argument.
        headLayout = rootView.findViewById(R.id.ll_head);
        headLayout.setOnClickListener(this);
        headImage = rootView.findViewById(R.id.iv_headimg);
        nameText = rootView.findViewById(R.id.tv_name);
        settingButton = rootView.findViewById(R.id.iv_setting);
        settingButton.setOnClickListener(this);

        webRow = rootView.findViewById(R.id.rl_web);
        webRow.setOnClickListener(this);
        feedbackRow = rootView.findViewById(R.id.rl_feedback);
        feedbackRow.setOnClickListener(this);
        shareRow = rootView.findViewById(R.id.rl_share);
        shareRow.setOnClickListener(this);
        kefuRow = rootView.findViewById(R.id.rl_kefu);
        kefuRow.setOnClickListener(this);
        saleRow = rootView.findViewById(R.id.rl_sale);
        saleRow.setOnClickListener(this);
        oemRow = rootView.findViewById(R.id.rl_oem);
        oemRow.setOnClickListener(this);
        agentRow = rootView.findViewById(R.id.rl_agent);
        agentRow.setOnClickListener(this);
        rootView.findViewById(R.id.rl_person_info).setOnClickListener(this);

        // Membership is read once here, not in onResume, so the badge and button label reflect
        // isVip when the view was built. Both branches attach a listener that sends signed-out
        // users to login and others to VipCenterActivity.
        vipIcon = rootView.findViewById(R.id.iv_vip_icon);
        vipButton = rootView.findViewById(R.id.btn_vip_status);
        if (LoginManager.isVip()) {
            vipIcon.setVisibility(View.VISIBLE);
            vipButton.setText("会员中心");
            vipButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!LoginManager.isLogin()) {
                        AppUtil.startLogin(getContext(), null);
                    } else {
                        VipCenterActivity.start(getContext());
                    }
                }
            });
        } else {
            vipIcon.setVisibility(View.GONE);
            vipButton.setText("开通会员");
            vipButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!LoginManager.isLogin()) {
                        AppUtil.startLogin(getContext(), null);
                    } else {
                        VipCenterActivity.start(getContext());
                    }
                }
            });
        }
    }

    /**
     * These are assigned in onViewCreated like the other view fields, even though they are
     * declared at the end of the class.
     */
    public View vipIcon;
    public Button vipButton;
}
