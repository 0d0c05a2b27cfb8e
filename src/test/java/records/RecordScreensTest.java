/*
 * Opens record lists with the company name and province code extras, then checks paging,
 * refreshing and the detail screens the lists lead to. listIntent builds that intent for any list
 * class. Each test starts the backend, waits for the adapter to load and reads rows, footers and
 * started intents. The brand test follows the chain to the big-image screen, and the last test
 * opens a detail directly by company and case number.
 */
package records;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.jallavio.huoyancha.R;
import com.jallavio.huoyancha.ui.BrandDetailActivity;
import com.jallavio.huoyancha.ui.BrandListActivity;
import com.jallavio.huoyancha.ui.CourtOpenNoticeListActivity;
import com.jallavio.huoyancha.ui.ExecutePersonDetailActivity;
import com.jallavio.huoyancha.ui.LimitHighPayListActivity;
import com.jallavio.huoyancha.ui.PenaltyListActivity;
import com.jallavio.huoyancha.ui.PhotoBigShowActivity;
import com.jallavio.huoyancha.ui.StockFreezeDetailActivity;
import com.jallavio.huoyancha.ui.StockFreezeListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import testing.Backend;
import testing.Rows;

/** A company's record lists (as the company detail starts them), their detail screens (stock-freeze sections as grid or text) and the big image. */
@RunWith(RobolectricTestRunner.class)
public class RecordScreensTest {

    static Intent listIntent(Class<?> screen, String company, int provinceCode) {
        return new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("extra_company_name", company).putExtra("extra_province_code", provinceCode);
    }

    @Test
    public void brandListOpensDetailAndBigLogo() {
        Backend.start();
        BrandListActivity list = Robolectric.buildActivity(BrandListActivity.class,
                listIntent(BrandListActivity.class, "杭州云帆科技有限公司", 330106)).setup().get();
        // This company has three brands, all on the first page, so the footer shows the no-more
        // view.
        assertTrue(Backend.idleUntil(() -> list.adapter.getItemCount() == 3));
        assertEquals(View.VISIBLE, list.refreshRecyclerView.footerView.noMoreView.getVisibility());

        assertTrue(Rows.shown(list.recyclerView) > 0);
        list.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_itemview).performClick();
        // The tap only queues an intent; the detail is built from that same intent so that it
        // receives the chosen brand.
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(BrandDetailActivity.class.getName(), open.getComponent().getClassName());

