/*
 * Keeps the weibo filter of the company search in step with its single-select view. Each selection
 * change reads the current item.
 */
package app.listener;

import com.jallavio.huoyancha.api.FilterParamJsonDO;
import com.jallavio.huoyancha.ui.CompanySearchActivity;
import com.jallavio.huoyancha.ui.widget.SingleSelectView;

public class WeiboSelectListener implements SingleSelectView.SelectItemListener {
    public final CompanySearchActivity activity;
    public WeiboSelectListener(CompanySearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelectionChanged() {
        SingleSelectView.SelectItem selectItem = activity.weiboSelectView.getSelectItem();
        // With an item selected, a new Social entry with fixed name and condition plus the item's
        // desc and value replaces filterParamJson.weibo; with none selected, the filter is cleared
        // to null.
        if (null != selectItem) {
            FilterParamJsonDO.Social social = new FilterParamJsonDO.Social();
            social.name = "微博";
            social.condition = "have";
            social.desc = selectItem.desc;
            social.value = selectItem.value;
            activity.filterParamJson.weibo = social;
        } else {
            activity.filterParamJson.weibo = null;
        }
    }
}
