/* Stand-in backend: start-up endpoints (splash ad, version check), the web pages the app opens, and the test controls. */
package com.belvenix.server;

import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

class CoreApi {
    static final String P = "yao.tvportal.example/plugin.php?id=tvportal_shake:";
    static final JsonObject SEED = Json.seed("core");
    /** The version the server offers; a test may change it through /stub/version. */
    static String vercode = SEED.get("vercode").getAsString();

    static void register() {
        StubServer.route(P + "api_get_front_in_ad", req -> {
            Map<String, Object> answer = Json.ok(null);
            answer.put("ad", SEED.get("ad"));
            return answer;
        });
        StubServer.route(P + "api_get_version", req -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("vercode", vercode);
            data.put("desc", SEED.get("desc").getAsString());
            data.put("downurl", Files.BASE + "app.apk");
            return Json.ok(data);
        });
        StubServer.route("yao.tvportal.example/app/*", req -> page(req.path.substring(5)));
        StubServer.route("localhost/stub/version", req -> {
            vercode = req.get("vercode");
            return Json.ok(vercode);
        });
    }

    /** A plain web page from the seed's "pages" (about, download, ...). */
    static String page(String name) {
        JsonObject pages = SEED.getAsJsonObject("pages");
        String body = pages.has(name) ? pages.get(name).getAsString() : name;
        return "<html><head><meta charset=\"utf-8\"><title>" + name + "</title></head><body>" + body + "</body></html>";
    }
}
