/*
 * Runs company searches in three modes, by company keyword, by boss name or by mobile number, and
 * shows the results in a paged, refreshable list. The mode is kept in searchType. It is first set
 * from the launching intent by simulating a click on the matching tab, and each later tab click
 * changes it. performSearch and the export branch of onClick both read searchType to choose which
 * Api call to make, using the text in keywordInput. Search results go to CompanySearchCallback,
 * BossSearchCallback or MobileSearchCallback along with the activity and an isRefresh flag. Boss
 * and mobile searches and every export are gated on membership through LoginManager.
 */
package com.jallavio.huoyancha.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.common.AppUtils;
import lib.assemble.base.adapter.ViewHolder;
import app.common.loading.LoadingDialog;
import app.base.common.util.StatusBarUtil;
import app.LoginManager;
import app.user.sync.UserTrackReporter;
import app.feature.main.ui.BossSearchCallback;
import app.feature.main.ui.CompanySearchCallback;
import app.feature.main.ui.ConfirmClickListener;
import app.feature.main.ui.ExportCallback;
import app.feature.main.ui.FindBackListener;
import app.feature.main.ui.FindRefreshListener;
import app.feature.main.ui.KeywordTextWatcher;
import app.feature.main.ui.MobileSearchCallback;
import app.feature.main.ui.SearchActionListener;
import app.dialog.VipDialog;
import app.helper.ApiClient;

import com.alibaba.fastjson.JSON;
import com.privevia.assemble.widget.RefreshNewRecyclerView;
import com.jallavio.huoyancha.R;
import com.jallavio.huoyancha.api.Api;
import com.jallavio.huoyancha.api.CompanyBaseDO;
import com.jallavio.huoyancha.api.FilterParamJsonDO;

import java.util.ArrayList;

/**
 * 找企业界面
 */
public class FindActivity extends AppCompatActivity implements View.OnClickListener {

    public static final int defaultIndex = 0;

    /**
     * Page index passed to every search call; it starts at defaultIndex (0).
     */
    public int pageNum = defaultIndex;

    public View llCompany;
    public TextView tvCompanyTab;
    public View companyIndicator;
    public View llBoss;
    public TextView tvBossTab;
    public View bossIndicator;
    public View llMobile;
    public TextView tvMobileTab;
    public View mobileIndicator;
    public EditText keywordInput;
    public TextView tvConfirm;//搜索按钮
    public RefreshNewRecyclerView refreshRecyclerView;
    public CompanyAdapter adapter;
    public LoadingDialog loadingDialog;

    public TextView tvTotalSize;
    public View menuLayout;

