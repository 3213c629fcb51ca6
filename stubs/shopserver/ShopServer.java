// Stand-in for the shop's HTTP API: one small server (JDK HttpServer + Gson) that answers every
// path the app's models call, on one port for every host name, from in-memory state seeded from
// seed.json next to this class. Answers are wrapped as {code, msg, data}; code 200 is success.
package shopserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public class ShopServer {

    static final int OK = 200, BAD_REQUEST = 400, UNAUTHORIZED = 401, NOT_FOUND = 404, BAD_METHOD = 405, FAILED = 500;
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final HttpServer server;
    private final Shop shop;
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, Integer> requests = new HashMap<>();

    /** Starts the server on the given port (0 = a free port) and returns it running. */
    public static ShopServer start(int port) throws IOException {
        ShopServer s = new ShopServer(port);
        s.server.start();
        return s;
    }

    public static void main(String[] args) throws IOException {
        ShopServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("shop server stand-in listening on http://127.0.0.1:" + s.port());
    }

    private ShopServer(int port) throws IOException {
        InputStream in = ShopServer.class.getResourceAsStream("seed.json");
        if (in == null) throw new IOException("seed.json not found next to ShopServer on the class path");
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            shop = new Shop(JsonParser.parseReader(reader).getAsJsonObject());
        }
        shop.routes(this);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newFixedThreadPool(4));
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        ((java.util.concurrent.ExecutorService) server.getExecutor()).shutdownNow();
    }

    /** For tests: moves an order to a status (2 paid, 3 shipped, 4 received, 5 done, 6 closed). */
    public void setOrderStatus(long orderId, int status) {
        synchronized (shop) {
            shop.setOrderStatus(orderId, status);
        }
    }

    /** For tests: how many requests have come to a path (any method, any answer). */
    public synchronized int requests(String path) {
        Integer n = requests.get(path);
        return n == null ? 0 : n;
    }

    // ---- routing -------------------------------------------------------------------------------

    interface Handler {
        JsonElement handle(Req r);
    }

    static final class Route {
        final String method;
        final boolean auth;
        final boolean raw;
        final Handler handler;

        Route(String method, boolean auth, boolean raw, Handler handler) {
            this.method = method;
            this.auth = auth;
            this.raw = raw;
            this.handler = handler;
        }
    }

    /** A wrapped route: the answer is {code, msg, data}. */
    void on(String method, String path, boolean auth, Handler h) {
        routes.put(path, new Route(method, auth, false, h));
    }

    /** A raw route: the handler's JSON is the whole body (areas, WeChat). */
    void raw(String method, String path, Handler h) {
        routes.put(path, new Route(method, false, true, h));
    }

    /** A business error: answered as {code, msg, data:null} with HTTP 200. */
    static final class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        JsonElement body;
        try {
            String path = ex.getRequestURI().getPath();
            synchronized (this) {
                requests.merge(path, 1, Integer::sum);
            }
            Route route = routes.get(path);
            String tail = null;
            if (route == null) {
                // Paths that end in an id, e.g. /api/basket/deleteItem/{basketId}.
                int slash = path.lastIndexOf('/');
                route = slash > 0 ? routes.get(path.substring(0, slash) + "/{}") : null;
                if (route != null) tail = path.substring(slash + 1);
            }
            if (route == null) {
                status = 404;
                body = wrap(NOT_FOUND, "接口不存在: " + path, null);
            } else if (!route.method.equalsIgnoreCase(ex.getRequestMethod())) {
                body = wrap(BAD_METHOD, "请求方法不支持: " + ex.getRequestMethod(), null);
            } else {
                Req r = new Req(ex, tail);
                try {
                    synchronized (shop) {
                        if (route.auth) r.user = shop.userByToken(r.token);
                        JsonElement data = route.handler.handle(r);
                        body = route.raw ? data : wrap(OK, r.msg, data);
                    }
                } catch (ApiError e) {
                    body = wrap(e.code, e.getMessage(), null);
                }
            }
        } catch (RuntimeException e) {
            body = wrap(FAILED, "服务器错误: " + e, null);
        }
        byte[] bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    static JsonObject wrap(int code, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", data);
        return o;
    }

    // ---- request -------------------------------------------------------------------------------

    /** One request: query and form parameters merged, the JSON body, the token and the path tail. */
    static final class Req {
        final Map<String, String> params = new LinkedHashMap<>();
        final String token;
        final String tail;
        JsonElement json;
        Shop.User user;
        String msg = "success";

        Req(HttpExchange ex, String tail) throws IOException {
            this.tail = tail;
            parseQuery(ex.getRequestURI().getRawQuery(), params);
            byte[] bytes = readAll(ex.getRequestBody());
            String text = new String(bytes, StandardCharsets.UTF_8);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.contains("json")) {
                json = text.trim().isEmpty() ? null : JsonParser.parseString(text);
            } else if (!text.isEmpty()) {
                parseQuery(text, params);
            }
            String t = ex.getRequestHeaders().getFirst("Authorization");
            if (t != null && t.startsWith("Bearer ")) t = t.substring(7);
            token = t == null || t.trim().isEmpty() ? null : t.trim();
        }

        String str(String name) {
            String v = params.get(name);
            return v == null || v.isEmpty() || "null".equals(v) ? null : v;
        }

        long lng(String name, long def) {
            String v = str(name);
            if (v == null) return def;
            try {
                return Long.parseLong(v.trim());
            } catch (NumberFormatException e) {
                throw new ApiError(BAD_REQUEST, "参数格式错误: " + name);
            }
        }

        long need(String name) {
            if (str(name) == null) throw new ApiError(BAD_REQUEST, "缺少参数: " + name);
            return lng(name, 0);
        }

        int integer(String name, int def) {
            return (int) lng(name, def);
        }

        JsonElement json() {
            if (json == null) throw new ApiError(BAD_REQUEST, "缺少请求内容");
            return json;
        }
    }

    static void parseQuery(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
            } catch (java.io.UnsupportedEncodingException | IllegalArgumentException e) {
                into.put(k, v);
            }
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    // ---- JSON and paging helpers ---------------------------------------------------------------

    /** Builds an object from name/value pairs; values go through Gson (JsonElement kept as is). */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            o.add((String) kv[i], v instanceof JsonElement ? (JsonElement) v : GSON.toJsonTree(v));
        }
        return o;
    }

    static <T> JsonArray arr(List<T> items, java.util.function.Function<T, JsonElement> f) {
        JsonArray a = new JsonArray();
        for (T t : items) a.add(f.apply(t));
        return a;
    }

    /** A page object {records, total, size, current, pages}; current below 1 counts as 1. */
    static <T> JsonObject page(List<T> items, Req r, java.util.function.Function<T, JsonElement> f) {
        long current = Math.max(1, r.lng("current", 1));
        long size = r.lng("size", 10);
        if (size < 1) size = 10;
        int from = (int) Math.min(items.size(), (current - 1) * size);
        int to = (int) Math.min(items.size(), from + size);
        return obj("records", arr(items.subList(from, to), f), "total", items.size(), "size", size,
                "current", current, "pages", (items.size() + size - 1) / size);
    }

    static double money(double v) {
        return Math.round(v * 100) / 100.0;
    }

    static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02X", b));
            }
            return sb.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static long unixSeconds(LocalDateTime t) {
        return t.atZone(ZoneId.systemDefault()).toEpochSecond();
    }

    // ---- the shop state and the endpoints --------------------------------------------------------
}
