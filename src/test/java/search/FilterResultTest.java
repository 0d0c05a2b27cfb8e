/*
 * Opens the filtered result list for a Hangzhou city filter and walks through paging, a row tap
 * and the export menu. open passes the HANGZHOU JSON as extra_json, the extra the filter form
 * sends, and waits until the result adapter has data. Membership changes between steps by calling
 * Backend.login again for the same phone, with the vip flag deciding whether VipHook upgrades it
 * first. The @After hook points the app at the test server again before it logs out.
 */
package search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.jallavio.huoyancha.R;
import com.jallavio.huoyancha.ui.CompanySearchResultActivity;
import com.jallavio.huoyancha.ui.SearchCompanyDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.dialog.VipDialog;
import backend.BackendServer;
import testing.Backend;
import testing.Rows;

/** Filtered results page in, a row opens the detail, export is for members (a member gets the file). */
@RunWith(RobolectricTestRunner.class)
public class FilterResultTest {

    @After
    public void logOut() throws Exception {
        Backend.start();
        app.LoginManager.logout();
    }
    static final String HANGZHOU = "{\"city\":{\"province\":\"浙江省\",\"province_code\":330000,\"city\":\"杭州市\",\"city_code\":\"330100\"}}";

    static CompanySearchResultActivity open() {
        Intent intent = new Intent().putExtra("extra_json", HANGZHOU);
        CompanySearchResultActivity a = Robolectric.buildActivity(CompanySearchResultActivity.class, intent).setup().get();
        assertTrue(Backend.idleUntil(() -> a.resultAdapter.getDataCount() > 0));
        return a;
    }

    @Test
    public void pagesOpensDetailAndExportsForMembers() throws Exception {
        BackendServer server = Backend.start();
        Backend.start();
        Backend.login("13900000006", false);
        CompanySearchResultActivity a = open();
        int n = a.resultAdapter.getDataCount();
        // When every result is loaded, the counter shows loaded and total as equal numbers, e.g.
        // "12/12" for twelve rows.
        assertEquals(n + "/" + n, a.totalSizeView.getText().toString());
        assertTrue(Rows.shown(a.refreshRecyclerView.getRecyclerView()) > 0);
        // After the first page the footer status must be 3, and tapping load more then only shows
        // the all-loaded toast.
        assertEquals(3, a.resultAdapter.footerStatus);
        a.findViewById(R.id.tv_load_more).performClick();
        Backend.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("已加载全部", ShadowToast.getTextOfLatestToast());

        Users.tapRow(a.refreshRecyclerView.getRecyclerView(), 0, R.id.ll_itemview);
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(SearchCompanyDetailActivity.class.getName(), detail.getComponent().getClassName());

        // For a non-member, the export entry of the menu dialog opens VipDialog and does not
        // export.
        a.menuView.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_export_excel).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof VipDialog);

        // Once the same phone is logged in as VIP, export ends in a chooser intent, which is
        // polled for because it is not started at once.
        Backend.login("13900000006", true);
        a.menuView.performClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        menu.findViewById(R.id.tv_export_excel).performClick();
        assertTrue(Backend.idleUntil(() -> {
            Intent next = shadowOf(a).getNextStartedActivity();
            return next != null && Intent.ACTION_CHOOSER.equals(next.getAction());
        }));
    }
}
