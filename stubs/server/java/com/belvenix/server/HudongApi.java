/*
 * Stand-in backend: the endpoints of the hudong area (interaction tab, shake for points, live shake, shake egg, scratch
 * card, prizes won, votes and the vote pages). Prizes with their stock, the lucky number, the ad and the votes come
 * from seed/hudong.json; what each user won, the scratch card a user holds and the votes cast are kept here by uid.
 */
package com.belvenix.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

class HudongApi {
    static final String P = CoreApi.P;
    static final String HD = "yao.tvportal.example/hd/api.php/";
    static final String GUA = "yao.tvportal.example/plugin.php?id=tvportal_gua:tvportal_gua_v1&action=";
    static final JsonObject SEED = Json.seed("hudong");
    static final JsonObject LIVE = SEED.getAsJsonObject("live_shake");
    static final JsonObject EGG = SEED.getAsJsonObject("shakegg");
    static final JsonObject SCRATCH = SEED.getAsJsonObject("scratch");
    static final String[] LEVELS = {"一等奖", "二等奖", "三等奖"};
    static final Random RANDOM = new Random();
    /** Prizes won, newest first, by uid. */
    static final Map<String, List<Map<String, Object>>> LIVE_WON = new HashMap<>();
    static final Map<String, List<Map<String, Object>>> EGG_WON = new HashMap<>();
    static final Map<String, List<Map<String, Object>>> SCRATCH_WON = new HashMap<>();
    /** The scratch card a user holds: its draw (1-3 a prize level, 4 none), set by action=info, used by action=draw. */
    static final Map<String, Integer> CARDS = new HashMap<>();
    /** Votes cast: vid -> uid -> option. */
    static final Map<Integer, Map<String, Integer>> VOTES = new HashMap<>();

