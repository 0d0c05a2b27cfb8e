/*
 * Type token for parsing the app config into ApiResult<Map<String, Object>>; the argument is ignored.
 */
package lib.core.config.loader;

import com.alibaba.fastjson.TypeReference;
import com.privevia.network.api.smart.ApiResult;

import java.util.Map;

import app.config.AppConfigRequester;

public class AppConfigResponseListener extends TypeReference<ApiResult<Map<String, Object>>> {

    public AppConfigResponseListener(AppConfigRequester requester) {
    }
}
