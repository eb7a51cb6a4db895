// Stand-in for the app's content server (not reachable here): a small HTTP server on this machine
// that serves the catalogues the modules fetch from data/<path>.json (filtered by the query and
// paged by _p / _l) and the media files they name from media/.
package contentserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;

public final class ContentServer {
    private static String url;

    private ContentServer() {
    }

    /**
     * Starts the server once per JVM on the port from "content.server.port" (8089 by default), sets
     * "content.server.url" and returns it. A port already taken counts as the server already running
     * (another Robolectric sandbox of this JVM started it).
     */
    public static synchronized String ensureStarted() {
        if (url != null) return url;
        int port = Integer.parseInt(System.getProperty("content.server.port", "8089"));
        Path root = Paths.get(System.getProperty("content.server.root", "stubs/contentserver"));
        try {
            HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            String base = "http://localhost:" + port;
            server.createContext("/", exchange -> handle(exchange, root, base));
            server.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "content-server");
                t.setDaemon(true);
                return t;
            }));
            server.start();
        } catch (BindException e) {
            // already running in this JVM (or by hand): use it
        } catch (IOException e) {
            throw new IllegalStateException("content server did not start on port " + port, e);
        }
        url = "http://localhost:" + port + "/";
        System.setProperty("content.server.url", url);
        return url;
    }

    private static void handle(HttpExchange exchange, Path root, String base) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().replaceAll("^/+", "");
            Path data = root.resolve("data").resolve(path + ".json");
            Path media = root.resolve(path);
            if (!path.isEmpty() && Files.isRegularFile(data)) {
                String text = new String(Files.readAllBytes(data), StandardCharsets.UTF_8).replace("{base}", base);
                JsonElement json = JsonParser.parseString(text);
                if (json.isJsonArray()) {
                    json = select(json.getAsJsonArray(), query(exchange.getRequestURI().getRawQuery()));
                }
                send(exchange, 200, "application/json; charset=utf-8", json.toString().getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("media/") && Files.isRegularFile(media)) {
                send(exchange, 200, contentType(path), Files.readAllBytes(media));
            } else {
                send(exchange, 404, "text/plain", ("not found: /" + path).getBytes(StandardCharsets.UTF_8));
            }
        } finally {
            exchange.close();
        }
    }

    /** Keeps the items whose fields equal the query's (those they have), then slices page _p of size _l. */
    private static JsonArray select(JsonArray items, Map<String, String> query) {
        JsonArray matched = new JsonArray();
        for (JsonElement item : items) {
            if (matches(item, query)) matched.add(item);
        }
        if (!query.containsKey("_l")) return matched;
        int limit = Integer.parseInt(query.get("_l"));
        int page = query.containsKey("_p") ? Integer.parseInt(query.get("_p")) : 0;
        JsonArray slice = new JsonArray();
        for (int i = page * limit; i < Math.min(matched.size(), (page + 1) * limit); i++) {
            slice.add(matched.get(i));
        }
        return slice;
    }

    private static boolean matches(JsonElement item, Map<String, String> query) {
        if (!item.isJsonObject()) return true;
        JsonObject object = item.getAsJsonObject();
        for (Map.Entry<String, String> param : query.entrySet()) {
            String key = param.getKey();
            if (key.startsWith("_") || key.equals("projectId") || !object.has(key)) continue;
            JsonElement value = object.get(key);
            String text = value.isJsonPrimitive() ? value.getAsString() : value.toString();
            if (!text.equals(param.getValue())) return false;
        }
        return true;
    }

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> query = new LinkedHashMap<>();
        if (rawQuery == null) return query;
        for (String pair : rawQuery.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            query.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return query;
    }

    private static String contentType(String path) {
        String ext = path.substring(path.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        switch (ext) {
            case "png": return "image/png";
            case "jpg": case "jpeg": return "image/jpeg";
            case "gif": return "image/gif";
            case "webp": return "image/webp";
            case "mp3": return "audio/mpeg";
            case "ogg": return "audio/ogg";
            case "wav": return "audio/wav";
            case "m4a": return "audio/mp4";
            case "mp4": return "video/mp4";
            case "json": return "application/json";
            default: return "application/octet-stream";
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Starts the server by hand (port from args[0], else "content.server.port") and keeps it running. */
    public static void main(String[] args) throws InterruptedException {
        if (args.length > 0) System.setProperty("content.server.port", args[0]);
        System.out.println("content server at " + ensureStarted());
        Thread.currentThread().join();
    }
}
