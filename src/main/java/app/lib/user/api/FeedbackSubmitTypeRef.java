/*
 * Type token for parsing the answer into ApiResult<Object>; the argument is ignored.
 */
package app.lib.user.api;

import com.alibaba.fastjson.TypeReference;
import com.privevia.network.api.smart.ApiResult;
import app.user.api.UserApi;

public class FeedbackSubmitTypeRef extends TypeReference<ApiResult<Object>> {

    public FeedbackSubmitTypeRef(UserApi request) {
    }
}
