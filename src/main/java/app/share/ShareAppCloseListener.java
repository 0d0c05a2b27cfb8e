/*
 * Click listener that closes the given ShareAppActivity by finishing it whenever its view is
 * tapped.
 */
package app.share;

import android.view.View;

import com.privevia.user.share.ShareAppActivity;

public class ShareAppCloseListener implements View.OnClickListener {

    public final ShareAppActivity activity;

    public ShareAppCloseListener(ShareAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
