/*
 * Wraps each backend endpoint as one method on a subclass of HttpRequester. Every method builds a
 * POST ApiRequest on a URL passed through ToastUtil.buildUrl, adds its form parameters, calls
 * build, then hands the request and a fastjson TypeReference to the inherited request method. The
 * listener given to request relays onSuccess data and onFail code and message to the caller's
 * Callback and leaves onResult empty. Methods near the end share that relay through the private
 * forward helper instead of writing an inline listener. searchMapSync is the only method that uses
 * execute, takes the result back directly and converts it into its own page object.
 */
package com.jallavio.huoyancha.api;

import android.text.TextUtils;

import app.helper.ApiClient;
import lib.text.util.StringUtils;
import lib.common.base.util.Logger;
import lib.core.base.util.ToastUtil;
import net.http.request.ApiCallback;
import net.http.request.HttpRequester;
import network.http.ApiRequest;
import app.common.AppUtils;

import com.alibaba.fastjson.TypeReference;
import com.privevia.network.api.smart.ApiResult;
import com.jallavio.huoyancha.app.MyApp;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * Api declares no fields of its own, so methods share nothing but what HttpRequester holds. Apart
 * from searchMapSync, every public method returns void and reports only through the Callback it is
 * given; a method never hands back the request it built.
 */
public class Api extends HttpRequester {

    /**
     * Caller-side listener with two outcomes. onFial receives the code and message that the inner
     * listener's onFail got, and OnSuccess receives the already decoded data. Each method checks
     * the Callback for null before each relay, so passing null still sends the request but drops
     * the outcome.
     */
    public interface Callback<T> {
        void onFial(int code, String msg);

        void OnSuccess(T data);
    }

