/*
 * Lists distrust-person records for a company and province in a pull-to-refresh RecyclerView and
 * opens a detail screen for a tapped row. onCreate reads the company name and province code from
 * the intent, wires the back and refresh listeners, attaches DistrustPersonAdapter and makes the
 * first request with loadList(false). Each response is stored in pageData and either replaces or
 * extends the adapter's rows. The footer status is then set by comparing the row count with the
 * server's totalSize. Tapping a row hands the whole record to DistrustPersonDetailActivity, which
 * then shows it without another request.
 */
package com.jallavio.huoyancha.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.listener.DistrustPersonBackClickListener;
import app.listener.DistrustPersonRefreshListener;
import app.helper.ApiClient;
import lib.assemble.base.adapter.BaseRecyclerAdapter;
import lib.assemble.base.adapter.ViewHolder;
import lib.core.base.util.ToastUtil;
import app.common.loading.LoadingDialog;

import com.privevia.assemble.widget.RefreshRecyclerView;
import com.jallavio.huoyancha.R;
import com.jallavio.huoyancha.api.Api;
import com.jallavio.huoyancha.api.PageCompanyChildDetailDO;

public class DistrustPersonListActivity extends AppCompatActivity
{

    public static final int DEFAULT_CODE = 0;

    public RecyclerView recyclerView;
    public RefreshRecyclerView refreshRecyclerView;
    /**
     * Self reference so the inner adapter's click handler can start activities from this context.
     */
    public DistrustPersonListActivity activity;
    public DistrustPersonAdapter adapter;
    /**
     * Last page response; its list and totalSize drive the adapter update in loadList.
     */
    public PageCompanyChildDetailDO<PageCompanyChildDetailDO.DistrustPerson> pageData;
    /**
     * Page index passed on every list request; starts at 0.
     */
    public int pageNum = 0;
    public String companyName = "";
    public int provinceCode = -1;
    public LoadingDialog loadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_distrust_person_list);
        ToastUtil.initStatusBar(this);
        activity = this;

        // getStringExtra returns null when the extra is missing, which replaces the empty-string
        // default.
        this.companyName = getIntent().getStringExtra("extra_company_name");
        // If the extra is absent the province code stays -1, and loadList sends it as the string
        // "-1".
        this.provinceCode = getIntent().getIntExtra("extra_province_code", -1);
        loadingDialog = new LoadingDialog(this);

        findViewById(R.id.iv_back).setOnClickListener(new DistrustPersonBackClickListener(this));
        refreshRecyclerView = findViewById(R.id.refresh_recyclerview);
        refreshRecyclerView.setOnRefreshListener(new DistrustPersonRefreshListener(this));
        recyclerView = refreshRecyclerView.getRecyclerView();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        DistrustPersonAdapter adapter = new DistrustPersonAdapter(activity);
        this.adapter = adapter;
        recyclerView.setAdapter(adapter);

        // The first load passes false, so its rows go through addData into the freshly created
        // adapter.
        loadList(false);
    }

    /**
     * Requests the page at pageNum for companyName and provinceCode. When isFirstPage is true the
     * adapter's rows are replaced via setData; when false they are appended via addData.
     */
    public final void loadList(final boolean isFirstPage)
    {
        ApiClient.getApi(loadingDialog).searchDistrustPersonList(companyName, String.valueOf(provinceCode), pageNum, new Api.Callback()
        {
            @Override
            public void OnSuccess(Object data)
            {
                PageCompanyChildDetailDO<PageCompanyChildDetailDO.DistrustPerson> pageData = (PageCompanyChildDetailDO<PageCompanyChildDetailDO.DistrustPerson>) data;
                DistrustPersonListActivity.this.pageData = pageData;
                // A successful response marks the view as having content and ends any
                // pull-to-refresh spinner before the rows change.
                refreshRecyclerView.setHasContent(true);
                refreshRecyclerView.stopRefreshing();
                loadingDialog.dismiss();
                loadingDialog.dismiss();
                if (isFirstPage)
                {
                    adapter.setData(DistrustPersonListActivity.this.pageData.list);
                } else
                {
                    adapter.addData(DistrustPersonListActivity.this.pageData.list);
                }
                // Example: with totalSize 25 and 10 rows per response, row counts of 10 and 20
                // give status 2. Once 25 or more rows are held, the footer switches to status 3.
                if (adapter.getItemCount() >= DistrustPersonListActivity.this.pageData.totalSize)
                {
                    refreshRecyclerView.setFooterStatus(3);
                } else
                {
                    refreshRecyclerView.setFooterStatus(2);
                }
            }

            @Override
            public void onFial(int errCode, String errMsg)
            {
                ToastUtil.showToast(errMsg);
                // On failure the rows already in the adapter are left as they are, but the view is
                // marked as having no content.
                refreshRecyclerView.setHasContent(false);
                loadingDialog.dismiss();
                refreshRecyclerView.stopRefreshing();
            }
        });
    }


    /**
     * Binds each record's company name and verdict case number into item_distrust_person rows and
     * makes each row open the detail screen.
     */
    public class DistrustPersonAdapter extends BaseRecyclerAdapter<PageCompanyChildDetailDO.DistrustPerson>
    {
        public DistrustPersonAdapter(Context context)
        {
            super(context);
        }

        @Override
        public int getLayoutId()
        {
            return R.layout.item_distrust_person;
        }

        @Override
        public void onBind(ViewHolder holder, int position)
        {
            // item is captured by the click listener, so each bind installs a listener tied to the
            // record at this position.
            final PageCompanyChildDetailDO.DistrustPerson item = data.get(position);
            View view = holder.getView(R.id.ll_itemview);
            ((TextView) holder.getView(R.id.tv_distrust_name)).setText(item.company_name);
            ((TextView) holder.getView(R.id.tv_case_no)).setText(item.verdict_case_number);
            view.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    Context activity = DistrustPersonListActivity.this.activity;
                    PageCompanyChildDetailDO.DistrustPerson person = item;
                    int code = DistrustPersonDetailActivity.DEFAULT_CODE;
                    Intent intent = new Intent(activity, DistrustPersonDetailActivity.class);
                    // The record goes in as a Serializable extra under the key the detail screen
                    // checks first, so that screen renders without a request.
                    intent.putExtra("extra_distrustperson", person);
                    activity.startActivity(intent);
                }
            });
        }
    }

}
