package app.core.user.account.manager;

import com.privevia.user.api.domain.UserDO;

/**
 * Holder of the user a screen works with (the cash screen reads its gold rate).
 */
public class UserManager {
    public static UserManager instance = new UserManager();

    public UserDO user;
}
