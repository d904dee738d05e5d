/* Stand-in backend: the accounts (phone, password, uid, token, profile, credits, daily sign-in), in memory. */
package com.belvenix.server;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class Users {

    public static class User {
        public String uid;
        public String mobile;
        public String password;
        public String token;
        public String nickname;
        public String avator = "";
        public int credits;
        public String signDate = "";
        public String realname = "";
        public String sex = "1";
        public String education = "";
        public String identityid = "";
    }

    static final List<User> ALL = new ArrayList<>();

    static {
        for (JsonElement e : Json.seed("users").getAsJsonArray("users")) {
            ALL.add(Json.GSON.fromJson(e, User.class));
        }
    }

    public static synchronized User byMobile(String mobile) {
        for (User u : ALL) if (u.mobile.equals(mobile)) return u;
        return null;
    }

    public static synchronized User byUid(String uid) {
        for (User u : ALL) if (u.uid.equals(uid)) return u;
        return null;
    }

    /** The caller: by the Authorization token, else by the uid in q. */
    public static synchronized User current(Req req) {
        for (User u : ALL) if (u.token != null && u.token.equals(req.token)) return u;
        return req.get("uid").isEmpty() ? null : byUid(req.get("uid"));
    }

    public static synchronized User create(String mobile, String password) {
        User u = new User();
        u.uid = String.valueOf(1000 + ALL.size() + 1);
        u.mobile = mobile;
        u.password = password;
        u.nickname = "用户" + mobile.substring(mobile.length() - 4);
        ALL.add(u);
        return u;
    }

    /** A new token for a login. */
    public static synchronized String login(User u) {
        u.token = UUID.randomUUID().toString().replace("-", "");
        return u.token;
    }
}
