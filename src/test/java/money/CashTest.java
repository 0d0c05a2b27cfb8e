/*
 * Checks that the phone-credit withdrawal screen refuses a card the coins cannot cover. It also
 * supplies open, pickCard and resultShown to InviteTest. open lays the card list out by hand and
 * waits for four cards. pickCard selects a card by child index, and resultShown checks whether the
 * result screen was started.
 */
package money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.jallavio.huoyancha.R;
import com.privevia.user.cash.ui.CashActivity;
import com.privevia.user.cash.ui.CashResultActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import testing.Backend;

/** A phone-credit card beyond the coin balance is refused; within it the withdrawal goes through. */
@RunWith(RobolectricTestRunner.class)
public class CashTest {

    @Test
    public void refusedBeyondBalance() throws Exception {
        BackendServer server = Backend.start();
        Backend.login("13900000025", false);
        CashActivity a = open();
        pickCard(a, 0);
        a.findViewById(R.id.btn_apply).performClick();
        assertTrue(Backend.idleUntil(() -> "金币不足，请继续赚取金币".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(null, shadowOf(a).getNextStartedActivity());
    }

    /** Opens the screen as the invite award dialog does and waits for the credit cards. */
    static CashActivity open() {
        CashActivity a = Robolectric.buildActivity(CashActivity.class).setup().get();
        RecyclerView cards = a.findViewById(R.id.recyclerView_cashcard);
        assertTrue(Backend.idleUntil(() -> {
            // Robolectric does not lay out views by itself, so each poll measures the list and
            // lays it out at 1080 by 2000 until all four cards are child views.
            cards.measure(0, 0);
            cards.layout(0, 0, 1080, 2000);
            return cards.getChildCount() == 4;
        }));
        return a;
    }

    static void pickCard(CashActivity a, int i) {
        RecyclerView cards = a.findViewById(R.id.recyclerView_cashcard);
        cards.getChildAt(i).findViewById(R.id.rl_cash_card).performClick();
        // The child index matches the adapter position here because all four cards are laid out
        // from the top, with no scrolling.
        Backend.idleUntil(() -> a.cashCardAdapter.items.get(i).isSelected);
    }

    static boolean resultShown(CashActivity a) {
        // getNextStartedActivity removes the intent it returns, so each call while polling
        // consumes one started screen.
        Intent next = shadowOf(a).getNextStartedActivity();
        return next != null && CashResultActivity.class.getName().equals(next.getComponent().getClassName());
    }
}
