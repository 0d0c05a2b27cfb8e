/*
 * Shows one search's company results as a paged list. The search criteria arrive as a JSON string
 * extra. The screen also has a contact dialog and a manual load-more control. onCreate wires the
 * views, hands this activity to the menu and refresh listeners, and requests the first page with
 * loadData(false). loadData sends searchJson and pageNo to Api, then replaces or appends the
 * adapter's rows, stores totalSize, and updates the count label and the footer status. Load-more
 * clicks check the adapter's count against totalSize before asking the list for more, and row
 * clicks open the detail screen only for logged-in users.
 */
package com.jallavio.huoyancha.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.common.AppUtils;
import lib.assemble.base.adapter.ViewHolder;
import app.common.loading.LoadingDialog;
import lib.common.base.util.Logger;
import app.base.common.util.StatusBarUtil;
import app.base.common.dialog.message.MessageDialog;
import app.LoginManager;
import app.user.sync.UserTrackReporter;
import app.common.helper.AppUtil;
import app.helper.ApiClient;
import app.listener.CompanyExportClickListener;
import app.listener.CompanySearchResultRefreshListener;
import app.dialog.VipDialog;

import com.privevia.assemble.widget.RefreshNewRecyclerView;
import com.jallavio.huoyancha.R;
import com.jallavio.huoyancha.api.Api;
import com.jallavio.huoyancha.api.CompanyDO;
import com.jallavio.huoyancha.api.CompanyPageResultDO;

public class CompanySearchResultActivity extends AppCompatActivity implements View.OnClickListener {
    public static final int initialPage = 0;
    /**
     * Page index sent with every search request. This class only reads it, so each call to
     * loadData reuses whatever value the public field holds at that moment.
     */
    public int pageNo = initialPage;
    /**
     * Set to this in onCreate so the anonymous listeners and the inner adapter can use the
     * activity as a Context and launcher.
     */
    public CompanySearchResultActivity hostActivity;
    public View backView;
    public TextView totalSizeView;
    public View menuView;
    public LoadingDialog loadingDialog;
    public RefreshNewRecyclerView refreshRecyclerView;
    /**
     * Raw search criteria from the extra_json intent extra, passed unchanged to the server on
     * every page request.
     */
    public String searchJson;
    public CompanyResultAdapter resultAdapter;
    /**
     * Total match count reported by the last successful response. It stays 0 until the first
     * response arrives, so an early load-more click finds getDataCount() >= 0 and only shows the
     * toast.
     */
    public long totalSize;

