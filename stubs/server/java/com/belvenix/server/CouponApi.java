/* Stand-in backend: the endpoints of the coupon area (points exchange: categories, lists, search, detail, exchange). */
package com.belvenix.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;
import java.util.function.Predicate;

class CouponApi {
    static final JsonObject SEED = Json.seed("coupon");
    /** The coupons, latest first, with their stock as it changes. */
    static final List<Coupon> COUPONS = new ArrayList<>();

    static class Coupon {
        String id, cid, name, img, description, price, more;
        int credit, stock;
        /** Seconds. */
        long stop_time;

        boolean ended() {
            return stock <= 0 || stop_time * 1000 <= System.currentTimeMillis();
        }
    }

    static {
        for (JsonElement e : SEED.getAsJsonArray("coupons")) COUPONS.add(Json.GSON.fromJson(e, Coupon.class));
    }

    static void register() {
        // one URL, the operation is the action in q
        StubServer.route(CoreApi.P + "api_get_coupons", req -> {
            switch (req.get("action")) {
                case "category":
                    return categories();
                case "list":
                    return page(req, c -> req.get("catid").isEmpty() || c.cid.equals(req.get("catid")));
                case "search":
                    String key = req.get("keyword").toLowerCase();
                    return page(req, c -> (c.name + c.description).toLowerCase().contains(key));
                case "info":
                    return info(find(req.get("id")));
                case "buy":
                    return buy(Users.current(req), find(req.get("id")));
                case "my":
                    return ProfileApi.myCoupons(req);
                default:
                    return Json.no("未知操作");
            }
        });
        // the "more info" page of a coupon
        StubServer.route("yao.tvportal.example/coupon/more.html*", req -> {
            Coupon c = find(req.get("id"));
            return c == null ? null : "<html><head><meta charset=\"utf-8\"><title>" + c.name + "</title></head><body><h1>"
                    + c.name + "</h1><p>" + c.description + "</p><p>" + c.more + "</p></body></html>";
        });
    }

    static Object categories() {
        List<Map<String, String>> list = new ArrayList<>();
        for (JsonElement e : SEED.getAsJsonArray("categories")) {
            JsonObject o = e.getAsJsonObject();
            Map<String, String> row = new LinkedHashMap<>();
            row.put("cid", o.get("cid").getAsString());
            row.put("category_name", o.get("category_name").getAsString());
            row.put("category_logo", Files.BASE + o.get("category_logo").getAsString());
            list.add(row);
        }
        return Json.ok(list);
    }

    /** Page req.page() (10 a page) of the coupons that match. */
    static synchronized Object page(Req req, Predicate<Coupon> filter) {
        List<Map<String, String>> list = new ArrayList<>();
        int skip = (req.page() - 1) * 10;
        for (Coupon c : COUPONS) {
            if (!filter.test(c) || skip-- > 0) continue;
            if (list.size() == 10) break;
            Map<String, String> row = new LinkedHashMap<>();
            row.put("id", c.id);
            row.put("imgurl", Files.BASE + c.img);
            row.put("name", c.name);
            row.put("stock", String.valueOf(c.stock));
            row.put("credit", String.valueOf(c.credit));
            row.put("isok", c.ended() ? "0" : "1");
            list.add(row);
        }
        return Json.ok(list);
    }

    static synchronized Object info(Coupon c) {
        if (c == null) return Json.no("商品不存在");
        Map<String, String> data = new LinkedHashMap<>();
        data.put("imgurl", Files.BASE + c.img);
        data.put("name", c.name);
        data.put("description", c.description);
        data.put("credit", String.valueOf(c.credit));
        data.put("has_count", String.valueOf(c.stock));
        data.put("price", c.price);
        data.put("stop_time", String.valueOf(c.stop_time));
        data.put("moreurl", c.more.isEmpty() ? "" : "http://yao.tvportal.example/coupon/more.html?id=" + c.id);
        return Json.ok(data);
    }

    /** Exchange: checks and deducts the user's credits, lowers the stock, records the coupon code for the user. */
    static synchronized Object buy(Users.User u, Coupon c) {
        if (u == null) return Json.no("请先登录");
        if (c == null) return Json.no("商品不存在");
        if (c.stock <= 0) return Json.no("商品已兑完");
        if (c.ended()) return Json.no("兑换已结束");
        synchronized (Users.class) {
            if (u.credits < c.credit) return Json.no("积分不足，兑换需要" + c.credit + "积分");
            u.credits -= c.credit;
        }
        c.stock--;
        String code = String.format("%010d", ThreadLocalRandom.current().nextLong(10000000000L));
        ProfileApi.addCoupon(u.uid, c.name, code, String.valueOf(c.stop_time), Files.BASE + c.img);
        Map<String, String> data = new LinkedHashMap<>();
        data.put("has_count", String.valueOf(c.stock));
        return Json.answer("ok", "兑换成功，券码：" + code, data);
    }

    static Coupon find(String id) {
        for (Coupon c : COUPONS) if (c.id.equals(id)) return c;
        return null;
    }
}
