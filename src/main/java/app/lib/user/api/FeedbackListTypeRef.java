/*
 * Type token for parsing the answer into ApiResult<List<FeedbackDo>>; the argument is ignored.
 */
package app.lib.user.api;

import com.alibaba.fastjson.TypeReference;
import com.privevia.network.api.smart.ApiResult;
import com.privevia.user.api.domain.FeedbackDo;
import java.util.List;
import app.user.api.UserApi;

public class FeedbackListTypeRef extends TypeReference<ApiResult<List<FeedbackDo>>> {

    public FeedbackListTypeRef(UserApi request) {
    }
}
