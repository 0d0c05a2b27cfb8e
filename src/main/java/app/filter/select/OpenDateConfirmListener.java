/*
 * Handles the confirm tap of the opening-date filter. It takes the first flagged row from the
 * start column and the first from the end column, and writes their descriptions as the activity's
 * open-date label. It then closes the drawer and stores the two values as the open_date filter
 * parameter. Nothing happens unless the fragment has a listener, which must be a
 * CompanySearchNoopCallback whose activity receives the label and the parameter.
 */
package app.filter.select;

import android.text.TextUtils;
import android.view.View;

import app.listener.CompanySearchNoopCallback;

import com.jallavio.huoyancha.api.FilterParamJsonDO;
import com.jallavio.huoyancha.api.OpenDateDO;
import com.jallavio.huoyancha.ui.CompanySearchActivity;

public class OpenDateConfirmListener implements View.OnClickListener {
    public final OpenDateFragment fragment;

    public OpenDateConfirmListener(OpenDateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.listener != null) {

            OpenDateDO selectedStart = null;
            // Only the first flagged item counts, and any later flagged item in the same column is
            // ignored; with none flagged that side stays null.
            for (OpenDateDO item : fragment.startAdapter.dataList) {
                if (item.isSelect) {
                    selectedStart = item;
                    break;
                }
            }
            OpenDateDO selectedEnd = null;
            for (OpenDateDO item : fragment.endAdapter.dataList) {
                if (item.isSelect) {
                    selectedEnd = item;
                    break;
                }
            }

            CompanySearchNoopCallback callback = (CompanySearchNoopCallback) fragment.listener;
            StringBuilder builder = new StringBuilder();
            if (selectedStart != null) {
                builder.append(selectedStart.desc);
            }
            if (selectedEnd != null) {
                // The separator is added only when a start description was written, so a lone end
                // date shows without a leading " | ", and with neither chosen the label becomes
                // empty.
                if (!TextUtils.isEmpty(builder.toString())) {
                    builder.append(" | ");
                }
                builder.append(selectedEnd.desc);
            }
            callback.activity.openDateView.setText(builder.toString());
            CompanySearchActivity activity = callback.activity;
            activity.drawerLayout.closeDrawers();
            // A fresh parent replaces the previous open_date on every confirm, so a side left
            // unchosen carries no earlier value over.
            FilterParamJsonDO.OpenDateParent parent = new FilterParamJsonDO.OpenDateParent();
            if (selectedStart != null) {
                parent.start_date = new FilterParamJsonDO.OpenDate();
                parent.start_date.value = selectedStart.value;
            }
            if (selectedEnd != null) {
                parent.end_date = new FilterParamJsonDO.OpenDate();
                parent.end_date.value = selectedEnd.value;
            }
            callback.activity.filterParamJson.open_date = parent;
        }
    }
}
