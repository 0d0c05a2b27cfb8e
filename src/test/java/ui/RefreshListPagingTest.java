/*
 * Builds a RefreshNewRecyclerView with a string adapter and counts onLoadMore calls through a
 * listener. It checks that repeated loadMore calls request one page, and that no page is requested
 * after footer status 3 is set.
 */
package ui;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jallavio.huoyancha.R;
import com.privevia.assemble.widget.RefreshNewRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import lib.assemble.base.adapter.ViewHolder;

/** Load-more asks for one page at a time and stops once the footer says there is no more. */
@RunWith(RobolectricTestRunner.class)
public class RefreshListPagingTest {

    @Test
    public void loadMoreStopsAtTheEnd() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RefreshNewRecyclerView list = new RefreshNewRecyclerView(activity, null);
        RefreshNewRecyclerView.RefreshAdapter<String> adapter = new RefreshNewRecyclerView.RefreshAdapter<String>(activity) {
            @Override
            public int getLayoutId() {
                // The footer layout serves only as each row's layout here; the test never checks
                // the rows' contents.
                return R.layout.bm_layout_refresh_footer;
            }
        };
        list.setAdapter(adapter, new LinearLayoutManager(activity));
        // A one-element array lets the anonymous listener increment the count.
        final int[] pages = {0};
        list.setOnRefreshListener(new RefreshNewRecyclerView.OnRefreshListener() {
            public void onRefresh() { }
            public void onLoadMore() { pages[0]++; }
        });
        adapter.setData(Arrays.asList("a", "b"));
        list.loadMore();
        list.loadMore();
        // Two loadMore calls with no page delivered between them must request only one page.
        assertEquals(1, pages[0]);
        adapter.addData(Arrays.asList("c"));
        list.setFooterStatus(3);
        list.loadMore();
        assertEquals(1, pages[0]);
        // Two rows from setData plus one appended by addData give 3.
        assertEquals(3, adapter.getDataCount());
    }
}
