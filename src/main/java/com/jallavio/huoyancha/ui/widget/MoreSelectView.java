/*
 * Lays out one tag per item in rows of three and reports which tags are ticked. setData rebuilds
 * the views and keeps items and data aligned by index. Every tag's tap calls the shared
 * selectItemListener, and getSelectItems uses that index to pair ticked tags with their entries.
 */
package com.jallavio.huoyancha.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Multi-select filter tags, three to a row.
 */
public class MoreSelectView extends LinearLayout {
    /**
     * Index i here pairs with index i in data; setData fills both together.
     */
    public List<SelectTextView> items = new ArrayList<>();
    public List<Item> data = new ArrayList<>();
    public SelectItemListener selectItemListener;

    public MoreSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setData(ArrayList<Item> list) {
        removeAllViews();
        items.clear();
        // Keeps the caller's list itself, so later edits to it change what getSelectItems returns.
        data = list;
        // 4dp in pixels, e.g. density 2.0 gives 8; the cast drops fractions.
        int margin = (int) (4 * getResources().getDisplayMetrics().density);
        LinearLayout row = null;
        for (int i = 0; i < list.size(); i++) {
            // Rows start at indices 0, 3, 6 …, so 7 items make rows of 3, 3 and 1. Zero width with
            // weight 1 splits each row evenly.
            if (i % 3 == 0) {
                row = new LinearLayout(getContext());
                addView(row);
            }
            SelectTextView tag = new SelectTextView(getContext());
            tag.setText(list.get(i).desc);
            tag.setOnSelectListener(new SelectTextView.OnSelectListener() {
                @Override
                public void onSelect(boolean selected) {
                    // Read at tap time, so the listener may be set before or after setData.
                    if (selectItemListener != null) {
                        selectItemListener.onSelectChanged();
                    }
                }
            });
            LayoutParams lp = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
            lp.setMargins(margin, margin, margin, margin);
            row.addView(tag, lp);
            items.add(tag);
        }
    }

    /** The selected tags' items, in order. */
    public List<SelectItem> getSelectItems() {
        List<SelectItem> selected = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).selectState) {
                selected.add(new SelectItem(data.get(i).desc, data.get(i).value));
            }
        }
        return selected;
    }

    public void setOnSelectListener(SelectItemListener listener) {
        selectItemListener = listener;
    }

    public interface SelectItemListener {
        void onSelectChanged();
    }

    public static class Item {
        public String desc;
        public String value;

        public Item(String desc, String value) {
            this.desc = desc;
            this.value = value;
        }
    }

    public static class SelectItem extends Item {
        public SelectItem(String desc, String value) {
            super(desc, value);
        }
    }
}
