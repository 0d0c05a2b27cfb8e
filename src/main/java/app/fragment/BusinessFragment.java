/*
 * Shows a paged list of business leads filtered by a label made of trade, province, city and
 * county. It lets the user pick or clear that label and export the matching data. The label
 * arrives from BusinessLabelActivity through a static callback and is kept in businessQuery.
 * refreshLabels mirrors it onto the label strip, and loadBusiness sends it with currentPage to
 * Api.searchBusiness and fills BusinessAdapter. Export goes through ExportCallback and then
 * DownloadCallback, which reach back into this fragment's loadingDialog and context, so that
 * dialog stays shown across both network steps.
 */
package app.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.privevia.assemble.widget.RefreshNewRecyclerView;
import com.jallavio.huoyancha.R;
import com.jallavio.huoyancha.api.Api;
import com.jallavio.huoyancha.api.BusinessDO;
import com.jallavio.huoyancha.api.BusinessPageResultDO;
import com.jallavio.huoyancha.ui.BusinessLabelActivity;

import app.LoginManager;
import app.common.AppUtils;
import lib.assemble.base.adapter.ViewHolder;
import app.common.loading.LoadingDialog;
import app.base.common.dialog.message.MessageDialog;
import app.helper.ApiClient;
import app.main.feature.ui.dialog.BusinessDetailDialog;
import app.dialog.ExportMenuDialog;
import app.dialog.VipDialog;

//商机
public class BusinessFragment extends Fragment implements View.OnClickListener {

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    public View menuView;
    public View rootView;
    public BusinessAdapter adapter;
    public RefreshNewRecyclerView recyclerView;
    public View selectLabelButton;
    public View labelLayout;
    public TextView tradeText, provinceText, cityText, countyText, totalSizeText;
    /**
     * Shared with ExportCallback and DownloadCallback, which dismiss it when an export finishes or
     * fails.
     */
    public LoadingDialog loadingDialog;
    /**
     * Current filter. A null value or an empty trade counts as no label, which blocks searching
     * and hides the label strip.
     */
    public BusinessDO businessQuery;
    /**
     * Page index sent to searchBusiness and compared with the result's totalpage to choose the
     * footer status. Clearing the label resets it to 0.
     */
    public int currentPage = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views, listeners and the adapter are built only on the first call. Later calls return
        // the same rootView, so list contents and the selected label survive the fragment's view
        // being recreated.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_business, container, false);
            menuView = rootView.findViewById(R.id.tv_menu);
            menuView.setOnClickListener(this);

            rootView.findViewById(R.id.iv_back).setOnClickListener(this);
            rootView.findViewById(R.id.btn_select_label).setOnClickListener(this);
            rootView.findViewById(R.id.iv_clear_label).setOnClickListener(this);
            rootView.findViewById(R.id.tv_load_more).setOnClickListener(this);
            rootView.findViewById(R.id.tv_menu).setOnClickListener(this);
            labelLayout = rootView.findViewById(R.id.ll_label);
            tradeText = rootView.findViewById(R.id.tv_trade);
            provinceText = rootView.findViewById(R.id.tv_province);
            cityText = rootView.findViewById(R.id.tv_city);
            countyText = rootView.findViewById(R.id.tv_county);
            totalSizeText = rootView.findViewById(R.id.tv_total_size);
            recyclerView = rootView.findViewById(R.id.refresh_recyclerview);
            adapter = new BusinessAdapter(getContext());
            recyclerView.setAdapter(adapter, new LinearLayoutManager(getContext()));

            // Pull-to-refresh and load-more events go to BusinessRefreshListener, which is given
            // this fragment.
            recyclerView.setOnRefreshListener(new BusinessRefreshListener(this));

