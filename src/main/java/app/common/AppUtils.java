/*
 * Static helpers called from across the app: permission requests that hand off to a request
 * activity and keep the callback in a static field, file sharing, keyboard and clipboard access,
 * fragment transactions, overlay checks, package info lookups, and preference access through
 * AppConfig.context. There are also toasts posted to ToastManager's handler, ROM detection and small
 * unit and decimal conversions. Most methods are independent of each other. isBrand caches its
 * answer in static fields, and the preference and global dp helpers need AppConfig.context to be set
 * first.
 */
package app.common;


import android.app.Activity;
import android.app.AppOpsManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.LoginManager;
import app.common.permission.PermissionCallback;
import app.common.toast.LongToastTask;
import app.common.toast.ToastManager;
import app.common.toast.ToastTask;

import lib.base.kit.config.AppConfig;
import com.privevia.assemble.permission.PermissionRequestActivity;
import com.privevia.user.api.domain.UserDO;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * app 有关的一些统一操作方法
 */
public final class AppUtils {
    /**
     * Each requestPermissions call overwrites this before any check, so it always refers to the
     * most recent caller's callback.
     */
    public static PermissionCallback permissionCallback;

    /**
     * When every permission is already granted, the callback fires at once. Otherwise, for a
     * non-empty list, PermissionRequestActivity is started with the array under
     * "EXTRA_PERMISSION". An empty array counts as all granted, because hasAllPermissions returns
     * true for it.
     */
    public static void requestPermissions(Context context, PermissionCallback callback, String... permissions) {
        permissionCallback = callback;
        if(hasAllPermissions(context, permissions)) {
            permissionCallback.onGranted();
        } else {
            if(permissions.length > 0 && !hasAllPermissions(context, permissions)) {
                Intent intent = new Intent(context, PermissionRequestActivity.class);
                intent.putExtra("EXTRA_PERMISSION", permissions);
                // NEW_TASK lets the activity start from a non-activity context such as the
                // application context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        }
    }

    public static void shareFile(Context context, File file, String chooserTitle) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        Uri uri;
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, getPackageName(context)+".fileprovider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//设置临时访问权限
        } else {
            uri = Uri.fromFile(file);
        }
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // The MIME type is fixed to a spreadsheet type whatever file is passed.
        intent.setType("application/vnd.ms-excel");
        context.startActivity(Intent.createChooser(intent, chooserTitle));
    }

