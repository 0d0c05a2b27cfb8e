// Stand-in for the app's backend (test/run helper, not app code): the /huoyancha/ family —
// keyword searches over companies and their records, one company's record lists and record
// details, VIP info and prices, coupons, export records, call-back requests.
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

final class HuoyanchaHandler {
    private static final String P = "/huoyancha/";
    private final BackendServer server;
    private final Store store;

    HuoyanchaHandler(BackendServer server) {
        this.server = server;
        this.store = server.store;
    }

    void register(Map<String, BackendServer.Route> routes) {
        // A: keyword searches ("name", "pageNumber"; no name -> empty page)
        routes.put(P + "searchCompany", r -> companySearch(r, c -> new String[]{c.json.getString("company_name")}));
        routes.put(P + "searchBoss", r -> companySearch(r, c -> new String[]{c.json.getString("legal_person")}));
        es("searchBrand", "brand", routes, "logo_name", "apply_name_zh", "company_name", "reg_no");
        es("searchPatent", "patent", routes, "patent_name", "apply_person", "company_name", "patent_no");
        es("searchProductCopyright", "product_copyright", routes, "work_name", "company_name", "reg_no");
        es("searchSoftwareCopyright", "software_copyright", routes, "software_name", "short_name", "company_name", "reg_no");
        es("searchExecutePerson", "execute_person", routes, "exed_name", "company_name", "case_no");
        es("searchDistrustPerson", "distrust_person", routes, "company_name", "verdict_case_number");
        es("searchLimitHighPay", "limit_high_pay", routes, "limit_name", "about_company", "company_name", "case_no");
        // B: one company's record lists
        String[][] lists = {{"searchBrandList", "brand"}, {"searchPatentList", "patent"},
                {"searchSoftwareCopyrightList", "software_copyright"}, {"searchProductCopyrightList", "product_copyright"},
                {"searchIcpList", "icp"}, {"searchWechatList", "wechat"}, {"searchWeiboList", "weibo"}, {"searchAppList", "app"},
                {"searchCopyrightPledgeList", "copyright_pledge"}, {"searchMoveablePledgeList", "moveable_pledge"},
                {"searchStockPledgeList", "stock_pledge"}, {"searchStockFreezeList", "stock_freeze"},
                {"searchAuctionList", "auction"}, {"searchCourtNoticeList", "court_notice"},
                {"searchCourtOpenNoticeList", "court_open_notice"}, {"searchSetCaseInfoList", "set_case_info"},
                {"searchDistrustPersonList", "distrust_person"}, {"searchExecutePersonList", "execute_person"},
                {"searchLimitHighPayList", "limit_high_pay"}, {"searchIllegalPayList", "illegal"},
                {"searchTaxIllegalList", "tax_illegal"}, {"searchOperationAbnormalList", "operation_abnormal"},
                {"searchPenaltyList", "penalty"}, {"searchFinancemList", "finance"}, {"searchLicenseList", "license"}};
        for (String[] l : lists) routes.put(P + l[0], r -> recordList(r, l[1]));
        // B: details, the bare record (a failure "暂无数据" when no row has those keys)
        routes.put(P + "searchBrandDetails", r -> detail("brand", r.str("company_name"), "reg_no", r.any("reg_No", "reg_no"), "global_type", r.str("global_type")));
        routes.put(P + "searchPatentDetails", r -> detail("patent", "", "apply_no", r.any("apply_No", "apply_no"), "patent_no", r.any("patent_No", "patent_no")));
        routes.put(P + "searchSoftwareCopyrightDetails", r -> detail("software_copyright", r.str("company_name"), "reg_no", r.any("reg_no", "reg_No")));
        routes.put(P + "searchProductCopyrightDetails", r -> detail("product_copyright", "", "reg_no", r.any("reg_No", "reg_no")));
        routes.put(P + "searchExecutePersonDetails", r -> detail("execute_person", r.str("company_name"), "case_no", r.any("case_No", "case_no")));
        routes.put(P + "searchDistrustPersonDetails", r -> detail("distrust_person", r.str("company_name"), "verdict_case_number", r.any("verdictCaseNumber", "verdict_case_number")));
        routes.put(P + "searchLimitHighPayDetails", r -> detail("limit_high_pay", r.str("company_name"), "case_no", r.any("case_No", "case_no"), "set_date", r.str("set_date")));
        // C: account-side services
        routes.put(P + "fetchUserVipInfo", r -> {
            JSONObject u = store.user(r.str("user_id"));
            return u != null && store.isVip(u) ? store.vips.get(u.getIntValue("id")) : null;
        });
        routes.put(P + "fetchUserVipPriceV2", r -> {
            JSONObject out = new JSONObject(true), src = store.config.getJSONObject("vipPrice");
            for (String k : src.keySet()) {
                JSONObject p = new JSONObject(true);
                p.put("originalPrice", src.getJSONArray(k).getIntValue(0));
                p.put("nowPrice", src.getJSONArray(k).getIntValue(1));
                out.put(k, p);
            }
            return out;
        });
        routes.put(P + "useCoupon", r -> {
            Object money = store.config.getJSONObject("coupons").get(r.str("code").toUpperCase());
            if (money == null) return null; // the client shows "优惠码不正确"
            JSONObject c = new JSONObject(true);
            c.put("code", r.str("code").toUpperCase());
            c.put("money", ((Number) money).doubleValue());
            return c;
        });
        routes.put(P + "fetchExportRecords", r -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject e : userExports(r)) {
                JSONObject o = new JSONObject(true);
                o.put("id", e.get("id"));
                o.put("user_id", e.get("user_id"));
                o.put("key_word", e.get("describe"));
                o.put("company_count", e.get("export_num"));
                o.put("file_url", e.get("file_url"));
                o.put("state", e.getIntValue("complete"));
                o.put("creat_time", e.get("create_time"));
                o.put("export_time", e.get("create_time"));
                o.put("del", 0);
                out.add(o);
            }
            return new Page(out, r.page()).standard();
        });
        routes.put(P + "delExportExcel", r -> {
            for (JSONObject e : userExports(r))
                if (e.getString("id").equals(r.str("id"))) {
                    e.put("del", 1);
                    return e.get("id");
                }
            throw Req.fail("导出记录不存在");
        });
        routes.put(P + "userContactUs", r -> {
            String phone = r.str("phone");
            if (!phone.matches("1\\d{10}")) throw Req.fail("请输入正确的手机号");
            JSONObject c = new JSONObject(true);
            c.put("id", store.id());
            c.put("phone", phone);
            c.put("user_id", r.str("user_id"));
            c.put("user_name", r.str("user_name"));
            c.put("content", r.str("content"));
            c.put("create_time", Store.now());
            store.contacts.add(c);
            return c.get("id");
        });
        // H: company-base searches of FindActivity (keyword JSON / legal person / phone) and their export
        routes.put(P + "searchESCompanyBase", r -> new Page(base(baseMatch(r)), r.page()).es());
        routes.put(P + "searchESCompanyBaseByLegalPerson", r -> new Page(base(baseMatch(r)), r.page()).es());
        routes.put(P + "searchESCompanyBaseByMobilePhone", r -> new Page(base(baseMatch(r)), r.page()).es());
        routes.put(P + "exportESCompanyBaseExcel", r -> {
            List<Store.Company> hits = baseMatch(r);
            if (hits.isEmpty()) throw Req.fail("暂无数据需要导出");
            return store.export(r, r.any("name", "phone", "keyword"), BasetuokeHandler.COMPANY_HEAD, BasetuokeHandler.companyRows(hits));
        });
    }

    /** The user's export records, newest first, deleted ones left out. */
    List<JSONObject> userExports(Req r) {
        JSONObject u = store.needUser(r);
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject e : store.exports)
            if (e.getIntValue("user_id") == u.getIntValue("id") && e.getIntValue("del") == 0) out.add(0, e);
        return out;
    }

    private Object companySearch(Req r, Function<Store.Company, String[]> fields) {
        String kw = r.str("name");
        List<JSONObject> hits = new ArrayList<>();
        if (!kw.isEmpty()) for (Store.Company c : store.companies) if (Store.matches(kw, fields.apply(c))) hits.add(c.json);
        return new Page(hits, r.page()).es();
    }

    private void es(String path, String kind, Map<String, BackendServer.Route> routes, String... fields) {
        routes.put(P + path, r -> {
            String kw = r.str("name");
            List<JSONObject> hits = new ArrayList<>();
            if (!kw.isEmpty()) for (Store.Company c : store.companies)
                for (JSONObject row : c.rec.get(kind)) {
                    String[] texts = new String[fields.length];
                    for (int i = 0; i < fields.length; i++) texts[i] = row.getString(fields[i]);
                    if (Store.matches(kw, texts)) hits.add(row);
                }
            hits.sort(Comparator.comparing((JSONObject o) -> o.getString("update_time")).reversed());
            return new Page(hits, r.page()).es();
        });
    }

    private Object recordList(Req r, String kind) {
        String name = r.str("company_name");
        Store.Company c = name.isEmpty() ? null : store.company(name, r.str("province_code"));
        List<JSONObject> rows = c == null ? List.of() : c.rec.get(kind);
        JSONObject page = new Page(rows, r.page()).standard();
        return page;
    }

    /** First record of the kind whose key fields equal the given values (empty values are ignored); none is a failure. */
    private Object detail(String kind, String company, String... keyValues) {
        boolean any = !company.isEmpty();
        for (int i = 1; i < keyValues.length; i += 2) any |= !keyValues[i].isEmpty();
        if (!any) throw Req.fail("暂无数据");
        for (Store.Company c : store.companies) {
            if (!company.isEmpty() && !company.equals(c.json.getString("company_name"))) continue;
            rows:
            for (JSONObject row : c.rec.get(kind)) {
                for (int i = 0; i < keyValues.length; i += 2)
                    if (!keyValues[i + 1].isEmpty() && !keyValues[i + 1].equals(row.getString(keyValues[i]))) continue rows;
                return row;
            }
        }
        throw Req.fail("暂无数据");
    }

    /** FindActivity's three modes: search_param JSON (company_keyword), name (legal person), phone. */
    private List<Store.Company> baseMatch(Req r) {
        List<Store.Company> hits = new ArrayList<>();
        String json = r.str("search_param"), person = r.any("name", "legal_person"), phone = r.any("phone", "mobile");
        String kw = "";
        if (!json.isEmpty()) {
            JSONObject o = JSON.parseObject(json);
            if (o.getJSONObject("company_keyword") != null)
                kw = String.join(" ", o.getJSONObject("company_keyword").getJSONArray("list").toJavaList(String.class));
        } else kw = r.str("keyword");
        if (kw.isEmpty() && person.isEmpty() && phone.isEmpty()) return hits;
        for (Store.Company c : store.companies) {
            if (!kw.isEmpty() && !Store.matches(kw, c.json.getString("company_name"), c.scope)) continue;
            if (!person.isEmpty() && !Store.matches(person, c.json.getString("legal_person"))) continue;
            if (!phone.isEmpty() && !(c.mobile.contains(phone) || c.plane.replace("-", "").contains(phone.replace("-", ""))))
                continue;
            hits.add(c);
        }
        return hits;
    }

    /** CompanyBaseDO rows. */
    private static List<JSONObject> base(List<Store.Company> hits) {
        List<JSONObject> out = new ArrayList<>();
        for (Store.Company c : hits) {
            JSONObject o = new JSONObject(true);
            for (String k : new String[]{"id", "company_name", "province_code", "legal_person", "telephone", "planephone",
                    "website", "email", "reg_address", "open_status"})
                o.put(k, c.json.get(k));
            out.add(o);
        }
        return out;
    }
}
