/*
 * Serializable holder of the user's profile, including session token, gold balance and invite
 * data. The fields are public and each getter only returns its field, so a field and its getter
 * always give the same value.
 */
package com.privevia.user.api.domain;

import java.io.Serializable;

/**
 * The logged-in user's profile as the user service returns it.
 */
public class UserDO implements Serializable {
    public int id;
    public String phone;
    public String nickname;
    /**
     * password and vip have no getter and are read only through their fields.
     */
    public String password;
    public String wechat;
    public String address;
    public int vip;
    public String question;
    public String answer;
    public int sex;
    public String headimg;
    public int gold;
    public int goldRate;
    public String inviteCode;
    public double inviteAward;
    public String login_type;
    /**
     * Sent with user requests; for example, PayActivity adds it next to user_id when creating an
     * order.
     */
    public String token;
    public String create_time;

    public int getId() { return id; }
    public String getPhone() { return phone; }
    public String getNickname() { return nickname; }
    public String getWechat() { return wechat; }
    public String getAddress() { return address; }
    public String getQuestion() { return question; }
    public String getAnswer() { return answer; }
    public int getSex() { return sex; }
    public String getHeadimg() { return headimg; }
    public int getGold() { return gold; }
    public int getGoldRate() { return goldRate; }
    public String getInviteCode() { return inviteCode; }
    public double getInviteAward() { return inviteAward; }
    public String getLogin_type() { return login_type; }
    public String getToken() { return token; }
    public String getCreate_time() { return create_time; }
}
