/*
 * Rebuilds the contact filter of the activity's filterParamJson from the current multi-select
 * choices whenever they change, copying only each chosen item's value.
 */
package app.listener;

import com.jallavio.huoyancha.api.FilterParamJsonDO;
import com.jallavio.huoyancha.ui.CompanySearchActivity;
import com.jallavio.huoyancha.ui.widget.MoreSelectView;

import java.util.ArrayList;
import java.util.List;

public class ContactFilterSelectListener implements MoreSelectView.SelectItemListener {

    public final CompanySearchActivity activity;

    public ContactFilterSelectListener(CompanySearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelectChanged() {
        // 选中结果变了
        List<MoreSelectView.SelectItem> selected = activity.contactSelectView.getSelectItems();

        // A new Contact replaces the old one on every change; with nothing selected it holds an
        // empty list rather than being null.
        FilterParamJsonDO.Contact contact = new FilterParamJsonDO.Contact();
        contact.list = new ArrayList<>();
        for (MoreSelectView.SelectItem item : selected) {
            contact.list.add(item.value);
        }
        activity.filterParamJson.contact = contact;
    }
}
