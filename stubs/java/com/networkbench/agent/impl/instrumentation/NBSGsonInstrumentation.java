// Stand-in for the NetworkBench (tingyun) APM agent (not served by any registry): passes through to Gson.
package com.networkbench.agent.impl.instrumentation;

import com.google.gson.Gson;

public class NBSGsonInstrumentation {

    public static String toJson(Gson gson, Object src) {
        return gson.toJson(src);
    }

    public static <T> T fromJson(Gson gson, String json, Class<T> classOf) {
        return gson.fromJson(json, classOf);
    }
}
