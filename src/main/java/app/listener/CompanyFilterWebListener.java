package app.listener;

import com.jallavio.huoyancha.api.FilterParamJsonDO;
import com.jallavio.huoyancha.ui.CompanySearchActivity;
import com.jallavio.huoyancha.ui.widget.SingleSelectView;

/**
 * Turns the single website choice into the web filter entry of the search.
 */
public class CompanyFilterWebListener implements SingleSelectView.SelectItemListener {
    public final CompanySearchActivity activity;
    public CompanyFilterWebListener(CompanySearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelectionChanged() {
        SingleSelectView.SelectItem selectItem = activity.webSelectView.getSelectItem();
        // A selection becomes a Social entry with condition "have"; no selection clears the web
        // filter to null.
        if (null != selectItem) {
            FilterParamJsonDO.Social social = new FilterParamJsonDO.Social();
            social.name = "官网";
            social.condition = "have";
            social.desc = selectItem.desc;
            social.value = selectItem.value;
            activity.filterParamJson.web = social;
        } else {
            activity.filterParamJson.web = null;
        }
    }
}
