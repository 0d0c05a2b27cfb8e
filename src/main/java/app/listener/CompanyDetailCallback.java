/*
 * Fills the company detail screen from a CompanyDO returned by the API. OnSuccess dismisses the
 * loading dialog, keeps the record in activity.companyInfo, then writes the title, the initial
 * letter, a composed description, contact and registration fields, and finally a run of counter
 * tiles. Each tile reads one count through activity.parseIntSafe and, when that count is above
 * zero, lights its icon, shows the number and attaches a list listener built from the same
 * CompanyDO. A null result or a failure dismisses the dialog and finishes the activity, and a
 * failure also shows the server message.
 */
package app.listener;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.jallavio.huoyancha.R;
import com.jallavio.huoyancha.api.Api;
import com.jallavio.huoyancha.api.CompanyDO;
import com.jallavio.huoyancha.ui.SearchCompanyDetailActivity;

import lib.common.base.util.Logger;
import lib.core.base.util.ToastUtil;

/**
 * Implements Api.Callback for the company detail request and renders straight into public fields
 * of SearchCompanyDetailActivity. Apart from letterView, those view fields are only read here,
 * never looked up, so they must already be bound on the activity when a result arrives.
 */
public class CompanyDetailCallback implements Api.Callback {


    /**
     * Activity whose views this callback writes, and which it finishes on null data or on failure.
     */
    private SearchCompanyDetailActivity activity;

