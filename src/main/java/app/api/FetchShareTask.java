/*
 * Type token for parsing the answer into ApiResult<UserShareDO>; the argument is ignored.
 */
package app.api;

import com.alibaba.fastjson.TypeReference;
import com.privevia.network.api.smart.ApiResult;
import com.privevia.user.api.domain.UserShareDO;

public class FetchShareTask extends TypeReference<ApiResult<UserShareDO>> {

    public FetchShareTask(RequestHelper request) {
    }
}
