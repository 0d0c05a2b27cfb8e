/*
 * One-line helpers for string building, text views, intents and API requests. Several groups are
 * aliases: five methods each return a new StringBuilder seeded with the given text, four intent
 * methods all end in newIntent, and seven Api factories all end in getApi.
 */
package app.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import network.http.ApiRequest;

/**
 * Small helpers the screens and the HTTP layer share.
 */
public class ApiClient {

    public static StringBuilder newStringBuilder(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder builderOf(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder buildLog(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder createText(String start) {
        return new StringBuilder(start);
    }

    /**
     * Plain concatenation; per Java string conversion, a null argument appears as "null" in the
     * result.
     */
    public static String concat(String a, String b) {
        return a + b;
    }

    /**
     * Appends a, b, c and d in that order to the same builder; a null string is appended as
     * "null".
     */
    public static void appendAll(StringBuilder builder, String a, String b, String c, String d) {
        builder.append(a).append(b).append(c).append(d);
    }

    /**
     * Appends the number in Java's double text form (3 shows as "3.0") and then shows the whole
     * builder; the builder keeps the appended text.
     */
    public static void appendAndSetText(double value, StringBuilder builder, TextView view) {
        view.setText(builder.append(value).toString());
    }

    /**
     * This also mutates the builder, so calling it twice with "x" leaves "xx" at the end.
     */
    public static void setJoinedText(StringBuilder builder, String tail, TextView view) {
        view.setText(builder.append(tail).toString());
    }

    public static void setPhones(StringBuilder builder, String tail, TextView view) {
        setJoinedText(builder, tail, view);
    }

    /** Adds one full-width image to the container and returns the next index. */
    public static int addImage(Activity activity, int resId, LinearLayout container, int index, int step) {
        // adjustViewBounds keeps the drawable's aspect ratio, so the image fills the width and
        // takes its height from the picture.
        ImageView image = new ImageView(activity);
        image.setAdjustViewBounds(true);
        image.setImageResource(resId);
        container.addView(image, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // index does not affect placement, since the view is always appended at the end; the
        // return value is index + step, so 2 with step 3 gives 5.
        return index + step;
    }

    public static Intent newIntent(Context context, Class<?> cls, String key, String value) {
        return new Intent(context, cls).putExtra(key, value);
    }

    public static Intent createIntent(Context context, Class<?> cls, String key, String value) {
        return newIntent(context, cls, key, value);
    }

    public static Intent buildIntent(Context context, Class<?> cls, String key, String value) {
        return newIntent(context, cls, key, value);
    }

    public static Intent newIntentWithExtra(Context context, Class<?> cls, String key, String value) {
        return newIntent(context, cls, key, value);
    }

    public static void startActivity(Context context, Class<?> cls) {
        context.startActivity(new Intent(context, cls));
    }

    /** Adds a value and its page number to a request. */
    public static void addParams(ApiRequest request, String key, String value, int page, String pageKey) {
        // The page number is sent as its decimal string, so page 0 becomes "0".
        request.addParam(key, value);
        request.addParam(pageKey, String.valueOf(page));
    }

    public static ApiRequest createRequest(String baseUrl, String path) {
        return ApiRequest.create(baseUrl + path);
    }

    /** The backend API for a screen; shows the screen's loading dialog, which the callback dismisses. */
    public static com.jallavio.huoyancha.api.Api getApi(android.app.Dialog loadingDialog) {
        // A null dialog is allowed, and the Api is created either way.
        if (loadingDialog != null) {
            loadingDialog.show();
        }
        return new com.jallavio.huoyancha.api.Api();
    }

    public static com.jallavio.huoyancha.api.Api with(android.app.Dialog loadingDialog) { return getApi(loadingDialog); }

    public static com.jallavio.huoyancha.api.Api createApi(android.app.Dialog loadingDialog) { return getApi(loadingDialog); }

    public static com.jallavio.huoyancha.api.Api getMapApi(android.app.Dialog loadingDialog) { return getApi(loadingDialog); }

    public static com.jallavio.huoyancha.api.Api withLoading(android.app.Dialog loadingDialog) { return getApi(loadingDialog); }

    public static com.jallavio.huoyancha.api.Api create(android.app.Dialog loadingDialog) { return getApi(loadingDialog); }

    public static com.jallavio.huoyancha.api.Api withDialog(android.app.Dialog loadingDialog) { return getApi(loadingDialog); }
}
