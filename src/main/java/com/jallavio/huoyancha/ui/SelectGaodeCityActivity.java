/*
 * Lets the user pick a province, then a city, then a county from three side-by-side lists.
 * onCreate sets up the lists, the back, reset and confirm buttons, and then fetches the region
 * tree through ApiClient with a GaodeCitiesCallback. Tapping a province loads its cities into the
 * second list and clears the county list. Tapping a city loads its counties into the third list.
 * The selection is kept in two places: the activity's selected fields, and the isSelect flags on
 * the data objects themselves, which onBind reads to colour rows and to reload the next list.
 */
package com.jallavio.huoyancha.ui;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.helper.ApiClient;
import lib.assemble.base.adapter.BaseRecyclerAdapter;
import lib.assemble.base.adapter.ViewHolder;
import lib.core.base.util.ToastUtil;
import app.common.loading.LoadingDialog;
import app.listener.GaodeCitiesCallback;
import app.listener.SelectGaodeCityBackListener;
import app.listener.SelectGaodeCityConfirmListener;
import app.listener.SelectGaodeCityResetListener;

import com.jallavio.huoyancha.R;
import com.jallavio.huoyancha.api.ProvinceGaodeDO;

public class SelectGaodeCityActivity extends AppCompatActivity {

    public RecyclerView provinceList;
    public ProvinceAdapter provinceAdapter;

    public RecyclerView cityList;
    public CityAdapter cityAdapter;

    public RecyclerView countyList;
    public CountyAdapter countyAdapter;

    /**
     * Picking a level sets every deeper level back to null. For example, tapping a new province
     * clears both selectedCity and selectedCounty, and tapping a new city clears only
     * selectedCounty.
     */
    public ProvinceGaodeDO selectedProvince;
    public ProvinceGaodeDO.City selectedCity;
    public ProvinceGaodeDO.County selectedCounty;

    public TextView selectedText;
    public LoadingDialog loadingDialog;
    public View resetButton;
    public View confirmButton;

    /**
     * Static, so it is shared by every instance and outlives any single activity. The confirm
     * button hands the picked province, city and county to it.
     */
    public static CityCallback cityCallback;

    /**
     * The implementation is set on the static cityCallback field; the picked province, city and
     * county come from the selected fields above.
     */
    public interface CityCallback {
        void onCitySelected(ProvinceGaodeDO province, ProvinceGaodeDO.City city, ProvinceGaodeDO.County county);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_city);
        ToastUtil.setStatusBar(this);

        findViewById(R.id.iv_back).setOnClickListener(new SelectGaodeCityBackListener(this));
        selectedText = (TextView) findViewById(R.id.tv_select_city);
        loadingDialog = new LoadingDialog(this);

        provinceList = (RecyclerView) findViewById(R.id.recyclerview_province);
        provinceAdapter = new ProvinceAdapter(this);
        provinceList.setLayoutManager(new LinearLayoutManager(this));
        provinceList.setAdapter(provinceAdapter);

        cityList = (RecyclerView) findViewById(R.id.recyclerview_city);
        cityList.setLayoutManager(new LinearLayoutManager(this));
        cityAdapter = new CityAdapter(this);
        cityList.setAdapter(cityAdapter);

        countyList = (RecyclerView) findViewById(R.id.recyclerview_county);
        countyList.setLayoutManager(new LinearLayoutManager(this));
        countyAdapter = new CountyAdapter(this);
        countyList.setAdapter(countyAdapter);

        resetButton = findViewById(R.id.btn_reset);
        resetButton.setOnClickListener(new SelectGaodeCityResetListener(this));
        confirmButton = findViewById(R.id.btn_confirm);
        confirmButton.setOnClickListener(new SelectGaodeCityConfirmListener(this));


