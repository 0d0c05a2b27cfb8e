/*
 * Type token for parsing the answer into ApiResult<List<CashRecordDO>>; the argument is ignored.
 */
package app.user.api;

import com.alibaba.fastjson.TypeReference;
import com.privevia.network.api.smart.ApiResult;
import com.privevia.user.api.domain.CashRecordDO;
import java.util.List;

public class CashRecordListTypeRef extends TypeReference<ApiResult<List<CashRecordDO>>> {

    public CashRecordListTypeRef(CashApi request) {
    }
}
