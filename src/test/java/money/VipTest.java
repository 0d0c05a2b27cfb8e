/*
 * Shows pricing and coupons on the VIP centre. Starting payment then ends unpaid and leaves the
 * membership line unchanged, until VipHook marks the phone number as VIP on the server. coupon
 * drives the coupon dialog, and header opens a new VIP centre and returns its membership line.
 */
package money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.jallavio.huoyancha.R;
import com.jallavio.huoyancha.ui.VipCenterActivity;
import com.privevia.user.payment.ui.PayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import backend.VipHook;
import testing.Backend;

/** Prices and coupons apply, but paying stays unpaid; only the test hook makes a VIP. */
@RunWith(RobolectricTestRunner.class)
public class VipTest {

    @Test
    public void buyStaysUnpaid() throws Exception {
        BackendServer server = Backend.start();
        String phone = "13900000022";
        Backend.login(phone, false);
        VipCenterActivity a = Robolectric.buildActivity(VipCenterActivity.class).setup().get();
        TextView buy = a.findViewById(R.id.btn_buy);
        assertTrue(Backend.idleUntil(() -> buy.getText().toString().equals("立即购买 （¥398.0）")));
        coupon(a, "WRONG");
        assertTrue(Backend.idleUntil(() -> "优惠码不正确".equals(ShadowToast.getTextOfLatestToast())));
        // The accepted code lowers the price from 398.0 to 348.0, which is 50 less.
        coupon(a, "VIP50");
        assertTrue(Backend.idleUntil(() -> buy.getText().toString().equals("立即购买 （¥348.0）")));

        buy.performClick();
        Intent pay = shadowOf(a).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        // The pay screen is built from the intent the buy button produced, so it gets whatever
        // order details that intent carries.
        Robolectric.buildActivity(PayActivity.class, pay).setup();
        assertTrue(Backend.idleUntil(() -> "支付未完成".equals(ShadowToast.getTextOfLatestToast())));
        // The header still shows the offer line rather than a lifetime membership.
        assertEquals("限时优惠", header(server));

        VipHook.makeVip(server, phone);
        assertEquals("终身会员", header(server));
    }

    private static void coupon(VipCenterActivity a, String code) {
        a.findViewById(R.id.btn_coupon).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.et_coupon_code)).setText(code);
        d.findViewById(R.id.btn_confirm).performClick();
    }

    /** The membership line of a freshly opened VIP centre, once the server has answered. */
    private static String header(BackendServer server) {
        // A new screen is built each time so the line reflects the server's current state. The
        // wait's result is ignored, so an empty line can be returned.
        VipCenterActivity a = Robolectric.buildActivity(VipCenterActivity.class).setup().get();
        TextView time = a.findViewById(R.id.tv_vip_time);
        Backend.idleUntil(() -> time.getText().length() > 0);
        return time.getText().toString();
    }
}
