package search;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Test helper: tap a list row. */
final class Users {

    /** Lays the list out and taps view id of row position. */
    static void tapRow(RecyclerView list, int position, int id) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(id).performClick();
    }
}
