package com.jallavio.huoyancha.api;

import java.io.Serializable;
import java.util.List;

public class FilterParamsDO implements Serializable {

    public List<ProvinceDO> listCity;
    /**
     * Outside FilterParamJsonDO, CompanyType here means the top-level
     * com.jallavio.huoyancha.api.CompanyType.
     */
    public List<CompanyType> listCompanyType;
    public List<RegMoneyDO> listRegMoneyRMB;
    public List<RegMoneyDO> listRegMoneyDollor;
    public List<RealMoneyDO> listRealMoneyRMB;
    public List<RealMoneyDO> listRealMoneyDollor;
    public List<OpenDateDO> listOpenDateStart;
    public List<OpenDateDO> listOpenDateEnd;
    public List<OpenStatusDO> listOpenStatus;
    public List<ContactDO> listContact;
    public CopyRightParentDO brand;
    public CopyRightParentDO patent;
    public CopyRightParentDO websiteRecords;
    public CopyRightParentDO software_copyright;
    public CopyRightParentDO productionCopyright;
    public SocialParentDO app;
    public SocialParentDO microblog;
    public SocialParentDO wXOfficialAccounts;
    public SocialParentDO web;
    public List<LicenseDO> licenseList;
    public List<FinanceDO> financeInformationList;
    public CopyRightParentDO insured;


}
