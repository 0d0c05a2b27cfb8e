/*
 * Runs the membership purchase screen. onCreate binds the views and hides the price list and buy
 * bar for users who are already members. It then requests prices and, for logged-in users, their
 * membership info. A tap on a tier in onClick highlights it and records selectedPrice, isLongVip
 * and vipYear. updateBuyButtonText turns the selected price minus any selectedCoupon into
 * payAmount and shows it on the buy button. startPay recomputes that amount, packs the user id and
 * tier into JSON and opens PayActivity. The callbacks and click listeners built here each receive
 * this activity, whose fields are public.
 */
package com.jallavio.huoyancha.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.listener.BuyVipClickListener;
import app.listener.CouponClickListener;
import app.listener.VipCenterBackClickListener;
import app.listener.VipCenterPayListener;
import app.listener.VipInfoCallback;
import app.listener.VipPageClickListener;
import app.listener.VipPriceCallback;
import app.common.loading.LoadingDialog;
import lib.core.base.util.ToastUtil;
import app.common.AppUtils;
import app.common.stats.Analytics;
import app.helper.ApiClient;

import com.alibaba.fastjson.JSON;
import com.privevia.user.payment.ui.PayActivity;
import com.jallavio.huoyancha.R;
import com.jallavio.huoyancha.api.CouponDO;
import com.jallavio.huoyancha.api.VipExtraDO;
import com.jallavio.huoyancha.api.VipPriceDO;

/** 购买vip页面
 */
public class VipCenterActivity extends AppCompatActivity implements View.OnClickListener{
	/**
	 * Base for the vipYear sentinel: DEFAULT_INT-1 gives -1, meaning no yearly tier, either
	 * because nothing is chosen yet or because the permanent tier is chosen.
	 */
	public static final int DEFAULT_INT = 0;
	
	
	public TextView longVipPriceView, longVipOriginalPriceView;
	public View longVipLayout;
	
	public TextView oneYearPriceView, oneYearOriginalPriceView, oneYearDayPriceView;
	public View oneYearVipLayout;
	
	public TextView twoYearPriceView, twoYearOriginalPriceView, twoYearDayPriceView;
	public View twoYearVipLayout;
	
	public TextView threeYearPriceView, threeYearOriginalPriceView, threeYearDayPriceView;
	public View threeYearVipLayout;
	
	public TextView couponCodeView, couponMoneyView;
	public View couponButton, couponTextLayout;
	
	public Button buyButton;
	
	public ImageView backView;
	public TextView titleView;
	
	public TextView vipTitleView ,vipTimeView;
	
	public View vipPriceLayout;
	
	public View agreementView;
	
	public LoadingDialog loadingDialog;
	public View buyLayout;
	
	/**
	 * Tier the user tapped, read from vipPrice; it stays null until a tier is tapped while
	 * vipPrice is set, and while it is null updateBuyButtonText leaves payAmount unchanged.
	 */
	public VipPriceDO.PriceDO selectedPrice = null;
	public CouponDO selectedCoupon = null;
	public boolean isLongVip = Boolean.FALSE;
	public int vipYear = DEFAULT_INT-1;
	/**
	 * Amount shown on the buy button and handed to PayActivity; it starts at 0 and is written only
	 * by updateBuyButtonText.
	 */
	public double payAmount;
	/**
	 * Price table the tier branches of onClick read from; each branch checks it for null, so a tap
	 * before it is set only changes the highlight and the flags.
	 */
	public VipPriceDO vipPrice;
	
	
	/**
	 * Logs an analytics event, then launches this screen from the given Context.
	 */
	public static void start(Context c) {
		Analytics.onEvent("打开了会员中心界面");
		c.startActivity(new Intent(c, VipCenterActivity.class));
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_vip_buy);
		ToastUtil.initActivity(this);
		loadingDialog = new LoadingDialog(this);
		loadingDialog.setMessage("加载中");
		
		backView = (ImageView) findViewById(R.id.iv_back);
		backView.setOnClickListener(new VipCenterBackClickListener(this));
		
		titleView = (TextView) findViewById(R.id.tv_title);
		titleView.setText("会员中心");
		
		vipTitleView = (TextView) findViewById(R.id.tv_vip_title);
		vipTimeView = (TextView) findViewById(R.id.tv_vip_time);
		
		agreementView = findViewById(R.id.tv_vip_agreement);
		agreementView.setOnClickListener(new VipPageClickListener(this));
		