    /**
     * Takes no arguments and adds no parameters, so the request body is only what build produces.
     * As in every method here, build comes after the last addParam and before request, so a new
     * parameter must be added above the build call to follow the same order.
     */
    public void fetchFilterParams(Callback<FilterParamsDO> mCallback) {
        // The URL literal always goes through ToastUtil.buildUrl before it reaches ApiRequest, so
        // any change to where requests are sent belongs in that helper and not in these literals.
        ApiRequest request = new ApiRequest(ToastUtil.buildUrl("http://api.example/basetuoke/fetchConpanySearchParam"), ApiRequest.POST);
        request.build();
        // The empty braces create an anonymous TypeReference subclass, which keeps the full
        // generic type ApiResult<FilterParamsDO> at runtime. fastjson needs that type to decode
        // data into FilterParamsDO rather than into a generic JSON object, and each method below
        // repeats the pattern with its own result type.
        request(request, new TypeReference<ApiResult<FilterParamsDO>>() {
        }, new ApiCallback<FilterParamsDO>() {
            @Override
            public void onSuccess(FilterParamsDO data) {
                // A null Callback makes this a no-op, so the decoded FilterParamsDO is dropped
                // without error.
                if (mCallback != null) {
                    mCallback.OnSuccess(data);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                // The code and message are passed through unchanged; this layer adds no retry,
                // logging or default value on failure.
                if (mCallback != null) {
                    mCallback.onFial(code, msg);
                }

            }

            // Left empty, so the whole ApiResult wrapper never reaches the caller; only the
            // unpacked data or the failure code and message do.
            @Override
            public void onResult(ApiResult<FilterParamsDO> result) {

            }
        });
    }

    /**
     * 通过ES 搜索 老板
     */
    public void searchESBoss(String name_keyword, int pageNumber, Callback<ESPageCompanyGongshangDO> mCallback) {
        // The nine searchES methods that follow share this shape exactly and differ only in
        // endpoint and in the result type named in the TypeReference and listener.
        ApiRequest request;
        request = new ApiRequest(ToastUtil.buildUrl("http://api.example/huoyancha/searchBoss"), ApiRequest.POST);
        // With a null or empty keyword the block is skipped, so neither the name nor the page
        // number is added and the request goes out with no parameters. With a keyword,
        // ApiClient.addParams gets the key name, the keyword, pageNumber and the key pageNumber in
        // that order.
        if (!TextUtils.isEmpty(name_keyword)) {
            ApiClient.addParams(request, "name", name_keyword, pageNumber, "pageNumber");
        }
        // build runs whether or not the keyword block added anything, so an empty search still
        // produces a complete request.
        request.build();
        // The result type is ESPageCompanyGongshangDO, the same page type searchESCompany uses, so
        // both searches can feed a Callback of that one type.
        request(request, new TypeReference<ApiResult<ESPageCompanyGongshangDO>>() {
        }, new ApiCallback<ESPageCompanyGongshangDO>() {
            @Override
            public void onSuccess(ESPageCompanyGongshangDO data) {
                // Forwards the decoded page as is; it is not checked for null before reaching
                // OnSuccess.
                if (mCallback != null) {
                    mCallback.OnSuccess(data);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (mCallback != null) {
                    mCallback.onFial(code, msg);
                }

            }

            @Override
            public void onResult(ApiResult<ESPageCompanyGongshangDO> result) {

            }
        });
    }

    /**
     * 通过ES 搜索 公司
     */
    public void searchESCompany(String name_keyword, int pageNumber, Callback<ESPageCompanyGongshangDO> mCallback) {
        // Same request shape as searchESBoss, pointed at the searchCompany endpoint.
        ApiRequest request;
        request = new ApiRequest(ToastUtil.buildUrl("http://api.example/huoyancha/searchCompany"), ApiRequest.POST);
        // The keyword is the only gate: with pageNumber 3 and keyword "", the page number is not
        // sent either, because it rides on the same addParams call.
        if (!TextUtils.isEmpty(name_keyword)) {
            ApiClient.addParams(request, "name", name_keyword, pageNumber, "pageNumber");
        }
        request.build();
        // Decoded into ESPageCompanyGongshangDO, identical to the boss search, so the two results
        // are interchangeable for the caller.
        request(request, new TypeReference<ApiResult<ESPageCompanyGongshangDO>>() {
        }, new ApiCallback<ESPageCompanyGongshangDO>() {
            @Override
            public void onSuccess(ESPageCompanyGongshangDO data) {
                if (mCallback != null) {
                    mCallback.OnSuccess(data);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (mCallback != null) {
                    mCallback.onFial(code, msg);
                }

            }

            @Override
            public void onResult(ApiResult<ESPageCompanyGongshangDO> result) {

            }
        });
    }

    /**
     * 通过ES 搜索 品牌
     */
    public void searchESBrand(String name_keyword, int pageNumber, Callback<ESPageCompanyBrandDO> mCallback) {
        // Brand search; only the endpoint and the result type ESPageCompanyBrandDO differ from the
        // searches above.
        ApiRequest request;
        request = new ApiRequest(ToastUtil.buildUrl("http://api.example/huoyancha/searchBrand"), ApiRequest.POST);
        // An empty keyword leaves the request without the name and pageNumber keys.
        if (!TextUtils.isEmpty(name_keyword)) {
            ApiClient.addParams(request, "name", name_keyword, pageNumber, "pageNumber");
        }
        request.build();
        // The TypeReference names ESPageCompanyBrandDO, so fastjson decodes data into that type
        // before onSuccess sees it.
        request(request, new TypeReference<ApiResult<ESPageCompanyBrandDO>>() {
        }, new ApiCallback<ESPageCompanyBrandDO>() {
            @Override
            public void onSuccess(ESPageCompanyBrandDO data) {
                if (mCallback != null) {
                    mCallback.OnSuccess(data);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (mCallback != null) {
                    mCallback.onFial(code, msg);
                }

            }

            @Override
            public void onResult(ApiResult<ESPageCompanyBrandDO> result) {

            }
        });
    }

    /**
     * 通过ES 搜索 专利
     */
    public void searchESPatent(String name_keyword, int pageNumber, Callback<ESPageCompanyPatentDO> mCallback) {
        // Patent search on the searchPatent endpoint, decoded into ESPageCompanyPatentDO.
        ApiRequest request;
        request = new ApiRequest(ToastUtil.buildUrl("http://api.example/huoyancha/searchPatent"), ApiRequest.POST);
        // Same keyword gate as the other searchES methods: both the keyword and the page number
        // are sent, or neither is.
        if (!TextUtils.isEmpty(name_keyword)) {
            ApiClient.addParams(request, "name", name_keyword, pageNumber, "pageNumber");
        }
        request.build();
        request(request, new TypeReference<ApiResult<ESPageCompanyPatentDO>>() {
        }, new ApiCallback<ESPageCompanyPatentDO>() {
            @Override
            public void onSuccess(ESPageCompanyPatentDO data) {
                if (mCallback != null) {
                    mCallback.OnSuccess(data);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (mCallback != null) {
                    mCallback.onFial(code, msg);
                }

            }

            @Override
            public void onResult(ApiResult<ESPageCompanyPatentDO> result) {

            }
        });
    }

    /**
     * 通过ES 搜索 产品
     */
    public void searchESProduct(String name_keyword, int pageNumber, Callback<ESPageCompanyProductCopyrightDO> mCallback) {
        // Sends to the searchProductCopyright endpoint although the method is named
        // searchESProduct; the result type ESPageCompanyProductCopyrightDO matches the endpoint.
        ApiRequest request;
        request = new ApiRequest(ToastUtil.buildUrl("http://api.example/huoyancha/searchProductCopyright"), ApiRequest.POST);
        // Keyword and page are added together by ApiClient.addParams, and only when the keyword
        // has text.
        if (!TextUtils.isEmpty(name_keyword)) {
            ApiClient.addParams(request, "name", name_keyword, pageNumber, "pageNumber");
        }
        request.build();
        request(request, new TypeReference<ApiResult<ESPageCompanyProductCopyrightDO>>() {
        }, new ApiCallback<ESPageCompanyProductCopyrightDO>() {
            @Override
            public void onSuccess(ESPageCompanyProductCopyrightDO data) {
                if (mCallback != null) {
                    mCallback.OnSuccess(data);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (mCallback != null) {
                    mCallback.onFial(code, msg);
                }

            }

            @Override
            public void onResult(ApiResult<ESPageCompanyProductCopyrightDO> result) {

            }
        });
    }

    /**
     * 通过ES 搜索 被执行人
     */
    public void searchESExecutePerson(String name_keyword, int pageNumber, Callback<ESPageCompanyExecutePersonDO> mCallback) {
        // Targets searchExecutePerson and decodes ESPageCompanyExecutePersonDO.
        ApiRequest request;
        request = new ApiRequest(ToastUtil.buildUrl("http://api.example/huoyancha/searchExecutePerson"), ApiRequest.POST);
        // A null keyword counts as empty for TextUtils.isEmpty, so it never reaches addParams.
        if (!TextUtils.isEmpty(name_keyword)) {
            ApiClient.addParams(request, "name", name_keyword, pageNumber, "pageNumber");
        }
        request.build();
        request(request, new TypeReference<ApiResult<ESPageCompanyExecutePersonDO>>() {
        }, new ApiCallback<ESPageCompanyExecutePersonDO>() {
            @Override
            public void onSuccess(ESPageCompanyExecutePersonDO data) {
                if (mCallback != null) {
                    mCallback.OnSuccess(data);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (mCallback != null) {
                    mCallback.onFial(code, msg);
                }

            }

            @Override
            public void onResult(ApiResult<ESPageCompanyExecutePersonDO> result) {

            }
        });
    }

    /**
     * 通过ES 搜索 被失信人
     */
    public void searchESDistrustPerson(String name_keyword, int pageNumber, Callback<ESPageCompanyDistrustPersonDO> mCallback) {
        // Targets searchDistrustPerson; the only difference from searchESExecutePerson is the
        // endpoint and ESPageCompanyDistrustPersonDO.
        ApiRequest request;
        request = new ApiRequest(ToastUtil.buildUrl("http://api.example/huoyancha/searchDistrustPerson"), ApiRequest.POST);
        // The keyword gate matches the other searchES methods.
        if (!TextUtils.isEmpty(name_keyword)) {
            ApiClient.addParams(request, "name", name_keyword, pageNumber, "pageNumber");
        }
        request.build();
        request(request, new TypeReference<ApiResult<ESPageCompanyDistrustPersonDO>>() {
        }, new ApiCallback<ESPageCompanyDistrustPersonDO>() {
            @Override
            public void onSuccess(ESPageCompanyDistrustPersonDO data) {
                if (mCallback != null) {
                    mCallback.OnSuccess(data);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (mCallback != null) {
                    mCallback.onFial(code, msg);
                }

            }

            @Override
            public void onResult(ApiResult<ESPageCompanyDistrustPersonDO> result) {

            }
        });
    }

    /**
     * 通过ES 搜索 限制消费
     */
    public void searchESLimitHigh(String name_keyword, int pageNumber, Callback<ESPageCompanyLimitHighPayDO> mCallback) {
        // Sends to searchLimitHighPay and decodes ESPageCompanyLimitHighPayDO.
        ApiRequest request;
        request = new ApiRequest(ToastUtil.buildUrl("http://api.example/huoyancha/searchLimitHighPay"), ApiRequest.POST);
        // No parameters are sent for an empty keyword.
        if (!TextUtils.isEmpty(name_keyword)) {
            ApiClient.addParams(request, "name", name_keyword, pageNumber, "pageNumber");
        }
        request.build();
        request(request, new TypeReference<ApiResult<ESPageCompanyLimitHighPayDO>>() {
        }, new ApiCallback<ESPageCompanyLimitHighPayDO>() {
            @Override
            public void onSuccess(ESPageCompanyLimitHighPayDO data) {
                if (mCallback != null) {
                    mCallback.OnSuccess(data);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (mCallback != null) {
                    mCallback.onFial(code, msg);
                }

            }

            @Override
            public void onResult(ApiResult<ESPageCompanyLimitHighPayDO> result) {

            }
        });
    }

    /**
     * 通过ES 搜索 软件著作权
     */
    public void searchESSoftware(String name_keyword, int pageNumber, Callback<ESPageCompanySoftwareCopyrightDO> mCallback) {
        // Sends to searchSoftwareCopyright; the result type ESPageCompanySoftwareCopyrightDO
        // matches that endpoint, not the shorter method name.
        ApiRequest request;
        request = new ApiRequest(ToastUtil.buildUrl("http://api.example/huoyancha/searchSoftwareCopyright"), ApiRequest.POST);
        // Same keyword-and-page pairing through ApiClient.addParams as the other searchES methods.
        if (!TextUtils.isEmpty(name_keyword)) {
            ApiClient.addParams(request, "name", name_keyword, pageNumber, "pageNumber");
        }
        request.build();
        request(request, new TypeReference<ApiResult<ESPageCompanySoftwareCopyrightDO>>() {
        }, new ApiCallback<ESPageCompanySoftwareCopyrightDO>() {
            @Override
            public void onSuccess(ESPageCompanySoftwareCopyrightDO data) {
                if (mCallback != null) {
                    mCallback.OnSuccess(data);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (mCallback != null) {
                    mCallback.onFial(code, msg);
                }

            }

            @Override
            public void onResult(ApiResult<ESPageCompanySoftwareCopyrightDO> result) {

            }
        });
    }

    /**
     * 获取指定企业执行人列表
     */
    public void searchExecutePersonList(String company_name, String province_code, int page_start, Callback<PageCompanyChildDetailDO<PageCompanyChildDetailDO.ExecutePerson>> mCallback) {
        // The per-company list methods from here on share one shape: a company name, a
        // province_code and a page_start, answered with PageCompanyChildDetailDO parameterised by
        // a nested item type.
        ApiRequest request;
        request = new ApiRequest(ToastUtil.buildUrl("http://api.example/huoyancha/searchExecutePersonList"), ApiRequest.POST);
        // company_name gates all three parameters, so a null or empty name sends a request with no
        // company, no province_code and no page_index.
        if (!TextUtils.isEmpty(company_name)) {
            request.addParam("company_name", company_name);
            // page_start is sent under the key page_index, while province_code keeps its own name
            // as the key; the key order passed to ApiClient.addParams is key, value, int value,
            // key.
            ApiClient.addParams(request, "province_code", province_code, page_start, "page_index");
        }
        request.build();
        // The nested generic PageCompanyChildDetailDO<PageCompanyChildDetailDO.ExecutePerson> is
        // why the TypeReference is needed here; without it fastjson could not tell what type the
        // page items are.
        request(request, new TypeReference<ApiResult<PageCompanyChildDetailDO<PageCompanyChildDetailDO.ExecutePerson>>>() {
        }, new ApiCallback<PageCompanyChildDetailDO<PageCompanyChildDetailDO.ExecutePerson>>() {
            @Override
            public void onSuccess(PageCompanyChildDetailDO<PageCompanyChildDetailDO.ExecutePerson> data) {
                if (mCallback != null) {
                    mCallback.OnSuccess(data);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (mCallback != null) {
                    mCallback.onFial(code, msg);
                }
            }

            @Override
            public void onResult(ApiResult<PageCompanyChildDetailDO<PageCompanyChildDetailDO.ExecutePerson>> result) {

            }
        });
    }

    /**
     * 获取指定企业执行人详情
     */
    public void searchExecutePersonDetail(String company_name, String case_number, Callback<PageCompanyChildDetailDO.ExecutePerson> mCallback) {
        // Fetches one execution record rather than a page, so the result is the bare ExecutePerson
        // item type used inside the list page.
        ApiRequest request;
        request = new ApiRequest(ToastUtil.buildUrl("http://api.example/huoyancha/searchExecutePersonDetails"), ApiRequest.POST);
        // case_number is only added when company_name has text, so a case number with an empty
        // company is not sent at all.
        if (!TextUtils.isEmpty(company_name)) {
            request.addParam("company_name", company_name);
            // The value goes under the key case_No, the same key searchLimitHighPayDetail uses for
            // its case number.
            request.addParam("case_No", case_number);
        }
        request.build();
        // The TypeReference names ApiResult<PageCompanyChildDetailDO.ExecutePerson> without the
        // page wrapper, matching a single-record response.
        request(request, new TypeReference<ApiResult<PageCompanyChildDetailDO.ExecutePerson>>() {
        }, new ApiCallback<PageCompanyChildDetailDO.ExecutePerson>() {
            @Override
            public void onSuccess(PageCompanyChildDetailDO.ExecutePerson data) {
                if (mCallback != null) {
                    mCallback.OnSuccess(data);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (mCallback != null) {
                    mCallback.onFial(code, msg);
                }
            }

            @Override
            public void onResult(ApiResult<PageCompanyChildDetailDO.ExecutePerson> result) {

            }
        });
    }

    /**
     * 获取指定企业金融信息列表
     */
    public void searchFinancemList(String company_name, String province_code, int page_start, Callback<PageCompanyChildDetailDO<PageCompanyChildDetailDO.Finance>> mCallback) {
        // The endpoint name searchFinancemList is used as spelled, matching the method name.
        ApiRequest request;
        request = new ApiRequest(ToastUtil.buildUrl("http://api.example/huoyancha/searchFinancemList"), ApiRequest.POST);
        // Same company_name gate as the other list methods.
        if (!TextUtils.isEmpty(company_name)) {
            request.addParam("company_name", company_name);
            ApiClient.addParams(request, "province_code", province_code, page_start, "page_index");
        }
        request.build();
        // Decodes a page of PageCompanyChildDetailDO.Finance items.
        request(request, new TypeReference<ApiResult<PageCompanyChildDetailDO<PageCompanyChildDetailDO.Finance>>>() {
        }, new ApiCallback<PageCompanyChildDetailDO<PageCompanyChildDetailDO.Finance>>() {
            @Override
            public void onSuccess(PageCompanyChildDetailDO<PageCompanyChildDetailDO.Finance> data) {
                if (mCallback != null) {
                    mCallback.OnSuccess(data);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (mCallback != null) {
                    mCallback.onFial(code, msg);
                }
            }

            @Override
            public void onResult(ApiResult<PageCompanyChildDetailDO<PageCompanyChildDetailDO.Finance>> result) {

            }
        });
    }

    /**
     * 获取指定企业经营异常列表
     */
    public void searchOperationAbnormalList(String company_name, String province_code, int page_start, Callback<PageCompanyChildDetailDO<PageCompanyChildDetailDO.OperationAbnormal>> mCallback) {
        // Operation-abnormality list; only the endpoint and the item type OperationAbnormal differ
        // from the list methods above.
        ApiRequest request;
        request = new ApiRequest(ToastUtil.buildUrl("http://api.example/huoyancha/searchOperationAbnormalList"), ApiRequest.POST);
        // An empty company_name leaves the page unrequested by index, since page_index is added
        // only inside this block.
        if (!TextUtils.isEmpty(company_name)) {
            request.addParam("company_name", company_name);
            ApiClient.addParams(request, "province_code", province_code, page_start, "page_index");
        }
        request.build();
        request(request, new TypeReference<ApiResult<PageCompanyChildDetailDO<PageCompanyChildDetailDO.OperationAbnormal>>>() {
        }, new ApiCallback<PageCompanyChildDetailDO<PageCompanyChildDetailDO.OperationAbnormal>>() {
            @Override
            public void onSuccess(PageCompanyChildDetailDO<PageCompanyChildDetailDO.OperationAbnormal> data) {
                if (mCallback != null) {
                    mCallback.OnSuccess(data);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (mCallback != null) {
                    mCallback.onFial(code, msg);
                }
            }

            @Override
            public void onResult(ApiResult<PageCompanyChildDetailDO<PageCompanyChildDetailDO.OperationAbnormal>> result) {

            }
        });
    }

    /**
     * 获取指定企业行政处罚列表
     */
    public void searchPenaltyList(String company_name, String province_code, int page_start, Callback<PageCompanyChildDetailDO<PageCompanyChildDetailDO.Penalty>> mCallback) {
        // Penalty list, decoded into pages of PageCompanyChildDetailDO.Penalty.
        ApiRequest request;
        request = new ApiRequest(ToastUtil.buildUrl("http://api.example/huoyancha/searchPenaltyList"), ApiRequest.POST);
        // company_name, province_code and page_index are added together or not at all.
        if (!TextUtils.isEmpty(company_name)) {
            request.addParam("company_name", company_name);
            ApiClient.addParams(request, "province_code", province_code, page_start, "page_index");
        }
        request.build();
        request(request, new TypeReference<ApiResult<PageCompanyChildDetailDO<PageCompanyChildDetailDO.Penalty>>>() {
        }, new ApiCallback<PageCompanyChildDetailDO<PageCompanyChildDetailDO.Penalty>>() {
            @Override
            public void onSuccess(PageCompanyChildDetailDO<PageCompanyChildDetailDO.Penalty> data) {
                if (mCallback != null) {
                    mCallback.OnSuccess(data);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (mCallback != null) {
                    mCallback.onFial(code, msg);
                }
            }

            @Override
            public void onResult(ApiResult<PageCompanyChildDetailDO<PageCompanyChildDetailDO.Penalty>> result) {

            }
        });
    }

    /**
     * 获取指定企业微博列表
     */
    public void searchWeiboList(String company_name, String province_code, int page_start, Callback<PageCompanyChildDetailDO<PageCompanyChildDetailDO.Weibo>> mCallback) {
        // Weibo list for a company, decoded into pages of PageCompanyChildDetailDO.Weibo.
        ApiRequest request;
        request = new ApiRequest(ToastUtil.buildUrl("http://api.example/huoyancha/searchWeiboList"), ApiRequest.POST);
        // Same three-parameter gate on company_name.
        if (!TextUtils.isEmpty(company_name)) {
            request.addParam("company_name", company_name);
            ApiClient.addParams(request, "province_code", province_code, page_start, "page_index");
        }
        request.build();
        request(request, new TypeReference<ApiResult<PageCompanyChildDetailDO<PageCompanyChildDetailDO.Weibo>>>() {
        }, new ApiCallback<PageCompanyChildDetailDO<PageCompanyChildDetailDO.Weibo>>() {
            @Override
            public void onSuccess(PageCompanyChildDetailDO<PageCompanyChildDetailDO.Weibo> data) {
                if (mCallback != null) {
                    mCallback.OnSuccess(data);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (mCallback != null) {
                    mCallback.onFial(code, msg);
                }
            }

            @Override
            public void onResult(ApiResult<PageCompanyChildDetailDO<PageCompanyChildDetailDO.Weibo>> result) {

            }
        });
    }

    /**
     * 获取指定企业微信列表
     */
    public void searchWechatList(String company_name, String province_code, int page_start, Callback<PageCompanyChildDetailDO<PageCompanyChildDetailDO.Wechat>> mCallback) {
        // Wechat list for a company; identical to searchWeiboList except for endpoint and item
        // type.
        ApiRequest request;
        request = new ApiRequest(ToastUtil.buildUrl("http://api.example/huoyancha/searchWechatList"), ApiRequest.POST);
        // company_name must be non-empty for any parameter to be added.
        if (!TextUtils.isEmpty(company_name)) {
            request.addParam("company_name", company_name);
            ApiClient.addParams(request, "province_code", province_code, page_start, "page_index");
        }
        request.build();
        request(request, new TypeReference<ApiResult<PageCompanyChildDetailDO<PageCompanyChildDetailDO.Wechat>>>() {
        }, new ApiCallback<PageCompanyChildDetailDO<PageCompanyChildDetailDO.Wechat>>() {
            @Override
            public void onSuccess(PageCompanyChildDetailDO<PageCompanyChildDetailDO.Wechat> data) {
                if (mCallback != null) {
                    mCallback.OnSuccess(data);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (mCallback != null) {
                    mCallback.onFial(code, msg);
                }
            }

            @Override
            public void onResult(ApiResult<PageCompanyChildDetailDO<PageCompanyChildDetailDO.Wechat>> result) {

            }
        });
    }

    /**
     * 获取指定企业APP列表
     */
    public void searchAppList(String company_name, String province_code, int page_start, Callback<PageCompanyChildDetailDO<PageCompanyChildDetailDO.APP>> mCallback) {
        // App list for a company, decoded into pages of PageCompanyChildDetailDO.APP.
        ApiRequest request;
        request = new ApiRequest(ToastUtil.buildUrl("http://api.example/huoyancha/searchAppList"), ApiRequest.POST);
        // Same gate; province_code is passed to ApiClient.addParams even when it is null, as long
        // as company_name has text.
        if (!TextUtils.isEmpty(company_name)) {
            request.addParam("company_name", company_name);
            ApiClient.addParams(request, "province_code", province_code, page_start, "page_index");
        }
        request.build();
        request(request, new TypeReference<ApiResult<PageCompanyChildDetailDO<PageCompanyChildDetailDO.APP>>>() {
        }, new ApiCallback<PageCompanyChildDetailDO<PageCompanyChildDetailDO.APP>>() {
            @Override
            public void onSuccess(PageCompanyChildDetailDO<PageCompanyChildDetailDO.APP> data) {
                if (mCallback != null) {
                    mCallback.OnSuccess(data);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (mCallback != null) {
                    mCallback.onFial(code, msg);
                }
            }

            @Override
            public void onResult(ApiResult<PageCompanyChildDetailDO<PageCompanyChildDetailDO.APP>> result) {

            }
        });
    }

    /**
     * 获取指定企业拍卖信息列表
     */
    public void searchAuctionList(String company_name, String province_code, int page_start, Callback<PageCompanyChildDetailDO<PageCompanyChildDetailDO.Auction>> mCallback) {
        // Auction list for a company, decoded into pages of PageCompanyChildDetailDO.Auction.
        ApiRequest request;
        request = new ApiRequest(ToastUtil.buildUrl("http://api.example/huoyancha/searchAuctionList"), ApiRequest.POST);
        // Same company_name gate as the other list methods.
        if (!TextUtils.isEmpty(company_name)) {
            request.addParam("company_name", company_name);
            ApiClient.addParams(request, "province_code", province_code, page_start, "page_index");
        }
        request.build();
        request(request, new TypeReference<ApiResult<PageCompanyChildDetailDO<PageCompanyChildDetailDO.Auction>>>() {
        }, new ApiCallback<PageCompanyChildDetailDO<PageCompanyChildDetailDO.Auction>>() {
            @Override
            public void onSuccess(PageCompanyChildDetailDO<PageCompanyChildDetailDO.Auction> data) {
                if (mCallback != null) {
                    mCallback.OnSuccess(data);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (mCallback != null) {
                    mCallback.onFial(code, msg);
                }
            }

            @Override
            public void onResult(ApiResult<PageCompanyChildDetailDO<PageCompanyChildDetailDO.Auction>> result) {

            }
        });
    }

    /**
     * 获取指定企业商标信息列表
     */
    public void searchBrandList(String company_name, String province_code, int page_start, Callback<PageCompanyChildDetailDO<PageCompanyChildDetailDO.Brand>> mCallback) {
        // Brand list for a company; its items are the same PageCompanyChildDetailDO.Brand type
        // that searchBrandDetail returns singly.
        ApiRequest request;
        request = new ApiRequest(ToastUtil.buildUrl("http://api.example/huoyancha/searchBrandList"), ApiRequest.POST);
        // The page index is added only with a non-empty company name.
        if (!TextUtils.isEmpty(company_name)) {
            request.addParam("company_name", company_name);
            ApiClient.addParams(request, "province_code", province_code, page_start, "page_index");
        }
        request.build();
        request(request, new TypeReference<ApiResult<PageCompanyChildDetailDO<PageCompanyChildDetailDO.Brand>>>() {
        }, new ApiCallback<PageCompanyChildDetailDO<PageCompanyChildDetailDO.Brand>>() {
            @Override
            public void onSuccess(PageCompanyChildDetailDO<PageCompanyChildDetailDO.Brand> data) {
                if (mCallback != null) {
                    mCallback.OnSuccess(data);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (mCallback != null) {
                    mCallback.onFial(code, msg);
                }
            }

            @Override
            public void onResult(ApiResult<PageCompanyChildDetailDO<PageCompanyChildDetailDO.Brand>> result) {

            }
        });
    }

    /**
     * 获取指定企业产品著作权列表
     */
    public void searchProductList(String company_name, String province_code, int page_start, Callback<PageCompanyChildDetailDO<PageCompanyChildDetailDO.ProductCopyright>> mCallback) {
        // Method named for products but sending to searchProductCopyrightList; its items are
        // PageCompanyChildDetailDO.ProductCopyright, the type searchProductDetail also returns.
        ApiRequest request;
        request = new ApiRequest(ToastUtil.buildUrl("http://api.example/huoyancha/searchProductCopyrightList"), ApiRequest.POST);
        // Same three-parameter gate as the other list methods.
        if (!TextUtils.isEmpty(company_name)) {
            request.addParam("company_name", company_name);
            ApiClient.addParams(request, "province_code", province_code, page_start, "page_index");
        }
        request.build();
        request(request, new TypeReference<ApiResult<PageCompanyChildDetailDO<PageCompanyChildDetailDO.ProductCopyright>>>() {
        }, new ApiCallback<PageCompanyChildDetailDO<PageCompanyChildDetailDO.ProductCopyright>>() {
            @Override
            public void onSuccess(PageCompanyChildDetailDO<PageCompanyChildDetailDO.ProductCopyright> data) {
                if (mCallback != null) {
                    mCallback.OnSuccess(data);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (mCallback != null) {
                    mCallback.onFial(code, msg);
                }
            }

            @Override
            public void onResult(ApiResult<PageCompanyChildDetailDO<PageCompanyChildDetailDO.ProductCopyright>> result) {

            }
        });
    }

    /**
     * 获取产品著作权详情
     */
    public void searchProductDetail(String reg_no, Callback<PageCompanyChildDetailDO.ProductCopyright> mCallback) {
        ApiRequest request;
        request = new ApiRequest(ToastUtil.buildUrl("http://api.example/huoyancha/searchProductCopyrightDetails"), ApiRequest.POST);
        // Added without any emptiness check, so a null or empty reg_no is passed straight to
        // addParam; the key is reg_No with a capital N.
        request.addParam("reg_No", reg_no);
        request.build();
        request(request, new TypeReference<ApiResult<PageCompanyChildDetailDO.ProductCopyright>>() {
        }, new ApiCallback<PageCompanyChildDetailDO.ProductCopyright>() {
            @Override
            public void onSuccess(PageCompanyChildDetailDO.ProductCopyright data) {
                if (mCallback != null) {
                    mCallback.OnSuccess(data);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (mCallback != null) {
                    mCallback.onFial(code, msg);
                }
            }

            @Override
            public void onResult(ApiResult<PageCompanyChildDetailDO.ProductCopyright> result) {

            }
        });
    }

    /**
     * 获取指定企业商标信息详情
     */
    public void searchBrandDetail(String company_name, String global_type, String reg_no, Callback<PageCompanyChildDetailDO.Brand> mCallback) {
        // Brand detail needs three values; none of them is checked before being added.
        ApiRequest request;
        request = new ApiRequest(ToastUtil.buildUrl("http://api.example/huoyancha/searchBrandDetails"), ApiRequest.POST);
        // Unlike the list methods, company_name here is not a gate, so the request is built even
        // when it is empty.
        request.addParam("company_name", company_name);
        request.addParam("global_type", global_type);
        // The registration number uses the key reg_No, as in searchProductDetail.
        request.addParam("reg_No", reg_no);
        request.build();
        request(request, new TypeReference<ApiResult<PageCompanyChildDetailDO.Brand>>() {
        }, new ApiCallback<PageCompanyChildDetailDO.Brand>() {
            @Override
            public void onSuccess(PageCompanyChildDetailDO.Brand data) {
                if (mCallback != null) {
                    mCallback.OnSuccess(data);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (mCallback != null) {
                    mCallback.onFial(code, msg);
                }
            }

            @Override
            public void onResult(ApiResult<PageCompanyChildDetailDO.Brand> result) {

            }
        });
    }




    /**
     * 获取指定企业立案信息列表
     */
    public void searchSetCaseInfoList(String company_name, String province_code, int page_start, Callback<PageCompanyChildDetailDO<PageCompanyChildDetailDO.SetCaseInfo>> mCallback) {
        // Case-filing list, decoded into pages of PageCompanyChildDetailDO.SetCaseInfo.
        ApiRequest request;
        request = new ApiRequest(ToastUtil.buildUrl("http://api.example/huoyancha/searchSetCaseInfoList"), ApiRequest.POST);
        // Same company_name gate as the other list methods.
        if (!TextUtils.isEmpty(company_name)) {
            request.addParam("company_name", company_name);
            ApiClient.addParams(request, "province_code", province_code, page_start, "page_index");
        }
        request.build();
        request(request, new TypeReference<ApiResult<PageCompanyChildDetailDO<PageCompanyChildDetailDO.SetCaseInfo>>>() {
        }, new ApiCallback<PageCompanyChildDetailDO<PageCompanyChildDetailDO.SetCaseInfo>>() {
            @Override
            public void onSuccess(PageCompanyChildDetailDO<PageCompanyChildDetailDO.SetCaseInfo> data) {
                if (mCallback != null) {
                    mCallback.OnSuccess(data);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (mCallback != null) {
                    mCallback.onFial(code, msg);
                }
            }

            @Override
            public void onResult(ApiResult<PageCompanyChildDetailDO<PageCompanyChildDetailDO.SetCaseInfo>> result) {

            }
        });
    }

    /**
     * 获取指定企业软件著作权列表
     */
    public void searchSoftwareList(String company_name, String province_code, int page_start, Callback<PageCompanyChildDetailDO<PageCompanyChildDetailDO.SoftwareCopyright>> mCallback) {
        ApiRequest request;
        request = new ApiRequest(ToastUtil.buildUrl("http://api.example/huoyancha/searchSoftwareCopyrightList"), ApiRequest.POST);
        // company_name, province_code and page_index are added only together.
        if (!TextUtils.isEmpty(company_name)) {
            request.addParam("company_name", company_name);
            ApiClient.addParams(request, "province_code", province_code, page_start, "page_index");
        }
        request.build();
        request(request, new TypeReference<ApiResult<PageCompanyChildDetailDO<PageCompanyChildDetailDO.SoftwareCopyright>>>() {
        }, new ApiCallback<PageCompanyChildDetailDO<PageCompanyChildDetailDO.SoftwareCopyright>>() {
            @Override
            public void onSuccess(PageCompanyChildDetailDO<PageCompanyChildDetailDO.SoftwareCopyright> data) {
                if (mCallback != null) {
                    mCallback.OnSuccess(data);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (mCallback != null) {
                    mCallback.onFial(code, msg);
                }
            }

            @Override
            public void onResult(ApiResult<PageCompanyChildDetailDO<PageCompanyChildDetailDO.SoftwareCopyright>> result) {

            }
        });
    }

    /**
     * 获取指定企业软件著作权详情
     */
    public void searchSoftwareDetail(String company_name, String reg_no, Callback<PageCompanyChildDetailDO.SoftwareCopyright> mCallback) {
        ApiRequest request;
        request = new ApiRequest(ToastUtil.buildUrl("http://api.example/huoyancha/searchSoftwareCopyrightDetails"), ApiRequest.POST);
        request.addParam("company_name", company_name);
        // This endpoint takes the key reg_no in lower case, unlike reg_No in the product and brand
        // detail requests, so the key must be kept per endpoint when editing.
        request.addParam("reg_no", reg_no);
        request.build();
        request(request, new TypeReference<ApiResult<PageCompanyChildDetailDO.SoftwareCopyright>>() {
        }, new ApiCallback<PageCompanyChildDetailDO.SoftwareCopyright>() {
            @Override
            public void onSuccess(PageCompanyChildDetailDO.SoftwareCopyright data) {
                if (mCallback != null) {
                    mCallback.OnSuccess(data);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (mCallback != null) {
                    mCallback.onFial(code, msg);
                }
            }

            @Override
            public void onResult(ApiResult<PageCompanyChildDetailDO.SoftwareCopyright> result) {

            }
        });
    }

    /**
     * 获取指定企业专利列表
     */
    public void searchPatentList(String company_name, String province_code, int page_start, Callback<PageCompanyChildDetailDO<PageCompanyChildDetailDO.Patent>> mCallback) {
        // Patent list for a company, decoded into pages of PageCompanyChildDetailDO.Patent.
        ApiRequest request;
        request = new ApiRequest(ToastUtil.buildUrl("http://api.example/huoyancha/searchPatentList"), ApiRequest.POST);
        // Same three-parameter gate on company_name.
        if (!TextUtils.isEmpty(company_name)) {
            request.addParam("company_name", company_name);
            ApiClient.addParams(request, "province_code", province_code, page_start, "page_index");
        }
        request.build();
        request(request, new TypeReference<ApiResult<PageCompanyChildDetailDO<PageCompanyChildDetailDO.Patent>>>() {
        }, new ApiCallback<PageCompanyChildDetailDO<PageCompanyChildDetailDO.Patent>>() {
            @Override
            public void onSuccess(PageCompanyChildDetailDO<PageCompanyChildDetailDO.Patent> data) {
                if (mCallback != null) {
                    mCallback.OnSuccess(data);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (mCallback != null) {
                    mCallback.onFial(code, msg);
                }
            }

            @Override
            public void onResult(ApiResult<PageCompanyChildDetailDO<PageCompanyChildDetailDO.Patent>> result) {

            }
        });
    }

    /**
     * 获取专利详情
     */
    public void searchPatentDetail(String apply_no, String patent_no, Callback<PageCompanyChildDetailDO.Patent> mCallback) {
        // Patent detail is looked up by application and patent number, with no company name.
        ApiRequest request;
        request = new ApiRequest(ToastUtil.buildUrl("http://api.example/huoyancha/searchPatentDetails"), ApiRequest.POST);
        // Both numbers must be non-empty or neither is sent. For example, apply_no "A1" with
        // patent_no "" fails the check, and the request goes out with no parameters.
        if (!TextUtils.isEmpty(patent_no) && !TextUtils.isEmpty(apply_no)) {
            request.addParam("apply_No", apply_no);
            // Keys are apply_No and patent_No, each with a capital N.
            request.addParam("patent_No", patent_no);
        }
        request.build();
        request(request, new TypeReference<ApiResult<PageCompanyChildDetailDO.Patent>>() {
        }, new ApiCallback<PageCompanyChildDetailDO.Patent>() {
            @Override
            public void onSuccess(PageCompanyChildDetailDO.Patent data) {
                if (mCallback != null) {
                    mCallback.OnSuccess(data);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (mCallback != null) {
                    mCallback.onFial(code, msg);
                }
            }

            @Override
            public void onResult(ApiResult<PageCompanyChildDetailDO.Patent> result) {

            }
        });
    }


    /**
     * 获取指定企业股权冻结列表
     */
    public void searchStockFreezeList(String company_name, String province_code, int page_start, Callback<PageCompanyChildDetailDO<PageCompanyChildDetailDO.StockFreeze>> mCallback) {
        // Equity-freeze list, decoded into pages of PageCompanyChildDetailDO.StockFreeze.
        ApiRequest request;
        request = new ApiRequest(ToastUtil.buildUrl("http://api.example/huoyancha/searchStockFreezeList"), ApiRequest.POST);
        // Same company_name gate as the other list methods.
        if (!TextUtils.isEmpty(company_name)) {
            request.addParam("company_name", company_name);
            ApiClient.addParams(request, "province_code", province_code, page_start, "page_index");
        }
        request.build();
        request(request, new TypeReference<ApiResult<PageCompanyChildDetailDO<PageCompanyChildDetailDO.StockFreeze>>>() {
        }, new ApiCallback<PageCompanyChildDetailDO<PageCompanyChildDetailDO.StockFreeze>>() {
            @Override
            public void onSuccess(PageCompanyChildDetailDO<PageCompanyChildDetailDO.StockFreeze> data) {
                if (mCallback != null) {
                    mCallback.OnSuccess(data);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (mCallback != null) {
                    mCallback.onFial(code, msg);
                }
            }

            @Override
            public void onResult(ApiResult<PageCompanyChildDetailDO<PageCompanyChildDetailDO.StockFreeze>> result) {

            }
        });
    }

    /**
     * 获取指定企业股权出质列表
     */
    public void searchStockPledgeList(String company_name, String province_code, int page_start, Callback<PageCompanyChildDetailDO<PageCompanyChildDetailDO.StockPledge>> mCallback) {
        // Equity-pledge list, decoded into pages of PageCompanyChildDetailDO.StockPledge.
        ApiRequest request;
        request = new ApiRequest(ToastUtil.buildUrl("http://api.example/huoyancha/searchStockPledgeList"), ApiRequest.POST);
        // No parameters are added for an empty company_name.
        if (!TextUtils.isEmpty(company_name)) {
            request.addParam("company_name", company_name);
            ApiClient.addParams(request, "province_code", province_code, page_start, "page_index");
        }
        request.build();
        request(request, new TypeReference<ApiResult<PageCompanyChildDetailDO<PageCompanyChildDetailDO.StockPledge>>>() {
        }, new ApiCallback<PageCompanyChildDetailDO<PageCompanyChildDetailDO.StockPledge>>() {
            @Override
            public void onSuccess(PageCompanyChildDetailDO<PageCompanyChildDetailDO.StockPledge> data) {
                if (mCallback != null) {
                    mCallback.OnSuccess(data);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (mCallback != null) {
                    mCallback.onFial(code, msg);
                }
            }

            @Override
            public void onResult(ApiResult<PageCompanyChildDetailDO<PageCompanyChildDetailDO.StockPledge>> result) {

            }
        });
    }

    /**
     * 获取指定企业动产抵押列表
     */
    public void searchMoveablePledgeList(String company_name, String province_code, int page_start, Callback<PageCompanyChildDetailDO<PageCompanyChildDetailDO.MoveablePledge>> mCallback) {
        // Chattel-mortgage list, decoded into pages of PageCompanyChildDetailDO.MoveablePledge.
        ApiRequest request;
        request = new ApiRequest(ToastUtil.buildUrl("http://api.example/huoyancha/searchMoveablePledgeList"), ApiRequest.POST);
        // company_name, province_code and page_index are added only together.
        if (!TextUtils.isEmpty(company_name)) {
            request.addParam("company_name", company_name);
            ApiClient.addParams(request, "province_code", province_code, page_start, "page_index");
        }
        request.build();
        request(request, new TypeReference<ApiResult<PageCompanyChildDetailDO<PageCompanyChildDetailDO.MoveablePledge>>>() {
        }, new ApiCallback<PageCompanyChildDetailDO<PageCompanyChildDetailDO.MoveablePledge>>() {
            @Override
            public void onSuccess(PageCompanyChildDetailDO<PageCompanyChildDetailDO.MoveablePledge> data) {
                if (mCallback != null) {
                    mCallback.OnSuccess(data);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (mCallback != null) {
                    mCallback.onFial(code, msg);
                }
            }

            @Override
            public void onResult(ApiResult<PageCompanyChildDetailDO<PageCompanyChildDetailDO.MoveablePledge>> result) {

            }
        });
    }

    /**
     * 获取指定企业版权出质列表
     */
    public void searchCopyrightPledgeList(String company_name, String province_code, int page_start, Callback<PageCompanyChildDetailDO<PageCompanyChildDetailDO.CopyrightPledge>> mCallback) {
        ApiRequest request;
        request = new ApiRequest(ToastUtil.buildUrl("http://api.example/huoyancha/searchCopyrightPledgeList"), ApiRequest.POST);
        // Same company_name gate as the other list methods.
        if (!TextUtils.isEmpty(company_name)) {
            request.addParam("company_name", company_name);
            ApiClient.addParams(request, "province_code", province_code, page_start, "page_index");
        }
        request.build();
        request(request, new TypeReference<ApiResult<PageCompanyChildDetailDO<PageCompanyChildDetailDO.CopyrightPledge>>>() {
        }, new ApiCallback<PageCompanyChildDetailDO<PageCompanyChildDetailDO.CopyrightPledge>>() {
            @Override
            public void onSuccess(PageCompanyChildDetailDO<PageCompanyChildDetailDO.CopyrightPledge> data) {
                if (mCallback != null) {
                    mCallback.OnSuccess(data);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (mCallback != null) {
                    mCallback.onFial(code, msg);
                }
            }

            @Override
            public void onResult(ApiResult<PageCompanyChildDetailDO<PageCompanyChildDetailDO.CopyrightPledge>> result) {

            }
        });
    }

    /**
     * 税收违法信息列表
     */
    public void searchTaxIllegalList(String company_name, String province_code, int page_start, Callback<PageCompanyChildDetailDO<PageCompanyChildDetailDO.TaxIllegal>> mCallback) {
        // Tax-violation list, decoded into pages of PageCompanyChildDetailDO.TaxIllegal.
        ApiRequest request;
        request = new ApiRequest(ToastUtil.buildUrl("http://api.example/huoyancha/searchTaxIllegalList"), ApiRequest.POST);
        // Same three-parameter gate on company_name.
        if (!TextUtils.isEmpty(company_name)) {
            request.addParam("company_name", company_name);
            ApiClient.addParams(request, "province_code", province_code, page_start, "page_index");
        }
        request.build();
        request(request, new TypeReference<ApiResult<PageCompanyChildDetailDO<PageCompanyChildDetailDO.TaxIllegal>>>() {
        }, new ApiCallback<PageCompanyChildDetailDO<PageCompanyChildDetailDO.TaxIllegal>>() {
            @Override
            public void onSuccess(PageCompanyChildDetailDO<PageCompanyChildDetailDO.TaxIllegal> data) {
                if (mCallback != null) {
                    mCallback.OnSuccess(data);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (mCallback != null) {
                    mCallback.onFial(code, msg);
                }
            }

            @Override
            public void onResult(ApiResult<PageCompanyChildDetailDO<PageCompanyChildDetailDO.TaxIllegal>> result) {

            }
        });
    }

    /**
     * 违法信息列表
     */
    public void searchIllegalPayList(String company_name, String province_code, int page_start, Callback<PageCompanyChildDetailDO<PageCompanyChildDetailDO.Illegal>> mCallback) {
        // Violation list on the searchIllegalPayList endpoint, decoded into pages of
        // PageCompanyChildDetailDO.Illegal.
        ApiRequest request;
        request = new ApiRequest(ToastUtil.buildUrl("http://api.example/huoyancha/searchIllegalPayList"), ApiRequest.POST);
        // An empty company_name sends no parameters.
        if (!TextUtils.isEmpty(company_name)) {
            request.addParam("company_name", company_name);
            ApiClient.addParams(request, "province_code", province_code, page_start, "page_index");
        }
        request.build();
        request(request, new TypeReference<ApiResult<PageCompanyChildDetailDO<PageCompanyChildDetailDO.Illegal>>>() {
        }, new ApiCallback<PageCompanyChildDetailDO<PageCompanyChildDetailDO.Illegal>>() {
            @Override
            public void onSuccess(PageCompanyChildDetailDO<PageCompanyChildDetailDO.Illegal> data) {
                if (mCallback != null) {
                    mCallback.OnSuccess(data);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (mCallback != null) {
                    mCallback.onFial(code, msg);
                }
            }

            @Override
            public void onResult(ApiResult<PageCompanyChildDetailDO<PageCompanyChildDetailDO.Illegal>> result) {

            }
        });
    }

    /**
     * ICP备案信息列表
     */
    public void searchIcpList(String company_name, String province_code, int page_start, Callback<PageCompanyChildDetailDO<PageCompanyChildDetailDO.ICP>> mCallback) {
        // ICP filing list, decoded into pages of PageCompanyChildDetailDO.ICP.
        ApiRequest request;
        request = new ApiRequest(ToastUtil.buildUrl("http://api.example/huoyancha/searchIcpList"), ApiRequest.POST);
        // Same company_name gate as the other list methods.
        if (!TextUtils.isEmpty(company_name)) {
            request.addParam("company_name", company_name);
            ApiClient.addParams(request, "province_code", province_code, page_start, "page_index");
        }
        request.build();
        request(request, new TypeReference<ApiResult<PageCompanyChildDetailDO<PageCompanyChildDetailDO.ICP>>>() {
        }, new ApiCallback<PageCompanyChildDetailDO<PageCompanyChildDetailDO.ICP>>() {
            @Override
            public void onSuccess(PageCompanyChildDetailDO<PageCompanyChildDetailDO.ICP> data) {
                if (mCallback != null) {
                    mCallback.OnSuccess(data);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (mCallback != null) {
                    mCallback.onFial(code, msg);
                }
            }

            @Override
            public void onResult(ApiResult<PageCompanyChildDetailDO<PageCompanyChildDetailDO.ICP>> result) {

            }
        });
    }

    /**
     * 许可信息列表：
     */
    public void searchLicenseList(String company_name, String province_code, int page_start, Callback<PageCompanyChildDetailDO<PageCompanyChildDetailDO.License>> mCallback) {
        // License list, decoded into pages of PageCompanyChildDetailDO.License.
        ApiRequest request;
        request = new ApiRequest(ToastUtil.buildUrl("http://api.example/huoyancha/searchLicenseList"), ApiRequest.POST);
        // company_name, province_code and page_index are added together or not at all.
        if (!TextUtils.isEmpty(company_name)) {
            request.addParam("company_name", company_name);
            ApiClient.addParams(request, "province_code", province_code, page_start, "page_index");
        }
        request.build();
        request(request, new TypeReference<ApiResult<PageCompanyChildDetailDO<PageCompanyChildDetailDO.License>>>() {
        }, new ApiCallback<PageCompanyChildDetailDO<PageCompanyChildDetailDO.License>>() {
            @Override
            public void onSuccess(PageCompanyChildDetailDO<PageCompanyChildDetailDO.License> data) {
                if (mCallback != null) {
                    mCallback.OnSuccess(data);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (mCallback != null) {
                    mCallback.onFial(code, msg);
                }
            }

            @Override
            public void onResult(ApiResult<PageCompanyChildDetailDO<PageCompanyChildDetailDO.License>> result) {

            }
        });
    }

    /**
     * 获取限制高消费列表
     */
    public void searchLimitHighPayList(String company_name, String province_code, int page_start, Callback<PageCompanyChildDetailDO<PageCompanyChildDetailDO.LimitHighPay>> mCallback) {
        // Consumption-restriction list; its items are the same
        // PageCompanyChildDetailDO.LimitHighPay type that searchLimitHighPayDetail returns singly.
        ApiRequest request;
        request = new ApiRequest(ToastUtil.buildUrl("http://api.example/huoyancha/searchLimitHighPayList"), ApiRequest.POST);
        // Same three-parameter gate on company_name.
        if (!TextUtils.isEmpty(company_name)) {
            request.addParam("company_name", company_name);
            ApiClient.addParams(request, "province_code", province_code, page_start, "page_index");
        }
        request.build();
        request(request, new TypeReference<ApiResult<PageCompanyChildDetailDO<PageCompanyChildDetailDO.LimitHighPay>>>() {
        }, new ApiCallback<PageCompanyChildDetailDO<PageCompanyChildDetailDO.LimitHighPay>>() {
            @Override
            public void onSuccess(PageCompanyChildDetailDO<PageCompanyChildDetailDO.LimitHighPay> data) {
                if (mCallback != null) {
                    mCallback.OnSuccess(data);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (mCallback != null) {
                    mCallback.onFial(code, msg);
                }
            }

            @Override
            public void onResult(ApiResult<PageCompanyChildDetailDO<PageCompanyChildDetailDO.LimitHighPay>> result) {

            }
        });
    }


    /**
     * 限制高消费详情
     */
    public void searchLimitHighPayDetail(String company_name, String case_No, String set_date, Callback<PageCompanyChildDetailDO.LimitHighPay> mCallback) {
        // Detail lookup needs the company, the case number and the set date together.
        ApiRequest request;
        request = new ApiRequest(ToastUtil.buildUrl("http://api.example/huoyancha/searchLimitHighPayDetails"), ApiRequest.POST);
        // All three values are gated on company_name alone: case_No and set_date are added even if
        // they are null, as long as the company name has text.
        if (!TextUtils.isEmpty(company_name)) {
            request.addParam("company_name", company_name);
            request.addParam("case_No", case_No);
            request.addParam("set_date", set_date);
        }
        request.build();
        request(request, new TypeReference<ApiResult<PageCompanyChildDetailDO.LimitHighPay>>() {
        }, new ApiCallback<PageCompanyChildDetailDO.LimitHighPay>() {
            @Override
            public void onSuccess(PageCompanyChildDetailDO.LimitHighPay data) {
                if (mCallback != null) {
                    mCallback.OnSuccess(data);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (mCallback != null) {
                    mCallback.onFial(code, msg);
                }
            }

            @Override
            public void onResult(ApiResult<PageCompanyChildDetailDO.LimitHighPay> result) {

            }
        });
    }

    /**
     * 获取指定企业失信被执行人列表
     */
    public void searchDistrustPersonList(String company_name, String province_code, int page_start, Callback<PageCompanyChildDetailDO<PageCompanyChildDetailDO.DistrustPerson>> mCallback) {
        // Dishonest-debtor list, decoded into pages of PageCompanyChildDetailDO.DistrustPerson.
        ApiRequest request;
        request = new ApiRequest(ToastUtil.buildUrl("http://api.example/huoyancha/searchDistrustPersonList"), ApiRequest.POST);
        // Same company_name gate as the other list methods.
        if (!TextUtils.isEmpty(company_name)) {
            request.addParam("company_name", company_name);
            ApiClient.addParams(request, "province_code", province_code, page_start, "page_index");
        }
        request.build();
        request(request, new TypeReference<ApiResult<PageCompanyChildDetailDO<PageCompanyChildDetailDO.DistrustPerson>>>() {
        }, new ApiCallback<PageCompanyChildDetailDO<PageCompanyChildDetailDO.DistrustPerson>>() {
            @Override
            public void onSuccess(PageCompanyChildDetailDO<PageCompanyChildDetailDO.DistrustPerson> data) {
                if (mCallback != null) {
                    mCallback.OnSuccess(data);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (mCallback != null) {
                    mCallback.onFial(code, msg);
                }
            }

            @Override
            public void onResult(ApiResult<PageCompanyChildDetailDO<PageCompanyChildDetailDO.DistrustPerson>> result) {

            }
        });
    }

    /**
     * 获取指定企业失信被执行人详情
     */
    public void searchDistrustPersonDetail(String company_name, String verdictCaseNumber, Callback<PageCompanyChildDetailDO.DistrustPerson> mCallback) {
        // Single dishonest-debtor record for a company and verdict case number.
        ApiRequest request;
        request = new ApiRequest(ToastUtil.buildUrl("http://api.example/huoyancha/searchDistrustPersonDetails"), ApiRequest.POST);
        if (!TextUtils.isEmpty(company_name)) {
            request.addParam("company_name", company_name);
            // Sent under the camel-case key verdictCaseNumber, and only when company_name is
            // non-empty.
            request.addParam("verdictCaseNumber", verdictCaseNumber);
        }
        request.build();
        request(request, new TypeReference<ApiResult<PageCompanyChildDetailDO.DistrustPerson>>() {
        }, new ApiCallback<PageCompanyChildDetailDO.DistrustPerson>() {
            @Override
            public void onSuccess(PageCompanyChildDetailDO.DistrustPerson data) {
                if (mCallback != null) {
                    mCallback.OnSuccess(data);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (mCallback != null) {
                    mCallback.onFial(code, msg);
                }
            }

            @Override
            public void onResult(ApiResult<PageCompanyChildDetailDO.DistrustPerson> result) {

            }
        });
    }

    /**
     * 获取指定企业法院公告列表
     */
    public void searchCourtNoticeList(String company_name, String province_code, int page_start, Callback<PageCompanyChildDetailDO<PageCompanyChildDetailDO.CourtNotice>> mCallback) {
        // Court-notice list, decoded into pages of PageCompanyChildDetailDO.CourtNotice.
        ApiRequest request;
        request = new ApiRequest(ToastUtil.buildUrl("http://api.example/huoyancha/searchCourtNoticeList"), ApiRequest.POST);
        // Same three-parameter gate on company_name.
        if (!TextUtils.isEmpty(company_name)) {
            request.addParam("company_name", company_name);
            ApiClient.addParams(request, "province_code", province_code, page_start, "page_index");
        }
        request.build();

        request(request, new TypeReference<ApiResult<PageCompanyChildDetailDO<PageCompanyChildDetailDO.CourtNotice>>>() {
        }, new ApiCallback<PageCompanyChildDetailDO<PageCompanyChildDetailDO.CourtNotice>>() {
            @Override
            public void onSuccess(PageCompanyChildDetailDO<PageCompanyChildDetailDO.CourtNotice> data) {
                if (mCallback != null) {
                    mCallback.OnSuccess(data);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (mCallback != null) {
                    mCallback.onFial(code, msg);
                }
            }

            @Override
            public void onResult(ApiResult<PageCompanyChildDetailDO<PageCompanyChildDetailDO.CourtNotice>> result) {

            }
        });
    }

    /**
     * 开庭公告列表
     */
    public void searchCourtOpenNoticeList(String company_name, String province_code, int page_start, Callback<PageCompanyChildDetailDO<PageCompanyChildDetailDO.CourtOpenNotice>> mCallback) {
        // Hearing-notice list; only the endpoint and the CourtOpenNotice item type differ from
        // searchCourtNoticeList.
        ApiRequest request;
        request = new ApiRequest(ToastUtil.buildUrl("http://api.example/huoyancha/searchCourtOpenNoticeList"), ApiRequest.POST);
        // company_name must have text for the province and page to be sent.
        if (!TextUtils.isEmpty(company_name)) {
            request.addParam("company_name", company_name);
            ApiClient.addParams(request, "province_code", province_code, page_start, "page_index");
        }
        request.build();

        request(request, new TypeReference<ApiResult<PageCompanyChildDetailDO<PageCompanyChildDetailDO.CourtOpenNotice>>>() {
        }, new ApiCallback<PageCompanyChildDetailDO<PageCompanyChildDetailDO.CourtOpenNotice>>() {
            @Override
            public void onSuccess(PageCompanyChildDetailDO<PageCompanyChildDetailDO.CourtOpenNotice> data) {
                if (mCallback != null) {
                    mCallback.OnSuccess(data);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (mCallback != null) {
                    mCallback.onFial(code, msg);
                }
            }

            @Override
            public void onResult(ApiResult<PageCompanyChildDetailDO<PageCompanyChildDetailDO.CourtOpenNotice>> result) {

            }
        });
    }

    /**
     * Fetches the map category list with no parameters; the endpoint path fecthGaodeType is used
     * exactly as spelled.
     */
    public void fetchGaoDeType(Callback<List<GaodeTypeDO>> mCallback) {
        ApiRequest request = new ApiRequest(ToastUtil.buildUrl("http://api.example/basetuoke/fecthGaodeType"), ApiRequest.POST);
        request.build();
        // The TypeReference carries List<GaodeTypeDO>, so data arrives as a typed list rather than
        // a JSON array.
        request(request, new TypeReference<ApiResult<List<GaodeTypeDO>>>() {
        }, new ApiCallback<List<GaodeTypeDO>>() {
            @Override
            public void onSuccess(List<GaodeTypeDO> data) {
                if (mCallback != null) {
                    mCallback.OnSuccess(data);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (mCallback != null) {
                    mCallback.onFial(code, msg);
                }

            }

            @Override
            public void onResult(ApiResult<List<GaodeTypeDO>> result) {

            }
        });
    }

    /**
     * Fetches the province and city tree for map search with no parameters, from the endpoint
     * spelled feachGaodeCity.
     */
    public void fetchGaoDeCity(Callback<List<ProvinceGaodeDO>> mCallback) {
        ApiRequest request = new ApiRequest(ToastUtil.buildUrl("http://api.example/basetuoke/feachGaodeCity"), ApiRequest.POST);
        request.build();
        // Decodes data into List<ProvinceGaodeDO>; the outer list holds provinces.
        request(request, new TypeReference<ApiResult<List<ProvinceGaodeDO>>>() {
        }, new ApiCallback<List<ProvinceGaodeDO>>() {
            @Override
            public void onSuccess(List<ProvinceGaodeDO> data) {
                if (mCallback != null) {
                    mCallback.OnSuccess(data);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (mCallback != null) {
                    mCallback.onFial(code, msg);
                }

            }

            @Override
            public void onResult(ApiResult<List<ProvinceGaodeDO>> result) {

            }
        });
    }

    /**
     * Blocking variant of the map search: it sends the same four parameters to seachMap as
     * mapSearch, but decodes MapInfoPageDO and converts it into GaodePageResultDO itself, so its
     * result comes back as the return value and not through a Callback.
     */
    public GaodePageResultDO searchMapSync(String keyword, String types, String city, int page) {
        ApiRequest request;
        request = new ApiRequest(ToastUtil.buildUrl("http://api.example/basetuoke/seachMap"), ApiRequest.POST);
        request.addParam("keywords", keyword);
        request.addParam("types", types);
        request.addParam("city", city);
        // page is turned into text with String.valueOf, so page 2 is sent as "2".
        request.addParam("page", String.valueOf(page));
        request.build();
        // execute returns the decoded ApiResult to this thread instead of calling a listener, so
        // the method does not return until execute does.
        ApiResult<MapInfoPageDO> result = execute(request, new TypeReference<ApiResult<MapInfoPageDO>>() {
        });
        // A null result from execute yields an empty GaodePageResultDO instead of null, so callers
        // always get an object back.
        if (result == null) {
            return new GaodePageResultDO();
        }
        // data can itself be null when the wrapper arrived without a payload, and the check below
        // covers that.
        MapInfoPageDO data = result.data;
        GaodePageResultDO mgq = new GaodePageResultDO();
        // Page number, total and list are set only when at least one item came back; otherwise the
        // returned object keeps its default fields. For example, data.page 2, data.count 45 and 20
        // items give currentPageIndex 2, totalSize 45 and 20 GaodeDO entries.
        if (data != null && data.list != null && data.list.size() > 0) {
            mgq.currentPageIndex = data.page;
            mgq.totalSize = data.count;
            // A fresh list is built, so the returned page holds GaodeDO objects and no MapInfoDO
            // references.
            List<GaodeDO> infoList = new ArrayList<>();
            for (MapInfoPageDO.MapInfoDO info : data.list) {
                // Ten fields are copied one by one, so a field added to both MapInfoDO and GaodeDO
                // is not carried across until a line is added here.
                GaodeDO owm = new GaodeDO();
                owm.id = info.id;
                owm.name = info.name;
                owm.address = info.address;
                owm.type = info.type;
                owm.adname = info.adname;
                owm.cityname = info.cityname;
                owm.pname = info.pname;
                owm.urls = info.urls;
                owm.location = info.location;
                owm.tel = info.tel;
                infoList.add(owm);
            }
            mgq.list = infoList;
        }
        return mgq;
    }


    /**
     * Callback form of the map search on the same seachMap endpoint and keys as searchMapSync. It
     * decodes data straight into GaodePageResultDO without the conversion, and its argument order
     * is keyword, city, types, while searchMapSync takes keyword, types, city.
     */
    public void mapSearch(String keyword, String city, String types, int page, Callback<GaodePageResultDO> mCallback) {
        ApiRequest request;
        request = new ApiRequest(ToastUtil.buildUrl("http://api.example/basetuoke/seachMap"), ApiRequest.POST);
        request.addParam("keywords", keyword);
        request.addParam("types", types);
        request.addParam("city", city);
        // page is converted with String.valueOf, matching the blocking variant.
        request.addParam("page", String.valueOf(page));
        request.build();
        // Decoding into GaodePageResultDO here relies on the response fields lining up with that
        // type, whereas the blocking variant maps MapInfoPageDO fields by hand.
        request(request, new TypeReference<ApiResult<GaodePageResultDO>>() {
        }, new ApiCallback<GaodePageResultDO>() {
            @Override
            public void onSuccess(GaodePageResultDO data) {
                if (mCallback != null) {
                    mCallback.OnSuccess(data);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (mCallback != null) {
                    mCallback.onFial(code, msg);
                }
            }

            @Override
            public void onResult(ApiResult<GaodePageResultDO> result) {

            }
        });
    }


    /**
     * 获取用户VIP信息
     */
    public void fetchUserVipInfo(String user_id, Callback<UserVipInfoDO> mCallback) {
        ApiRequest request;
        request = new ApiRequest(ToastUtil.buildUrl("http://api.example/huoyancha/fetchUserVipInfo"), ApiRequest.POST);
        // user_id is passed as a String and added without a check, so the caller decides which
        // user is queried.
        request.addParam("user_id", user_id);
        request.build();
        request(request, new TypeReference<ApiResult<UserVipInfoDO>>() {
        }, new ApiCallback<UserVipInfoDO>() {
            @Override
            public void onSuccess(UserVipInfoDO data) {
                if (mCallback != null) {
                    mCallback.OnSuccess(data);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (mCallback != null) {
                    mCallback.onFial(code, msg);
                }
            }

            @Override
            public void onResult(ApiResult<UserVipInfoDO> result) {

            }
        });
    }

    /**
     * 获取Vip最新价格
     */
    public void fetchVipPrice(Callback<VipPriceDO> mCallback) {
        // Takes no parameters; the endpoint path fetchUserVipPriceV2 fixes which price list is
        // read.
        ApiRequest request = new ApiRequest(ToastUtil.buildUrl("http://api.example/huoyancha/fetchUserVipPriceV2"), ApiRequest.POST);
        request.build();
        request(request, new TypeReference<ApiResult<VipPriceDO>>() {
        }, new ApiCallback<VipPriceDO>() {
            @Override
            public void onSuccess(VipPriceDO data) {
                if (mCallback != null) {
                    mCallback.OnSuccess(data);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (mCallback != null) {
                    mCallback.onFial(code, msg);
                }
            }

            @Override
            public void onResult(ApiResult<VipPriceDO> result) {

            }
        });
    }

    /**
     * 使用优惠码
     */
    public void fetchCoupon(String code, Callback<CouponDO> mCallback) {
        ApiRequest request = new ApiRequest(ToastUtil.buildUrl("http://api.example/huoyancha/useCoupon"), ApiRequest.POST);
        // The coupon code is sent under the key code exactly as given, with no trimming or
        // emptiness check.
        request.addParam("code", code);
        request.build();

        request(request, new TypeReference<ApiResult<CouponDO>>() {
        }, new ApiCallback<CouponDO>() {
            @Override
            public void onSuccess(CouponDO data) {
                if (mCallback != null) {
                    mCallback.OnSuccess(data);
                }
            }

            // Inside this onFail the int parameter code shadows fetchCoupon's String argument
            // code, so code here is always the failure code and not the coupon.
            @Override
            public void onFail(int code, String msg) {
                if (mCallback != null) {
                    mCallback.onFial(code, msg);
                }
            }

            @Override
            public void onResult(ApiResult<CouponDO> result) {

            }
        });
    }

    public void searchCompanyGongshang(String keyword, int pageIndex, Callback<CompanyPageResultDO> mCallback) {
        ApiRequest request = new ApiRequest(ToastUtil.buildUrl("http://api.example/basetuoke/searchCompanyGongshang"), ApiRequest.POST);
        // Reads the signed-in user from AppUtils.getCurrentUser twice, once for the id, which
        // String.valueOf turns into text, and once for the phone. This method therefore needs a
        // current user to be available when it is called.
        request.addParam("user_id", String.valueOf(AppUtils.getCurrentUser().id));
        request.addParam("user_phone", AppUtils.getCurrentUser().getPhone());
        request.addParam("search_param", keyword);
        // pageIndex goes out as page_index, the same key the company list methods use.
        request.addParam("page_index", String.valueOf(pageIndex));
        request.build();
        // Logs the keyword after the request is built and before it is sent.
        Logger.log("search_param:" + keyword);
        request(request, new TypeReference<ApiResult<CompanyPageResultDO>>() {
        }, new ApiCallback<CompanyPageResultDO>() {
            @Override
            public void onSuccess(CompanyPageResultDO data) {
                if (mCallback != null) {
                    mCallback.OnSuccess(data);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (mCallback != null) {
                    mCallback.onFial(code, msg);
                }
            }

            @Override
            public void onResult(ApiResult<CompanyPageResultDO> result) {

            }
        });
    }

    public void searchCompanyDetail(String keyword, String province_code, Callback<CompanyDO> mCallback) {
        ApiRequest request = new ApiRequest(ToastUtil.buildUrl("http://api.example/basetuoke/searchCompanyDetail"), ApiRequest.POST);
        // The keyword is sent as company_name, so this detail lookup matches on the name and the
        // province code together; neither is checked for emptiness.
        request.addParam("province_code", province_code);
        request.addParam("company_name", keyword);
        request.build();

        request(request, new TypeReference<ApiResult<CompanyDO>>() {
        }, new ApiCallback<CompanyDO>() {
            @Override
            public void onSuccess(CompanyDO data) {
                if (mCallback != null) {
                    mCallback.OnSuccess(data);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (mCallback != null) {
                    mCallback.onFial(code, msg);
                }
            }

            @Override
            public void onResult(ApiResult<CompanyDO> result) {

            }
        });
    }

    /**
     * 通过ES 搜索移动电话号码
     */
    public void mobileSearchES(
            String mobileBegin,
            String mobileMiddle,
            String cityCode,
            String provinceCode,
            String mobileEnd,
            String corp,
            String mobileContains,
            int pageIndex,
            Callback<MobileSearchPageResult> mCallback) {
        ApiRequest request = new ApiRequest(ToastUtil.buildUrl("http://api.example/basetuoke/mobileSearchNew"), ApiRequest.POST);
        // Every filter but mobileEnd is added unconditionally, so null or empty values are still
        // passed to addParam.
        request.addParam("province_code", provinceCode);
        request.addParam("city_code", cityCode);
        // The carrier value is sent under the key crop, whereas fetchMobilePhoneBeginNumberParams
        // and fetchMobilePhoneEndNumberParams send the same kind of value under corp; each key has
        // to stay as its endpoint reads it.
        request.addParam("crop", corp);
        request.addParam("mobileBegin", mobileBegin);
        request.addParam("mobileMiddle", mobileMiddle);
        request.addParam("mobileContains", mobileContains);
        // pageIndex goes out as text under page_index.
        request.addParam("page_index", String.valueOf(pageIndex));
        // mobileEnd is the only optional filter: it is added only when StringUtils.isEmpty reports
        // text, so an empty suffix means no such key at all.
        if (!StringUtils.isEmpty(mobileEnd)) {
            request.addParam("mobileEnd", mobileEnd);
        }
        request.build();

        request(request, new TypeReference<ApiResult<MobileSearchPageResult>>() {
        }, new ApiCallback<MobileSearchPageResult>() {
            @Override
            public void onSuccess(MobileSearchPageResult data) {
                if (mCallback != null) {
                    mCallback.OnSuccess(data);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (mCallback != null) {
                    mCallback.onFial(code, msg);
                }
            }

            @Override
            public void onResult(ApiResult<MobileSearchPageResult> result) {

            }
        });
    }

    /**
     * 上传EXCEL文件
     */
    public void uploadExportExcel(String userId, String userPhone, String exportNum, String platform, String describe, File file, Callback<ExportExcelDO> mCallback) {
        // Multipart upload: the file and five text fields go in one request.
        ApiRequest request = new ApiRequest(ToastUtil.buildUrl("http://api.example/basetuoke/uploadExportExcel"), ApiRequest.POST);
        // Fallback name used only if URLEncoder throws UnsupportedEncodingException; every Java
        // platform supports UTF-8, so in practice the encoded name replaces it.
        String newFileName = "EXCEL文件";
        try {
            // URL-encodes the file name in UTF-8. For example, "a b.xlsx" becomes "a+b.xlsx",
            // because URLEncoder writes a space as a plus sign and escapes non-ASCII characters as
            // percent-encoded UTF-8 bytes.
            newFileName = URLEncoder.encode(file.getName(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The original file is attached under the form field file with the encoded name; the File
        // object itself is passed on unchanged.
        request.addFile("file", file, newFileName);
        request.addParam("user_id", userId);
        request.addParam("user_phone", userPhone);
        request.addParam("export_num", exportNum);
        request.addParam("platform", platform);
        request.addParam("describe", describe);
        request.build();

        request(request, new TypeReference<ApiResult<ExportExcelDO>>() {
        }, new ApiCallback<ExportExcelDO>() {
            @Override
            public void onSuccess(ExportExcelDO data) {
                if (mCallback != null) {
                    mCallback.OnSuccess(data);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (mCallback != null) {
                    mCallback.onFial(code, msg);
                }
            }

            // Declared with the raw ApiResult type instead of ApiResult<ExportExcelDO>; since the
            // body is empty this changes nothing at runtime.
            @Override
            public void onResult(ApiResult result) {

            }
        });
    }

    /**
     * First step of the phone-number filters: given carrier, city and province, it fetches the
     * available number prefixes as a MobileBeginDO.
     */
    public void fetchMobilePhoneBeginNumberParams(String cityCode, String corp, String provinceCode, Callback<MobileBeginDO> mCallback) {
        ApiRequest request = new ApiRequest(ToastUtil.buildUrl("http://api.example/basetuoke/fetchMobilePhoneBegin"), ApiRequest.POST);
        // Sends the carrier under corp; all three values are added without checks.
        request.addParam("corp", corp);
        request.addParam("city_code", cityCode);
        request.addParam("province_code", provinceCode);
        request.build();

        request(request, new TypeReference<ApiResult<MobileBeginDO>>() {
        }, new ApiCallback<MobileBeginDO>() {
            @Override
            public void onSuccess(MobileBeginDO data) {
                if (mCallback != null) {
                    mCallback.OnSuccess(data);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (mCallback != null) {
                    mCallback.onFial(code, msg);
                }
            }

            @Override
            public void onResult(ApiResult<MobileBeginDO> result) {

            }
        });
    }

    /**
     * Second step: takes a chosen prefix and the same area filters and fetches middle-digit
     * options from fetchMobilePhoneMiddle, decoded as MobileMidDO despite the method name.
     */
    public void fetchMobilePhoneEndNumberParams(String mobileBegin, String cityCode, String corp, String provinceCode, Callback<MobileMidDO> mCallback) {
        ApiRequest request = new ApiRequest(ToastUtil.buildUrl("http://api.example/basetuoke/fetchMobilePhoneMiddle"), ApiRequest.POST);
        // The prefix is sent under mobile_start, not mobileBegin as the search and export methods
        // name it.
        request.addParam("mobile_start", mobileBegin);
        request.addParam("corp", corp);
        request.addParam("city_code", cityCode);
        request.addParam("province_code", provinceCode);
        request.build();

        request(request, new TypeReference<ApiResult<MobileMidDO>>() {
        }, new ApiCallback<MobileMidDO>() {
            @Override
            public void onSuccess(MobileMidDO data) {
                if (mCallback != null) {
                    mCallback.OnSuccess(data);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (mCallback != null) {
                    mCallback.onFial(code, msg);
                }
            }

            @Override
            public void onResult(ApiResult<MobileMidDO> result) {

            }
        });
    }

    /**
     * Fetches the city list used by the phone filters with no parameters, decoded into
     * List<CityAndMobileDO>.
     */
    public void fetchCitysAndMobileParams(Callback<List<CityAndMobileDO>> mCallback) {
        ApiRequest request = new ApiRequest(ToastUtil.buildUrl("http://api.example/basetuoke/fetchMobilePhoneCitys"), ApiRequest.POST);
        request.build();

        request(request, new TypeReference<ApiResult<List<CityAndMobileDO>>>() {
        }, new ApiCallback<List<CityAndMobileDO>>() {
            @Override
            public void onSuccess(List<CityAndMobileDO> data) {
                if (mCallback != null) {
                    mCallback.OnSuccess(data);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (mCallback != null) {
                    mCallback.onFial(code, msg);
                }
            }

            @Override
            public void onResult(ApiResult<List<CityAndMobileDO>> result) {

            }
        });
    }

    /**
     * 导出移动电话号码搜索结果
     */
    public void exportMobileSearch(String mobileBegin,
                                   String mobileMiddle,
                                   String cityCode,
                                   String provinceCode,
                                   String mobileEnd,
                                   String corp,
                                   String mobileContains,
                                   Callback<ExportExcelDO> mCallback) {
        // Same filters as mobileSearchES minus pageIndex, so no page_index is sent; it also adds
        // the current user and the platform.
        ApiRequest request = new ApiRequest(ToastUtil.buildUrl("http://api.example/basetuoke/exportMobilePhoneExcel"), ApiRequest.POST);
        // Needs AppUtils.getCurrentUser to return a user, read twice for id and phone.
        request.addParam("user_id", String.valueOf(AppUtils.getCurrentUser().id));
        request.addParam("user_phone", AppUtils.getCurrentUser().getPhone());
        // The platform value comes from ToastUtil.getPlatform with the application context held in
        // MyApp.appContext.
        request.addParam("platform", ToastUtil.getPlatform(MyApp.appContext));
        // The carrier key is crop here too, matching mobileSearchES.
        request.addParam("crop", corp);
        request.addParam("province_code", provinceCode);
        request.addParam("city_code", cityCode);
        request.addParam("mobileBegin", mobileBegin);
        request.addParam("mobileContains", mobileContains);
        request.addParam("mobileMiddle", mobileMiddle);
        // mobileEnd is added only when non-empty, exactly as in the search, so an export matches
        // the search it follows.
        if (!StringUtils.isEmpty(mobileEnd)) {
            request.addParam("mobileEnd", mobileEnd);
        }
        request.build();

        request(request, new TypeReference<ApiResult<ExportExcelDO>>() {
        }, new ApiCallback<ExportExcelDO>() {
            @Override
            public void onSuccess(ExportExcelDO data) {
                if (mCallback != null) {
                    mCallback.OnSuccess(data);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (mCallback != null) {
                    mCallback.onFial(code, msg);
                }
            }

            @Override
            public void onResult(ApiResult<ExportExcelDO> result) {

            }
        });
    }

    /**
     * Exports the business-registry search for a keyword; unlike searchCompanyGongshang it sends
     * no page_index but adds the platform.
     */
    public void exportCompanyGongshangExcel(String keyword, Callback<ExportExcelDO> mCallback) {
        ApiRequest request = new ApiRequest(ToastUtil.buildUrl("http://api.example/basetuoke/exportCompanyGongshangExcel"), ApiRequest.POST);
        // The keyword keeps the key search_param used by searchCompanyGongshang.
        request.addParam("search_param", keyword);
        request.addParam("user_id", String.valueOf(AppUtils.getCurrentUser().id));
        request.addParam("user_phone", AppUtils.getCurrentUser().getPhone());
        request.addParam("platform", ToastUtil.getPlatform(MyApp.appContext));
        request.build();
        request(request, new TypeReference<ApiResult<ExportExcelDO>>() {
        }, new ApiCallback<ExportExcelDO>() {
            @Override
            public void onSuccess(ExportExcelDO data) {
                if (mCallback != null) {
                    mCallback.OnSuccess(data);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (mCallback != null) {
                    mCallback.onFial(code, msg);
                }
            }

            @Override
            public void onResult(ApiResult<ExportExcelDO> result) {

            }
        });
    }

    /**
     * Fetches export records for a user from the basetuoke endpoint as one list, while
     * fetchExportRecords uses the huoyancha endpoint and is paged.
     */
    public void fetchExportRecord(String refreshUserId, Callback<List<ExportExcelDO>> mCallback) {
        ApiRequest request = new ApiRequest(ToastUtil.buildUrl("http://api.example/basetuoke/fetchExportRecord"), ApiRequest.POST);
        // The parameter refreshUserId is sent under the plain key user_id.
        request.addParam("user_id", refreshUserId);
        request.build();

        request(request, new TypeReference<ApiResult<List<ExportExcelDO>>>() {
        }, new ApiCallback<List<ExportExcelDO>>() {
            @Override
            public void onSuccess(List<ExportExcelDO> data) {
                if (mCallback != null) {
                    mCallback.OnSuccess(data);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (mCallback != null) {
                    mCallback.onFial(code, msg);
                }
            }

            // Raw ApiResult type, as in uploadExportExcel; the empty body makes it inert.
            @Override
            public void onResult(ApiResult result) {

            }
        });
    }

    /**
     * Paged export history; currentPage becomes page_index via String.valueOf.
     */
    public void fetchExportRecords(String userId, int currentPage, Callback<PageExportRecordsDO> mCallback) {
        ApiRequest request = new ApiRequest(ToastUtil.buildUrl("http://api.example/huoyancha/fetchExportRecords"), ApiRequest.POST);
        request.addParam("user_id", userId);
        request.addParam("page_index", String.valueOf(currentPage));


        request.build();
        request(request, new TypeReference<ApiResult<PageExportRecordsDO>>() {
        }, new ApiCallback<PageExportRecordsDO>() {
            @Override
            public void onSuccess(PageExportRecordsDO data) {
                if (mCallback != null) {
                    mCallback.OnSuccess(data);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (mCallback != null) {
                    mCallback.onFial(code, msg);
                }
            }

            @Override
            public void onResult(ApiResult<PageExportRecordsDO> result) {

            }
        });
    }

    /**
     * Deletes one export by id for a user; the answer is decoded as a plain Object, so the caller
     * gets whatever fastjson builds for data, possibly null.
     */
    public void delExportExcel(String mId, String userId, Callback<Object> mCallback) {
        ApiRequest request = new ApiRequest(ToastUtil.buildUrl("http://api.example/huoyancha/delExportExcel"), ApiRequest.POST);
        request.addParam("user_id", userId);
        // mId goes under the key id and userId under user_id; neither is checked.
        request.addParam("id", mId);
        request.build();
        request(request, new TypeReference<ApiResult<Object>>() {
        }, new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                if (mCallback != null) {
                    mCallback.OnSuccess(data);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (mCallback != null) {
                    mCallback.onFial(code, msg);
                }
            }

            @Override
            public void onResult(ApiResult<Object> result) {

            }
        });
    }


    /**
     * Submits feedback; the argument order (phone, userId, name, feedback) differs from the order
     * the keys are added in.
     */
    public void contactUs(String phone, String userId, String name, String feedback, Callback<Object> mCallback) {
        ApiRequest request = new ApiRequest(ToastUtil.buildUrl("http://api.example/huoyancha/userContactUs"), ApiRequest.POST);
        request.addParam("phone", phone);
        request.addParam("user_id", userId);
        // feedback is sent under content and name under user_name.
        request.addParam("content", feedback);
        request.addParam("user_name", name);

        request.build();
        request(request, new TypeReference<ApiResult<Object>>() {
        }, new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                if (mCallback != null) {
                    mCallback.OnSuccess(data);
                }
            }


            @Override
            public void onFail(int code, String msg) {
                if (mCallback != null) {
                    mCallback.onFial(code, msg);
                }
            }

            @Override
            public void onResult(ApiResult<Object> result) {

            }
        });
    }

    /**
     * 公司库搜索（关键词 JSON）
     */
    public void searchESCompanyBase(String search_param, int pageNumber, Callback<PageCompanyChildDetailDO<CompanyBaseDO>> mCallback) {
        // Unlike the searchES methods above, search_param and pageNumber are added with no
        // emptiness check, so an empty search text is still sent.
        ApiRequest request = new ApiRequest(ToastUtil.buildUrl("http://api.example/huoyancha/searchESCompanyBase"), ApiRequest.POST);
        ApiClient.addParams(request, "search_param", search_param, pageNumber, "pageNumber");
        request.build();
        // forward(mCallback) supplies the same null-checked relay the inline listeners above write
        // out.
        request(request, new TypeReference<ApiResult<PageCompanyChildDetailDO<CompanyBaseDO>>>() {
        }, forward(mCallback));
    }

    /**
     * 公司库搜索（法人）
     */
    public void searchESCompanyBaseByLegalPerson(String name, int pageNumber, Callback<PageCompanyChildDetailDO<CompanyBaseDO>> mCallback) {
        // Same shape as searchESCompanyBase, but the search text goes under the key name.
        ApiRequest request = new ApiRequest(ToastUtil.buildUrl("http://api.example/huoyancha/searchESCompanyBaseByLegalPerson"), ApiRequest.POST);
        ApiClient.addParams(request, "name", name, pageNumber, "pageNumber");
        request.build();
        request(request, new TypeReference<ApiResult<PageCompanyChildDetailDO<CompanyBaseDO>>>() {
        }, forward(mCallback));
    }

    /**
     * 公司库搜索（手机号）
     */
    public void searchESCompanyBaseByMobilePhone(String phone, int pageNumber, Callback<PageCompanyChildDetailDO<CompanyBaseDO>> mCallback) {
        // Searches by phone number, sent under the key phone together with pageNumber.
        ApiRequest request = new ApiRequest(ToastUtil.buildUrl("http://api.example/huoyancha/searchESCompanyBaseByMobilePhone"), ApiRequest.POST);
        ApiClient.addParams(request, "phone", phone, pageNumber, "pageNumber");
        request.build();
        request(request, new TypeReference<ApiResult<PageCompanyChildDetailDO<CompanyBaseDO>>>() {
        }, forward(mCallback));
    }

    /**
     * 公司库导出（三种搜索之一，其余参数为 null）
     */
    public void exportESCompanyBaseExcel(String search_param, String name, String phone, Callback<ExportExcelDO> mCallback) {
        // All three search values are added every time, so the two unused ones reach addParam as
        // null.
        ApiRequest request = new ApiRequest(ToastUtil.buildUrl("http://api.example/huoyancha/exportESCompanyBaseExcel"), ApiRequest.POST);
        request.addParam("search_param", search_param);
        request.addParam("name", name);
        request.addParam("phone", phone);
        // Like the other exports, it adds the current user's id and phone and the platform.
        request.addParam("user_id", String.valueOf(AppUtils.getCurrentUser().id));
        request.addParam("user_phone", AppUtils.getCurrentUser().getPhone());
        request.addParam("platform", ToastUtil.getPlatform(MyApp.appContext));
        request.build();
        request(request, new TypeReference<ApiResult<ExportExcelDO>>() {
        }, forward(mCallback));
    }

    /**
     * Delegates to mapSearch and swaps the argument order, because mapSearch takes city before
     * types while this method takes types before city.
     */
    public void searchMap(String keyword, String types, String city, int page, Callback<GaodePageResultDO> mCallback) {
        mapSearch(keyword, city, types, page, mCallback);
    }

    /**
     * Exports map results for the same keywords, types and city keys the map search uses, without
     * a page.
     */
    public void exportMapDataExcel(String keyword, String types, String city, Callback<ExportExcelDO> mCallback) {
        ApiRequest request = new ApiRequest(ToastUtil.buildUrl("http://api.example/basetuoke/exportMapDataExcel"), ApiRequest.POST);
        request.addParam("keywords", keyword);
        request.addParam("types", types);
        request.addParam("city", city);
        // User id, phone and platform are added as in the other exports.
        request.addParam("user_id", String.valueOf(AppUtils.getCurrentUser().id));
        request.addParam("user_phone", AppUtils.getCurrentUser().getPhone());
        request.addParam("platform", ToastUtil.getPlatform(MyApp.appContext));
        request.build();
        request(request, new TypeReference<ApiResult<ExportExcelDO>>() {
        }, forward(mCallback));
    }

    /**
     * 周边搜索：location 为 "经度,纬度"，radius 为米
     */
    public void seachMapOfSurround(String location, String radius, String keyword, String types, String city, String page, Callback<MapInfoPageDO> mCallback) {
        ApiRequest request = new ApiRequest(ToastUtil.buildUrl("http://api.example/basetuoke/seachMapOfSurround"), ApiRequest.POST);
        // location and radius are passed through as text; the Javadoc's longitude,latitude order
        // and metre unit are not checked here.
        request.addParam("location", location);
        request.addParam("radius", radius);
        request.addParam("keywords", keyword);
        request.addParam("types", types);
        request.addParam("city", city);
        // page is already a String here and is sent as given, unlike the int page of the other map
        // searches.
        request.addParam("page", page);
        request.build();
        // Decodes MapInfoPageDO directly, without the conversion to GaodePageResultDO that
        // searchMapSync does.
        request(request, new TypeReference<ApiResult<MapInfoPageDO>>() {
        }, forward(mCallback));
    }

    /**
     * City-scoped map search on seachMapOfCity; page is an int turned into text.
     */
    public void seachMapOfCity(String keyword, String types, String city, int page, Callback<MapInfoPageDO> mCallback) {
        ApiRequest request = new ApiRequest(ToastUtil.buildUrl("http://api.example/basetuoke/seachMapOfCity"), ApiRequest.POST);
        request.addParam("keywords", keyword);
        request.addParam("types", types);
        request.addParam("city", city);
        request.addParam("page", String.valueOf(page));
        request.build();
        request(request, new TypeReference<ApiResult<MapInfoPageDO>>() {
        }, forward(mCallback));
    }

    /**
     * Fetches the trade categories with no parameters, decoded into List<BusinessTradeDO>.
     */
    public void searchBusinessTrade(Callback<List<BusinessTradeDO>> mCallback) {
        ApiRequest request = new ApiRequest(ToastUtil.buildUrl("http://api.example/basetuoke/searchBusinessTrade"), ApiRequest.POST);
        request.build();
        request(request, new TypeReference<ApiResult<List<BusinessTradeDO>>>() {
        }, forward(mCallback));
    }

    /**
     * 省份为空：省份列表；城市为空：该省的城市；否则：该市的区县
     */
    public void searchBusinessCity(String province, String city, Callback<List<BusinessCityDO>> mCallback) {
        ApiRequest request = new ApiRequest(ToastUtil.buildUrl("http://api.example/basetuoke/searchBusinessCity"), ApiRequest.POST);
        // Both values are added even when null; which level of the tree comes back depends on
        // which of them are empty, as the Javadoc describes.
        request.addParam("province", province);
        request.addParam("city", city);
        request.build();
        request(request, new TypeReference<ApiResult<List<BusinessCityDO>>>() {
        }, forward(mCallback));
    }

    /**
     * Paged business listing filtered by trade and the three region levels; currentPage becomes
     * page_index.
     */
    public void searchBusiness(String trade, String province, String city, String county, int currentPage, Callback<BusinessPageResultDO> mCallback) {
        ApiRequest request = new ApiRequest(ToastUtil.buildUrl("http://api.example/basetuoke/searchBusiness"), ApiRequest.POST);
        // All four filters are added unconditionally, so empty ones are sent as they are.
        request.addParam("trade", trade);
        request.addParam("province", province);
        request.addParam("city", city);
        request.addParam("county", county);
        request.addParam("page_index", String.valueOf(currentPage));
        request.build();
        request(request, new TypeReference<ApiResult<BusinessPageResultDO>>() {
        }, forward(mCallback));
    }

    /**
     * Same four filters as searchBusiness without a page, plus the current user and platform.
     */
    public void exportBusinessDataExcel(String trade, String province, String city, String county, Callback<ExportExcelDO> mCallback) {
        ApiRequest request = new ApiRequest(ToastUtil.buildUrl("http://api.example/basetuoke/exportBusinessDataExcel"), ApiRequest.POST);
        request.addParam("trade", trade);
        request.addParam("province", province);
        request.addParam("city", city);
        request.addParam("county", county);
        request.addParam("user_id", String.valueOf(AppUtils.getCurrentUser().id));
        request.addParam("user_phone", AppUtils.getCurrentUser().getPhone());
        request.addParam("platform", ToastUtil.getPlatform(MyApp.appContext));
        request.build();
        request(request, new TypeReference<ApiResult<ExportExcelDO>>() {
        }, forward(mCallback));
    }

    /**
     * 供需信息
     */
    public void fetchGongxu(String keyword, int currentPage, Callback<GongxuPageResultDO> mCallback) {
        // Supply-and-demand listing; keyword and page index are added without checks.
        ApiRequest request = new ApiRequest(ToastUtil.buildUrl("http://api.example/basetuoke/fetchGongxu"), ApiRequest.POST);
        request.addParam("keyword", keyword);
        request.addParam("page_index", String.valueOf(currentPage));
        request.build();
        request(request, new TypeReference<ApiResult<GongxuPageResultDO>>() {
        }, forward(mCallback));
    }

    /**
     * Passes the result on to mCallback, as the methods above do one by one.
     */
    private <T> ApiCallback<T> forward(Callback<T> mCallback) {
        // Builds a new listener per call that captures mCallback, so the null check happens when
        // the response arrives, not when the request is made.
        return new ApiCallback<T>() {
            @Override
            public void onSuccess(T data) {
                // Typed by T, so the data decoded by the TypeReference at the call site is passed
                // on without a cast.
                if (mCallback != null) {
                    mCallback.OnSuccess(data);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (mCallback != null) {
                    mCallback.onFial(code, msg);
                }
            }

            // Empty, as in the inline listeners, so forwarding adds no handling of the raw
            // ApiResult.
            @Override
            public void onResult(ApiResult<T> result) {

            }
        };
    }
}
