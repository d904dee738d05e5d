/* Stand-in backend: the endpoints of the news area (news categories, news lists, news search, news pages, the
 * service grid and its pages), from seed/news.json. */
package com.belvenix.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class NewsApi {
    static final String API = "xxtv.api.tvportal.example/api/";
    static final JsonObject SEED = Json.seed("news");
    /** A test may take the categories away (localhost/stub/news_categories?hide=1). */
    static boolean hideCategories;

    static void register() {
        StubServer.route(API + "getnewscategory.php", req -> {
            List<Map<String, String>> list = new ArrayList<>();
            for (JsonElement e : hideCategories ? new ArrayList<JsonElement>() : SEED.getAsJsonArray("categories")) {
                Map<String, String> c = new LinkedHashMap<>();
                c.put("catid", str(e, "catid"));
                c.put("catname", str(e, "catname"));
                list.add(c);
            }
            return Json.ok(list);
        });
        // ApiUrlBuilder.buildContentListUrl: catid, page; the banner's items come with page 1
        StubServer.route(API + "getcontentlist.php", req -> {
            List<Map<String, String>> all = new ArrayList<>();
            List<Map<String, String>> recommend = new ArrayList<>();
            for (JsonObject n : news(req.get("catid"))) {
                all.add(item(n));
                if (n.has("rec")) recommend.add(item(n));
            }
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("news", page(all, req.page()));
            answer.put("recommend_news", req.page() == 1 ? recommend : new ArrayList<>());
            return answer;
        });
        // ApiService.searchNews: q = keyword, page; news whose title holds the keyword, 10 a page
        StubServer.route(API + "searchcontent.php", req -> {
            String keyword = req.get("keyword").trim();
            List<Map<String, String>> found = new ArrayList<>();
            for (JsonObject n : news(null)) {
                if (!keyword.isEmpty() && str(n, "title").contains(keyword)) found.add(item(n));
            }
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("news", page(found, req.page()));
            return answer;
        });
        StubServer.route("xxtv.api.tvportal.example/news/*", req -> {
            String id = req.path.substring("/news/".length()).replace(".html", "");
            for (JsonObject n : news(null)) {
                if (str(n, "id").equals(id)) {
                    Map<String, String> item = item(n);
                    String img = item.get("img").isEmpty() ? "" : "<img src=\"" + item.get("img") + "\" width=\"100%\">";
                    return html(item.get("title"), "<p>" + item.get("date") + "</p>" + img);
                }
            }
            return null;
        });
        StubServer.route(CoreApi.P + "api_get_peopleservice", req -> {
            List<Map<String, String>> list = new ArrayList<>();
            for (JsonElement e : SEED.getAsJsonArray("services")) {
                Map<String, String> s = new LinkedHashMap<>();
                s.put("name", str(e, "name"));
                s.put("img", Files.BASE + str(e, "img"));
                s.put("link", "http://yao.tvportal.example/service/" + str(e, "id") + ".html");
                list.add(s);
            }
            return Json.ok(list);
        });
        StubServer.route("yao.tvportal.example/service/*", req -> {
            String id = req.path.substring("/service/".length()).replace(".html", "");
            for (JsonElement e : SEED.getAsJsonArray("services")) {
                if (str(e, "id").equals(id)) return html(str(e, "name"), "<p>" + str(e, "desc") + "</p>");
            }
            return null;
        });
        StubServer.route("localhost/stub/news_categories", req -> {
            hideCategories = "1".equals(req.get("hide"));
            return Json.ok(hideCategories);
        });
    }

    /** The seed's news of one category, or of all categories for null. */
    static List<JsonObject> news(String catid) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement c : SEED.getAsJsonArray("categories")) {
            if (catid != null && !str(c, "catid").equals(catid)) continue;
            for (JsonElement n : c.getAsJsonObject().getAsJsonArray("news")) {
                list.add(n.getAsJsonObject());
            }
        }
        return list;
    }

    /** One news row as the app reads it: link_content is the news page (or the seed's own "link"), img a file URL. */
    static Map<String, String> item(JsonObject o) {
        Map<String, String> item = new LinkedHashMap<>();
        item.put("title", str(o, "title"));
        item.put("date", str(o, "date"));
        item.put("img", o.has("img") ? Files.BASE + str(o, "img") : "");
        item.put("link_content", o.has("link") ? str(o, "link")
                : "http://xxtv.api.tvportal.example:8080/news/" + str(o, "id") + ".html");
        return item;
    }

    /** Page p (from 1) of 10 items. */
    static <T> List<T> page(List<T> all, int p) {
        int from = Math.min(all.size(), (p - 1) * 10);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + 10)));
    }

    static String str(JsonElement e, String name) {
        return e.getAsJsonObject().get(name).getAsString();
    }

    static String html(String title, String body) {
        return "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title + "</h1>"
                + body + "</body></html>";
    }
}
