/* Stand-in backend: the files it serves under /files/ (shipped ones from the class path, uploaded ones in memory). */
package com.belvenix.server;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class Files {
    public static final String BASE = "http://xxtv.api.tvportal.example:8080/files/";
    private static final Map<String, byte[]> UPLOADS = new ConcurrentHashMap<>();
    private static final AtomicInteger COUNTER = new AtomicInteger();

    /** Stores an upload and answers the URL it is served at. */
    public static String store(byte[] data, String ext) {
        String name = "up" + COUNTER.incrementAndGet() + "." + ext;
        UPLOADS.put(name, data);
        return BASE + name;
    }

    static byte[] serve(String path) throws IOException {
        String name = path.substring("/files/".length());
        if (UPLOADS.containsKey(name)) return UPLOADS.get(name);
        try (InputStream in = Files.class.getResourceAsStream("/files/" + name)) {
            return in == null ? null : in.readAllBytes();
        }
    }

    static String type(String path) {
        if (path.endsWith(".png")) return "image/png";
        if (path.endsWith(".jpg")) return "image/jpeg";
        if (path.endsWith(".mp4")) return "video/mp4";
        if (path.endsWith(".mp3")) return "audio/mpeg";
        if (path.endsWith(".html")) return "text/html; charset=utf-8";
        return "application/octet-stream";
    }
}
