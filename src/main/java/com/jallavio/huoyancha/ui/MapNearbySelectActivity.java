/*
 * Lets the user pick a nearby place on an AMap map. After the location permission dialog resolves,
 * initViews wires the views, list and map, and startLocation asks for a single fix. A successful
 * fix becomes searchCenter, clicks the search button and centers the map. searchPois sends a paged
 * POI query around searchCenter built from searchKeyword, searchCategory, searchCity and
 * currentPage; these public fields are the state shared with the listener objects that are given
 * this activity. PoiAdapter rows keep at most one item selected, and the MapView is driven through
 * this activity's lifecycle.
 */
package com.jallavio.huoyancha.ui;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.common.AppUtils;
import lib.assemble.base.adapter.ViewHolder;
import app.common.loading.LoadingDialog;
import app.base.common.permission.PermissionDialog;
import app.base.common.util.StatusBarUtil;
import app.main.module.core.CameraChangeListener;
import app.main.module.core.CloseClickListener;
import app.main.module.core.CompleteClickListener;
import app.main.module.core.KeywordTextWatcher;
import app.main.module.core.LocationClickListener;
import app.main.module.core.PoiRefreshListener;
import app.main.module.core.PoiSearchResultListener;
import app.main.module.core.SearchClickListener;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItemV2;
import com.amap.api.services.poisearch.PoiSearchV2;
import com.privevia.assemble.widget.RefreshNewRecyclerView;
import com.jallavio.huoyancha.R;

/**
 * 地图选点：定位并搜索附近地点
 */
