package app.listener;

import com.jallavio.huoyancha.api.FilterParamJsonDO;
import com.jallavio.huoyancha.ui.CompanySearchActivity;
import com.jallavio.huoyancha.ui.widget.SingleSelectView;

public class CompanyProductCopyrightSelectListener implements SingleSelectView.SelectItemListener {
    public final CompanySearchActivity activity;

    public CompanyProductCopyrightSelectListener(CompanySearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelected() {
        SingleSelectView.SelectItem selectItem = activity.productCopyrightSelectView.getSelectItem();
        if(selectItem != null) {
            // Each selection builds a fresh object. It takes desc and value from the chosen item,
            // with a fixed name and the condition "have".
            FilterParamJsonDO.CopyRight copyRight=new FilterParamJsonDO.CopyRight();
            copyRight.name="作品著作权";
            copyRight.condition="have";
            copyRight.desc=selectItem.desc;
            copyRight.value=selectItem.value;
            activity.filterParamJson.product_copyright=copyRight;
        }
        else {
            activity.filterParamJson.product_copyright=null;
        }
    }
}
