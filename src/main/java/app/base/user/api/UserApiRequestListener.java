/*
 * Type token for parsing the answer into ApiResult<UserDO>; the argument is ignored.
 */
package app.base.user.api;

import com.alibaba.fastjson.TypeReference;
import com.privevia.network.api.smart.ApiResult;
import com.privevia.user.api.domain.UserDO;
import app.api.RequestHelper;

public class UserApiRequestListener extends TypeReference<ApiResult<UserDO>> {

    public UserApiRequestListener(RequestHelper request) {
    }
}
