/*
 * Type token for parsing the answer into ApiResult<List<InviteUserDO>>; the argument is ignored.
 */
package app.user.api;

import com.alibaba.fastjson.TypeReference;
import com.privevia.network.api.smart.ApiResult;
import com.privevia.user.api.domain.InviteUserDO;
import java.util.List;

public class InviteUserTypeRef extends TypeReference<ApiResult<List<InviteUserDO>>> {

    public InviteUserTypeRef(InviteRequest request) {
    }
}
