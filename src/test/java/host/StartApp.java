package host;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.jallavio.huoyancha.app.MyApp;

import net.http.setup.HttpClientConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * The host's part of starting the program (README: "Start"): Robolectric boots MyApp from the
 * manifest; this reports what it set up and which launcher activity the manifest names.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("[start] application " + app.getClass().getName() + ", context set: " + (MyApp.appContext == app));
        System.out.println("[start] http client: timeouts " + HttpClientConfig.client.readTimeoutMillis() + " ms, interceptors " + HttpClientConfig.client.interceptors());
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> launchers = app.getPackageManager().queryIntentActivities(main, 0);
        System.out.println("[start] launcher: " + (launchers.isEmpty() ? "none yet" : launchers.get(0).activityInfo.name));
    }
}
