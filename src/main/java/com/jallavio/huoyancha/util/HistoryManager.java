/*
 * Records each searched keyword in a list that SerialCacheList keeps per HistoryEntity class, so
 * every caller works on one shared in-memory list backed by one file. addHistory drops any earlier
 * entry with the same keyword and puts a fresh entry at index 0. It then writes the whole list
 * back, which keeps the list newest first with each keyword once.
 */
package com.jallavio.huoyancha.util;

import com.privevia.assemble.cache.serializable.SerialCacheList;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * Search history: the keywords searched, newest first, each once, with the time of the last search.
 */
public class HistoryManager {
    /**
     * Created on the first getInstance call; the method is synchronized, so two threads calling at
     * once cannot create two instances.
     */
    private static HistoryManager instance;

    public static synchronized HistoryManager getInstance() {
        if (instance == null) {
            instance = new HistoryManager();
        }
        return instance;
    }

    public void addHistory(String keyword) {
        // Blank keywords are ignored, but a kept keyword is stored untrimmed, so "a " and "a"
        // become separate entries.
        if (keyword == null || keyword.trim().isEmpty()) {
            return;
        }
        SerialCacheList<HistoryEntity> cache = SerialCacheList.getInst(HistoryEntity.class);
        List<HistoryEntity> list = cache.getList();
        // Removing through the iterator rather than the list avoids a
        // ConcurrentModificationException while looping.
        for (Iterator<HistoryEntity> it = list.iterator(); it.hasNext(); ) {
            if (it.next().keyword.equals(keyword)) {
                it.remove();
            }
        }
        HistoryEntity entity = new HistoryEntity();
        entity.keyword = keyword;
        entity.time = System.currentTimeMillis();
        list.add(0, entity);
        cache.save();
    }

    public void add(String keyword) {
        addHistory(keyword);
    }

    public static class HistoryEntity implements Serializable {
        public String keyword;
        public long time;

        public String getDateTime() {
            // Uses the device's default time zone and shows minutes only, for example 2000-01-01
            // 09:05.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(time));
        }
    }
}
