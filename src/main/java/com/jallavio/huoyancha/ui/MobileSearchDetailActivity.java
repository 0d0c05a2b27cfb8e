/*
 * Lists the operator contacts passed in the intent with per-row checkboxes, and exports a
 * spreadsheet of contacts after a VIP check. onCreate shows either the list or an empty view. The
 * select-all control toggles its own label and icon and asks ChooseAdapter.chooseAll to check or
 * uncheck every row, which reports the result through OnChooseListener. Confirm opens a menu whose
 * export action builds rows, shows a loading dialog and runs ExcelExportTask on a background
 * executor, with ExportUploadCallback receiving the outcome.
 */
package com.jallavio.huoyancha.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.AppUtils;
import app.common.stats.Analytics;
import app.core.common.util.AppExecutors;
import lib.core.base.util.ToastUtil;
import app.common.loading.LoadingDialog;
import app.excel.ExcelExportTask;
import app.excel.ExcelFiles;
import app.listener.ExportUploadCallback;
import app.listener.MobileDetailClickListener;
import app.listener.MobileOperatorCallback;
import app.listener.OperatorCheckListener;
import app.dialog.MenuDialog;
import app.dialog.VipDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jallavio.huoyancha.R;
import com.jallavio.huoyancha.api.OperatorsDO;

import java.util.ArrayList;
import java.util.List;

public class MobileSearchDetailActivity extends AppCompatActivity implements View.OnClickListener {
    public Context context;
    public ChooseAdapter adapter;
    public RecyclerView recyclerView;
    public TextView confirmText;
    public TextView allChooseText;
    public TextView chooseCountText;
    public ImageView allChooseIcon;
    public ImageView backIcon;
    public RelativeLayout allChooseLayout;
    public RelativeLayout noneLayout;
    /**
     * The list handed to the export on confirm; it starts as an empty list.
     */
    public List<OperatorsDO> operators = new ArrayList<>();
    public static final int DEFAULT_INDEX = 0;
    public String fileName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ToastUtil.init(this);
        context = this;
        setContentView(R.layout.activity_mobile_search_detail);

        LoadingDialog loadingDialog = new LoadingDialog(this);

        allChooseLayout = findViewById(R.id.rl_all_choose);
        noneLayout = findViewById(R.id.rl_operator_none);
        chooseCountText = findViewById(R.id.tv_choose_count);

        recyclerView = findViewById(R.id.rv_operator_list);

        confirmText = findViewById(R.id.tv_confirm);
        allChooseText = findViewById(R.id.tv_all_choose);
        allChooseIcon = findViewById(R.id.iv_all_choose);
        backIcon = findViewById(R.id.iv_choose_back);

        backIcon.setOnClickListener(this);
        allChooseText.setOnClickListener(this);
        allChooseIcon.setOnClickListener(this);
        confirmText.setOnClickListener(this);

        List<OperatorsDO> operatorsDOS = (List<OperatorsDO>) getIntent().getSerializableExtra("operatorsDOS");
        // file_name becomes part of both the sheet name and the file path during export.
        this.fileName = (String) getIntent().getSerializableExtra("file_name");

        // With a null or empty list, the empty view is shown and the select-all bar hidden, and no
        // adapter or listener is created.
        if (operatorsDOS != null && operatorsDOS.size() > 0) {
            noneLayout.setVisibility(View.GONE);
            allChooseLayout.setVisibility(View.VISIBLE);
            adapter = new ChooseAdapter(operatorsDOS);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(adapter);
            adapter.listener = new MobileOperatorCallback(this);
        } else {
            noneLayout.setVisibility(View.VISIBLE);
            allChooseLayout.setVisibility(View.GONE);
        }

