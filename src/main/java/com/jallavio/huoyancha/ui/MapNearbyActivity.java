/*
 * Shows NearbySearchFragment as this screen's whole content after the shared status-bar setup. The
 * fragment replaces whatever sits in android.R.id.content and is registered under the tag 附近客源.
 */
package com.jallavio.huoyancha.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.common.AppUtils;
import app.base.common.util.StatusBarUtil;
import app.fragment.NearbySearchFragment;

import com.jallavio.huoyancha.R;

public class MapNearbyActivity extends AppCompatActivity {

  public static final int DEFAULT_VALUE = 0;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_map_nearby);
    StatusBarUtil.init(this);

    // 附近客源页面
    AppUtils.replaceFragment(getSupportFragmentManager(), new NearbySearchFragment(), "附近客源", android.R.id.content);
  }
}
