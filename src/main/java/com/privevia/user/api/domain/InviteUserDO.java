package com.privevia.user.api.domain;

import java.io.Serializable;

/**
 * A user who signed up with this user's invite code, and the award earned.
 */
public class InviteUserDO implements Serializable {
    public String nickname;
    public Double add_award;
}