            selectLabelButton = rootView.findViewById(R.id.btn_select_label);
            loadingDialog = new LoadingDialog(getContext());
            // With no label yet, this leaves the list empty, shows the select button and sets the
            // count to "*".
            refreshLabels();
        }

        return rootView;
    }

    /**
     * Requests one page for the current label. When isLoadMore is true the results are appended;
     * when it is false they replace the list.
     */
    public void loadBusiness(boolean isLoadMore) {
        // Syncs the label strip first. If there is no label, this also empties the list, so old
        // results never sit beside an empty filter.
        refreshLabels();
        // No request is made without a trade. Province, city and county may be empty, but trade is
        // required.
        if (businessQuery == null || TextUtils.isEmpty(businessQuery.trade)) {
            AppUtils.showToast("请选择数据标签");
            return;
        }

        // Copied to a final local so the anonymous callback can read it.
        final boolean append = isLoadMore;
        Api api = ApiClient.createApi(loadingDialog);
        api.searchBusiness(businessQuery.trade, businessQuery.province, businessQuery.city, businessQuery.county, currentPage, new Api.Callback() {
            @Override
            public void OnSuccess(Object data) {
                BusinessPageResultDO result = (BusinessPageResultDO) data;
                // The loading dialog and the refresh spinner are both stopped on either outcome,
                // so neither is left running.
                loadingDialog.dismiss();
                recyclerView.setLoadMoreEnabled(true);
                recyclerView.stopRefreshing();
                // 设置业务数据
                if (append) {
                    adapter.addItems(result.list);
                } else {
                    adapter.setItems(result.list);
                }
                // Shows the loaded count over the server total. For example, 20 items after the
                // first page of 137 gives "20/137".
                totalSizeText.setText(adapter.getDataSize() + "/" + result.totalSize);


                // Footer status 3 is set once currentPage has reached totalpage, otherwise 2. With
                // totalpage 5, currentPage 5 gives 3 and currentPage 4 gives 2.
                if (currentPage >= result.totalpage) {
                    recyclerView.setFooterStatus(3);
                } else {
                    recyclerView.setFooterStatus(2);
                }

            }

            @Override
            public void onFial(int i, String msg) {
                // On failure the items already shown are kept and only the message is toasted.
                recyclerView.stopRefreshing();
                loadingDialog.dismiss();
                AppUtils.showToast(msg);
            }
        });
    }

    /**
     * Shows either the label strip, with one text view per non-empty field, or the select button
     * when no trade is chosen.
     */
    public void refreshLabels() {
        if (businessQuery != null && !TextUtils.isEmpty(businessQuery.trade)) {
            selectLabelButton.setVisibility(View.GONE);
            labelLayout.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(businessQuery.trade)) {
                tradeText.setVisibility(View.VISIBLE);
                tradeText.setText(businessQuery.trade);
            } else {
                tradeText.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(businessQuery.province)) {
                provinceText.setVisibility(View.VISIBLE);
                provinceText.setText(businessQuery.province);
            } else {
                provinceText.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(businessQuery.city)) {
                cityText.setVisibility(View.VISIBLE);
                cityText.setText(businessQuery.city);
            } else {
                cityText.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(businessQuery.county)) {
                countyText.setVisibility(View.VISIBLE);
                countyText.setText(businessQuery.county);
            } else {
                countyText.setVisibility(View.GONE);
            }
        } else {
            // Without a label, the list and count are reset. Items are cleared in place, the
            // adapter is notified and the count becomes "*".
            labelLayout.setVisibility(View.GONE);
            adapter.items.clear();
            adapter.notifyDataSetChanged();

            selectLabelButton.setVisibility(View.VISIBLE);
            totalSizeText.setText("*");

        }
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_select_label) {
            Context context = getContext();
            // The label screen reports its choice through this static hook, which must be set
            // before the activity starts. The choice only updates businessQuery and the strip; no
            // search runs until a refresh or load-more.
            BusinessLabelActivity.labelRef = new BusinessLabelActivity.LabelRef() {
                @Override
                public void onSelectLabel(BusinessDO label) {
                    BusinessFragment.this.businessQuery = label;
                    refreshLabels();
                }
            };
            ApiClient.startActivity(context, BusinessLabelActivity.class);
        } else if (v.getId() == R.id.iv_back) {
            getActivity().finish();
        } else if (v.getId() == R.id.tv_load_more) {
            recyclerView.loadMore();
        } else if (v.getId() == R.id.iv_clear_label) {
            MessageDialog dialog = new MessageDialog(getContext());
            dialog.title = "清除标签";
            dialog.message = "是否需要清除标签，清除后需要重新选择";
            dialog.negativeText = "取消";
            dialog.negativeListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            };
            dialog.positiveText = "清除";
            dialog.positiveListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // Clearing resets businessQuery and the page. loadBusiness(false) then runs
                    // refreshLabels, which empties the list and shows the select button, and stops
                    // at the toast without sending a request.
                    BusinessFragment.this.businessQuery = null;
                    currentPage = 0;
                    loadBusiness(false);
                }
            };
            dialog.show();
        } else if (v.getId() == R.id.tv_menu) {
            ExportMenuDialog menu = new ExportMenuDialog(getContext());
            menu.exportListener = new ExportMenuDialog.ExportListener() {
                @Override
                public void onExport() {
                    // Export needs a logged-in user and a chosen label, checked in that order. A
                    // logged-out user sees the login dialog even when no label is set.
                    if (!LoginManager.isLogin()) {
                        VipDialog dialog = new VipDialog(getContext());
                        dialog.show();
                    } else if (businessQuery == null) {
                        AppUtils.showToast("请选择数据标签");
                    } else {
                        loadingDialog.show();
                        loadingDialog.setMessage("正在导出数据...");

                        // A plain Api is used here. The loading dialog is shown by hand above and
                        // is later dismissed by ExportCallback or DownloadCallback.
                        Api api = new Api();
                        api.exportBusinessDataExcel(businessQuery.trade, businessQuery.province, businessQuery.city, businessQuery.county, new ExportCallback(BusinessFragment.this));
                    }
                }
            };
            menu.show();
        }
    }

    /**
     * Binds BusinessDO rows held in the inherited items list, which refreshLabels also clears
     * directly.
     */
    public class BusinessAdapter extends RefreshNewRecyclerView.RefreshAdapter<BusinessDO> {

        public BusinessAdapter(Context c) {
            super(c);
        }

        @Override
        public void onBindItem(ViewHolder holder, int position) {
            final BusinessDO bo = items.get(position);

            TextView nameView = (TextView) holder.getView(R.id.tv_name);
            nameView.setText(bo.name);
            TextView phoneView = (TextView) holder.getView(R.id.tv_phone);
            phoneView.setText(bo.phone);
            TextView addressView = (TextView) holder.getView(R.id.tv_address);
            addressView.setText(bo.adress);

            if (!TextUtils.isEmpty(bo.name)) {
                // The first character of the name fills tv_character. An empty name leaves it
                // blank.
                String c = bo.name.substring(0, 1);
                TextView tvC = (TextView) holder.getView(R.id.tv_character);
                tvC.setText(c);
            } else {
                ((TextView) holder.getView(R.id.tv_character)).setText("");
            }

            holder.getView(R.id.ll_itemview).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping a row opens BusinessDetailDialog for that row's BusinessDO, captured
                    // as the final bo.
                    BusinessDetailDialog dialog = new BusinessDetailDialog(BusinessFragment.this.getContext());
                    dialog.business = bo;
                    dialog.show();
                }
            });
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_business;
        }

    }
}
