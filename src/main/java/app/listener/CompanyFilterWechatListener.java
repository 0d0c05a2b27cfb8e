package app.listener;

import com.jallavio.huoyancha.api.FilterParamJsonDO;
import com.jallavio.huoyancha.ui.CompanySearchActivity;
import com.jallavio.huoyancha.ui.widget.SingleSelectView;

/**
 * Turns the single WeChat official account choice into the wechat filter entry of the search.
 */
public class CompanyFilterWechatListener implements SingleSelectView.SelectItemListener {
    public final CompanySearchActivity activity;
    public CompanyFilterWechatListener(CompanySearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelectionChanged() {
        SingleSelectView.SelectItem selectItem = activity.wechatSelectView.getSelectItem();
        // A selection becomes a Social entry with condition "have"; no selection clears the wechat
        // filter to null.
        if (null != selectItem) {
            FilterParamJsonDO.Social social = new FilterParamJsonDO.Social();
            social.name = "微信公众号";
            social.condition = "have";
            social.desc = selectItem.desc;
            social.value = selectItem.value;
            activity.filterParamJson.wechat = social;
        } else {
            activity.filterParamJson.wechat = null;
        }
    }
}
