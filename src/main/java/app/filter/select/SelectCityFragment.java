/*
 * Three-column province, city and county picker for the company search filter drawer. Tapping a
 * province fills the city column from its listCity and empties the county column, and tapping a
 * city fills the county column from its listCounty. Each tap records the choice in a selected*
 * field and in the isSelect flag of the data object, which bindView reads to highlight the row.
 * Confirm turns the three fields into the activity's location label and its filterParamJson.city
 * entry, while reset clears the flags, the lower columns and the fields.
 */
package app.filter.select;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import lib.assemble.base.adapter.BaseRecyclerAdapter;
import lib.assemble.base.adapter.ViewHolder;
import lib.common.base.util.Logger;
import lib.core.base.util.ToastUtil;
import app.listener.CompanySearchCityListener;

import com.jallavio.huoyancha.R;
import com.jallavio.huoyancha.api.CityDO;
import com.jallavio.huoyancha.api.CountyDO;
import com.jallavio.huoyancha.api.FilterParamJsonDO;
import com.jallavio.huoyancha.api.ProvinceDO;
import com.jallavio.huoyancha.ui.CompanySearchActivity;

import java.util.List;

public class SelectCityFragment extends Fragment {
    public View rootView;

    public RecyclerView provinceRecycler;
    public ProvinceAdapter provinceAdapter;

    public RecyclerView cityRecycler;
    public CityAdapter cityAdapter;

    public RecyclerView countyRecycler;
    public CountyAdapter countyAdapter;

    public View resetButton;
    public View confirmButton;

    /**
     * Tree handed to the province adapter in onViewCreated; provinces hold their cities in
     * listCity, and cities hold their counties in listCounty.
     */
    public List<ProvinceDO> provinces;

    /**
     * Current choice at each level: a tap at one level nulls the levels below it, and reset nulls
     * all three.
     */
    public ProvinceDO selectedProvince = null;
    public CityDO selectedCity = null;
    public CountyDO selectedCounty = null;
    /**
     * Set by the host; confirm does nothing while it is null and otherwise casts it to
     * CompanySearchCityListener to reach the activity.
     */
    public CitySelectListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater,
        ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_select_city, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view,
        Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        provinceRecycler = (RecyclerView) rootView.findViewById(R.id.recyclerview_province);
        provinceAdapter = new ProvinceAdapter(getContext());
        provinceRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        provinceRecycler.setAdapter(provinceAdapter);
        // The list is read only here, so provinces has to be assigned before the view is created;
        // assigning the field later does not reach the adapter.
        provinceAdapter.setData(provinces);


        cityRecycler = (RecyclerView) rootView.findViewById(R.id.recyclerview_city);
        cityRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        cityAdapter = new CityAdapter(getContext());
        // The city and county columns start empty and are filled only by province and city taps or
        // by binding a flagged row.
        cityRecycler.setAdapter(cityAdapter);


        countyRecycler = (RecyclerView) rootView.findViewById(R.id.recyclerview_county);
        countyRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        countyAdapter = new CountyAdapter(getContext());
        countyRecycler.setAdapter(countyAdapter);


