/*
 * Tests MobileSearchActivity and PrettyNumActivity against the test backend. Each form waits for
 * its picker data, confirms a city, and starts a search that opens MobileSearchDetaiNewActivity,
 * read through MapSearchTest.next. segmentSearchListsNumbers checks that the listed numbers begin
 * with the chosen start code. prettyNumberSearch checks that they contain the typed digits and
 * that the count shows *.
 */
package mapmob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;

import com.jallavio.huoyancha.R;
import com.jallavio.huoyancha.api.OperatorsDO;
import com.jallavio.huoyancha.ui.MobileSearchActivity;
import com.jallavio.huoyancha.ui.MobileSearchDetaiNewActivity;
import com.jallavio.huoyancha.ui.PrettyNumActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import app.LoginManager;
import testing.Backend;

/** Jobs 12 and 13: number segments of a city and carrier, and pretty numbers, listed from the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MobileSearchTest {

    @After
    public void logOut() {
        LoginManager.logout();
    }

    /**
     * Idling before the click makes sure the picker dialog is showing; idling after lets the
     * confirm handler update the form.
     */
    static void confirmPicker() {
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void segmentSearchListsNumbers() throws Exception {
        Backend.login("13911110012", true);
        MobileSearchActivity form = Robolectric.buildActivity(MobileSearchActivity.class).setup().get();
        // The city picker is only built once its data has loaded, so clicking the city row earlier
        // would find nothing to show.
        assertTrue(Backend.idleUntil(() -> form.cityPicker != null));
        form.findViewById(R.id.rl_city).performClick();
        confirmPicker();
        form.findViewById(R.id.ll_zgyd).performClick();
        form.findViewById(R.id.rl_start_code).performClick();
        // The start-code picker appears asynchronously after the row tap, so the test waits until
        // the latest dialog is a showing AlertDialog.
        assertTrue(Backend.idleUntil(() -> ShadowAlertDialog.getLatestDialog() instanceof AlertDialog && ShadowAlertDialog.getLatestDialog().isShowing()));
        confirmPicker();
        form.findViewById(R.id.btn_start).performClick();

        MobileSearchDetaiNewActivity result = MapSearchTest.next(MobileSearchDetaiNewActivity.class);
        assertTrue(Backend.idleUntil(() -> result.adapter.getItemCount() > 1));
        OperatorsDO first = (OperatorsDO) result.adapter.items.get(0);
        // Every listed number in the first row is expected to begin with the start code passed to
        // the detail screen.
        assertTrue(first.telephone.startsWith(result.searchParam.startCode));
        assertEquals("1", result.searchParam.crop);
        // The count must parse as an integer; a non-numeric text would throw NumberFormatException
        // here.
        assertTrue(Integer.parseInt(((TextView) result.findViewById(R.id.tv_count)).getText().toString()) > 0);
    }

    @Test
    public void prettyNumberSearch() throws Exception {
        Backend.login("13911110013", false);
        PrettyNumActivity form = Robolectric.buildActivity(PrettyNumActivity.class).setup().get();
        // As with the segment form, the options picker exists only after its data arrives.
        assertTrue(Backend.idleUntil(() -> form.optionsPicker != null));
        form.findViewById(R.id.rl_city).performClick();
        confirmPicker();
        form.inputEdit.setText("88");
        // The input button applies the typed 88 before start is pressed, and the next screen's
        // searchParam carries it.
        form.inputButton.performClick();
        form.findViewById(R.id.btn_start).performClick();

        MobileSearchDetaiNewActivity result = MapSearchTest.next(MobileSearchDetaiNewActivity.class);
        assertEquals("88", result.searchParam.mobileContains);
        assertTrue(Backend.idleUntil(() -> result.adapter.getItemCount() > 1));
        assertTrue(((OperatorsDO) result.adapter.items.get(0)).telephone.contains("88"));
        // The pretty-number search shows * as its count, unlike the numeric count in the segment
        // search.
        assertEquals("*", ((TextView) result.findViewById(R.id.tv_count)).getText().toString());
    }
}