    static void register() {
        on(P + "api_get_rediantuijian", req -> {
            List<Map<String, Object>> themes = new ArrayList<>();
            for (JsonElement id : SEED.getAsJsonArray("themes")) {
                themes.add(map("id", id.getAsInt(), "img", Files.BASE + "hd_theme_" + id + ".png"));
            }
            Map<String, Object> answer = Json.ok(SEED.get("banners"));
            answer.put("theme", themes);
            return answer;
        });
        on("yaoapi.tvportal.example/shake.php", req -> {
            Users.User u = Users.current(req);
            if (u == null) return Json.no("请先登录");
            int add = RANDOM.nextInt(SEED.get("shake_max_score").getAsInt() + 1);
            u.credits += add;
            Map<String, Object> answer = Json.answer("ok", "摇得" + add + "点积分", null);
            answer.put("add_score", add);
            return answer;
        });
        on(P + "api_get_adsfig", req -> {
            JsonObject ad = SEED.getAsJsonObject("ad");
            return req.get("pos").equals(ad.get("pos").getAsString()) ? Json.ok(ad) : Json.no("该位置没有广告");
        });
        on(HD + "shake/checkout", req -> luckyNumber(req)
                ? Json.ok(Collections.singletonMap("prize_list", LIVE.get("prizes")))
                : Json.no("幸运数字不正确，请看电视屏幕上的数字"));
        on(HD + "shake", req -> {
            Users.User u = Users.current(req);
            if (u == null) return Json.no("请先登录");
            if (!luckyNumber(req)) return Json.no("幸运数字不正确，请看电视屏幕上的数字");
            return shake(u, LIVE, LIVE.get("miss").getAsInt(), LIVE_WON);
        });
        on(HD + "shakegg", req -> {
            Users.User u = Users.current(req);
            if (u == null) return Json.no("请先登录");
            List<JsonObject> open = new ArrayList<>();
            for (JsonElement task : EGG.getAsJsonArray("tasks")) {
                if (!inStock(task.getAsJsonObject()).isEmpty()) open.add(task.getAsJsonObject());
            }
            if (open.isEmpty()) return Json.no("奖品已全部抽完，感谢参与");
            return shake(u, open.get(RANDOM.nextInt(open.size())), EGG.get("miss").getAsInt(), EGG_WON);
        });
        on(HD + "shakegg/checkout", req -> {
            Users.User u = Users.current(req);
            if (u == null) return Json.no("请先登录");
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonElement e : EGG.getAsJsonArray("tasks")) {
                JsonObject task = e.getAsJsonObject();
                String status = "摇一摇赢奖品";
                for (Map<String, Object> prize : EGG_WON.getOrDefault(u.uid, Collections.emptyList())) {
                    if (prize.get("task_id").equals(task.get("task_id").getAsString())) status = "已中奖";
                }
                list.add(map("task_id", task.get("task_id").getAsString(), "task_name", task.get("task_name").getAsString(),
                        "task_img", task.get("task_img").getAsString(), "status", status));
            }
            return Json.ok(Collections.singletonMap("list", list));
        });
        on(HD + "shakegg/getprize", req -> {
            for (JsonElement task : EGG.getAsJsonArray("tasks")) {
                if (task.getAsJsonObject().get("task_id").getAsString().equals(req.get("tid"))) {
                    return Json.ok(Collections.singletonMap("prize_list", task.getAsJsonObject().get("prizes")));
                }
            }
            return Json.no("活动不存在");
        });
        on(HD + "shake/myprize", req -> won(req, LIVE_WON, true));
        on(HD + "shakegg/myprize", req -> won(req, EGG_WON, true));
        on(GUA + "my", req -> won(req, SCRATCH_WON, false));
        on("yao.tvportal.example/plugin.php?id=tvportal_plate:tvportal_plate_v1&action=my", req -> {
            Users.User u = Users.current(req);
            if (u == null) return Json.no("请先登录");
            JsonObject plate = SEED.getAsJsonObject("plate");
            return Json.ok(plate.has(u.uid) ? plate.get(u.uid) : new JsonArray());
        });
        // The app decrypts the card's answer before reading it.
        on(GUA + "info", req -> Cipher.encrypt(Json.GSON.toJson(scratchCard(req))));
        on(GUA + "draw", req -> {
            Users.User u = Users.current(req);
            if (u == null) return Json.no("请先登录");
            Integer draw = CARDS.remove(u.uid);
            int cost = SCRATCH.get("cost").getAsInt();
            if (draw == null || !req.get("pankey").equals(String.valueOf(draw - 1))) return Json.no("刮刮卡已失效，请换一张");
            if (u.credits < cost) return Json.no("积分不足，刮一次需要" + cost + "积分");
            u.credits -= cost;
            JsonObject prize = draw == 4 ? null : SCRATCH.getAsJsonArray("prizes").get(draw - 1).getAsJsonObject();
            if (prize == null || prize.get("num").getAsInt() == 0) return Json.answer("ok", "谢谢参与", null);
            prize.addProperty("num", prize.get("num").getAsInt() - 1);
            SCRATCH_WON.computeIfAbsent(u.uid, k -> new ArrayList<>()).add(0, map("name", LEVELS[draw - 1],
                    "content", prize.get("name").getAsString(), "plate_time", now()));
            return Json.answer("ok", "恭喜您抽中" + LEVELS[draw - 1] + "：" + prize.get("name").getAsString(), null);
        });
        on(P + "api_get_vote", req -> {
            JsonArray votes = SEED.getAsJsonArray("votes");
            List<Map<String, Object>> all = new ArrayList<>();
            for (int i = 0; i < votes.size(); i++) {
                all.add(map("title", votes.get(i).getAsJsonObject().get("title").getAsString(),
                        "link_content", "http://" + P + "vote_page&vid=" + (i + 1)));
            }
            Map<String, Object> answer = Json.ok(page(all, req.page()));
            answer.put("info", map("num", (all.size() + 9) / 10));
            return answer;
        });
        on(P + "vote_page", HudongApi::votePage);
    }

    /** Routes a handler; the area's state is changed by one request at a time. */
    private static void on(String key, StubServer.Handler handler) {
        StubServer.route(key, req -> {
            synchronized (HudongApi.class) {
                return handler.handle(req);
            }
        });
    }

    private static boolean luckyNumber(Req req) {
        return req.get("code").equals(LIVE.get("code").getAsString());
    }

    private static List<JsonObject> inStock(JsonObject task) {
        List<JsonObject> left = new ArrayList<>();
        for (JsonElement p : task.getAsJsonArray("prizes")) {
            if (p.getAsJsonObject().get("num").getAsInt() > 0) left.add(p.getAsJsonObject());
        }
        return left;
    }

    /** One draw among the task's prizes in stock, each as likely as one of `miss` blanks; a prize won is recorded. */
    private static Map<String, Object> shake(Users.User u, JsonObject task, int miss, Map<String, List<Map<String, Object>>> won) {
        List<JsonObject> left = inStock(task);
        if (left.isEmpty()) return Json.no("奖品已全部抽完，感谢参与");
        int r = RANDOM.nextInt(left.size() + miss);
        if (r >= left.size()) return Json.answer("ok", "很遗憾，没有摇中，再接再厉！", null);
        JsonObject p = left.get(r);
        p.addProperty("num", p.get("num").getAsInt() - 1);
        String level = p.get("level").getAsString();
        String name = p.get("prize_name").getAsString();
        won.computeIfAbsent(u.uid, k -> new ArrayList<>()).add(0, map("img", p.get("img").getAsString(),
                "task_id", task.has("task_id") ? task.get("task_id").getAsString() : "", "task_name", task.get("task_name").getAsString(),
                "level", level, "prize_name", name, "delivery_status", "未发货", "create_time", now(),
                "get_txt", "未领取", "get_status", "0"));
        return Json.answer("ok", "恭喜您摇中" + level + "：" + name + "！", null);
    }

    /** The caller's prizes of one kind, 10 a page when paged. */
    private static Map<String, Object> won(Req req, Map<String, List<Map<String, Object>>> won, boolean paged) {
        Users.User u = Users.current(req);
        if (u == null) return Json.no("请先登录");
        List<Map<String, Object>> all = won.getOrDefault(u.uid, Collections.emptyList());
        return Json.ok(paged ? page(all, req.page()) : all);
    }

    /**
     * A new scratch card: the prize texts and its draw, kept as the caller's card (a guest may look, the app asks
     * for a login when the card is done), or "no" when the caller's credits don't cover it.
     */
    private static Map<String, Object> scratchCard(Req req) {
        Users.User u = Users.current(req);
        int cost = SCRATCH.get("cost").getAsInt();
        JsonArray prizes = SCRATCH.getAsJsonArray("prizes");
        Map<String, Object> data = map("content", "刮一次消耗" + cost + "积分" + (u == null ? "，登录后参与" : "，您现有" + u.credits + "积分"),
                "first", map("name", prizes.get(0).getAsJsonObject().get("name").getAsString()),
                "second", map("name", prizes.get(1).getAsJsonObject().get("name").getAsString()),
                "third", map("name", prizes.get(2).getAsJsonObject().get("name").getAsString()));
        if (u != null && u.credits < cost) return Json.answer("no", "积分不足，刮一次需要" + cost + "积分", data);
        List<JsonObject> left = inStock(SCRATCH);
        int r = RANDOM.nextInt(left.size() + SCRATCH.get("miss").getAsInt());
        int draw = r < left.size() ? prizes.asList().indexOf(left.get(r)) + 1 : 4;
        if (u != null) CARDS.put(u.uid, draw);
        data.put("draw", draw);
        return Json.ok(data);
    }

    /** A vote's page: its options with their counts; with the user's q (from the app) the user may vote once. */
    private static String votePage(Req req) throws Exception {
        int vid = Integer.parseInt(req.get("vid"));
        JsonObject vote = SEED.getAsJsonArray("votes").get(vid - 1).getAsJsonObject();
        Map<String, Integer> cast = VOTES.computeIfAbsent(vid, k -> new HashMap<>());
        Users.User u = Users.current(req);
        String note;
        if (u == null) {
            note = "登录后才能投票";
        } else if (cast.containsKey(u.uid)) {
            note = "您已投过票";
        } else if (!req.get("opt").isEmpty()) {
            cast.put(u.uid, Integer.parseInt(req.get("opt")));
            note = "投票成功";
        } else {
            note = u.nickname + "，请投票";
        }
        String q = req.query.containsKey("q") ? "&q=" + URLEncoder.encode(req.query.get("q"), StandardCharsets.UTF_8) : "";
        StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>投票</title></head><body><h1>")
                .append(vote.get("title").getAsString()).append("</h1><p>").append(note).append("</p><ul>");
        JsonArray options = vote.getAsJsonArray("options");
        for (int i = 0; i < options.size(); i++) {
            int count = Collections.frequency(cast.values(), i);
            html.append("<li><a href=\"plugin.php?id=tvportal_shake:vote_page&vid=").append(vid).append("&opt=").append(i)
                    .append(q).append("\">").append(options.get(i).getAsString()).append("</a> ").append(count).append("票</li>");
        }
        return html.append("</ul></body></html>").toString();
    }

    private static <T> List<T> page(List<T> all, int page) {
        int from = Math.min((page - 1) * 10, all.size());
        return new ArrayList<>(all.subList(from, Math.min(from + 10, all.size())));
    }

    private static Map<String, Object> map(Object... pairs) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) map.put((String) pairs[i], pairs[i + 1]);
        return map;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }
}
