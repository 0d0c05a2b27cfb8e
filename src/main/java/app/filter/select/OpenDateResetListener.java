package app.filter.select;

import android.view.View;

import app.listener.CompanySearchNoopCallback;

import com.jallavio.huoyancha.api.OpenDateDO;

/**
 * Clears the flags in both date columns and redraws them. The activity's label and filterParamJson
 * stay as they are until the next confirm.
 */
public class OpenDateResetListener implements View.OnClickListener{
    public final OpenDateFragment fragment;

    public OpenDateResetListener(OpenDateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        for (OpenDateDO item : fragment.endAdapter.dataList) {
            item.isSelect = false;
        }
        fragment.endAdapter.notifyDataSetChanged();
        for (OpenDateDO item : fragment.startAdapter.dataList) {
            item.isSelect = false;
        }
        fragment.startAdapter.notifyDataSetChanged();
        if (fragment.listener != null) {
            CompanySearchNoopCallback callback = (CompanySearchNoopCallback) fragment.listener;
        }
    }
}
