/*
 * Keeps the icp entry of the search filter in step with the single-select view. A selection builds
 * a fresh entry with a fixed name and condition "have", copying desc and value from the item;
 * clearing the selection removes the entry.
 */
package app.listener;

import com.jallavio.huoyancha.api.FilterParamJsonDO;
import com.jallavio.huoyancha.ui.CompanySearchActivity;
import com.jallavio.huoyancha.ui.widget.SingleSelectView;

public class CopyrightFilterListener implements SingleSelectView.SelectItemListener{
    
    public final CompanySearchActivity activity;

    public CopyrightFilterListener(CompanySearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelectionChanged(){
        SingleSelectView.SelectItem selectItem =  activity.icpSelectView.getSelectItem();
        // A null selection means nothing is chosen, so icp is set to null rather than left holding
        // the previous choice.
        if(selectItem != null){
            FilterParamJsonDO.CopyRight icp = new FilterParamJsonDO.CopyRight();
            icp.name = "网站备案";
            icp.condition = "have";
            icp.desc = selectItem.desc;
            icp.value = selectItem.value;
            activity.filterParamJson.icp = icp;
        }else{
            activity.filterParamJson.icp = null;
        }
    }
}
