/*
 * Loads the province list for the map search. On success it clears the cached ProvinceGaodeDO list
 * and appends each received province to the activity's provinces; on failure it shows the error
 * text.
 */
package app.listener;

import com.privevia.assemble.cache.serializable.SerialCacheList;
import com.jallavio.huoyancha.api.Api;
import com.jallavio.huoyancha.api.ProvinceGaodeDO;
import com.jallavio.huoyancha.ui.MapSearchActivity;

import java.util.List;

import lib.core.base.util.ToastUtil;

public class MapProvinceCallback implements Api.Callback {

    public final MapSearchActivity activity;

    public MapProvinceCallback(MapSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void OnSuccess(Object arg0) {
        List<ProvinceGaodeDO> list = (List<ProvinceGaodeDO>) arg0;
        SerialCacheList.getInst(ProvinceGaodeDO.class).clear();
        for (ProvinceGaodeDO pgdo : list) {
            // activity.provinces is not emptied first, so each successful reply adds to what it
            // already holds.
            activity.provinces.add(pgdo);
        }
    }

    @Override
    public void onFial(int arg0, String arg1) {
        ToastUtil.show(arg1);
    }

}
