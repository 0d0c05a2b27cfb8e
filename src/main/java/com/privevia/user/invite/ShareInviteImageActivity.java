/*
 * Shows an invite card built from the current user's invite code, award progress and an optional
 * QR image, and shares a PNG snapshot of that card to WeChat. The activity is the one click
 * listener for the card, the chat button and the moments button, and onClick branches on the
 * clicked view's id. Each click first renders the card into a timestamped file in the cache
 * directory. Sharing needs a successfully written file; tapping the card closes the screen.
 */
package com.privevia.user.invite;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import lib.core.base.util.ToastUtil;
import app.common.AppUtils;

import com.privevia.share.ShareChannel;
import com.privevia.share.ShareEntity;
import com.privevia.share.action.WeixinAction;
import com.privevia.user.api.domain.UserDO;
import com.privevia.user.invite.view.CashProgressView;
import com.jallavio.huoyancha.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ShareInviteImageActivity extends Activity implements View.OnClickListener {
    public TextView cashView;
    public View shareImageView;
    public View wechatMomentsView;
    public View wechatSessionView;
    public ImageView qrCodeView;
    public TextView inviteCodeView;
    public UserDO user;
    public String shareTitle = "为我加油助力吧";
    public String shareContent = "填写我的邀请码即可获得100元红包奖励";
    public CashProgressView progressView;
    /**
     * Static, so it is shared by every instance and must be assigned before onCreate reads it; 0
     * and -1 both leave the layout's own QR image in place.
     */
    public static int qrCodeImageRes;

    @Override
    public void onClick(View view) {
        // The snapshot is taken of the card container, not of the clicked button, so the shared
        // image is the card whatever was tapped.
        this.shareImageView.setDrawingCacheEnabled(true);
        this.shareImageView.buildDrawingCache();
        Bitmap bitmap = this.shareImageView.getDrawingCache();
        File fileimagedir = getCacheDir();
        // The millisecond timestamp gives each click its own file name, so the delete below only
        // matters if two clicks fall in the same millisecond.
        File imageFile = new File(fileimagedir, "shareImage-" + System.currentTimeMillis() + ".png");
        if (imageFile.exists()) {
            imageFile.delete();
        }
        // Write errors are printed, and sharing is skipped when the image was not written.
        boolean written = false;
        try {
            FileOutputStream out = new FileOutputStream(imageFile);
            boolean compressed = bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            out.close();
            // Set only after compress reports success and the stream closes without an exception,
            // so any failure leaves it false.
            written = compressed;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e2) {
            e2.printStackTrace();
        }
        // A card tap goes through even when writing failed, so it can still close the screen.
        if (!written && view.getId() != R.id.rl_share_image) {
            return;
        }
        String imagePath = imageFile.getAbsolutePath();
        if (view.getId() == R.id.ll_wechat_moments) {
            // Both WeChat branches pass the same title, text and image path; only the channel
            // differs, TIMELINE here and SESSION below.
            new WeixinAction(this).share(new ShareEntity(this.shareTitle, this.shareContent, "", "", imagePath, "", "", "", ""), ShareChannel.TIMELINE);
        } else if (view.getId() == R.id.ll_wechat_session) {
            new WeixinAction(this).share(new ShareEntity(this.shareTitle, this.shareContent, "", "", imagePath, "", "", "", ""), ShareChannel.SESSION);
        } else if (view.getId() == R.id.rl_share_image) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_invite_image);
        this.user = AppUtils.getCurrentUser();
        if (this.user == null) {
            ToastUtil.showToast("请先登录");
            finish();
            return;
        }
        this.shareImageView = findViewById(R.id.rl_share_image);
        this.shareImageView.setOnClickListener(this);
        ImageView shareImageView = (ImageView) findViewById(R.id.iv_share_image);
        this.wechatSessionView = findViewById(R.id.ll_wechat_session);
        this.wechatSessionView.setOnClickListener(this);
        this.wechatMomentsView = findViewById(R.id.ll_wechat_moments);
        this.wechatMomentsView.setOnClickListener(this);
        this.qrCodeView = (ImageView) findViewById(R.id.iv_qr_code);
        if (!(qrCodeImageRes == 0 || qrCodeImageRes == -1)) {
            this.qrCodeView.setImageResource(qrCodeImageRes);
        }
        this.cashView = (TextView) findViewById(R.id.tv_cash);
        this.progressView = (CashProgressView) findViewById(R.id.cashProgressView);
        // The award is truncated before display: 150.7 is shown and drawn as 150.
        int inviteAward = (int) this.user.getInviteAward();
        this.progressView.setProgress(inviteAward);
        this.cashView.setText(String.valueOf(inviteAward));
        this.inviteCodeView = (TextView) findViewById(R.id.tv_invite_code);
        String inviteCode = this.user.getInviteCode();
        this.inviteCodeView.setText(inviteCode);
    }
}
