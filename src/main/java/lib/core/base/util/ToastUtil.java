package lib.core.base.util;

import android.content.Context;

import app.common.AppUtils;

/**
 * The app's static helpers that the screens call under the ToastUtil name.
 */
public class ToastUtil {

    public static String getChannel(Context context) {
        return AppUtils.getChannelName(context);
    }
}
