package app.listener;

import com.jallavio.huoyancha.api.FilterParamJsonDO;
import com.jallavio.huoyancha.ui.CompanySearchActivity;
import com.jallavio.huoyancha.ui.widget.SingleSelectView;

public class PatentSelectListener implements SingleSelectView.SelectItemListener {
    private final CompanySearchActivity activity;

    public PatentSelectListener(CompanySearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelectChanged() {
        SingleSelectView.SelectItem selectItem = activity.patentSelectView.getSelectItem();
        if (selectItem != null) {
            FilterParamJsonDO.CopyRight copyRight = new FilterParamJsonDO.CopyRight();
            copyRight.name = "专利";
            copyRight.condition = "have";
            copyRight.desc = selectItem.text;
            copyRight.value = selectItem.value;
            activity.filterParamJson.patent = copyRight;
        } else {
            // With no selection the patent filter is removed rather than kept from an earlier
            // choice.
            activity.filterParamJson.patent = null;
        }
    }
}
