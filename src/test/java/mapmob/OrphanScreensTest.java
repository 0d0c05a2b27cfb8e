package mapmob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.jallavio.huoyancha.R;
import com.jallavio.huoyancha.ui.MapSearchActivity;
import com.jallavio.huoyancha.ui.MapSearchTypeActivity;
import com.jallavio.huoyancha.ui.SendSMSActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import app.LoginManager;
import testing.Backend;

/** Orphan jobs 30 and 31: category grid opens the map search; bulk SMS hands numbers and text to the SMS app. */
@RunWith(RobolectricTestRunner.class)
public class OrphanScreensTest {

    @After
    public void logOut() {
        LoginManager.logout();
    }

    @Test
    public void categoryGridOpensMapSearch() throws Exception {
        Session.login("13911110030", false);
        MapSearchTypeActivity types = Robolectric.buildActivity(MapSearchTypeActivity.class).setup().get();
        assertTrue(Backend.idleUntil(() -> types.typeRecyclerView.findViewHolderForAdapterPosition(0) != null));
        types.typeRecyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_itemview).performClick();
        MapSearchTest.next(MapSearchActivity.class);
    }

    @Test
    public void bulkSmsOpensSmsApp() {
        ArrayList<SendSMSActivity.PhoneEntity> list = new ArrayList<>();
        for (String phone : new String[]{"13800000001", "", "13800000002"}) {
            SendSMSActivity.PhoneEntity entity = new SendSMSActivity.PhoneEntity();
            entity.phone = phone;
            list.add(entity);
        }
        SendSMSActivity sms = Robolectric.buildActivity(SendSMSActivity.class,
                new Intent().putExtra("extra_list", list)).setup().get();
        sms.messageEdit.setText("您好");
        sms.findViewById(R.id.btn_send).performClick();
        Intent sent = shadowOf(sms).getNextStartedActivity();
        assertEquals("smsto:13800000001;13800000002;", sent.getDataString());
        assertEquals("您好", sent.getStringExtra("sms_body"));
    }
}
