package lib.common.loading;

import android.content.Context;

import app.common.loading.LoadingDialog;

/**
 * The loading dialog whose message view callers set directly (export progress).
 */
public class LoadingDialog2 extends LoadingDialog {

    public LoadingDialog2(Context context) {
        super(context);
    }
}
