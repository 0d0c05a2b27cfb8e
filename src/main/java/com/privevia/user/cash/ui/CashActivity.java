/*
 * Shows the user's gold balance, an approximate cash value and a two-column grid of top-up
 * amounts, and submits a top-up request for the card the user picks. onCreate needs a current
 * user, fills the header texts, wires the back and record links, and fetches the amount
 * configuration through CashApi with a CashConfigCallback that holds this activity. The apply
 * button starts disabled, and only setApplyEnabled(true) gives it a listener that sends requests.
 * Selection state lives in each card's isSelected flag, which both the adapter's tap handler and
 * the apply handler read.
 */
package com.privevia.user.cash.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.AppUtils;
import lib.assemble.base.adapter.BaseRecyclerAdapter;
import lib.assemble.base.adapter.ViewHolder;
import lib.core.base.util.ToastUtil;
import network.http.ApiRequest;
import common.app.service.user.UserManager;
import app.user.api.CashApi;
import app.user.api.CashConfigForwarder;
import app.user.api.CashConfigResultForwarder;
import app.user.api.CashConfigTypeRef;
import app.user.api.UserCashTypeRef;
import app.core.user.cash.listener.CashApplyCallback;
import app.core.user.cash.listener.CashBackListener;
import app.core.user.cash.listener.CashConfigCallback;
import app.core.user.cash.listener.CashRecordEntryListener;

import com.privevia.assemble.base.BaseActivity;
import com.privevia.user.api.domain.CashConfigDO;
import com.privevia.user.api.domain.UserDO;
import com.privevia.user.login.ui.PersonalInfoActivity;
import com.jallavio.huoyancha.R;

public class CashActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0 ;

