/*
 * Type token for parsing the avatar upload answer into ApiResult<UserDO>; the argument is ignored.
 */
package lib.core.user.api;

import com.alibaba.fastjson.TypeReference;
import com.privevia.network.api.smart.ApiResult;
import com.privevia.user.api.domain.UserDO;

import app.user.api.UserApi;

public class ApiErrorHandler extends TypeReference<ApiResult<UserDO>> {

    public ApiErrorHandler(UserApi api) {
    }
}