        // Requested last, after all three adapters are attached to their lists.
        ApiClient.with(loadingDialog).fetchGaoDeCity(new GaodeCitiesCallback(this));
    }

    /**
     * Joins the names of whatever is selected. With province "A" and city "B" but no county, the
     * text is "A > B > ", with a trailing separator. With nothing selected, the text is empty.
     */
    public void updateSelectedText() {
        StringBuilder sb = new StringBuilder();
        if (selectedProvince != null) {
            sb.append(selectedProvince.name);
            sb.append(" > ");
        }
        if (selectedCity != null) {
            sb.append(selectedCity.name);
            sb.append(" > ");
        }
        if (selectedCounty != null) {
            sb.append(selectedCounty.name);
        }
        selectedText.setText(sb.toString());
    }

    public class ProvinceAdapter extends BaseRecyclerAdapter<ProvinceGaodeDO> {

        public ProvinceAdapter(Context context) {
            super(context);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_city;
        }

        @Override
        public void onBind(ViewHolder holder, final int position) {
            View root = holder.getView(R.id.root_view);
            TextView view = (TextView) holder.getView(R.id.tv_name);
            // The row's item is captured as final so its click listener acts on the province this
            // row shows now.
            final ProvinceGaodeDO province = dataList.get(position);
            view.setText(province.name);
            root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clears the flags on this province's cities so no city stays highlighted from
                    // an earlier visit, because the flags live on the shared data objects. The
                    // loop is skipped when the province has no city list.
                    if (province.list != null) {
                        for (ProvinceGaodeDO.City each : province.list) {
                            each.isSelect = false;
                        }
                    }
                    cityAdapter.setData(province.list);
                    // No city is chosen yet, so the county list is emptied rather than left
                    // showing another city's counties.
                    countyAdapter.clear();
                    ProvinceAdapter.this.getActivity().selectedProvince = province;
                    ProvinceAdapter.this.getActivity().selectedCity = null;
                    ProvinceAdapter.this.getActivity().selectedCounty = null;
                    // Keeps a single selected province by clearing every flag and then setting
                    // this one. notifyDataSetChanged rebinds all rows so their colours follow the
                    // flags.
                    for (ProvinceGaodeDO each : dataList) {
                        each.isSelect = false;
                    }
                    province.isSelect = true;
                    ProvinceAdapter.this.notifyDataSetChanged();

                    updateSelectedText();
                }
            });
            // The selected row also reloads the city list whenever it is bound, not only when it
            // is tapped. So rebinding this row, for example after notifyDataSetChanged or when it
            // scrolls back into view, calls cityAdapter.setData again.
            if (province.isSelect) {
                root.setBackgroundColor(Color.parseColor("#FFFFFF"));
                view.setTextColor(Color.parseColor("#2E6DF1"));
                cityAdapter.setData(province.list);
            } else {
                root.setBackgroundColor(Color.parseColor("#f9f9f9"));
                view.setTextColor(Color.parseColor("#aa000000"));
            }
        }

        /**
         * Returns the enclosing activity, so the click handler can write its selected fields.
         */
        final SelectGaodeCityActivity getActivity() {
            return SelectGaodeCityActivity.this;
        }
    }

    public class CityAdapter extends BaseRecyclerAdapter<ProvinceGaodeDO.City> {

        public CityAdapter(Context context) {
            super(context);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_city;
        }

        @Override
        public void onBind(ViewHolder holder, final int position) {
            View root = holder.getView(R.id.root_view);
            TextView view = (TextView) holder.getView(R.id.tv_name);
            final ProvinceGaodeDO.City city = dataList.get(position);
            view.setText(city.name);
            root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Resets this city's county flags for the same reason as in the province
                    // handler; a null county list skips the loop.
                    if (city.list != null) {
                        for (ProvinceGaodeDO.County each : city.list) {
                            each.isSelect = false;
                        }
                    }
                    countyAdapter.setData(city.list);
                    CityAdapter.this.getActivity().selectedCity = city;
                    CityAdapter.this.getActivity().selectedCounty = null;
                    // Keeps a single selected city in this list by clearing all flags, then
                    // setting this one.
                    for (ProvinceGaodeDO.City each : dataList) {
                        each.isSelect = false;
                    }
                    city.isSelect = true;
                    CityAdapter.this.notifyDataSetChanged();

                    updateSelectedText();
                }
            });
            // As with provinces, binding the selected city row also pushes that city's counties
            // into the county list.
            if (city.isSelect) {
                root.setBackgroundColor(Color.parseColor("#FFFFFF"));
                view.setTextColor(Color.parseColor("#2E6DF1"));

                countyAdapter.setData(city.list);
            } else {
                root.setBackgroundColor(Color.parseColor("#f6f6f6"));
                view.setTextColor(Color.parseColor("#aa000000"));
            }
        }

        final SelectGaodeCityActivity getActivity() {
            return SelectGaodeCityActivity.this;
        }
    }

    public class CountyAdapter extends BaseRecyclerAdapter<ProvinceGaodeDO.County> {

        public CountyAdapter(Context context) {
            super(context);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_city;
        }

        @Override
        public void onBind(ViewHolder holder, final int position) {
            View root = holder.getView(R.id.root_view);
            TextView view = (TextView) holder.getView(R.id.tv_name);
            final ProvinceGaodeDO.County county = dataList.get(position);
            view.setText(county.name);
            root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Counties are the last level, so a tap only updates the county selection and
                    // its highlight. It leaves the other two lists as they are.
                    CountyAdapter.this.getActivity().selectedCounty = county;
                    for (ProvinceGaodeDO.County each : dataList) {
                        each.isSelect = false;
                    }
                    county.isSelect = true;
                    CountyAdapter.this.notifyDataSetChanged();
                    updateSelectedText();
                }
            });
            if (county.isSelect) {
                root.setBackgroundColor(Color.parseColor("#FFFFFF"));
                view.setTextColor(Color.parseColor("#2E6DF1"));
            } else {
                root.setBackgroundColor(Color.parseColor("#f9f9f9"));
                view.setTextColor(Color.parseColor("#aa000000"));
            }
        }

        final SelectGaodeCityActivity getActivity() {
            return SelectGaodeCityActivity.this;
        }
    }
}
