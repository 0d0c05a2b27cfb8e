/*
 * Sends one usage event to addUserTrack, tagged with the user's id, phone, registration time and
 * vip flag, plus the event type and the local time; logged-out users send nothing. The result is
 * only logged, through a callback wrapped in CashRequestCallbackTask.
 */
package app.user.sync;

import app.LoginManager;
import app.api.RequestHelper;
import app.api.CashRequestCallbackTask;
import app.api.UserTrackTask;
import app.common.AppUtils;
import lib.base.kit.config.AppConfig;
import lib.common.base.util.Logger;
import network.http.ApiRequest;

import java.text.SimpleDateFormat;
import java.util.Date;

public class UserTrackReporter {

    public static void addUserTrack(final String trackType) {
        if(!LoginManager.isLoggedIn()){
            return;
        }
        RequestHelper helper = new RequestHelper();
        // Neither outcome is shown to the user; failures are only logged, so events are not
        // retried.
        RequestHelper.Callback<Object> callback = new RequestHelper.Callback<Object>() {
            @Override
            public void onSuccess(Object entity) {
                Logger.info("addUserTrack success:"+trackType);
            }

            @Override
            public void onFailure(int code, String message) {
                Logger.info("addUserTrack error:"+message);
            }
        };
        ApiRequest httpRequest = ApiRequest.create("http://api.example/user/addUserTrack");
        Date nowDate = new Date();
        // The pattern yields a 19-character local-time text, and a new formatter is created each
        // call, so none is shared between threads.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String formatDate = simpleDateFormat.format(nowDate);
        // Each getUser() call must return non-null, which relies on the isLoggedIn() check above.
        httpRequest.addParam("user_id", String.valueOf(LoginManager.getUser().getId()));
        httpRequest.addParam("user_phone", LoginManager.getUser().getPhone());
        httpRequest.addParam("user_reg_time", LoginManager.getUser().getCreate_time());
        httpRequest.addParam("user_vip", String.valueOf(LoginManager.getUser().vip));
        httpRequest.addParam("track_type", trackType);
        httpRequest.addParam("track_time", formatDate);
        httpRequest.addParam("app_package", AppUtils.getPackageName(AppConfig.context));
        httpRequest.build();
        helper.request(httpRequest, new UserTrackTask(helper), new CashRequestCallbackTask(helper, callback));
    }
}
