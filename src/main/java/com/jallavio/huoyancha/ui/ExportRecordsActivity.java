/*
 * Lists the current user's export records page by page, with a download action and a delete prompt
 * on each row. onCreate wires the back button and pull-to-refresh to listener objects that receive
 * this activity, puts ExportRecordsAdapter on the RefreshNewRecyclerView and loads the first page.
 * loadExportRecords shows the loading dialog and asks Api for records of the current user's id at
 * pageNum. It then updates the adapter, the total-count text and the footer state, or shows the
 * error message. A row's download icon queues the file URL on DownloadManager's executor with an
 * ExportDownloadCallback, and a long press opens a confirmation dialog whose buttons go to
 * ExportDeleteConfirmListener and ExportDismissClickListener.
 */
package com.jallavio.huoyancha.ui;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.common.AppUtils;
import app.listener.ExportDeleteConfirmListener;
import app.listener.ExportDismissClickListener;
import app.listener.ExportDownloadCallback;
import app.listener.ExportRecordsBackListener;
import app.listener.ExportRecordsRefreshListener;
import lib.assemble.base.adapter.ViewHolder;
import lib.core.base.util.ToastUtil;
import app.base.common.dialog.message.MessageDialog;
import app.common.loading.LoadingDialog;
import net.download.DownloadManager;

import com.privevia.assemble.widget.RefreshNewRecyclerView;
import com.jallavio.huoyancha.R;
import com.jallavio.huoyancha.api.Api;
import com.jallavio.huoyancha.api.ExportRecordsDO;
import com.jallavio.huoyancha.api.PageExportRecordsDO;

import java.io.File;
import java.io.IOException;

public class ExportRecordsActivity extends AppCompatActivity {
	public ExportRecordsAdapter adapter;
	public LoadingDialog loadingDialog;
	public RefreshNewRecyclerView refreshList;
	public TextView countText;
	public ExportRecordsActivity activityContext;

