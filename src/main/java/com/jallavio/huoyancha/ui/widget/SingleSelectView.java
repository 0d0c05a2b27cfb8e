/*
 * Places two equal-width tags side by side and maps their ticks to the SelectItems given in
 * setOptions. getSelectItem checks the first tag before the second, so if both are ticked the
 * first wins. Each tag gets a listener from app.chat.v7 built with this view. setOnSelectListener
 * wraps a SelectItemListener so that one change calls all three of its methods.
 */
package com.jallavio.huoyancha.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import app.chat.v7.FirstSelectListener;
import app.chat.v7.SecondSelectListener;

/**
 * Two exclusive filter options (e.g. 有/无); at most one is selected.
 */
public class SingleSelectView extends LinearLayout {
    public SelectTextView firstOption;
    public SelectTextView secondOption;
    public SelectItem firstItem;
    public SelectItem secondItem;
    public OnItemSelectedListener onItemSelectedListener;

    public SingleSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        firstOption = new SelectTextView(context);
        secondOption = new SelectTextView(context);
        LayoutParams lp = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
        // Only the first tag has a right margin, giving an 8dp gap.
        lp.rightMargin = (int) (8 * getResources().getDisplayMetrics().density);
        addView(firstOption, lp);
        addView(secondOption, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        firstOption.setOnSelectListener(new FirstSelectListener(this));
        secondOption.setOnSelectListener(new SecondSelectListener(this));
    }

    public void setOptions(SelectItem first, SelectItem second) {
        firstItem = first;
        secondItem = second;
        firstOption.setText(first.desc);
        secondOption.setText(second.desc);
    }

    /** The selected option, or null. */
    public SelectItem getSelectItem() {
        if (firstOption.selectState) {
            return firstItem;
        }
        if (secondOption.selectState) {
            return secondItem;
        }
        // Null when neither is ticked, and also when a ticked tag's item was never set by
        // setOptions.
        return null;
    }

    /**
     * Uses setSelectState, so no tag listener fires.
     */
    public void clearSelection() {
        firstOption.setSelectState(false);
        secondOption.setSelectState(false);
    }

    public void setOnSelectListener(final SelectItemListener listener) {
        // listener must be non-null, since the wrapper calls it unchecked.
        onItemSelectedListener = new OnItemSelectedListener() {
            @Override
            public void onItemSelected() {
                // A screen overriding just one of the three methods sees one call per change.
                listener.onSelectChanged();
                listener.onSelectionChanged();
                listener.onSelected();
            }
        };
    }

    public interface OnItemSelectedListener {
        void onItemSelected();
    }

    /** The screens name the callback three ways; each overrides one of them. */
    public interface SelectItemListener {
        default void onSelectChanged() {
        }

        default void onSelectionChanged() {
        }

        default void onSelected() {
        }
    }

    public static class SelectItem {
        public String desc;
        public String text;
        public String label;
        public String value;

        /**
         * text and label copy desc and are not changed here, so all three match unless a caller
         * reassigns one.
         */
        public SelectItem(String desc, String value) {
            this.desc = desc;
            this.text = desc;
            this.label = desc;
            this.value = value;
        }
    }
}
