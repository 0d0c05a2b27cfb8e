/*
 * Shows a single stock-freeze record that the list screen passes in as a Serializable intent
 * extra, and closes at once when that extra is absent. Plain fields are copied straight into text
 * views. The freeze, unfreeze and continued-freeze sections each hold a JSON string, which is
 * parsed with fastjson and spread over that section's own field layout. If parsing or reading
 * fails, that section hides its field layout and shows a single fallback text view instead. The
 * failure section is parsed the same way but has no fallback view to switch to.
 */
package com.jallavio.huoyancha.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import lib.common.base.util.Logger;
import lib.core.base.util.ToastUtil;
import app.listener.StockFreezeCloseListener;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jallavio.huoyancha.R;
import com.jallavio.huoyancha.api.PageCompanyChildDetailDO;

/**
 * Detail screen that reads its data only from the launching intent and makes no network call of
 * its own.
 */
public class StockFreezeDetailActivity extends AppCompatActivity {

    /**
     * Record being displayed, set once in onCreate; it stays null when the intent carries no extra
     * under the expected key.
     */
    public PageCompanyChildDetailDO.StockFreeze stockFreeze;


    public static final int DEFAULT_EXTRA = 0;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stock_freeze_detail);
        ToastUtil.initActivity(this);
        // The key must match the one StockFreezeListActivity uses in putExtra, or the lookup
        // returns null and the screen closes.
        stockFreeze = (PageCompanyChildDetailDO.StockFreeze) getIntent().getSerializableExtra("extra_stockfreeze");
        // Every view is filled only inside this branch, so a missing record never reaches the
        // setText calls below.
        if (stockFreeze != null) {
            Logger.log("mPatent:" + stockFreeze.toString());
            // The close listener is given this activity so it can act on the screen it belongs to.
            findViewById(R.id.iv_back).setOnClickListener(new StockFreezeCloseListener(this));
            ((TextView) findViewById(R.id.tv_bexe_person)).setText(stockFreeze.bexe_person);
            ((TextView) findViewById(R.id.tv_amount)).setText(stockFreeze.amount);
            ((TextView) findViewById(R.id.tv_exe_no)).setText(stockFreeze.exe_no);
            ((TextView) findViewById(R.id.tv_type)).setText(stockFreeze.type);
            ((TextView) findViewById(R.id.tv_status)).setText(stockFreeze.status);


            //冻结信息
            String freeze_info = stockFreeze.freeze_info;
            

            // Each JSON section comes in a pair of views: a field layout used when parsing works,
            // and a single text view used as the fallback when it does not.
            TextView tv_freeze_info = findViewById(R.id.tv_freeze_info);
            View ll_freeze_info = findViewById(R.id.ll_freeze_info);

            try {
                // The layout is made visible before any field is filled. If a later step throws,
                // for example when parseObject gives no usable object, the catch flips visibility
                // back. Fields already filled keep their text but stay hidden.
                JSONObject json = JSON.parseObject(freeze_info);
                ll_freeze_info.setVisibility(View.VISIBLE);
                tv_freeze_info.setVisibility(View.GONE);
                ((TextView) findViewById(R.id.tv_con1_caiding_wenshuId)).setText(json.getString("con1_caiding_wenshuId"));
                ((TextView) findViewById(R.id.tv_con1_tongzhi_wenshuId)).setText(json.getString("con1_tongzhi_wenshuId"));
                ((TextView) findViewById(R.id.tv_con1_exe_court)).setText(json.getString("con1_exe_court"));
                ((TextView) findViewById(R.id.tv_con1_exe_item)).setText(json.getString("con1_exe_item"));

                ((TextView) findViewById(R.id.tv_con1_bexe_person)).setText(json.getString("con1_bexe_person"));
                ((TextView) findViewById(R.id.tv_con1_bexe_stock)).setText(json.getString("con1_bexe_stock"));
                ((TextView) findViewById(R.id.tv_con1_bexe_card_type)).setText(json.getString("con1_bexe_card_type"));
                ((TextView) findViewById(R.id.tv_con1_bexe_card_No)).setText(json.getString("con1_bexe_card_No"));

                ((TextView) findViewById(R.id.tv_con1_limit_start)).setText(json.getString("con1_limit_start"));
                ((TextView) findViewById(R.id.tv_con1_limit_end)).setText(json.getString("con1_limit_end"));
                ((TextView) findViewById(R.id.tv_con1_limit_time)).setText(json.getString("con1_limit_time"));
                ((TextView) findViewById(R.id.tv_con1_publish_date)).setText(json.getString("con1_publish_date"));

            } catch (Exception e) {
                // The exception is printed and swallowed, so one bad section never stops the
                // sections after it from being filled.
                e.printStackTrace();
                // In the fallback state only the plain text view is visible for this section.
                ll_freeze_info.setVisibility(View.GONE);
                tv_freeze_info.setVisibility(View.VISIBLE);
            }


            //解除信息
            String unfreeze_info = stockFreeze.unfreeze_info;

            TextView tv_unfreeze_info = findViewById(R.id.tv_unfreeze_info);
            View ll_unfreeze_info = findViewById(R.id.ll_unfreeze_info);

            try {
                // Same parse-then-fill pattern as the freeze section, using keys with the con2
                // prefix. This section shows an unfreeze date where the freeze section has a limit
                // period.
                JSONObject json = JSON.parseObject(unfreeze_info);
                ll_unfreeze_info.setVisibility(View.VISIBLE);
                tv_unfreeze_info.setVisibility(View.GONE);
                ((TextView) findViewById(R.id.tv_con2_caiding_wenshuId)).setText(json.getString("con2_caiding_wenshuId"));
                ((TextView) findViewById(R.id.tv_con2_tongzhi_wenshuId)).setText(json.getString("con2_tongzhi_wenshuId"));
                ((TextView) findViewById(R.id.tv_con2_exe_court)).setText(json.getString("con2_exe_court"));
                ((TextView) findViewById(R.id.tv_con2_exe_item)).setText(json.getString("con2_exe_item"));

                ((TextView) findViewById(R.id.tv_con2_bexe_person)).setText(json.getString("con2_bexe_person"));
                ((TextView) findViewById(R.id.tv_con2_bexe_stock)).setText(json.getString("con2_bexe_stock"));
                ((TextView) findViewById(R.id.tv_con2_bexe_card_type)).setText(json.getString("con2_bexe_card_type"));
                ((TextView) findViewById(R.id.tv_con2_bexe_card_No)).setText(json.getString("con2_bexe_card_No"));

                ((TextView) findViewById(R.id.tv_con2_unfreeze_date)).setText(json.getString("con2_unfreeze_date"));
                ((TextView) findViewById(R.id.tv_con2_publish_date)).setText(json.getString("con2_publish_date"));

            } catch (Exception e) {
                // A failure here affects only the unfreeze section; the continued-freeze and
                // failure sections still run.
                e.printStackTrace();
                ll_unfreeze_info.setVisibility(View.GONE);
                tv_unfreeze_info.setVisibility(View.VISIBLE);
            }


            //续行冻结信息
            String continue_freeze = stockFreeze.continue_freeze;

            // Views for the continued-freeze section, which follows the same two-view switch as
            // the sections above.
            TextView tv_continue_freeze_info = findViewById(R.id.tv_continue_freeze_info);
            View ll_continue_freeze_info = findViewById(R.id.ll_continue_freeze_info);

            try {
                // Keys use the con3 prefix and include a continued limit in place of the freeze
                // section's limit time.
                JSONObject json = JSON.parseObject(continue_freeze);
                ll_continue_freeze_info.setVisibility(View.VISIBLE);
                tv_continue_freeze_info.setVisibility(View.GONE);
                ((TextView) findViewById(R.id.tv_con3_caiding_wenshuId)).setText(json.getString("con3_caiding_wenshuId"));
                ((TextView) findViewById(R.id.tv_con3_tongzhi_wenshuId)).setText(json.getString("con3_tongzhi_wenshuId"));
                ((TextView) findViewById(R.id.tv_con3_exe_court)).setText(json.getString("con3_exe_court"));
                ((TextView) findViewById(R.id.tv_con3_exe_item)).setText(json.getString("con3_exe_item"));

                ((TextView) findViewById(R.id.tv_con3_bexe_person)).setText(json.getString("con3_bexe_person"));
                ((TextView) findViewById(R.id.tv_con3_bexe_stock)).setText(json.getString("con3_bexe_stock"));
                ((TextView) findViewById(R.id.tv_con3_bexe_card_type)).setText(json.getString("con3_bexe_card_type"));
                ((TextView) findViewById(R.id.tv_con3_bexe_card_No)).setText(json.getString("con3_bexe_card_No"));

                ((TextView) findViewById(R.id.tv_con3_limit_start)).setText(json.getString("con3_limit_start"));
                ((TextView) findViewById(R.id.tv_con3_limit_end)).setText(json.getString("con3_limit_end"));
                ((TextView) findViewById(R.id.tv_con3_continue_limit)).setText(json.getString("con3_continue_limit"));
                ((TextView) findViewById(R.id.tv_con3_publish_date)).setText(json.getString("con3_publish_date"));

            } catch (Exception e) {
                // The exception is swallowed so the failure section below is still attempted.
                e.printStackTrace();
                ll_continue_freeze_info.setVisibility(View.GONE);
                tv_continue_freeze_info.setVisibility(View.VISIBLE);
            }

            //失败信息
            String fail_info = stockFreeze.fail_info;
            // Unlike the other sections, no visibility is toggled here. When parsing fails, the
            // two failure views keep whatever the layout gave them.
            try {
                JSONObject json = JSON.parseObject(fail_info);
                ((TextView) findViewById(R.id.tv_fail_reason)).setText(json.getString("fail_reason"));
                ((TextView) findViewById(R.id.tv_fail_time)).setText(json.getString("fail_time"));
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            // Reached only when no record arrived; the activity closes without filling any view.
            finish();
        }
        
    }
}
