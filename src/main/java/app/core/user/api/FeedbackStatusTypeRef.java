/*
 * Type token for parsing the answer into ApiResult<Object>; the argument is ignored.
 */
package app.core.user.api;

import com.alibaba.fastjson.TypeReference;
import com.privevia.network.api.smart.ApiResult;
import app.user.api.UserApi;

public class FeedbackStatusTypeRef extends TypeReference<ApiResult<Object>> {

    public FeedbackStatusTypeRef(UserApi request) {
    }
}
