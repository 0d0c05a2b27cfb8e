/*
 * Stand-in for Android-PickerView's PickerOptions under the obfuscated name the app uses
 * (b.e.a.c.a_2; the library is not served). It carries both field sets the app writes: the
 * obfuscated ones and those of the app's PickerConfig names.
 */
package b.e.a.c;

import android.content.Context;

import b.e.a.d.b_2;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

public class a_2 {
    public final int type;
    public Context m, context;
    public OnOptionsSelectListener a, listener, selectListener;
    public b_2 e;
    /** title */
    public String n;
    /** first selected indexes of the three columns */
    public int f, g, o, selectedIndex, selectedPosition;
    /** s, isCyclic, cyclic: the columns loop */
    public boolean s, isCyclic, cyclic;
    /** centre label only, text colour of the selected item: not drawn by this stand-in */
    public boolean h, stretch;
    public int selectedColor;

    public a_2(int type) {
        this.type = type;
    }
}
