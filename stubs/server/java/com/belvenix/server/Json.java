/* Stand-in backend: JSON answers in the app's convention ({status:"ok"|"no", message, data}) and the seed data. */
package com.belvenix.server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public class Json {
    public static final Gson GSON = new Gson();

    public static Map<String, Object> ok(Object data) {
        return answer("ok", "", data);
    }

    public static Map<String, Object> no(String message) {
        return answer("no", message, null);
    }

    public static Map<String, Object> answer(String status, String message, Object data) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("status", status);
        map.put("message", message);
        if (data != null) map.put("data", data);
        return map;
    }

    /** Loads seed/<name>.json from the class path. */
    public static JsonObject seed(String name) {
        return JsonParser.parseReader(new InputStreamReader(
                Json.class.getResourceAsStream("/seed/" + name + ".json"), StandardCharsets.UTF_8)).getAsJsonObject();
    }
}
