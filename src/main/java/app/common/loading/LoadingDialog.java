/*
 * Dialog built in code: a vertical, centred layout with a spinner above a text line that starts as
 * the loading text. setMessage changes that text, and show(String) sets it before showing.
 * messageView and messageText refer to the same TextView.
 */
package app.common.loading;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Modal "loading" dialog: a spinner and a message, shown around network and export work.
 */
public class LoadingDialog extends Dialog {
    public TextView messageView;
    public TextView messageText;

    public LoadingDialog(Context context) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        // Converts 24 dp to pixels; at density 2.0 the padding is 48 px on each side.
        int pad = (int) (24 * context.getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        root.addView(new ProgressBar(context));
        messageView = new TextView(context);
        messageView.setText("加载中...");
        messageView.setTextColor(0xFF333333);
        messageText = messageView;
        root.addView(messageView);
        setContentView(root);
        setCanceledOnTouchOutside(false);
    }

    public void setMessage(String message) {
        messageView.setText(message);
    }

    public void show(String message) {
        setMessage(message);
        show();
    }
}
