/*
 * Result of the app-config request: a loaded config goes to ConfigManager; a failure leaves the config empty.
 */
package lib.core.config.loader;

import com.privevia.network.api.smart.ApiResult;

import java.util.Map;

import app.common.config.ConfigManager;
import app.config.AppConfigRequester;
import net.http.request.ApiCallback;

public class AppConfigErrorListener implements ApiCallback<Map<String, Object>> {

    public AppConfigErrorListener(AppConfigRequester requester) {
    }

    public void onResult(ApiResult<Map<String, Object>> result) {
    }

    public void onFail(int code, String msg) {
    }

    public void onSuccess(Map<String, Object> data) {
        if (data != null) {
            ConfigManager.setConfig(data);
        }
    }
}
