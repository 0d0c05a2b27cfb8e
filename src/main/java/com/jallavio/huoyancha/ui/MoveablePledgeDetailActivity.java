/*
 * Shows the details of one movable-property pledge record passed in the intent, and closes at once
 * when that record is missing. Plain fields are copied straight into text views. The
 * mortgage-person, vouched-claim and pledged-item fields are JSON strings, each parsed in its own
 * try block so that a failure in one leaves the others shown.
 */
package com.jallavio.huoyancha.ui;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import lib.common.base.util.Logger;
import lib.core.base.util.ToastUtil;
import app.listener.MoveablePledgeDetailBackClickListener;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jallavio.huoyancha.R;
import com.jallavio.huoyancha.api.PageCompanyChildDetailDO;

public class MoveablePledgeDetailActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_moveable_pledge_detail);
        ToastUtil.init(this);
        // The record arrives as a Serializable extra under "extra_moveablepledge".
        mPatent = (PageCompanyChildDetailDO.MoveablePledge) getIntent().getSerializableExtra("extra_moveablepledge");
        // Without the record there is nothing to show, so the screen finishes before any view is
        // bound or the back button wired up.
        if (mPatent == null) {
            finish();
            return;
        }
        Logger.log("mPatent:" + mPatent.toString());
        findViewById(R.id.iv_back).setOnClickListener(new MoveablePledgeDetailBackClickListener(this));
        ((TextView) findViewById(R.id.tv_login_date)).setText(mPatent.login_date);
        ((TextView) findViewById(R.id.tv_amount)).setText(mPatent.amount);
        ((TextView) findViewById(R.id.tv_login_org)).setText(mPatent.login_org);
        ((TextView) findViewById(R.id.tv_status)).setText(mPatent.status);
        ((TextView) findViewById(R.id.tv_license_no)).setText(mPatent.license_no);
        try {
            // mortgage_person is read as a JSON array and only its first object is shown. A null
            // string or an empty array throws, and the catch below swallows it.
            JSONArray array = JSON.parseArray(mPatent.mortgage_person);
            JSONObject obj = array.getJSONObject(0);
            ((TextView) findViewById(R.id.tv_mortgage_name)).setText(obj.getString("name"));
            ((TextView) findViewById(R.id.tv_tv_mortgage_card)).setText(obj.getString("card"));
            ((TextView) findViewById(R.id.tv_mortgage_card_no)).setText(obj.getString("cardNo"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // When a parse throws, fields already set stay set and the rest keep their layout text; a
        // missing key only gives a null string from getString.
        try {
            JSONObject obj = JSON.parseObject(mPatent.be_vouch_info);
            ((TextView) findViewById(R.id.tv_bevouch_type)).setText(obj.getString("type"));
            ((TextView) findViewById(R.id.tv_bevouch_amount)).setText(obj.getString("amount"));
            ((TextView) findViewById(R.id.tv_bevouch_date_limit)).setText(obj.getString("date_limit"));
            ((TextView) findViewById(R.id.tv_bevouch_range)).setText(obj.getString("range"));
            ((TextView) findViewById(R.id.tv_bevouch_remark)).setText(obj.getString("remark"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Parsed like be_vouch_info, but its owner key feeds the owner view and thing_name
            // feeds the name view.
            JSONObject obj = JSON.parseObject(mPatent.thing_info);
            ((TextView) findViewById(R.id.tv_thing_name)).setText(obj.getString("thing_name"));
            ((TextView) findViewById(R.id.tv_thing_owner)).setText(obj.getString("owner"));
            ((TextView) findViewById(R.id.tv_thing_amount)).setText(obj.getString("amount"));
            ((TextView) findViewById(R.id.tv_thing_remark)).setText(obj.getString("remark"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static final int DEFAULT_ID = 0;

    /**
     * Set once in onCreate from the intent and read only there.
     */
    public PageCompanyChildDetailDO.MoveablePledge mPatent;
}
