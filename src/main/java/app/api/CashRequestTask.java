/*
 * Type token for parsing the answer into ApiResult<Object>; the argument is ignored.
 */
package app.api;

import com.alibaba.fastjson.TypeReference;
import com.privevia.network.api.smart.ApiResult;

public class CashRequestTask extends TypeReference<ApiResult<Object>> {

    public CashRequestTask(RequestHelper request) {
    }
}
