package app.listener;

import com.privevia.assemble.widget.RefreshNewRecyclerView;
import com.jallavio.huoyancha.ui.ExportRecordsActivity;

/**
 * Refresh restarts at page 0 and replaces the records. Load more advances the page and appends.
 */
public class ExportRecordsRefreshListener implements RefreshNewRecyclerView.RecyclerRefreshListener {

    public final ExportRecordsActivity activity;

    public ExportRecordsRefreshListener(ExportRecordsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.pageNum = 0;
        activity.loadExportRecords(false);
    }

    @Override
    public void onLoadMore() {
        activity.pageNum++;
        activity.loadExportRecords(true);
    }
}
