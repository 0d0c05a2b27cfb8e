// Stand-in for the app's backend (test/run helper, not app code): 0-based paging of a result list
// into the page shapes the client parses (ES pages, company pages, map pages, mobile pages ...).
package backend;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

final class Page {
    static final int SIZE = 10;

    final List<?> all;
    final int index;
    final int size;

    Page(List<?> all, int index, int size) {
        this.all = all;
        this.index = Math.max(0, index);
        this.size = size;
    }

    Page(List<?> all, int index) {
        this(all, index, SIZE);
    }

    List<?> slice() {
        int from = Math.min(all.size(), index * size);
        return all.subList(from, Math.min(all.size(), from + size));
    }

    /** The 0-based index of the last page: the readers end the list once their page index reaches it. */
    int lastPage() {
        return Math.max(0, (all.size() + size - 1) / size - 1);
    }

    /** {totalpage, currentPageIndex, totalSize, list} — ES pages, company pages, export records, business. */
    JSONObject standard() {
        JSONObject o = new JSONObject(true);
        o.put("totalpage", lastPage());
        o.put("currentPageIndex", index);
        o.put("totalSize", all.size());
        o.put("list", slice());
        return o;
    }

    /** ES pages: the search index reports at most 10000 hits. */
    JSONObject es() {
        JSONObject o = standard();
        o.put("totalSize", Math.min(10000, all.size()));
        return o;
    }

    /** Map pages: both MapInfoPageDO and GaodePageResultDO read this one object. */
    JSONObject map() {
        JSONObject o = standard();
        o.put("page", index);
        o.put("pageSize", size);
        o.put("count", all.size());
        return o;
    }

    /** MobileSearchPageResult. */
    JSONObject mobile(int total) {
        JSONObject o = new JSONObject(true);
        o.put("page_index", index);
        o.put("page_size", size);
        o.put("total_size", total);
        o.put("list", slice());
        return o;
    }
}
