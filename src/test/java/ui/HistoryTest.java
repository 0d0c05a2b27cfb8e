/*
 * Adds two keywords to the search history, repeats the first, and checks that the cached list
 * holds each keyword once, with the repeated one moved to the front.
 */
package ui;

import static org.junit.Assert.assertEquals;

import com.jallavio.huoyancha.util.HistoryManager;
import com.privevia.assemble.cache.serializable.SerialCacheList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Search history keeps each keyword once, newest first. */
@RunWith(RobolectricTestRunner.class)
public class HistoryTest {

    @Test
    public void keepsKeywordsNewestFirst() {
        HistoryManager history = HistoryManager.getInstance();
        history.addHistory("华为");
        history.addHistory("腾讯");
        // Adding 华为 again after 腾讯 must not create a third entry: the expected list is [华为, 腾讯],
        // of size 2.
        history.add("华为");
        List<HistoryManager.HistoryEntity> list = SerialCacheList.getInst(HistoryManager.HistoryEntity.class).getList();
        assertEquals(2, list.size());
        assertEquals("华为", list.get(0).keyword);
        assertEquals("腾讯", list.get(1).keyword);
    }
}
