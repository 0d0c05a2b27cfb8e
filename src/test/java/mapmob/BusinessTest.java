/*
 * Tests BusinessFragment and BusinessLabelActivity against the test backend.
 * listsAndExportsLeadsOfLabel picks a label through the picker opened from the fragment, loads
 * every page of leads, and exports them, expecting one non-empty file under files/download. It
 * then clears the label. picksTradeAndRegion sets BusinessLabelActivity.labelRef directly and
 * checks that all four picker levels come back in the chosen BusinessDO. click is the shared
 * helper that waits for a list's first row and taps its label.
 */
package mapmob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;

import androidx.recyclerview.widget.RecyclerView;

import com.jallavio.huoyancha.R;
import com.jallavio.huoyancha.api.BusinessDO;
import com.jallavio.huoyancha.ui.BusinessActivity;
import com.jallavio.huoyancha.ui.BusinessLabelActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import app.fragment.BusinessFragment;
import app.LoginManager;
import testing.Backend;
import testing.Rows;

/** Leads of a data label picked from the stand-in's trades and regions; export downloads the file; clearing the label hides it. */
@RunWith(RobolectricTestRunner.class)
public class BusinessTest {

    @After
    public void logOut() {
        // Runs after each test, so a session from one test is not seen by the next.
        LoginManager.logout();
    }

    /**
     * findViewHolderForAdapterPosition returns null until a row is laid out, so the wait covers
     * both data and layout. The wait is not asserted, so a list that never fills fails on the next
     * line. Returns the tapped text so callers can compare it with what the selection produced.
     */
    static String click(RecyclerView list) {
        Backend.idleUntil(() -> list.getAdapter().getItemCount() > 0 && list.findViewHolderForAdapterPosition(0) != null);
        android.widget.TextView label = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_label);
        label.performClick();
        return label.getText().toString();
    }

    @Test
    public void listsAndExportsLeadsOfLabel() throws Exception {
        Backend.login("13911110014", true);
        BusinessActivity host = Robolectric.buildActivity(BusinessActivity.class).setup().get();
        // The tag is the one the activity used when adding the fragment.
        BusinessFragment leads = (BusinessFragment) host.getSupportFragmentManager().findFragmentByTag("数据推荐");
        leads.selectLabelButton.performClick();
        BusinessLabelActivity picker = MapSearchTest.next(BusinessLabelActivity.class);
        String trade = click(picker.tradeRecycler);
        // Only the trade and a province are picked before confirming. The fragment's trade text is
        // then checked against the tapped trade.
        click(picker.provinceRecycler);
        picker.findViewById(R.id.btn_confirm).performClick();
        assertEquals(trade, leads.tradeText.getText().toString());

        // Calls the refresh listener directly instead of simulating a swipe gesture.
        leads.recyclerView.refreshListener.onRefresh();
        assertTrue(Backend.idleUntil(() -> leads.adapter.getDataCount() > 0));
        assertEquals(trade, leads.adapter.dataList.get(0).trade);
        assertTrue(Rows.shown(leads.recyclerView.getRecyclerView()) > 0);
        String count = leads.totalSizeText.getText().toString();
        assertTrue(count.startsWith(leads.adapter.getDataCount() + "/"));
        // The counter reads loaded/total, so a text of 20/57 gives a total of 57.
        int total = Integer.parseInt(count.substring(count.indexOf('/') + 1));
        // Each load-more tap must grow the count, or the wait fails. The loop ends once the loaded
        // rows reach the total.
        while (leads.adapter.getDataCount() < total) {
            int before = leads.adapter.getDataCount();
            leads.getView().findViewById(R.id.tv_load_more).performClick();
            assertTrue(Backend.idleUntil(() -> leads.adapter.getDataCount() > before));
        }
        assertEquals(3, leads.adapter.footerStatus);

        leads.menuView.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_export_excel).performClick();
        File dir = new File(host.getFilesDir(), "download");
        // The wait expects exactly one non-empty file, so the download directory must hold nothing
        // else. It also requires the loading dialog to have closed.
        assertTrue(Backend.idleUntil(() -> dir.list() != null && dir.list().length == 1 && new File(dir, dir.list()[0]).length() > 0 && !leads.loadingDialog.isShowing()));

        leads.getView().findViewById(R.id.iv_clear_label).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming the clear dialog hides the trade text once the fragment has reacted.
        assertTrue(Backend.idleUntil(() -> !leads.tradeText.isShown()));
    }

    @Test
    public void picksTradeAndRegion() {
        Backend.start();
        BusinessDO[] picked = new BusinessDO[1];
        // labelRef is a static callback that receives the confirmed label. It is set before the
        // activity is built so the confirm button reaches this lambda.
        BusinessLabelActivity.labelRef = label -> picked[0] = label;
        BusinessLabelActivity activity = Robolectric.buildActivity(BusinessLabelActivity.class).setup().get();
        String trade = click(activity.tradeRecycler);
        String province = click(activity.provinceRecycler);
        // Each tap fills the next level's list, which is why the clicks go in province, city,
        // county order.
        String city = click(activity.cityRecycler);
        String county = click(activity.countyRecycler);
        activity.findViewById(R.id.btn_confirm).performClick();
        assertEquals(trade, picked[0].trade);
        // Joining the three parts with / checks province, city and county in one assertion.
        assertEquals(province + "/" + city + "/" + county, picked[0].province + "/" + picked[0].city + "/" + picked[0].county);
        assertFalse(county.isEmpty());
    }
}
