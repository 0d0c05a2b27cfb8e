/*
 * Type token for parsing the crash upload result into ApiResult<Object>; the argument is ignored.
 */
package app.crash;

import com.alibaba.fastjson.TypeReference;
import com.privevia.network.api.smart.ApiResult;

public class CrashResultType extends TypeReference<ApiResult<Object>> {

    public CrashResultType(CrashUploadRequest request) {
    }
}
