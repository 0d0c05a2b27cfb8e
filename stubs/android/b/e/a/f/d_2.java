/*
 * Stand-in for Android-PickerView's OptionsPickerView under the obfuscated name the app uses
 * (b.e.a.f.d_2; the library is not served): a dialog with one WheelView per column, the second
 * column linked to the first, and a confirm button that reports the indexes.
 */
package b.e.a.f;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.LinearLayout;

import app.wheel.adapter.WheelAdapter;

import b.e.a.c.a_2;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the columns in a plain AlertDialog with 确定 and 取消 buttons, not the library's own picker
 * layout. Only the second column follows the first: the third always lists options3.get(0).get(0),
 * and the change listener fires only when the first column changes. The library links the third
 * column to the first two and reports changes from every column.
 */
public class d_2<T> {
    public final a_2 options;
    private List<T> options1;
    private List<List<T>> options2;
    private List<List<List<T>>> options3;

    public d_2(a_2 options) {
        this.options = options;
    }

    /** setPicker */
    public void i(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        this.options1 = options1;
        this.options2 = options2;
        this.options3 = options3;
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        i(options1, options2, options3);
    }

    public void show() {
        final a_2 o = options;
        Context context = o.m != null ? o.m : o.context;
        final WheelView[] wheels = {new WheelView(context), new WheelView(context), new WheelView(context)};
        LinearLayout layout = new LinearLayout(context);
        int columns = options3 != null ? 3 : options2 != null ? 2 : 1;
        for (int k = 0; k < columns; k++) {
            wheels[k].z = o.s || o.isCyclic || o.cyclic;
            layout.addView(wheels[k], new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        wheels[0].setAdapter(adapter(options1));
        wheels[0].setCurrentItem(Math.max(o.f, Math.max(o.selectedIndex, o.selectedPosition)));
        wheels[0].e = index -> {
            if (options2 != null && index < options2.size()) {
                wheels[1].setAdapter(adapter(options2.get(index)));
            }
            if (o.e != null) {
                o.e.a(index, wheels[1].getCurrentItem(), wheels[2].getCurrentItem());
            }
        };
        if (options2 != null && !options2.isEmpty()) {
            wheels[1].setAdapter(adapter(options2.get(Math.min(wheels[0].getCurrentItem(), options2.size() - 1))));
            wheels[1].setCurrentItem(o.g);
        }
        if (options3 != null && !options3.isEmpty() && !options3.get(0).isEmpty()) {
            wheels[2].setAdapter(adapter(options3.get(0).get(0)));
            wheels[2].setCurrentItem(o.o);
        }
        new AlertDialog.Builder(context)
                .setTitle(o.n)
                .setView(layout)
                .setPositiveButton("确定", (dialog, which) -> {
                    OnOptionsSelectListener l = o.a != null ? o.a : o.listener != null ? o.listener : o.selectListener;
                    if (l != null) {
                        l.onOptionsSelect(wheels[0].getCurrentItem(), wheels[1].getCurrentItem(), wheels[2].getCurrentItem(), layout);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    private static <E> WheelAdapter<E> adapter(final List<E> items) {
        final List<E> list = items == null ? new ArrayList<E>() : items;
        return new WheelAdapter<E>() {
            public int getItemsCount() {
                return list.size();
            }

            public E getItem(int i) {
                return list.get(i);
            }
        };
    }
}