    @Override
    public void onClick(View v) {
        // Builds a two-button contact dialog: the positive button copies the WeChat ID and the
        // negative button opens the dialer with the service number.
        if (v.getId() == R.id.iv_shujudingzhi) {
            UserTrackReporter.addUserTrack("点击了 数据定制");
            // Both contact values are read once, while the dialog is built, and the button
            // listeners below capture them.
            String wechatNo = AppUtil.getWechatNo();
            String phone = AppUtil.getServicePhone();
            MessageDialog dialog = new MessageDialog(hostActivity);
            dialog.title = "数据定制";
            dialog.message = "搜索慢！不会搜！怎么办？我们可以根据您的需求定制您所需要的数据，方便、快捷、数据量大、准确度高！如有需求请联系我们！";
            DialogInterface.OnClickListener copyListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // The dialog is dismissed first, then the ID goes to the clipboard and a toast
                    // asks the user to add it in WeChat.
                    AppUtils.copyToClipboard(hostActivity, wechatNo);
                    AppUtils.showToast("微信号已复制，请打开微信APP进行添加好友");
                }
            };
            dialog.positiveText = "复制微信";
            dialog.positiveListener = copyListener;
            DialogInterface.OnClickListener callListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // ACTION_VIEW on a tel: URI opens the dialer with the number filled in rather
                    // than placing the call.
                    Intent localIntent = new Intent();
                    localIntent.setAction("android.intent.action.VIEW");
                    localIntent.setData(Uri.parse(ApiClient.builderOf("tel:").append(phone).toString()));
                    hostActivity.startActivity(localIntent);
                }
            };
            dialog.negativeText = "拨打电话";
            dialog.negativeListener = callListener;
            dialog.show();
        } else if (v.getId() == R.id.tv_load_more) {
            // Example: with totalSize 45 and 20 rows shown, 20 < 45, so the list loads more. Once
            // 45 rows are shown, only the toast appears and no request is made.
            if (resultAdapter.getDataCount() >= totalSize) {
                AppUtils.showLongToast("已加载全部");
            } else {
                refreshRecyclerView.loadMore();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_search_result_new);
        StatusBarUtil.apply(this);
        hostActivity = this;
        // loadData calls finish() when this extra is null or empty.
        searchJson = getIntent().getStringExtra("extra_json");
        getIntent().getStringExtra("extra_desc");
        Logger.log("json: " + searchJson);
        findViewById(R.id.iv_shujudingzhi).setOnClickListener(this);
        findViewById(R.id.tv_load_more).setOnClickListener(this);
        menuView = findViewById(R.id.iv_menu);
        menuView.setOnClickListener(new CompanyExportClickListener(this));
        backView = findViewById(R.id.iv_back);
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        totalSizeView = (TextView) findViewById(R.id.tv_total_size);
        loadingDialog = new LoadingDialog(this);
        // Not cancelable, so the spinner can't be dismissed while a request runs. Only the
        // callbacks in loadData close it.
        loadingDialog.setCancelable(false);
        refreshRecyclerView = findViewById(R.id.refresh_recyclerview);
        refreshRecyclerView.setOnRefreshListener(new CompanySearchResultRefreshListener(this));
        resultAdapter = new CompanyResultAdapter(this);
        refreshRecyclerView.setAdapter(resultAdapter, new LinearLayoutManager(this));
        UserTrackReporter.addUserTrack("企业拓客 结果页 新版本");
        // false makes the first response replace whatever the adapter holds.
        loadData(false);
    }

    /**
     * Requests the page at pageNo for searchJson. refresh=true appends the returned list after the
     * rows already shown, and false replaces them. The loading dialog stays up until one of the
     * callbacks runs.
     */
    public final void loadData(final boolean refresh) {
        if (TextUtils.isEmpty(searchJson)) {
            finish();
            return;
        }
        loadingDialog.setMessage("让数据飞一会");
        loadingDialog.show();
        Logger.log("search:" + pageNo);
        Api api = new Api();
        api.searchCompanyGongshang(searchJson, pageNo, new Api.Callback() {
            @Override
            public void OnSuccess(Object mdata) {
                CompanyPageResultDO result = (CompanyPageResultDO) mdata;
                // Load-more is re-enabled after every successful response, whatever page it
                // carried.
                refreshRecyclerView.setLoadMoreEnabled(true);
                refreshRecyclerView.stopRefreshing();
                loadingDialog.dismiss();
                if (refresh) {
                    resultAdapter.addData(result.list);
                } else {
                    resultAdapter.setData(result.list);
                }
                totalSize = result.totalSize;
                // Logged-in users see loaded/total, e.g. 20/45; anyone else sees only the total,
                // 45.
                if (LoginManager.isLoggedIn()) {
                    totalSizeView.setText(resultAdapter.getDataCount() + "/" + result.totalSize);
                } else {
                    totalSizeView.setText(String.valueOf(result.totalSize));
                }
                // footer status 3: last page reached, 2: more pages available
                if (pageNo >= result.totalpage) {
                    refreshRecyclerView.setFooterStatus(3);
                } else {
                    // Example: pageNo 1 with totalpage 3 keeps the footer offering more, while
                    // pageNo 3 would have ended the list.
                    refreshRecyclerView.setFooterStatus(2);
                }
            }

            @Override
            public void onFial(int code, String msg) {
                refreshRecyclerView.stopRefreshing();
                loadingDialog.dismiss();
                AppUtils.showToast(msg);
                // Only a failed first page turns load-more back on. A failure on a later page
                // leaves the control as it was.
                if (pageNo == initialPage) {
                    refreshRecyclerView.setLoadMoreEnabled(true);
                }
            }
        });
    }

    /**
     * Binds each CompanyDO in dataList to an item_company row. The activity fills the adapter
     * through setData and addData and reads its size through getDataCount.
     */
    public class CompanyResultAdapter extends RefreshNewRecyclerView.DataAdapter<CompanyDO> {
        public CompanyResultAdapter(Context ctx) {
            super(ctx);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_company;
        }

        @Override
        public void bindItem(ViewHolder holder, int position) {
            TextView tvCharacter = (TextView) holder.getView(R.id.tv_character);
            TextView tvCompanyName = (TextView) holder.getView(R.id.tv_company_name);
            TextView tvCompanyType = (TextView) holder.getView(R.id.tv_company_type);
            TextView tvCompanyStatus = (TextView) holder.getView(R.id.tv_company_status);
            TextView tvLegalPerson = (TextView) holder.getView(R.id.tv_legal_person);
            TextView tvPhone = (TextView) holder.getView(R.id.tv_phone);
            CompanyDO item = dataList.get(position);
            String companyName = item.company_name;
            // The avatar letter is the first character of the name; an empty name leaves it blank.
            tvCharacter.setText(TextUtils.isEmpty(companyName) ? "" : companyName.substring(0, 1));
            tvCompanyName.setText(item.company_name);
            tvCompanyType.setText(item.company_type);
            tvCompanyStatus.setText(item.open_status);
            tvLegalPerson.setText(item.legal_person);
            // A non-empty mobile number is passed to ApiClient.setPhones with a trailing ';'
            // along with the landline. Without one, only the landline text is shown.
            if (!TextUtils.isEmpty(item.telephone)) {
                ApiClient.setPhones(new StringBuilder().append(item.telephone).append(";"), item.planephone, tvPhone);
            } else {
                tvPhone.setText(item.planephone);
            }
            holder.getView(R.id.ll_itemview).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Guests get a login prompt and stay on this screen. The detail screen opens
                    // only when LoginManager reports a login.
                    if (!LoginManager.isLoggedIn()) {
                        // Show a message to the user
                        VipDialog dialog = new VipDialog(hostActivity);
                        dialog.show();
                        return;
                    }
                    // The detail screen takes the province code as text, so e.g. 11 is passed as
                    // "11".
                    SearchCompanyDetailActivity.startDetail(hostActivity, companyName, String.valueOf(item.province_code));
                }
            });
        }
    }
}
