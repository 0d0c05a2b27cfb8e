/*
 * Shows the logged-in user's referral earnings. When the view is created, it wires up the views
 * and fetches the share record from fetchUserShare; ShareInfoCallback then fills the texts, the
 * referral list and the shareInfo field. The cash button opens CashRequestDialog prefilled from
 * shareInfo, and the share button opens SharePosterActivity with shareInfo as an extra. The nested
 * ShareListAdapter renders one referred user per row.
 */
package app.share;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.LoginManager;
import app.api.FetchShareCallbackTask;
import app.api.FetchShareTask;
import app.api.RequestHelper;
import app.common.AppUtils;
import lib.assemble.base.adapter.BaseRecyclerAdapter;
import lib.assemble.base.adapter.ViewHolder;
import lib.base.kit.config.AppConfig;
import app.common.loading.LoadingDialog;
import network.http.ApiRequest;

import com.privevia.user.api.domain.UserDO;
import com.privevia.user.api.domain.UserShareDO;
import com.privevia.user.api.domain.UserShareListDO;
import com.privevia.user.share.SharePosterActivity;
import com.jallavio.huoyancha.R;

public class ShareFragment extends Fragment implements View.OnClickListener {

    public View rootView;
    public View customerServiceView;
    /**
     * Null until ShareInfoCallback stores a successful response; onClick checks it before offering
     * a withdrawal.
     */
    public UserShareDO shareInfo;

    public TextView moneyText;
    public Button requestCashButton;
    public TextView moneyCashedText;
    public TextView shareCodeText;
    public TextView shareCodePercentText;
    public TextView shareCodeMoneyText;
    public TextView shareCountText;
    public TextView sharePayCountText;
    public TextView shareMoneyCountText;
    public RecyclerView shareListView;
    public Button shareButton;

    /**
     * Created and shown in onViewCreated and dismissed by ShareInfoCallback in both outcomes.
     */
    public LoadingDialog loadingDialog;
    public UserDO user;
    public ShareListAdapter shareListAdapter;
    public static String SERVICE_PHONE = "13000000000";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_share_app, container, false);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // With no user the method returns before any listener, adapter or loading dialog is set
        // up, so the views stay inert and those fields stay null.
        user = LoginManager.getUser();
        if (user == null) {
            AppUtils.showLongToast("请先登录！");
            return;
        }

        customerServiceView = rootView.findViewById(R.id.iv_kefu);
        customerServiceView.setOnClickListener(new CustomerServiceClickListener(this));

        moneyText = rootView.findViewById(R.id.tv_money);
        requestCashButton = rootView.findViewById(R.id.btn_request_cash);
        requestCashButton.setOnClickListener(this);
        shareButton = rootView.findViewById(R.id.btn_share);
        shareButton.setOnClickListener(this);

        moneyCashedText = rootView.findViewById(R.id.tv_money_cashed_text);
        shareCodeText = rootView.findViewById(R.id.tv_share_code);
        shareCodeMoneyText = rootView.findViewById(R.id.tv_share_code_money);
        shareCodePercentText = rootView.findViewById(R.id.tv_share_code_percent);
        shareCountText = rootView.findViewById(R.id.tv_share_count);
        sharePayCountText = rootView.findViewById(R.id.tv_share_pay_count);
        shareMoneyCountText = rootView.findViewById(R.id.tv_share_money_count);
        shareListView = rootView.findViewById(R.id.recyclerview_sharelist);
        // The adapter starts empty; ShareInfoCallback feeds it the fetched list.
        shareListAdapter = new ShareListAdapter(getContext());
        shareListView.setAdapter(shareListAdapter);

        loadingDialog = new LoadingDialog(getContext());
        loadingDialog.setMessage("");
        // The dialog covers the screen until the fetch reports back.
        loadingDialog.show();
        String userId = String.valueOf(user.getId());
        String userPhone = String.valueOf(user.getPhone());
        RequestHelper helper = new RequestHelper();
        RequestHelper.Callback<UserShareDO> callback = new ShareInfoCallback(ShareFragment.this);
        ApiRequest httpRequest = ApiRequest.create("http://api.example/user" + "/fetchUserShare");
        httpRequest.addParam("user_id", userId);
        httpRequest.addParam("user_phone", userPhone);
        httpRequest.addParam("app_package", AppUtils.getPackageName(AppConfig.context));
        httpRequest.build();
        helper.request(httpRequest, new FetchShareTask(helper), new FetchShareCallbackTask(helper, callback));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_request_cash) {
            // Withdrawal needs loaded data and a positive balance; the negated test also rejects
            // NaN, so a balance of 0 or an unloaded record gets the toast instead.
            if (shareInfo == null || !(shareInfo.money > 0.0)) {
                AppUtils.showToast("没有提现金额，请推广后再来吧");
                return;
            }
            CashRequestDialog cashRequestDialog = new CashRequestDialog(getContext());
            // The prefilled account and name must be set before show(), because the dialog reads
            // them in onCreate.
            cashRequestDialog.initialAccount = shareInfo.cash_alipay_account;
            cashRequestDialog.initialName = shareInfo.cash_alipay_name;
            cashRequestDialog.show();
        } else if (v.getId() == R.id.btn_share) {
            Context context = getContext();
            Intent intent = new Intent(context, SharePosterActivity.class);
            // shareInfo is passed as it stands at click time, which is null while the fetch is
            // pending or after it failed.
            intent.putExtra("EXTRA_USERSHAREDO", shareInfo);
            context.startActivity(intent);
        }
    }

    /**
     * Renders each UserShareListDO of the fetched list into an item_share_list_layout row.
     */
    public class ShareListAdapter extends BaseRecyclerAdapter<UserShareListDO> {

        public ShareListAdapter(Context context) {
            super(context);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_share_list_layout;
        }

        @Override
        public void bindItem(ViewHolder holder, int position) {
            UserShareListDO usldo = data.get(position);
            TextView phoneText = (TextView) holder.getView(R.id.tv_phone);
            // Rows without a phone fall back to user_id.
            if (!TextUtils.isEmpty(usldo.user_phone)) {
                phoneText.setText(usldo.user_phone);
            } else {
                phoneText.setText(String.valueOf(usldo.user_id));
            }
            TextView subTimeText = (TextView) holder.getView(R.id.tv_create_time);
            subTimeText.setText(usldo.create_time);

            TextView payMoneyText = (TextView) holder.getView(R.id.tv_real_pay_money);
            // Amounts are shown as String.valueOf prints them, with no currency sign or
            // formatting.
            payMoneyText.setText(String.valueOf(usldo.pay_money));

            TextView shareMoneyText = (TextView) holder.getView(R.id.tv_gen_share_money);
            shareMoneyText.setText(String.valueOf(usldo.gen_share_money));

            TextView cashedText = (TextView) holder.getView(R.id.tv_cashed);
            // Cashed state 0 shows gray 未提现 and 1 shows green 已提现; any other value leaves the text
            // and color that the recycled row already had.
            if (usldo.getCashed() == 0) {
                cashedText.setText("未提现");
                cashedText.setTextColor(Color.parseColor("#D2D9D5"));
            } else if (usldo.getCashed() == 1) {
                cashedText.setText("已提现");
                cashedText.setTextColor(Color.parseColor("#00C94F"));
            }
        }
    }


}
