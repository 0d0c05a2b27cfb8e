/*
 * Hosts a search for places of interest around a chosen point or inside a chosen city, showing the
 * results both as a paged checklist and as markers on an AMap map. The user picks the search area
 * through a dialog that opens a location picker or a city picker, and each picker reports back
 * through a static callback field that sets the selection fields and searchMode. search() reads
 * those fields plus the keyword and radius, then sends the page request through the map API built
 * by ActivityUtil.getMapApi. PoiAdapter renders each result with its distance and phone, and keeps
 * per-item selection flags. Export then works on the adapter's list on a background executor.
 */
package app.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.privevia.assemble.widget.RefreshNewRecyclerView;
import com.jallavio.huoyancha.R;
import com.jallavio.huoyancha.api.GaodeDO;
import com.jallavio.huoyancha.api.MapInfoPageDO;
import com.jallavio.huoyancha.api.ProvinceGaodeDO;
import com.jallavio.huoyancha.ui.MapNearbySelectActivity;
import com.jallavio.huoyancha.ui.MapSearchDetailActivity;
import com.jallavio.huoyancha.ui.SelectGaodeCityActivity;

import app.common.helper.AppUtil;
import app.helper.ApiClient;
import app.common.AppUtils;
import lib.assemble.base.adapter.ViewHolder;
import app.core.common.util.AppExecutors;
import lib.base.kit.config.AppConfig;
import app.common.loading.LoadingDialog;
import app.base.common.dialog.message.MessageDialog;
import app.dialog.DistancePickerDialog;
import app.dialog.ExportMenuDialog;
import app.dialog.VipDialog;
import app.LoginManager;

import java.util.List;

public class NearbySearchFragment extends Fragment implements View.OnClickListener {

    /* 绑定视图 */
    public View rootView;

    public MapView mapView;
    public AMap aMap;
    public CheckBox selectAllBox;

    /**
     * Kept in kilometres for display; search() multiplies by 1000, so the default 3 is sent as the
     * circle string "3000".
     */
    public int searchRadius = 3; //默认半径3公里
    public TextView distanceText,locationText,totalSizeText,loadMoreText;
    public EditText keywordEdit;
    public RefreshNewRecyclerView recyclerView;
    public Button searchButton;
    public LoadingDialog progressDialog;
    public ImageView menuView;

    /**
     * search() branches on this value; the city picker callback switches it to 2 once both a
     * province and a city are known.
     */
    public int searchMode = 0;//0 无搜索模式， 1 周围搜索， 2 城市内搜索
    public MapNearbySelectActivity.PoiItemData selectedLocation;
    public ProvinceGaodeDO selectedProvince;
    public ProvinceGaodeDO.City selectedCity;
    public ProvinceGaodeDO.County selectedCounty;
    public View toggleView;
    public PoiAdapter poiAdapter;

    /**
     * The search button resets this to 0 before a fresh search; mode 1 sends it as a string and
     * mode 2 as an int.
     */
    public int pageNum = 0;




    /**
     * Binds one MapInfoDO per row and stores the selection state in each item's isSelect flag, not
     * in the views, so recycled rows show the right check state.
     */
    public class PoiAdapter extends RefreshNewRecyclerView.RecyclerAdapter<MapInfoPageDO.MapInfoDO> {

        public PoiAdapter(Context context) {
            super(context);
        }

        @Override
        public int getLayoutId() {
            return R.layout.cell_tuo_poi_item;
        }

