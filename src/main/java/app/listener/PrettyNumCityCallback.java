/*
 * Builds the pretty-number city picker from the province and city response. It fills provinces,
 * cities and allList on the activity in step, then creates optionsPicker with the two listeners
 * made from this activity.
 */
package app.listener;

import com.jallavio.huoyancha.api.Api;
import com.jallavio.huoyancha.api.CityAndMobileDO;
import com.jallavio.huoyancha.api.ProvinceBean;
import com.jallavio.huoyancha.ui.PrettyNumActivity;

import java.util.ArrayList;
import java.util.List;

import lib.core.base.util.ToastUtil;

public class PrettyNumCityCallback implements Api.Callback<List<CityAndMobileDO>> {

    private final PrettyNumActivity activity;

    public PrettyNumCityCallback(PrettyNumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void OnSuccess(List<CityAndMobileDO> response) {

        // The loading dialog is closed before the response is parsed.
        activity.loadingDialog.dismiss();
        // Each province adds exactly one entry to each of the three lists, so index i matches
        // across them. Example: provinces with 2 and 5 cities give allList entries of sizes 2 and
        // 5. The lists are appended to, not cleared, so each success adds entries after any
        // already there.
        for(CityAndMobileDO item:response){
            ProvinceBean p = new ProvinceBean(String.valueOf(item.getProvince_code()),item.getProvince());
            activity.provinces.add(p);

            ArrayList<CityAndMobileDO.ListCityDTO> cs = new ArrayList<CityAndMobileDO.ListCityDTO>();
            ArrayList<String> csName = new ArrayList<>();
            for(CityAndMobileDO.ListCityDTO city:item.getListCity()){
                // Each copy keeps only city_code and city from the response DTO.
                CityAndMobileDO.ListCityDTO newCity = new CityAndMobileDO.ListCityDTO();
                newCity.setCity_code(city.getCity_code());
                newCity.setCity(city.getCity());
                cs.add(newCity);
                csName.add(city.getCity());
            }
            activity.cities.add(cs);
            activity.allList.add(csName);
        }

        b.e.a.c.a_2 pickerConfig = new b.e.a.c.a_2(1);
        pickerConfig.m = activity;

        pickerConfig.a = new PrettyNumCitySelectListener(activity);

        pickerConfig.n = "城市选择";
        pickerConfig.f = 0;
        pickerConfig.g = 0;
        pickerConfig.h = true;
        pickerConfig.s = false;
        pickerConfig.o = 0;
        pickerConfig.e = new PrettyNumPickerListener(activity);

        activity.optionsPicker = new app.picker.core.view.OptionsPicker<>(pickerConfig);
        // allList supplies the name lists in province order, and null is passed as the third
        // argument.
        activity.optionsPicker.i(activity.provinces, activity.allList, null);
    }

    /**
     * Failure shows the message and closes the dialog. The picker is never built, so
     * activity.optionsPicker keeps its earlier value.
     */
    @Override
    public void onFial(int errorCode, String msg) {
        ToastUtil.showMessage(msg);
        activity.loadingDialog.dismiss();
    }

}
