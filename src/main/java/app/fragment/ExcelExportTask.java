/*
 * Exports the current search results to an .xls file in the app's private files directory, then
 * announces completion on the main thread. run() builds the file name from the fragment's keyword,
 * location and radius fields and turns each result into an eight-string row. It stores fonts and
 * cell formats in static ExcelStyles fields, then writes a file holding only the header row.
 * Finally it reads that file back, writes it again with the data rows below the headers, and posts
 * ExportDoneTask to the main thread.
 */
package app.fragment;

import android.text.TextUtils;

import com.jallavio.huoyancha.api.MapInfoPageDO;
import com.jallavio.huoyancha.app.MyApp;

import app.core.common.util.AppExecutors;
import app.main.core.excel.ExcelStyles;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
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

public class ExcelExportTask implements Runnable {
    public final NearbySearchFragment owner;

    /**
     * Raw list whose elements must be MapInfoPageDO.MapInfoDO; run() casts each one and throws
     * ClassCastException on any other type.
     */
    public final List mapList;

    public ExcelExportTask(NearbySearchFragment nearbySearchFragment, List list) {
        this.owner = nearbySearchFragment;
        this.mapList = list;
    }

    @Override
    public void run() {
        String keyword = this.owner.keywordEdit.getText().toString();
        String location = this.owner.locationText.getText().toString();
        String radius = this.owner.distanceText.getText().toString();
        // Joins the three field texts with underscores, so 咖啡, 北京 and 1000 give 咖啡_北京_1000; this
        // prefixes the file name and is also passed to ExportDoneTask.
        String filter1 = keyword + "_" + location + "_" + radius;


        String filePath = MyApp.appContext.getFilesDir().getAbsolutePath() + File.separator + "xls" + File.separator;
        File file = new File(filePath);
        // Creates the xls directory on the first export so the file can be created inside it
        // later.
        if (!file.exists()) {
            file.mkdirs();
        }

        long time = System.currentTimeMillis();
        filePath = filePath + filter1 + "_";
        // Putting the millisecond time after the yyyy-MM-dd date keeps names distinct when the
        // same search is exported more than once a day.
        filePath = filePath + new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + "_" + time + ".xls";

        List<List<String>> allData = new ArrayList<>();
        // The eight headers match by index the eight fields each row adds below, name first and
        // urls last; changing one list means changing the other.
        String[] title = {"公司名称", "电话", "地址", "类型", "省", "市", "区", "图片"};

        for (MapInfoPageDO.MapInfoDO mapInfoDO : (List<MapInfoPageDO.MapInfoDO>) this.mapList) {
            List<String> data = new ArrayList<>();
            data.add(mapInfoDO.name);
            data.add(mapInfoDO.tel);
            data.add(mapInfoDO.address);
            data.add(mapInfoDO.type);
            data.add(mapInfoDO.pname);
            data.add(mapInfoDO.cityname);
            data.add(mapInfoDO.adname);
            data.add(mapInfoDO.urls);
            allData.add(data);
        }

        //jxl生成表格的流程----------------------

        try {
            //1.标题样式
            WritableFont titleFont = new WritableFont(WritableFont.ARIAL, 14, WritableFont.BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.BLACK, ScriptStyle.NORMAL_SCRIPT);
            // The label constructors below read these static ExcelStyles fields; if a
            // WriteException stops this block, the fields not yet assigned keep whatever they held
            // before.
            ExcelStyles.titleFont = titleFont;
            // 设置标题字体颜色，字体已初始化时不可修改
            titleFont.setColour(Colour.DARK_BLUE);
            ExcelStyles.titleFormat = new WritableCellFormat(ExcelStyles.titleFont);
            ExcelStyles.titleFormat.setAlignment(Alignment.CENTRE);
            ExcelStyles.titleFormat.setBorder(Border.ALL, BorderLineStyle.THIN);
            ExcelStyles.titleFormat.setBackground(Colour.LIGHT_TURQUOISE);

            //2.列标题样式
            ExcelStyles.headerFont = new WritableFont(WritableFont.ARIAL, 10, WritableFont.BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.BLACK, ScriptStyle.NORMAL_SCRIPT);
            ExcelStyles.headerFormat = new WritableCellFormat(ExcelStyles.headerFont);
            ExcelStyles.headerFormat.setAlignment(Alignment.CENTRE);
            ExcelStyles.headerFormat.setBorder(Border.ALL, BorderLineStyle.THIN);
            ExcelStyles.headerFormat.setBackground(Colour.GREY_25_PERCENT);

            //3.内容样式
            ExcelStyles.contentFont = new WritableFont(WritableFont.ARIAL, 10, WritableFont.NO_BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.BLACK, ScriptStyle.NORMAL_SCRIPT);
            ExcelStyles.contentFormat = new WritableCellFormat(ExcelStyles.contentFont);
            ExcelStyles.contentFormat.setAlignment(Alignment.CENTRE);
            ExcelStyles.contentFormat.setBorder(Border.ALL, BorderLineStyle.THIN);
        } catch (WriteException e) {
            e.printStackTrace();
        }



        /*--------------------------------生成Excel表格----------------------------*/
        WritableWorkbook wb = null;
        FileOutputStream outputStream = null;

        try {
            file = new File(filePath);
            if (!file.exists()) {
                file.createNewFile();
            }
            WorkbookSettings s = new WorkbookSettings();
            outputStream = new FileOutputStream(file);

            // The finally block calls close() on wb whenever this construction succeeded, even if
            // adding labels or write() threw afterwards.
            wb = Workbook.createWorkbook(outputStream, s);

            //2.创建sheet
            WritableSheet sheet = wb.createSheet("Sheet1", 0);

            //3.创建标题   parms:第几列 第几行 内容 style
            //设置标题
            Label titleLabel = new Label(0, 0, filePath, ExcelStyles.titleFormat);

            //4.向sheet中添加内容
            sheet.addCell(titleLabel);
            //4.2创建列标题
            for (int i = 0; i < title.length; i++) {
                Label titleColumnLabel = new Label(i, 0, title[i], ExcelStyles.headerFormat);
                sheet.addCell(titleColumnLabel);
            }

            //5.设置工作表行高
            sheet.setRowView(0, 360);

            //6.写入数据
            wb.write();

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (wb != null) {
                try {
                    wb.close();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e3) {
                    e3.printStackTrace();
                }
            }
        }


        OwnerHolder obj = new OwnerHolder(this);

        //开启工作表 进行数据的写入

        if (allData.size() > 0) {
            // With no results the file keeps only the header row, and ExportDoneTask is never
            // posted.
            WritableWorkbook book = null;
            InputStream inputStream = null;
            FileOutputStream bookOutputStream = null;
            Workbook excel = null;
            try {
                WorkbookSettings ws = new WorkbookSettings();
                ws.setEncoding("UTF-8");
                file = new File(filePath);

                //读取文件
                inputStream = new FileInputStream(file);
                // The file is read here, before the FileOutputStream below opens the same path and
                // truncates it; in the other order an empty file would be read.
                excel = Workbook.getWorkbook(inputStream);
                //复制Excel文件
                WorkbookSettings bookSettings = new WorkbookSettings();
                bookOutputStream = new FileOutputStream(file);
                book = Workbook.createWorkbook(bookOutputStream, excel, bookSettings);
                WritableSheet sheet1 = book.getSheet(0);
                //存放数据
                for (int i = 0; i < allData.size(); i++) {
                    List<String> row = allData.get(i);
                    // Result i goes to sheet row i + 1 because row 0 holds the headers, so the
                    // first result's name lands in column 0, row 1, and its urls in column 7.
                    for (int j = 0; j < row.size(); j++) {
                        //添加Label
                        Label tempLabel = new Label(j, i + 1, row.get(j), ExcelStyles.contentFormat);
                        // After each cell is added, its column width becomes text length times two
                        // plus ten: null or empty gives 10, and a 12-character address gives 34.
                        // Every row sets the width again, so the last row's value for each column
                        // remains.
                        sheet1.addCell(tempLabel);
                        //设置列宽度
                        sheet1.setColumnView(j, (TextUtils.isEmpty(row.get(j)) ? 0 : row.get(j).length()) * 2 + 10);
                    }
                    //设置行高
                    sheet1.setRowView(i + 1, 350);
                }

                //写入数据
                book.write();

                // Posted only when every write above succeeded; any exception skips it and is only
                // logged.
                ExportDoneTask task = new ExportDoneTask(obj, this.mapList, filter1, file);
                AppExecutors.mainThread().post(task);

            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // The written book, its output stream, the read workbook and the input stream are
                // all closed here, whether or not the write succeeded.
                if (book != null) {
                    try {
                        book.close();
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
                if (bookOutputStream != null) {
                    try {
                        bookOutputStream.close();
                    } catch (IOException e1) {
                        e1.printStackTrace();
                    }
                }
                if (excel != null) {
                    excel.close();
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

    /** Carries this task (and so its fragment) to the upload callback. */
    public static class OwnerHolder {
        public final ExcelExportTask outer;

        public OwnerHolder(ExcelExportTask outer) {
            this.outer = outer;
        }
    }
}
