/*
 * Walks the region picker through its province, city and county lists. It checks that the label it
 * builds and the static callback it fires carry the chosen province and county. clickRow waits
 * before each tap because every selection loads the next level asynchronously.
 */
package mapmob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jallavio.huoyancha.R;
import com.jallavio.huoyancha.api.ProvinceGaodeDO;
import com.jallavio.huoyancha.ui.SelectGaodeCityActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testing.Backend;
import testing.Rows;

/** Pick province, city and county from the stand-in's regions; confirm hands them to the caller. */
@RunWith(RobolectricTestRunner.class)
public class RegionPickerTest {

    /**
     * Polls until the adapter holds the row and the row is bound, since each level loads only
     * after a tap on the level above.
     */
    static void clickRow(RecyclerView list, int position) {
        Backend.idleUntil(() -> list.getAdapter().getItemCount() > position && list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.root_view).performClick();
    }

    @Test
    public void picksProvinceCityCounty() {
        Backend.start();
        ProvinceGaodeDO[] province = new ProvinceGaodeDO[1];
        ProvinceGaodeDO.County[] county = new ProvinceGaodeDO.County[1];
        // The callback is set before launch. The one-element arrays let the lambda record the
        // picks, and the city argument is ignored.
        SelectGaodeCityActivity.cityCallback = (p, c, k) -> {
            province[0] = p;
            county[0] = k;
        };
        SelectGaodeCityActivity activity = Robolectric.buildActivity(SelectGaodeCityActivity.class).setup().get();
        clickRow(activity.provinceList, 0);
        clickRow(activity.cityList, 0);
        // Switching to another province and back must empty the county list even though the cities
        // reload, as the next two asserts check.
        clickRow(activity.provinceList, 1);
        clickRow(activity.provinceList, 0);
        assertTrue(Rows.shown(activity.cityList) > 0);
        assertEquals(0, activity.countyList.getAdapter().getItemCount());
        clickRow(activity.cityList, 0);
        clickRow(activity.countyList, 0);
        // The label is read before confirm, which finishes the screen; it joins the province, the
        // first city and the county with " > ".
        String shown = ((TextView) activity.findViewById(R.id.tv_select_city)).getText().toString();
        activity.findViewById(R.id.btn_confirm).performClick();
        assertEquals(province[0].name + " > " + province[0].list.get(0).name + " > " + county[0].name, shown);
        assertTrue(activity.isFinishing());
    }
}
