// Stand-in for the two hosts the app reaches over HTTP: the sticker download host (https://downloads.example/, DownloadService)
// and the GIPHY API (https://api.giphy.com/, GiphyApiService). One local server on 127.0.0.1 serves both from the small data
// set in stubs/server-data, read from the file system (relative to the working directory, the project root):
// GET /v1/stickers/search (keyword search over the titles) and /v1/stickers/trending answer in GIPHY's JSON over the GIFs in
// giphy/ (a sticker's id, slug and title come from its file name); any other GET /<path> sends the file at that path.
// startForApp() starts it and points the app's URL settings (system properties) at it.
package app.stub.http;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class LocalStickerServer {
    public static final String DATA_DIR = "stubs/server-data";
    private static final String GIPHY_DIR = "giphy";
    private static final int DEFAULT_LIMIT = 25;
    /** The most results one page holds, whatever limit is asked: a longer list comes in several pages. */
    private static final int MAX_LIMIT = 10;

    private final Path root;
    private HttpServer server;
    private ExecutorService executor;

    public LocalStickerServer() {
        this(Paths.get(DATA_DIR));
    }

    public LocalStickerServer(Path dataDir) {
        root = dataDir.toAbsolutePath().normalize();
    }

    /** Starts the server and points sticker.download.baseUrl and sticker.giphy.baseUrl at it. */
    public static LocalStickerServer startForApp() throws IOException {
        LocalStickerServer server = new LocalStickerServer();
        server.start();
        System.setProperty("sticker.download.baseUrl", server.baseUrl());
        System.setProperty("sticker.giphy.baseUrl", server.baseUrl());
        return server;
    }

    public void start() throws IOException {
        start(0);
    }

    /** Listens on 127.0.0.1 at the given port; 0 takes any free one. */
    public synchronized void start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "local-sticker-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            if (!"GET".equals(exchange.getRequestMethod())) {
                send(exchange, 405, "text/plain", "Method not allowed".getBytes(StandardCharsets.UTF_8));
                return;
            }
            String path = exchange.getRequestURI().getPath();
            if (path.equals("/v1/stickers/search") || path.equals("/v1/stickers/trending")) {
                giphy(exchange, path.endsWith("/search"), query(exchange.getRequestURI().getRawQuery()));
            } else {
                file(exchange, path);
            }
        } finally {
            exchange.close();
        }
    }

    private void file(HttpExchange exchange, String path) throws IOException {
        Path file = root.resolve(path.replaceFirst("^/+", "")).normalize();
        if (!file.startsWith(root) || !Files.isRegularFile(file)) {
            send(exchange, 404, "text/plain", ("Not found: " + path).getBytes(StandardCharsets.UTF_8));
            return;
        }
        String name = file.getFileName().toString();
        String type = name.endsWith(".png") ? "image/png" : name.endsWith(".webp") ? "image/webp"
                : name.endsWith(".gif") ? "image/gif" : "application/octet-stream";
        send(exchange, 200, type, Files.readAllBytes(file));
    }

    private void giphy(HttpExchange exchange, boolean search, Map<String, String> params) throws IOException {
        if (params.getOrDefault("api_key", "").isEmpty()) {
            sendJson(exchange, 401, result(new JsonArray(), 0, 0, 0, 401, "No API key found in request"));
            return;
        }
        int limit;
        int offset;
        try {
            limit = Math.max(1, Math.min(MAX_LIMIT, intParam(params, "limit", DEFAULT_LIMIT)));
            offset = Math.max(0, intParam(params, "offset", 0));
        } catch (NumberFormatException e) {
            sendJson(exchange, 400, result(new JsonArray(), 0, 0, 0, 400, "Validation error"));
            return;
        }
        List<String> terms = new ArrayList<>();
        for (String term : params.getOrDefault("q", "").toLowerCase(Locale.ROOT).split("\\s+")) {
            if (!term.isEmpty()) terms.add(term);
        }
        List<String> matches = new ArrayList<>();
        for (String slug : stickerSlugs()) {
            String title = title(slug).toLowerCase(Locale.ROOT);
            // Matching is a plain substring test of every query word against the title, and
            // results keep file-name order; the GIPHY API ranks results by relevance.
            if (!search || terms.stream().allMatch(title::contains)) matches.add(slug);
        }
        JsonArray data = new JsonArray();
        for (int i = offset; i < matches.size() && i < offset + limit; i++) {
            data.add(sticker(matches.get(i)));
        }
        sendJson(exchange, 200, result(data, offset, matches.size(), data.size(), 200, "OK"));
    }

    private List<String> stickerSlugs() throws IOException {
        Path dir = root.resolve(GIPHY_DIR);
        if (!Files.isDirectory(dir)) return new ArrayList<>();
        try (Stream<Path> files = Files.list(dir)) {
            return files.map(p -> p.getFileName().toString()).filter(n -> n.endsWith(".gif"))
                    .map(n -> n.substring(0, n.length() - 4)).sorted().collect(Collectors.toList());
        }
    }

    /** "love-heart" → "Love Heart". */
    private static String title(String slug) {
        StringBuilder title = new StringBuilder();
        for (String word : slug.split("-")) {
            if (word.isEmpty()) continue;
            if (title.length() > 0) title.append(' ');
            title.append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
        }
        return title.toString();
    }

    private JsonObject sticker(String slug) throws IOException {
        String file = GIPHY_DIR + "/" + slug + ".gif";
        // A GIF's logical screen size is two little-endian shorts after the 6-byte signature.
        byte[] head = Files.readAllBytes(root.resolve(file));
        int width = (head[6] & 0xff) | (head[7] & 0xff) << 8;
        int height = (head[8] & 0xff) | (head[9] & 0xff) << 8;
        JsonObject image = new JsonObject();
        image.addProperty("url", baseUrl() + file);
        image.addProperty("width", String.valueOf(width));
        image.addProperty("height", String.valueOf(height));
        JsonObject images = new JsonObject();
        // Only this one rendition is given, whereas the GIPHY API returns many, such as original
        // and fixed_height.
        images.add("fixed_height_downsampled", image);
        JsonObject user = new JsonObject();
        // Every sticker gets the same user and rating g, whereas GIPHY reports each GIF's own
        // uploader and rating.
        user.addProperty("display_name", "Sticker Maker");
        user.addProperty("avatar_url", "");
        user.addProperty("profile_url", "");
        JsonArray tags = new JsonArray();
        for (String word : slug.split("-")) tags.add(word);
        JsonObject sticker = new JsonObject();
        sticker.addProperty("type", "sticker");
        sticker.addProperty("id", slug);
        sticker.addProperty("slug", slug);
        sticker.addProperty("title", title(slug));
        sticker.addProperty("rating", "g");
        sticker.add("featured_tags", tags);
        sticker.add("user", user);
        sticker.add("images", images);
        return sticker;
    }

    private static JsonObject result(JsonArray data, int offset, int total, int count, int status, String msg) {
        JsonObject pagination = new JsonObject();
        pagination.addProperty("total_count", total);
        pagination.addProperty("count", count);
        pagination.addProperty("offset", offset);
        JsonObject meta = new JsonObject();
        meta.addProperty("status", status);
        meta.addProperty("msg", msg);
        meta.addProperty("response_id", UUID.randomUUID().toString().replace("-", ""));
        JsonObject result = new JsonObject();
        result.add("data", data);
        result.add("pagination", pagination);
        result.add("meta", meta);
        return result;
    }

    private static int intParam(Map<String, String> params, String name, int fallback) {
        String value = params.get(name);
        return value == null || value.isEmpty() ? fallback : Integer.parseInt(value.trim());
    }

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> params = new HashMap<>();
        if (rawQuery == null) return params;
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return params;
    }

    private static void sendJson(HttpExchange exchange, int status, JsonObject body) throws IOException {
        send(exchange, status, "application/json", body.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }
}
