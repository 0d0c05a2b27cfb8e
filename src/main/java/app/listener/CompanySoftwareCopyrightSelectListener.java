package app.listener;

import com.jallavio.huoyancha.api.FilterParamJsonDO;
import com.jallavio.huoyancha.ui.CompanySearchActivity;
import com.jallavio.huoyancha.ui.widget.SingleSelectView;

public class CompanySoftwareCopyrightSelectListener implements SingleSelectView.SelectItemListener {
    public final CompanySearchActivity activity;

    public CompanySoftwareCopyrightSelectListener(CompanySearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelected() {
        SingleSelectView.SelectItem selectItem = activity.softwareCopyrightSelectView.getSelectItem();
        if(selectItem != null) {
            // Each selection builds a fresh object. It takes desc and value from the chosen item,
            // with a fixed name and the condition "have".
            FilterParamJsonDO.CopyRight copyRight=new FilterParamJsonDO.CopyRight();
            copyRight.name="软件著作权";
            copyRight.condition="have";
            copyRight.desc=selectItem.desc;
            copyRight.value=selectItem.value;
            activity.filterParamJson.software_copyright=copyRight;
        }
        else {
            activity.filterParamJson.software_copyright=null;
        }
    }
}
