/*
 * Opens the dialer for one supply/demand post. The activity and post are fixed at construction, so
 * every click uses the phone number of the post captured then.
 */
package app.feature.main.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.jallavio.huoyancha.api.GongxuDO;
import com.jallavio.huoyancha.ui.GongxuDetailActivity;

/**
 * Opens the dialer with the post's phone number filled in.
 */
public class CallClickListener implements View.OnClickListener {

    private final GongxuDetailActivity activity;
    private final GongxuDO gongxu;

    public CallClickListener(GongxuDetailActivity activity, GongxuDO gongxu) {
        this.activity = activity;
        this.gongxu = gongxu;
    }

    @Override
    public void onClick(View v) {
        // ACTION_DIAL only fills in the number, and the user still places the call; the tel:
        // scheme below is what routes the intent to a dialer.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + gongxu.phone));
        activity.startActivity(intent);
    }
}
