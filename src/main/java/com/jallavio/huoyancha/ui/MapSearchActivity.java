/*
 * Runs a keyword search for places within a chosen area and shows the paged results in a
 * pull-to-refresh list. onCreate wires views to handler objects that receive this activity and
 * reach back into its public fields. It then asks for the fine-location permission so a location
 * callback can act on the position. search builds an area code from either the picked
 * province/city/county or selectedCityCode, calls searchMap, and merges the page into
 * MapSearchAdapter, optionally keeping only mobile numbers. onClick handles the custom-data
 * dialog, area picker, back, load-more and the export menu, which repeats search's area and
 * keyword checks before exporting.
 */
package com.jallavio.huoyancha.ui;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.common.AppUtils;
import lib.assemble.base.adapter.ViewHolder;
import app.base.common.dialog.message.MessageDialog;
import app.base.common.permission.PermissionDialog;
import app.base.common.util.StatusBarUtil;
import app.common.loading.LoadingDialog;
import lib.common.loading.LoadingDialog2;
import app.base.location.LocationHelper;
import app.base.location.LocationPermissionCallback;
import app.base.location.gps.GpsCancelListener;
import app.base.location.gps.GpsSettingsListener;
import app.common.helper.AppUtil;
import app.LoginManager;
import app.user.sync.UserTrackReporter;
import app.listener.SelectCityListener;
import app.listener.MapSearchEditorActionListener;
import app.feature.search.handler.ExportCallback;
import app.feature.search.handler.LocationResultCallback;
import app.listener.MapSearchCheckListener;
import app.feature.search.handler.RefreshListener;
import app.feature.search.handler.SearchClickListener;
import app.dialog.ExportMenuDialog;
import app.dialog.VipDialog;
import app.helper.ApiClient;

