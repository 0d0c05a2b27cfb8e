package testing;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

/** What a user sees of a list: its rows as the window lays them out. */
public final class Rows {

    /** Runs the window's frames, then counts the laid-out rows; 0 while the list or a parent of it is hidden. */
    public static int shown(RecyclerView list) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return list.isShown() && list.getHeight() > 0 ? list.getChildCount() : 0;
    }
}
