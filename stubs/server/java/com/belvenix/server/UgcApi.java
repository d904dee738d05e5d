/* Stand-in backend: the endpoints of the tip-off (ugc) area: the video upload, posting a tip-off with its pictures,
 * recording and video, a user's own tip-offs (paged) and their detail, and the public list (paged), from
 * seed/ugc.json plus what users post. The stand-in decodes no video: each uploaded one gets the same poster image. */
package com.belvenix.server;

import com.google.gson.JsonElement;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

public class UgcApi {
    static final String VIDEO_THUMB = Files.BASE + "ugc_video_thumb.png";
    /** Every tip-off, newest first. */
    static final List<Post> POSTS = new ArrayList<>();
    private static int nextTid = 200;
    /** A test may hold the video upload's answer back (localhost/stub/ugc_hold?on=1, released with on=0; 10 s at most). */
    static volatile boolean hold;

    /** One tip-off as stored: pictures, the recording and the video are the URLs the server serves them at. */
    public static class Post {
        public String tid;
        public String uid;
        public String nickname;
        public String username;
        public String title;
        public String content = "";
        public String dateline;
        public List<String> pictures = new ArrayList<>();
        public String recordaddr = "";
        public String videoaddr = "";
        public String videothumb = "";
    }

    static {
        for (JsonElement e : Json.seed("ugc").getAsJsonArray("posts")) {
            Post p = Json.GSON.fromJson(e, Post.class);
            p.pictures.replaceAll(name -> Files.BASE + name);
            POSTS.add(p);
        }
    }

    static void register() {
        // ApiUrlBuilder.buildUploadVideoRequest: uid, token, time; the file part "video"
        StubServer.route("uploads.tvportal.example/video/api_video.php", req -> {
            for (int i = 0; hold && i < 500; i++) Thread.sleep(20);
            if (Users.current(req) == null) return Json.no("请先登录");
            byte[] video = req.files.get("video");
            if (video == null || video.length == 0) return Json.no("没有收到视频文件");
            Map<String, Object> answer = Json.answer("ok", "视频上传成功", null);
            answer.put("videoaddr", Files.store(video, "mp4"));
            answer.put("videothumb", VIDEO_THUMB);
            return answer;
        });
        // ApiUrlBuilder.buildPostUgcRequest: uid, token, videoaddr, videothumb; parts content, record, pic0..picN
        StubServer.route(CoreApi.P + "api_get_baoliao_post", req -> {
            Users.User u = Users.current(req);
            if (u == null) return Json.no("请先登录");
            Post p = new Post();
            p.uid = u.uid;
            p.nickname = u.nickname;
            p.username = u.mobile;
            p.content = req.get("content").trim();
            for (int i = 0; req.files.containsKey("pic" + i); i++) {
                p.pictures.add(Files.store(req.files.get("pic" + i), "jpg"));
            }
            if (req.files.containsKey("record")) p.recordaddr = Files.store(req.files.get("record"), "amr");
            p.videoaddr = req.get("videoaddr");
            p.videothumb = req.get("videothumb");
            if (p.content.isEmpty() && p.pictures.isEmpty() && p.recordaddr.isEmpty() && p.videoaddr.isEmpty()) {
                return Json.no("报料内容不能为空");
            }
            p.title = p.content.isEmpty() ? "无文字报料" : p.content.length() > 20 ? p.content.substring(0, 20) + "…" : p.content;
            p.dateline = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
            synchronized (POSTS) {
                p.tid = String.valueOf(nextTid++);
                POSTS.add(0, p);
            }
            return Json.answer("ok", "报料已提交，感谢您的爆料", null);
        });
        // ApiUrlBuilder.buildMyUgcPageRequest: uid, token, page; data is always a list
        StubServer.route(CoreApi.P + "api_get_baoliao_my", req -> {
            Users.User u = Users.current(req);
            if (u == null) return Json.answer("no", "请先登录", Collections.emptyList());
            return Json.ok(page(mine(u.uid), req.page(), p -> row("tid", p.tid, "title", p.title,
                    "dateline", p.dateline, "nickname", p.nickname, "username", p.username)));
        });
        // ApiUrlBuilder.buildTopicPageRequest: tid, page
        StubServer.route(CoreApi.P + "api_get_baoliao_detail", req -> {
            Post p = byTid(req.get("tid"));
            if (p == null) return Json.no("报料不存在");
            Map<String, Object> post = new LinkedHashMap<>(row("title", p.title, "content", p.content,
                    "dateline", p.dateline, "record", p.recordaddr.isEmpty() ? "0" : "1",
                    "videothumb", p.videothumb, "videoaddr", p.videoaddr));
            post.put("image", p.pictures.stream().map(url -> row("url", url)).collect(Collectors.toList()));
            Map<String, Object> answer = Json.ok(null);
            answer.put("post", post);
            return answer;
        });
        // ApiUrlBuilder.buildPostPageRequest: page; the picture of a row is its first picture, else its video's
        StubServer.route("xytv.api.tvportal.example/v1/getcontentlist.php", req -> Json.ok(page(POSTS, req.page(),
                p -> row("photo", p.pictures.isEmpty() ? p.videothumb : p.pictures.get(0),
                        "title", p.title, "publishtime", p.dateline))));
        // test controls: a user's tip-offs as stored, newest first; holding the video upload back
        StubServer.route("localhost/stub/ugc_posts", req -> mine(req.get("uid")));
        StubServer.route("localhost/stub/ugc_hold", req -> Json.ok(hold = "1".equals(req.get("on"))));
    }

    /** A user's tip-offs, newest first. */
    static List<Post> mine(String uid) {
        synchronized (POSTS) {
            return POSTS.stream().filter(p -> p.uid.equals(uid)).collect(Collectors.toList());
        }
    }

    static Post byTid(String tid) {
        synchronized (POSTS) {
            return POSTS.stream().filter(p -> p.tid.equals(tid)).findFirst().orElse(null);
        }
    }

    /** Page p (from 1) of 10 posts, each turned into what the app reads. */
    static <T> List<T> page(List<Post> posts, int p, Function<Post, T> as) {
        synchronized (POSTS) {
            return posts.stream().skip((p - 1) * 10L).limit(10).map(as).collect(Collectors.toList());
        }
    }

    /** Alternating names and values as one JSON object. */
    static Map<String, String> row(String... pairs) {
        Map<String, String> map = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) map.put(pairs[i], pairs[i + 1]);
        return map;
    }
}
