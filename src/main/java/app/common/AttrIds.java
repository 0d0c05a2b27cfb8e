/*
 * Groups attribute resource ids into three fixed arrays, and the order within each array sets each
 * attribute's index in it.
 */
package app.common;

import com.jallavio.huoyancha.R;

public final class AttrIds {
    public static final int[] primaryAttrs = new int[]{R.attr.title, R.attr.applyTitle, R.attr.viewType};
    public static final int[] secondaryAttrs = new int[]{R.attr.dialogTitle, R.attr.dialogTitleSize};
    public static final int[] extraAttrs = new int[]{R.attr.defaultValue, R.attr.messageTextColor, R.attr.listItems, R.attr.listTextFieldName, R.attr.selectAllAtFirst, R.attr.listTitleWidth, R.attr.selectedIndex};
}
