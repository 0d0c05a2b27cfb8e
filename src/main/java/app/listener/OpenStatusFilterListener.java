/*
 * Copies the selected operating statuses from the multi-select view into the open_status entry of
 * the activity's filterParamJson whenever the selection changes.
 */
package app.listener;

import com.jallavio.huoyancha.api.FilterParamJsonDO;
import com.jallavio.huoyancha.ui.CompanySearchActivity;
import com.jallavio.huoyancha.ui.widget.MoreSelectView;

import java.util.ArrayList;
import java.util.List;

public class OpenStatusFilterListener implements MoreSelectView.SelectItemListener {
    public final CompanySearchActivity activity;

    public OpenStatusFilterListener(CompanySearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelectChanged() {
        // 在业状态被改变

        // 获取选中的状态
        List<MoreSelectView.SelectItem> selects = activity.openStatusSelectView.getSelectItems();
        // The entry is replaced wholesale each time; an empty selection yields an empty list, not
        // null.
        FilterParamJsonDO.OpenStatus openStatus = new FilterParamJsonDO.OpenStatus();
        openStatus.list = new ArrayList<>();
        for (MoreSelectView.SelectItem item : selects){
            openStatus.list.add(item.value);
        }
        activity.filterParamJson.open_status = openStatus;

    }
}
