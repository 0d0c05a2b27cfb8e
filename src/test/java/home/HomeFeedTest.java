package home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.jallavio.huoyancha.R;
import com.jallavio.huoyancha.ui.GongxuDetailActivity;
import com.jallavio.huoyancha.ui.PhotoBigShowActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.fragment.IndexFragment;
import testing.Backend;

/** The home tab's top search opens the chosen mode; its supply/demand posts are dialled, copied, or opened. */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {

    @Test
    public void postsCallCopyDetail() {
        Backend.start();
        FragmentActivity main = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new IndexFragment()).commitNow();
        // The feed loads in the background, so the test waits until a post's detail view is in the
        // layout.
        assertTrue(Backend.idleUntil(() -> main.findViewById(R.id.ll_detail) != null));
        assertEquals("13600000001", ((TextView) main.findViewById(R.id.tv_phone)).getText().toString());
        main.findViewById(R.id.tv_call).performClick();
        // Calling puts the post's number into a tel: URI. Robolectric records the intent but does
        // not start anything.
        assertEquals("tel:13600000001", shadowOf(main).getNextStartedActivity().getDataString());
        main.findViewById(R.id.tv_copy).performClick();
        // Idling the main looper runs any posted work before the toast is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("已复制", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy action puts the same number on the clipboard as its first item.
        assertEquals("13600000001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // Choosing the boss mode first makes the search intent carry search_type_boss.
        main.findViewById(R.id.ll_top_find_boss).performClick();
        main.findViewById(R.id.tv_top_search).performClick();
        assertEquals("search_type_boss", shadowOf(main).getNextStartedActivity().getStringExtra("extra_search_type"));
        main.findViewById(R.id.ll_detail).performClick();
        // The intent from the feed is used to build the detail screen, so that screen gets exactly
        // the extras the feed sent.
        Intent open = shadowOf(main).getNextStartedActivity();

        GongxuDetailActivity detail = Robolectric.buildActivity(GongxuDetailActivity.class, open).setup().get();
        // The title shown comes from the post the feed opened.
        assertEquals("求购办公电脑50台", ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
        detail.findViewById(R.id.tv_call).performClick();
        assertEquals("tel:13600000001", shadowOf(detail).getNextStartedActivity().getDataString());
        detail.findViewById(R.id.iv_photo).performClick();
        // Tapping the photo opens PhotoBigShowActivity, checked by class name.
        assertEquals(PhotoBigShowActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        // Back finishes the detail screen.
        detail.findViewById(R.id.iv_detail_back).performClick();
        assertTrue(detail.isFinishing());
    }
}
