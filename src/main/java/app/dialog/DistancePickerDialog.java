/*
 * Shows a list dialog of fixed radius choices and reports the chosen one in kilometres to
 * listener. The labels are built from DISTANCES, so each row index matches the array index.
 */
package app.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/** Picks the search radius in kilometres for the nearby-customers search. */
public class DistancePickerDialog {
    public static final int[] DISTANCES = {1, 3, 5, 10, 20, 50};
    public final Context context;
    public DistanceChangeListener listener;

    public interface DistanceChangeListener {
        void onDistanceChanged(int km);
    }

    public DistancePickerDialog(Context context) {
        this.context = context;
    }

    public void show() {
        String[] names = new String[DISTANCES.length];
        for (int i = 0; i < DISTANCES.length; i++) {
            // Example: 10 becomes the label "10公里".
            names[i] = DISTANCES[i] + "公里";
        }
        new AlertDialog.Builder(context).setTitle("选择附近距离").setItems(names, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (listener != null) {
                    // which is the tapped row, so row 3 reports 10. A null listener ignores the
                    // choice.
                    listener.onDistanceChanged(DISTANCES[which]);
                }
            }
        }).show();
    }
}
