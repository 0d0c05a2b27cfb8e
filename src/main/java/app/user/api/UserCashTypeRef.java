/*
 * Type token for parsing the answer into ApiResult<UserDO>; the argument is ignored.
 */
package app.user.api;

import com.alibaba.fastjson.TypeReference;
import com.privevia.network.api.smart.ApiResult;
import com.privevia.user.api.domain.UserDO;

public class UserCashTypeRef extends TypeReference<ApiResult<UserDO>> {

    public UserCashTypeRef(CashApi request) {
    }
}
