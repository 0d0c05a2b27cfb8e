/*
 * Fills IndexFragment's Gongxu list with a fetched page, replacing its data. A null page or list
 * leaves the adapter unchanged, and failures show a long toast.
 */
package app.fragment;

import com.jallavio.huoyancha.api.Api;
import com.jallavio.huoyancha.api.GongxuPageResultDO;

import app.common.AppUtils;

public class GongxuCallback implements Api.Callback {

    public final IndexFragment indexFragment;

    public GongxuCallback(IndexFragment indexFragment) {
        this.indexFragment = indexFragment;
    }

    @Override
    public void OnSuccess(Object data) {
        GongxuPageResultDO pageResult = (GongxuPageResultDO) data;
        if (pageResult != null && pageResult.list != null) {
            indexFragment.adapter.setDataList(pageResult.list);
        }
    }

    @Override
    public void onFial(int i, String msg) {
        AppUtils.showLongToast(msg);
    }
}