        Analytics.logEvent("运营商数据 结果界面");
    }
    /**
     * Only drives the select-all label and icon. Which rows end up checked is decided by chooseAll
     * from the rows' own flags, not from this field.
     */
    public boolean allChecked = false;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_all_choose:
            case R.id.tv_all_choose:
                // The flag flips on every tap, so the label switches between "取消全选" and "全选" in
                // step with the icon.
                allChecked = !allChecked;
                if (allChecked) {
                    allChooseText.setText("取消全选");
                    allChooseIcon.setImageDrawable(getDrawable(R.drawable.selected_icon_on));
                } else {
                    allChooseText.setText("全选");
                    allChooseIcon.setImageDrawable(getDrawable(R.drawable.selected_icon_off));
                }
                //全选/不选
                adapter.chooseAll();
                break;
            case R.id.iv_choose_back:
                finish();
                break;
            case R.id.tv_confirm:
                // A new menu dialog is built on every confirm tap, and only its export action is
                // handled here.
                MenuDialog menuDialog = new MenuDialog(this);
                menuDialog.listener = new MenuDialog.MenuListener() {
                    @Override
                    public void onExportClick() {
                        Analytics.logEvent("点击了 运营商数据 导出 按钮");

                        // Users who are not VIP get the VIP dialog and no file is written.
                        if (!AppUtils.isVipUser()) {
                            VipDialog vipDialog = new VipDialog(context);
                            vipDialog.show();
                            return;
                        }
                        // For fileName "abc" the sheet name is "运营商数据_abc", and the path is built
                        // from that name followed by the current time in milliseconds, so repeated
                        // exports get distinct paths.
                        String userName = "运营商数据_" + fileName;
                        String path = ExcelFiles.buildFilePath(userName + System.currentTimeMillis());
                        excutorExport(path, operators, userName);
                    }
                };
                menuDialog.show();
                break;
        }
    }

    /**
     * Writes one row per contact (name, telephone) under the headers 联系人 and 电话. The export runs
     * on AppExecutors.executor.
     */
    private void excutorExport(String path, List<OperatorsDO> operatorsDOS, String excelName) {
        // Each OperatorsDO becomes one two-column row, name then telephone, in list order under
        // the two headers.
        List<List<String>> rows = new ArrayList<>();
        String[] titleArr = new String[]{"联系人", "电话"};
        for (OperatorsDO operatorsDO : operatorsDOS) {
            List<String> columns = new ArrayList<>();
            columns.add(operatorsDO.name);
            columns.add(operatorsDO.telephone);
            rows.add(columns);
        }
        // This dialog is handed to ExportUploadCallback along with the list and sheet name, so the
        // callback can close it when the task reports back.
        LoadingDialog loadingDialog = new LoadingDialog(this);
        loadingDialog.setMessage("正在导出");
        loadingDialog.show();
        ExcelExportTask excelExportTask = new ExcelExportTask(path, titleArr, rows, new ExportUploadCallback(this, operatorsDOS, excelName, loadingDialog));
        // The spreadsheet is written on the executor, off the main thread, and this method returns
        // at once.
        AppExecutors.executor.execute(excelExportTask);
    }

    /**
     * listener must be set before chooseAll runs, because chooseAll calls it without a null check.
     */
    public static class ChooseAdapter extends BaseQuickAdapter<OperatorsDO, BaseViewHolder> {
        public OnChooseListener listener;

        public ChooseAdapter(@Nullable List<OperatorsDO> data) {
            super(R.layout.item_operators, data);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, OperatorsDO item) {

            // indexOf finds the first row equal to this item, so duplicate equal items all get the
            // first match's position; a null item or empty data gives -1.
            final int pos = (item == null || getData().isEmpty()) ? -1 : getData().indexOf(item);
            RelativeLayout rl_check_contact = helper.findView(R.id.rl_check_contact);
            TextView name = helper.findView(R.id.tv_operator_name);
            TextView phone = helper.findView(R.id.tv_operator_phone);
            ImageView icon = helper.findView(R.id.iv_choose_type);

            name.setText(item.name);
            phone.setText(item.telephone);

            // Each bind attaches a new listener carrying this row's telephone, so recycled views
            // never keep an older row's number.
            phone.setOnClickListener(new MobileDetailClickListener(this, item.telephone));

            // The icon follows the item's isChecked flag on every bind, so a recycled view always
            // shows its current row's state.
            if (!item.isChecked) {
                icon.setImageDrawable(getContext().getDrawable(R.drawable.selected_icon_off));
            } else {
                icon.setImageDrawable(getContext().getDrawable(R.drawable.selected_icon_on));
            }

            // The check listener gets the adapter, the item and its position, so one tap can flip
            // that row and refresh it.
            rl_check_contact.setOnClickListener(new OperatorCheckListener(this,item,pos));

        }

        /**
         * Checks every unchecked row and counts the rows that were already checked. Only when all
         * were already checked does it uncheck them all. With 3 rows and 1 checked, checkedCount
         * is 1, not 3, so all end checked; the next call counts 3 of 3 and unchecks all.
         */
        public void chooseAll() {
            List<OperatorsDO> list = new ArrayList<>();
            int checkedCount = 0;
            for (OperatorsDO operator : getData()) {
                if (!operator.isChecked) {
                    operator.isChecked = true;
                } else {
                    checkedCount++;
                }
                list.add(operator);
            }
            // everything was already checked: uncheck all instead
            if (checkedCount == getData().size()) {
                // For an empty list, checkedCount 0 equals size 0, so this branch runs and the
                // list simply stays empty.
                list.clear();
                for (OperatorsDO operator : getData()) {
                    operator.isChecked = false;
                    list.add(operator);
                }
            }
            // The same item objects are set back as the adapter data, so the listener below sees
            // the updated flags.
            setNewInstance(list);
            notifyDataSetChanged();
            listener.chooseIds(getData());
        }

        public interface OnChooseListener {
            /**
             * 选择
             */
            void chooseIds(List<OperatorsDO> list);
        }
    }


}
