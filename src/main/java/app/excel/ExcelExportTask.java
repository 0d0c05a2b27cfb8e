/*
 * run first fills the static fonts and cell formats kept on ExcelFiles. It then writes a workbook
 * holding the header cells. When rows are present, it reopens that file, copies it into a new
 * writable workbook and adds one label per value below the headers. Each result reaches the
 * caller's callback only through a Runnable posted with AppExecutors.post.
 */
package app.excel;

import android.text.TextUtils;

import app.core.common.util.AppExecutors;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import jxl.Workbook;
import jxl.WorkbookSettings;
import jxl.format.Alignment;
import jxl.format.Border;
import jxl.format.BorderLineStyle;
import jxl.format.Colour;
import jxl.format.ScriptStyle;
import jxl.format.UnderlineStyle;
import jxl.write.Label;
import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;

/**
 * Writes an .xls file in two passes: a header row, then the data rows, reopened from the same
 * file. Results reach the caller through AppExecutors.post.
 */
public final class ExcelExportTask implements Runnable {
    public final String fileName;
    public final String[] headers;
    /**
     * Each element is cast to a list of cell strings. A wrong element type reaches onError,
     * because the data pass catches every Exception.
     */
    public final List rows;
    public final ExcelFiles.ExportCallback callback;

    public ExcelExportTask(String fileName, String[] headers, List rows, ExcelFiles.ExportCallback callback) {
        this.fileName = fileName;
        this.headers = headers;
        this.rows = rows;
        this.callback = callback;
    }

