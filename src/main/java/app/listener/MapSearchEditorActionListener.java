/*
 * Handles the search action on the map search input. It resets paging, clears the result list,
 * starts a search, hides the keyboard and sends an analytics event naming the area and keyword.
 * Every path returns false, so the editor's default action handling still runs after this method.
 */
package app.listener;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.jallavio.huoyancha.ui.MapSearchActivity;

import app.common.AppUtils;
import app.common.stats.Analytics;

public class MapSearchEditorActionListener implements TextView.OnEditorActionListener {
    public final MapSearchActivity activity;

    public MapSearchEditorActionListener(MapSearchActivity activity){
        this.activity=activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Any other action is left to default handling.
        if(actionId != EditorInfo.IME_ACTION_UNSPECIFIED && actionId != EditorInfo.IME_ACTION_SEARCH) {
            return false;
        }
        else {
            // Android passes a KeyEvent only when an enter key triggered the action, so a null
            // event returns here before any search starts.
            if(event==null){
                return false;
            }
            //搜索按钮
            activity.pageIndex = 0;
            // Paging restarts at 0 and the adapter is emptied before search(false), so no rows
            // from the old results stay on screen.
            activity.adapter.setData(new java.util.ArrayList<>());
            activity.search(false);
            AppUtils.hideKeyboard(activity);
            //统计
            MapSearchActivity searchActivity=activity;
            String cityname, province, qu;
            // The tracked area uses the user's picks when isAreaSelected is set. Otherwise it
            // uses the located city alone; null parts become empty strings.
            if(searchActivity.isAreaSelected) {
                province = "";
                if(searchActivity.selectedProvince != null) {
                    province=searchActivity.selectedProvince.name;
                }
                cityname = "";
                if(searchActivity.selectedCity != null) {
                    cityname=searchActivity.selectedCity.name;
                }
                qu="";
                if(searchActivity.selectedCounty != null) {
                    qu=searchActivity.selectedCounty.name;
                }
            }
            else {
                province = "";
                cityname = "";
                if(searchActivity.selectedCityName != null) {
                    cityname=searchActivity.selectedCityName;
                }
                qu="";
            }
            // Example: with isAreaSelected false and selectedCityName "X", the message is
            // "地图搜索：-X-， keyword：" followed by the input text.
            Analytics.track("地图搜索："+province+"-"+cityname+"-"+qu+"， keyword："+searchActivity.searchInput.getText().
                    toString());
            return false;
        }
    }
}
