// Stand-in for the app's backend (test/run helper, not app code): the data store. Reads the small
// data set in stubs/data (companies, record templates, regions, map merchants, mobile segments,
// business leads, posts, config) and keeps the mutable state (users, sessions, exports, feedback,
// cash applications ...) in memory.
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Store {
    /** One level of the region tree; county/city/province codes are AMap adcodes. */
    record Region(int code, String name, int level, Region parent, String citycode, List<Region> children) {
        Region province() {
            return level == 1 ? this : parent.province();
        }

        Region city() {
            return level == 3 ? parent : level == 2 ? this : null;
        }
    }

    /** A company with its record lists by kind. */
    static final class Company {
        JSONObject json;
        Region county;
        boolean usd;
        double reg, real;
        String scope, mobile, plane, email, web;
        List<String> licenses, finances;
        int insured;
        final Map<String, List<JSONObject>> rec = new LinkedHashMap<>();

        int count(String kind) {
            List<JSONObject> l = rec.get(kind);
            return l == null ? 0 : l.size();
        }
    }

    final Path dir;
    final String base;
    final Path files;
    final SecureRandom random = new SecureRandom();
    final Map<Integer, Region> regions = new LinkedHashMap<>();
    final List<Region> provinces = new ArrayList<>();
    final List<Company> companies = new ArrayList<>();
    final List<String> kinds = new ArrayList<>();
    final JSONObject filters, map, mobile, business, config;
    final JSONArray posts;

    // mutable state
    final Map<Integer, JSONObject> users = new LinkedHashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    final Map<Integer, JSONObject> vips = new HashMap<>();
    final List<JSONObject> exports = new ArrayList<>();
    final List<JSONObject> feedback = new ArrayList<>();
    final List<JSONObject> cashApplies = new ArrayList<>();
    final List<JSONObject> cashRequests = new ArrayList<>();
    final List<JSONObject> contacts = new ArrayList<>();
    final List<JSONObject> tracks = new ArrayList<>();
    final List<JSONObject> crashes = new ArrayList<>();
    final List<JSONObject> orders = new ArrayList<>();
    private int nextId = 1000, nextUser = 0;

    Store(Path dir, String base) throws IOException {
        this.dir = dir;
        this.base = base;
        files = Files.createTempDirectory("backend-files");
        files.toFile().deleteOnExit();
        for (Object p : read("regions.json", JSONArray.class)) provinces.add(region((JSONObject) p, 1, null));
        filters = read("filters.json", JSONObject.class);
        map = read("map.json", JSONObject.class);
        mobile = read("mobile.json", JSONObject.class);
        business = read("business.json", JSONObject.class);
        config = read("config.json", JSONObject.class);
        posts = read("posts.json", JSONArray.class);
        loadCompanies();
        for (Object o : config.getJSONArray("users")) {
            JSONObject seed = (JSONObject) o;
            JSONObject u = newUser(seed.getString("phone"));
            for (String k : seed.keySet()) u.put(k, seed.get(k));
        }
    }

    private <T> T read(String name, Class<T> type) throws IOException {
        return JSON.parseObject(Files.readString(dir.resolve(name)), type);
    }

    private Region region(JSONObject o, int level, Region parent) {
        List<Region> kids = new ArrayList<>();
        Region r = new Region(o.getIntValue("code"), o.getString("name"), level, parent, o.getString("citycode"), kids);
        regions.put(r.code, r);
        if (level == 1) for (Object c : o.getJSONArray("cities")) kids.add(region((JSONObject) c, 2, r));
        if (level == 2) for (Object c : o.getJSONArray("counties")) {
            JSONArray a = (JSONArray) c;
            Region k = new Region(a.getIntValue(1), a.getString(0), 3, r, r.citycode, new ArrayList<>());
            regions.put(k.code, k);
            kids.add(k);
        }
        return r;
    }

    /** Region by adcode, or a city by its telephone citycode ("0571"). */
    Region region(String code) {
        if (code == null || code.isEmpty()) return null;
        for (Region r : regions.values()) if (r.level == 2 && code.equals(r.citycode)) return r;
        try {
            return regions.get(Integer.parseInt(code));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** True when county lies in (or is) the area named by code. */
    boolean within(Region county, String code) {
        Region a = region(code);
        if (a == null) return false;
        for (Region r = county; r != null; r = r.parent) if (r == a) return true;
        return false;
    }

    static String place(Region county) {
        Region p = county.province(), c = county.city();
        return (p.name.equals(c.name) ? "" : p.name) + c.name + county.name;
    }

    // ---- companies and their records -------------------------------------------------------

    private void loadCompanies() throws IOException {
        JSONObject src = read("companies.json", JSONObject.class), tpl = read("records.json", JSONObject.class);
        List<String> f = src.getJSONArray("fields").toJavaList(String.class);
        for (Object k : tpl.getJSONArray("order")) kinds.add((String) k);
        JSONObject kindsTpl = tpl.getJSONObject("kinds");
        JSONArray types = filters.getJSONArray("listCompanyType");
        int ci = 0;
        for (Object row : src.getJSONArray("rows")) {
            JSONArray a = (JSONArray) row;
            Map<String, Object> v = new HashMap<>();
            for (int i = 0; i < f.size(); i++) v.put(f.get(i), a.get(i));
            Company c = new Company();
            c.county = regions.get(((Number) v.get("county")).intValue());
            c.usd = "D".equals(v.get("cur"));
            c.reg = ((Number) v.get("reg")).doubleValue();
            c.real = ((Number) v.get("real")).doubleValue();
            c.scope = (String) v.get("scope");
            c.mobile = (String) v.get("mobile");
            c.plane = (String) v.get("plane");
            c.email = (String) v.get("email");
            c.web = (String) v.get("web");
            c.licenses = split((String) v.get("license"));
            c.finances = split((String) v.get("finance"));
            c.insured = ((Number) v.get("insured")).intValue();
            String name = (String) v.get("name"), person = (String) v.get("person"), open = (String) v.get("open");
            Region p = c.county.province(), city = c.county.city();
            String credit = String.format("91%dMA%08X", c.county.code, (ci + 1) * 2654435761L & 0xFFFFFFFFL);
            JSONObject j = new JSONObject(true);
            j.put("id", ci + 1);
            j.put("company_name", name);
            j.put("legal_person", person);
            j.put("reg_money", num(c.reg));
            j.put("reg_money_unit", c.usd ? "万美元" : "万人民币");
            j.put("real_money", num(c.real));
            j.put("real_money_unit", c.usd ? "万美元" : "万人民币");
            j.put("open_status", v.get("status"));
            j.put("license", String.join("|", c.licenses));
            j.put("license_no", c.licenses.isEmpty() ? "" : "XK" + c.county.code + (ci + 1));
            j.put("socal_credit_code", credit);
            j.put("org_no", credit.substring(8, 17));
            j.put("tax_code", credit);
            j.put("reg_org", city.name + c.county.name + "市场监督管理局");
            j.put("open_time", open);
            j.put("company_type", types.getJSONObject(((Number) v.get("type")).intValue() - 1).getString("company_type"));
            j.put("start_date", open);
            j.put("end_date", "无固定期限");
            j.put("reg_address", place(c.county) + v.get("street"));
            j.put("planephone", c.plane);
            j.put("telephone", c.mobile);
            j.put("email", c.email);
            j.put("website", c.web);
            j.put("scrope", c.scope);
            j.put("annual_date", "2023年度");
            j.put("change_record", String.valueOf(ci % 4));
            j.put("administrative", "0");
            j.put("create_time", open + " 09:00:00");
            j.put("update_time", "2024-0" + (1 + ci % 9) + "-15 10:00:00");
            j.put("province", p.name);
            j.put("province_code", p.code);
            j.put("company_name_old", v.get("old"));
            j.put("investor", v.get("investor"));
            j.put("industry", v.get("industry"));
            j.put("finance", String.join("|", c.finances));
            j.put("insured", String.valueOf(c.insured));
            c.json = j;
            String digits = (String) v.get("rec");
            for (int k = 0; k < kinds.size(); k++)
                c.rec.put(kinds.get(k), records(c, ci, k, kinds.get(k), kindsTpl.getJSONArray(kinds.get(k)), Character.digit(digits.charAt(k), 36), null));
            c.rec.put("finance", records(c, ci, 30, "finance", kindsTpl.getJSONArray("finance"), c.finances.size(), c.finances));
            c.rec.put("license", records(c, ci, 31, "license", kindsTpl.getJSONArray("license"), c.licenses.size(), c.licenses));
            for (String k : kinds) j.put(k, String.valueOf(c.count(k)));
            j.put("brand_project", j.get("brand"));
            companies.add(c);
            ci++;
        }
    }

    /** count rows of one kind for one company, filled in from the kind's templates. */
    private List<JSONObject> records(Company c, int ci, int kind, String kindName, JSONArray tpl, int count, List<String> items) {
        List<JSONObject> out = new ArrayList<>();
        String name = c.json.getString("company_name");
        String shortName = name.replace("有限公司", "").replaceFirst("^(杭州|宁波|广州|深圳|北京|南京|苏州)", "");
        for (int i = 1; i <= count; i++) {
            int year = 2023 - (i - 1) - ci % 3, n = (ci + 1) * 1000 + kind * 10 + i;
            Map<String, String> vars = Map.of("c", name, "p", c.json.getString("legal_person"), "s", shortName,
                    "n", String.valueOf(n), "i", String.valueOf(i), "y", String.valueOf(year), "z", String.valueOf(year + 10),
                    "a", c.json.getString("reg_address"), "m", String.valueOf(10 * (ci % 5 + 1) * i),
                    "w", c.web.isEmpty() ? "c" + (ci + 1) + ".example" : c.web);
            JSONObject t = tpl.getJSONObject((ci + i) % tpl.size()), r = new JSONObject(true);
            r.put("id", n);
            r.put("company_name", name);
            for (Map.Entry<String, Object> e : t.entrySet()) {
                String s = String.valueOf(e.getValue());
                if (items != null) s = s.replace("{r}", items.get(i - 1));
                if (s.contains("{k}")) s = s.replace("{k}", new String[]{"9", "35", "42"}[(ci + i) % 3]);
                for (Map.Entry<String, String> var : vars.entrySet()) s = s.replace("{" + var.getKey() + "}", var.getValue());
                r.put(e.getKey(), url(s));
            }
            r.put("update_time", year + "-12-01 10:00:00");
            r.put("province_code", String.valueOf(c.json.getIntValue("province_code")));
            out.add(r);
        }
        return out;
    }

    /** Company by exact name, province code as tie-breaker for same-named companies. */
    Company company(String name, String provinceCode) {
        Company hit = null;
        for (Company c : companies) {
            if (!c.json.getString("company_name").equals(name)) continue;
            if (provinceCode.equals(c.json.getString("province_code"))) return c;
            if (hit == null) hit = c;
        }
        return hit;
    }

    /** Absolute URL for a path on this server ("/files/x.png" -> "http://127.0.0.1:PORT/files/x.png"). */
    String url(String s) {
        return s.startsWith("/") ? base + s : s;
    }

    static List<String> split(String s) {
        return s == null || s.isEmpty() ? new ArrayList<>() : new ArrayList<>(Arrays.asList(s.split("\\|")));
    }

    static String num(double d) {
        return d == Math.floor(d) ? String.valueOf((long) d) : String.valueOf(d);
    }

    /** Keyword match: every space-separated token occurs in one of the texts (case-insensitive). */
    static boolean matches(String keyword, String... texts) {
        for (String tok : keyword.toLowerCase().trim().split("\\s+")) {
            boolean found = false;
            for (String t : texts) if (t != null && t.toLowerCase().contains(tok)) found = true;
            if (!found) return false;
        }
        return true;
    }

    // ---- users and sessions ----------------------------------------------------------------

    synchronized int id() {
        return ++nextId;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    JSONObject newUser(String phone) {
        JSONObject u = new JSONObject(true);
        int id = ++nextUser;
        u.put("id", id);
        u.put("phone", phone);
        u.put("nickname", phone.isEmpty() ? "微信用户" + id : "用户" + phone.substring(Math.max(0, phone.length() - 4)));
        u.put("headimg", "");
        u.put("token", "");
        u.put("create_time", now());
        u.put("login_type", "PHONE_SMS");
        for (String k : new String[]{"wechat", "address", "question", "answer", "password"}) u.put(k, "");
        u.put("sex", 1);
        u.put("inviteCode", "HY" + Integer.toString(36 * 36 * 36 + id * 7, 36).toUpperCase());
        u.put("inviteAward", 0);
        u.put("gold", 0);
        u.put("money", 0);
        u.put("money_cashed", 0);
        users.put(id, u);
        return u;
    }

    JSONObject userByPhone(String phone) {
        for (JSONObject u : users.values()) if (phone.equals(u.getString("phone"))) return u;
        return null;
    }

    JSONObject user(String id) {
        try {
            return users.get(Integer.parseInt(id.trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** The user of user_id, or a failure when there is none. */
    JSONObject needUser(Req r) {
        JSONObject u = user(r.str("user_id"));
        if (u == null) throw new Req.Fail(401, "用户不存在，请先登录");
        return u;
    }

    /** A session check: the token must be the user's current one, else code 7 (logged in elsewhere). */
    JSONObject session(Req r) {
        JSONObject u = needUser(r);
        String token = r.str("token");
        if (token.isEmpty() || !token.equals(u.getString("token")))
            throw new Req.Fail(7, "该账号已经被其他设备登录，请重新登录");
        return u;
    }

    /** Starts a new session: a fresh token replaces the old one (other devices get code 7). */
    JSONObject login(JSONObject u, String type) {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder t = new StringBuilder();
        for (byte x : b) t.append(String.format("%02x", x));
        u.put("token", t.toString());
        u.put("login_type", type);
        return view(u);
    }

    boolean isVip(JSONObject u) {
        JSONObject v = vips.get(u.getIntValue("id"));
        return v != null && (v.getIntValue("is_long_vip") == 1 || v.getString("vip_end").compareTo(now()) > 0);
    }

    /** The UserDO the client sees. */
    JSONObject view(JSONObject u) {
        JSONObject o = new JSONObject(true);
        for (String k : new String[]{"id", "phone", "nickname", "headimg", "token", "create_time", "login_type", "wechat",
                "address", "question", "answer", "sex", "inviteCode", "inviteAward", "gold"})
            o.put(k, u.get(k));
        o.put("vip", isVip(u) ? 1 : 0);
        o.put("goldRate", config.getIntValue("goldRate"));
        return o;
    }

    // ---- exports ---------------------------------------------------------------------------

    /** Writes the rows as a real .xls, records the export for the user and returns its ExportExcelDO. */
    JSONObject export(Req r, String keyword, String[] head, List<String[]> rows) throws Exception {
        JSONObject u = needUser(r);
        int id = id();
        String file = "export_" + id + ".xls";
        Excel.write(files.resolve(file), keyword.isEmpty() ? "导出" : keyword, head, rows);
        JSONObject e = new JSONObject(true);
        e.put("id", id);
        e.put("user_id", u.getIntValue("id"));
        e.put("user_phone", r.str("user_phone").isEmpty() ? u.getString("phone") : r.str("user_phone"));
        e.put("complete", 1);
        e.put("export_num", rows.size());
        e.put("describe", r.str("describe").isEmpty() ? keyword : r.str("describe"));
        e.put("platform", r.str("platform"));
        e.put("file_url", base + "/files/" + file);
        e.put("create_time", now());
        e.put("del", 0);
        exports.add(e);
        return e;
    }
}
