/*
 * Shows one stock-pledge record passed in through the intent under "EXTRA_STOCKPLEDGE", copying
 * each of its fields into a text view and wiring the back icon. If that extra is absent, the
 * screen closes without filling anything.
 */
package com.jallavio.huoyancha.ui;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import lib.common.base.util.Logger;
import lib.core.base.util.ToastUtil;
import app.listener.StockPledgeDetailBackClickListener;

import com.jallavio.huoyancha.R;
import com.jallavio.huoyancha.api.PageCompanyChildDetailDO;

public class StockPledgeDetailActivity extends AppCompatActivity {

    /**
     * Record being displayed; it stays null when the intent has no extra under the expected key.
     */
    public PageCompanyChildDetailDO.StockPledge stockPledge;


    public static final int DEFAULT_EXTRA = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stock_pledge_detail);
        ToastUtil.initActivity(this);
        // Extra keys are case-sensitive, so this upper-case key must match the one
        // StockPledgeListActivity puts.
        stockPledge = (PageCompanyChildDetailDO.StockPledge) getIntent().getSerializableExtra("EXTRA_STOCKPLEDGE");
        if (stockPledge != null) {
            Logger.log("mPatent:" + stockPledge.toString());
            findViewById(R.id.iv_back).setOnClickListener(new StockPledgeDetailBackClickListener(this));
            ((TextView) findViewById(R.id.tv_publish_date)).setText(stockPledge.publish_date);
            ((TextView) findViewById(R.id.tv_reg_date)).setText(stockPledge.reg_date);
            ((TextView) findViewById(R.id.tv_reg_no)).setText(stockPledge.reg_no);
            ((TextView) findViewById(R.id.tv_status)).setText(stockPledge.status);

            ((TextView) findViewById(R.id.tv_amount)).setText(stockPledge.amount);
            ((TextView) findViewById(R.id.tv_pledge_name)).setText(stockPledge.pledge_name);
            ((TextView) findViewById(R.id.tv_pledje_idnumber)).setText(stockPledge.pledje_idnumber);
            ((TextView) findViewById(R.id.tv_ent_name)).setText(stockPledge.ent_name);

            ((TextView) findViewById(R.id.tv_equality_pawnee)).setText(stockPledge.equality_pawnee);
            ((TextView) findViewById(R.id.tv_equality_pawnee_idnumber)).setText(stockPledge.equality_pawnee_idnumber);
            ((TextView) findViewById(R.id.tv_remarks)).setText(stockPledge.remarks);
        } else {
            // Reached only when no record arrived; none of the views above are filled.
            finish();
        }
    }

    
}
