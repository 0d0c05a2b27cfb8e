package app.excel;

import android.text.TextUtils;

import c.s;
import c.t;
import c.w.e_2;
import c.w.m;
import c.w.n;
import c.y.f_2;
import c.y.k;
import c.y.l;
import c.y.o;
import c.y.q.y2;

import app.core.common.util.AppExecutors;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import jxl.write.WriteException;
import jxl.write.biff.JxlWriteException;

/**
 * Writes an .xls file in two passes: a header row, then the data rows, reopened from the same
 * file. Results reach the caller through AppExecutors.post.
 */
public final class ExcelExportTask implements Runnable {
    public final String fileName;
    public final String[] headers;
    public final List rows;
    public final ExcelFiles.ExportCallback callback;

    public ExcelExportTask(String str, String[] strArr, List list, ExcelFiles.ExportCallback callback) {
        this.fileName = str;
        this.headers = strArr;
        this.rows = list;
        this.callback = callback;
    }

    public void run() {
        String str = fileName;
        String[] strArr = headers;
        // Build the fonts and cell formats shared by the export
        try {
            l font = new l(l.p, 14, l.r, false, n.c, e_2.d, m.c);
            // These formats live in static fields of ExcelFiles, so every export shares and
            // overwrites them.
            ExcelFiles.workbook = font;
            int colourIndex = e_2.l.a;
            boolean locked = font.m_2;
            if (locked) {
                throw new JxlWriteException(JxlWriteException.a);
            }
            b.m.a.a_2.F(!locked);
            font.d = colourIndex;
            ExcelFiles.sheet = new k(ExcelFiles.workbook);
            ExcelFiles.sheet.C(c.w.a_2.d);
            ExcelFiles.sheet.E(c.w.b_2.b, c.w.c_2.e);
            ExcelFiles.sheet.D(e_2.k);
            ExcelFiles.templateWorkbook = new l(l.p, 10, l.r, false, n.c, e_2.d, m.c);
            ExcelFiles.templateSheet = new k(ExcelFiles.templateWorkbook);
            ExcelFiles.templateSheet.C(c.w.a_2.d);
            ExcelFiles.templateSheet.E(c.w.b_2.b, c.w.c_2.e);
            ExcelFiles.templateSheet.D(e_2.o);
            ExcelFiles.summaryWorkbook = new l(l.p, 10, l.q, false, n.c, e_2.d, m.c);
            ExcelFiles.summarySheet = new k(ExcelFiles.summaryWorkbook);
            ExcelFiles.templateSheet.C(c.w.a_2.d);
            ExcelFiles.summarySheet.E(c.w.b_2.b, c.w.c_2.e);
        } catch (WriteException e) {
            // A WriteException is only logged; the file steps below still run with whatever
            // formats were set.
            e.printStackTrace();
        }
        // Create the file with its header row
        y2 headerWorkbook = null;
        try {
            File file = new File(str);
            if (!file.exists()) {
                file.createNewFile();
            }
            t settings = new t();
            // FileOutputStream replaces any existing content. A failure in this pass is only
            // logged, and the data pass still runs.
            headerWorkbook = new y2(new FileOutputStream(file), true, settings);
            o sheet = headerWorkbook.i("Sheet1", 0, true);
            sheet.a(new f_2(0, 0, str, ExcelFiles.sheet));
            for (int i = 0; i < strArr.length; i++) {
                sheet.a(new f_2(i, 0, strArr[i], ExcelFiles.templateSheet));
            }
            sheet.c(0, 360);
            headerWorkbook.n();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (headerWorkbook != null) {
                try {
                    headerWorkbook.h();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // With null or empty rows, neither onSuccess nor onError is ever called.
        List list = rows;
        String str2 = fileName;
        ExcelFiles.ExportCallback resultCallback = new ExcelFiles.ExportCallback() {
            @Override
            public void onError(final String msg) {
                AppExecutors.post(new Runnable() {
                    @Override // java.lang.Runnable
                    public void run() {
                        ExcelExportTask.this.callback.onError(msg);
                    }
                });
            }

            @Override
            public void onSuccess(final File file) {
                AppExecutors.post(new Runnable() {
                    @Override // java.lang.Runnable
                    public void run() {
                        ExcelExportTask.this.callback.onSuccess(file);
                    }
                });
            }
        };
        // Append the data rows below the header row
        if (list != null && list.size() > 0) {
            InputStream inputStream = null;
            y2 writableWorkbook = null;
            try {
                t workbookSettings = new t();
                workbookSettings.n = "UTF-8";
                File file = new File(str2);
                inputStream = new FileInputStream(file);
                s existingWorkbook = s.g(inputStream);
                t settings = new t();
                // Opening a FileOutputStream truncates the file, so the existing content must be
                // read in before this writer is created.
                writableWorkbook = new y2(new FileOutputStream(file), existingWorkbook, true, settings);
                o sheet = writableWorkbook.l(0);
                int i = 0;
                while (i < list.size()) {
                    // Each row must be a List of String; any other element ends the export through
                    // onError.
                    List<String> row = (List) list.get(i);
                    for (int j = 0; j < row.size(); j++) {
                        // The second argument i + 1 puts list row 0 just below the header, which
                        // was written at 0.
                        sheet.a(new f_2(j, i + 1, row.get(j), ExcelFiles.summarySheet));
                        // Twice the text length plus 10: "abcde" gives 20, and an empty or null
                        // cell gives 10.
                        sheet.e(j, (!TextUtils.isEmpty(row.get(j)) ? row.get(j).length() : 0) * 2 + 10);
                    }
                    i++;
                    // Runs after i++, so i already equals the sheet row just filled.
                    sheet.c(i, 350);
                }
                writableWorkbook.n();
                // onSuccess fires only after the write; any exception goes to onError with its
                // message, which may be null.
                resultCallback.onSuccess(file);
            } catch (Exception e) {
                e.printStackTrace();
                resultCallback.onError(e.getMessage());
            } finally {
                // The writer closes before the input stream it was copied from.
                if (writableWorkbook != null) {
                    try {
                        writableWorkbook.h();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
