package com.jallavio.huoyancha.api;

import java.util.List;

public class CopyRightParentDO {



    public String name;
    public List<CopyRightDO> listHave;

}
