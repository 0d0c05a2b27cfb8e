// Stand-in for the app's backend (test/run helper, not app code): writes export results as real
// .xls workbooks with JExcelApi; the file handler serves them at their file_url.
package backend;

import jxl.Workbook;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

import java.nio.file.Path;
import java.util.List;

final class Excel {
    private Excel() {
    }

    static void write(Path file, String sheetName, String[] head, List<String[]> rows) throws Exception {
        WritableWorkbook book = Workbook.createWorkbook(file.toFile());
        String name = sheetName.replaceAll("[\\\\/?*\\[\\]:]", "_");
        WritableSheet sheet = book.createSheet(name.length() > 30 ? name.substring(0, 30) : name, 0);
        for (int c = 0; c < head.length; c++) sheet.addCell(new Label(c, 0, head[c]));
        for (int r = 0; r < rows.size(); r++)
            for (int c = 0; c < rows.get(r).length; c++) sheet.addCell(new Label(c, r + 1, rows.get(r)[c] == null ? "" : rows.get(r)[c]));
        book.write();
        book.close();
    }
}
