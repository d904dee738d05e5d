/*
 * Stand-in backend: the endpoints of the media area. Live channels, VOD categories and the VOD lists (10 a page) come
 * from seed/media.json; view counts are kept per video. A video's `v` URL is the encrypted-URL kind: a URL of this
 * server that answers with the real media URL as text. All media URLs point at files served under /files/.
 */
package com.belvenix.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

class MediaApi {
    static final String API = "xxtv.api.tvportal.example/api/";
    static final JsonObject SEED = Json.seed("media");
    /** View counts by video tid. */
    static final Map<String, Integer> VIEWS = new ConcurrentHashMap<>();

    static {
        for (JsonElement e : SEED.getAsJsonArray("videos")) {
            VIEWS.put(s(e, "tid"), e.getAsJsonObject().get("views").getAsInt());
        }
    }

    static void register() {
        StubServer.route(API + "getlivelist.php", req -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonElement e : SEED.getAsJsonArray("live")) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("title", s(e, "title"));
                item.put("thumburl", Files.BASE + s(e, "thumb"));
                item.put("liveurl", Files.BASE + s(e, "file"));
                item.put("type", s(e, "type"));
                list.add(item);
            }
            return Json.ok(list);
        });
        StubServer.route(API + "getvodcategory.php", req -> {
            List<Map<String, Object>> program = new ArrayList<>();
            for (JsonElement e : SEED.getAsJsonArray("categories")) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("catid", s(e, "catid"));
                item.put("catname", s(e, "catname"));
                item.put("thumb", Files.BASE + s(e, "thumb"));
                program.add(item);
            }
            return Json.ok(Collections.singletonMap("program", program));
        });
        StubServer.route(API + "getvodlist.php", req -> {
            List<JsonElement> videos = new ArrayList<>();
            for (JsonElement e : SEED.getAsJsonArray("videos")) {
                if (s(e, "catid").equals(req.get("catid"))) videos.add(e);
            }
            List<Map<String, Object>> page = new ArrayList<>();
            for (int i = (req.page() - 1) * 10; i >= 0 && i < videos.size() && page.size() < 10; i++) {
                String tid = s(videos.get(i), "tid");
                Map<String, Object> info = new LinkedHashMap<>();
                info.put("i", Files.BASE + "thumb.png");
                info.put("v", "http://" + API + "getvodurl.php?tid=" + tid);
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("tid", tid);
                item.put("subject", s(videos.get(i), "subject"));
                item.put("video_info", info);
                page.add(item);
            }
            return Json.ok(page);
        });
        // The encrypted-URL step: the real media URL as text; an unknown video answers 404.
        StubServer.route(API + "getvodurl.php", req -> {
            JsonElement video = video(req.get("tid"));
            return video == null ? null : Files.BASE + s(video, "file");
        });
        StubServer.route(API + "viewcount.php", req -> {
            JsonElement video = video(req.get("gid"));
            if (video == null || !s(video, "catid").equals(req.get("catid"))) return Json.no("视频不存在");
            return Json.ok(VIEWS.merge(req.get("gid"), 1, Integer::sum));
        });
        StubServer.route("localhost/stub/views", req -> String.valueOf(VIEWS.get(req.get("gid"))));
    }

    static JsonElement video(String tid) {
        for (JsonElement e : SEED.getAsJsonArray("videos")) {
            if (s(e, "tid").equals(tid)) return e;
        }
        return null;
    }

    static String s(JsonElement e, String name) {
        return e.getAsJsonObject().get(name).getAsString();
    }
}
