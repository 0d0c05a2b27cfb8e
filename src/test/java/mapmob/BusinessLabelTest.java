package mapmob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import androidx.recyclerview.widget.RecyclerView;

import com.jallavio.huoyancha.R;
import com.jallavio.huoyancha.api.BusinessDO;
import com.jallavio.huoyancha.ui.BusinessLabelActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testing.Backend;

/** Job 14 (label part): trade, province, city and county picked from the stand-in's leads reach the caller. */
@RunWith(RobolectricTestRunner.class)
public class BusinessLabelTest {

    static String click(RecyclerView list) {
        Backend.idleUntil(() -> list.getAdapter().getItemCount() > 0 && list.findViewHolderForAdapterPosition(0) != null);
        android.widget.TextView label = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_label);
        label.performClick();
        return label.getText().toString();
    }

    @Test
    public void picksTradeAndRegion() {
        Backend.start();
        BusinessDO[] picked = new BusinessDO[1];
        BusinessLabelActivity.labelRef = label -> picked[0] = label;
        BusinessLabelActivity activity = Robolectric.buildActivity(BusinessLabelActivity.class).setup().get();
        String trade = click(activity.tradeRecycler);
        String province = click(activity.provinceRecycler);
        String city = click(activity.cityRecycler);
        String county = click(activity.countyRecycler);
        activity.findViewById(R.id.btn_confirm).performClick();
        assertEquals(trade, picked[0].trade);
        assertEquals(province + "/" + city + "/" + county, picked[0].province + "/" + picked[0].city + "/" + picked[0].county);
        assertFalse(county.isEmpty());
    }
}
