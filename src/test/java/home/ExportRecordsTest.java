package home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;

import com.jallavio.huoyancha.R;
import com.jallavio.huoyancha.api.Api;
import com.jallavio.huoyancha.api.ExportExcelDO;
import com.jallavio.huoyancha.ui.ExportRecordsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import testing.Backend;
import testing.Rows;

/** The paged export records screen counts the user's exports and deletes one after a long press. */
@RunWith(RobolectricTestRunner.class)
public class ExportRecordsTest {

    @Test
    public void longPressDeletes() throws Exception {
        BackendServer server = Backend.start();
        Backend.login("13900000028", false);
        int[] made = new int[1];
        // Eleven records are one more than the first page of ten, so the list needs a second page.
        for (int i = 0; i < 11; i++) {
            new Api().exportBusinessDataExcel("餐饮", "", "", "", new Api.Callback<ExportExcelDO>() {
                public void OnSuccess(ExportExcelDO data) { made[0]++; }
                public void onFial(int code, String msg) { }
            });
        }
        // The eleven requests are fired without waiting, so this confirms that all of them
        // succeeded before the screen opens.
        assertTrue(Backend.idleUntil(() -> made[0] == 11));

        ExportRecordsActivity screen = Robolectric.buildActivity(ExportRecordsActivity.class).setup().get();
        // The first load shows ten items even though the count text reports eleven.
        assertTrue(Backend.idleUntil(() -> screen.adapter.items.size() == 10));
        assertEquals("共 11 条记录", screen.countText.getText().toString());
        // At least one row must be laid out, or there would be no item view to long-press below.
        assertTrue(Rows.shown(screen.refreshList.getRecyclerView()) > 0);
        // Loading more fetches the remaining single record.
        screen.refreshList.loadMore();
        assertTrue(Backend.idleUntil(() -> screen.adapter.items.size() == 11));
        assertEquals(3, screen.adapter.footerStatus);
        // findViewById returns the first item_view in the tree, so this long-presses one row; the
        // dialog's positive button then confirms the delete.
        screen.findViewById(R.id.item_view).performLongClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(Backend.idleUntil(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast())));
        // The deleted item is removed from the list, leaving ten.
        assertEquals(10, screen.adapter.items.size());

        // A new screen reloads from the backend, which shows the delete was stored on the server
        // and not only removed from the list.
        ExportRecordsActivity again = Robolectric.buildActivity(ExportRecordsActivity.class).setup().get();
        assertTrue(Backend.idleUntil(() -> "共 10 条记录".equals(again.countText.getText().toString())));

        // Two rows deleted before the first answer arrives: each answer removes its own row.
        assertTrue(Rows.shown(again.refreshList.getRecyclerView()) > 1);
        // The two row objects are kept so the check below proves that exactly these two were
        // removed.
        Object first = again.adapter.items.get(0), second = again.adapter.items.get(1);
        for (int row = 0; row < 2; row++) {
            again.refreshList.getRecyclerView().getChildAt(row).findViewById(R.id.item_view).performLongClick();
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        // Both deletes are confirmed before either answer is waited for; ten minus two leaves
        // eight.
        assertTrue(Backend.idleUntil(() -> again.adapter.items.size() == 8));
        assertFalse(again.adapter.items.contains(first) || again.adapter.items.contains(second));
    }
}
