/*
 * Sends the security-question request and adapts the generic ApiCallback to this class's
 * two-method Callback. On success the callback gets the parsed list; on failure it gets both the
 * code and the message.
 */
package app.user.api;

import java.util.List;

import com.alibaba.fastjson.TypeReference;
import com.privevia.network.api.smart.ApiResult;
import com.privevia.user.api.domain.QuestionDO;

import net.http.request.ApiCallback;
import net.http.request.HttpRequester;
import network.http.ApiRequest;

/**
 * Runs the user-service requests of feedback, avatar and security questions.
 */
public class UserApi extends HttpRequester {

    public interface Callback<T> {
        void onSuccess(T data);

        void onFail2(int code, String msg);
    }

    public void queryQuestions(Callback<List<QuestionDO>> callback) {
        ApiRequest request = ApiRequest.create("http://api.example/user/queryQuestions");
        request.build();
        // The anonymous subclass keeps ApiResult<List<QuestionDO>> available at runtime, so the
        // parser can build QuestionDO elements despite erasure.
        request(request, new TypeReference<ApiResult<List<QuestionDO>>>() {
        }, new ApiCallback<List<QuestionDO>>() {
            @Override
            public void onSuccess(List<QuestionDO> data) {
                // callback is used unchecked here and in onFail, so it must be non-null.
                callback.onSuccess(data);
            }

            @Override
            public void onFail(int code, String msg) {
                callback.onFail2(code, msg);
            }

            @Override
            public void onResult(ApiResult<List<QuestionDO>> result) {
            }
        });
    }
}
