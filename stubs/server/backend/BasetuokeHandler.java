// Stand-in for the app's backend (test/run helper, not app code): the /basetuoke/ family —
// filter catalogue and filtered company search, company detail, map merchants (keyword, city,
// nearby), region lists, mobile number segments, business leads, supply/demand posts, exports —
// and AMap's place search around a point, the server side of the AMap stand-ins in stubs/host/amap.
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Registers path-keyed handlers that answer the /basetuoke/ company, map, mobile-segment,
 * business-lead, supply/demand and export calls, plus an AMap-style place-around search, all from
 * data held in the shared Store. Company search parses the search_param JSON and checks each
 * company against region, keyword, type, status, capital, founding-date, contact and yes/no
 * criteria. Map searches filter the Store's point list and, given a point, keep only those within
 * a radius, sorted nearest first. Mobile numbers are generated on the fly from segment prefixes
 * and middles with every four-digit suffix, and exports hand their rows to Store.export.
 */
final class BasetuokeHandler {
    private static final String P = "/basetuoke/";
    static final String[] COMPANY_HEAD = {"公司名称", "法定代表人", "注册资本", "成立日期", "经营状态", "手机", "固话", "邮箱", "网址", "地址", "经营范围"};
    private static final int EXPORT_MAX = 5000;
    private final Store store;

    BasetuokeHandler(BackendServer server) {
        this.store = server.store;
    }