    public static void hideKeyboard(Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) (activity.getSystemService(Context.INPUT_METHOD_SERVICE));
        // peekDecorView returns null when the window has no decor yet, and in that case nothing is
        // hidden.
        final View decorView = activity.getWindow().peekDecorView();
        if(decorView != null) {
            inputMethodManager.hideSoftInputFromWindow(decorView.getWindowToken(), 0);
        }
    }

    /**
     * Builds a transaction on the given manager. If the manager returns a fragment for
     * containerResId, that fragment is registered as a back-stack listener when it implements
     * OnBackStackChangedListener, and is then queued for hiding. After that the new fragment is
     * added to the container under tag and the transaction is committed.
     */
    public static void addFragment(FragmentManager fragmentManager, Fragment fragment, String tag, int containerResId) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment fragment2 = fragmentManager.findFragmentById(containerResId);
        if(fragment2 != null) {
            if(fragment2 instanceof FragmentManager.OnBackStackChangedListener) {
                fragmentManager.addOnBackStackChangedListener((FragmentManager.OnBackStackChangedListener)fragment2);
            }
            transaction.hide(fragment2);
        }
        transaction.add(containerResId, fragment, tag);
        if(!TextUtils.isEmpty(tag)) {
            // A non-empty tag also becomes the back-stack name.
            transaction.addToBackStack(tag);
        }
        transaction.commit();
    }

    /**
     * Replaces what the container holds, or adds the fragment when it is empty.
     */
    public static void replaceFragment(FragmentManager fragmentManager, Fragment fragment, String tag, int containerResId) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if(fragmentManager.findFragmentById(containerResId)!=null) {
            transaction.replace(containerResId, fragment, tag);
        } else {
            transaction.add(containerResId, fragment, tag);
        }
        transaction.commit();
    }

    /**
     * The tag is looked up twice: its back-stack entry is popped, and a fragment still found under
     * it is removed, then the pending transactions are run.
     */
    public static void removeFragment(FragmentManager fragmentManager, String tag) {
        if(fragmentManager.findFragmentByTag(tag)!=null) {
            fragmentManager.popBackStack(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        if(fragment!=null) {
            fragmentManager.beginTransaction().remove(fragment).commit();
            fragmentManager.executePendingTransactions();
        }
    }

    public static boolean canDrawOverlay(Context context) {
        context = context.getApplicationContext();
        boolean overlayEnable = true;
        // Below API 23 there is no Settings.canDrawOverlays, so checkOpNoThrow is called by
        // reflection with op code 24, the calling uid and this package. Any mode other than
        // MODE_ALLOWED gives false, while a reflection failure leaves the default true.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            AppOpsManager manager = (AppOpsManager)context.getSystemService(Context.APP_OPS_SERVICE);
            try {
                Class<?> clazz = AppOpsManager.class;
                Method dispatchMethod = clazz.getMethod("checkOpNoThrow", new Class[]{Integer.TYPE,
                                                                                      Integer.TYPE,
                                                                                      String.class});
                dispatchMethod.setAccessible(true);
                int mode = (int)dispatchMethod.invoke(manager, new Object[]{24,
                                                                            Binder.getCallingUid(),
                                                                            context.getPackageName()});
                if(mode!= AppOpsManager.MODE_ALLOWED) {
                    overlayEnable = false;
                }
            }catch (NoSuchMethodException e){
                e.printStackTrace();
            }catch (InvocationTargetException e){
                e.printStackTrace();
            }catch (IllegalAccessException e){
                e.printStackTrace();
            }catch (ClassCastException e){
                e.printStackTrace();
            }
            return overlayEnable;
        }else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return Settings.canDrawOverlays(context);
        }
        return true;
    }


    public static void openOverlaySettings(Context context) {
        // Opens the overlay permission screen for this package through a "package:" URI. The
        // action exists from API 23, which matches the branch in canDrawOverlay.
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:"+context.getPackageName()));
        context.startActivity(intent);
    }

    public static boolean hasPermission(Context context, String permission) {
        // Any result other than PERMISSION_GRANTED counts as not granted.
        return ContextCompat.checkSelfPermission(context, permission)==PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Stops at the first permission that is not granted, and an empty list yields true.
     */
    public static boolean hasAllPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            if (!hasPermission(context, permission)) {
                return false;
            }
        }
        return true;
    }

    /**
     * These preference helpers open the named file in private mode through AppConfig.context. They
     * write with commit, which is synchronous, so a call on the main thread waits until storage is
     * updated.
     */
    public static void putStringPref(String fileName, String key, String value) {
        Context ctx = AppConfig.context;
        ctx.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit().putString(key, value).commit();
    }

    public static void putBooleanPref(String fileName, String key, boolean value) {
        Context ctx = AppConfig.context;
        ctx.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit().putBoolean(key, value).commit();
    }

    public static void removePref(String fileName, String key) {
        Context ctx = AppConfig.context;
        ctx.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit().remove(key).commit();
    }

    /**
     * Returns defValue when the key is absent.
     */
    public static String getPref(String fileName, String key, String defValue) {
        Context ctx = AppConfig.context;
        return ctx.getSharedPreferences(fileName, Context.MODE_PRIVATE).getString(key, defValue);
    }

    /**
     * Reads the label resource id from the package's application info and resolves it through the
     * context's resources. Any failure, such as a labelRes of 0 when the label is not a resource,
     * is logged and yields null.
     */
    public static synchronized String getAppName(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            int labelRes = packageInfo.applicationInfo.labelRes;
            return context.getResources().getString(labelRes);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static synchronized String getVersionName(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The package lookups are synchronized on the class, so concurrent calls run one at a time. On
     * failure versionCode falls back to 0, while the string lookups return null.
     */
    public static synchronized int getVersionCode(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * On success this equals context.getPackageName() read back from PackageInfo, and shareFile
     * uses it to build the provider authority.
     */
    public static synchronized String getPackageName(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            return packageInfo.packageName;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 显示toast
     * @param content 要显示的内容
     */
    public static void showLongToast(String content) {
        // Toasts are posted to the manager's handler, so the task runs when that handler processes
        // it rather than inside this call. The long variant uses LongToastTask, and the last
        // argument is 1.
        ToastManager manager = ToastManager.getInstance();
        manager.handler.post(new LongToastTask(manager, content, 1));
    }

    /**
     * 显示toast
     *
     * @param content 要显示的内容
     */
    public static void showToast(String content) {
        // Uses ToastTask with 1, so it differs from showLongToast only in the task class.
        ToastManager manager = ToastManager.getInstance();
        manager.handler.post(new ToastTask(manager, content, 1));
    }

    /**
     * 显示toast
     *
     * @param content 要显示的内容
     */
    public static void showShortToast(String content) {
        // Same as showToast but passes 0 as the last argument.
        ToastManager manager = ToastManager.getInstance();
        manager.handler.post(new ToastTask(manager, content, 0));
    }

    /**
     * 生成设备信息字符串
     *
     * @return 设备信息字符串
     */
    public static String buildDeviceInfo(Context context) {
        Date curDate = new Date(System.currentTimeMillis() );
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String curTime = format.format(curDate);

        StringBuilder builder = new StringBuilder();

        // Fields are appended in order as KEY:value followed by '|', giving
        // ID:<id>|BRAND:<brand>|... If any call throws, the catch keeps the text built up to that
        // point.
        try {
            builder.append("ID:");
            builder.append(Build.ID);
            builder.append("|");
            builder.append("BRAND:");
            builder.append(Build.BRAND);
            builder.append("|");
            builder.append("MODEL:");
            builder.append(Build.MODEL);
            builder.append("|");
            builder.append("RELEASE:");
            builder.append(Build.VERSION.RELEASE);
            builder.append("|");
            builder.append("SDK:");
            builder.append(Build.VERSION.SDK);
            builder.append("|");
            builder.append("SDK_INT:");
            builder.append(Build.VERSION.SDK_INT);
            builder.append("|");

            builder.append("DISPLAY:");
            builder.append(Build.DISPLAY);
            builder.append("|");

            // getDeviceId needs phone-state permission and throws without it. That throw is caught
            // below, so the string then ends after the DISPLAY field.
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

            builder.append("IMEI:");
            builder.append(manager.getDeviceId());
            builder.append("|");
            builder.append("channel:");
            builder.append(AppUtils.getChannelName(context));
            builder.append("|");

        } catch (Throwable e) {
            e.printStackTrace();

        }
        return builder.toString();
    }

    /**
     * Starts one fixed launcher component of another package by name. If that app is missing,
     * startActivity throws and a toast asks the user to open it manually.
     */
    public static void openWeChat(Context context) {
        try {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            ComponentName cmp = new ComponentName("com.tencent.mm","com.tencent.mm.ui.LauncherUI");
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            context.startActivity(intent);
        } catch (Throwable e) {
            e.printStackTrace();
            showToast("请手动打开微信");
        }
    }

    /**
     * Reads the "channel_name" string from the app's manifest meta-data, and returns null when the
     * package lookup fails.
     */
    public static String getChannelName(Context context) {
        ApplicationInfo info = null;
        try {
            info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if(info != null) {
            return info.metaData.getString("channel_name");
        }
        return null;
    }

    public static void showKeyboard(Context context, EditText view) {
        InputMethodManager imm = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, 0);
    }

    public static void copyToClipboard(Context context, String content) {
        ClipboardManager clipboardManager = (ClipboardManager)context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip has a null label and holds the content as plain text.
        clipboardManager.setPrimaryClip(ClipData.newPlainText(null, content));
    }

    /**
     * Adding 0.5 before truncating rounds to nearest: 3dp at density 2.5 gives 7.5 + 0.5 = 8.0, so
     * 8, and 10dp at 2.625 gives 26.75, so 26.
     */
    public static int dpToPx(Context context, float dp) {
        return (int)(dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Runs getprop for the key and returns the first output line, or null on an I/O error. isBrand
     * treats null and empty results alike through TextUtils.isEmpty.
     */
    public static String getSystemProperty(String key) {
        BufferedReader buffReader = null;
        Process process = null;
        String value;
        try {
            process = Runtime.getRuntime().exec("getprop " + key);
            buffReader = new BufferedReader(new InputStreamReader(process.getInputStream()), 1024);
            value = buffReader.readLine();
            buffReader.close();
        } catch (IOException e) {
            value = null;
        } finally {
            if (process != null) {
                process.destroy();
            }
            try {
                if (buffReader != null) {
                    buffReader.close();
                }
            } catch (IOException closeError) {
                closeError.printStackTrace();
            }
        }
        return value;
    }

    /**
     * 判断是否是小米系统或某个厂商的系统
     * @param s 品牌 如"MIUI"
     */
    public static String brand, romVersion;
    /**
     * The first call probes ROM properties in a fixed order and stores the detected name in brand
     * and the version in romVersion. Later calls only compare s with the cached brand,
     * case-sensitively, so s must be upper case. If nothing matches, brand is the upper-cased
     * Build.MANUFACTURER and romVersion is "unknown".
     */
    public static boolean isBrand(String s) {
        if(brand != null) return brand.equals(s);
        // 判断小米
        romVersion = getSystemProperty("ro.miui.ui.version.name");
        if(!TextUtils.isEmpty(romVersion)) {
            brand = "MIUI";
            return brand.equals(s);
        }
        // 判断华为
        romVersion = getSystemProperty("ro.build.version.emui");
        if(!TextUtils.isEmpty(romVersion)) {
            brand = "EMUI";
            return brand.equals(s);
        }
        // 判断 OPPO
        romVersion = getSystemProperty("ro.build.version.opporom");
        if(!TextUtils.isEmpty(romVersion)) {
            brand = "OPPO";
            return brand.equals(s);
        }
        // 判断 vivo
        romVersion = getSystemProperty("ro.vivo.os.version");
        if(!TextUtils.isEmpty(romVersion)) {
            brand = "VIVO";
            return brand.equals(s);
        }
        // 锤子
        romVersion = getSystemProperty("ro.smartisan.version");
        if(!TextUtils.isEmpty(romVersion)) {
            brand = "SMARTISAN";
            return brand.equals(s);
        }
        // flyme
        romVersion = Build.DISPLAY;
        if(romVersion.toUpperCase().contains("FLYME")) {
            brand = "FLYME";
            return brand.equals(s);
        }
        romVersion = "unknown";
        brand = Build.MANUFACTURER.toUpperCase();
        return brand.equals(s);
    }

    /**
     * BigDecimal.valueOf uses the double's shortest string form, so 1.005 stays exactly 1.005.
     * Rounding the product half-up to two places then turns 1.005 * 1 into 1.01, where rounding
     * with plain doubles can give 1.0.
     */
    public static double multiply2(double x, double y){
        BigDecimal b1 = BigDecimal.valueOf(x);
        BigDecimal b2 = BigDecimal.valueOf(y);
        BigDecimal ret = b1.multiply(b2).setScale(2, BigDecimal.ROUND_HALF_UP);//注意精度
        return ret.doubleValue();
    }

    /**
     * Divides to two decimal places with half-up rounding, so 10/3 gives 3.33 and 2/3 gives 0.67.
     * A y of 0 throws ArithmeticException.
     */
    public static double divide2(double x, double y){
        BigDecimal b1 = BigDecimal.valueOf(x);
        BigDecimal b2 = BigDecimal.valueOf(y);
        BigDecimal ret = b1.divide(b2, 2, BigDecimal.ROUND_HALF_UP);//注意精度
        return ret.doubleValue();
    }

    /**
     * Same rounding as dpToPx but uses AppConfig.context, and returns 0 when that context is not
     * set.
     */
    public static int dpToPxGlobal(float dpVal) {
        Context ctx = AppConfig.context;
        if(ctx == null){
            return 0;
        }
        return (int)(dpVal * ctx.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * applyDimension returns dip * density unrounded, and the cast truncates it. So 3dip at
     * density 2.5 gives 7 here but 8 from dpToPxGlobal.
     */
    public static int dipToPxLegacy(int dip) {
        Context ctx = AppConfig.context;
        if(ctx == null){
            return 0;
        }
       return (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, ctx.getResources().getDisplayMetrics());
    }

    /**
     * Formats epoch milliseconds to minute precision in the default time zone. format accepts the
     * long because it is boxed to a Number.
     */
    public static String formatTime(long time) {
        // 日期格式化
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(time);
    }

    public static UserDO getCurrentUser() {
        return LoginManager.getUser();
    }

    public static boolean isLoggedIn() {
        return LoginManager.isLoggedIn();
    }

    public static boolean isVipUser() {
        return LoginManager.isVip();
    }

    public static void saveUser(UserDO user) {
        LoginManager.saveUser(user);
    }

    public static void clearUserCache() {
        LoginManager.logout();
    }

    public static void saveBoolean(String fileName, String key, boolean value) {
        putBooleanPref(fileName, key, value);
    }

    public static String getAppPackage(Context context) {
        return getPackageName(context);
    }

    public static void copyText(Context context, String content) {
        copyToClipboard(context, content);
    }

    public static double divide(double x, double y) {
        return divide2(x, y);
    }

    public static double multiply(double x, double y) {
        return multiply2(x, y);
    }

    public static double goldToCash(int gold, int goldRate) {
        return divide2(gold, goldRate);
    }

    public static int dpToPx(float dp) {
        return dpToPxGlobal(dp);
    }

    public static String getTodayDate() {
        return new SimpleDateFormat("yyyyMMdd").format(new Date());
    }

    /** Absolute path of a downloaded file under the app's download folder. */
    public static String getDownloadFile(String fileName) {
        File dir = new File(AppConfig.context.getFilesDir(), "download");
        dir.mkdirs();
        return new File(dir, fileName).getAbsolutePath();
    }

    /** Bottom sheet of the ";"-separated phone numbers; tapping one opens the dialer. */
    public static void showImageShare(Activity activity, String phones) {
        app.dialog.PhoneCallDialog dialog = new app.dialog.PhoneCallDialog(activity);
        dialog.phoneNumbers = java.util.Arrays.asList(phones.split(";"));
        dialog.callHandler = new app.excel.ActivityHolder(activity);
        dialog.show();
    }

    public static void showSoftInput(Activity activity, EditText editText) {
        showKeyboard(activity, editText);
    }

    /** Opens a downloaded or exported spreadsheet in an app that can show it. */
    public static void openFile(Context context, File file, String title) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, getPackageName(context) + ".fileprovider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/vnd.ms-excel");
        context.startActivity(Intent.createChooser(intent, title));
    }

    /** Reloads the signed-in user from the server (fetchUserInfo with user_id and token) and keeps it. */
    public static void syncUserInfo(app.lib.user.service.callback.UserInfoCallback callback) {
        UserDO user = getCurrentUser();
        if (user == null) {
            callback.onFailure("还没有登录");
            callback.onComplete();
            return;
        }
        network.http.ApiRequest request = network.http.ApiRequest.create("https://api.example/user/fetchUserInfo");
        request.addParam("user_id", String.valueOf(user.id));
        request.addParam("token", user.token);
        request.build();
        new net.http.request.HttpRequester().request(request,
                new com.alibaba.fastjson.TypeReference<com.privevia.network.api.smart.ApiResult<UserDO>>() {
                }, new net.http.request.ApiCallback<UserDO>() {
                    @Override
                    public void onSuccess(UserDO data) {
                        saveUser(data);
                        callback.onSuccess(data);
                        callback.onComplete();
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        callback.onFailure(msg);
                        callback.onComplete();
                    }

                    @Override
                    public void onResult(com.privevia.network.api.smart.ApiResult<UserDO> result) {
                    }
                });
    }
}
