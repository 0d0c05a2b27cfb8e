/*
 * Drives the company detail screen against the test server and checks what it shows and starts.
 * open builds the activity from an intent with the company name and an empty province code. The
 * test then waits, through Backend.idleUntil, until the screen's companyInfo field is filled.
 * Clicking the brand row is checked through the intent the activity starts next. A second screen,
 * opened for a name the server has no company for, must finish by itself within the wait.
 */
package search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.jallavio.huoyancha.ui.BrandListActivity;
import com.jallavio.huoyancha.ui.SearchCompanyDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testing.Backend;

/** The company detail screen shows the company and its counters open the record lists; an unknown company closes it. */
@RunWith(RobolectricTestRunner.class)
public class CompanyDetailTest {

    static SearchCompanyDetailActivity open(String name) {
        Intent intent = new Intent().putExtra("extra_company_name", name).putExtra("extra_province_code", "");
        return Robolectric.buildActivity(SearchCompanyDetailActivity.class, intent).setup().get();
    }

    @Test
    public void showsCompanyAndOpensRecords() {
        Backend.start();
        SearchCompanyDetailActivity a = open("杭州云帆科技有限公司");
        // idleUntil gives up after 10 s and returns false, so a detail that never loads fails this
        // assert instead of blocking the run.
        assertTrue(Backend.idleUntil(() -> a.companyInfo != null));
        assertEquals("杭州云帆科技有限公司", a.companyNameView.getText().toString());
        assertTrue(a.companyDesc.getText().toString().startsWith("杭州云帆科技有限公司成立于"));
        assertEquals(View.VISIBLE, a.brandNum.getVisibility());
        a.brandLayout.performClick();
        Intent list = shadowOf(a).getNextStartedActivity();
        assertEquals(BrandListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("杭州云帆科技有限公司", list.getStringExtra("extra_company_name"));

        SearchCompanyDetailActivity missing = open("不存在的公司");
        assertTrue(Backend.idleUntil(missing::isFinishing));
    }
}