    void register(Map<String, BackendServer.Route> routes) {
        routes.put(P + "fetchConpanySearchParam", r -> filterParams());
        routes.put(P + "searchCompanyGongshang", r -> {
            List<JSONObject> out = new ArrayList<>();
            for (Store.Company c : filter(r)) out.add(c.json);
            return new Page(out, r.page()).standard();
        });
        routes.put(P + "searchCompanyDetail", r -> {
            Store.Company c = store.company(r.str("company_name"), r.str("province_code"));
            return c == null ? null : c.json;
        });
        routes.put(P + "exportCompanyGongshangExcel", r -> {
            List<Store.Company> hits = filter(r);
            if (hits.isEmpty()) throw Req.fail("暂无数据需要导出");
            return store.export(r, "企业筛选", COMPANY_HEAD, companyRows(hits.subList(0, Math.min(EXPORT_MAX, hits.size()))));
        });
        // map
        routes.put(P + "fecthGaodeType", r -> {
            List<JSONObject> out = new ArrayList<>();
            for (Object t : store.map.getJSONArray("types"))
                out.add(obj("typeCode", ((JSONArray) t).getString(0), "name", ((JSONArray) t).getString(1)));
            return out;
        });
        routes.put(P + "feachGaodeCity", r -> gaodeCities());
        routes.put(P + "seachMap", r -> new Page(pois(r, null), r.page()).map());
        routes.put(P + "seachMapOfCity", r -> new Page(pois(r, null), r.page()).map());
        routes.put(P + "seachMapOfSurround", r -> {
            double[] at = point(r.str("location"));
            if (at == null) throw Req.fail("请选择位置");
            return new Page(pois(r, at), r.page()).map();
        });
        // AMap's place-around search takes location as longitude then latitude, but point() here
        // also accepts latitude first. A missing or unparsable location does not raise the
        // parameter error AMap returns: it falls back to a keyword and type search over all
        // points, which comes back empty when neither is given.
        routes.put("/v3/place/around", r -> new Page(pois(r, point(r.str("location"))), r.page(), r.num("offset", Page.SIZE)).map());
        routes.put(P + "exportMapDataExcel", r -> {
            List<JSONObject> hits = pois(r, r.str("location").isEmpty() ? null : point(r.str("location")));
            if (hits.isEmpty()) throw Req.fail("暂无数据需要导出");
            List<String[]> rows = new ArrayList<>();
            for (JSONObject p : hits)
                rows.add(new String[]{p.getString("name"), p.getString("tel"), p.getString("address"), p.getString("type"),
                        p.getString("pname"), p.getString("cityname"), p.getString("adname"), p.getString("urls")});
            return store.export(r, r.str("keywords"), new String[]{"公司名称", "电话", "地址", "类型", "省", "市", "区", "图片"}, rows);
        });
        // mobile segments
        routes.put(P + "fetchMobilePhoneCitys", r -> {
            List<JSONObject> out = new ArrayList<>();
            for (Store.Region p : store.provinces) {
                List<JSONObject> cities = new ArrayList<>();
                for (Store.Region c : p.children())
                    if (segments().containsKey(String.valueOf(c.code()))) cities.add(obj("city", c.name(), "city_code", c.code()));
                if (!cities.isEmpty()) out.add(obj("province", p.name(), "province_code", p.code(), "listCity", cities));
            }
            return out;
        });
        routes.put(P + "fetchMobilePhoneBegin", r -> {
            Set<String> begins = new LinkedHashSet<>();
            for (JSONArray s : segs(r, "")) begins.add(s.getString(1));
            return obj("mobileBegins", new ArrayList<>(begins));
        });
        routes.put(P + "fetchMobilePhoneMiddle", r -> {
            List<String> mids = new ArrayList<>();
            for (JSONArray s : segs(r, r.str("mobile_start")))
                for (String m : s.getString(2).split(" ")) if (!mids.contains(m)) mids.add(m);
            return obj("mobileMiddles", mids);
        });
        routes.put(P + "mobileSearchNew", r -> {
            int page = r.page(), size = 20;
            List<JSONObject> slice = new ArrayList<>();
            int total = numbers(r, page * size, size, slice);
            JSONObject o = new Page(List.of(), page, size).mobile(total);
            o.put("list", slice);
            return o;
        });
        routes.put(P + "exportMobilePhoneExcel", r -> {
            List<JSONObject> all = new ArrayList<>();
            numbers(r, 0, EXPORT_MAX, all);
            if (all.isEmpty()) throw Req.fail("暂无数据需要导出");
            List<String[]> rows = new ArrayList<>();
            for (JSONObject n : all) rows.add(new String[]{n.getString("telephone"), n.getString("name")});
            return store.export(r, "号码" + r.str("mobileBegin") + r.str("mobileMiddle"), new String[]{"手机号", "运营商"}, rows);
        });
        routes.put(P + "uploadExportExcel", r -> {
            Req.Upload f = r.files.get("file");
            if (f == null || f.bytes().length == 0) throw Req.fail("请选择要上传的文件");
            JSONObject e = store.export(r, r.str("describe"), new String[]{}, List.of());
            String name = e.getString("file_url").substring(e.getString("file_url").lastIndexOf('/') + 1);
            Files.write(store.files.resolve(name), f.bytes());
            e.put("export_num", r.num("export_num", 0));
            e.put("describe", r.str("describe").isEmpty() ? f.fileName() : r.str("describe"));
            return e;
        });
        routes.put(P + "fetchExportRecord", r -> {
            JSONObject u = store.needUser(r);
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject e : store.exports)
                if (e.getIntValue("user_id") == u.getIntValue("id") && e.getIntValue("del") == 0) out.add(0, e);
            return out;
        });
        // business leads by label
        routes.put(P + "searchBusinessTrade", r -> {
            Set<String> trades = new LinkedHashSet<>();
            for (Object o : store.business.getJSONArray("rows")) trades.add(((JSONArray) o).getString(3));
            List<JSONObject> out = new ArrayList<>();
            for (String t : trades) out.add(obj("trade", t));
            return out;
        });
        routes.put(P + "searchBusinessCity", r -> {
            String prov = r.str("province"), city = r.str("city");
            Set<String> seen = new LinkedHashSet<>();
            List<JSONObject> out = new ArrayList<>();
            for (Object o : store.business.getJSONArray("rows")) {
                Store.Region k = store.regions.get(((JSONArray) o).getIntValue(4));
                Store.Region p = k.province(), c = k.city();
                if (!prov.isEmpty() && !named(p, prov)) continue;
                if (!city.isEmpty() && !named(c, city)) continue;
                JSONObject row = obj("province", p.name(), "city", prov.isEmpty() ? "" : c.name(), "county", city.isEmpty() ? "" : k.name());
                if (seen.add(row.toJSONString())) out.add(row);
            }
            return out;
        });
        routes.put(P + "searchBusiness", r -> new Page(leads(r), r.page()).standard());
        routes.put(P + "exportBusinessDataExcel", r -> {
            List<JSONObject> hits = leads(r);
            if (hits.isEmpty()) throw Req.fail("暂无数据需要导出");
            List<String[]> rows = new ArrayList<>();
            for (JSONObject b : hits)
                rows.add(new String[]{b.getString("name"), b.getString("phone"), b.getString("adress"), b.getString("trade"),
                        b.getString("province"), b.getString("city"), b.getString("county")});
            return store.export(r, r.str("trade"), new String[]{"名称", "电话", "地址", "行业", "省", "市", "区"}, rows);
        });
        // supply / demand posts
        routes.put(P + "fetchGongxu", r -> {
            String kw = r.any("keyword", "keywords", "name");
            List<JSONObject> out = new ArrayList<>();
            int i = 0;
            for (Object o : store.posts) {
                JSONArray a = (JSONArray) o;
                i++;
                if (!kw.isEmpty() && !Store.matches(kw, a.getString(1), a.getString(2))) continue;
                out.add(obj("id", i, "type", a.getString(0), "title", a.getString(1), "desc", a.getString(2),
                        "phone", a.getString(3), "create_time", a.getString(4), "image", store.url("/files/post" + i + ".png")));
            }
            return new Page(out, r.page()).standard();
        });
    }

    static JSONObject obj(Object... kv) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) o.put((String) kv[i], kv[i + 1]);
        return o;
    }

    static List<String[]> companyRows(List<Store.Company> hits) {
        List<String[]> rows = new ArrayList<>();
        for (Store.Company c : hits) {
            JSONObject j = c.json;
            rows.add(new String[]{j.getString("company_name"), j.getString("legal_person"), j.getString("reg_money") + j.getString("reg_money_unit"),
                    j.getString("open_time"), j.getString("open_status"), c.mobile, c.plane, c.email, c.web, j.getString("reg_address"), c.scope});
        }
        return rows;
    }

    private static boolean named(Store.Region r, String v) {
        return r.name().equals(v) || String.valueOf(r.code()).equals(v);
    }

    // ---- filter search ---------------------------------------------------------------------

    private JSONObject filterParams() {
        JSONObject f = store.filters, o = new JSONObject(true);
        List<JSONObject> provinces = new ArrayList<>();
        for (Store.Region p : store.provinces) {
            List<JSONObject> cities = new ArrayList<>();
            for (Store.Region c : p.children()) {
                List<JSONObject> counties = new ArrayList<>();
                for (Store.Region k : c.children()) counties.add(obj("county", k.name(), "county_code", k.code()));
                cities.add(obj("city", c.name(), "city_code", c.code(), "listCounty", counties));
            }
            provinces.add(obj("province", p.name(), "province_code", p.code(), "listCity", cities));
        }
        o.put("listCity", provinces);
        for (String k : new String[]{"listCompanyType", "listRegMoneyRMB", "listRegMoneyDollor", "listRealMoneyRMB",
                "listRealMoneyDollor", "listOpenDateStart", "listOpenDateEnd", "listOpenStatus", "listContact"})
            o.put(k, f.get(k));
        JSONObject yes = f.getJSONObject("yesno");
        int id = 1;
        for (String k : yes.keySet()) {
            String name = yes.getString(k);
            o.put(k, obj("name", name, "listHave", List.of(
                    obj("id", id++, "name", name, "value", "1", "desc", "有" + name, "condition", "have", "create_time", "2020-01-01 00:00:00"),
                    obj("id", id++, "name", name, "value", "0", "desc", "无" + name, "condition", "have", "create_time", "2020-01-01 00:00:00"))));
        }
        for (String k : new String[]{"licenseList", "financeInformationList"}) {
            List<JSONObject> l = new ArrayList<>();
            for (Object n : f.getJSONArray(k)) l.add(obj("id", l.size() + 1, "name", n, "create_time", "2020-01-01 00:00:00"));
            o.put(k, l);
        }
        return o;
    }

    /** Companies matching the FilterParamJsonDO in search_param. */
    private List<Store.Company> filter(Req r) {
        String json = r.str("search_param");
        JSONObject p = json.isEmpty() ? new JSONObject() : JSON.parseObject(json);
        JSONObject city = p.getJSONObject("city");
        if (city == null || city.getIntValue("province_code") == 0) throw Req.fail("请选择地区");
        List<Store.Company> out = new ArrayList<>();
        for (Store.Company c : store.companies) if (accepts(c, p, city)) out.add(c);
        return out;
    }

    private boolean accepts(Store.Company c, JSONObject p, JSONObject city) {
        JSONObject j = c.json;
        for (String k : new String[]{"province_code", "city_code", "county_code"}) {
            String code = city.getString(k);
            if (code != null && !code.isEmpty() && !code.equals("0") && !store.within(c.county, code)) return false;
        }
        String name = j.getString("company_name");
        for (String kw : list(p, "company_keyword")) if (!Store.matches(kw, name, c.scope)) return false;
        for (String kw : list(p, "company_name")) if (!Store.matches(kw, name)) return false;
        for (String kw : list(p, "company_scope")) if (!Store.matches(kw, c.scope)) return false;
        if (!in(list(p, "company_type"), j.getString("company_type"))) return false;
        if (!in(list(p, "open_status"), j.getString("open_status"))) return false;
        if (!money(p.getJSONObject("reg_money"), c.usd, c.reg) || !money(p.getJSONObject("real_money"), c.usd, c.real)) return false;
        JSONObject od = p.getJSONObject("open_date");
        if (od != null) {
            String open = j.getString("open_time");
            for (String side : new String[]{"start_date", "end_date"}) {
                JSONObject d = od.getJSONObject(side);
                if (d == null) continue;
                String lo = d.getString("start"), hi = d.getString("end"), v = d.getString("value");
                if (v != null && !v.isEmpty()) {
                    if (side.equals("start_date")) lo = v;
                    else hi = v;
                }
                if (lo != null && !lo.isEmpty() && open.compareTo(lo) < 0) return false;
                if (hi != null && !hi.isEmpty() && open.compareTo(hi) > 0) return false;
            }
        }
        List<String> contact = list(p, "contact");
        if (!contact.isEmpty()) {
            boolean has = contact.contains("mobile") && !c.mobile.isEmpty() || contact.contains("phone") && !c.plane.isEmpty()
                    || contact.contains("email") && !c.email.isEmpty();
            if (!has) return false;
        }
        String[][] counters = {{"brand", "brand"}, {"patent", "patent"}, {"icp", "icp"}, {"software_copyright", "software_copyright"},
                {"product_copyright", "product_copyright"}, {"insured", "insured"}, {"app", "app"}, {"weibo", "weibo"}, {"wechat", "wechat"}};
        for (String[] k : counters) if (!have(p, k[0], Integer.parseInt(j.getString(k[1])))) return false;
        if (!have(p, "web", c.web.isEmpty() ? 0 : 1)) return false;
        List<String> lic = list(p, "license"), fin = list(p, "finance");
        if (!lic.isEmpty() && lic.stream().noneMatch(c.licenses::contains)) return false;
        return fin.isEmpty() || fin.stream().anyMatch(c.finances::contains);
    }

    private static List<String> list(JSONObject p, String key) {
        JSONObject o = p.getJSONObject(key);
        JSONArray a = o == null ? null : o.getJSONArray("list");
        return a == null ? List.of() : a.toJavaList(String.class);
    }

    private static boolean in(List<String> allowed, String v) {
        return allowed.isEmpty() || allowed.contains(v);
    }

    /** Yes/no groups: value "1" wants count > 0, "0" wants none. */
    private static boolean have(JSONObject p, String key, int count) {
        JSONObject o = p.getJSONObject(key);
        String v = o == null ? null : o.getString("value");
        if (v == null || v.isEmpty()) return true;
        return v.equals("1") ? count > 0 : count == 0;
    }

    /** Capital bucket "a-b" (万, b open when blank) or typed [start, end); criteria apply per currency. */
    private static boolean money(JSONObject m, boolean usd, double amount) {
        if (m == null) return true;
        JSONObject rmb = m.getJSONObject("rmb"), usdC = m.getJSONObject("dollor");
        boolean rmbSet = set(rmb), usdSet = set(usdC);
        if (!rmbSet && !usdSet) return true;
        JSONObject mine = usd ? usdC : rmb;
        if (!set(mine)) return false;
        double lo = Double.NEGATIVE_INFINITY, hi = Double.POSITIVE_INFINITY;
        String v = mine.getString("value");
        if (v != null && v.contains("-")) {
            String[] b = v.split("-", -1);
            if (!b[0].isEmpty()) lo = Double.parseDouble(b[0]);
            if (!b[1].isEmpty()) hi = Double.parseDouble(b[1]);
        }
        if (mine.getInteger("start") != null) lo = Math.max(lo, mine.getInteger("start"));
        if (mine.getInteger("end") != null) hi = Math.min(hi, mine.getInteger("end"));
        return amount >= lo && amount < hi;
    }

    private static boolean set(JSONObject o) {
        return o != null && (o.getString("value") != null && !o.getString("value").isEmpty()
                || o.getInteger("start") != null || o.getInteger("end") != null);
    }

    // ---- map merchants ---------------------------------------------------------------------

    private List<JSONObject> gaodeCities() {
        List<JSONObject> out = new ArrayList<>();
        for (Store.Region p : store.provinces) {
            List<JSONObject> cities = new ArrayList<>();
            for (Store.Region c : p.children()) {
                List<JSONObject> counties = new ArrayList<>();
                for (Store.Region k : c.children())
                    counties.add(obj("adcode", String.valueOf(k.code()), "name", k.name(), "cityName", c.name(), "cityCode", c.citycode()));
                cities.add(obj("adcode", String.valueOf(c.code()), "name", c.name(), "cityCode", c.citycode(), "list", counties));
            }
            out.add(obj("adcode", String.valueOf(p.code()), "name", p.name(), "list", cities));
        }
        return out;
    }

    /** "lat,lng" (AMap LatLonPoint) or "lng,lat"; China's longitudes are all above 70. */
    static double[] point(String s) {
        String[] a = s.split(",");
        if (a.length != 2) return null;
        try {
            double x = Double.parseDouble(a[0].trim()), y = Double.parseDouble(a[1].trim());
            return x > 70 ? new double[]{y, x} : new double[]{x, y};
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Great-circle distance in metres. */
    static double haversine(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    /** Merchants matching keywords/types/city; around a point (within radius, nearest first, all when no keyword) when at != null. */
    private List<JSONObject> pois(Req r, double[] at) {
        String kw = r.any("keywords", "keyword"), types = r.str("types"), city = r.any("city", "adcode", "citycode");
        List<JSONObject> out = new ArrayList<>();
        if (at == null && kw.isEmpty() && types.isEmpty()) return out;
        double radius = at == null ? 0 : r.num("radius", r.num("circle", 3000));
        Map<String, String> typeNames = new java.util.HashMap<>();
        for (Object t : store.map.getJSONArray("types")) typeNames.put(((JSONArray) t).getString(0), ((JSONArray) t).getString(1));
        JSONArray all = store.map.getJSONArray("pois");
        for (int idx = 0; idx < all.size(); idx++) {
            JSONArray a = all.getJSONArray(idx);
            String type = a.getString(1), typeName = typeNames.get(type);
            Store.Region k = store.regions.get(a.getIntValue(2));
            if (!kw.isEmpty() && !Store.matches(kw, a.getString(0), typeName, a.getString(3))) continue;
            if (!types.isEmpty() && !List.of(types.split("[|,;]")).contains(type)) continue;
            double lng = a.getDoubleValue(4), lat = a.getDoubleValue(5), dist = 0;
            if (at != null) {
                dist = haversine(at[0], at[1], lat, lng);
                if (dist > radius) continue;
            } else if (!city.isEmpty() && !store.within(k, city)) continue;
            JSONObject p = obj("id", "B0" + (10001 + idx), "name", a.getString(0),
                    "type", typeName + ";" + a.getString(0).replaceAll("\\(.*\\)", ""), "typecode", type,
                    "address", a.getString(3), "location", lng + "," + lat, "tel", a.getString(6),
                    "pname", k.province().name(), "cityname", k.city().name(), "citycode", k.citycode(), "adname", k.name(), "adcode", String.valueOf(k.code()),
                    "urls", urls(a.getString(7)), "from", "stand-in", "status", "1");
            if (at != null) p.put("distance", Math.round(dist));
            out.add(p);
        }
        // On the AMap-style /v3/place/around route this always orders nearest first and ignores
        // any sortrule argument, whereas AMap's place-around search can also order by weight.
        if (at != null) out.sort((x, y) -> Long.compare(x.getLongValue("distance"), y.getLongValue("distance")));
        return out;
    }

    private String urls(String s) {
        List<String> l = new ArrayList<>();
        for (String u : s.split(";")) l.add(store.url(u));
        return String.join(";", l);
    }

    // ---- mobile segments -------------------------------------------------------------------

    private JSONObject segments() {
        return store.mobile.getJSONObject("segments");
    }

    /** Segments [carrier, prefix, middles] of the request's city, carrier ("crop"/"corp") and prefix. */
    private List<JSONArray> segs(Req r, String prefix) {
        String city = r.str("city_code"), corp = r.any("corp", "crop");
        if (city.isEmpty() || "0".equals(city)) throw Req.fail("请选择城市");
        List<JSONArray> out = new ArrayList<>();
        JSONArray all = segments().getJSONArray(city);
        if (all != null) for (Object o : all) {
            JSONArray s = (JSONArray) o;
            if ((corp.isEmpty() || corp.equals(s.getString(0))) && (prefix.isEmpty() || prefix.equals(s.getString(1)))) out.add(s);
        }
        return out;
    }

    /** Numbers of the matching segments: fills rows from..from+max into out, returns the total count. */
    private int numbers(Req r, int from, int max, List<JSONObject> out) {
        String mid = r.str("mobileMiddle"), end = r.str("mobileEnd");
        List<String> contains = new ArrayList<>();
        for (String c : r.str("mobileContains").split(";")) if (!c.trim().isEmpty()) contains.add(c.trim());
        Store.Region city = store.region(r.str("city_code"));
        int total = 0;
        for (JSONArray s : segs(r, r.str("mobileBegin"))) {
            String carrier = store.mobile.getJSONObject("carriers").getString(s.getString(0));
            for (String m : s.getString(2).split(" ")) {
                if (!mid.isEmpty() && !mid.equals(m)) continue;
                for (int i = 0; i < 10000; i++) {
                    String n = s.getString(1) + m + String.format("%04d", i);
                    if (!end.isEmpty() && !n.endsWith(end)) continue;
                    if (!contains.isEmpty() && contains.stream().noneMatch(n::contains)) continue;
                    if (total >= from && total < from + max)
                        out.add(obj("name", carrier + (city == null ? "" : " " + city.name()), "telephone", n));
                    total++;
                }
            }
        }
        return total;
    }

    // ---- business leads --------------------------------------------------------------------

    private List<JSONObject> leads(Req r) {
        String trade = r.str("trade"), prov = r.str("province"), city = r.str("city"), county = r.str("county");
        if (trade.isEmpty()) throw Req.fail("请选择数据标签");
        List<JSONObject> out = new ArrayList<>();
        for (Object o : store.business.getJSONArray("rows")) {
            JSONArray a = (JSONArray) o;
            Store.Region k = store.regions.get(a.getIntValue(4));
            if (!trade.equals(a.getString(3))) continue;
            if (!prov.isEmpty() && !named(k.province(), prov) || !city.isEmpty() && !named(k.city(), city)
                    || !county.isEmpty() && !named(k, county)) continue;
            out.add(obj("name", a.getString(0), "phone", a.getString(1), "adress", a.getString(2), "trade", a.getString(3),
                    "province", k.province().name(), "city", k.city().name(), "county", k.name()));
        }
        return out;
    }
}
