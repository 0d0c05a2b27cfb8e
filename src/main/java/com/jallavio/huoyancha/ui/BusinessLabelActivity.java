/*
 * Lets the user build a business filter by choosing one trade and then a province, city and county
 * in turn. Each choice is made in its own RecyclerView and written into the shared selection
 * object. Trades are requested when the screen opens. Picking a province requests its cities, and
 * picking a city requests its counties, through callback classes that receive this activity. The
 * confirm button's listener also gets the activity, so it can read the public selection and
 * adapters.
 */
package com.jallavio.huoyancha.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import lib.assemble.base.adapter.BaseRecyclerAdapter;
import lib.assemble.base.adapter.ViewHolder;
import app.common.loading.LoadingDialog;
import app.base.common.util.StatusBarUtil;
import app.listener.BusinessLabelBackClickListener;
import app.listener.BusinessLabelConfirmClickListener;
import app.listener.CityCountiesCallback;
import app.listener.ProvinceCitiesCallback;
import app.listener.TradeListCallback;
import app.helper.ApiClient;

import com.jallavio.huoyancha.R;
import com.jallavio.huoyancha.api.BusinessCityDO;
import com.jallavio.huoyancha.api.BusinessDO;
import com.jallavio.huoyancha.api.BusinessTradeDO;

public class BusinessLabelActivity extends AppCompatActivity {

	public LoadingDialog loadingDialog;
	public View backButton;

	public RecyclerView tradeRecycler;
	public RecyclerView provinceRecycler;
	public RecyclerView cityRecycler;
	public RecyclerView countyRecycler;

