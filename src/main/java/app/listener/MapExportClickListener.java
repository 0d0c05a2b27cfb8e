/*
 * Exports the map search results to Excel from a menu dialog. A click shows MenuDialog, and its
 * export option first records an analytics event. Users who are not VIP get VipDialog. VIP users
 * have each GaodeDO in resultAdapter.results copied into a row; then a loading dialog is shown and
 * the file path, titles, rows and an ExportExcelUploadListener go to an ExcelExportTask run on
 * AppExecutors.executor.
 */
package app.listener;

import android.view.View;

import com.jallavio.huoyancha.api.GaodeDO;
import com.jallavio.huoyancha.ui.MapSearchActivity;

import java.util.ArrayList;
import java.util.List;

import app.common.AppUtils;
import app.common.stats.Analytics;
import app.excel.ExcelExportTask;
import app.excel.ExcelFiles;
import app.dialog.MenuDialog;
import app.dialog.VipDialog;
import app.core.common.util.AppExecutors;
import app.common.loading.LoadingDialog;

public class MapExportClickListener implements View.OnClickListener {


    private final MapSearchActivity activity;

    public MapExportClickListener(MapSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MenuDialog menuDialog = new MenuDialog(activity.selfActivity);
        menuDialog.listener = new MenuDialog.MenuListener() {
            @Override
            public void onExportClick() {
                Analytics.track("点击了 商家数据 导出按钮");
                // Users who are not VIP only see the VIP dialog, and no file is written.
                if (!AppUtils.isVipUser()) {
                    //弹出开通VIP会员dialog
                    VipDialog vipDialog = new VipDialog(activity.selfActivity);
                    vipDialog.show();
                } else {
                    //导出excel
                    final String fileName = "商家数据_" + activity.keyword;
                    // The keyword becomes part of the file name, for example keyword "cafe" gives
                    // "商家数据_cafe", before ExcelFiles.buildFilePath turns it into a path.
                    final String filePath = ExcelFiles.buildFilePath(fileName);
                    List<GaodeDO> succeedList = activity.resultAdapter.results;
                    List<List<Object>> data = new ArrayList<>();
                    // Each row below must add its values in this title order, so adding a column
                    // means changing both places.
                    String[] titles = {"名称", "电话", "地址", "类型", "位置", "省", "市", "区/县", "图片"};
                    for (GaodeDO entity : succeedList) {
                        List<Object> row = new ArrayList<>();
                        row.add(entity.name);
                        row.add(entity.tel);
                        row.add(entity.address);
                        row.add(entity.type);
                        row.add(entity.location);
                        row.add(entity.pname);
                        row.add(entity.cityname);
                        row.add(entity.adname);
                        row.add(entity.urls);
                        data.add(row);
                    }

                    // This dialog is not closed here; it is passed to ExportExcelUploadListener
                    // together with the source list and the file name.
                    final LoadingDialog exportDialog = new LoadingDialog(activity);
                    exportDialog.setMessage("正在导出");
                    exportDialog.show();
                    // 开始导出
                    ExcelExportTask exportTask = new ExcelExportTask(filePath, titles, data, new ExportExcelUploadListener(activity,succeedList, fileName, exportDialog));
                    // The workbook is written through AppExecutors.executor instead of inside the
                    // click handler.
                    AppExecutors.executor.execute(exportTask);
                }
            }
        };
        menuDialog.show();
    }
}