	/**
	 * No initializer, so the first request sends page 0.
	 */
	public int pageNum;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_export_records);
        ToastUtil.init(this);
		activityContext = this;
		loadingDialog = new LoadingDialog(this);
		// Shown at the start of loadExportRecords and dismissed in both callbacks.
		loadingDialog.setMessage("加载中");

		findViewById(R.id.iv_back).setOnClickListener(new ExportRecordsBackListener(this));

		refreshList = findViewById(R.id.refresh_recyclerview);
		adapter = new ExportRecordsAdapter(this);
		// This widget takes the adapter and its layout manager in one call, instead of through a
		// separately obtained RecyclerView.
		refreshList.setAdapter(adapter, new LinearLayoutManager(this));
		refreshList.setOnRefreshListener(new ExportRecordsRefreshListener(this));

		// Assigned before the first load, because the success callback writes the total into it.
		countText = (TextView) findViewById(R.id.tv_count);

		loadExportRecords(false);
	}

	public final void loadExportRecords(boolean isHeaderRefresh) {
		loadingDialog.show();
		// The request is scoped to the signed-in user's id, converted to text.
		String userId = String.valueOf(AppUtils.getCurrentUser().id);
		Api api = new Api();
		api.fetchExportRecords(userId, pageNum, new Api.Callback() {
			@Override
			public void OnSuccess(Object o) {
				PageExportRecordsDO page = (PageExportRecordsDO) o;

				refreshList.setHasContent(true);
				// %s prints totalSize as it is, e.g. 42 gives "共 42 条记录".
				countText.setText(String.format("共 %s 条记录", page.totalSize));
				if(isHeaderRefresh){
					adapter.appendItems(page.list);
				}else {
					adapter.setItems(page.list);
				}
				refreshList.stopRefreshing();

				// Rows held against the server total, e.g. 10 of 42 gives footer status 2, while
				// 42 or more gives 3.
				if(adapter.items.size()>=page.totalSize)
					refreshList.setFooterStatus(3);
				else
					refreshList.setFooterStatus(2);

                loadingDialog.dismiss();
			}

			@Override
			public void onFial(int code, String msg) {
				ToastUtil.showToast(msg);

				refreshList.setHasContent(false);
                loadingDialog.dismiss();
				refreshList.stopRefreshing();
			}
		});
	}

	public class ExportRecordsAdapter extends RefreshNewRecyclerView.LoadMoreAdapter<ExportRecordsDO>{
		/**
		 * Holds the enclosing activity in a public field, so objects given the adapter, such as
		 * the download and delete listeners, can reach the activity through it.
		 */
		public ExportRecordsActivity activity = ExportRecordsActivity.this;
		public ExportRecordsAdapter(Context context) {
			super(context);
		}

		@Override
		public int getItemLayoutId() {
			return R.layout.item_export_record;
		}

		@Override
		public void bindItemView(ViewHolder holder, int position) {
			ExportRecordsDO item = items.get(position);
			TextView tv_title = (TextView) holder.getView(R.id.tv_title);
			TextView tv_status = (TextView) holder.getView(R.id.tv_status);
			TextView tv_num = (TextView) holder.getView(R.id.tv_num);
			TextView tv_datetime = (TextView) holder.getView(R.id.tv_datetime);
			View iv_download = holder.getView(R.id.iv_download);
			View item_view = holder.getView(R.id.item_view);

			tv_title.setText(item.key_word);
			// Only state 1 shows the success label in the first color; every other value,
			// including 0, shows the failure label in the second color.
			if (item.state == 1) {
				tv_status.setText("成功");
				tv_status.setTextColor(Color.parseColor("#279862"));
			} else {
				tv_status.setText("失败");
				tv_status.setTextColor(Color.parseColor("#F5323E"));
			}
			tv_num.setText(String.valueOf(item.company_count));
			tv_datetime.setText(item.creat_time);

			iv_download.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					String url = item.file_url;
					// The file name is the last path segment, e.g. "a/b/report.xlsx" splits into
					// three pieces and yields "report.xlsx"; split drops trailing empty pieces, so
					// a URL ending in "/" yields the segment before the slash.
					String[] split = url.split("/");
					String fileName = split[split.length-1];
					String downloadPath = AppUtils.getDownloadFile(fileName);
					File downloadFile = new File(downloadPath);
					// An empty target file is created first when missing; an IOException there is
					// only printed and the download still starts.
					if(!downloadFile.exists()){
						try {
							downloadFile.createNewFile();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
					// Each download gets its own dialog, handed with fileName to the callback;
					// this handler does not dismiss it.
					LoadingDialog ld = new LoadingDialog(activityContext);
					ld.setMessage("下载中");
					ld.show();
					DownloadManager downloadManager = DownloadManager.getInstance();
					ExportDownloadCallback callback = new ExportDownloadCallback(ExportRecordsAdapter.this, ld, fileName);
					// DownloadTask is an inner class of DownloadManager, so it is built with
					// downloadManager.new; it runs on the manager's executor instead of inside
					// this click handler.
					downloadManager.executor.execute(downloadManager.new DownloadTask(url, downloadFile, callback));
				}
			});

			item_view.setOnLongClickListener(new View.OnLongClickListener() {
				@Override
				public boolean onLongClick(View v) {
					MessageDialog dialog = new MessageDialog(activityContext);
					dialog.title = "提示";
					dialog.message = "确定要删除此记录吗？";
					// The listener receives the item and the position as they were when this row
					// was bound.
					ExportDeleteConfirmListener confirmListener = new ExportDeleteConfirmListener(ExportRecordsAdapter.this, item, position);
					dialog.positiveText = "确定";
					dialog.positiveListener = confirmListener;
					ExportDismissClickListener dismissListener = new ExportDismissClickListener(ExportRecordsAdapter.this);
					dialog.negativeText = "取消";
					dialog.negativeListener = dismissListener;
					dialog.show();

					// Returning true consumes the long press, so no click is delivered to
					// item_view afterwards.
					return true;
				}
			});
		}
	}

}
