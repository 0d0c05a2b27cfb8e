package home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.jallavio.huoyancha.R;
import com.jallavio.huoyancha.api.Api;
import com.jallavio.huoyancha.api.GongxuPageResultDO;
import com.jallavio.huoyancha.ui.GongxuDetailActivity;
import com.jallavio.huoyancha.ui.PhotoBigShowActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testing.Backend;

/** Job 3: a supply/demand post from the home feed opens its detail, where the number is dialled or copied. */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {

    @Test
    public void postDetailCallCopy() {
        Backend.start();
        GongxuPageResultDO[] page = new GongxuPageResultDO[1];
        new Api().fetchGongxu("", 0, new Api.Callback<GongxuPageResultDO>() {
            public void OnSuccess(GongxuPageResultDO data) { page[0] = data; }
            public void onFial(int code, String msg) { }
        });
        assertTrue(Backend.idleUntil(() -> page[0] != null));

        Intent open = new Intent().putExtra("extra_gongxudo", page[0].list.get(0));
        GongxuDetailActivity detail = Robolectric.buildActivity(GongxuDetailActivity.class, open).setup().get();
        assertEquals("求购办公电脑50台", ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
        detail.findViewById(R.id.tv_call).performClick();
        assertEquals("tel:13600000001", shadowOf(detail).getNextStartedActivity().getDataString());
        detail.findViewById(R.id.tv_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("13600000001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        detail.findViewById(R.id.iv_photo).performClick();
        Intent photo = shadowOf(detail).getNextStartedActivity();
        assertEquals(PhotoBigShowActivity.class.getName(), photo.getComponent().getClassName());
        assertEquals(page[0].list.get(0).image, photo.getStringArrayListExtra("extra_urls").get(0));
        detail.findViewById(R.id.iv_detail_back).performClick();
        assertTrue(detail.isFinishing());
    }
}
