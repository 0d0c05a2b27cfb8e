/*
 * Option listener for the mobile search picker. The constructor ignores the activity, and the
 * callback does nothing.
 */
package app.listener;

import com.jallavio.huoyancha.ui.MobileSearchActivity;

public class MobileSearchPickerListener implements b.e.a.d.b_2 {

    public MobileSearchPickerListener(MobileSearchActivity activity) {
    }

    @Override
    public void a(int index1, int index2, int index3) {
    }

}
