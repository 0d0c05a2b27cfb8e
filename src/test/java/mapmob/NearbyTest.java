/*
 * Tests NearbySearchFragment hosted in MapNearbyActivity against the test backend.
 * searchesCityAndExports chooses a city through SelectGaodeCityActivity, searches a keyword and
 * exports the results to files/xls. pointModeSearchesAroundPickedPlace launches at fixed
 * coordinates, picks a place in MapNearbySelectActivity, searches around it and changes the
 * distance. Both then call loadsNextPageBelow, which checks paging on the same fragment, including
 * retrying after a failed page.
 */
package mapmob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jallavio.huoyancha.R;
import com.jallavio.huoyancha.ui.MapNearbyActivity;
import com.jallavio.huoyancha.ui.MapNearbySelectActivity;
import com.jallavio.huoyancha.ui.SelectGaodeCityActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import app.fragment.NearbySearchFragment;
import app.LoginManager;
import lib.core.base.util.ToastUtil;
import testing.Backend;
import testing.Rows;

/** A VIP searches customers in a picked city and exports them as a local .xls. */
@RunWith(RobolectricTestRunner.class)
public class NearbyTest {

    @After
    public void logOut() {
        // Reuses MapSearchTest's cleanup: logout, cleared preferences and cleared location
        // properties.
        new MapSearchTest().logOut();
    }

    @Test
    public void searchesCityAndExports() throws Exception {
        Backend.login("13911110010", true);
        MapNearbyActivity host = Robolectric.buildActivity(MapNearbyActivity.class).setup().get();
        NearbySearchFragment nearby = (NearbySearchFragment) host.getSupportFragmentManager().findFragmentByTag("附近客源");

        nearby.locationText.performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        SelectGaodeCityActivity picker = MapSearchTest.next(SelectGaodeCityActivity.class);
        // Only a province and a city are picked here, with no county.
        RegionPickerTest.clickRow(picker.provinceList, 0);
        RegionPickerTest.clickRow(picker.cityList, 0);
        picker.findViewById(R.id.btn_confirm).performClick();

        nearby.keywordEdit.setText("餐厅");
        nearby.searchButton.performClick();
        assertTrue(Backend.idleUntil(() -> nearby.poiAdapter.getCount() > 0));
        assertTrue(Rows.shown(nearby.recyclerView.getRecyclerView()) > 0);
        // The total text begins with the count and " / ". For 10 rows, the first 2 + 3 = 5
        // characters are "10 / ".
        assertEquals(nearby.poiAdapter.getCount() + " / ", nearby.totalSizeText.getText().toString().substring(0, String.valueOf(nearby.poiAdapter.getCount()).length() + 3));

        nearby.menuView.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_export_excel).performClick();
        File dir = new File(host.getFilesDir(), "xls");
        // Exactly one file is expected, so files/xls must start empty. The wait also requires the
        // progress dialog to have closed.
        assertTrue(Backend.idleUntil(() -> dir.list() != null && dir.list().length == 1 && !nearby.progressDialog.isShowing()));
        // The exported file name begins with the keyword followed by an underscore.
        assertTrue(dir.list()[0].startsWith("餐厅_"));
        loadsNextPageBelow(nearby);
    }

    @Test
    public void pointModeSearchesAroundPickedPlace() throws Exception {
        Backend.login("13911110011", true);
        MapSearchTest.launchAt("30.2590", "120.1600").findViewById(R.id.tv_map_nearby).performClick();
        MapNearbyActivity host = MapSearchTest.next(MapNearbyActivity.class);
        NearbySearchFragment nearby = (NearbySearchFragment) host.getSupportFragmentManager().findFragmentByTag("附近客源");
        nearby.locationText.performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        MapNearbySelectActivity picker = MapSearchTest.next(MapNearbySelectActivity.class);
        RecyclerView places = picker.recyclerView.getRecyclerView();
        // Waits for the nearby places to load before reading the first title.
        assertTrue(Backend.idleUntil(() -> !picker.adapter.dataList.isEmpty()));
        assertTrue(Rows.shown(places) > 0);
        String place = picker.adapter.dataList.get(0).title;
        // Selecting a row and completing hands that place's title back to the fragment's location
        // text.
        places.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_itemview).performClick();
        picker.findViewById(R.id.btn_complete).performClick();
        assertEquals(place, nearby.locationText.getText().toString());

        nearby.keywordEdit.setText("餐厅");
        nearby.searchButton.performClick();
        assertTrue(Backend.idleUntil(() -> nearby.poiAdapter.getCount() > 0 && nearby.recyclerView.getRecyclerView().findViewHolderForAdapterPosition(0) != null));
        TextView address = nearby.recyclerView.getRecyclerView().findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_address);
        // Each address reads as a distance in 米 or 公里, a pipe, then the address, such as 350米|some
        // street. The actual text is the assertion message on failure.
        assertTrue(address.getText().toString(), address.getText().toString().matches("[\\d.]+(米|公里)\\|.+"));
        nearby.distanceText.performClick();
        // Chooses the fourth entry of the distance list, which the test expects to read 附近：10公里.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(3);
        assertEquals("附近：10公里", nearby.distanceText.getText().toString());
        loadsNextPageBelow(nearby);
    }

    /** A keyword with more than one page: load-more puts the next page below the rows shown; a failed page is asked for again. */
    static void loadsNextPageBelow(NearbySearchFragment nearby) {
        nearby.keywordEdit.setText("号");
        nearby.searchButton.performClick();
        // The keyword 号 is expected to return more than one page, with ten rows in the first.
        assertTrue(Backend.idleUntil(() -> nearby.poiAdapter.getCount() == 10));
        String first = nearby.poiAdapter.dataList.get(0).id;
        String backend = ToastUtil.baseUrl;
        // The old base URL is saved, then requests are pointed at a local port so the next page
        // request fails.
        ToastUtil.baseUrl = "http://127.0.0.1:9";
        nearby.recyclerView.loadMore();
        // Toasts are cleared after the request is sent but before it answers, so only the
        // failure's toast satisfies the wait.
        ShadowToast.reset();
        assertTrue(Backend.idleUntil(() -> ShadowToast.getLatestToast() != null));
        ToastUtil.baseUrl = backend;
        // After the base URL is restored, the same page is asked for again.
        nearby.recyclerView.loadMore();
        assertTrue(Backend.idleUntil(() -> nearby.poiAdapter.getCount() > 10));
        // The first row keeps its id, so the new page was appended below and did not replace the
        // rows.
        assertEquals(first, nearby.poiAdapter.dataList.get(0).id);
        // The failed attempt did not advance pageNum; only the successful page moved it to 1.
        assertEquals(1, nearby.pageNum);
        // No wait follows this call, so pageNum is advanced as soon as loadMore is called, before
        // any response.
        nearby.recyclerView.loadMore();
        assertEquals(2, nearby.pageNum);
    }
}