        @Override
        public void bindView(ViewHolder holder, final int position) {
            View poiItem = holder.getView(R.id.ll_item_click_detail);
            CheckBox itemCheckBox = holder.getView(R.id.im_checkbox);

            TextView itemName = holder.getView(R.id.tv_name);
            TextView itemPhone = holder.getView(R.id.tv_phone);
            TextView itemAddress = holder.getView(R.id.tv_address);
            TextView wechatId = holder.getView(R.id.tv_wechat);

            // 获取当前item的数据
            final MapInfoPageDO.MapInfoDO info = dataList.get(position);

            // Only nearby searches have a reference point, so only they prefix the address with a
            // distance.
            if (searchMode == 1){
                try {
                    // The item location is parsed as "longitude,latitude": for "116.4,39.9", index
                    // 1 gives latitude 39.9 and index 0 gives longitude 116.4. A missing or
                    // malformed location, or a null selectedLocation, throws and falls to the
                    // catch, which shows the plain address.
                    float dis = AMapUtils.calculateLineDistance(
                            new LatLng(selectedLocation.latLonPoint.getLatitude(),selectedLocation.latLonPoint.getLongitude())
                            ,new LatLng(Double.valueOf(info.location.split(",")[1]),Double.valueOf(info.location.split(",")[0])));
                    // Metres are truncated to an int, so 850.7 shows as "850米|address"; above 1000
                    // the next line replaces this with kilometres from AppUtils.divide2(dis,
                    // 1000.0).
                    itemAddress.setText((int) dis+"米|"+info.address);
                    if (dis>1000){
                        itemAddress.setText(AppUtils.divide2(dis,1000.0)+"公里|"+info.address);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    itemAddress.setText(info.address);
                }
            } else {
                itemAddress.setText(info.address);
            }

            // A recycled holder still carries the previous row's listener; clearing it first stops
            // setChecked from writing this row's state into another item's isSelect.
            itemCheckBox.setOnCheckedChangeListener(null);
            itemCheckBox.setChecked(info.isSelect);
            itemCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    info.isSelect = isChecked;
                    // Rebinds every visible row and then recounts, so the select-all label stays
                    // in step with the flags.
                    notifyDataSetChanged();
                    updateSelectCount();
                }
            });
            itemName.setText(info.name);

            poiItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opening the detail screen is limited to VIP users; others get the
                    // login-required dialog instead.
                    if (!LoginManager.isVip()) {
                        new VipDialog(NearbySearchFragment.this.getContext()).show();
                        return;
                    }

                    // Copies the list model field by field into the GaodeDO that
                    // MapSearchDetailActivity.start2 takes.
                    GaodeDO poiItem = new GaodeDO();
                    poiItem.name = info.name;
                    poiItem.type = info.type;
                    poiItem.address = info.address;
                    poiItem.location = info.location;
                    poiItem.tel = info.tel;
                    poiItem.adname = info.adname;
                    poiItem.cityname = info.cityname;
                    poiItem.pname = info.pname;
                    poiItem.urls = info.urls;