        resetButton = rootView.findViewById(R.id.btn_reset);
        resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flags are cleared before the redraw because ProvinceAdapter.bindView refills the
                // city column for any province still flagged, which would undo the clear below.
                if (selectedProvince != null) {
                    selectedProvince.isSelect = false;
                }
                if (provinceAdapter != null) {
                    provinceAdapter.notifyDataSetChanged();
                }
                // County and city objects stay in the province tree, so their flags are cleared
                // too; otherwise revisiting that province would highlight them again and
                // CityAdapter.bindView would refill the county column.
                if (selectedCounty != null) {
                    selectedCounty.isSelect = false;
                }
                if (countyAdapter != null) {
                    countyAdapter.clear();
                }
                if (selectedCity != null) {
                    selectedCity.isSelect = false;
                }
                if (cityAdapter != null) {
                    cityAdapter.clear();
                }
                selectedProvince = null;
                selectedCity = null;
                selectedCounty = null;
            }
        });
        confirmButton = rootView.findViewById(R.id.btn_confirm);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    ProvinceDO province = selectedProvince;
                    CityDO city = selectedCity;
                    CountyDO county = selectedCounty;
                    CompanySearchCityListener cityListener = (CompanySearchCityListener) listener;
                    // With nothing chosen, both the label and the city filter are cleared.
                    // The drawer stays open in this branch.
                    if (province == null && city == null && county == null) {
                        cityListener.activity.selectCityView.setText("");
                        cityListener.activity.filterParamJson.city = null;
                    } else {
                        // Display text such as "province > city > county"
                        StringBuilder builder = new StringBuilder();
                        if (province != null) {
                            builder.append(province.province);
                        }
                        if (city != null) {
                            builder.append(" > ");
                            builder.append(city.city);
                        }
                        if (county != null) {
                            builder.append(" > ");
                            builder.append(county.county);
                        }
                        Logger.debug("setOnSelectResultListener:" + builder);
                        cityListener.activity.selectCityView.setText(builder);
                        // Closes the filter drawer.
                        CompanySearchActivity activity = cityListener.activity;
                        activity.drawerLayout.closeDrawers();
                        // A new City object replaces any earlier one, so levels not written below
                        // keep nothing from a previous confirm.
                        cityListener.activity.filterParamJson.city = new FilterParamJsonDO.City();
                        FilterParamJsonDO.City cityParam = cityListener.activity.filterParamJson.city;
                        // Province fields are copied as they are, while city_code and county_code
                        // go through String.valueOf to become text.
                        cityParam.province_code = province.province_code;
                        cityParam.province = province.province;
                        if (city != null) {
                            cityParam.city = city.city;
                            cityParam.city_code = String.valueOf(city.city_code);
                        }
                        if (county != null) {
                            // This is the same object as cityParam, read back from the activity
                            // only to write the county fields.
                            FilterParamJsonDO.City countyParam = cityListener.activity.filterParamJson.city;
                            countyParam.county = county.county;
                            countyParam.county_code = String.valueOf(county.county_code);
                        }
                    }
                }
            }
        });
    }

    /**
     * Left column; each row tap rebuilds the lower columns and moves the single highlight to that
     * province.
     */
    public class ProvinceAdapter
        extends BaseRecyclerAdapter<ProvinceDO> {
        public ProvinceAdapter(Context context) {
            super(context);
        }

        @Override
        public void bindView(final ViewHolder h,
             int position) {
            View rootView = h.getView(R.id.root_view);
            TextView tvName = (TextView) h.getView(R.id.tv_name);
            final ProvinceDO province = dataList.get(position);
            tvName.setText(province.province);
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The lower columns are reset first, so the county column never keeps counties
                    // of a city from the previously chosen province.
                    cityAdapter.setData(province.listCity);
                    countyAdapter.clear();

                    // 清空各类状态
                    if (selectedCity != null) {
                        // These objects are still in the old province's lists, so leaving their
                        // flags set would make them show as chosen when that province is opened
                        // again.
                        selectedCity.isSelect = false;
                    }
                    if (selectedCounty != null) {
                        selectedCounty.isSelect = false;
                    }
                    selectedProvince = province;
                    selectedCity = null;
                    selectedCounty = null;
                    // All flags are cleared and then one is set, which keeps at most one province
                    // highlighted; the full redraw removes the old highlight.
                    for (ProvinceDO item : dataList) {
                        item.isSelect = false;
                    }
                    province.isSelect = true;
                    notifyDataSetChanged();

                }
            });
            // Binding a flagged province also refills the city column, so its cities come back
            // whenever that row is bound again, including when a province arrives already flagged.
            if (province.isSelect) {
                rootView.setBackgroundColor(Color.parseColor("#FFFFFF"));
                tvName.setTextColor(Color.parseColor("#2E6DF1"));
                cityAdapter.setData(province.listCity);
            } else {
                rootView.setBackgroundColor(Color.parseColor("#f9f9f9"));
                tvName.setTextColor(Color.parseColor("#aa000000"));
            }
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_city;
        }
    }

    /**
     * Middle column fed from the tapped province's listCity; a tap fills the county column and
     * drops any county choice, but leaves selectedProvince as it is.
     */
    public class CityAdapter
        extends BaseRecyclerAdapter<CityDO> {
        public CityAdapter(Context context) {
            super(context);
        }

        @Override
        public void bindView(final ViewHolder h,
            int position) {
            View rootView = h.getView(R.id.root_view);
            TextView tvName = (TextView) h.getView(R.id.tv_name);
            final CityDO city = dataList.get(position);
            tvName.setText(city.city);
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    countyAdapter.setData(city.listCounty);

                    // 清空各类状态
                    if (selectedCounty != null) {
                        selectedCounty.isSelect = false;
                    }
                    selectedCity = city;
                    selectedCounty = null;
                    // As in the province column, clearing every flag before setting one keeps at
                    // most one city highlighted.
                    for (CityDO item : dataList) {
                        item.isSelect = false;
                    }
                    city.isSelect = true;
                    notifyDataSetChanged();

                }
            });
            if (city.isSelect) {
                rootView.setBackgroundColor(Color.parseColor("#FFFFFF"));
                tvName.setTextColor(Color.parseColor("#2E6DF1"));
                // A flagged city refills the county column each time its row is bound, mirroring
                // the province column.
                countyAdapter.setData(city.listCounty);
            } else {
                rootView.setBackgroundColor(Color.parseColor("#f6f6f6"));
                tvName.setTextColor(Color.parseColor("#aa000000"));
            }
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_city;
        }
    }

    /**
     * Right column; a tap shows the county name in a toast, records it and moves the highlight,
     * without touching the other columns.
     */
    public class CountyAdapter
        extends BaseRecyclerAdapter<CountyDO> {
        public CountyAdapter(Context context) {
            super(context);
        }

        @Override
        public void bindView(
            final ViewHolder h,
            int position) {
            View rootView = h.getView(R.id.root_view);
            TextView tvName = (TextView) h.getView(R.id.tv_name);
            final CountyDO county = dataList.get(position);
            tvName.setText(county.county);
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    ToastUtil.show(county.county);

                    selectedCounty = county;

                    for (CountyDO item : dataList) {
                        item.isSelect = false;
                    }

                    county.isSelect = true;

                    notifyDataSetChanged();

                }
            });
            if (county.isSelect) {
                rootView.setBackgroundColor(Color.parseColor("#FFFFFF"));
                tvName.setTextColor(Color.parseColor("#2E6DF1"));
            } else {
                rootView.setBackgroundColor(Color.parseColor("#f9f9f9"));
                tvName.setTextColor(Color.parseColor("#aa000000"));
            }
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_city;
        }
    }

    /**
     * Has no methods; confirm only acts through it by casting to CompanySearchCityListener, so the
     * host's object has to be of that type.
     */
    public interface CitySelectListener {
    }
}
