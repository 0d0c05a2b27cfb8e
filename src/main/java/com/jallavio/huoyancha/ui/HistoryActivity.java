/*
 * Lists stored search-history entries and hands a tapped keyword back to the screen that launched
 * this one. start stores the caller's KeywordSelectListener in a static field before starting the
 * activity. A row tap reads that field, delivers the keyword and finishes, and onDestroy clears
 * the field unless the screen is being recreated. Entries come from SerialCacheList's
 * HistoryEntity list, loaded once in onCreate.
 */
package com.jallavio.huoyancha.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import lib.assemble.base.adapter.BaseRecyclerAdapter;
import lib.assemble.base.adapter.ViewHolder;
import app.base.common.util.StatusBarUtil;
import app.helper.ApiClient;

import com.privevia.assemble.cache.serializable.SerialCacheList;
import com.jallavio.huoyancha.R;
import com.jallavio.huoyancha.util.HistoryManager;

import java.util.List;

/**
 * 搜索历史页
 */
public class HistoryActivity extends AppCompatActivity {


    public interface KeywordSelectListener {
        void onKeywordSelected(String keyword);
    }

    public RecyclerView recyclerView;
    public HistoryAdapter adapter;
    public List<HistoryManager.HistoryEntity> historyList;

    /**
     * Static so it carries across startActivity; only one listener can be registered at a time,
     * and a second start replaces the first.
     */
    public static KeywordSelectListener pickCallback;

    public static void start(Context context, KeywordSelectListener keywordSelectListener) {
        pickCallback = keywordSelectListener;
        ApiClient.startActivity(context, HistoryActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        StatusBarUtil.setupStatusBar(this);

        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new HistoryAdapter(this);
        recyclerView.setAdapter(adapter);

        // The return value is not used; the call happens before the cached list is read.
        HistoryManager.getInstance();
        historyList = SerialCacheList.getInst(HistoryManager.HistoryEntity.class).getList();
        // addData appends, and it runs once per onCreate, so the rows reflect the cache as it was
        // when the screen was created.
        adapter.addData(historyList);
    }

    @Override
    public void onDestroy() {
        // Clearing the field here drops the reference to the caller's listener once this screen
        // goes away; a screen recreated for a configuration change keeps it.
        if (!isChangingConfigurations()) {
            pickCallback = null;
        }
        super.onDestroy();
    }

    public class HistoryAdapter extends BaseRecyclerAdapter<HistoryManager.HistoryEntity> {

        public HistoryAdapter(Context context) {
            super(context);
        }

        @Override
        public void bindData(ViewHolder holder, final int position) {
            final HistoryManager.HistoryEntity entry = dataList.get(position);

            TextView tvKeyword = (TextView) holder.getView(R.id.tv_keyword);
            TextView tvTime = (TextView) holder.getView(R.id.tv_time);

            tvKeyword.setText(entry.keyword);
            tvTime.setText(entry.getDateTime());

            holder.getView(R.id.itemView).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The field is read into a local so the null check and the call use the same
                    // reference; with no listener a tap does nothing and the screen stays open.
                    KeywordSelectListener callback = pickCallback;
                    if (callback != null) {
                        callback.onKeywordSelected(entry.keyword);
                        HistoryActivity.this.finish();
                    }
                }
            });
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_history;
        }
    }
}
