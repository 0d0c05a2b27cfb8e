/*
 * Option listener for the pretty-number picker. Its constructor keeps nothing, and its callback
 * has an empty body.
 */
package app.listener;

import com.jallavio.huoyancha.ui.PrettyNumActivity;

public class PrettyNumPickerListener implements b.e.a.d.b_2 {

    public PrettyNumPickerListener(PrettyNumActivity activity) {
    }

    @Override
    public void a(int index1, int index2, int index3) {

    }

}
