/*
 * Tests MapSearchActivity against the test backend. searchesKeywordInCounty picks the first county
 * in SelectGaodeCityActivity, searches a keyword and opens the first result's detail.
 * locationFillsRegionFromFix launches from the launcher at fixed coordinates and expects the city
 * to be filled from that location. launchAt and next are the shared helpers that the other mapmob
 * tests also use to start the app and to follow each started activity.
 */
package mapmob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.jallavio.huoyancha.R;
import com.jallavio.huoyancha.api.GaodeDO;
import com.jallavio.huoyancha.ui.MainActivity;
import com.jallavio.huoyancha.ui.MapSearchActivity;
import com.jallavio.huoyancha.ui.MapSearchDetailActivity;
import com.jallavio.huoyancha.ui.SelectGaodeCityActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.LoginManager;
import lib.base.account.prefs.PrefsManager;
import start.LaunchLoginTest;
import testing.Backend;
import testing.Keyboard;
import testing.Rows;

/** A member searches map merchants by keyword in a picked county and opens one. */
@RunWith(RobolectricTestRunner.class)
public class MapSearchTest {

    @After
    public void logOut() {
        LoginManager.logout();
        PrefsManager.preferences.edit().clear().commit(); // the privacy consent outlives a test's application
        // Clears the location fix so a later test does not inherit these coordinates.
        System.clearProperty("host.latitude");
        System.clearProperty("host.longitude");
    }

    /** Starts from the launcher with the host's location fix at lat,lng and location allowed; agrees to the privacy notice; the main screen. */
    static MainActivity launchAt(String lat, String lng) {
        // Set before the launch, so the values are in place when the app first asks for a
        // location.
        System.setProperty("host.latitude", lat);
        System.setProperty("host.longitude", lng);
        // Granting the permission up front means no permission request interrupts the launch.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LaunchLoginTest.launch();
        // Confirms the privacy dialog, the latest dialog shown during launch.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        // Runs the main looper 1600 ms of simulated time so delayed work after the consent can
        // start the next activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        return next(MainActivity.class);
    }

    static <T extends Activity> T next(Class<T> type) {
        // Idling first lets any startActivity still queued on the main looper be recorded.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The application's shadow records starts from every activity. A null here, meaning
        // nothing was started, fails on the next line.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void searchesKeywordInCounty() throws Exception {
        Backend.login("13911110009", true);
        // A throwaway activity is enough to call start, since the resulting intent is picked up
        // from the application.
        MapSearchActivity.start(Robolectric.buildActivity(Activity.class).setup().get());
        MapSearchActivity search = next(MapSearchActivity.class);

        search.locationView.performClick();
        SelectGaodeCityActivity picker = next(SelectGaodeCityActivity.class);
        // Takes the first row at each level; each tap fills the next level's list.
        RegionPickerTest.clickRow(picker.provinceList, 0);
        RegionPickerTest.clickRow(picker.cityList, 0);
        RegionPickerTest.clickRow(picker.countyList, 0);
        picker.findViewById(R.id.btn_confirm).performClick();

        search.searchInput.setText("餐厅");
        search.searchButton.performClick();
        assertTrue(Backend.idleUntil(() -> search.adapter.getDataCount() > 0));
        String count = search.totalSizeView.getText().toString();
        // The counter begins with the loaded count and " / ". For 12 / 340, taking everything up
        // to two characters past '/' gives "12 / ".
        assertEquals(search.adapter.getDataCount() + " / ", count.substring(0, count.indexOf('/') + 2));

        GaodeDO first = search.adapter.dataList.get(0);
        assertEquals("西湖区", first.adname);
        androidx.recyclerview.widget.RecyclerView list = search.recyclerView.getRecyclerView();
        assertTrue(Rows.shown(list) > 0);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl_itemview).performClick();
        MapSearchDetailActivity detail = next(MapSearchDetailActivity.class);
        assertEquals(first.name, ((TextView) detail.findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void locationFillsRegionFromFix() throws Exception {
        Backend.login("13911110019", true);
        // With a fix at these coordinates, the test expects the city 深圳市 and the first result in
        // 南山区.
        launchAt("22.5400", "113.9500").findViewById(R.id.tv_search_map).performClick();
        MapSearchActivity search = next(MapSearchActivity.class);
        assertTrue(Backend.idleUntil(() -> "深圳市".equals(search.locationView.getText().toString())));
        search.searchInput.setText("餐厅");
        // Sends the keyboard's action instead of tapping the button; both start the search.
        Keyboard.pressAction(search.searchInput);
        assertTrue(Backend.idleUntil(() -> search.adapter.getDataCount() > 0));
        assertEquals("南山区", search.adapter.dataList.get(0).adname);
    }
}
