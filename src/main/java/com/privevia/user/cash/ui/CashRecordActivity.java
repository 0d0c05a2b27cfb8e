package com.privevia.user.cash.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.base.adapter.BaseRecyclerAdapter;
import app.core.base.adapter.ViewHolder;
import network.http.ApiRequest;
import app.common.AppUtils;
import app.user.api.CashApi;
import app.user.api.CashListForwarder;
import app.user.api.CashRecordPageTypeRef;
import app.core.user.cash.listener.CashRecordBackListener;
import app.core.user.cash.listener.CashRecordCallback;
import app.helper.ApiClient;

import com.privevia.assemble.base.BaseActivity;
import com.privevia.user.api.domain.CashRecordDO;
import com.privevia.user.api.domain.UserDO;
import com.jallavio.huoyancha.R;

public class CashRecordActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0 ;


    /**
     *
     * @Title:  CashRecordActivity.java
     * @Description:    提现申请记录页面
     *
     */
    public RecyclerView recyclerView;
    public CashRecordAdapter adapter;
    public UserDO user;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash_record);
        View viewBack = findViewById(R.id.iv_back);
        viewBack.setOnClickListener(new CashRecordBackListener(this));

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView_cashapply);
        adapter = new CashRecordAdapter(this);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // 请求列表数据
        user = AppUtils.getCurrentUser();
        if(user!=null){
            int user_id = user.id;
            CashApi request = new CashApi();
            CashRecordCallback callback = new CashRecordCallback(this);
            ApiRequest reqA = ApiClient.createRequest("http://api.example/user", "/fetchCashApplyByUserid");

            reqA.addParam("user_id",String.valueOf(user_id));
            reqA.build();
            request.request(reqA,
                    new CashRecordPageTypeRef(request),
                    new CashListForwarder(request,callback));
        }
    }



    public class CashRecordAdapter extends BaseRecyclerAdapter<CashRecordDO>{

        public CashRecordAdapter(Context context) {
            super(context);
        }

        @Override
        public void bindItem(ViewHolder holder, int position) {
            CashRecordDO item = items.get(position);
            TextView typeView = (TextView) holder.getView(R.id.tv_type);
            // 提现费用
            TextView cashView = (TextView) holder.getView(R.id.tv_cash);
            cashView.setText("¥ "+item.apply_cash);
            // 提现状态
            TextView statusView = (TextView) holder.getView(R.id.tv_status);
            // 提现时间
            TextView dateView = (TextView) holder.getView(R.id.tv_date);

            typeView.setText("话费充值");
            statusView.setText(
                    item.status==1 ? "充值成功" : "充值中");
            dateView.setText(item.create_time);
        }

        @Override
        public int getLayoutId() {
            return R.layout.layout_cash_apply;
        }
    }

}
