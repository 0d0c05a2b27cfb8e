/*
 * Drives RecordFragment against the test backend inside a bare FragmentActivity.
 * listCopyLinkDownloadAndShare first creates an export through Api so the list has a finished row,
 * then checks that row, a pull-to-refresh, copying the file link and downloading and sharing the
 * file. loggedOutAsksToLogIn shows the fragment with no session and expects the 请先登录 toast. Every
 * asynchronous step is followed by Backend.idleUntil, and its result is asserted before the views
 * are read.
 */
package home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.jallavio.huoyancha.R;
import com.jallavio.huoyancha.api.Api;
import com.jallavio.huoyancha.api.ExportExcelDO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import app.LoginManager;
import app.common.AppUtils;
import app.fragment.RecordFragment;
import backend.BackendServer;
import testing.Backend;
import testing.Rows;

/** The 记录 tab lists the user's exports; a finished one has its link copied, or is downloaded and shared. */
@RunWith(RobolectricTestRunner.class)
public class RecordTabTest {

    @Test
    public void listCopyLinkDownloadAndShare() throws Exception {
        BackendServer server = Backend.start();
        Backend.login("13900000015", false);
        // A one-element array lets the anonymous callback hand the created export back to the test
        // body, because an inner class can only capture effectively final locals.
        ExportExcelDO[] made = new ExportExcelDO[1];
        new Api().exportBusinessDataExcel("餐饮", "", "", "", new Api.Callback<ExportExcelDO>() {
            public void OnSuccess(ExportExcelDO data) { made[0] = data; }
            public void onFial(int code, String msg) { }
        });
        // onFial leaves made[0] null, so a failed export makes this wait unsatisfied instead of
        // letting later checks read a null file_url.
        assertTrue(Backend.idleUntil(() -> made[0] != null));

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RecordFragment tab = new RecordFragment();
        // commitNow attaches the fragment synchronously, so its views exist before the waits below
        // look them up.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        // The download icon exists only once a row is bound, so its presence shows the list has
        // loaded.
        assertTrue(Backend.idleUntil(() -> activity.findViewById(R.id.iv_download) != null));
        // findViewById returns the first match in the hierarchy, so these two checks read the
        // first row, expected to be the export just made.
        assertEquals("完成", ((TextView) activity.findViewById(R.id.tv_status)).getText().toString());
        assertEquals("餐饮", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        int rows = Rows.shown(tab.recyclerView.getRecyclerView());
        assertTrue(rows > 0);
        // Refreshing is switched on by hand before the listener is called directly, so the wait
        // below can see the fragment turn it off when the reload ends.
        tab.recyclerView.swipeRefreshLayout.setRefreshing(true);
        tab.recyclerView.refreshListener.onRefresh();
        assertTrue(Backend.idleUntil(() -> !tab.recyclerView.swipeRefreshLayout.isRefreshing()));
        // An unchanged row count shows that the refresh replaced the rows rather than appending a
        // second copy.
        assertEquals(rows, Rows.shown(tab.recyclerView.getRecyclerView()));

        activity.findViewById(R.id.iv_download).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive button's clipboard write is only visible after the main looper runs.
        shadowOf(Looper.getMainLooper()).idle();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(made[0].file_url, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        activity.findViewById(R.id.iv_download).performClick();
        // The negative button downloads the file and then starts a chooser, so the wait is for a
        // started activity.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertTrue(Backend.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The local name is the last path segment of file_url: a url ending in /x/a.xlsx gives
        // a.xlsx, which AppUtils.getDownloadFile turns into the path that must hold bytes.
        String name = made[0].file_url.substring(made[0].file_url.lastIndexOf('/') + 1);
        assertTrue(new File(AppUtils.getDownloadFile(name)).length() > 0);
    }

    @Test
    public void loggedOutAsksToLogIn() {
        // Logging out before the fragment is built makes it start with no session.
        LoginManager.logout();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new RecordFragment()).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
    }
}
