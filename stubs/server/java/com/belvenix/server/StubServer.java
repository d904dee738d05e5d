/*
 * Stand-in for the app's backend (the *.tvportal.example hosts): one small HTTP server on 127.0.0.1, ports 80, 8080
 * and 8088, routing on the Host header, the path and the query's id/action/pos. It decrypts the `q` field of the API
 * (DES + Base64 with the app's key), keeps its state in memory, seeded from seed/*.json, and serves the media files it
 * hands out under /files/. Area handlers register their routes in start(). Runnable alone: java ... StubServer.
 */
package com.belvenix.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public class StubServer {

    /** A route handler: answers a request with a JSON-able object, a String body, or a byte[] body, or one of them in a Status. */
    public interface Handler {
        Object handle(Req req) throws Exception;
    }

    /** An answer under another HTTP status than 200, e.g. a refusal the app reads as a failure. */
    public static final class Status {
        final int code;
        final Object body;

        public Status(int code, Object body) {
            this.code = code;
            this.body = body;
        }
    }

    private static final List<String> KEYS = new ArrayList<>();
    private static final List<Handler> HANDLERS = new ArrayList<>();
    private static boolean started;
    /** Routes (path + routing query, e.g. "/plugin.php?id=tvportal_shake:api_get_sign_in") a test has answer a body that is no JSON. */
    private static final Set<String> GARBLED = ConcurrentHashMap.newKeySet();

    /** Registers a handler for host + path + the query's routing parameters, e.g. "yao.tvportal.example/plugin.php?id=tvportal_shake:user_info". */
    public static void route(String key, Handler handler) {
        KEYS.add(key);
        HANDLERS.add(handler);
    }

    /** Starts the server once per JVM (a second start in another class loader finds the ports taken and leaves it). */
    public static synchronized void start() throws IOException {
        if (started || System.getProperty("stub.server.running") != null) return;
        started = true;
        CoreApi.register();
        NewsApi.register();
        MediaApi.register();
        AccountApi.register();
        ProfileApi.register();
        HudongApi.register();
        CouponApi.register();
        UgcApi.register();
        // localhost/stub/garble?key=<path + routing query> garbles that route's answers; garble?key= ends it for all
        route("localhost/stub/garble", req -> {
            if (req.get("key").isEmpty()) GARBLED.clear(); else GARBLED.add(req.get("key"));
            return "ok";
        });
        int[] ports = {80, 8080, 8088};
        for (int port : ports) {
            HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 50);
            server.createContext("/", StubServer::dispatch);
            server.setExecutor(Executors.newCachedThreadPool());
            server.start();
        }
        System.setProperty("stub.server.running", "true");
    }

    private static void dispatch(HttpExchange ex) throws IOException {
        int code = 200;
        byte[] body;
        String type = "application/json; charset=utf-8";
        try {
            Req req = new Req(ex);
            Handler handler = req.path.startsWith("/files/") ? r -> Files.serve(r.path) : find(req.key());
            if (GARBLED.contains(path(req.key()))) handler = r -> "<html>garbled</html>";
            Object result = handler == null ? null : handler.handle(req);
            if (result instanceof Status) {
                code = ((Status) result).code;
                result = ((Status) result).body;
            }
            if (result == null) {
                code = 404;
                body = ("no route: " + req.key()).getBytes(StandardCharsets.UTF_8);
                System.out.println("[server stand-in] 404 " + req.key());
            } else if (result instanceof byte[]) {
                body = (byte[]) result;
                type = Files.type(req.path);
            } else if (result instanceof String) {
                body = ((String) result).getBytes(StandardCharsets.UTF_8);
                type = ((String) result).startsWith("<") ? "text/html; charset=utf-8" : "text/plain; charset=utf-8";
            } else {
                body = Json.GSON.toJson(result).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            e.printStackTrace();
            code = 500;
            body = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        // one connection per request: the app's HTTP client then never picks up a connection this server let go
        ex.getResponseHeaders().set("Connection", "close");
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /**
     * The route of host + path + query, else of path + query alone: the app's HTTP library (loopj 1.4.8) shares one
     * HttpContext between its concurrent requests, so a request can go out with another one's Host header; its path
     * still says what it asks for (no two hosts share a path).
     */
    private static Handler find(String key) {
        for (boolean pathOnly : new boolean[]{false, true}) {
            for (int i = 0; i < KEYS.size(); i++) {
                String k = pathOnly ? path(KEYS.get(i)) : KEYS.get(i);
                String wanted = pathOnly ? path(key) : key;
                if (wanted.equals(k) || (k.endsWith("*") && wanted.startsWith(k.substring(0, k.length() - 1)))) {
                    return HANDLERS.get(i);
                }
            }
        }
        return null;
    }

    private static String path(String key) {
        return key.substring(key.indexOf('/'));
    }

    static byte[] readAll(InputStream in) throws IOException {
        return in.readAllBytes();
    }

    public static void main(String[] args) throws Exception {
        start();
        System.out.println("server stand-in listening on 127.0.0.1:80, 8080, 8088");
        Thread.currentThread().join();
    }
}
