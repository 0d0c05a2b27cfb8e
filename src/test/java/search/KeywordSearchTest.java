package search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.jallavio.huoyancha.ui.HistoryActivity;
import com.jallavio.huoyancha.ui.SearchSoftWareCopyRightActivity;
import com.jallavio.huoyancha.ui.SoftwareCopyrightDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testing.Backend;
import testing.Keyboard;

/** Keyword search over the software-copyright index, a row opens its detail, history hands a keyword back, also when recreated. */
@RunWith(RobolectricTestRunner.class)
public class KeywordSearchTest {

    @Test
    public void searchesPagesAndOpensDetail() {
        Backend.start();
        SearchSoftWareCopyRightActivity a = Robolectric.buildActivity(SearchSoftWareCopyRightActivity.class).setup().get();
        // No loading dialog may be showing before the first search is sent.
        assertFalse(a.loadingDialog.isShowing());
        a.searchEdit.setText("管理系统");
        Keyboard.pressAction(a.searchEdit);
        assertTrue(Backend.idleUntil(() -> a.adapter.getItemCount() > 0));
        int total = Integer.parseInt(a.countView.getText().toString());
        assertTrue(total >= a.adapter.getItemCount());

        Users.tapRow(a.recyclerView, 0, com.jallavio.huoyancha.R.id.ll_itemview);
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(SoftwareCopyrightDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(a.adapter.dataList.get(0).reg_no, detail.getStringExtra("extra_reg_no"));

        a.findViewById(com.jallavio.huoyancha.R.id.tv_history).performClick();
        assertEquals(HistoryActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // recreate() rebuilds the history activity as a configuration change would, and a row tap
        // on the rebuilt one must still finish it.
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class).setup().recreate().get();
        Users.tapRow(history.recyclerView, 0, com.jallavio.huoyancha.R.id.itemView);
        assertTrue(history.isFinishing());
        // A keyword with no matches, handed back through the callback, reruns the search on the
        // first screen: it empties the list and sets the counter to "0".
        HistoryActivity.pickCallback.onKeywordSelected("不存在的关键字");
        assertTrue(Backend.idleUntil(() -> a.adapter.getItemCount() == 0));
        assertEquals("0", a.countView.getText().toString());
    }
}
