/*
 * Groups a list of SocialDO entries under one name.
 */
package com.jallavio.huoyancha.api;

import java.util.List;

public class SocialParentDO {
    public String name;

    public List<SocialDO> listHave;
}