                    MapSearchDetailActivity.start2(NearbySearchFragment.this.getContext(),poiItem);
                }
            });
            itemPhone.setText(info.tel);
            // Rows without a phone hide the phone view entirely rather than show an empty line.
            if (TextUtils.isEmpty(info.tel)) {
                itemPhone.setVisibility(View.GONE);
            } else {
                itemPhone.setVisibility(View.VISIBLE);
            }

            try {
                String employeePhone = info.tel;
                String phone = null;
                if (!TextUtils.isEmpty(employeePhone)) {
                    // Scans every ";"-separated number and keeps the last one starting with "1",
                    // so "a;1A;1B" yields "1B"; if none match, phone stays null and the WeChat
                    // view is hidden.
                    String[] tels = employeePhone.split(";");
                    for (String tel : tels) {
                        if (tel.startsWith("1")) {
                            phone = tel;
                        }
                    }
                }
                // Copied into a local that is never reassigned, so the click listener below can
                // capture it.
                String wechatNumber = phone;
                if (!TextUtils.isEmpty(wechatNumber)) {
                    wechatId.setVisibility(View.VISIBLE);
                }else{
                    wechatId.setVisibility(View.GONE);
                }
                wechatId.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!LoginManager.isVip()) {
                            new VipDialog(NearbySearchFragment.this.getContext()).show();
                            return;
                        }

                        // Copies the chosen number to the clipboard before opening WeChat, so the
                        // user can paste it there.
                        AppUtils.copyToClipboard(AppConfig.context, wechatNumber);
                        AppUtils.showToast("微信号已经复制");
                        AppUtils.openWeChat(NearbySearchFragment.this.getContext());
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Counts the flagged items on every call, so it is linear in the list size; with 3 flagged
         * the label reads "全选(3)", and with none it drops the count.
         */
        public void updateSelectCount(){
            int selec = 0;
            for (MapInfoPageDO.MapInfoDO filterTagDO : dataList) {
                if (filterTagDO.isSelect){
                    selec++;
                }
            }
            if (selec>0){
                selectAllBox.setText("全选("+selec+")");
            }else {
                selectAllBox.setText("全选");
            }
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is cached in the field and reused when the fragment's view is created
        // again, so the layout is inflated only once per fragment instance.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_map_nearby, container, false);
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Forwards the lifecycle to the map; mapView is assigned in onViewCreated, which runs
        // before onResume.
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onDestroy() {
        if (mapView != null) {
            mapView.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rootView.findViewById(R.id.iv_back).setOnClickListener(new BackClickListener(this));

        progressDialog = new LoadingDialog(getContext());

        /* 地址 */
        locationText = (TextView)rootView.findViewById(R.id.tv_select_location);
        locationText.setOnClickListener(this);

        /* 距离 */
        distanceText = (TextView)rootView.findViewById(R.id.tv_select_distance);
        distanceText.setOnClickListener(this);
        // Shows the initial radius, for example "附近：3公里", using the same format as the distance
        // picker callback.
        distanceText.setText(ApiClient.createText("附近：").append(searchRadius).append("公里").toString());

        /* 关键字 */
        keywordEdit = (EditText)rootView.findViewById(R.id.et_keyword);

        rootView.findViewById(R.id.btn_export).setOnClickListener(this);

        selectAllBox = rootView.findViewById(R.id.checkbox_select_all);
        selectAllBox.setOnCheckedChangeListener(new SelectAllListener(this));

        totalSizeText = rootView.findViewById(R.id.tv_total_size);
        loadMoreText = rootView.findViewById(R.id.tv_load_more);
        loadMoreText.setOnClickListener(this);
        searchButton = rootView.findViewById(R.id.btn_search);
        searchButton.setOnClickListener(this);
        menuView = rootView.findViewById(R.id.iv_menu);
        menuView.setOnClickListener(this);

        mapView  = rootView.findViewById(R.id.mapView);
        // The map is taken from the view here, so addMarkers and the location source depend on
        // onViewCreated having run first.
        aMap = mapView.getMap();
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.interval(2000L);
        // LOCATION_TYPE_LOCATE with a 2000 ms interval sets how the blue location dot follows
        // position updates from the MapLocationSource set below.
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE);
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.getUiSettings().setMyLocationButtonEnabled(false);//设置默认定位按钮是否显示，非必需设置。
        aMap.getUiSettings().setZoomControlsEnabled(true);
        aMap.setMyLocationEnabled(true);// 设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位，默认是false。
        aMap.setLocationSource(new EmptyLocationSource(this));

        recyclerView  = rootView.findViewById(R.id.refreshRecyclerview);
        poiAdapter = new PoiAdapter(getContext());
        // The adapter is kept in poiAdapter so export can read its dataList directly.
        recyclerView.setAdapter(poiAdapter, new LinearLayoutManager(getContext()));
        PagingListener listener1 = new PagingListener(this);
        recyclerView.setOnRefreshListener(listener1);
        toggleView = rootView.findViewById(R.id.iv_toggle);
        toggleView.setOnClickListener(new ToggleVisibilityListener(this));
        // Passes the saved state on to the map view after its map has been configured above.
        mapView.onCreate(savedInstanceState);

    }



    /**
     * Validates the inputs for the current mode and returns with a toast on the first one that is
     * missing, so no request is sent without a place and a keyword. isLoadMore is handed to the
     * callback with the dialog, which handles the response; this method only builds the request.
     */
    public final void search(final boolean isLoadMore) {
        if (searchMode == 1){
            final LoadingDialog dialog = new LoadingDialog(getContext());
            if (selectedLocation == null || selectedLocation.latLonPoint == null){
                AppUtils.showLongToast("请选择位置");
                return;
            }
            String keyword = keywordEdit.getText().toString();
            if (TextUtils.isEmpty(keyword)) {
                AppUtils.showLongToast("请输入关键词");
                return;
            }
            // The point and radius give a circle search, and adCode is also sent with the request.
            String location = selectedLocation.latLonPoint.toString();
            String circle = String.valueOf(searchRadius*1000);
            String address = selectedLocation.adCode;


            ApiClient.getMapApi(dialog).seachMapOfSurround(location,circle,keyword,"",address,String.valueOf(pageNum),new PageLoadCallback(this, dialog,isLoadMore));
        } else if (searchMode == 2){
            final LoadingDialog dialog = new LoadingDialog(getContext());
            if (selectedProvince == null || selectedCity == null){
                AppUtils.showLongToast("请选择城市");
                return;
            }
            String keyword = keywordEdit.getText().toString();
            if (TextUtils.isEmpty(keyword)) {
                AppUtils.showLongToast("请输入关键词");
                return;
            }
            // A county, when picked, narrows the search: its adcode replaces the city code, and
            // without one the whole city is searched.
            String adName = selectedCity.cityCode;
            if (selectedCounty!=null){
                adName = selectedCounty.adcode;
            }
            ApiClient.getMapApi(dialog).seachMapOfCity(keyword,"",adName,pageNum,new PageReloadCallback(this, dialog,isLoadMore));
        }else {
            // Reached while searchMode is still 0, before the user has chosen a location or a
            // city.
            AppUtils.showLongToast("请选择地点");
        }
    }




    @Override
    public void onClick(View v) {
        // Explains the two area modes in a dialog, then opens the matching picker from its
        // positive or negative button.
        if (v.getId() == R.id.tv_select_location) {
            MessageDialog dialog = new MessageDialog(getContext());
            dialog.title = "选择提醒";
            dialog.message = "选择位置：是基于某一地点进行周围N公里的附近搜索。\n\n选择城市：是在整个城市内进行搜索（附近参数将会失效）";
            dialog.positiveText = "选择位置";
            dialog.positiveListener =new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    MapNearbySelectActivity.SelectCallback cb = new MapNearbySelectActivity.SelectCallback() {
                        @Override
                        public void onSelected(MapNearbySelectActivity.PoiItemData item) {
                            selectedLocation = item;
                            locationText.setText(item.title);
                            searchMode = 1;
                        }
                    };
                    MapNearbySelectActivity.SelectCallback cb2 = MapNearbySelectActivity.selectCallback;
                    // The static callback field is set right after the launch call; the picker
                    // activity is only created later on the main thread, so it sees the new
                    // callback.
                    ApiClient.startActivity(getContext(), MapNearbySelectActivity.class);
                    MapNearbySelectActivity.selectCallback=cb;
                }
            };
            dialog.negativeText = "选择城市";
            dialog.negativeListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    SelectGaodeCityActivity.CityCallback cb = new SelectGaodeCityActivity.CityCallback() {
                        @Override
                        public void onCitySelected(ProvinceGaodeDO pgdo, ProvinceGaodeDO.City item, ProvinceGaodeDO.County county) {
                            selectedProvince = pgdo;
                            selectedCity = item;
                            selectedCounty = county;
                            StringBuilder builder = new StringBuilder();
                            if (pgdo != null){
                                builder.append(pgdo.name);
                            }
                            if (item != null){
                                builder.append(" > ").append(item.name);
                            }
                            if (county != null){
                                builder.append(" > ").append(county.name);
                            }
                            // The mode switches to a city search only when both a province and a
                            // city were returned. The list then replaces the map, which goes
                            // INVISIBLE and so keeps its layout space.
                            if (selectedProvince != null && selectedCity != null){
                                // The label joins the parts with " > ", for example "Province >
                                // City > County", and leaves out any part that is null.
                                locationText.setText(builder);
                                searchMode = 2;
                                recyclerView.setVisibility(View.VISIBLE);
                                mapView.setVisibility(View.INVISIBLE);
                            }
                        }
                    };
                    SelectGaodeCityActivity.CityCallback cb2 = SelectGaodeCityActivity.cityCallback;
                    ApiClient.startActivity(getContext(), SelectGaodeCityActivity.class);
                    SelectGaodeCityActivity.cityCallback=cb;
                }
            };
            dialog.show();
        } else if (v.getId() == R.id.tv_select_distance){
            DistancePickerDialog dialog = new DistancePickerDialog(getContext());
            dialog.listener=new DistancePickerDialog.DistanceChangeListener() {
                @Override
                public void onDistanceChanged(int p) {
                    // Only stores the new radius and relabels; the next search uses it, and no
                    // search runs here.
                    searchRadius = p;
                    distanceText.setText("附近："+p+"公里");
                }
            };
            dialog.show();
        } else if (v.getId() == R.id.tv_load_more){
            if (recyclerView!=null){
                // Delegates to the list's own load-more, which reaches search through the
                // PagingListener set in onViewCreated.
                recyclerView.loadMore();
            }
        } else if (v.getId() == R.id.iv_menu||v.getId() == R.id.btn_export){
            ExportMenuDialog dialog = new ExportMenuDialog(getContext());
            dialog.listener = new ExportMenuDialog.ExportListener() {
                @Override
                public void onExport() {
                    // The checks run in order: not logged in opens login, logged in but not VIP
                    // shows the login-required dialog, and an empty result list shows a toast, so
                    // the export task only starts with data.
                    if (!LoginManager.isLoggedIn()) {
                        AppUtil.login(getContext(), null);
                        return;
                    }
                    if (!LoginManager.isVip()) {
                        new VipDialog(getContext()).show();
                        return;
                    }

                    // Exports every loaded row, not just the checked ones; the list is passed to
                    // the task as is.
                    List<MapInfoPageDO.MapInfoDO> modelList = poiAdapter.dataList;

                    if (modelList.size() ==0) {
                        AppUtils.showToast("暂无数据需要导出");
                        return;
                    }

                    progressDialog.show();
                    ExcelExportTask task = new ExcelExportTask(NearbySearchFragment.this,modelList);
                    // The export runs on the IO executor so the file work stays off the UI thread;
                    // the progress dialog is shown just before.
                    AppExecutors.ioExecutor.execute(task);
                }
            };
            dialog.show();
        } else if (v.getId() == R.id.btn_search){
            pageNum = 0;
            search(false);
        }
    }

    /**
     * Replaces every marker on the map with one per item in the list. Items with no location get
     * no marker.
     */
    public static void addMarkers(NearbySearchFragment fragment, List<MapInfoPageDO.MapInfoDO> list) {
        // clear() removes all overlays first, so calling this again for a new page shows only the
        // given list.
        fragment.aMap.clear();
        for (MapInfoPageDO.MapInfoDO item:list){
            // A fresh marker view is inflated per item, because fromView turns it into the
            // marker's bitmap icon.
            View layout = View.inflate(fragment.getActivity(), R.layout.view_map_marker, null);
            TextView textView = layout.findViewById(R.id.tv_name);
            textView.setText(item.name);
            if (!TextUtils.isEmpty(item.location)){
                String[] latlon = item.location.split(",");
                double lat = Double.valueOf(latlon[1]);
                double lon = Double.valueOf(latlon[0]);
                LatLng latLng = new LatLng(lat, lon,true);
                MarkerOptions markerOptions = new MarkerOptions().position(latLng).draggable(false).icon(
                        BitmapDescriptorFactory.fromView(layout));
                // Anchoring at x 0.5 and y 0.83 places the view's horizontal centre, 83% of the
                // way down, on the coordinate.
                markerOptions.anchor(0.5f,0.83f);
                markerOptions.alpha(0.8f);
                Marker marker = fragment.aMap.addMarker(markerOptions);
                // Attaches the item to its marker so code that gets the marker back can reach the
                // place data.
                marker.setObject(item);
            }
        }
    }

}
