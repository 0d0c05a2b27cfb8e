/*
 * Type token for parsing a response as JSONObject; the constructor argument is ignored.
 */
package app.net.request;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;

public class JsonResultType extends TypeReference<JSONObject> {
    public JsonResultType(ApiCallbacks request) {
    }
}