    public void run() {
        // Build the fonts and cell formats shared by the export
        try {
            // The formats are static fields on ExcelFiles, so every run rebuilds them and exports
            // running together share the same objects. A WriteException here is only logged, and
            // any format not yet built keeps its previous value.
            WritableFont font = new WritableFont(WritableFont.ARIAL, 14, WritableFont.BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.BLACK, ScriptStyle.NORMAL_SCRIPT);
            ExcelFiles.titleFont = font;
            font.setColour(Colour.DARK_BLUE);
            ExcelFiles.titleFormat = new WritableCellFormat(ExcelFiles.titleFont);
            ExcelFiles.titleFormat.setAlignment(Alignment.CENTRE);
            ExcelFiles.titleFormat.setBorder(Border.ALL, BorderLineStyle.THIN);
            ExcelFiles.titleFormat.setBackground(Colour.LIGHT_TURQUOISE);
            ExcelFiles.headerFont = new WritableFont(WritableFont.ARIAL, 10, WritableFont.BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.BLACK, ScriptStyle.NORMAL_SCRIPT);
            ExcelFiles.headerFormat = new WritableCellFormat(ExcelFiles.headerFont);
            ExcelFiles.headerFormat.setAlignment(Alignment.CENTRE);
            ExcelFiles.headerFormat.setBorder(Border.ALL, BorderLineStyle.THIN);
            ExcelFiles.headerFormat.setBackground(Colour.GREY_25_PERCENT);
            ExcelFiles.contentFont = new WritableFont(WritableFont.ARIAL, 10, WritableFont.NO_BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.BLACK, ScriptStyle.NORMAL_SCRIPT);
            ExcelFiles.contentFormat = new WritableCellFormat(ExcelFiles.contentFont);
            ExcelFiles.contentFormat.setAlignment(Alignment.CENTRE);
            ExcelFiles.contentFormat.setBorder(Border.ALL, BorderLineStyle.THIN);
        } catch (WriteException e) {
            e.printStackTrace();
        }
        // Create the file with its header row
        WritableWorkbook headerWorkbook = null;
        FileOutputStream headerStream = null;
        Exception headerError = null;
        try {
            File file = new File(fileName);
            // Its parent directory must already exist; ExcelFiles.buildFilePath calls mkdirs for
            // the paths it builds.
            if (!file.exists()) {
                file.createNewFile();
            }
            WorkbookSettings settings = new WorkbookSettings();
            // FileOutputStream replaces any existing content. A failure in this pass is logged
            // and kept, and the data pass still runs.
            headerStream = new FileOutputStream(file);
            headerWorkbook = Workbook.createWorkbook(headerStream, settings);
            WritableSheet sheet = headerWorkbook.createSheet("Sheet1", 0);
            sheet.addCell(new Label(0, 0, fileName, ExcelFiles.titleFormat));
            for (int i = 0; i < headers.length; i++) {
                sheet.addCell(new Label(i, 0, headers[i], ExcelFiles.headerFormat));
            }
            sheet.setRowView(0, 360);
            headerWorkbook.write();
        } catch (Exception e) {
            e.printStackTrace();
            headerError = e;
        } finally {
            // Each workbook is closed before its stream. Close failures are only logged, so the
            // next resource still gets closed.
            if (headerWorkbook != null) {
                try {
                    headerWorkbook.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (headerStream != null) {
                try {
                    headerStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // With null or empty rows, the result reflects the header pass alone.
        ExcelFiles.ExportCallback resultCallback = new ExcelFiles.ExportCallback() {
            @Override
            public void onError(final String msg) {
                // msg and file are final so the posted Runnables can capture them; the caller's
                // callback runs when AppExecutors executes them.
                AppExecutors.post(new Runnable() {
                    @Override
                    public void run() {
                        ExcelExportTask.this.callback.onError(msg);
                    }
                });
            }

            @Override
            public void onSuccess(final File file) {
                AppExecutors.post(new Runnable() {
                    @Override
                    public void run() {
                        ExcelExportTask.this.callback.onSuccess(file);
                    }
                });
            }
        };
        // Append the data rows below the header row
        if (rows != null && rows.size() > 0) {
            InputStream inputStream = null;
            WritableWorkbook writableWorkbook = null;
            FileOutputStream outputStream = null;
            Workbook existingWorkbook = null;
            try {
                WorkbookSettings workbookSettings = new WorkbookSettings();
                workbookSettings.setEncoding("UTF-8");
                File file = new File(fileName);
                // The existing file must be parsed by getWorkbook before the FileOutputStream
                // below is opened, because opening that stream empties the file. Swapping the two
                // steps would leave nothing to copy.
                inputStream = new FileInputStream(file);
                existingWorkbook = Workbook.getWorkbook(inputStream);
                WorkbookSettings settings = new WorkbookSettings();
                outputStream = new FileOutputStream(file);
                // The writable workbook starts as a copy of the header workbook, so sheet 0
                // already holds the header row.
                writableWorkbook = Workbook.createWorkbook(outputStream, existingWorkbook, settings);
                WritableSheet sheet = writableWorkbook.getSheet(0);
                int i = 0;
                while (i < rows.size()) {
                    List<String> row = (List) rows.get(i);
                    for (int j = 0; j < row.size(); j++) {
                        // Data row i lands on sheet row i + 1 because row 0 holds the headers. A
                        // row longer or shorter than headers simply fills more or fewer columns.
                        sheet.addCell(new Label(j, i + 1, row.get(j), ExcelFiles.contentFormat));
                        // Width is twice the value's length plus 10, so "abc" gives 16 and an
                        // empty or null value gives 10. It is reset on every row, so each column
                        // keeps the width from the last row that reaches that column.
                        sheet.setColumnView(j, (!TextUtils.isEmpty(row.get(j)) ? row.get(j).length() : 0) * 2 + 10);
                    }
                    i++;
                    // Because i is incremented first, this targets the sheet row just filled. With
                    // two rows, sheet rows 1 and 2 get height 350.
                    sheet.setRowView(i, 350);
                }
                writableWorkbook.write();
                resultCallback.onSuccess(file);
            } catch (Exception e) {
                e.printStackTrace();
                // getMessage may be null, and that null is what the caller's onError receives.
                resultCallback.onError(e.getMessage());
            } finally {
                if (writableWorkbook != null) {
                    try {
                        writableWorkbook.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (existingWorkbook != null) {
                    existingWorkbook.close();
                }
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else if (headerError != null) {
            // Without rows, a header-pass failure is the only error reported. With rows, only the
            // data pass decides the result.
            resultCallback.onError(headerError.getMessage());
        } else {
            resultCallback.onSuccess(new File(fileName));
        }
    }
}
