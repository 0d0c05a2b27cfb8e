/*
 * Boots the app inside Robolectric the way a launcher would, and records what its first screen
 * shows. start() starts the test backend and logs the Application, whether MyApp's static context
 * points at it, and the HTTP client settings. It then resolves the launcher activity from the
 * manifest, builds it visible, and lets the main looper run two seconds of simulated time. Finally
 * it draws the window and any showing dialog into one bitmap saved as target/start-screen.png.
 * print walks the views and writes the text of each visible, non-empty TextView to stdout.
 */
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jallavio.huoyancha.app.MyApp;

import net.http.setup.HttpClientConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

import testing.Backend;

/**
 * The host's part of starting the program (README: "Start"): starts the backend stand-in, lets
 * Robolectric boot MyApp from the manifest, starts the launcher activity as Android would, runs the
 * main looper, prints the visible text and saves target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        System.out.println("[start] backend stand-in at " + Backend.start().baseUrl());
        Application app = RuntimeEnvironment.getApplication();
        // Identity comparison: the output says true only when MyApp.appContext is the very
        // Application object Robolectric created.
        System.out.println("[start] application " + app.getClass().getName() + ", context set: " + (MyApp.appContext == app));
        System.out.println("[start] http client: timeouts " + HttpClientConfig.client.readTimeoutMillis() + " ms, interceptors " + HttpClientConfig.client.interceptors());
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> launchers = app.getPackageManager().queryIntentActivities(main, 0);
        // Takes the first launcher match; with none, get(0) throws IndexOutOfBoundsException.
        String name = launchers.get(0).activityInfo.name;
        System.out.println("[start] launcher: " + name);
        // FLAG_ACTIVITY_NEW_TASK matches how a launcher starts an app from outside any existing
        // task.
        main.setClassName(app.getPackageName(), name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // visible() attaches the window, so the decor view is laid out with a real size that can
        // be drawn.
        Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), main).setup().visible().get();
        // Advances the simulated clock by two seconds, running every task posted with a delay up
        // to that point, before the screen is captured.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        View decor = activity.getWindow().getDecorView();
        // The size follows the @Config qualifiers: w360dp-h640dp at xhdpi (scale 2) gives a 720 by
        // 1280 pixel bitmap.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        print(decor);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dialog lives in its own window, outside the activity's decor view, so it must be
        // measured, laid out and drawn separately on top.
        if (dialog != null && dialog.isShowing()) {
            View top = dialog.getWindow().getDecorView();
            // The width is forced to the screen width, while the height may be anything up to the
            // screen height.
            top.measure(View.MeasureSpec.makeMeasureSpec(decor.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(decor.getHeight(), View.MeasureSpec.AT_MOST));
            top.layout(0, 0, top.getMeasuredWidth(), top.getMeasuredHeight());
            // Centres the dialog vertically. With a 1280 px screen and a 400 px dialog, the canvas
            // moves down (1280 - 400) / 2 = 440 px.
            canvas.translate(0, (decor.getHeight() - top.getMeasuredHeight()) / 2f);
            top.draw(canvas);
            print(top);
        }
        File png = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[start] screenshot " + png.getAbsolutePath());
    }

    /**
     * Depth-first, parent before children, so text is printed in layout order.
     */
    static void print(View view) {
        // A view that is not VISIBLE ends the walk for its whole subtree, because its children are
        // not shown either.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("[screen] " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
