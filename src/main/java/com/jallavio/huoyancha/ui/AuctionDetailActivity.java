/*
 * Detail screen for one auction. It reads the record from the extra_auction extra, which
 * AuctionListActivity fills with the tapped row, and copies its string fields into a fixed set of
 * text views. If the extra is missing, the screen closes at once without filling any view.
 */
package com.jallavio.huoyancha.ui;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import lib.common.base.util.Logger;
import lib.core.base.util.ToastUtil;

import com.jallavio.huoyancha.R;
import com.jallavio.huoyancha.api.PageCompanyChildDetailDO;

public class AuctionDetailActivity extends AppCompatActivity {

    public static final int DEFAULT_INDEX = 0;

    public PageCompanyChildDetailDO.Auction auction;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auction_detail);
        ToastUtil.initStatusBar(this);

        // A missing extra gives null, which takes the else branch below.
        auction = (PageCompanyChildDetailDO.Auction) getIntent().getSerializableExtra("extra_auction");
        if (auction != null) {

            Logger.log("mPatent:" + auction.toString());
            TextView tvauctiondate = findViewById(R.id.tv_auction_date);
            // Each field is shown exactly as sent; a null value passed to a TextView's setText
            // shows as empty text.
            tvauctiondate.setText(auction.auction_date);

            TextView tvtitle = findViewById(R.id.tv_title);
            tvtitle.setText(auction.title);

            TextView tvisowner = findViewById(R.id.tv_is_owner);
            tvisowner.setText(auction.is_owner);

            TextView tvremark = findViewById(R.id.tv_remark);
            tvremark.setText(auction.remark);

            TextView tvstartprice = findViewById(R.id.tv_startprice);
            // The start and estimated prices are strings and are displayed without any formatting.
            tvstartprice.setText(auction.startprice);

            TextView tvestprice = findViewById(R.id.tv_estprice);
            tvestprice.setText(auction.estprice);

            TextView tvresult = findViewById(R.id.tv_result);
            tvresult.setText(auction.result);

            TextView tvcertificate = findViewById(R.id.tv_certificate);
            tvcertificate.setText(auction.certificate);

            TextView tvdocument = findViewById(R.id.tv_document);
            tvdocument.setText( auction.document);

            TextView tvbasis = findViewById(R.id.tv_basis);
            tvbasis.setText(auction.basis);

            TextView tvrightlimit = findViewById(R.id.tv_right_limit);
            tvrightlimit.setText( auction.right_limit);

            TextView tvcourt = findViewById(R.id.tv_court);
            tvcourt.setText( auction.court);

        } else {
            // With no auction there is nothing to show, so the activity finishes before any view
            // is filled.
            finish();
        }
    }

}
