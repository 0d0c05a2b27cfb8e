/*
 * Lists the signed-in user's export records and lets a finished record be downloaded or have its
 * link copied. onViewCreated wires the refreshable list and its adapter, creates the loading
 * dialog and calls loadRecords, which fetches the records through Api and hands the list to the
 * adapter. The adapter binds each ExportExcelDO to a row that shows either a running animation or
 * a download button, depending on complete. The download button opens a dialog whose buttons
 * either copy file_url or download the file into the download path under a progress dialog and
 * then share it.
 */
package app.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.privevia.assemble.widget.RefreshNewRecyclerView;
import com.jallavio.huoyancha.R;
import com.jallavio.huoyancha.api.Api;
import com.jallavio.huoyancha.api.ExportExcelDO;

import java.io.File;
import java.util.List;

import app.common.helper.AppUtil;
import net.download.DownloadListener;
import net.download.DownloadManager;
import app.LoginManager;
import app.user.sync.UserTrackReporter;
import app.common.AppUtils;
import lib.assemble.base.adapter.ViewHolder;
import app.common.loading.LoadingDialog;
import lib.common.loading.LoadingDialog2;
import app.base.common.dialog.message.MessageDialog;

/**
 * @desc 导出记录
 */
public class RecordFragment extends Fragment {

    public View rootView;

    public RefreshNewRecyclerView recyclerView;
    public ExportRecordAdapter adapter;

