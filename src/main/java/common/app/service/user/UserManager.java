package common.app.service.user;

import com.privevia.user.api.domain.UserDO;
import com.privevia.user.login.ui.LoginBaseActivity;

import lib.core.user.login.listener.LoginRequest;
import network.http.ApiRequest;

/**
 * The user session: the current user and the WeChat authorisation, which logs the user in.
 */
public class UserManager {
    public static UserManager instance = new UserManager();
    public UserDO user;
    public String openId;
    public String accessToken;
    public String refreshToken;
    public String scope;
    /** The WeChat login screen that waits for the authorisation; the login closes it. */
    public LoginBaseActivity loginActivity;

    public static UserManager getInstance() {
        return instance;
    }

    /** Keeps the WeChat authorisation and logs in with its openid. */
    public void saveWxAuth(String openId, String accessToken, String refreshToken, String scope) {
        this.openId = openId;
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
        this.scope = scope;
        ApiRequest request = ApiRequest.create("http://api.example/user/loginByWechat");
        request.addParam("openid", openId);
        request.addParam("access_token", accessToken);
        new LoginRequest(loginActivity).send(request);
        loginActivity = null;
    }
}