import com.privevia.assemble.widget.RefreshNewRecyclerView;
import com.jallavio.huoyancha.R;
import com.jallavio.huoyancha.api.Api;
import com.jallavio.huoyancha.api.GaodeDO;
import com.jallavio.huoyancha.api.GaodePageResultDO;
import com.jallavio.huoyancha.api.ProvinceGaodeDO;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class MapSearchActivity extends AppCompatActivity  implements View.OnClickListener {

    /**
     * A logged-out user is sent to login instead, and this screen is not opened.
     */
    public static void start(Context context){
        //登录校验
        if(!LoginManager.isLoggedIn()){
            AppUtil.startLogin(context,null);
            return;
        }
        ApiClient.startActivity(context,MapSearchActivity.class);
    }

    public RefreshNewRecyclerView recyclerView;
    public MapSearchAdapter adapter;
    public EditText searchInput;
    public View titleView;
    public TextView locationView;
    public View  menuButton;
    public View  searchButton;
    public TextView totalSizeView;
    public CheckBox phoneCheckBox;

    /**
     * Created only when the location permission is granted, so it stays null until then.
     */
    public LocationHelper locationHelper;

    public LoadingDialog loadingDialog;

    /**
     * Sent as the page argument of every searchMap call; it starts at 0.
     */
    public int pageIndex = 0;

    /**
     * The area picked on the city screen. When isAreaSelected is true, search and export read
     * these instead of selectedCityCode.
     */
    public ProvinceGaodeDO selectedProvince;
    public ProvinceGaodeDO.City selectedCity;
    public ProvinceGaodeDO.County selectedCounty;

    /**
     * Used as the area code only while isAreaSelected is false; search stops with a toast while it
     * is null or empty.
     */
    public String selectedCityCode;
    public String selectedCityName="";

    public boolean isAreaSelected = false;
    public static final int defaultIndex = 0;
    /**
     * Read by search's success callback for each new page only; rows already in the list are not
     * filtered again when it changes.
     */
    public boolean filterPhoneNumbers = false;

    public String lastKeyword;
    public String lastCityName;
    public String lastCityCode;

    /**
     * Refers to this activity so anonymous listeners can pass it where a Context or activity is
     * needed.
     */
    public MapSearchActivity self;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_search);
        StatusBarUtil.setupStatusBar(this);

        self = this;

        findViewById(R.id.iv_shujudingzhi).setOnClickListener(this);
        findViewById(R.id.tv_load_more).setOnClickListener(this);
         // Not cancelable, so it stays up until search's success or failure callback dismisses it.
         loadingDialog = new LoadingDialog(this);
        loadingDialog.setCancelable(false);
        loadingDialog.setMessage("采集中");
        phoneCheckBox = this.findViewById(R.id.checkbox_phone);
        phoneCheckBox.setOnCheckedChangeListener(new MapSearchCheckListener(this));

        findViewById(R.id.iv_back).setOnClickListener(this);
        menuButton = this.findViewById(R.id.iv_menu);
        menuButton.setOnClickListener(this::onClick);
        totalSizeView = this.findViewById(R.id.tv_total_size);

        searchInput = findViewById(R.id.et_top_search);
        searchInput.setOnEditorActionListener(new MapSearchEditorActionListener(this));
        titleView = this.findViewById(R.id.tv_title);
        locationView = this.findViewById(R.id.tv_location);
        locationView.setOnClickListener(this);

        searchButton = this.findViewById(R.id.tv_search);
        searchButton.setOnClickListener(new SearchClickListener(this));

        recyclerView = (RefreshNewRecyclerView) findViewById(R.id.refresh_recyclerview);
        adapter = new MapSearchAdapter(this);
        recyclerView.setAdapter(
                adapter,
                new LinearLayoutManager(this));
        // Pull-to-refresh is handled by RefreshListener, which receives this activity.
        recyclerView.setOnRefreshListener(new RefreshListener(this));

        // The field gets focus at once, but the keyboard is shown 500 ms later from a main-thread
        // Handler.
        searchInput.requestFocus();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                AppUtils.showKeyboard(self,searchInput);
            }
        },500);


        // PermissionRequest shows this rationale before asking for fine location. Denying only
        // shows a toast, so the area must then be picked by hand.
        String rationale = "此功能需要申请定位权限，申请原因是需要自动定位到您的城市以方便进行数据搜索，不用手动选择城市了，请确定是否赋权？";
        PermissionDialog permissionRequest = new PermissionDialog(this);
        permissionRequest.permissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
        permissionRequest.rationale = rationale;
        permissionRequest.listener = new PermissionDialog.PermissionListener() {
            @Override
            public void onGranted() {
                // The helper is created only here, so every location feature depends on this
                // permission being granted.
                locationHelper = new LocationHelper(MapSearchActivity.this);//初始化Location类
                LocationManager locationManager = ((LocationManager) MapSearchActivity.this.getSystemService(Context.LOCATION_SERVICE));
                //是否打开GPS
                boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                //是否存在网络定位
                boolean wifi = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
                // With GPS off, a dialog offers the settings screen. The code below still runs, so
                // location is requested either way.
                if (!gps) {
                    MessageDialog messageDialog = new MessageDialog(MapSearchActivity.this);
                    messageDialog.cancelable = true;
                    messageDialog.title = "温馨提示";
                    messageDialog.message = "为了保证功能正常使用，请打开GPS定位开关";
                    messageDialog.positiveText = "确定";
                    messageDialog.positiveListener = new GpsSettingsListener(MapSearchActivity.this);
                    messageDialog.negativeText = "取消";
                    messageDialog.negativeListener = new GpsCancelListener();
                    messageDialog.show();

                }


                LocationHelper locationHelper1 = MapSearchActivity.this.locationHelper;
                LocationResultCallback locationCallback = new LocationResultCallback(MapSearchActivity.this);
                // Throws if the helper were null, so the callback below always gets the helper
                // created above.
                Objects.requireNonNull(locationHelper1);
                // LocationPermissionCallback receives the helper, this activity and
                // LocationResultCallback, which gets the location result.
                AppUtils.requestPermissions(
                        MapSearchActivity.this,
                        new LocationPermissionCallback(locationHelper1,MapSearchActivity.this, locationCallback),
                        Manifest.permission.ACCESS_FINE_LOCATION
                );
            }

            @Override
            public void onDenied() {
                AppUtils.showLongToast("您已拒绝赋权，请手动打开手机设置-应用管理-权限管理 进行赋权！");
            }
        };
        permissionRequest.show();

    }
    /**
     * refresh decides where the page goes: true puts its rows above the current ones, false
     * appends them.
     */
    public void search(final boolean refresh){

        // Example: with a city and a county both picked, the county adcode replaces the city code.
        // With only a province picked, the code stays empty and the search stops below.
        String cityCode ;
        if(isAreaSelected ){
            if(selectedProvince!=null) {
                String provinceName = selectedProvince.name;
            }
            if(selectedCity != null)  {
                selectedCityName = selectedCity.name;
                cityCode =  selectedCity.cityCode ;
            } else {
                //1.2未选择市级
                cityCode = "";
            }
            if(selectedCounty != null) {
                String countyName = selectedCounty.name;
                //2选择县级
                cityCode = selectedCounty.adcode;
            }
        } else {
            // Without a picked area, the code held in selectedCityCode is used as is.
            cityCode = selectedCityCode ;
        }
        // Both checks run before any request, so an empty area or keyword never reaches searchMap.
        if(TextUtils.isEmpty(cityCode)){
            AppUtils.showToast("请选择地区！");
            return;
        }
        String key = searchInput.getText().toString();
        if(TextUtils.isEmpty(key)){
            AppUtils.showToast("请输入关键字！");
            return;
        }

        // getApi receives the loading dialog. The second argument is always an empty string here,
        // and pageIndex is passed unchanged.
        ApiClient.getApi(loadingDialog)
                .searchMap(key, "", cityCode, pageIndex, new Api.Callback() {
                    @Override
                    public void OnSuccess(Object result) {
                        GaodePageResultDO data = (GaodePageResultDO) result;

                        // The dialog and the refresh spinner are cleared on both success and
                        // failure, so the list never stays stuck refreshing.
                        loadingDialog.dismiss();
                        recyclerView.stopRefreshing();

                        // A null page leaves the list, footer and total untouched.
                        if(data!=null){
                            boolean isRefresh = refresh;
                            boolean isHasList = true;
                            // Load-more stays enabled after every successful page; the footer
                            // status set below tells whether everything is loaded.
                            recyclerView.setLoadMoreEnabled(isHasList);

                            // Example: tel "13800000000;010-8888" splits into two parts. Only the
                            // first starts with 1 and has 11 characters, so tel becomes
                            // "13800000000;" with a trailing separator. An entry with no such part
                            // is dropped from the page.
                            if(filterPhoneNumbers) {
                                // keep only 11-digit mobile numbers starting with 1
                                ArrayList<GaodeDO> retGaodes = new ArrayList<>();
                                for (GaodeDO gaodeDO : data.list) {
                                    StringBuilder builder = new StringBuilder();
                                    String tel = gaodeDO.tel;
                                    if (!TextUtils.isEmpty(tel)) {
                                        String[] split = tel.split(";");
                                        for (String s : split) {
                                            if (s.startsWith("1") && s.length() == 11) {
                                                builder.append(s).append(";");
                                            }
                                        }
                                    }
                                    if (!TextUtils.isEmpty(builder.toString())) {
                                        // tel is overwritten on the item itself, so the row and
                                        // the detail screen show only the kept numbers.
                                        gaodeDO.tel = builder.toString();
                                        retGaodes.add(gaodeDO);
                                    }
                                }
                                if (isRefresh) {
                                    adapter.addDataAtTop(retGaodes);
                                } else {
                                    adapter.addData(retGaodes);
                                }
                            } else {
                                // Prepending through dataList and notifyItemRangeInserted shifts
                                // existing rows down. Nothing is notified when addAll reports no
                                // change, as with an empty page.
                                if(isRefresh){
                                    List<GaodeDO> list = data.list;
                                    int size = list.size();
                                    if (adapter.dataList.addAll(0, list)) {
                                        adapter.notifyItemRangeInserted(0, size);
                                    }
                                }else{
                                    adapter.addData(data.list);
                                }
                            }
                            // Status 3 is set once the adapter holds at least totalSize rows,
                            // otherwise 2; for example, 20 rows of 45 gives 2. With filtering on,
                            // dropped entries keep the count below totalSize.
                            if(adapter.getDataCount()>= data.totalSize){
                                recyclerView.setFooterStatus(3);
                            }else{
                                recyclerView.setFooterStatus(2);
                            }
                            // Members see loaded / total, e.g. "20 / 45"; other users see "*" in
                            // place of the total.
                            if( LoginManager.isMember()) totalSizeView.setText( adapter.getDataCount()+" / "+data.totalSize);
                        else   totalSizeView.setText( adapter.getDataCount()+" / "+"*");
                        }
                    }



                    @Override
                    public void onFial(int code, String errorMsg) {
                        loadingDialog.dismiss();
                        recyclerView.stopRefreshing();
                        AppUtils.showToast(errorMsg);
                    }
                } );
    }

    /**
     * Binds each place result to a row; rows come from dataList, which search fills.
     */
    public class MapSearchAdapter extends RefreshNewRecyclerView.RefreshAdapter<GaodeDO> {
        public MapSearchAdapter(Context ctx) {
            super(ctx);
        }

        @Override
        public int getLayoutResId() {
            return R.layout.item_map_search;
        }

        @Override
        public void bindItem(ViewHolder holder, int position) {
            GaodeDO item_data = (GaodeDO) this.dataList.get(position);

            // Tapping a row opens the detail screen for members only; other users get
            // VipDialog instead.
            holder.getView(R.id.rl_itemview).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if( !LoginManager.isMember()) {
                        new VipDialog(MapSearchActivity.this).show();
                        return;
                    }

                    // start2 checks login again before passing the item as an intent extra.
                    MapSearchDetailActivity.start2(self,item_data);
                }
            });

            TextView nameView = (TextView) holder.getView(R.id.tv_name);
            nameView.setText(item_data.name);

            TextView phoneView = (TextView) holder.getView(R.id.tv_phone);
            phoneView.setText(item_data.tel);
            // A row without a phone hides the field instead of leaving an empty line.
            phoneView.setVisibility(TextUtils.isEmpty(item_data.tel)?View.GONE:View.VISIBLE);

            TextView addressView = (TextView) holder.getView(R.id.tv_address);
            addressView.setText(item_data.address);


        }
    }

    @Override
    public void onClick(View v) {

            // The positive button copies the WeChat ID to the clipboard; the negative one opens
            // the dialer with a tel: URI built from the phone value.
            if(v.getId() == R.id.iv_shujudingzhi){
            UserTrackReporter.addUserTrack("点击了 数据定制");
            // Both values are read once, when the dialog is built, and captured by the button
            // listeners.
            String wechat = AppUtil.getWechat();
            String phone = AppUtil.getPhone();
            MessageDialog messageDialog = new MessageDialog(self);
            messageDialog.title = "数据定制";
            messageDialog.message = "搜索慢！不会搜！怎么办？我们可以根据您的需求定制您所需要的数据，方便、快捷、数据量大、准确度高！如有需求请联系我们！";
            messageDialog.positiveText = "复制微信";
            messageDialog.positiveListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    AppUtils.copyToClipboard(self,wechat);
                    AppUtils.showToast("微信号已复制，请打开微信APP进行添加好友");
                }
            };
            messageDialog.negativeText = "拨打电话";
            messageDialog.negativeListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    //将手机号传入拨打的地址
                    Intent intent = new Intent();
                    // ACTION_VIEW with a tel: URI opens the dialer with the number filled in but
                    // does not place the call.
                    intent.setAction(Intent.ACTION_VIEW);
                    Uri uri = Uri.parse("tel:"+phone);
                    intent.setData(uri);
                    self.startActivity(intent);
                }
            };
            messageDialog.show();
        } else

        if(v.getId() == R.id.tv_location){//选择地址
            // startActivity only schedules the picker screen, so the static callback is already
            // set by the time that screen is created.
            SelectCityListener callback = new SelectCityListener(this);
            startActivity(new Intent(this,SelectGaodeCityActivity.class));
            SelectGaodeCityActivity.cityCallback = callback;
        } else if(v.getId() == R.id.iv_back){
            finish();
        } else   if(v.getId() == R.id.tv_load_more){
            if(recyclerView!=null)recyclerView.loadMore();
        } else if(v.getId() == R.id.iv_menu){
                // Export repeats search's checks in order: membership, then area code, then
                // keyword. The county adcode again wins over the city code.
                ExportMenuDialog menuDialog = new ExportMenuDialog(self);
                menuDialog.listener = new ExportMenuDialog.ExportListener() {
                    @Override
                    public void onExport() {
                        if(!LoginManager.isMember()) {
                            new VipDialog(MapSearchActivity.this).show();
                            return;
                        }
                        // Starting from an empty string, an area with neither city nor county
                        // leaves the code empty, and export stops with the same toast as search.
                        String cityCode ="";
                        if(isAreaSelected ){
                            if(selectedCity != null)  {
                                selectedCityName = selectedCity.name;
                                cityCode =  selectedCity.cityCode ;
                            }
                            if(selectedCounty != null) {
                                cityCode = selectedCounty.adcode;
                            }
                        } else {
                            cityCode = selectedCityCode ;

                        }

                        if(TextUtils.isEmpty(cityCode)){
                            AppUtils.showToast("请选择地区！");
                            return;
                        }
                        String key = searchInput.getText().toString();
                        if(TextUtils.isEmpty(key)){
                            AppUtils.showToast("请输入关键字！");
                            return;
                        }

                        // The dialog is handed to ExportCallback together with this activity; its
                        // message points the user to the export records.
                        LoadingDialog2 progressDialog =
                        new LoadingDialog2(MapSearchActivity.this);
                        progressDialog.messageView.setText("正在导出 请稍后在导出记录中查看");
                        progressDialog.show();

                        // Unlike search, this call uses a new Api directly and sends no page
                        // index.
                        new Api().exportMapDataExcel(key, "", cityCode,  new ExportCallback(MapSearchActivity.this, progressDialog));

                    }
                };
                menuDialog.show();
        }
    }
}
