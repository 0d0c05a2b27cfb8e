package app.main.core.excel;

import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;

/**
 * Fonts and cell formats of the map export sheet, set by app.fragment.ExcelExportTask.
 */
public class ExcelStyles {
    public static WritableFont titleFont;
    public static WritableFont headerFont;
    public static WritableFont contentFont;
    public static WritableCellFormat titleFormat;
    public static WritableCellFormat headerFormat;
    public static WritableCellFormat contentFormat;
}
