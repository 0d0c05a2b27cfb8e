/*
 * Shows the user's cash withdrawal records in a list. onCreateView builds the layout, RecyclerView
 * and adapter once and keeps them in fields. onViewCreated then sends the fetch request.
 * CashListForwarder passes the result to CashRecordCallback, which writes it into this fragment's
 * adapter, so the adapter must exist before the request goes out. Each row shows the amount, a
 * masked phone number and the creation time.
 */
package app.invite.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.user.api.CashApi;
import app.user.api.CashListForwarder;
import app.user.api.CashRecordListTypeRef;

import app.helper.ApiClient;
import lib.assemble.base.adapter.BaseRecyclerAdapter;
import lib.assemble.base.adapter.ViewHolder;

import com.privevia.user.api.domain.CashRecordDO;
import com.jallavio.huoyancha.R;

public class CashRecordFragment extends Fragment {
    public View rootView;
    public RecyclerView recyclerView;
    public CashRecordAdapter adapter;

    public CashRecordFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        if(rootView==null){
            // rootView is cached, so a later onCreateView call reuses the same views and adapter
            // instead of inflating new ones and losing the loaded rows.
            rootView = inflater.inflate(R.layout.fragment_cash_record, container, false);
            recyclerView = rootView.findViewById(R.id.recyclerview_cashapply);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            adapter = new CashRecordAdapter(getContext());
            recyclerView.setAdapter(adapter);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A new request goes out on every onViewCreated call. The callback keeps this fragment so
        // that the result lands in its adapter.
        CashApi cashApi = new CashApi();
        CashRecordCallback forwarder = new CashRecordCallback(this);
        cashApi.request(ApiClient.concat("http://api.example/user", "/fetchCashApplyAll"),
                new CashRecordListTypeRef(cashApi),
                new CashListForwarder(cashApi, forwarder));
    }

    public class CashRecordAdapter extends BaseRecyclerAdapter<CashRecordDO>{

        public CashRecordAdapter(Context context) {
            super(context);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_invite_cash_apply_layout;
        }

        @Override
        public void convert(ViewHolder viewHolder, int position) {
            CashRecordDO cardo = data.get(position);

            TextView cashText = viewHolder.getView(R.id.tv_cash_text);
            // The row label is built around apply_cash, so an amount of 50 shows as "提现了 ¥50 元话费".
            cashText.setText(ApiClient.newBuilder("提现了 ¥").append(cardo.apply_cash).append(" 元话费").toString());

            TextView phoneText = viewHolder.getView(R.id.tv_phone);
            String phone = cardo.phone;
            try {
                // The pattern keeps the first three and last four of eleven digits, so
                // "13812345678" becomes "138****5678". A null phone throws inside the try and is
                // shown as an empty string.
                phone = phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
            } catch (Exception e) {
                e.printStackTrace();
                phone="";
            }
            phoneText.setText(phone);

            TextView timeText = viewHolder.getView(R.id.tv_time);
            timeText.setText(cardo.create_time);
        }
    }
}
