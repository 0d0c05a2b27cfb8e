package app.listener;

import com.jallavio.huoyancha.api.Api;
import com.jallavio.huoyancha.ui.ExportRecordsActivity;

import lib.core.base.util.ToastUtil;

/**
 * Deletes one export record row after the server confirms it: the record at position when the
 * request was sent, wherever it stands by then.
 */
public class ExportRecordDeleteCallback implements Api.Callback<Object> {

    private final ExportRecordsActivity.ExportRecordsAdapter holder;
    private final Object item;

    public ExportRecordDeleteCallback(ExportRecordsActivity.ExportRecordsAdapter holder, int position) {
        this.holder = holder;
        this.item = holder.activity.adapter.items.get(position);
    }

    @Override
    public void OnSuccess(Object response) {
        ToastUtil.show("删除成功");
        int index = holder.activity.adapter.items.indexOf(item);
        if (index < 0) {
            return;
        }
        holder.activity.adapter.items.remove(index);
        holder.activity.adapter.notifyItemRemoved(index);
        // Size equals index only when the last row was removed. Otherwise the rows below shift
        // up and are rebound. Example: 5 rows, remove index 2, then rebind rows 2–3 (count 2).
        if (index != holder.activity.adapter.items.size()) { // 如果移除的是最后一个，忽略
            holder.activity.adapter.notifyItemRangeChanged(index, holder.activity.adapter.items.size() - index);
        }
        holder.activity.adapter.notifyDataSetChanged();
    }

    @Override
    public void onFial(int errorCode, String msg) {
        ToastUtil.show(msg);
    }

}