    public CompanyDetailCallback(SearchCompanyDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * Every branch dismisses the loading dialog; the non-null branch does so first, before any
     * view is filled.
     */
    @Override
    public void OnSuccess(Object r) {
        // A cast of null succeeds, so a null result reaches the else branch below instead of
        // failing here; a result of any other type throws ClassCastException at this cast.
        CompanyDO data = (CompanyDO) r;

        if (data != null) {
            Logger.log("OnSuccess:" + data.toString());
            activity.loadingDialog.dismiss();
            // The record is kept on the activity in addition to being handed to each tile listener
            // below.
            activity.companyInfo = data;

            final String name = data.company_name;
            activity.titleView.setText(name);
            // Unlike the other views, letterView is looked up with findViewById on every success
            // rather than read from a field bound earlier.
            activity.letterView = (TextView) activity.findViewById(R.id.tv_letter);

            // Shows the first character of the name, or empty text when the name is null or empty;
            // for example "Acme Ltd" gives "A". The TextUtils.isEmpty check is what keeps
            // substring from throwing on an empty name.
            String letter = TextUtils.isEmpty(name) ? "" : name.substring(0, 1);
            activity.letterView.setText(letter);

            activity.companyNameView.setText(data.company_name);
            activity.companyStatusView.setText(data.open_status);
            activity.companyTypeTop.setText(data.company_type);
            // Builds one sentence per fact: founding date, registered capital, paid-in capital and
            // business scope, each amount followed directly by its unit. StringBuilder.append
            // writes the word "null" for any null field it is given.
            StringBuilder desc = new StringBuilder();
            desc.append(data.company_name).append("成立于").append(data.start_date).append("。")
                    .append("注册资金是").append(data.reg_money).append(data.reg_money_unit).append("。")
                    .append("实缴资金是").append(data.real_money).append(data.real_money_unit).append("。")
                    .append("经营范围是").append(data.scrope).append("。");
            activity.companyDesc.setText(desc);

            // Joins the two numbers with a semicolon, for example "0101" and "139" give
            // "0101;139". That same joined text goes to PhoneDialListener, so a click passes on
            // both numbers together.
            String phoneText = data.telephone + ";" + data.planephone;
            activity.companyPhone.setText(phoneText);
            activity.companyPhone.setOnClickListener(new PhoneDialListener(activity,phoneText));
            activity.companyEmail.setText(data.email);

            activity.regAddress.setText(data.reg_address);

            activity.legalPerson.setText(data.legal_person);
            activity.taxCode.setText(data.tax_code);
            activity.orgNo.setText(data.org_no);
            activity.licenseNo.setText(data.license_no);

            // Amount and unit appear side by side, in the same order as in the description
            // sentence.
            activity.regMoney.setText(data.reg_money + data.reg_money_unit);
            activity.realMoney.setText(data.real_money + data.real_money_unit);
            activity.socialCreditCode.setText(data.socal_credit_code);
            activity.regOrg.setText(data.reg_org);
            activity.openTime.setText(data.open_time);
            activity.startDate.setText(data.start_date);
            activity.companyType.setText(data.company_type);
            activity.administrative.setText(data.administrative);
            activity.annualDate.setText(data.annual_date);
            activity.oldCompanyName.setText(data.company_name_old);
            activity.industry.setText(data.industry);
            activity.scope.setText(data.scrope);

            // Brand tile: only a parsed count above zero switches the icon to its on image, shows
            // the number and gives the layout a click listener; otherwise the off image is used
            // and the number is hidden. Each tile below follows this pattern with its own count
            // field, icon pair, views and listener.
            int brand = activity.parseIntSafe(data.brand);
            if (brand > 0) {
                activity.brandIcon.setImageResource(R.drawable.detail_icon_sbxx_on);
                activity.brandNum.setVisibility(View.VISIBLE);
                activity.brandNum.setText(String.valueOf(brand));
                // Every tile listener is built from the activity and the whole CompanyDO, not from
                // the count alone.
                activity.brandLayout.setOnClickListener(new CompanyBrandClickListener(activity,data));
            } else {
                activity.brandIcon.setImageResource(R.drawable.detail_icon_sbxx_off);
                activity.brandNum.setVisibility(View.GONE);
            }

            int patent = activity.parseIntSafe(data.patent);
            if (patent > 0) {
                activity.patentIcon.setImageResource(R.drawable.detail_icon_zlxx_on);
                activity.patentNum.setVisibility(View.VISIBLE);
                activity.patentNum.setText(String.valueOf(patent));
                activity.patentLayout.setOnClickListener(new PatentListClickListener(activity,data));
            } else {
                activity.patentIcon.setImageResource(R.drawable.detail_icon_zlxx_off);
                activity.patentNum.setVisibility(View.GONE);
            }

            int software_copyright = activity.parseIntSafe(data.software_copyright);
            if (software_copyright > 0) {
                activity.softwareIcon.setImageResource(R.drawable.detail_icon_rjzzq_on);
                activity.softwareNum.setVisibility(View.VISIBLE);
                activity.softwareNum.setText(String.valueOf(software_copyright));
                activity.softwareLayout.setOnClickListener(new SoftwareCopyrightListClickListener(activity,data));
            } else {
                activity.softwareIcon.setImageResource(R.drawable.detail_icon_rjzzq_off);
                activity.softwareNum.setVisibility(View.GONE);
            }

            int product_copyright = activity.parseIntSafe(data.product_copyright);
            if (product_copyright > 0) {
                activity.productIcon.setImageResource(R.drawable.detail_icon_zpzzq_on);
                activity.productNum.setVisibility(View.VISIBLE);
                activity.productNum.setText(String.valueOf(product_copyright));
                activity.productLayout.setOnClickListener(new ProductCopyrightListClickListener(activity,data));
            } else {
                activity.productIcon.setImageResource(R.drawable.detail_icon_zpzzq_off);
                activity.productNum.setVisibility(View.GONE);
            }

            int icp = activity.parseIntSafe(data.icp);
            if (icp > 0) {
                activity.icpIcon.setImageResource(R.drawable.detail_icon_baxx_on);
                activity.icpNum.setVisibility(View.VISIBLE);
                activity.icpNum.setText(String.valueOf(icp));
                activity.icpLayout.setOnClickListener(new CompanyIcpListListener(activity,data));
            } else {
                activity.icpIcon.setImageResource(R.drawable.detail_icon_baxx_off);
                activity.icpNum.setVisibility(View.GONE);
            }

            int wechat = activity.parseIntSafe(data.wechat);
            if (wechat > 0) {
                activity.wechatIcon.setImageResource(R.drawable.detail_icon_wx_on);
                activity.wechatNum.setVisibility(View.VISIBLE);
                activity.wechatNum.setText(String.valueOf(wechat));
                activity.wechatLayout.setOnClickListener(new CompanyWechatListListener(activity,data));
            } else {
                activity.wechatIcon.setImageResource(R.drawable.detail_icon_wx_off);
                activity.wechatNum.setVisibility(View.GONE);
            }

            int weibo = activity.parseIntSafe(data.weibo);
            if (weibo > 0) {
                activity.weiboIcon.setImageResource(R.drawable.detail_icon_wb_on);
                activity.weiboNum.setVisibility(View.VISIBLE);
                activity.weiboNum.setText(String.valueOf(weibo));
                activity.weiboLayout.setOnClickListener(new WeiboListClickListener(activity,data));
            } else {
                activity.weiboIcon.setImageResource(R.drawable.detail_icon_wb_off);
                activity.weiboNum.setVisibility(View.GONE);
            }

            int app = activity.parseIntSafe(data.app);
            if (app > 0) {
                activity.appIcon.setImageResource(R.drawable.detail_icon_app_on);
                activity.appNum.setVisibility(View.VISIBLE);
                activity.appNum.setText(String.valueOf(app));
                activity.appLayout.setOnClickListener(new CompanyAppListListener(activity,data));
            } else {
                activity.appIcon.setImageResource(R.drawable.detail_icon_app_off);
                activity.appNum.setVisibility(View.GONE);
            }

            int copyright_pledge = activity.parseIntSafe(data.copyright_pledge);
            if (copyright_pledge > 0) {
                activity.copyrightPledgeIcon.setImageResource(R.drawable.detail_icon_zscqcz_on);
                activity.copyrightPledgeNum.setVisibility(View.VISIBLE);
                activity.copyrightPledgeNum.setText(String.valueOf(copyright_pledge));
                activity.copyrightPledgeLayout.setOnClickListener(new CompanyCopyrightPledgeListener(activity,data));
            } else {
                activity.copyrightPledgeIcon.setImageResource(R.drawable.detail_icon_zscqcz_off);
                activity.copyrightPledgeNum.setVisibility(View.GONE);
            }

            int moveable_pledge = activity.parseIntSafe(data.moveable_pledge);
            if (moveable_pledge > 0) {
                activity.moveablePledgeIcon.setImageResource(R.drawable.detail_icon_dcdy_on);
                activity.moveablePledgeNum.setVisibility(View.VISIBLE);
                activity.moveablePledgeNum.setText(String.valueOf(moveable_pledge));
                activity.moveablePledgeLayout.setOnClickListener(new CompanyMoveablePledgeListener(activity,data));
            } else {
                activity.moveablePledgeIcon.setImageResource(R.drawable.detail_icon_dcdy_off);
                activity.moveablePledgeNum.setVisibility(View.GONE);
            }

            int stock_pledge = activity.parseIntSafe(data.stock_pledge);


            if (stock_pledge > 0) {
                activity.stockPledgeIcon.setImageResource(R.drawable.detail_icon_gqcz_on);
                activity.stockPledgeNum.setVisibility(View.VISIBLE);
                activity.stockPledgeNum.setText(String.valueOf(stock_pledge));
                activity.stockPledgeLayout.setOnClickListener(new StockPledgeClickListener(activity,data));
            } else {
                activity.stockPledgeIcon.setImageResource(R.drawable.detail_icon_gqcz_off);
                activity.stockPledgeNum.setVisibility(View.GONE);
            }

            int auction = activity.parseIntSafe(data.auction);
            if (auction > 0) {
                activity.auctionIcon.setImageResource(R.drawable.detail_icon_sfpm_on);
                activity.auctionNum.setVisibility(View.VISIBLE);
                activity.auctionNum.setText(String.valueOf(auction));
                activity.auctionLayout.setOnClickListener(new AuctionClickListener(activity,data));
            } else {
                activity.auctionIcon.setImageResource(R.drawable.detail_icon_sfpm_off);
                activity.auctionNum.setVisibility(View.GONE);
            }

            int court_notice = activity.parseIntSafe(data.court_notice);
            if (court_notice > 0) {
                activity.courtNoticeIcon.setImageResource(R.drawable.detail_icon_fygg_on);
                activity.courtNoticeNum.setVisibility(View.VISIBLE);
                activity.courtNoticeNum.setText(String.valueOf(court_notice));
                activity.courtNoticeLayout.setOnClickListener(new CourtNoticeClickListener(activity,data));
            } else {
                activity.courtNoticeIcon.setImageResource(R.drawable.detail_icon_fygg_off);
                activity.courtNoticeNum.setVisibility(View.GONE);
            }

            // The court open notice tile reuses the fygg icons of the court notice tile; the two
            // differ only in their views, count field and listener.
            int court_open_notice = activity.parseIntSafe(data.court_open_notice);
            if (court_open_notice > 0) {
                activity.courtOpenNoticeIcon.setImageResource(R.drawable.detail_icon_fygg_on);
                activity.courtOpenNoticeNum.setVisibility(View.VISIBLE);
                activity.courtOpenNoticeNum.setText(String.valueOf(court_open_notice));
                activity.courtOpenNoticeLayout.setOnClickListener(new CourtOpenNoticeClickListener(activity,data));
            } else {
                activity.courtOpenNoticeIcon.setImageResource(R.drawable.detail_icon_fygg_off);
                activity.courtOpenNoticeNum.setVisibility(View.GONE);
            }

            // The count comes from set_case_info; the local name differs from the field but holds
            // that value.
            int set_court_case = activity.parseIntSafe(data.set_case_info);
            if (set_court_case > 0) {
                activity.setCaseInfoIcon.setImageResource(R.drawable.detail_icon_laxx_on);
                activity.setCaseInfoNum.setVisibility(View.VISIBLE);
                activity.setCaseInfoNum.setText(String.valueOf(set_court_case));
                activity.setCaseInfoLayout.setOnClickListener(new SetCaseInfoClickListener(activity,data));
            } else {
                activity.setCaseInfoIcon.setImageResource(R.drawable.detail_icon_laxx_off);
                activity.setCaseInfoNum.setVisibility(View.GONE);
            }

            // The distrust, execute-person, high-pay, illegal, tax-illegal, abnormal-operation,
            // penalty and stock-freeze tiles each open their own list listener, built with the
            // same activity and CompanyDO.
            int distrust_person = activity.parseIntSafe(data.distrust_person);
            if (distrust_person > 0) {
                activity.distrustPersonIcon.setImageResource(R.drawable.detail_icon_sxbzxr_on);
                activity.distrustPersonNum.setVisibility(View.VISIBLE);
                activity.distrustPersonNum.setText(String.valueOf(distrust_person));
                activity.distrustPersonLayout.setOnClickListener(new OpenDistrustListListener(activity,data));
            } else {
                activity.distrustPersonIcon.setImageResource(R.drawable.detail_icon_sxbzxr_off);
                activity.distrustPersonNum.setVisibility(View.GONE);
            }

            int execute_person = activity.parseIntSafe(data.execute_person);
            if (execute_person > 0) {
                activity.executePersonIcon.setImageResource(R.drawable.detail_icon_bzxr_on);
                activity.executePersonNum.setVisibility(View.VISIBLE);
                activity.executePersonNum.setText(String.valueOf(execute_person));
                activity.executePersonLayout.setOnClickListener(new OpenExecutePersonListListener(activity,data));
            } else {
                activity.executePersonIcon.setImageResource(R.drawable.detail_icon_bzxr_off);
                activity.executePersonNum.setVisibility(View.GONE);
            }

            int limit_high_pay = activity.parseIntSafe(data.limit_high_pay);
            if (limit_high_pay > 0) {
                activity.limitHighPayIcon.setImageResource(R.drawable.detail_icon_xzgxf_on);
                activity.limitHighPayNum.setVisibility(View.VISIBLE);
                activity.limitHighPayNum.setText(String.valueOf(limit_high_pay));
                activity.limitHighPayLayout.setOnClickListener(new OpenLimitHighPayListListener(activity,data));
            } else {
                activity.limitHighPayIcon.setImageResource(R.drawable.detail_icon_xzgxf_off);
                activity.limitHighPayNum.setVisibility(View.GONE);
            }

            int illegal = activity.parseIntSafe(data.illegal);
            if (illegal > 0) {
                activity.illegalIcon.setImageResource(R.drawable.detail_icon_yzwf_on);
                activity.illegalNum.setVisibility(View.VISIBLE);
                activity.illegalNum.setText(String.valueOf(illegal));
                activity.illegalLayout.setOnClickListener(new OpenIllegalListListener(activity,data));
            } else {
                activity.illegalIcon.setImageResource(R.drawable.detail_icon_yzwf_off);
                activity.illegalNum.setVisibility(View.GONE);
            }

            int tax_illegal = activity.parseIntSafe(data.tax_illegal);
            if (tax_illegal > 0) {
                activity.taxIllegalIcon.setImageResource(R.drawable.detail_icon_swwf_on);
                activity.taxIllegalNum.setVisibility(View.VISIBLE);
                activity.taxIllegalNum.setText(String.valueOf(tax_illegal));
                activity.taxIllegalLayout.setOnClickListener(new OpenTaxIllegalListListener(activity,data));
            } else {
                activity.taxIllegalIcon.setImageResource(R.drawable.detail_icon_swwf_off);
                activity.taxIllegalNum.setVisibility(View.GONE);
            }

            int operation_abnormal = activity.parseIntSafe(data.operation_abnormal);
            if (operation_abnormal > 0) {
                activity.operationAbnormalIcon.setImageResource(R.drawable.detail_icon_jyyc_on);
                activity.operationAbnormalNum.setVisibility(View.VISIBLE);
                activity.operationAbnormalNum.setText(String.valueOf(operation_abnormal));
                activity.operationAbnormalLayout.setOnClickListener(new OpenOperationAbnormalListListener(activity,data));
            } else {
                activity.operationAbnormalIcon.setImageResource(R.drawable.detail_icon_jyyc_off);
                activity.operationAbnormalNum.setVisibility(View.GONE);
            }

            // This count is read from data.penalty, not from a field named like the local
            // variable.
            int operation_penalty = activity.parseIntSafe(data.penalty);
            if (operation_penalty > 0) {
                activity.penaltyIcon.setImageResource(R.drawable.detail_icon_xzcf_on);
                activity.penaltyNum.setVisibility(View.VISIBLE);
                activity.penaltyNum.setText(String.valueOf(operation_penalty));
                activity.penaltyLayout.setOnClickListener(new OpenPenaltyListListener(activity,data));
            } else {
                activity.penaltyIcon.setImageResource(R.drawable.detail_icon_xzcf_off);
                activity.penaltyNum.setVisibility(View.GONE);
            }

            int stockFreezeCount = activity.parseIntSafe(data.stock_freeze);
            if (stockFreezeCount > 0) {
                activity.stockFreezeIcon.setImageResource(R.drawable.detail_icon_gqdj_on);
                activity.stockFreezeNum.setVisibility(View.VISIBLE);
                activity.stockFreezeNum.setText(String.valueOf(stockFreezeCount));
                activity.stockFreezeLayout.setOnClickListener(new StockFreezeClickListener(activity,data));
            } else {
                activity.stockFreezeIcon.setImageResource(R.drawable.detail_icon_gqdj_off);
                activity.stockFreezeNum.setVisibility(View.GONE);
            }

            // The finance count starts from parseIntSafe but is replaced by the number of
            // "|"-separated entries whenever the text is non-empty, so "A|B|C" gives 3 whatever
            // parseIntSafe returned. The parsed value only stays in use when finance is null or
            // empty. String.split drops trailing empty pieces, so "A|B|" counts 2.
            int finance = activity.parseIntSafe(data.finance);
            if (!TextUtils.isEmpty(data.finance)) {
                String[] financeList = data.finance.split("\\|");
                finance = financeList.length;
            }
            if (finance > 0) {
                activity.financeIcon.setImageResource(R.drawable.detail_icon_rzxx_on);
                activity.financeNum.setVisibility(View.VISIBLE);
                activity.financeNum.setText(String.valueOf(finance));
                activity.financeLayout.setOnClickListener(new FinanceClickListener(activity,data));
            } else {
                activity.financeIcon.setImageResource(R.drawable.detail_icon_rzxx_off);
                activity.financeNum.setVisibility(View.GONE);
            }

            // License has no parsed form: the count is only the number of "|"-separated entries,
            // and it starts at 0 so a null or empty license leaves the tile off.
            int licenseCount = 0;
            if (!TextUtils.isEmpty(data.license)) {
                String[] licenseList = data.license.split("\\|");
                licenseCount = licenseList.length;
            }
            if (licenseCount > 0) {
                activity.licenseIcon.setImageResource(R.drawable.detail_icon_xzxk_on);
                activity.licenseNum.setVisibility(View.VISIBLE);
                activity.licenseNum.setText(String.valueOf(licenseCount));
                activity.licenseLayout.setOnClickListener(new LicenseClickListener(activity,data));
            } else {
                activity.licenseIcon.setImageResource(R.drawable.detail_icon_xzxk_off);
                activity.licenseNum.setVisibility(View.GONE);
            }

            int insured = activity.parseIntSafe(data.insured);
            if (insured > 0) {
                activity.insuredIcon.setImageResource(R.drawable.detail_icon_zpzzq_on);
                activity.insuredNum.setVisibility(View.VISIBLE);
                activity.insuredNum.setText(String.valueOf(insured));
                activity.insuredLayout.setOnClickListener(new EmptyClickListener(activity));
            } else {
                activity.insuredIcon.setImageResource(R.drawable.detail_icon_zpzzq_off);
                activity.insuredNum.setVisibility(View.GONE);
            }
        } else {
            // A null CompanyDO counts as no data: the dialog closes and the activity finishes
            // without any message.
            activity.loadingDialog.dismiss();
            activity.finish();
        }
    }

    /**
     * Failure shows rep as a toast before finishing, so the reason is visible while the detail
     * screen closes; code is not read.
     */
    @Override
    public void onFial(int code, String rep) {
        activity.loadingDialog.dismiss();
        ToastUtil.show(rep);
        activity.finish();
    }
}
