/*
 * Type token for parsing the answer into ApiResult<CashConfigDO>; the argument is ignored.
 */
package app.user.api;

import com.alibaba.fastjson.TypeReference;
import com.privevia.network.api.smart.ApiResult;
import com.privevia.user.api.domain.CashConfigDO;

public class CashConfigTypeRef extends TypeReference<ApiResult<CashConfigDO>> {

    public CashConfigTypeRef(CashApi request) {
    }
}
