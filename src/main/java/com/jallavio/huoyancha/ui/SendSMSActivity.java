/*
 * Shows a list of recipients for a group text message. The list arrives as a serializable Intent
 * extra. onCreate fills PhoneAdapter with it, shows how many recipients there are, and hands the
 * message box and send button to SendSMSClickListener. Each row's delete icon removes that
 * recipient and refreshes the count from the adapter's remaining data.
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

import lib.assemble.base.adapter.BaseRecyclerAdapter;
import lib.assemble.base.adapter.ViewHolder;
import lib.core.base.util.ToastUtil;
import app.listener.SendSMSBackClickListener;
import app.listener.SendSMSClickListener;

import com.jallavio.huoyancha.R;

import java.io.Serializable;
import java.util.List;

public class SendSMSActivity extends AppCompatActivity {

    public ImageView backButton;
    public TextView titleText;
    public PhoneAdapter adapter;
    public RecyclerView recyclerView;
    public TextView countText;
    public EditText messageEdit;
    public View sendButton;

    public List<PhoneEntity> phoneList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_s_m_s);
        ToastUtil.setStatusBar(this);
        // The unchecked cast expects the "extra_list" extra to be a serializable List of
        // PhoneEntity. The extra is required, since phoneList is used below with no null check.
        phoneList = (List<PhoneEntity>) getIntent().getSerializableExtra("extra_list");
        backButton = (ImageView) findViewById(R.id.iv_back);
        backButton.setOnClickListener(new SendSMSBackClickListener(this));
        titleText = (TextView) findViewById(R.id.tv_title);
        titleText.setText("群发短信");
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview_list);
        adapter = new PhoneAdapter(this);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter.setData(phoneList);
        countText = (TextView) findViewById(R.id.tv_count);
        // Taken from the list as it was received. For example, three recipients passed in show 3.
        int count = phoneList.size();
        // The count is set here from the initial list and updated when a recipient is deleted.
        countText.setText(String.valueOf(count));
        messageEdit = (EditText) findViewById(R.id.et_sms_message);
        sendButton = findViewById(R.id.btn_send);
        sendButton.setOnClickListener(new SendSMSClickListener(this));
    }

    /**
     * Static, so an instance holds no hidden reference to the activity. That lets it be serialized
     * into an Intent extra; an inner class would also try to serialize its enclosing Activity,
     * which is not Serializable.
     */
    public static class PhoneEntity implements Serializable {
        public String name;
        public String phone;

        public PhoneEntity(String n, String p) {
            name = n;
            phone = p;
        }

        public PhoneEntity() {
        }
    }

    public class PhoneAdapter extends BaseRecyclerAdapter<PhoneEntity> {

        public PhoneAdapter(Context context) {
            super(context);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_send_sms;
        }

        @Override
        public void onBind(ViewHolder holder, final int position) {
            // Each row is built from one entry of the adapter's dataList.
            final PhoneEntity entity = dataList.get(position);
            TextView name = (TextView) holder.getView(R.id.tv_name);
            name.setText(entity.name);

            TextView phone = (TextView) holder.getView(R.id.tv_phone);
            phone.setText(entity.phone);

            View delete = holder.getView(R.id.iv_delete);
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes the row at the position captured when it was bound, then shows the
                    // new size of dataList. For example, deleting one of 3 recipients shows 2.
                    removeItem(position);
                    countText.setText(String.valueOf(dataList.size()));
                }
            });
        }
    }
}
