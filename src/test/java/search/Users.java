package search;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Test helper: tap a list row. */
final class Users {

    /** Lays the list out and taps view id of row position. */
    static void tapRow(RecyclerView list, int position, int id) {
        layOut(list);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(id).performClick();
    }

    /** Binds the list's rows as a frame does. */
    static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
    }
}
