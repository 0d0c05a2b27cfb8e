/*
 * Builds the search form for mobile number lists: the user picks a city, a carrier, a starting
 * segment, an optional middle segment, an ending code and a result count, then starts the search.
 * onCreate binds the views and asks the server for city and number parameters through
 * MobileSearchCityCallback, which is given this activity. onClick reads the selection fields
 * (provinceCode, cityCode, cityName, crop, startCode, midCode, num) to guard each step. The
 * segment requests need a city first, and the middle-segment request also needs a start segment.
 * The search button logs the choices and hands them to MobileSearchDetaiNewActivity as one
 * MobileSearchParamDO.
 */
package com.jallavio.huoyancha.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import app.common.AppUtils;
import app.common.stats.Analytics;
import lib.core.base.util.ToastUtil;
import app.common.loading.LoadingDialog;
import app.excel.LoginLauncher;
import app.listener.MobileBeginCallback;
import app.listener.MobileListPickListener;
import app.listener.MobileSearchCallback;
import app.listener.MobileSearchCityCallback;
import app.helper.ApiClient;
import app.picker.core.StringUtils;
import app.picker.core.config.PickerConfig;
import app.picker.core.view.OptionsPicker;

import com.jallavio.huoyancha.R;
import com.jallavio.huoyancha.api.Api;
import com.jallavio.huoyancha.api.CityAndMobileDO;
import com.jallavio.huoyancha.api.MobileSearchParamDO;
import com.jallavio.huoyancha.api.ProvinceBean;

import java.util.ArrayList;

public class MobileSearchActivity extends AppCompatActivity implements View.OnClickListener {
    public static final int DEFAULT_INDEX = 0;

    //字段定义
    public ArrayList<ProvinceBean> provinces = new ArrayList<>();//省
    public ArrayList<ArrayList<CityAndMobileDO.ListCityDTO>> cities = new ArrayList<>();//市

    public ArrayList<ArrayList<String>> cityNameLists = new ArrayList<>();//城市

    public OptionsPicker cityPicker; //城市

    /**
     * Stays the empty string until setOperator runs, and is sent as-is to the segment requests and
     * copied into the search parameters.
     */
    public String crop = "";// 运营商		1,移动 2,联通 3,电信
    public String provinceCode = ""; // 省级代码
    public String cityName = "";    // 城市名称
    public String cityCode = "";     // 市级代码

    public LoadingDialog loadingDialog;

