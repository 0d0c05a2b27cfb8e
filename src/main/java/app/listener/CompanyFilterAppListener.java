package app.listener;

import com.jallavio.huoyancha.api.FilterParamJsonDO;
import com.jallavio.huoyancha.ui.CompanySearchActivity;
import com.jallavio.huoyancha.ui.widget.SingleSelectView;

/**
 * Turns the single APP choice into the app filter entry of the search.
 */
public class CompanyFilterAppListener implements SingleSelectView.SelectItemListener {
    public final CompanySearchActivity activity;
    public CompanyFilterAppListener(CompanySearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelectionChanged() {
        SingleSelectView.SelectItem selectItem = activity.appSelectView.getSelectItem();
        // A selection becomes a Social entry with condition "have"; no selection clears the app
        // filter to null.
        if (null != selectItem) {
            FilterParamJsonDO.Social social = new FilterParamJsonDO.Social();
            social.name = "APP";
            social.condition = "have";
            social.desc = selectItem.desc;
            social.value = selectItem.value;
            activity.filterParamJson.app = social;
        } else {
            activity.filterParamJson.app = null;
        }
    }
}