		// Members get the price list and the buy bar hidden, so they cannot pick a tier or pay
		// from this screen.
		boolean isVip = AppUtils.isVipUser();
		vipPriceLayout = findViewById(R.id.ll_vip_price);
		vipPriceLayout.setVisibility(isVip ? View.GONE : View.VISIBLE);
		
		buyLayout = findViewById(R.id.ll_buy);
		buyLayout.setVisibility(isVip ? View.GONE : View.VISIBLE);
		
		longVipLayout = findViewById(R.id.rl_long_vip);
		longVipPriceView = (TextView) findViewById(R.id.tv_long_vip_price);
		longVipOriginalPriceView = (TextView) findViewById(R.id.tv_long_vip_original_price);
		longVipLayout.setOnClickListener(this);
		// The permanent tier row appears only when the config value long_vip_show is exactly "1";
		// a missing (null) value also hides it, because equals is called on the literal.
		longVipLayout.setVisibility("1".equals(ToastUtil.getConfig("long_vip_show")) ? View.VISIBLE : View.GONE);
		
		oneYearVipLayout = findViewById(R.id.ll_1_year_vip);
		oneYearPriceView = (TextView) findViewById(R.id.tv_1_year_vip_price);
		oneYearOriginalPriceView = (TextView) findViewById(R.id.tv_1_year_vip_original_price);
		oneYearDayPriceView = (TextView) findViewById(R.id.tv_1_year_vip_day_price);
		oneYearVipLayout.setOnClickListener(this);
		
		twoYearVipLayout = findViewById(R.id.ll_2_year_vip);
		twoYearPriceView = (TextView) findViewById(R.id.tv_2_year_vip_price);
		twoYearOriginalPriceView = (TextView) findViewById(R.id.tv_2_year_vip_original_price);
		twoYearDayPriceView = (TextView) findViewById(R.id.tv_2_year_vip_day_price);
		twoYearVipLayout.setOnClickListener(this);
		
		threeYearVipLayout = findViewById(R.id.ll_3_year_vip);
		threeYearPriceView = (TextView) findViewById(R.id.tv_3_year_vip_price);
		threeYearOriginalPriceView = (TextView) findViewById(R.id.tv_3_year_vip_original_price);
		threeYearDayPriceView = (TextView) findViewById(R.id.tv_3_year_vip_day_price);
		threeYearVipLayout.setOnClickListener(this);
		
		
		couponButton = findViewById(R.id.btn_coupon);
		couponTextLayout = findViewById(R.id.ll_coupon_text);
		// Coupon code and amount stay hidden when the screen opens.
		couponTextLayout.setVisibility(View.GONE);
		couponCodeView = (TextView) findViewById(R.id.tv_coupon_code);
		couponMoneyView = (TextView) findViewById(R.id.tv_coupon_money);
		couponButton.setOnClickListener(new CouponClickListener(this));
		
		buyButton = (Button) findViewById(R.id.btn_buy);
		buyButton.setOnClickListener(new BuyVipClickListener(this));
		
		// 获取vip价格
		ApiClient.create(loadingDialog).fetchVipPrice(new VipPriceCallback(this));
		
		// 获取用户vip信息
		if (AppUtils.isLoggedIn()) {
			// The user id goes to the API as a string; guests skip this request and get fixed
			// title and subtitle text instead.
			int user_id = AppUtils.getCurrentUser().id;
			ApiClient.create(loadingDialog).fetchUserVipInfo(String.valueOf(user_id), new VipInfoCallback(this));
		} else { // 游客
			vipTitleView.setText("开通会员");
			vipTimeView.setText("限时优惠");
		}
		
