/*
 * Builds a four-tab home screen on a FragmentTabHost, styles the selected tab's title differently
 * from the rest, asks for a second back press before closing, and refreshes the logged-in user's
 * profile from the server on every resume. onCreate registers each tab from the parallel arrays
 * and then hooks onTabChanged. onTabChanged restyles all titles through refreshTabStyles and maps
 * the tab tag back to currentTabIndex. lastBackPressTime is the only state kept between key
 * events.
 */
package com.jallavio.huoyancha.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTabHost;

import lib.common.base.util.Logger;
import app.base.common.util.StatusBarUtil;
import lib.base.kit.config.AppConfig;
import network.http.ApiRequest;
import app.LoginManager;
import app.api.RequestHelper;
import app.base.user.api.UserApiRequestListener;
import app.base.user.api.UserInfoResponseListener;
import app.user.sync.SyncHost;
import app.user.sync.UserSyncCallback;
import app.user.sync.UserTrackReporter;
import app.share.ShareFragment;
import app.fragment.IndexFragment;
import app.fragment.MineFragment;
import app.fragment.RecordFragment;
import app.filter.select.ServiceFragment;

import com.privevia.user.api.domain.UserDO;
import com.jallavio.huoyancha.R;

public class MainActivity extends AppCompatActivity
    implements TabHost.OnTabChangeListener {
  public FragmentTabHost tabHost;
  /**
   * fragmentClasses, tabIcons and tabTitles are read with the same index i in onCreate, and the
   * loop count comes from fragmentClasses, so the other two must be at least as long; entry i of
   * each array describes one tab.
   */
  public Class[] fragmentClasses = {IndexFragment.class,
      RecordFragment.class, ServiceFragment.class,
      MineFragment.class};
  public int[] tabIcons = {R.drawable.tab_index_selector,
      R.drawable.tab_attention_selector, R.drawable.tab_service_selector,
      R.drawable.tab_my_selector};
  /**
   * Each title is also the tab's tag, which onTabChanged matches back to an index, so titles must
   * be distinct; with duplicates only the first index is ever found.
   */
  public String[] tabTitles = {"首页", "记录", "服务", "我的"};

  public static final int INITIAL_TAB = 0;

  public static void start(Context context) {
    context.startActivity(new Intent(context, MainActivity.class));
  }
  /**
   * Updated by onTabChanged, but onCreate reads it before any change, so a new activity always
   * opens on INITIAL_TAB.
   */
  public int currentTabIndex = INITIAL_TAB;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_main);

    // 初始化
    StatusBarUtil.init(this);

    tabHost = (FragmentTabHost) findViewById(R.id.tabhost);
    FrameLayout realtabcontent = (FrameLayout) findViewById(R.id.realtabcontent);

    // 得到fragment的个数
    int count = fragmentClasses.length;
    // setup must come before any tab is added: it binds the host to this activity's fragment
    // manager and to realtabcontent, where the chosen tab's fragment is placed.
    tabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);

    tabHost.getTabWidget().setDividerDrawable(null);// 去掉分割线

    for (int i = 0; i < count; i++) {
      TabHost.TabSpec tab = tabHost.newTabSpec(tabTitles[i]);
      View view = LayoutInflater.from(this)
          .inflate(R.layout.layout_tab_view, null);
      ((ImageView) view.findViewById(R.id.iv_icon)).setImageResource(
          tabIcons[i]);
      ((TextView) view.findViewById(R.id.tv_title)).setText(tabTitles[i]);
      tab.setIndicator(view);
      FragmentTabHost host = tabHost;
      Class fragment = fragmentClasses[i];

      // 注册选项卡: the host pairs the tag with its fragment class and, when already attached,
      // detaches a fragment still showing under the same tag.
      host.addTab(tab, fragment, null);
    }

    // The listener is set only after all tabs exist, so adding tabs never reaches onTabChanged;
    // refreshTabStyles is therefore called directly to color the initial tab.
    tabHost.setOnTabChangedListener(this);
    tabHost.setCurrentTab(currentTabIndex);
    refreshTabStyles(tabHost);

    // 记录打开产品埋点
    UserTrackReporter.addUserTrack("OPEN_INDEX");

    // Copies the configured service phone into a static field of ShareFragment each time this
    // activity is created.
    ShareFragment.SERVICE_PHONE = AppConfig.getServicePhone();
  }

  public long lastBackPressTime;

  /**
   * A back press within 2000 ms of the previous one finishes the activity; otherwise a toast is
   * shown and the time is recorded. Example: with lastBackPressTime 0, a press at 10000 ms gives
   * 10000 > 2000, so the toast appears and 10000 is stored; a press at 11500 ms gives 1500, so the
   * activity finishes. Both branches return true, consuming the key so the default back handling
   * never runs.
   */
  @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
    if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction()
        == KeyEvent.ACTION_DOWN) {
      if (System.currentTimeMillis() - lastBackPressTime > 2000) {
        System.out.println(1);
        Toast.makeText(this, "再按一次退出APP", Toast.LENGTH_LONG).show();
        lastBackPressTime = System.currentTimeMillis();
      } else {
        finish();
      }
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  @Override public void onResume() {
    super.onResume();

    // 登录状态时，同步一下用户信息
    SyncHost syncHost = new MainActivitySyncHost(this);
    // The profile is fetched only when logged in; if the user id or token is empty, the callback
    // gets failure code -1 at once and no request is sent.
    if (LoginManager.isLoggedIn()) {
      UserDO user = LoginManager.getUser();
      String userId = String.valueOf(user.getId());
      String token = user.getToken();
      RequestHelper userApi = new RequestHelper();
      UserSyncCallback callback = new UserSyncCallback(syncHost);
      if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(token)) {
        // user_id and token are added as parameters and build() runs before the request goes to
        // UserApi, which reports back through the two listeners.
        ApiRequest request =
            ApiRequest.create("https://api.example/user/fetchUserInfo");
        request.addParam("user_id", userId);
        request.addParam("token", token);
        request.build();
        userApi.request(request, new UserApiRequestListener(userApi),
            new UserInfoResponseListener(userApi, callback));
      } else {
        callback.onFailure(-1, "查询用户信息失败，userId or token is empty");
      }
    } else {
      Logger.log("syncUserInfo: 还没有登录，无法更新用户信息");
    }
  }

  /**
   * refreshTabStyles runs before the empty-tag check, so titles are restyled even for an empty
   * tag; a tag matching no title leaves currentTabIndex unchanged.
   */
  @Override public void onTabChanged(String tabId) {
    Logger.log("tabId:" + tabId);
    refreshTabStyles(tabHost);
    if (TextUtils.isEmpty(tabId)) {
      return;
    }
    for (int i = 0; i < tabTitles.length; i++) {
      if (tabId.equals(tabTitles[i])) {
        currentTabIndex = i;
        break;
      }
    }
  }

  /**
   * Sets every tab title to size 13 and gives only the child at getCurrentTab() the selected
   * color. Each child of the tab widget must be an inflated layout_tab_view holding a tv_title
   * view, as onCreate builds them.
   */
  public final void refreshTabStyles(TabHost tabHost) {
    for (int i = 0; i < tabHost.getTabWidget().getChildCount(); i++) {
      TextView title = (TextView) tabHost.getTabWidget()
          .getChildAt(i)
          .findViewById(R.id.tv_title);
      title.setTextSize(13);
      if (tabHost.getCurrentTab() == i) {
        title.setTextColor(
            getResources().getColor(R.color.tab_text_color_selected));
      } else {
        title.setTextColor(getResources().getColor(R.color.tab_text_color));
      }
    }
  }
}
