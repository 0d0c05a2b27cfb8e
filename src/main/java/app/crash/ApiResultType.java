/*
 * Type token for parsing a crash upload response into ApiResult<Object>; the argument is ignored.
 */
package app.crash;

import com.alibaba.fastjson.TypeReference;
import com.privevia.network.api.smart.ApiResult;

public class ApiResultType extends TypeReference<ApiResult<Object>> {

    public ApiResultType(CrashUploadRequest request) {
    }
}
