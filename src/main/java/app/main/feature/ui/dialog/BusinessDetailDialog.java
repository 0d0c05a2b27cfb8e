/*
 * Shows one business lead as a vertical column of selectable text lines, built in code without a
 * layout file.
 */
package app.main.feature.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jallavio.huoyancha.api.BusinessDO;

/** Details of one business lead: name, phone, address, trade and region. */
public class BusinessDetailDialog extends Dialog {
    /**
     * Must be set before the dialog is shown, because onCreate reads its fields directly with no
     * null check.
     */
    public BusinessDO business;

    public BusinessDetailDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        // Converts 16dp to pixels; at density 3.0 this gives 48 px of padding on each side.
        int pad = (int) (16 * getContext().getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        // The region line joins province, city and county with spaces, and any null field prints
        // as "null" through string concatenation.
        String[] lines = {business.name, "电话：" + business.phone, "地址：" + business.adress, "行业：" + business.trade,
                "地区：" + business.province + " " + business.city + " " + business.county};
        for (String line : lines) {
            TextView text = new TextView(getContext());
            text.setText(line);
            text.setTextIsSelectable(true);
            root.addView(text);
        }
        setContentView(root);
    }
}
