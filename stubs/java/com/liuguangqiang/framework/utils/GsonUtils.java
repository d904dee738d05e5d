// Stand-in for the liuguangqiang android-framework utils (not served by any registry): JSON through Gson.
package com.liuguangqiang.framework.utils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

public class GsonUtils {
    private static final Gson gson = new Gson();

    /** The model read from json; null for null, empty or malformed json. */
    public static <T> T getModel(String json, Class<T> classOf) {
        try {
            return gson.fromJson(json, classOf);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * The member key of a json object as text: a string or number as is, an object or array as
     * its json; null when absent or when json is not an object.
     */
    public static String getResult(String json, String key) {
        try {
            JsonElement element = JsonParser.parseString(json).getAsJsonObject().get(key);
            if (element == null || element.isJsonNull()) {
                return null;
            }
            return element.isJsonPrimitive() ? element.getAsString() : element.toString();
        } catch (RuntimeException e) {
            return null;
        }
    }
}
