/*
 * Runs the quick-search screen in company mode, first as a guest and then as a member. The keyword
 * search is submitted through Keyboard.pressAction, which sends the field's IME action the way a
 * soft keyboard would. The boss-name mode refuses the guest with a toast and VipDialog. After
 * Backend.login marks the phone VIP, the same confirm must return rows whose first legal_person
 * matches. The row tap and the export are checked through the intents the activity starts.
 */
package search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.jallavio.huoyancha.R;
import com.jallavio.huoyancha.api.CompanyBaseDO;
import com.jallavio.huoyancha.ui.FindActivity;
import com.jallavio.huoyancha.ui.SearchCompanyDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.LoginManager;
import app.dialog.VipDialog;
import backend.BackendServer;
import testing.Backend;
import testing.Keyboard;
import testing.Rows;

/** Quick search by keyword for anyone, by boss name for members only; a member opens a row and exports. */
@RunWith(RobolectricTestRunner.class)
public class FindTest {

    @After
    public void logOut() throws Exception {
        Backend.start();
        app.LoginManager.logout();
    }

    @Test
    public void searchesByKeywordAndBossAndExports() throws Exception {
        BackendServer server = Backend.start();
        Backend.start();
        LoginManager.logout();
        Intent intent = new Intent().putExtra("extra_search_type", "search_type_company");
        FindActivity a = Robolectric.buildActivity(FindActivity.class, intent).setup().get();
        a.keywordInput.setText("科技");
        Keyboard.pressAction(a.keywordInput);
        assertTrue(Backend.idleUntil(() -> a.adapter.getDataSize() > 0));
        // The total counter must parse as an integer no smaller than the number of rows the
        // adapter holds.
        assertTrue(Integer.parseInt(a.tvTotalSize.getText().toString()) >= a.adapter.getDataSize());
        assertTrue(Rows.shown(a.refreshRecyclerView.getRecyclerView()) > 0);

        a.llBoss.performClick();
        a.keywordInput.setText("张伟");
        a.tvConfirm.performClick();
        Backend.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("此功能属于会员权益，请开通会员后使用", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog() instanceof VipDialog);

        Backend.login("13900000004", true);
        // The field still holds the boss name, so this confirm repeats the refused search, now for
        // a member.
        a.tvConfirm.performClick();
        assertTrue(Backend.idleUntil(() -> a.adapter.getDataSize() > 0 && "张伟".equals(a.adapter.items.get(0).legal_person)));
        CompanyBaseDO first = a.adapter.items.get(0);
        Users.tapRow(a.refreshRecyclerView.getRecyclerView(), 0, R.id.ll_itemview);
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(SearchCompanyDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail intent must carry the tapped row's company_name as extra_company_name, the
        // extra the detail screen is opened with.
        assertEquals(first.company_name, detail.getStringExtra("extra_company_name"));

        // Export ends in a chooser intent; idleUntil polls for it, taking each started intent in
        // turn until one is a chooser.
        a.btnExport.performClick();
        assertTrue(Backend.idleUntil(() -> {
            Intent next = shadowOf(a).getNextStartedActivity();
            return next != null && Intent.ACTION_CHOOSER.equals(next.getAction());
        }));
    }
}