    public Button btnExport;
    public FindActivity activity;
    /**
     * Holds "search_type_company", "search_type_boss" or "search_type_mobile", or another value
     * (including null) until a tab is clicked.
     */
    public String searchType;//搜索类型

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find);
        StatusBarUtil.setupStatusBar(this);
        activity = this;

        View ivBack = findViewById(R.id.iv_back);
        ivBack.setOnClickListener(new FindBackListener(this));

        tvConfirm = (TextView) findViewById(R.id.tv_confirm);
        tvConfirm.setOnClickListener(new ConfirmClickListener(this));

        keywordInput = (EditText) findViewById(R.id.et_search);
        keywordInput.addTextChangedListener(new KeywordTextWatcher(this));
        keywordInput.setOnEditorActionListener(new SearchActionListener(this));

        llCompany = findViewById(R.id.ll_company);
        llCompany.setOnClickListener(this);
        tvCompanyTab = (TextView) findViewById(R.id.tv_company);
        companyIndicator = findViewById(R.id.view_company_indicator);

        llBoss = findViewById(R.id.ll_boss);
        llBoss.setOnClickListener(this);
        tvBossTab = (TextView) findViewById(R.id.tv_boss);
        bossIndicator = findViewById(R.id.view_boss_indicator);

        llMobile = findViewById(R.id.ll_mobile);
        llMobile.setOnClickListener(this);
        tvMobileTab = (TextView) findViewById(R.id.tv_mobile);
        mobileIndicator = findViewById(R.id.view_mobile_indicator);

        loadingDialog = new LoadingDialog(this);

        tvTotalSize = (TextView) findViewById(R.id.tv_total_size);

        refreshRecyclerView = findViewById(R.id.refreshRecyclerView);

        adapter = new CompanyAdapter(activity);
        refreshRecyclerView.setAdapter(adapter, new LinearLayoutManager(this));

        refreshRecyclerView.setOnRefreshListener(new FindRefreshListener(this));


        menuLayout = findViewById(R.id.rl_menu);
        btnExport = findViewById(R.id.btn_export);
        btnExport.setOnClickListener(this);

        // getStringExtra yields null when the activity was started without the extra; then no tab
        // is clicked below and searchType stays null.
        searchType = getIntent().getStringExtra("extra_search_type");

        //设置搜索类型
        if ("search_type_company".equals(searchType)) {
            // performClick goes through onClick, so an intent-driven selection gets the same
            // colors, indicator, hint and searchType as a user tap. This works only because the
            // tab click listeners were registered above.
            llCompany.performClick();
        } else if ("search_type_boss".equals(searchType)) {
            llBoss.performClick();
        } else if ("search_type_mobile".equals(searchType)) {
            llMobile.performClick();
        }

    }

    /**
     * Any searchType other than the three "search_type_..." strings leaves every tab in its
     * layout-defined state.
     */
    public static void start(Context context, String searchType) {
        Intent starter = new Intent(context, FindActivity.class);
        starter.putExtra("extra_search_type", searchType);
        context.startActivity(starter);
    }

    /**
     * Each tab branch restyles all three tabs so that exactly one is black with its indicator
     * visible, then updates the hint and searchType. The export branch checks login, then
     * membership, then a non-empty keyword before any network work.
     */
    @Override
    public void onClick(View v) {
        //选择企业名称分组
        if (v.getId() == R.id.ll_company) {
            tvCompanyTab.setTextColor(Color.parseColor("#FF000000"));
            tvBossTab.setTextColor(Color.parseColor("#ADADAD"));
            tvMobileTab.setTextColor(Color.parseColor("#ADADAD"));
            companyIndicator.setVisibility(View.VISIBLE);
            bossIndicator.setVisibility(View.INVISIBLE);
            mobileIndicator.setVisibility(View.INVISIBLE);
            keywordInput.setHint("输入关键字，如北京建材公司等");
            searchType = "search_type_company";
        }
        //现在老板Tab
        else if (v.getId() == R.id.ll_boss) {
            tvCompanyTab.setTextColor(Color.parseColor("#ADADAD"));
            tvBossTab.setTextColor(Color.parseColor("#FF000000"));
            tvMobileTab.setTextColor(Color.parseColor("#ADADAD"));
            companyIndicator.setVisibility(View.INVISIBLE);
            bossIndicator.setVisibility(View.VISIBLE);
            mobileIndicator.setVisibility(View.INVISIBLE);
            keywordInput.setHint("输入老板姓名查企业");
            searchType = "search_type_boss";
        }
        // 选择手机号tab
        else if (v.getId() == R.id.ll_mobile) {
            tvCompanyTab.setTextColor(Color.parseColor("#ADADAD"));
            tvBossTab.setTextColor(Color.parseColor("#ADADAD"));
            tvMobileTab.setTextColor(Color.parseColor("#FF000000"));
            companyIndicator.setVisibility(View.INVISIBLE);
            bossIndicator.setVisibility(View.INVISIBLE);
            mobileIndicator.setVisibility(View.VISIBLE);
            keywordInput.setHint("输入手机号查企业");
            searchType = "search_type_mobile";
        }
        //导出按钮
        else if (v.getId() == R.id.btn_export) {
            // Login is checked before membership, so a logged-out user gets this toast and not the
            // VipDialog.
            if (!LoginManager.isLogin()) {
                AppUtils.showLongToast("请先登录");
                return;
            }
            String keyword = keywordInput.getText().toString();
            String searchType = this.searchType;

            if (!LoginManager.isMember()) {
                new VipDialog(activity).show();
                return;
            }
            if (TextUtils.isEmpty(keyword)) {
                AppUtils.showLongToast("请输入关键字");
                return;
            }
            // The dialog is shown only after every check has passed, so the early returns above
            // never leave it open.
            loadingDialog.show();

            UserTrackReporter.addUserTrack("找企业-导出：" + keyword);

            Api api = new Api();

            // Exactly one of the three arguments is filled to match the mode, and the other two
            // are passed as null. If searchType matches no mode, all three are null.
            String companyName = null, userName = null, mobilePhone = null;
            if ("search_type_company".equals(searchType)) {
                // The keyword is wrapped in a FilterParamJsonDO whose company_keyword list holds
                // only that keyword, then serialized with fastjson. For keyword "abc" the list is
                // just ["abc"].
                FilterParamJsonDO jsonDO = new FilterParamJsonDO();
                FilterParamJsonDO.CompanyKeyword companyKeyword = new FilterParamJsonDO.CompanyKeyword();
                jsonDO.company_keyword = companyKeyword;

                companyKeyword.list = new ArrayList<>();
                companyKeyword.list.add(keyword);

                companyName = JSON.toJSONString(jsonDO);
            } else if ("search_type_boss".equals(searchType)) {
                userName = keyword;
            } else if ("search_type_mobile".equals(searchType)) {
                mobilePhone = keyword;
            }

            api.exportESCompanyBaseExcel(companyName, userName, mobilePhone, new ExportCallback(this));
        }
    }

    /**
     * 查询企业基本信息
     *
     * @param isRefresh 是否刷新
     */
    public static void performSearch(FindActivity activity, boolean isRefresh) {
        // An empty keyword only shows a toast and sends nothing; otherwise the loading dialog
        // opens before the mode is dispatched.
        String keyword = activity.keywordInput.getText().toString();
        if (TextUtils.isEmpty(keyword)) {
            AppUtils.showLongToast("请输入关键字");
        } else {
            // The dialog is shown for every mode, which is why the membership gates below dismiss
            // it again before returning.
            activity.loadingDialog.show();

            // Company search builds the same single-keyword JSON as the export branch and needs no
            // membership; results go to CompanySearchCallback with isRefresh.
            if ("search_type_company".equals(activity.searchType)) {
                // 企业名称查找
                UserTrackReporter.addUserTrack(ApiClient.newBuilder("找企业：").append(activity.keywordInput.getText().toString()).toString());
                FilterParamJsonDO jsonDO = new FilterParamJsonDO();
                FilterParamJsonDO.CompanyKeyword companyKeyword = new FilterParamJsonDO.CompanyKeyword();
                jsonDO.company_keyword = companyKeyword;

                companyKeyword.list = new ArrayList<>();
                companyKeyword.list.add(keyword);

                String jsonString = JSON.toJSONString(jsonDO);
                Api api = new Api();
                api.searchESCompanyBase(jsonString, activity.pageNum, new CompanySearchCallback(activity, isRefresh));
            } else if ("search_type_boss".equals(activity.searchType)) {
                // 老板姓名查找
                UserTrackReporter.addUserTrack(ApiClient.newBuilder("找老板：").append(activity.keywordInput.getText().toString()).toString());
                // The track record is written before this check, so non-members are logged too.
                // They get a toast, the loading dialog closes and VipDialog opens, and
                // no request is sent.
                if (!LoginManager.isMember()) {
                    AppUtils.showLongToast("此功能属于会员权益，请开通会员后使用");
                    activity.loadingDialog.dismiss();
                    // activity.activity is the self-reference assigned in onCreate, so the dialog
                    // is shown on this same instance.
                    new VipDialog(activity.activity).show();
                    return;
                } else {
                    Api api = new Api();
                    api.searchESCompanyBaseByLegalPerson(keyword, activity.pageNum, new BossSearchCallback(activity, isRefresh));
                }
            } else if ("search_type_mobile".equals(activity.searchType)) {
                //手机号查找
                UserTrackReporter.addUserTrack(ApiClient.newBuilder("号码搜索：").append(activity.keywordInput.getText().toString()).toString());
                // Same membership gate as the boss branch, applied to mobile-number search.
                if (!LoginManager.isMember()) {
                    AppUtils.showLongToast("此功能属于会员权益，请开通会员后使用");
                    activity.loadingDialog.dismiss();
                    new VipDialog(activity.activity).show();
                    return;
                } else {
                    Api api = new Api();
                    api.searchESCompanyBaseByMobilePhone(keyword, activity.pageNum, new MobileSearchCallback(activity, isRefresh));
                }
            } else {
                activity.loadingDialog.dismiss();
            }
        }
    }

    /**
     * Binds CompanyBaseDO rows from the inherited items list into item_company_base. Each row
     * shows the first character of the name, the name, the legal person, the phone, the website
     * and the email.
     */
    public class CompanyAdapter extends RefreshNewRecyclerView.RefreshAdapter<CompanyBaseDO> {

        public CompanyAdapter(Context context) {
            super(context);
        }


        @Override
        public void onBindItem(ViewHolder holder, final int position) {
            View itemView = holder.getView(R.id.ll_itemview);
            final TextView tvCharacter = (TextView) holder.getView(R.id.tv_character);
            TextView tvCompanyName = (TextView) holder.getView(R.id.tv_company_name);
            TextView tvLegalPerson = (TextView) holder.getView(R.id.tv_legal_person);
            TextView tvPhone = (TextView) holder.getView(R.id.tv_phone);
            TextView tvWeb = (TextView) holder.getView(R.id.tv_web);
            TextView tvEmail = (TextView) holder.getView(R.id.tv_email);
            final CheckBox checkBoxSelect = (CheckBox) holder.getView(R.id.checkbox_select);

            final CompanyBaseDO company = items.get(position);

            // Tapping a row opens SearchCompanyDetailActivity with the company name and the
            // province code as a string, but only for members; other users get
            // VipDialog.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!LoginManager.isMember()) {
                        new VipDialog(activity).show();
                    } else {
                        SearchCompanyDetailActivity.startDetail(CompanyAdapter.this.context, company.company_name, String.valueOf(company.province_code));
                    }
                }
            });

            //查找企业 防止 复用机制 出现问题， 不使用 true = XXX 决定是否选择
            checkBoxSelect.setOnCheckedChangeListener(null);

            // The listener was cleared just before this line so that setting a recycled checkbox
            // to this item's isSelect does not fire the previous row's listener and overwrite
            // another company's flag.
            checkBoxSelect.setChecked(company.isSelect);
            checkBoxSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Selection is stored on the model object rather than the view, so it survives
                    // recycling.
                    company.isSelect = isChecked;

                }
            });


            // substring(0, 1) takes the first character; an empty or null name leaves it blank.
            tvCharacter.setText(TextUtils.isEmpty(company.company_name) ? "" : company.company_name.substring(defaultIndex, 1));
            tvCompanyName.setText(company.company_name);
            tvLegalPerson.setText(company.legal_person);
            // The phone text is telephone alone when planephone is empty. When both are present,
            // telephone plus ";" goes to ApiClient.setJoinedText along with planephone.
            // Otherwise planephone is used, so telephone "" and planephone "456" show "456".
            if (!TextUtils.isEmpty(company.telephone)) {
                if (TextUtils.isEmpty(company.planephone)) {
                    tvPhone.setText(company.telephone);
                } else {
                    ApiClient.setJoinedText(
                            new StringBuilder().append(company.telephone).append(";"), company.planephone, tvPhone
                    );
                }
            } else {
                tvPhone.setText(company.planephone);
            }
            tvWeb.setText(company.website);
            tvEmail.setText(company.email);
        }

        @Override
        public int getItemLayoutId() {
            return R.layout.item_company_base;
        }
    }
}
