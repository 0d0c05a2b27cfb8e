/*
 * Exercises the company filter form for a logged-in non-member, then checks the JSON the results
 * screen receives. Backend.login saves the user the way the app does. Each test waits until
 * filterParams is loaded before it touches the option views. The city picker's lists are driven
 * through Users.tapRow, which lays a RecyclerView out at 1080 by 4000 so that row holders exist
 * before the click. The @After hook logs out so that the saved user does not carry into the next
 * test.
 */
package search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.jallavio.huoyancha.R;
import com.jallavio.huoyancha.api.FilterParamJsonDO;
import com.jallavio.huoyancha.ui.CompanySearchActivity;
import com.jallavio.huoyancha.ui.CompanySearchResultActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import testing.Backend;

/** The filter form needs a region, a non-member needs a city; a city and a keyword go to the results screen as the filter JSON. */
@RunWith(RobolectricTestRunner.class)
public class CompanyFilterTest {

    @After
    public void logOut() {
        app.LoginManager.logout();
    }

    @Test
    public void regionAndKeywordReachTheResults() throws Exception {
        Backend.login("13900000005", false);
        CompanySearchActivity a = Robolectric.buildActivity(CompanySearchActivity.class).setup().get();
        assertTrue(Backend.idleUntil(() -> a.filterParams != null));
        // Selecting the first open-status item adds one entry to filterParamJson, and the reset
        // button must deselect it again.
        a.openStatusSelectView.items.get(0).performClick();
        assertEquals(1, a.filterParamJson.open_status.list.size());
        a.findViewById(R.id.btn_reset).performClick();
        assertFalse(a.openStatusSelectView.items.get(0).selectState);
        // With no region chosen, confirm shows a toast instead of starting the results screen;
        // idleUntil only waits for some toast before its text is compared.
        a.confirmButton.performClick();
        Backend.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("请选择地区", ShadowToast.getTextOfLatestToast());

        // A province chosen alone is not enough for a non-member: confirming the form then raises
        // the membership alert dialog.
        a.selectCityView.performClick();
        assertTrue(Backend.idleUntil(() -> a.cityFilter.provinceRecycler != null));
        Users.tapRow(a.cityFilter.provinceRecycler, 0, R.id.root_view);
        a.cityFilter.confirmButton.performClick();
        a.confirmButton.performClick();
        assertEquals("会员提示", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());

        // Picking the first city of that province makes the label show province and city joined by
        // " > ".
        Users.tapRow(a.cityFilter.cityRecycler, 0, R.id.root_view);
        a.cityFilter.confirmButton.performClick();
        assertEquals("浙江省 > 杭州市", a.selectCityView.getText().toString());
        // Switching to the second province and back, then laying the city list out again, must
        // leave the county adapter with no rows.
        Users.tapRow(a.cityFilter.provinceRecycler, 1, R.id.root_view);
        Users.tapRow(a.cityFilter.provinceRecycler, 0, R.id.root_view);
        Users.layOut(a.cityFilter.cityRecycler);
        assertEquals(0, a.cityFilter.countyAdapter.getItemCount());
        Users.tapRow(a.cityFilter.cityRecycler, 0, R.id.root_view);
        a.cityFilter.confirmButton.performClick();

        // The keyword becomes company_keyword. extra_json is parsed back with fastjson to check
        // three things: city code 330100 from the chosen city, the keyword, and an open status
        // that is null or empty after the reset.
        a.keywordEdit.setText("科技");
        a.confirmButton.performClick();
        Intent results = shadowOf(a).getNextStartedActivity();
        assertEquals(CompanySearchResultActivity.class.getName(), results.getComponent().getClassName());
        FilterParamJsonDO filter = JSON.parseObject(results.getStringExtra("extra_json"), FilterParamJsonDO.class);
        assertEquals("330100", filter.city.city_code);
        assertEquals("科技", filter.company_keyword.list.get(0));
        assertTrue(filter.open_status == null || filter.open_status.list.isEmpty());
    }

    @Test
    public void registeredCapitalPastTheNumberRangeIsAParameterError() throws Exception {
        Backend.login("13900000015", false);
        CompanySearchActivity a = Robolectric.buildActivity(CompanySearchActivity.class).setup().get();
        assertTrue(Backend.idleUntil(() -> a.filterParams != null));
        a.regMoneyView.performClick();
        // The registered-capital dialog needs a looper pass before its field exists. 99999999999
        // is larger than Integer.MAX_VALUE (2147483647), and the test expects the parameter-error
        // toast for it.
        shadowOf(Looper.getMainLooper()).idle();
        a.regMoneyFilter.rmbStartEdit.setText("99999999999");
        a.regMoneyFilter.btnConfirm.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("参数错误", ShadowToast.getTextOfLatestToast());
    }
}
