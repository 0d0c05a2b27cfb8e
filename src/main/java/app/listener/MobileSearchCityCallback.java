/*
 * Turns the province and city response into the mobile search city picker. It fills three lists on
 * the activity in step and then builds the activity's cityPicker from them.
 */
package app.listener;

import com.jallavio.huoyancha.api.Api;
import com.jallavio.huoyancha.api.CityAndMobileDO;
import com.jallavio.huoyancha.api.ProvinceBean;
import com.jallavio.huoyancha.ui.MobileSearchActivity;

import java.util.ArrayList;
import java.util.List;

import lib.core.base.util.ToastUtil;

public class MobileSearchCityCallback implements Api.Callback<List<CityAndMobileDO>> {

    private final MobileSearchActivity activity;

    public MobileSearchCityCallback( MobileSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void OnSuccess(List<CityAndMobileDO> response) {
        // The loading dialog is closed before parsing.
        activity.loadingDialog.dismiss();
        // provinces, cities and cityNameLists gain one entry per province in response order, so
        // index i in each refers to the same province. Example: provinces with 3 and 1 cities give
        // provinces size 2 and name lists of sizes 3 and 1. The lists are appended to and never
        // cleared here.
        for(CityAndMobileDO item:response){
            ProvinceBean p = new ProvinceBean(String.valueOf(item.getProvince_code()),item.getProvince());
            activity.provinces.add(p);

            ArrayList<CityAndMobileDO.ListCityDTO> cs = new ArrayList<CityAndMobileDO.ListCityDTO>();
            ArrayList<String> csName = new ArrayList<>();
            for(CityAndMobileDO.ListCityDTO city:item.getListCity()){
                // Each city is rebuilt as a new DTO that carries only city_code and city.
                CityAndMobileDO.ListCityDTO newCity = new CityAndMobileDO.ListCityDTO();
                newCity.setCity_code(city.getCity_code());
                newCity.setCity(city.getCity());
                cs.add(newCity);
                csName.add(city.getCity());
            }
            activity.cities.add(cs);
            activity.cityNameLists.add(csName);
        }

        // The config receives the activity and two listeners built from it before the
        // OptionsPicker is created.
        b.e.a.c.a_2 pickerConfig = new b.e.a.c.a_2(1);
        pickerConfig.m = activity;

        pickerConfig.a = new MobileCitySelectListener(activity);

        pickerConfig.n = "城市选择";
        pickerConfig.f = 0;
        pickerConfig.g = 0;
        pickerConfig.h = true;
        pickerConfig.s = false;
        pickerConfig.o = 0;
        pickerConfig.e = new MobileSearchPickerListener(activity);

        activity.cityPicker = new app.picker.core.view.OptionsPicker<>(pickerConfig);
        // The picker is given the province list and the matching per-province name lists, with
        // null as the third argument.
        activity.cityPicker.i(activity.provinces, activity.cityNameLists, null);
    }

    @Override
    public void onFial(int errorCode, String msg) {
        // On failure the picker is not built and cityPicker keeps its earlier value.
        ToastUtil.showMessage(msg);
        activity.loadingDialog.dismiss();
    }

}
