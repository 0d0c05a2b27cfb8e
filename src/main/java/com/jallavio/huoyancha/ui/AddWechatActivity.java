/*
 * Screen for a list of name and phone contacts that is passed in through an intent extra. The list
 * goes into a RecyclerView whose rows each have a delete button, and a counter shows the list
 * size. Two text fields take a message and a time limit. Back, help and add taps go to listener
 * objects that are each given this activity; its views and list are public fields, so those
 * objects can reach them.
 */
package com.jallavio.huoyancha.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.listener.AddWechatBackListener;
import app.listener.AddWechatHelpListener;
import app.listener.AddWechatRiskTipListener;
import lib.assemble.base.adapter.BaseRecyclerAdapter;
import lib.assemble.base.adapter.ViewHolder;
import lib.core.base.util.ToastUtil;

import com.jallavio.huoyancha.R;

import java.io.Serializable;
import java.util.List;

public class AddWechatActivity extends AppCompatActivity {

    public ImageView ivBack;
    public TextView tvTitle;
    public ImageView ivHelp;

    public TextView tvCount;
    public RecyclerView recyclerView;
    public WechatAdapter adapter;
    public EditText etMessage;
    public EditText etTimeLimit;

    public View btnAdd;

    public List<WechatEntity> wechatList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_wechat);
        ToastUtil.initStatusBar(this);

        // Precondition: the caller must put a serializable List<WechatEntity> under extra_list.
        // The cast is unchecked, and a missing extra yields null, which would make the size call
        // below throw.
        wechatList = (List<WechatEntity>) getIntent().getSerializableExtra("extra_list");

        ivBack = findViewById(R.id.iv_back);
        ivBack.setOnClickListener(new AddWechatBackListener(AddWechatActivity.this));
        tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("自动添加微信");
        ivHelp = findViewById(R.id.iv_help);
        ivHelp.setOnClickListener(new AddWechatHelpListener(AddWechatActivity.this));
        recyclerView = findViewById(R.id.recyclerview_list);
        adapter = new WechatAdapter(this);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is attached before its data is set, so the rows appear as soon as setData
        // runs.
        adapter.setData(wechatList);

        tvCount = findViewById(R.id.tv_count);
        // The counter is set once, from the list as it arrives: an extra with 5 entries shows "5".
        int size = wechatList.size();
        tvCount.setText(String.valueOf(size));

        etMessage = findViewById(R.id.et_add_message);
        etTimeLimit = findViewById(R.id.et_time_limit);

        btnAdd = findViewById(R.id.btn_add);
        btnAdd.setOnClickListener(new AddWechatRiskTipListener(AddWechatActivity.this));
    }

    /**
     * Static and Serializable, so a list of these can travel as the extra_list extra; the no-arg
     * constructor leaves name and phone null.
     */
    public static class WechatEntity implements Serializable {
        public String name;
        public String phone;

        public WechatEntity() {
        }

        public WechatEntity(String name, String phone) {
            this.name = name;
            this.phone = phone;
        }
    }

    public class WechatAdapter extends BaseRecyclerAdapter<WechatEntity> {

        public WechatAdapter(Context context) {
            super(context);
        }

        @Override
        public void onBind(ViewHolder holder, int position) {
            WechatEntity wechatEntity = dataList.get(position);
            TextView tvName = (TextView) holder.getView(R.id.tv_name);
            tvName.setText(wechatEntity.name);
            TextView tvPhone = (TextView) holder.getView(R.id.tv_phone);
            tvPhone.setText(wechatEntity.phone);
            View ivDelete = holder.getView(R.id.iv_delete);
            // The delete click removes the row at the position captured when this row was bound,
            // through the adapter's removeItem.
            ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WechatAdapter.this.removeItem(position);
                }
            });

        }

        @Override
        public int getLayoutId() {
            // Each row is inflated from item_add_wechat, which must contain tv_name, tv_phone and
            // iv_delete.
            return R.layout.item_add_wechat;
        }
    }

}
