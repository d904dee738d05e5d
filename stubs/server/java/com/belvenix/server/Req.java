/* Stand-in backend: one request, its form/multipart fields, uploaded files and the decrypted `q` fields. */
package com.belvenix.server;

import com.sun.net.httpserver.HttpExchange;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public class Req {
    public final String host;
    public final String path;
    public final Map<String, String> query = new LinkedHashMap<>();
    public final Map<String, String> form = new LinkedHashMap<>();
    public final Map<String, byte[]> files = new LinkedHashMap<>();
    /** The fields of the decrypted `q`, empty when there is none. */
    public final Map<String, String> q = new LinkedHashMap<>();
    public final String token;
    /** The X-Device header (the app's device id), "" without one. */
    public final String device;

    Req(HttpExchange ex) throws Exception {
        String h = ex.getRequestHeaders().getFirst("Host");
        host = h == null ? "localhost" : h.replaceAll(":\\d+$", "");
        path = ex.getRequestURI().getPath();
        token = ex.getRequestHeaders().getFirst("Authorization");
        String d = ex.getRequestHeaders().getFirst("X-Device");
        device = d == null ? "" : d;
        parse(ex.getRequestURI().getRawQuery(), query);
        byte[] body = StubServer.readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/")) {
            Multipart.parse(body, type.substring(type.indexOf("boundary=") + 9), form, files);
        } else {
            parse(new String(body, StandardCharsets.UTF_8), form);
        }
        String raw = form.containsKey("q") ? form.get("q") : query.get("q");
        if (raw != null && !raw.isEmpty()) {
            parse(Cipher.decrypt(raw.replace("_cutv_", "+")), q);
        }
    }

    /** host + path + the query's routing parameters (id, action, pos), as routes are registered. */
    public String key() {
        StringBuilder sb = new StringBuilder(host).append(path);
        String sep = "?";
        for (String name : new String[]{"id", "action", "pos"}) {
            if (query.containsKey(name)) {
                sb.append(sep).append(name).append('=').append(query.get(name));
                sep = "&";
            }
        }
        return sb.toString();
    }

    /** A field of q, else of the form, else of the query string; "" when absent. */
    public String get(String name) {
        String v = q.containsKey(name) ? q.get(name) : form.containsKey(name) ? form.get(name) : query.get(name);
        return v == null ? "" : v;
    }

    public int page() {
        String p = get("page");
        return p.isEmpty() ? 1 : Integer.parseInt(p);
    }

    static void parse(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }
}