/**
 *
 * @Title:  CashActivity.java
 * @Description:    提现页面
 *
 */

    public TextView titleView;
    public TextView cashcardTitleView;
    public TextView cashRecordView;
    public TextView cashAccountView;

    public Button applyButton;       // 立即充值按钮
    public UserDO user;  // 当前用户
    public RecyclerView recyclerView;
    public CashCardAdapter cashCardAdapter; // 提现卡片列表适配器
    public TextView goldCoinView; // 金币数量
    public TextView cashView; // 现金钱数
    public TextView weixinView;  //用户微信账户

    public CashConfigDO cashConfig;




    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash);
        // Without a logged-in user the activity closes before any view lookup, so the rest of
        // onCreate runs only with a non-null user.
        user = AppUtils.getCurrentUser();
        if(user == null){
            ToastUtil.showToast("请先登录");
            finish();
            return;
        }
        titleView = findViewById(R.id.tv_title);
        cashcardTitleView = findViewById(R.id.tv_title_cashcard);
        cashRecordView = findViewById(R.id.tv_cash_record);
        cashAccountView = findViewById(R.id.tv_cashaccount);
        applyButton = findViewById(R.id.btn_apply);

        titleView.setText("话费充值");
        cashcardTitleView.setText("充值金额");
        cashRecordView.setText("充值记录");
        applyButton.setText("立即充值");


        View viewBack = findViewById(R.id.iv_back);
        viewBack.setOnClickListener(new CashBackListener(this));

        recyclerView = findViewById(R.id.recyclerView_cashcard);
        // Two columns, so the amount cards are laid out in pairs, row by row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(layoutManager);
        cashCardAdapter = new CashCardAdapter(this);
        recyclerView.setAdapter(cashCardAdapter);

        cashRecordView.setOnClickListener(new CashRecordEntryListener(this));

        // Starts in the disabled state, where taps only show a warning; the button sends requests
        // only after a later setApplyEnabled(true) call.
        setApplyEnabled(false);
        goldCoinView = findViewById(R.id.tv_gold_coin);
        cashView = findViewById(R.id.tv_cash);
        weixinView = findViewById(R.id.tv_weixin);

        if(user!=null) {
            weixinView.setText("微信账户 " + user.phone);

            // TextUtils.isEmpty covers both null and an empty string, so a missing phone leaves
            // just the prefix instead of appending the text "null".
            if(!TextUtils.isEmpty(user.phone)) {
                cashAccountView.setText("充值手机号: " + user.phone);
            } else {
                cashAccountView.setText("充值手机号: ");
            }

            goldCoinView.setText(String.valueOf(user.getGold()));

            // 按金币汇率折算现金
            UserManager userManager = UserManager.instance;
            UserDO currentUser = AppUtils.getCurrentUser();
            userManager.user = currentUser;
            double cash = 0.0;
            if (currentUser != null) {
                int gold = currentUser.getGold();
                int goldRate = userManager.user.getGoldRate();
                // Conversion runs only when both the rate and the gold are non-zero, so goldToCash
                // is never given a zero rate; otherwise cash stays 0.0.
                if (goldRate != 0 && gold != 0) {
                    cash = AppUtils.goldToCash(gold, goldRate);
                }
            }
            // The double is concatenated with Java's default formatting, so a zero balance reads
            // "约 0.0 元".
            cashView.setText("约 " + cash + " 元");
        }

        CashApi request = new CashApi();
        // The reply is parsed through CashConfigTypeRef and handed to CashConfigCallback, which
        // holds this activity.
        String url = "http://api.example/user" + "/fetchCashApplyConfig";
        ApiRequest req = ApiRequest.get(url);

        CashConfigCallback callback = new CashConfigCallback(this);
        request.request(req,new CashConfigTypeRef(request),new CashConfigResultForwarder(request,callback));
    }

    // 控制立即充值按钮能否点击
    public void setApplyEnabled(boolean enabled){
        if(enabled) {
            applyButton.setBackgroundResource(R.drawable.btn_cash);
            applyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 刷新当前用户信息并检查手机号
                    user = AppUtils.getCurrentUser();
                    if(user == null){
                        ToastUtil.showToast("请先登录");
                        return;
                    }
                    if(TextUtils.isEmpty(user.phone)){
                        ToastUtil.showWarning("请在个人中心补充您的手机号信息");
                        // The phone is sent as a request parameter, so without it the user is sent
                        // to the personal info screen and no request is made.
                        PersonalInfoActivity.launch(CashActivity.this);
                        return;
                    }
                    // 获取当前选中的 金额配置
                    CashConfigDO.CashcardDO card = null;
                    // Takes the first card whose isSelected flag is set. The adapter's tap handler
                    // leaves at most one card selected, or none if the user tapped the selected
                    // card again.
                    for (CashConfigDO.CashcardDO item : cashCardAdapter.items) {
                        if(item.isSelected){
                            card = item;
                            break;
                        }
                    }
                    if(card == null){
                        ToastUtil.showWarning("请选择提现金额");
                        return;
                    }
                    int apply_cash = card.getCash(); // 提现金额，单位人民币，单位元
                    int apply_gold = card.getGoldcoin(); // 所需金币
                    // 判断金币数量是否足够
                    if(apply_gold > user.getGold()){
                        ToastUtil.showWarning("金币不足，请继续赚取金币");
                        return;
                    }
                    // 网络请求
                    if(user!=null){
                        ToastUtil.showLoading(CashActivity.this);
                        CashApi request = new CashApi();
                        int user_id = user.id;
                        String phone = user.phone;
                        CashApplyCallback callback = new CashApplyCallback(CashActivity.this);
                        ApiRequest reqA = ApiRequest.post("http://api.example/user/addCashApply");

                        // Both amounts come from the selected card and are sent as whole numbers
                        // in string form, along with the user id and phone from the freshly read
                        // user.
                        reqA.addParam("user_id",String.valueOf(user_id));
                        reqA.addParam("apply_gold",String.valueOf(apply_gold));
                        reqA.addParam("apply_cash",String.valueOf(apply_cash));
                        reqA.addParam("phone",phone);
                        reqA.build();
                        request.request(reqA,
                                new UserCashTypeRef(request),
                                new CashConfigForwarder(request,callback));
                    }
                }
            });
        }else{
            // In this state no request can be sent; the listener only shows a warning.
            applyButton.setBackgroundResource(R.drawable.btn_cash_disable);
            applyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ToastUtil.showWarning("提现入口关闭，请稍后再提现");
                }
            });
        }
    }

    /**
     * 提现卡片列表适配器
     */
    public class CashCardAdapter extends BaseRecyclerAdapter<CashConfigDO.CashcardDO>{


        public CashCardAdapter(Context context) {
            super(context);
        }

        /**
         * Binds one row. The click listener is set again on every bind, so the position it
         * captures always matches the row being shown.
         */
        @Override
        public void bindItem(ViewHolder holder, int position) {
            CashConfigDO.CashcardDO card = items.get(position);

            // 设置数据
            View cashcardBackView = holder.getView(R.id.rl_cash_card);
            cashcardBackView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 刷新选中状态,支持取消选中
                    for (int i = 0; i < items.size(); i++) {
                        CashConfigDO.CashcardDO item = items.get(i);
                        if(i == position){
                            item.isSelected = !item.isSelected;
                        }else{
                            item.isSelected = false;
                        }
                    }
                    // A full refresh is needed because the previously selected row must also get
                    // its plain background back, not only the tapped row.
                    notifyDataSetChanged();
                }
            });
            TextView cashView = (TextView) holder.getView(R.id.tv_cash); // 现金
            TextView goldcoinView = (TextView) holder.getView(R.id.tv_gold_coin); // 金币
            cashView.setText(card.getCash()+" 元");
            goldcoinView.setText(card.getGoldcoin()+" 金币");

            // 设置选中样式
            if(card.isSelected){
                cashcardBackView.setBackgroundResource(R.drawable.bg_cash_card_select);
            }else{
                cashcardBackView.setBackgroundResource(R.drawable.bg_cash_card);
            }
        }

        @Override
        public int getLayoutId() {
            return R.layout.layout_item_cash_card;
        }
    }


}
