/*
 * Long-press listener that saves the poster of the given SharePosterActivity.
 */
package app.share;

import android.view.View;

import com.privevia.user.share.SharePosterActivity;

public class SharePosterLongClickListener implements View.OnLongClickListener {

    public final SharePosterActivity activity;

    public SharePosterLongClickListener(SharePosterActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        activity.savePoster();
        // Returning true consumes the long press, so no click is fired after it.
        return true;
    }
}