public class MapNearbySelectActivity extends AppCompatActivity
    implements LocationSource {

  /**
   * 选择完毕的回调
   */
  public interface SelectCallback {
    void onSelected(PoiItemData item);
  }

  /**
   * Static, so it is shared by every instance; onDestroy sets it back to null.
   */
  public static SelectCallback selectCallback;

  /**
   * Set to this in onCreate and used as the context for the adapter and its layout manager.
   */
  public MapNearbySelectActivity instance;

  // 地图定位回调
  public LocationSource.OnLocationChangedListener locationChangedListener;

  public MapView mapView;

  public AMap aMap;

  // 当前所在位置
  public AMapLocation currentLocation;

  // 查询中心位置
  public LatLonPoint searchCenter;

  public View locationButton;

  public LoadingDialog loadingDialog;

  // 数据刷新控件
  public RefreshNewRecyclerView recyclerView;

  // 适配器
  public PoiAdapter adapter;

  // 当前页码
  public int currentPage = 0;

  // 搜索关键字
  public String searchKeyword;

  // 搜索城市
  public String searchCity;

  // 搜索类别
  public String searchCategory;

  // 关键字输入框
  public EditText keywordInput;

  // 搜索按钮
  public TextView searchButton;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_map_nearby_select);
    StatusBarUtil.init(this);

    // 当前实例
    instance = this;

    // 动态权限
    PermissionDialog requester =
        new PermissionDialog(this);
    // The dialog is configured fully with message, callback and permissions before show(). Both
    // outcomes call initViews, so the screen is built whether or not location is granted. Until
    // that happens mapView is null, which is why the lifecycle methods check it.
    requester.message = "此功能需要获取定位信息，用于定位当前位置，请赋权!";
    requester.callback = new PermissionDialog.Callback() {
      @Override public void onGranted() {
        // 页面初始化
        initViews(MapNearbySelectActivity.this, savedInstanceState);
      }

      @Override public void onDenied() {
        AppUtils.showLongToast("请在设置中打开定位权限");

        // 页面初始化
        initViews(MapNearbySelectActivity.this, savedInstanceState);
      }
    };
    requester.permissions =
        new String[] { Manifest.permission.ACCESS_FINE_LOCATION };
    requester.show();
  }

  @Override public void onDestroy() {
    super.onDestroy();
    selectCallback = null;
    if (mapView != null) {
      mapView.onDestroy();
    }
  }

  /**
   * Must run after setContentView, since every view is looked up in the activity's layout. The map
   * is configured and set as location source before startLocation runs last, because the location
   * callback uses searchButton, aMap and the listener the map hands to activate.
   */
  public static void initViews(MapNearbySelectActivity activity,
      Bundle savedInstanceState) {
    // 返回
    activity.findViewById(R.id.iv_close)
        .setOnClickListener(new CloseClickListener(activity));

    // 点击完成
    activity.findViewById(R.id.btn_complete).
        setOnClickListener(new CompleteClickListener(activity));

    // 定位按钮
    activity.locationButton = activity.findViewById(R.id.iv_location);
    activity.locationButton.setOnClickListener(
        new LocationClickListener(activity));

    // 关键字输入
    activity.keywordInput = (EditText) activity.findViewById(R.id.et_keyword);
    activity.keywordInput.addTextChangedListener(
        new KeywordTextWatcher(activity));

    activity.loadingDialog = new LoadingDialog(activity);
    // 搜索按钮
    activity.searchButton = (TextView) activity.findViewById(R.id.tv_search);
    activity.searchButton.setOnClickListener(
        new SearchClickListener(activity));

    // 数据刷新控件
    activity.recyclerView =
        (RefreshNewRecyclerView) activity.findViewById(R.id.refreshNewRecyclerView);
    activity.recyclerView.setOnRefreshListener(
        new PoiRefreshListener(activity));
    // 设置适配器
    activity.adapter = activity.new PoiAdapter(activity.instance);
    activity.recyclerView.setAdapter(activity.adapter,
        new LinearLayoutManager(activity.instance));

    // 地图初始化
    activity.mapView = (MapView) activity.findViewById(R.id.mapView);
    // MapView gets the same saved-state bundle that onSaveInstanceState filled, and needs onCreate
    // before getMap is called.
    activity.mapView.onCreate(savedInstanceState);

    // 地图实例初始化
    activity.aMap = activity.mapView.getMap();
    // 定位显示参数
    MyLocationStyle locationStyle = new MyLocationStyle();
    // 定位蓝点类型
    locationStyle.myLocationType(1);
    activity.aMap.setMyLocationStyle(locationStyle);
    // 隐藏默认定位按钮
    activity.aMap.getUiSettings().setMyLocationButtonEnabled(false);
    // 隐藏缩放按钮
    activity.aMap.getUiSettings().setZoomControlsEnabled(false);
    // 设置定位源: before enabling, which is when the map hands its listener to activate
    activity.aMap.setLocationSource(activity);

    // 开启定位
    activity.aMap.setMyLocationEnabled(true);

    // 监听地图移动事件
    activity.aMap.setOnCameraChangeListener(new CameraChangeListener(activity));

    // 开始定位
    activity.startLocation();
  }

  /**
   * 定位
   */
  public final void startLocation() {
    // Any exception while creating, configuring or starting the client is printed and swallowed;
    // in that case no fix arrives and searchCenter keeps its previous value.
    try {
      final AMapLocationClient locationClient =
          new AMapLocationClient(this.getApplicationContext());
      AMapLocationClientOption option = new AMapLocationClientOption();

      // 高精度模式
      option.setLocationMode(
          AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
      // 获取地址信息
      option.setNeedAddress(true);
      // 设置仅定位一次
      option.setOnceLocation(true);
      // interval为连续定位时使用
      option.setInterval(2000);

      locationClient.setLocationOption(option);
      locationClient.setLocationListener(new AMapLocationListener() {
        // On a good fix, clicking searchButton runs its listener against the new searchCenter. The
        // camera then zooms to level 16 and moves to the fix, and the map's listener draws the
        // location dot.
        @Override public void onLocationChanged(AMapLocation location) {
          locationClient.onDestroy();
          currentLocation = location;

          // A non-zero error code means the fix failed: a toast is shown and the search, camera
          // and location dot are left untouched.
          if (currentLocation == null || currentLocation.getErrorCode() != 0) {
            AppUtils.showLongToast("定位失败，请打开定位开关");
            return;
          }

          // 记录定位中心点
          searchCenter =
              new LatLonPoint(location.getLatitude(), location.getLongitude());

          // 刷新附近地点
          searchButton.performClick();

          // 设置缩放级别
          aMap.moveCamera(CameraUpdateFactory.zoomTo(16));

          // 将地图移动到定位点
          aMap.moveCamera(CameraUpdateFactory.changeLatLng(
              new LatLng(location.getLatitude(), location.getLongitude())));

          // 通知地图显示定位点
          locationChangedListener.onLocationChanged(location);
        }
      });
      locationClient.startLocation();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * 查询POI点
   */
  public static void searchPois(MapNearbySelectActivity activity) {
    // Returns early when searchCenter is unset or exactly (0, 0), for example before any fix has
    // set it. The toast asks the user to move the map, and loadingDialog is dismissed because no
    // search is sent.
    try {
      if (activity.searchCenter == null
          || (activity.searchCenter.getLatitude() == 0
          && activity.searchCenter.getLongitude() == 0)) {
        AppUtils.showLongToast("请滑动地图，选择位置");
        activity.loadingDialog.dismiss();
        return;
      }

      // Each call asks for page currentPage with 20 results; currentPage counts from 0 (the
      // listeners reset and advance it), the SDK's page number from 1.
      PoiSearchV2.Query query =
          new PoiSearchV2.Query(
              activity.searchKeyword, activity.searchCategory,
              activity.searchCity);
      query.setPageSize(20);
      query.setPageNum(activity.currentPage + 1);
      PoiSearchV2 poiSearch = new PoiSearchV2(activity, query);
      PoiSearchResultListener listener = new PoiSearchResultListener(activity);
      // 直接在搜索实现上设置监听和搜索范围
      poiSearch.setOnPoiSearchListener(listener);

      if (activity.searchCenter != null) {
        // The bound is a circle around searchCenter with radius 500000, with distance sorting
        // enabled.
        PoiSearchV2.SearchBound searchBound =
            new PoiSearchV2.SearchBound(
                activity.searchCenter, 500000, true);
        poiSearch.setBound(searchBound);
      }

      // Asynchronous: results arrive through the listener written above, not through a return
      // value.
      poiSearch.searchPOIAsyn();// 开始搜索
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * 绑定激活定位
   */
  @Override
  public void activate(LocationSource.OnLocationChangedListener listener) {
    // Called by the map after setLocationSource; the stored listener is what the location callback
    // uses to show the position.
    locationChangedListener = listener;
  }

  /**
   * 停止定位
   */
  @Override
  public void deactivate() {
    // Releases the listener the map supplied in activate.
    locationChangedListener = null;
  }

  @Override public void onPause() {
    super.onPause();
    if (mapView != null) {
      mapView.onPause();
    }
  }

  @Override public void onResume() {
    super.onResume();
    if (mapView != null) {
      mapView.onResume();
    }
  }

  /**
   * 保存地图当前的状态
   */
  @Override public void onSaveInstanceState(Bundle outState) {
    // The map's state goes into the same bundle that initViews later passes to mapView.onCreate.
    super.onSaveInstanceState(outState);
    if (mapView != null) {
      mapView.onSaveInstanceState(outState);
    }
  }

  /**
   * 适配器
   */
  public class PoiAdapter
      extends RefreshNewRecyclerView.RefreshAdapter<PoiItemData> {

    public PoiAdapter(Context context) {
      super(context);
    }

    /**
     * Binds one PoiItemData. The address line joins province, city and district names with no
     * separator and adds the snippet after a space; for example A, B, C and D give "ABC D".
     */
    @Override public void bindView(ViewHolder holder, int position) {
      PoiItemData item = dataList.get(position);

      // 地点名称
      ((TextView) holder.getView(R.id.tv_name)).setText(item.title);

      // 地址全称
      ((TextView) holder.getView(R.id.tv_address)).setText(
          item.provinceName + item.cityName + item.adName + " " + item.snippet);

      // 选择
      ImageView selectIv = (ImageView) holder.getView(R.id.iv_select);
      // The tick shows only on the selected row; other rows use GONE, so the tick takes no space
      // there.
      selectIv.setVisibility(item.selected ? View.VISIBLE : View.GONE);

      // 地点选择
      View itemView = holder.getView(R.id.ll_itemview);
      // Clearing every item before marking this one keeps at most one selected;
      // notifyDataSetChanged rebinds all rows, so the old tick disappears.
      itemView.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          for (PoiItemData itemData : dataList) {
            itemData.selected = false;
          }

          // 设置选中的效果
          item.selected = true;
          notifyDataSetChanged();
        }
      });
    }

    /**
     * The layout must contain tv_name, tv_address, iv_select and ll_itemview, which bindView looks
     * up.
     */
    @Override public int getLayoutId() {
      return R.layout.item_map_nearby_select;
    }
  }

  /**
   * Flat copy of the PoiItemV2 fields the list shows, plus the selection flag the adapter toggles.
   */
  public static class PoiItemData {

    public String title;

    public String snippet;

    public LatLonPoint latLonPoint;

    public String adCode;

    public String cityName;

    public String adName;

    public String provinceName;

    public boolean selected;

    /**
     * selected starts false, so new results appear unselected.
     */
    public PoiItemData(PoiItemV2 poiItem) {
      this.title = poiItem.getTitle();
      this.snippet = poiItem.getSnippet();
      this.latLonPoint = poiItem.getLatLonPoint();
      poiItem.getCityCode();
      this.adCode = poiItem.getAdCode();
      this.cityName = poiItem.getCityName();
      this.adName = poiItem.getAdName();
      this.provinceName = poiItem.getProvinceName();
    }
  }
}
