/*
 * Wraps an AlertDialog whose content is set through public fields before show(). Three field sets
 * name each button. For each side, show() takes the first non-null text and, separately, the first
 * non-null listener, in the order positive/negative, first/second, right/left. A side with no text
 * gets no button. The built AlertDialog is kept in dialog so that dismiss() can close it. The
 * nested Builder fills only the message, the positive button and the cancelable flag.
 */
package app.base.common.dialog.message;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Confirmation dialog: title, message and up to two buttons, set as fields before show().
 * first/right name the positive button, second/left the negative one.
 */
public class MessageDialog {
    private final Context context;
    public String title;
    public String message;
    public boolean cancelable = true;
    public String positiveText;
    public DialogInterface.OnClickListener positiveListener;
    public String negativeText;
    public DialogInterface.OnClickListener negativeListener;
    public String firstButtonText;
    public DialogInterface.OnClickListener firstButtonListener;
    public String secondButtonText;
    public DialogInterface.OnClickListener secondButtonListener;
    public String rightText;
    public DialogInterface.OnClickListener rightClickListener;
    public String leftText;
    public DialogInterface.OnClickListener leftClickListener;
    public AlertDialog dialog;

    public MessageDialog(Context context) {
        this.context = context;
    }

    public void show() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(cancelable);
        String positive = first(positiveText, firstButtonText, rightText);
        // Text and listener are chosen separately, so positiveText set together with only
        // rightClickListener still makes a working pair; a null listener gives a button that just
        // closes the dialog.
        if (positive != null) {
            builder.setPositiveButton(positive, first(positiveListener, firstButtonListener, rightClickListener));
        }
        String negative = first(negativeText, secondButtonText, leftText);
        if (negative != null) {
            builder.setNegativeButton(negative, first(negativeListener, secondButtonListener, leftClickListener));
        }
        dialog = builder.show();
    }

    public void dismiss() {
        // dialog stays null until show() runs, so calling dismiss before show does nothing.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    private static <V> V first(V a, V b, V c) {
        // Example: first(null, "OK", "Yes") returns "OK"; with all three null it returns null.
        return a != null ? a : b != null ? b : c;
    }

    /** Builds a message dialog with one button (CommonDialog.Builder callers). */
    public static class Builder {
        private final Context context;
        public String message;
        public String positiveText;
        public DialogInterface.OnClickListener positiveListener;
        public boolean cancelable = true;

        public Builder(Context context) {
            this.context = context;
        }

        public MessageDialog create() {
            MessageDialog d = new MessageDialog(context);
            d.message = message;
            d.positiveText = positiveText;
            d.positiveListener = positiveListener;
            d.cancelable = cancelable;
            return d;
        }
    }
}
