// Stand-in for the app's backend (test/run helper, not app code): the /user/ family — SMS code
// (printed to the log as the SMS gateway stand-in), logins and sessions, profile, avatar, feedback
// with replies, invites, promoter share account, withdrawals, tracks, crash reports, and orders
// that stay unpaid (nobody becomes VIP over HTTP).
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static backend.BasetuokeHandler.obj;

/**
 * Registers the /user/ routes on the shared Store. SMS codes are kept per phone and removed once
 * checkCode accepts them. Users are created on first login. Feedback, cash requests, phone-credit
 * applies and orders are appended to Store lists. Each handler validates its input through Req and
 * throws Req.fail with a user-facing message on bad input; otherwise it returns a view, an id or
 * null. bindInvite links a user to an invite-code owner and credits that owner's award, and update
 * applies one profile edit per request, chosen by its modification type.
 */
final class UserHandler {
    private static final String P = "/user/";
    private final Store store;

    UserHandler(BackendServer server) {
        this.store = server.store;
    }

    void register(Map<String, BackendServer.Route> routes) {
        // sign-in
        routes.put(P + "sendSmsCode", r -> {
            String phone = phone(r);
            String code = String.format("%06d", store.random.nextInt(1_000_000));
            store.smsCodes.put(phone, code);
            BackendServer.log("[sms] " + phone + " code " + code);
            return null;
        });
        routes.put(P + "loginBySms", r -> {
            String phone = phone(r);
            checkCode(phone, r.str("code"));
            JSONObject u = store.userByPhone(phone);
            if (u == null) u = store.newUser(phone);
            if (!r.str("invite_code").isEmpty()) bindInvite(u, r.str("invite_code"));
            return store.login(u, "PHONE_SMS");
        });
        routes.put(P + "loginByPassword", r -> {
            JSONObject u = store.userByPhone(phone(r));
            if (u == null || u.getString("password").isEmpty()) throw Req.fail("该手机号未注册");
            if (!u.getString("password").equals(r.str("password"))) throw Req.fail("密码错误");
            return store.login(u, "PHONE_PASS");
        });
        routes.put(P + "register", r -> {
            String phone = phone(r), pw = password(r.str("password"));
            if (!r.str("code").isEmpty()) checkCode(phone, r.str("code"));
            JSONObject u = store.userByPhone(phone);
            if (u != null && !u.getString("password").isEmpty()) throw Req.fail("该手机号已注册");
            if (u == null) u = store.newUser(phone);
            u.put("password", pw);
            u.put("question", r.str("question"));
            u.put("answer", r.str("answer"));
            if (!r.str("invite_code").isEmpty()) bindInvite(u, r.str("invite_code"));
            return store.login(u, "PHONE_PASS");
        });
        routes.put(P + "forgetPassword", r -> {
            String phone = phone(r), pw = password(r.str("password"));
            checkCode(phone, r.str("code"));
            JSONObject u = store.userByPhone(phone);
            if (u == null) throw Req.fail("该手机号未注册");
            u.put("password", pw);
            return store.login(u, "PHONE_PASS");
        });
        routes.put(P + "loginByWechat", r -> {
            String openid = r.need("openid", "微信授权失败");
            JSONObject u = null;
            for (JSONObject x : store.users.values()) if (openid.equals(x.getString("openid"))) u = x;
            if (u == null) {
                u = store.newUser("");
                u.put("openid", openid);
                if (!r.str("nickname").isEmpty()) u.put("nickname", r.str("nickname"));
                u.put("headimg", r.str("headimg"));
            }
            return store.login(u, "WECHAT");
        });
        routes.put(P + "loginByOneKey", r -> { // the carrier SDK has already verified the number
            String phone = phone(r);
            JSONObject u = store.userByPhone(phone);
            return store.login(u == null ? store.newUser(phone) : u, "PHONE_SMS");
        });
        routes.put(P + "fetchUserInfo", r -> store.view(store.session(r)));
        routes.put(P + "queryQuestions", r -> {
            List<JSONObject> out = new ArrayList<>();
            for (Object q : store.config.getJSONArray("questions")) out.add(obj("id", out.size() + 1, "question", q));
            return out;
        });
        routes.put(P + "updateUserInfo", r -> store.view(update(store.session(r), r)));
        routes.put(P + "deleteUser", r -> {
            JSONObject u = store.session(r);
            store.users.remove(u.getIntValue("id"));
            store.vips.remove(u.getIntValue("id"));
            return u.get("id");
        });
        routes.put(P + "uploadHeadimg", r -> {
            JSONObject u = store.needUser(r);
            Req.Upload f = r.files.get("head_img");
            if (f == null || f.bytes().length == 0) throw Req.fail("请选择头像");
            String name = "head_" + u.getIntValue("id") + "_" + store.id() + (f.fileName().endsWith(".png") ? ".png" : ".jpg");
            Files.write(store.files.resolve(name), f.bytes());
            u.put("headimg", store.url("/files/" + name));
            return store.view(u);
        });
        // events
        routes.put(P + "addUserTrack", r -> log(store.tracks, r, "user_id", "user_phone", "user_reg_time", "user_vip", "track_type", "track_time", "app_package"));
        routes.put(P + "addCrash", r -> log(store.crashes, r, "user_id", "user_phone", "app_package", "app_name", "version_code", "version_name", "crash_info", "device_info"));
        // feedback
        routes.put(P + "feedback", r -> {
            JSONObject u = store.needUser(r);
            String text = r.need("feedback", "请填写");
            JSONObject f = obj("id", store.id(), "user_id", u.getIntValue("id"), "nickname", r.str("nickname"), "feedback", text,
                    "app_package", r.str("app_package"), "create_time", Store.now());
            // the support desk stand-in answers at once; the reply stays unread until updateFeedbackStatus
            f.put("reply_status", 1);
            f.put("reply", reply(text));
            f.put("reply_time", Store.now());
            f.put("read", 0);
            store.feedback.add(f);
            return f.get("id");
        });
        routes.put(P + "featchUserAllFeedback", r -> myFeedback(r));
        routes.put(P + "featchUserUnreadFeedback", r -> (int) myFeedback(r).stream()
                .filter(f -> f.getIntValue("reply_status") == 1 && f.getIntValue("read") == 0).count());
        routes.put(P + "updateFeedbackStatus", r -> {
            List<JSONObject> mine = myFeedback(r);
            for (JSONObject f : mine) if (f.getIntValue("reply_status") == 1) f.put("read", 1);
            return mine.size();
        });
        // invites and promoter account
        routes.put(P + "writeInviteCode", r -> {
            JSONObject u = store.needUser(r);
            bindInvite(u, r.need("use_invite_code", "邀请码不得为空"));
            return store.view(u);
        });
        routes.put(P + "fetchMyInviteUser", r -> {
            JSONObject u = store.needUser(r);
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject x : store.users.values())
                if (u.getIntValue("id") == x.getIntValue("invited_by"))
                    out.add(obj("nickname", x.getString("nickname"), "add_award", store.config.getIntValue("inviteAward")));
            return out;
        });
        routes.put(P + "inviteAwardCashApply", r -> {
            JSONObject u = store.needUser(r);
            int award = u.getIntValue("inviteAward"), min = store.config.getIntValue("inviteAwardMin");
            if (award < min) throw Req.fail("奖励金满" + min + "元才可提现");
            u.put("gold", u.getIntValue("gold") + award * store.config.getIntValue("goldRate"));
            u.put("inviteAward", 0);
            return store.view(u);
        });
        routes.put(P + "fetchUserShare", r -> {
            JSONObject u = store.user(r.str("user_id"));
            if (u == null) return null; // the client shows "系统异常"
            JSONObject s = obj("money", u.getDoubleValue("money"), "money_cashed", u.getDoubleValue("money_cashed"),
                    "share_code", u.getString("inviteCode"), "share_code_percent", store.config.getDoubleValue("shareCodePercent"),
                    "share_code_money", store.config.getDoubleValue("shareCodeMoney"),
                    "cash_alipay_account", u.getString("cash_alipay_account"), "cash_alipay_name", u.getString("cash_alipay_name"));
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject o : store.orders)
                if (o.getIntValue("status") == 1 && u.getIntValue("id") == o.getIntValue("share_user_id"))
                    list.add(obj("user_id", o.get("user_id"), "user_phone", o.get("user_phone"), "create_time", o.get("create_time"),
                            "pay_money", o.get("amount"), "gen_share_money", o.get("share_money"), "cashed", 0));
            s.put("shareList", list);
            return s;
        });
        routes.put(P + "cashRequest", r -> {
            JSONObject u = store.needUser(r);
            String name = r.need("cash_alipay_name", "请输入支付宝姓名"), account = r.need("cash_alipay_account", "请输入支付宝账号");
            double money = u.getDoubleValue("money");
            if (money <= 0) throw Req.fail("暂无可提现余额");
            u.put("cash_alipay_name", name);
            u.put("cash_alipay_account", account);
            u.put("money", 0);
            u.put("money_cashed", u.getDoubleValue("money_cashed") + money);
            JSONObject c = obj("id", store.id(), "user_id", u.get("id"), "apply_cash", money, "phone", u.getString("phone"),
                    "alipay_account", account, "status", 0, "create_time", Store.now());
            store.cashRequests.add(c);
            return c;
        });
        // gold -> phone credit
        routes.put(P + "fetchCashApplyConfig", r -> {
            List<JSONObject> cards = new ArrayList<>();
            for (Object o : store.config.getJSONArray("cashCards"))
                cards.add(obj("cash", ((JSONArray) o).getIntValue(0), "goldcoin", ((JSONArray) o).getIntValue(1)));
            return obj("list", cards, "open", store.config.getIntValue("cashOpen"));
        });
        routes.put(P + "addCashApply", r -> {
            JSONObject u = store.needUser(r);
            int gold = r.num("apply_gold", -1), cash = r.num("apply_cash", -1);
            if (store.config.getIntValue("cashOpen") != 1) throw Req.fail("提现入口关闭，请稍后再提现");
            boolean card = false;
            for (Object o : store.config.getJSONArray("cashCards"))
                card |= ((JSONArray) o).getIntValue(0) == cash && ((JSONArray) o).getIntValue(1) == gold;
            if (!card) throw Req.fail("提现金额不正确");
            String phone = r.str("phone").isEmpty() ? u.getString("phone") : r.str("phone");
            if (!phone.matches("1\\d{10}")) throw Req.fail("请在个人中心补充您的手机号信息");
            if (gold > u.getIntValue("gold")) throw Req.fail("金币不足，请继续赚取金币");
            u.put("gold", u.getIntValue("gold") - gold);
            store.cashApplies.add(obj("id", store.id(), "user_id", u.getIntValue("id"), "apply_gold", gold, "apply_cash", cash,
                    "phone", phone, "status", 0, "create_time", Store.now()));
            return store.view(u);
        });
        routes.put(P + "fetchCashApplyByUserid", r -> {
            JSONObject u = store.needUser(r);
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject c : store.cashApplies) if (c.getIntValue("user_id") == u.getIntValue("id")) out.add(0, c);
            return out;
        });
        routes.put(P + "fetchCashApplyAll", r -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject c : store.cashApplies) out.add(0, c);
            return out.subList(0, Math.min(20, out.size()));
        });
        // orders: created and left unpaid; the payment services are not part of the stand-in
        routes.put(P + "createPayOrder", r -> {
            JSONObject u = r.str("token").isEmpty() ? store.needUser(r) : store.session(r);
            double amount;
            try {
                amount = Double.parseDouble(r.str("amount"));
            } catch (NumberFormatException e) {
                throw Req.fail("金额不正确");
            }
            if (amount <= 0) throw Req.fail("金额不正确");
            JSONObject extra = r.str("extra").isEmpty() ? new JSONObject() : JSON.parseObject(r.str("extra"));
            JSONObject o = obj("order_no", "HY" + System.currentTimeMillis() + store.id(), "user_id", u.getIntValue("id"),
                    "user_phone", u.getString("phone"), "amount", amount, "product", r.str("product"), "extra", extra,
                    "pay_type", r.str("pay_type"), "status", 0, "orderInfo", "", "create_time", Store.now());
            store.orders.add(o);
            return o;
        });
        routes.put(P + "queryPayOrder", r -> {
            for (JSONObject o : store.orders) if (o.getString("order_no").equals(r.str("order_no"))) return o;
            throw Req.fail("订单不存在");
        });
        // WeChat OAuth stand-in (https://api.weixin.qq.com/sns/oauth2/access_token): plain, not an envelope
        routes.put("/sns/oauth2/access_token", r -> {
            String code = r.need("code", "code missing");
            // The WeChat endpoint requires appid, secret and grant_type along with a code that can
            // be used only once. This stub reads only code and accepts any value, any number of
            // times. Its openid is a hash of the code, so repeating a code gives the same user,
            // while a different code usually gives a different openid. WeChat instead returns one
            // stable openid per user and app.
            JSONObject o = obj("openid", "wx_" + Integer.toHexString(code.hashCode()), "access_token", "at_" + store.id(),
                    "refresh_token", "rt_" + store.id(), "scope", "snsapi_userinfo", "expires_in", 7200);
            return new BackendServer.Raw("application/json", o.toJSONString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
        });
    }

    private static String phone(Req r) {
        String p = r.str("phone");
        if (!p.matches("1\\d{10}")) throw Req.fail("请输入正确的手机号");
        return p;
    }

    private static String password(String pw) {
        if (pw.length() < 6) throw Req.fail("密码至少6位");
        return pw;
    }

    private void checkCode(String phone, String code) {
        String sent = store.smsCodes.get(phone);
        if (sent == null) throw Req.fail("请先获取验证码");
        if (!sent.equals(code)) throw Req.fail("验证码错误");
        store.smsCodes.remove(phone);
    }

    /** Binds u to the owner of the invite code and credits the owner's award. */
    private void bindInvite(JSONObject u, String code) {
        if (u.getIntValue("invited_by") != 0) throw Req.fail("您已填写过邀请码");
        JSONObject owner = null;
        for (JSONObject x : store.users.values()) if (code.equalsIgnoreCase(x.getString("inviteCode"))) owner = x;
        if (owner == null) throw Req.fail("邀请码不存在");
        if (owner == u) throw Req.fail("不能填写自己的邀请码");
        u.put("invited_by", owner.getIntValue("id"));
        owner.put("inviteAward", owner.getIntValue("inviteAward") + store.config.getIntValue("inviteAward"));
    }

    private JSONObject update(JSONObject u, Req r) {
        String type = r.any("modType", "mod_type"), v = r.any("modValue", "mod_value", "value");
        String login = u.getString("login_type");
        switch (type) {
            case "nickname", "address", "wechat" -> {
                if (v.isEmpty()) throw Req.fail("内容不能为空");
                u.put(type, v);
            }
            case "phone" -> {
                if (login.startsWith("PHONE")) throw Req.fail("手机号码不能修改");
                if (!v.matches("1\\d{10}")) throw Req.fail("请输入正确的手机号");
                JSONObject other = store.userByPhone(v);
                if (other != null && other != u) throw Req.fail("该手机号已被使用");
                u.put("phone", v);
            }
            case "password" -> {
                if ("WECHAT".equals(login)) throw Req.fail("微信登录无法修改密码");
                u.put("password", password(v));
            }
            case "sex" -> u.put("sex", "1".equals(v) ? 1 : 2);
            case "answer" -> {
                String q = r.str("question");
                if (q.isEmpty() || v.isEmpty()) throw Req.fail("请选择问题并填写答案");
                u.put("question", q);
                u.put("answer", v);
            }
            default -> throw Req.fail("不支持的修改类型: " + type);
        }
        return u;
    }

    private List<JSONObject> myFeedback(Req r) {
        JSONObject u = store.needUser(r);
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject f : store.feedback) if (f.getIntValue("user_id") == u.getIntValue("id")) out.add(0, f);
        return out;
    }

    private static String reply(String text) {
        if (text.contains("会员") || text.toUpperCase().contains("VIP")) return "您好，会员问题请在会员中心查看权益，或联系客服处理。";
        if (text.contains("导出")) return "您好，导出文件可在“记录”页下载，如失败请重试。";
        if (text.contains("提现") || text.contains("金币")) return "您好，提现一般在1-3个工作日内到账。";
        return "您好，您的反馈已收到，我们会尽快处理。";
    }

    private Object log(List<JSONObject> into, Req r, String... keys) {
        JSONObject o = obj("id", store.id(), "create_time", Store.now());
        for (String k : keys) o.put(k, r.str(k));
        into.add(o);
        return o.get("id");
    }
}
