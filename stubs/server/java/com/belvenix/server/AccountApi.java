/*
 * Stand-in backend: the endpoints of the account area (captcha, SMS codes, login, register, find and change password,
 * user info, daily sign-in). It stands in for the SMS gateway too: the codes it makes up are printed to stdout and
 * read by tests through localhost/stub/sms?mobile=...
 */
package com.belvenix.server;

import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

class AccountApi {
    static final String U = "yao.tvportal.example/uc_yaoyiyao/synchronous.php?action=";
    static final int SIGN_CREDITS = 5;
    private static final String CAPTCHA_CHARS = "23456789ABCDEFGHJKLMNPQRSTUVWXYZ";
    private static final SecureRandom RANDOM = new SecureRandom();
    /** The captcha text last made up per device. */
    private static final Map<String, String> CAPTCHAS = new ConcurrentHashMap<>();
    /** The SMS code last sent per phone. */
    private static final Map<String, String> SMS = new ConcurrentHashMap<>();
    /** Find password per device: the phone of step 1, and the phone whose code step 2 has checked. */
    private static final Map<String, String> FIND = new ConcurrentHashMap<>();
    private static final Map<String, String> FIND_CHECKED = new ConcurrentHashMap<>();

    static void register() {
        StubServer.route(U + "verify_code", req -> {
            StringBuilder code = new StringBuilder();
            for (int i = 0; i < 4; i++) code.append(CAPTCHA_CHARS.charAt(RANDOM.nextInt(CAPTCHA_CHARS.length())));
            CAPTCHAS.put(req.get("imei"), code.toString());
            return Json.ok(Cipher.encrypt(code.toString()));
        });
        StubServer.route(U + "smscode_dynamic", req -> {
            Users.User u = Users.byMobile(req.get("mobile"));
            return !captchaOk(req) ? Json.no("图片验证码错误") : u == null ? Json.no("该手机号不存在，请先注册") : sendSms(u.mobile);
        });
        StubServer.route(U + "smscode_v4", req -> {
            String mobile = req.get("mobile");
            return !captchaOk(req) ? Json.no("图片验证码错误")
                    : Users.byMobile(mobile) != null ? Json.no("该手机号已经注册，请直接登录") : sendSms(mobile);
        });
        StubServer.route(U + "findpwd", AccountApi::findPassword);
        StubServer.route(U + "verification_dynamic", req -> {
            Users.User u = Users.byMobile(req.get("mobile"));
            if (u == null) return Json.no("该手机号不存在，请先注册");
            if (!smsOk(u.mobile, req.get("smscode"))) return Json.no("短信验证码错误");
            return loggedIn(u);
        });
        StubServer.route(U + "verification_new2", req -> {
            Users.User u = Users.byMobile(req.get("mobile"));
            if (u == null) return Json.no("该手机号不存在，请先注册");
            if (!u.password.equals(req.get("password"))) return Json.no("密码错误");
            return loggedIn(u);
        });
        StubServer.route(U + "register_new_v4", req -> {
            String mobile = req.get("mobile");
            String password = req.get("password");
            // refusals go out as HTTP errors: RegisterModel reads every 200 answer as a new user
            if (Users.byMobile(mobile) != null) return new StubServer.Status(409, Json.no("该手机号已经注册，请直接登录"));
            if (!smsOk(mobile, req.get("smscode"))) return new StubServer.Status(400, Json.no("短信验证码错误"));
            if (password.isEmpty()) return new StubServer.Status(400, Json.no("密码不能为空"));
            Users.create(mobile, password);
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("username", mobile);
            info.put("password", password);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("userinfo", info);
            return Json.answer("ok", "注册成功", data);
        });
        StubServer.route(U + "changepwd", req -> {
            Users.User u = Users.current(req);
            if (u == null) return Json.no("请先登录");
            if (!u.password.equals(req.get("oldpassword"))) return Json.no("原密码错误");
            if (req.get("newpassword").isEmpty()) return Json.no("新密码不能为空");
            u.password = req.get("newpassword");
            return Json.answer("ok", "密码修改成功", null);
        });
        StubServer.route(CoreApi.P + "user_info", req -> {
            Users.User u = Users.byUid(req.get("uid"));
            if (u == null) return Json.no("用户不存在");
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("uid", u.uid);
            data.put("token", u.token);
            data.put("nickname", u.nickname);
            data.put("avator", u.avator);
            data.put("credits", String.valueOf(u.credits));
            data.put("issign", today().equals(u.signDate) ? "1" : "0");
            return Json.answer("ok", null, data);
        });
        StubServer.route(CoreApi.P + "api_get_sign_in", req -> {
            Users.User u = Users.current(req);
            if (u == null) return Json.no("请先登录");
            synchronized (u) {
                if (today().equals(u.signDate)) return Json.no("已经签到");
                u.signDate = today();
                u.credits += SIGN_CREDITS;
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("total_credits", String.valueOf(u.credits));
            data.put("add_credits", String.valueOf(SIGN_CREDITS));
            return Json.answer("ok", "每天签到可获得" + SIGN_CREDITS + "积分", data);
        });
        // test controls: what the SMS gateway sent to a phone, the captcha a device was shown
        StubServer.route("localhost/stub/sms", req -> String.valueOf(SMS.get(req.get("mobile"))));
        StubServer.route("localhost/stub/captcha", req -> String.valueOf(CAPTCHAS.get(req.get("device"))));
    }

    /** Find password: step 1 phone + captcha sends a code; 2 checks the code; 3 sets the password. 2 and 3 carry no phone: the device's step-1 state says whose. */
    private static Object findPassword(Req req) {
        switch (req.get("step")) {
            case "1":
                Users.User u = Users.byMobile(req.get("mobile"));
                if (!captchaOk(req)) return Json.no("图片验证码错误");
                if (u == null) return Json.no("该手机号不存在，请先注册");
                FIND.put(req.device, u.mobile);
                FIND_CHECKED.remove(req.device);
                return sendSms(u.mobile);
            case "2":
                String mobile = FIND.get(req.device);
                if (mobile == null) return Json.no("请先获取短信验证码");
                if (!smsOk(mobile, req.get("smscode"))) return Json.no("短信验证码错误");
                FIND_CHECKED.put(req.device, mobile);
                return Json.answer("ok", "验证成功", null);
            case "3":
                String checked = FIND_CHECKED.remove(req.device);
                if (checked == null) return Json.no("请先验证短信验证码");
                if (req.get("password").isEmpty()) return Json.no("密码不能为空");
                FIND.remove(req.device);
                Users.byMobile(checked).password = req.get("password");
                return Json.answer("ok", "密码已重置", null);
            default:
                return Json.no("参数错误");
        }
    }

    private static boolean captchaOk(Req req) {
        String code = CAPTCHAS.get(req.device);
        return code != null && code.equals(req.get("imgcode"));
    }

    private static Map<String, Object> sendSms(String mobile) {
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        SMS.put(mobile, code);
        System.out.println("[SMS stand-in] to " + mobile + ": 您的验证码是 " + code);
        return Json.answer("ok", "验证码已发送", null);
    }

    /** A code is good once. */
    private static boolean smsOk(String mobile, String code) {
        return !code.isEmpty() && SMS.remove(mobile, code);
    }

    private static Map<String, Object> loggedIn(Users.User u) {
        Users.login(u);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("mobile", u.mobile);
        data.put("uid", u.uid);
        return Json.answer("ok", "登录成功", data);
    }

    private static String today() {
        return LocalDate.now().toString();
    }
}