    /**
     * No method in this class assigns startCode, midCode or num. They start empty and onClick only
     * reads them, so the callbacks and listeners that receive this activity must fill them in.
     */
    public String startCode = "";      // 开始号段
    public String midCode = "";        // 中间可选号段
    public String num = "";
    public TextView cityText;
    public Button startButton;
    public EditText endCodeInput;
    public LinearLayout zgydLayout;     //中国移动
    public LinearLayout zgdxLayout;     //中国电信
    public LinearLayout zgltLayout;     //中国联通
    public ImageView zgydIcon;
    public ImageView zgdxIcon;
    public ImageView zgltIcon;
    public TextView zgydText;
    public TextView zgdxText;
    public TextView zgltText;
    public TextView startCodeText;
    public RelativeLayout startCodeLayout;
    public TextView midCodeText;
    public RelativeLayout midCodeLayout;
    public TextView numsText;
    public TextView prettyText;
    public TextView countText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobile_search);
        ToastUtil.init(this);
        loadingDialog = new LoadingDialog(this);
        cityText = findViewById(R.id.tv_city);
        findViewById(R.id.rl_city).setOnClickListener(this);

        zgydLayout = findViewById(R.id.ll_zgyd);
        zgdxLayout = findViewById(R.id.ll_zgdx);
        zgltLayout = findViewById(R.id.ll_zglt);

        zgydIcon = findViewById(R.id.iv_zgyd);
        zgdxIcon = findViewById(R.id.iv_zgdx);
        zgltIcon = findViewById(R.id.iv_zglt);

        zgydText = findViewById(R.id.tv_zgyd);
        zgdxText = findViewById(R.id.tv_zgdx);
        zgltText = findViewById(R.id.tv_zglt);

        zgydLayout.setOnClickListener(this);
        zgdxLayout.setOnClickListener(this);
        zgltLayout.setOnClickListener(this);

        startCodeText = findViewById(R.id.tv_start_code);
        startCodeLayout = findViewById(R.id.rl_start_code);

        midCodeText = findViewById(R.id.tv_mid_code);
        midCodeLayout = findViewById(R.id.rl_mid_code);

        numsText = findViewById(R.id.tv_nums);

        startCodeLayout.setOnClickListener(this);
        midCodeLayout.setOnClickListener(this);
        midCodeText.setOnClickListener(this);
        numsText.setOnClickListener(this);

        startButton = findViewById(R.id.btn_start);
        startButton.setOnClickListener(this);

        endCodeInput = findViewById(R.id.et_end_code);

        prettyText = findViewById(R.id.tv_pretty);
        prettyText.setOnClickListener(this);

        countText = findViewById(R.id.tv_count);
        // The label comes from a config entry keyed "mobile_count", not from a fixed string
        // resource.
        countText.setText(ToastUtil.getConfigText("mobile_count"));

        // The Api is built around loadingDialog, and the callback gets this activity so its
        // results can be written back into the fields and picker above.
        Api api = ApiClient.createApi(loadingDialog);
        api.fetchCitysAndMobileParams(new MobileSearchCityCallback(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Layout to index to carrier code: ll_zgyd maps to 2 and crop "1", ll_zgdx maps to 1
            // and crop "3", ll_zglt maps to 0 and crop "2".
            case R.id.ll_zgyd:
                setOperator(2);
                break;
            case R.id.ll_zgdx:
                setOperator(1);
                break;
            case R.id.ll_zglt:
                setOperator(0);
                break;
            case R.id.rl_city:
                // No method here assigns cityPicker. Until it is set, a tap on rl_city does
                // nothing.
                if (cityPicker != null) {
                    cityPicker.show();
                }
                break;
            case R.id.rl_start_code:
                // The dialog is shown before validation, so each early return must dismiss it
                // first or it would stay on screen.
                loadingDialog.show();
                if (StringUtils.isEmpty(provinceCode) || StringUtils.isEmpty(cityCode)) {
                    loadingDialog.dismiss();
                    ToastUtil.show("请选择城市");
                    return;
                }
                Api api = new Api();
                // crop may still be "" here, because choosing a carrier is not checked before this
                // request.
                api.fetchMobilePhoneBeginNumberParams(cityCode, crop, provinceCode, new MobileBeginCallback(this));
                break;
            case R.id.rl_mid_code:
                loadingDialog.show();
                if (StringUtils.isEmpty(provinceCode) || StringUtils.isEmpty(cityCode)) {
                    loadingDialog.dismiss();
                    ToastUtil.show("请选择城市");
                    return;
                }
                // The middle-segment request is built from the chosen start segment, so it is
                // refused while startCode is empty.
                if (StringUtils.isEmpty(startCode)) {
                    loadingDialog.dismiss();
                    ToastUtil.show("请选择开始号码段");
                    return;
                }
                Api api1 = new Api();
                api1.fetchMobilePhoneEndNumberParams(startCode, cityCode, crop, provinceCode, new MobileSearchCallback(this));
                break;
            case R.id.tv_nums:
                // A new fixed list of counts and a new picker are built on every tap. isCyclic
                // lets the wheel wrap from 500 back to 20, and index 0 preselects "20".
                ArrayList<String> list = new ArrayList<>();
                list.add("20");
                list.add("50");
                list.add("100");
                list.add("200");
                list.add("500");
                // The listener gets both this activity and the list, so it can map the picked
                // index back to one of these strings.
                MobileListPickListener listListener = new MobileListPickListener(this, list);
                PickerConfig pickerConfig = new PickerConfig(1);
                pickerConfig.context = this;
                pickerConfig.listener = listListener;
                pickerConfig.selectedIndex = 0;
                pickerConfig.isCyclic = true;
                OptionsPicker numsPicker = new OptionsPicker(pickerConfig);
                numsPicker.setPicker(list, null, null);
                numsPicker.show();
                break;
            case R.id.btn_start:
                // Only provinceCode and cityName are checked before the search, not cityCode,
                // startCode or crop, so those may be sent as empty strings.
                if (StringUtils.isEmpty(provinceCode) || StringUtils.isEmpty(cityName)) {
                    loadingDialog.dismiss();
                    ToastUtil.show("请选择城市");
                    return;
                }
                String endCode = endCodeInput.getText().toString().trim();
                // The event string joins cityName, crop and startCode with "|" separators, then
                // appendAll adds midCode, endCode and more separators, and num ends it.
                StringBuilder logBuilder = ApiClient.buildLog("搜索运营商数据：").append(cityName).append("|").append(crop)
                        .append("|").append(startCode).append("|");
                ApiClient.appendAll(logBuilder, midCode, "|", endCode, "|");
                Analytics.logEvent(logBuilder.append(num).toString());
                // All selection fields are copied into one serializable object, which is the only
                // data the detail screen receives.
                MobileSearchParamDO paramDO = new MobileSearchParamDO();
                paramDO.startCode = startCode;
                paramDO.midCode = midCode;
                paramDO.endCode = endCode;
                paramDO.city_code = cityCode;
                paramDO.city = cityName;
                paramDO.crop = crop;
                paramDO.province_code = provinceCode;
                paramDO.num = num;
                MobileSearchDetaiNewActivity.start(this, paramDO);
                break;
            case R.id.tv_pretty:
                // The pretty-number screen is only opened for a logged-in user; otherwise the
                // login flow is launched instead.
                if (!AppUtils.isLoggedIn()) {
                    LoginLauncher.launchLogin(this, null);
                    return;
                }
                startActivity(new Intent(this, PrettyNumActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * Resets all three carrier tiles to the unselected icon, grey text and normal background, then
     * highlights only the one for the given index. Resetting first keeps at most one tile
     * highlighted after repeated taps.
     */
    public final void setOperator(int operator) {
        zgydIcon.setImageResource(R.drawable.operator_icon_zgyd);
        zgdxIcon.setImageResource(R.drawable.operator_icon_zgdx);
        zgltIcon.setImageResource(R.drawable.operator_icon_zglt);

        zgydText.setTextColor(ContextCompat.getColor(this, R.color.grey_b6));
        zgdxText.setTextColor(ContextCompat.getColor(this, R.color.grey_b6));
        zgltText.setTextColor(ContextCompat.getColor(this, R.color.grey_b6));

        zgydLayout.setBackground(getDrawable(R.drawable.bg_operator_nomal));
        zgdxLayout.setBackground(getDrawable(R.drawable.bg_operator_nomal));
        zgltLayout.setBackground(getDrawable(R.drawable.bg_operator_nomal));
        // Any index other than 0, 1 or 2 leaves every tile unselected and does not change crop.
        switch (operator) {
            case 0: //中国联通
                this.crop = "2";
                zgltIcon.setImageResource(R.drawable.operator_icon_zglt_press);
                zgltText.setTextColor(ContextCompat.getColor(this, R.color.grey_32));
                zgltLayout.setBackground(getDrawable(R.drawable.bg_operator_press));
                break;
            case 1: //中国电信
                this.crop = "3";
                zgdxIcon.setImageResource(R.drawable.operator_icon_zgdx_press);
                zgdxText.setTextColor(ContextCompat.getColor(this, R.color.grey_32));
                zgdxLayout.setBackground(getDrawable(R.drawable.bg_operator_press));
                break;
            case 2: //中国移动
                this.crop = "1";
                zgydIcon.setImageResource(R.drawable.operator_icon_zgyd_press);
                zgydText.setTextColor(ContextCompat.getColor(this, R.color.grey_32));
                zgydLayout.setBackground(getDrawable(R.drawable.bg_operator_press));
                break;
            default:
                break;
        }
    }

}