    /**
     * Dismissed in both callbacks of loadRecords.
     */
    public LoadingDialog progressDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_record, container, false);

        UserTrackReporter.addUserTrack("记录界面");

        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = rootView.findViewById(R.id.refreshNewRecyclerView);
        recyclerView.setOnRefreshListener(new RefreshNewRecyclerView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadRecords(true);
            }

            @Override
            public void onLoadMore() {
                loadRecords(true);
            }
        });
        adapter = new ExportRecordAdapter(getContext());
        recyclerView.setAdapter(adapter, new LinearLayoutManager(getContext()));

        progressDialog = new LoadingDialog(getContext());

        loadRecords(false);
    }

    /**
     * isRefresh chooses between replacing the adapter data (true) and appending to it (false);
     * a pull-to-refresh replaces the list, the first load appends to the empty adapter.
     */
    public final void loadRecords(final boolean isRefresh) {
        // Without a login there is no user id to query, so it shows a toast and returns before any
        // request is made.
        if (!LoginManager.isLogin()) {
            AppUtils.showToast("请先登录");
            return;
        }
        String userId = String.valueOf(LoginManager.getUser().getId());
        Api api = new Api();
        api.fetchExportRecord(userId, new Api.Callback() {
            @Override
            public void OnSuccess(Object o) {
                // The callback delivers an Object, which is cast unchecked to a list; a result of
                // another type throws ClassCastException at the point of use.
                List<ExportExcelDO> list = (List<ExportExcelDO>) o;

                progressDialog.dismiss();
                // A non-null list re-enables load-more, sets footer status 3 and stops the refresh
                // indicator before the data changes; a null list sets the footer status and stops
                // the refresh indicator.
                if (list != null) {
                    recyclerView.setLoadMoreEnabled(true);
                    recyclerView.setFooterStatus(3);
                    recyclerView.stopRefreshing();
                    if (isRefresh) {
                        adapter.setData(list);
                    } else {
                        adapter.addData(list);
                    }
                } else {
                    recyclerView.setFooterStatus(3);
                    recyclerView.stopRefreshing();
                }
            }

            @Override
            public void onFial(int code, String msg) {
                progressDialog.dismiss();
                recyclerView.stopRefreshing();
                AppUtils.showToast(msg);
            }
        });
    }

    public class ExportRecordAdapter extends RefreshNewRecyclerView.RecyclerAdapter<ExportExcelDO> {

        public ExportRecordAdapter(Context c) {
            super(c);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_export_excel_record_new;
        }

        @Override
        public void bindItem(ViewHolder holder, final int pos) {
            // dataList is the list held by the inherited RecyclerAdapter, filled through setData
            // and addData.
            final ExportExcelDO item = dataList.get(pos);

            TextView titleText = (TextView) holder.getView(R.id.tv_title);
            titleText.setText(item.describe);
            TextView numText = (TextView) holder.getView(R.id.tv_export_num);
            // A null export_num hides the count; otherwise the value is shown as text, for example
            // 25 becomes "25".
            if (item.export_num == null) {
                numText.setVisibility(View.GONE);
            } else {
                numText.setVisibility(View.VISIBLE);
                numText.setText(String.valueOf(item.export_num));
            }
            TextView timeText = (TextView) holder.getView(R.id.tv_create_time);
            timeText.setText(item.create_time);
            TextView statusText = (TextView) holder.getView(R.id.tv_status);
            // complete equal to 0 is treated as running; any other value is shown as done.
            statusText.setText(item.complete == 0 ? "执行中" : "完成");
            //下载中和下载按钮显隐交替
            ImageView downloadingImageView = (ImageView) holder.getView(R.id.iv_downloading);
            ImageView downloadImageView = (ImageView) holder.getView(R.id.iv_download);
            // The listener is set on every bind, even when the button is hidden, so a recycled row
            // always points at the item for its current position.
            downloadImageView.setOnClickListener(new ExportDownloadClickListener(item));
            if (item.complete == 0) {//执行中
                downloadingImageView.setVisibility(View.VISIBLE);
                downloadImageView.setVisibility(View.GONE);
                // The cast requires iv_downloading's background in the item layout to be an
                // animation drawable, or it throws here.
                AnimationDrawable anim = (AnimationDrawable) downloadingImageView.getBackground();
                anim.start();
            } else {
                downloadingImageView.setVisibility(View.GONE);
                downloadImageView.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Keeps the bound item so that both nested dialog listeners act on the record of the row
         * that was tapped.
         */
        private class ExportDownloadClickListener implements View.OnClickListener {

            private ExportExcelDO item;

            public ExportDownloadClickListener(ExportExcelDO item) {
                this.item = item;
            }

            @Override
            public void onClick(View v) {
                MessageDialog d = new MessageDialog(ExportRecordAdapter.this.context);
                d.title = "下载提示";
                DialogInterface.OnClickListener listener = new DownloadClickListener();
                d.leftText = "立即下载";
                d.leftClickListener = listener;
                DialogInterface.OnClickListener copyListener = new CopyLinkClickListener();
                d.rightText = "复制链接";
                d.rightClickListener = copyListener;
                d.show();
            }

            private class CopyLinkClickListener implements DialogInterface.OnClickListener {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // Copies the raw file_url for pasting into a browser.
                    AppUtils.copyToClipboard(RecordFragment.ExportRecordAdapter.this.context, item.file_url);
                    AppUtils.showLongToast("已复制下载链接，请粘贴到浏览器地址栏中下载");
                }
            }

            private class DownloadClickListener implements DialogInterface.OnClickListener {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    final LoadingDialog2 progressDialog = new LoadingDialog2(ExportRecordAdapter.this.context);
                    try {
                        progressDialog.messageText.setText("正在下载中");
                        // The file name is the last path segment of file_url; for
                        // ".../exports/a.xlsx" it is "a.xlsx". Java's split drops trailing empty
                        // strings, so a url ending in "/" yields the segment before the slash.
                        String[] urlSplit = item.file_url.split("/");
                        String filePath = AppUtil.getDownloadPath(urlSplit[urlSplit.length - 1]);
                        File outFile = new File(filePath);
                        // An empty file is created first so the download has a target; an existing
                        // file with the same name is reused.
                        if (!outFile.exists()) {
                            outFile.createNewFile();
                        }
                        progressDialog.show();
                        DownloadManager.getInstance().download(item.file_url, outFile, new DownloadListener() {
                            @Override
                            public void onSuccess(File file) {
                                progressDialog.dismiss();
                                // On success the downloaded file is handed to the share helper
                                // along with its absolute path.
                                AppUtils.shareFile(ExportRecordAdapter.this.context, file, file.getAbsolutePath());
                            }

                            @Override
                            public void onFailure(Exception e) {
                                progressDialog.dismiss();
                                AppUtils.showToast(e.getMessage());
                            }

                            @Override
                            public void onProgress(long progress, long total, boolean done) {
                                // progress is multiplied by 100 before the division so integer
                                // division does not truncate to 0; for example, 512 of 2048 bytes
                                // gives 25.
                                long curProgress = 100 * progress / total;
                                progressDialog.messageText.setText("正在下载中：" + curProgress + "%");
                            }
                        });
                    } catch (Exception e) {
                        // An exception while preparing the file or starting the download closes the
                        // progress dialog and is shown as a toast; the choice dialog has already
                        // been dismissed.
                        e.printStackTrace();
                        progressDialog.dismiss();
                        AppUtils.showToast(e.getMessage());
                    }
                }
            }
        }
    }
}