		Analytics.onEvent("会员中心界面");
	}
	
	@Override
	public void onClick(View v) {
		// Each branch marks only the tapped row as selected and resets the other three, so exactly
		// one tier is highlighted; the permanent row uses its own pair of layout drawables, while
		// the yearly rows share another pair.
		if(R.id.rl_long_vip == v.getId()) { // 选择 永久会员
			Analytics.onEvent("点击了 永久会员价格");
			
			longVipLayout.setBackgroundResource(R.drawable.bg_vip_price_layout_selected);
			oneYearVipLayout.setBackgroundResource(R.drawable.bg_vip_price_unselect);
			twoYearVipLayout.setBackgroundResource(R.drawable.bg_vip_price_unselect);
			threeYearVipLayout.setBackgroundResource(R.drawable.bg_vip_price_unselect);
			
			if(vipPrice != null) {
				selectedPrice = vipPrice.vip_long_year;
			}
			isLongVip = true;
			// Permanent membership has no year count, so vipYear goes back to the -1 sentinel,
			// which startPay still sends as vip_year.
			vipYear = DEFAULT_INT-1;
			updateBuyButtonText();
		}
		else if(R.id.ll_1_year_vip == v.getId()) { // 选择 1年会员
			Analytics.onEvent("点击了 1年会员价格");
			
			longVipLayout.setBackgroundResource(R.drawable.bg_vip_price_layout_unselect);
			oneYearVipLayout.setBackgroundResource(R.drawable.bg_vip_price_selected);
			twoYearVipLayout.setBackgroundResource(R.drawable.bg_vip_price_unselect);
			threeYearVipLayout.setBackgroundResource(R.drawable.bg_vip_price_unselect);
			
			if(vipPrice != null) {
				selectedPrice = vipPrice.vip_1_year;
			}
			isLongVip = false;
			vipYear = 1;
			updateBuyButtonText();
		}
		else if(R.id.ll_2_year_vip == v.getId()) { // 选择 2年会员
			Analytics.onEvent("点击了 2年会员价格");
			
			longVipLayout.setBackgroundResource(R.drawable.bg_vip_price_layout_unselect);
			oneYearVipLayout.setBackgroundResource(R.drawable.bg_vip_price_unselect);
			twoYearVipLayout.setBackgroundResource(R.drawable.bg_vip_price_selected);
			threeYearVipLayout.setBackgroundResource(R.drawable.bg_vip_price_unselect);
			
			if(vipPrice != null) {
				selectedPrice = vipPrice.vip_2_year;
			}
			isLongVip = false;
			vipYear = 2;
			updateBuyButtonText();
		}
		else if(R.id.ll_3_year_vip == v.getId()) { // 选择 3年会员
			Analytics.onEvent("点击了 3年会员价格");
			
			longVipLayout.setBackgroundResource(R.drawable.bg_vip_price_layout_unselect);
			oneYearVipLayout.setBackgroundResource(R.drawable.bg_vip_price_unselect);
			twoYearVipLayout.setBackgroundResource(R.drawable.bg_vip_price_unselect);
			threeYearVipLayout.setBackgroundResource(R.drawable.bg_vip_price_selected);
			
			if(vipPrice != null) {
				selectedPrice = vipPrice.vip_3_year;
			}
			isLongVip = false;
			vipYear = 3;
			updateBuyButtonText();
		}
	}
	
	/**
	 * Static entry point. It first calls updateBuyButtonText so that payAmount matches the current
	 * tier and coupon; for example, a nowPrice of 198 with a coupon money of 20 gives 178.
	 */
	public static void startPay(VipCenterActivity activity) {
		activity.updateBuyButtonText();
		// Nothing happens for a zero or negative amount, such as when no tier has been picked yet
		// or when a coupon is worth at least the price.
		if (activity.payAmount<=0.0) {
			// 价格为0，不允许付款
		}else {
			// The payload carries the user id, is_long_vip as 1 or 0, and vipYear (-1 for
			// permanent, 1 to 3 otherwise); both branches copy the same vipYear, and only the flag
			// differs.
			VipExtraDO vedo = new VipExtraDO();
			vedo.user_id = AppUtils.getCurrentUser().id;
			if(activity.isLongVip) {
				vedo.is_long_vip = 1;
				vedo.vip_year = activity.vipYear;
			}else {
				vedo.is_long_vip = 0;
				vedo.vip_year = activity.vipYear;
			}
			String extraContent = JSON.toJSONString(vedo);
			// The product title is 开通 followed by the app name and 会员; the payment result is
			// reported through VipCenterPayListener, which also holds this activity.
			String prodText = ApiClient.newBuilder("开通").append(ToastUtil.getAppName(activity)).append("会员").toString();
			PayActivity.start(activity, activity.payAmount, prodText, extraContent, 2, new VipCenterPayListener(activity));
		}
	}

	/**
	 * Recomputes payAmount only when a tier is selected, as nowPrice minus the selected coupon's
	 * money, so a changed coupon shows up only after another call. With no tier, the previous
	 * payAmount (0 at first) is shown again.
	 */
	public final void updateBuyButtonText() {
		if (selectedPrice != null) {
			payAmount = selectedPrice.nowPrice;
			if (selectedCoupon != null) {
				payAmount -= selectedCoupon.money;
			}
		}
		String text = ApiClient.newBuilder("立即购买 （¥").append(payAmount).append("）").toString();
		buyButton.setText(text);
	}
}
