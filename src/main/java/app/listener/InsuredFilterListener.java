/*
 * Turns the single choice in the insured-count selector into the insured entry of the activity's
 * shared filterParamJson, or clears that entry when nothing is chosen.
 */
package app.listener;

import com.jallavio.huoyancha.api.FilterParamJsonDO;
import com.jallavio.huoyancha.ui.CompanySearchActivity;
import com.jallavio.huoyancha.ui.widget.SingleSelectView;

public class InsuredFilterListener implements SingleSelectView.SelectItemListener {
    public final CompanySearchActivity activity;

    public InsuredFilterListener(CompanySearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelectChanged() {
        // 参保人数被改变

        SingleSelectView.SelectItem item = activity.insuredSelectView.getSelectItem();
        if (item != null) {
            // Each change builds a new entry with a fixed name and the condition "have"; desc and
            // value are copied from the chosen item.
            FilterParamJsonDO.CopyRight insured = new FilterParamJsonDO.CopyRight();
            insured.name = "参保人数";
            insured.condition = "have";
            insured.desc = item.label;
            insured.value = item.value;
            activity.filterParamJson.insured = insured;
        } else {
            // 为空
            activity.filterParamJson.insured = null;
        }


    }
}
