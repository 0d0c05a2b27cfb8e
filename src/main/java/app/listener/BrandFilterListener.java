/*
 * Turns the single choice in the brand selector into the brand entry of the activity's shared
 * filterParamJson, or clears that entry when nothing is chosen.
 */
package app.listener;

import com.jallavio.huoyancha.api.FilterParamJsonDO;
import com.jallavio.huoyancha.ui.CompanySearchActivity;
import com.jallavio.huoyancha.ui.widget.SingleSelectView;

public class BrandFilterListener implements SingleSelectView.SelectItemListener {
    public final CompanySearchActivity activity;

    public BrandFilterListener(CompanySearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelectChanged() {
        // 商标被改变

        SingleSelectView.SelectItem item = activity.brandSelectView.getSelectItem();
        if (item != null) {
            // Each change builds a new entry with a fixed name and the condition "have"; desc and
            // value come from the chosen item.
            FilterParamJsonDO.CopyRight brand = new FilterParamJsonDO.CopyRight();
            brand.name = "商标";
            brand.condition = "have";
            brand.desc = item.label;
            brand.value = item.value;
            activity.filterParamJson.brand = brand;
        } else {
            // 为空
            activity.filterParamJson.brand = null;
        }
    }
}