        BrandDetailActivity detail = Robolectric.buildActivity(BrandDetailActivity.class, open).setup().get();
        assertEquals("云帆科技", ((TextView) detail.findViewById(R.id.tv_logo_name)).getText().toString());
        assertEquals(2, detail.flowAdapter.getItemCount());
        detail.findViewById(R.id.iv_logo_icon).performClick();
        Intent big = shadowOf(detail).getNextStartedActivity();
        assertEquals(PhotoBigShowActivity.class.getName(), big.getComponent().getClassName());
        // The big-image screen gets a list of URLs whose first entry is the brand's logo.
        assertEquals(detail.brand.logo_url, big.getStringArrayListExtra("extra_urls").get(0));
    }

    @Test
    public void stockFreezeDetailShowsEachSectionAsGridOrText() {
        Backend.start();
        StockFreezeListActivity list = Robolectric.buildActivity(StockFreezeListActivity.class,
                listIntent(StockFreezeListActivity.class, "宁波海曙港通物流有限公司", 330203)).setup().get();
        assertTrue(Backend.idleUntil(() -> list.adapter.getItemCount() == 1));
        assertEquals(1, Rows.shown(list.recyclerView));
        list.recyclerView.getChildAt(0).findViewById(R.id.ll_itemview).performClick();
        StockFreezeDetailActivity detail = Robolectric.buildActivity(StockFreezeDetailActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        // For this record the freeze section shows as a grid, so its text line is hidden.
        assertTrue(detail.findViewById(R.id.tv_con1_exe_court).isShown());
        assertFalse(detail.findViewById(R.id.tv_freeze_info).isShown());
        // The test does not fix which form the unfreeze section takes. If its grid shows, its text
        // is hidden, the continue-freeze grid is hidden and the continue-freeze text shows;
        // otherwise all three flip.
        boolean unfrozen = detail.findViewById(R.id.tv_con2_exe_court).isShown();
        assertNotEquals(unfrozen, detail.findViewById(R.id.tv_unfreeze_info).isShown());
        assertNotEquals(unfrozen, detail.findViewById(R.id.tv_con3_exe_court).isShown());
        assertEquals(unfrozen, detail.findViewById(R.id.tv_continue_freeze_info).isShown());
    }

    @Test
    public void courtHearingRowShowsItsTribunal() {
        Backend.start();
        CourtOpenNoticeListActivity list = Robolectric.buildActivity(CourtOpenNoticeListActivity.class,
                listIntent(CourtOpenNoticeListActivity.class, "宁波恒达机械制造有限公司", 330212)).setup().get();
        assertTrue(Backend.idleUntil(() -> list.noticeAdapter.getItemCount() > 0));
        assertTrue(Rows.shown(list.recyclerView) > 0);
        View row = list.recyclerView.findViewHolderForAdapterPosition(0).itemView;
        // The tribunal field must show the item's tribunal and differ from the judge field, which
        // catches both fields being bound from the same value.
        assertEquals(list.noticeAdapter.items.get(0).tribunal, ((TextView) row.findViewById(R.id.tv_tribunal)).getText().toString());
        assertNotEquals(((TextView) row.findViewById(R.id.tv_judge)).getText(), ((TextView) row.findViewById(R.id.tv_tribunal)).getText());
    }

    @Test
    public void loadMoreStopsAtTheTotal() {
        Backend.start();
        PenaltyListActivity list = Robolectric.buildActivity(PenaltyListActivity.class,
                listIntent(PenaltyListActivity.class, "杭州明远贸易有限公司", 330106)).setup().get();
        // The first page holds 10 rows and more exist, so the footer offers the have-more view.
        assertTrue(Backend.idleUntil(() -> list.adapter.getItemCount() == 10));
        View haveMore = list.refreshRecyclerView.footerView.haveMoreView;
        assertEquals(View.VISIBLE, haveMore.getVisibility());

        haveMore.performClick();
        // The second page adds the remaining 2, reaching the total of 12, after which the footer
        // swaps to the no-more view.
        assertTrue(Backend.idleUntil(() -> list.adapter.getItemCount() == 12));
        assertEquals(View.GONE, haveMore.getVisibility());
        assertEquals(View.VISIBLE, list.refreshRecyclerView.footerView.noMoreView.getVisibility());
    }

    @Test
    public void pullToRefreshKeepsTheRows() {
        Backend.start();
        LimitHighPayListActivity list = Robolectric.buildActivity(LimitHighPayListActivity.class,
                listIntent(LimitHighPayListActivity.class, "杭州明远贸易有限公司", 330106)).setup().get();
        assertTrue(Backend.idleUntil(() -> list.adapter.getItemCount() > 0));
        int rows = list.adapter.getItemCount();
        // No swipe gesture is simulated; the spinner is switched on and the listener is called
        // directly, as a swipe would do.
        list.refreshView.swipeRefreshLayout.setRefreshing(true);
        list.refreshView.refreshListener.onRefresh();
        assertTrue(Backend.idleUntil(() -> !list.refreshView.swipeRefreshLayout.isRefreshing()));
        // Refreshing replaces the rows rather than appending to them, so the count stays the same.
        assertEquals(rows, list.adapter.getItemCount());
    }

    @Test
    public void detailByKeysShowsTheRecordOrClosesWithTheMessage() {
        Backend.start();
        // The detail is opened by company name and case number instead of a record object, and the
        // screen looks the record up itself.
        Intent byKeys = new Intent(RuntimeEnvironment.getApplication(), ExecutePersonDetailActivity.class)
                .putExtra("extra_company_name", "杭州明远贸易有限公司").putExtra("extra_case_no", "(2023)执4171号");
        ExecutePersonDetailActivity found = Robolectric.buildActivity(ExecutePersonDetailActivity.class, byKeys).setup().get();
        assertTrue(Backend.idleUntil(() -> found.person != null));
        assertEquals("执行中", ((TextView) found.findViewById(R.id.tv_exe_status)).getText().toString());

        // Reusing the intent with an unknown case number makes the screen find nothing and close
        // with a toast.
        byKeys.putExtra("extra_case_no", "(2023)执0号");
        ExecutePersonDetailActivity missing = Robolectric.buildActivity(ExecutePersonDetailActivity.class, byKeys).setup().get();
        assertTrue(Backend.idleUntil(missing::isFinishing));
        assertEquals("暂无数据", ShadowToast.getTextOfLatestToast());
    }
}
