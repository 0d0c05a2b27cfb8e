/*
 * Lets the user pick one of several phone numbers from a list anchored to the bottom of the
 * screen, then opens the system dialer with the chosen number. The caller fills phoneNumbers, sets
 * callHandler and shows the dialog. onCreate hands the list to an inner PhoneAdapter, whose row
 * click turns the number into a tel: URI. The adapter reads callHandler from the enclosing dialog
 * at click time, so the handler may be set any time before a row is tapped.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.excel.ActivityHolder;

import lib.assemble.base.adapter.BaseRecyclerAdapter;
import lib.assemble.base.adapter.ViewHolder;

import com.jallavio.huoyancha.R;

import java.util.List;

public class PhoneCallDialog extends Dialog {

    public RecyclerView recyclerView;
    public PhoneAdapter phoneAdapter;

    /**
     * Read only once, in onCreate during the first show, so it must be set before then; later
     * assignments do not reach the adapter.
     */
    public List<String> phoneNumbers;

    /**
     * When set, this must also be an ActivityHolder, because a row click casts it to reach the
     * activity that starts the dialer.
     */
    public CallHandler callHandler;

    public PhoneCallDialog(Activity activity) {
        super(activity, R.style.MyMenuDialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_phone_call_select_layout);

        recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        phoneAdapter = new PhoneAdapter(getContext());
        recyclerView.setAdapter(phoneAdapter);

        // With no numbers supplied, the adapter receives no data and the list shows empty.
        if (phoneNumbers != null) {
            phoneAdapter.setData(phoneNumbers);
        }
    }

    public void show() {
        super.show();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);
    }

    /**
     * Non-static, so bindView can see the callHandler field of the dialog.
     */
    public class PhoneAdapter extends BaseRecyclerAdapter<String> {

        public PhoneAdapter(Context context) {
            super(context);
        }

        @Override
        public int getItemLayoutId() {
            return R.layout.item_phone_call_select;
        }

        @Override
        public void bindView(ViewHolder holder, int position) {
            TextView phoneNameView = (TextView)holder.getView(R.id.tv_phone);
            // Final so the click listener below can capture it; for "123456" the dialer receives
            // the URI "tel:123456".
            final String number = data.get(position);
            phoneNameView.setText(number);
            phoneNameView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Rows do nothing when no handler has been assigned.
                    if(callHandler != null){
                        // Open the dialer with the selected number
                        Context context = ((ActivityHolder) callHandler).activity;
                        // ACTION_DIAL only fills in the number in the dialer and leaves placing
                        // the call to the user.
                        Intent intent = new Intent("android.intent.action.DIAL");
                        intent.setData(Uri.parse("tel:" + number));
                        context.startActivity(intent);
                    }
                }
            });
        }
    }

    public static interface CallHandler{
    }
}
