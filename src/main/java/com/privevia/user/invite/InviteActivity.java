/*
 * Runs the invite screen: it shows the user's invite code, invite award with a progress bar, a
 * cash-out button and three tabbed lists. onCreate returns early when no one is logged in;
 * otherwise it wires each clickable view to a listener object, builds the tab pager and calls
 * refreshData. onResume syncs user info and calls refreshData again on success. refreshData reads
 * the current user into fields and decides whether cash-out is enabled. Only the enabled cash-out
 * listener calls getInviteReward, which uses the stored user's id.
 */
package com.privevia.user.invite;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import lib.core.base.util.ToastUtil;
import network.http.ApiRequest;
import app.common.AppUtils;
import app.user.api.InviteRequest;
import app.user.api.ProfileResultForwarder;
import app.user.api.ProfileTypeRef;
import app.invite.CopyInviteCodeListener;
import app.invite.InviteRewardCallback;
import app.invite.InviteTabListener;
import app.invite.OpenInviteRulesListener;
import app.invite.OpenShareInviteImageListener;
import app.invite.OpenUseInviteCodeButtonListener;
import app.invite.OpenUseInviteCodeListener;
import app.invite.ShareInviteListener;
import app.invite.ui.CashRecordFragment;
import app.invite.ui.ContactInviteFragment;
import app.invite.ui.MyInviteFragment;
import app.lib.user.service.callback.UserInfoCallback;

