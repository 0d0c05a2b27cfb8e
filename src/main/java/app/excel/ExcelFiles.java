/*
 * Holds the cell fonts and formats that ExcelExportTask.run fills before writing, the callback
 * type that receives an export's result, and the helper that names export files.
 */
package app.excel;

import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;

import app.common.AppUtils;

import com.jallavio.huoyancha.app.MyApp;

import java.io.File;

public class ExcelFiles {
    public static WritableFont titleFont;
    public static WritableCellFormat titleFormat;
    public static WritableFont headerFont;
    public static WritableCellFormat headerFormat;
    public static WritableFont contentFont;
    public static WritableCellFormat contentFormat;

    public interface ExportCallback {
        public void onError(String msg);
        public void onSuccess(File file);
    }

    /**
     * Builds a path in the app's files directory under an "xls" folder, creating the folder when
     * missing. For example, prefix "report" gives ".../xls/report_" + today's date + "_" + current
     * millis + ".xls", so calls in different milliseconds get different names.
     */
    public static String buildFilePath(String prefix) {
        String path = MyApp.appContext.getFilesDir().getAbsolutePath() + File.separator + "xls" + File.separator;
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
        long currentTimeMillis = System.currentTimeMillis();
        return path + prefix + "_" + AppUtils.getTodayDate() + "_" + currentTimeMillis + ".xls";
    }
}
