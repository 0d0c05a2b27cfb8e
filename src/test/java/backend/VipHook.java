package backend;

import com.alibaba.fastjson.JSONObject;

/** Test code only: the one way a user becomes VIP here, written straight into the stand-in's store. */
public final class VipHook {

    /** Makes the user with this phone a lifetime VIP (creating the user if needed). */
    public static void makeVip(BackendServer server, String phone) {
        synchronized (server) {
            Store store = server.store;
            JSONObject u = store.userByPhone(phone);
            if (u == null) u = store.newUser(phone);
            JSONObject v = new JSONObject(true);
            v.put("id", store.id());
            v.put("user_id", u.getIntValue("id"));
            v.put("user_phone", phone);
            v.put("vip_year", -1);
            v.put("is_long_vip", 1);
            v.put("vip_start", Store.now());
            v.put("vip_end", "2099-12-31 23:59:59");
            v.put("create_time", Store.now());
            v.put("delete", 0);
            store.vips.put(u.getIntValue("id"), v);
        }
    }
}