import com.privevia.assemble.base.BaseActivity;
import com.privevia.user.api.domain.UserDO;
import com.privevia.user.invite.view.CashProgressView;
import com.jallavio.huoyancha.R;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class InviteActivity extends BaseActivity {
    public static final int defaultValue = 0;
    public TextView awardView;
    /**
     * Replaced in onCreate by the intent extra, which is null when the extra is absent, and passed
     * on to the SMS tab fragment.
     */
    public String downloadUrl = "";
    public View localShareView;
    public View cashView;
    public View copyView;
    public EditText inviteCodeEdit;
    public View inviteButton;
    public UserDO user;
    /**
     * Kept as a double for the 100.0 cash-out check but truncated to int for the progress bar:
     * 99.9 shows progress 99 and keeps cash-out disabled.
     */
    public double inviteAward;
    public String inviteCode;
    public View ruleView;
    public CashProgressView progressView;
    public View writeInviteCodeView;
    public View writeCodeView;
    public ViewPager viewPager;
    public TabLayout tabLayout;
    public InviteTabAdapter tabAdapter;
    public MyInviteFragment invitedFragment;
    public ContactInviteFragment smsInviteFragment;
    public CashRecordFragment cashRecordFragment;
    /**
     * Holds -1 when the launching intent has no QR image extra.
     */
    public int qrCodeImageRes;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite);
        // The login check comes after setContentView but before any view lookups; the return is
        // needed because finish() does not stop the rest of onCreate from running.
        if (!AppUtils.isLoggedIn()) {
            ToastUtil.showTip("请先登录");
            finish();
            return;
        }
        this.downloadUrl = getIntent().getStringExtra("extra_download_url");
        this.qrCodeImageRes = getIntent().getIntExtra("extra_qr_code_image", -1);
        ToastUtil.setupActivity(this);
        this.ruleView = findViewById(R.id.tv_rule);
        this.ruleView.setOnClickListener(new OpenInviteRulesListener(this));
        this.awardView = (TextView) findViewById(R.id.tv_award);
        this.cashView = findViewById(R.id.tv_cash);
        this.localShareView = findViewById(R.id.tv_local_share);
        this.localShareView.setOnClickListener(new ShareInviteListener(this));
        this.writeCodeView = findViewById(R.id.iv_write_code);
        this.writeInviteCodeView = findViewById(R.id.tv_write_invite_code);
        this.writeInviteCodeView.setOnClickListener(new OpenUseInviteCodeListener(this));
        this.writeCodeView.setOnClickListener(new OpenUseInviteCodeButtonListener(this));
        this.inviteButton = findViewById(R.id.btn_invite);
        this.inviteButton.setOnClickListener(new OpenShareInviteImageListener(this));
        this.copyView = findViewById(R.id.btn_copy);
        this.inviteCodeEdit = (EditText) findViewById(R.id.et_invite_code);
        this.copyView.setOnClickListener(new CopyInviteCodeListener(this));
        this.progressView = (CashProgressView) findViewById(R.id.cashProgressView);
        // This initial 9 stays visible only if refreshData, called at the end of onCreate, finds
        // no current user.
        this.progressView.setProgress(9);
        this.tabLayout = (TabLayout) findViewById(R.id.tabLayout_invite);
        this.viewPager = (ViewPager) findViewById(R.id.viewPager_invite);
        // Tabs are linked before the adapter exists; setAdapter later creates one tab per
        // fragment, which the title loop below relies on.
        this.tabLayout.setupWithViewPager(this.viewPager);
        // Register the tab selection listener only once
        InviteTabListener tabListener = new InviteTabListener(this);
        this.tabLayout.addOnTabSelectedListener(tabListener);
        this.tabAdapter = new InviteTabAdapter(getSupportFragmentManager());
        this.tabAdapter.fragments.clear();
        this.tabAdapter.titles.clear();
        // Titles and fragments are added in pairs, so titles index i labels fragments index i.
        this.invitedFragment = new MyInviteFragment();
        this.tabAdapter.titles.add("我邀请的");
        this.tabAdapter.fragments.add(this.invitedFragment);
        this.smsInviteFragment = new ContactInviteFragment();
        // Set before the adapter is attached, so the fragment has the URL from the moment the
        // pager can show it.
        this.smsInviteFragment.downloadUrl = this.downloadUrl;
        this.tabAdapter.titles.add("短信邀请");
        this.tabAdapter.fragments.add(this.smsInviteFragment);
        this.cashRecordFragment = new CashRecordFragment();
        this.tabAdapter.titles.add("提现记录");
        this.tabAdapter.fragments.add(this.cashRecordFragment);
        this.viewPager.setAdapter(this.tabAdapter);
        // Apply the page titles to the tabs
        for (int i = 0; i < this.tabAdapter.titles.size(); i++) {
            // The adapter does not override getPageTitle, so tab labels come only from this loop;
            // getTabAt(i) is non-null because the tab count equals the fragment count, which
            // equals the title count.
            this.tabLayout.getTabAt(i).setText(this.tabAdapter.titles.get(i));
        }
        // Index 1 opens the screen on the SMS invite tab.
        this.viewPager.setCurrentItem(1);
        this.viewPager.requestLayout();
        // Runs last, after every view field it writes to has been looked up.
        refreshData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also follows onCreate, so on first open refreshData runs once synchronously and
        // once more after a successful sync; a failed sync leaves the last shown values.
        AppUtils.syncUserInfo(new UserInfoCallback() {
            @Override
            public void onSuccess(UserDO user) {
                InviteActivity.this.refreshData();
            }

            @Override
            public void onFailure(String errMsg) {
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * With a null user nothing changes. Each call replaces the cash button's listener, so only the
     * latest decision applies: an award of 99.5 gives the disabled style and a toast, while 100.0
     * gives the active style and the reward request.
     */
    public final void refreshData() {
        this.user = AppUtils.getCurrentUser();
        if (this.user != null) {
            this.inviteCode = this.user.getInviteCode();
            this.inviteCodeEdit.setText(this.inviteCode);
            this.inviteAward = this.user.getInviteAward();
            this.progressView.setProgress((int) this.inviteAward);
            this.awardView.setText(String.valueOf(this.inviteAward));
            if (this.inviteAward < 100.0d) {
                this.cashView.setBackgroundResource(R.drawable.bg_invite_cash_disable);
                this.cashView.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        ToastUtil.showToast("新人奖励金不足100元暂时不能提现");
                    }
                });
                // Returning here keeps the enabled style and listener below from overwriting the
                // disabled ones.
                return;
            }
            this.cashView.setBackgroundResource(R.drawable.bg_invite_cash);
            this.cashView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    InviteActivity.this.getInviteReward();
                }
            });
        }
    }

    /**
     * Relies on this.user being set, which holds because this method is reached only through the
     * listener refreshData installs after a non-null user check.
     */
    private void getInviteReward() {
        InviteRequest inviteRequest = new InviteRequest();
        String userId = String.valueOf(this.user.id);
        InviteRewardCallback callback = new InviteRewardCallback(this);
        ApiRequest request = ApiRequest.create("http://api.example/user" + "/inviteAwardCashApply");
        request.addParam("user_id", userId);
        // The user_id parameter is added before build(), and the result is handed to
        // InviteRewardCallback through the forwarder.
        request.build();
        inviteRequest.request(request, new ProfileTypeRef(inviteRequest), new ProfileResultForwarder(inviteRequest, callback));
    }

    /**
     * A non-static inner adapter whose pages come from two parallel lists that onCreate fills
     * before setAdapter; getItem indexes the fragment list directly, so the pager's positions must
     * stay within its size.
     */
    public class InviteTabAdapter extends FragmentPagerAdapter {
        public List<Fragment> fragments = new ArrayList<>();
        public List<String> titles = new ArrayList<>();

        public InviteTabAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        // Number of pages
        @Override
        public int getCount() {
            return fragments.size();
        }

        // Page fragment at the given position
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }
}