	/**
	 * Each pick clears the levels below it: a province resets city and county to "", and a city
	 * resets county. This keeps an old city or county from being combined with a newly picked
	 * parent.
	 */
	public BusinessDO selection = new BusinessDO();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_business_label);
		StatusBarUtil.setup(this);

		loadingDialog = new LoadingDialog(this);
		backButton = findViewById(R.id.iv_back);
		backButton.setOnClickListener(new BusinessLabelBackClickListener(this));

		tradeRecycler = findViewById(R.id.recycler_trade);
		// The adapter fields are assigned here, before any request starts, so callbacks that
		// receive this activity find them ready.
		tradeRecycler.setAdapter(tradeAdapter = new TradeAdapter(this));
		provinceRecycler = findViewById(R.id.recycler_province);
		provinceRecycler.setAdapter(provinceAdapter = new ProvinceAdapter(this));
		cityRecycler = findViewById(R.id.recycler_city);
		cityRecycler.setAdapter(cityAdapter = new CityAdapter(this));
		countyRecycler = findViewById(R.id.recycler_county);
		countyRecycler.setAdapter(countyAdapter = new CountyAdapter(this));

		// The trade list is the only request made on startup; the province, city and county
		// requests wait for clicks.
		ApiClient.createApi(loadingDialog).searchBusinessTrade(new TradeListCallback(this));

		findViewById(R.id.btn_confirm).setOnClickListener(new BusinessLabelConfirmClickListener(this));
	}

	public TradeAdapter tradeAdapter;
	public class TradeAdapter extends BaseRecyclerAdapter<BusinessTradeDO> {


		public TradeAdapter(Context context) {
			super(context);
		}

		@Override
		public int getLayoutId() {
			return R.layout.item_label_trade;
		}

		@Override
		public void onBindItem(ViewHolder holder, int position) {
			final BusinessTradeDO item = dataList.get(position);
			TextView tv_label = holder.getView(R.id.tv_label);
			tv_label.setText(item.trade);
			tv_label.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Single selection: every flag is cleared, then only the clicked item is set.
					// notifyDataSetChanged rebinds all rows, so the old highlight goes away and
					// the new one appears.
					for (BusinessTradeDO city: dataList) {
						city.isSelect = false;
					}
					item.isSelect = true;
					selection.trade = item.trade;
					notifyDataSetChanged();
				}
			});

			// The background is set on every bind because row views are reused. Without the else
			// branch, a reused row could keep another item's highlight.
			if (item.isSelect) {
				tv_label.setBackgroundResource(R.drawable.bg_label_select);
			} else {
				tv_label.setBackgroundResource(R.drawable.bg_label_normal);
			}
		}
	}


	public ProvinceAdapter provinceAdapter;
	public class ProvinceAdapter extends BaseRecyclerAdapter<BusinessCityDO> {

		public ProvinceAdapter(Context context) {
			super(context);
		}

		@Override
		public int getLayoutId() {
			return R.layout.item_label_city;
		}

		@Override
		public void onBindItem(ViewHolder holder, int position) {
			final BusinessCityDO item = dataList.get(position);
			TextView tv_label = holder.getView(R.id.tv_label);
			tv_label.setText(item.province);
			tv_label.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Clicking the same province again still clears city and county and sends the
					// cities request again.
					for (BusinessCityDO city: dataList) {
						city.isSelect = false;
					}
					item.isSelect = true;
					selection.province = item.province;
					selection.city = "";
					selection.county = "";
					notifyDataSetChanged();

					// Asks for the province's cities with an empty city argument. The results go
					// to ProvinceCitiesCallback together with this activity.
					ApiClient.createApi(loadingDialog).searchBusinessCity(item.province, "", new ProvinceCitiesCallback(BusinessLabelActivity.this));
				}
			});

			if (item.isSelect) {
				tv_label.setBackgroundResource(R.drawable.bg_label_select);
			} else {
				tv_label.setBackgroundResource(R.drawable.bg_label_normal);
			}
		}
	}

	public CityAdapter cityAdapter;
	public class CityAdapter extends BaseRecyclerAdapter<BusinessCityDO> {


		public CityAdapter(Context context) {
			super(context);
		}

		@Override
		public int getLayoutId() {
			return R.layout.item_label_city;
		}

		@Override
		public void onBindItem(ViewHolder holder, int position) {
			final BusinessCityDO item = dataList.get(position);
			TextView tv_label = holder.getView(R.id.tv_label);
			tv_label.setText(item.city);
			tv_label.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					for (BusinessCityDO city: dataList) {
						city.isSelect = false;
					}
					item.isSelect = true;
					selection.city = item.city;
					selection.county = "";
					notifyDataSetChanged();

					// Sends the province from selection along with the chosen city, since a city
					// row alone does not identify its province here.
					ApiClient.createApi(loadingDialog).searchBusinessCity(selection.province, selection.city, new CityCountiesCallback(BusinessLabelActivity.this));
				}
			});

			if (item.isSelect) {
				tv_label.setBackgroundResource(R.drawable.bg_label_select);
			} else {
				tv_label.setBackgroundResource(R.drawable.bg_label_normal);
			}
		}
	}

	public CountyAdapter countyAdapter;
	public class CountyAdapter extends BaseRecyclerAdapter<BusinessCityDO> {


		public CountyAdapter(Context context) {
			super(context);
		}

		@Override
		public int getLayoutId() {
			return R.layout.item_label_city;
		}

		@Override
		public void onBindItem(ViewHolder holder, int position) {
			final BusinessCityDO item = dataList.get(position);
			TextView tv_label = holder.getView(R.id.tv_label);
			tv_label.setText(item.county);
			tv_label.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					for (BusinessCityDO city: dataList) {
						city.isSelect = false;
					}
					item.isSelect = true;
					// The county is the last level, so choosing one sends no further request.
					selection.county = item.county;
					notifyDataSetChanged();
				}
			});

			if (item.isSelect) {
				tv_label.setBackgroundResource(R.drawable.bg_label_select);
			} else {
				tv_label.setBackgroundResource(R.drawable.bg_label_normal);
			}
		}
	}

	public interface LabelRef {
		void onSelectLabel(BusinessDO label);
	}

	public static BusinessLabelActivity.LabelRef labelRef;

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Clears the static labelRef field when the activity is destroyed.
		labelRef = null;
	}
}
