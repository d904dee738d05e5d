/*
 * Stand-in backend: the endpoints of the profile area (profile get/update, avatar upload, mailing addresses per user)
 * and the user's exchanged coupons, listed through api_get_coupons action=my and added by the coupon exchange, each
 * with a QR picture made from its code (zxing).
 */
package com.belvenix.server;

import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

public class ProfileApi {
    /** The QR image of a coupon, made from the code in the query. */
    static final String QR = "http://xxtv.api.tvportal.example:8080/qr.png?code=";
    /** Per uid: the exchanged coupons (latest first) and the mailing addresses. */
    static final Map<String, List<Coupon>> COUPONS = new LinkedHashMap<>();
    static final Map<String, List<Address>> ADDRESSES = new LinkedHashMap<>();
    static int lastMid;
    /** A test takes the profile service down with localhost/stub/profile?down=1 (it then answers 404). */
    static volatile boolean down;

    static class Coupon {
        String name, code, status = "未使用", end_time, imgurl, codeurl;
    }

    static class Address {
        String mid, name, phone, zone, street, postcode;
    }

    static {
        for (Map.Entry<String, JsonElement> e : Json.seed("profile").getAsJsonObject("coupons").entrySet()) {
            List<Coupon> list = Json.GSON.fromJson(e.getValue(), new TypeToken<List<Coupon>>() { }.getType());
            for (Coupon c : list) c.codeurl = QR + c.code;
            COUPONS.put(e.getKey(), list);
        }
    }

    static void register() {
        StubServer.route(CoreApi.P + "api_get_userprofile", req -> {
            if (down) return null;
            Users.User u = Users.current(req);
            if (u == null) return Json.no("请先登录");
            if (req.get("action").equals("get")) {
                Map<String, String> data = new LinkedHashMap<>();
                data.put("nickname", u.nickname);
                data.put("realname", u.realname);
                data.put("sex", u.sex);
                data.put("education", u.education);
                data.put("identityid", u.identityid);
                return Json.ok(data);
            }
            if (!req.get("action").equals("update")) return Json.no("未知操作");
            if (req.get("nickname").isEmpty()) return Json.no("昵称不能为空");
            synchronized (Users.class) {
                u.nickname = req.get("nickname");
                u.realname = req.get("realname");
                u.sex = req.get("sex");
                u.education = req.get("education");
                u.identityid = req.get("identityid");
            }
            return Json.answer("ok", "资料已保存", null);
        });
        StubServer.route(CoreApi.P + "api_get_avatar_upload", req -> {
            Users.User u = Users.current(req);
            if (u == null) return Json.no("请先登录");
            byte[] pic = req.files.get("pic");
            if (pic == null || pic.length == 0) return Json.no("没有收到图片");
            u.avator = Files.store(pic, "jpg");
            Map<String, String> data = new LinkedHashMap<>();
            data.put("avatar", u.avator);
            return Json.answer("ok", "头像已更新", data);
        });
        StubServer.route(CoreApi.P + "api_auction_mail_addr", ProfileApi::address);
        StubServer.route("xxtv.api.tvportal.example/qr.png", req -> {
            BitMatrix matrix = new QRCodeWriter().encode(req.get("code"), BarcodeFormat.QR_CODE, 200, 200);
            BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < matrix.getWidth(); x++) {
                for (int y = 0; y < matrix.getHeight(); y++) image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            return png.toByteArray();
        });
        StubServer.route("localhost/stub/profile", req -> {
            down = req.get("down").equals("1");
            return Json.ok(null);
        });
    }

    /** The caller's mailing addresses: action list, save (a new one without mid) or delete. */
    static synchronized Object address(Req req) {
        Users.User u = Users.current(req);
        if (u == null) return Json.no("请先登录");
        List<Address> list = ADDRESSES.computeIfAbsent(u.uid, k -> new ArrayList<>());
        String mid = req.get("mid");
        Address a = null;
        for (Address x : list) if (x.mid.equals(mid)) a = x;
        switch (req.get("action")) {
            case "list":
                return Json.ok(list);
            case "save":
                if (!mid.isEmpty() && a == null) return Json.no("地址不存在");
                Address saved = Json.GSON.fromJson(Json.GSON.toJsonTree(req.q), Address.class);
                saved.mid = a == null ? String.valueOf(++lastMid) : mid;
                if (a == null) list.add(saved);
                else list.set(list.indexOf(a), saved);
                return Json.answer("ok", "地址已保存", null);
            case "delete":
                if (a == null) return Json.no("地址不存在");
                list.remove(a);
                return Json.answer("ok", "地址已删除", null);
            default:
                return Json.no("未知操作");
        }
    }

    /** api_get_coupons action=my: page req.page() (10 a page) of the caller's exchanged coupons. */
    static synchronized Object myCoupons(Req req) {
        Users.User u = Users.current(req);
        if (u == null) return Json.no("请先登录");
        List<Coupon> list = COUPONS.getOrDefault(u.uid, new ArrayList<>());
        int from = Math.min((req.page() - 1) * 10, list.size());
        List<Coupon> page = new ArrayList<>(list.subList(from, Math.min(from + 10, list.size())));
        return Json.answer("ok", page.isEmpty() ? "还没有兑换券" : "", page);
    }

    /** The coupon exchange records a coupon the user got (end time in seconds). */
    public static synchronized void addCoupon(String uid, String name, String code, String endTime, String imgurl) {
        Coupon c = new Coupon();
        c.name = name;
        c.code = code;
        c.end_time = endTime;
        c.imgurl = imgurl;
        c.codeurl = QR + code;
        COUPONS.computeIfAbsent(uid, k -> new ArrayList<>()).add(0, c);
    }
}
