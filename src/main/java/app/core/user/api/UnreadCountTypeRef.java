/*
 * Type token for parsing the answer into ApiResult<Integer>; the argument is ignored.
 */
package app.core.user.api;

import com.alibaba.fastjson.TypeReference;
import com.privevia.network.api.smart.ApiResult;
import app.user.api.UserApi;

public class UnreadCountTypeRef extends TypeReference<ApiResult<Integer>> {

    public UnreadCountTypeRef(UserApi request) {
    }
}
