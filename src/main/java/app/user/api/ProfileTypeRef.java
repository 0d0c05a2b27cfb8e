/*
 * Type token for parsing the answer into ApiResult<UserDO>; the argument is ignored.
 */
package app.user.api;

import com.alibaba.fastjson.TypeReference;
import com.privevia.network.api.smart.ApiResult;
import com.privevia.user.api.domain.UserDO;

public class ProfileTypeRef extends TypeReference<ApiResult<UserDO>> {

    public ProfileTypeRef(InviteRequest request) {
    }
}
