package com.zalronix.zybuilder.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the app's backend (test code, not part of the app). One endpoint,
 * {@code {base}APIService.aspx/?method=M&v=V&timestamp=T&req=R} (GET, or multipart POST with the
 * same parts), answered by the handler registered for M against an in-memory {@link Store} seeded
 * from {@code stubs/server/seed.json}. Agreement pages are served under {@code /xieyi/}.
 *
 * <pre>
 * StandInServer server = new StandInServer();
 * System.setProperty(ApiFactory.SERVER_PROPERTY, server.start());   // e.g. http://127.0.0.1:40123
 * ...
 * server.stop();
 * </pre>
 */
public class StandInServer {

    /** One server method: reads the request, changes or reads the store, returns the envelope. */
    public interface Handler {
        JsonObject handle(Call call, Store store);
    }

    /** Raw files under a path prefix (lesson videos, added for LessonHandlers): path after the prefix -> bytes, or null. */
    public interface FileHandler {
        byte[] file(String path);
    }

    /** A decoded request: method, version, the req JSON, the other parts, and the session user. */
    public static final class Call {
        public final String method;
        public final String v;
        public final JsonObject req;
        public final Map<String, String> parts;
        /** The signed-in user for handlers registered with {@link #onSession}, else null. */
        public JsonObject user;

        Call(Map<String, String> parts) {
            this.parts = parts;
            this.method = parts.get("method");
            this.v = parts.get("v");
            this.req = decodeReq(parts.get("req"));
        }

        public String str(String key) {
            JsonElement e = req.get(key);
            return e == null || e.isJsonNull() ? "" : e.getAsString();
        }

        public int integer(String key, int defaultValue) {
            String s = str(key);
            return s.isEmpty() ? defaultValue : Integer.parseInt(s);
        }
    }

    private static final Gson GSON = new Gson();

    private final Store store;
    private final Map<String, Handler> handlers = new HashMap<>();
    private final Map<String, Boolean> needsSession = new HashMap<>();
    private final Map<String, FileHandler> files = new HashMap<>();
    private HttpServer http;
    private String baseUrl;

    public StandInServer() {
        this(Store.fromSeed());
    }

    public StandInServer(Store store) {
        this.store = store;
        Handlers.registerAll(this);
    }

    public Store store() {
        return store;
    }

    /** Registers a method that anyone may call. */
    public void on(String method, Handler handler) {
        handlers.put(method, handler);
        needsSession.put(method, false);
    }

    /** Registers a method that needs a valid UserAuthKey/AuthKey; unknown keys get errCode 100. */
    public void onSession(String method, Handler handler) {
        handlers.put(method, handler);
        needsSession.put(method, true);
    }

    /** Serves GET {prefix}{path} with the bytes the handler makes (application/octet-stream). */
    public void onFiles(String prefix, FileHandler handler) {
        files.put(prefix, handler);
    }

    /** Starts on 127.0.0.1 with a free port and returns the root URL, e.g. http://127.0.0.1:40123 */
    public String start() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::serve);
        http.start();
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort();
        return baseUrl;
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
            http = null;
        }
    }

    public String baseUrl() {
        return baseUrl;
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            byte[] bytes = path.contains("APIService.aspx") ? null : file(path);
            if (path.contains("APIService.aspx")) {
                Map<String, String> parts = parseQuery(exchange.getRequestURI().getRawQuery());
                if ("POST".equals(exchange.getRequestMethod())) {
                    parts.putAll(parseBody(exchange));
                }
                send(exchange, 200, "application/json; charset=utf-8", GSON.toJson(dispatch(new Call(parts))));
            } else if (bytes != null) {
                exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
                exchange.sendResponseHeaders(200, bytes.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(bytes);
                }
            } else if (path.startsWith("/xieyi/") && store.page(path.substring(7)) != null) {
                send(exchange, 200, "text/html; charset=utf-8", store.page(path.substring(7)));
            } else {
                send(exchange, 404, "text/plain; charset=utf-8", "not found: " + path);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain; charset=utf-8", String.valueOf(e));
        }
    }

    private byte[] file(String path) {
        for (Map.Entry<String, FileHandler> entry : files.entrySet()) {
            if (path.startsWith(entry.getKey())) {
                return entry.getValue().file(path.substring(entry.getKey().length()));
            }
        }
        return null;
    }

    JsonObject dispatch(Call call) {
        Handler handler = handlers.get(call.method);
        if (handler == null) {
            System.err.println("stand-in server: no handler for " + call.method + " req=" + call.req);
            return fail("-1", "stand-in server: no handler for " + call.method);
        }
        if (needsSession.get(call.method)) {
            String key = call.str("UserAuthKey").isEmpty() ? call.str("AuthKey") : call.str("UserAuthKey");
            if (key.isEmpty()) {
                // no key at all: a guest browsing, not a lapsed session
                return fail("1", "请先登录");
            }
            call.user = store.sessionUser(key);
            if (call.user == null) {
                return fail("100", "登录已失效，请重新登录");
            }
        }
        return handler.handle(call, store);
    }

    // ---- envelope ---------------------------------------------------------------------------

    public static JsonObject ok() {
        JsonObject o = new JsonObject();
        o.addProperty("Result", "true");
        o.addProperty("errCode", "0");
        o.addProperty("errMsg", "");
        o.addProperty("Message", "");
        return o;
    }

    /** Success with the payload under {@code key} ("Data" or "ResultData", as the bean reads it). */
    public static JsonObject ok(String key, JsonElement payload) {
        JsonObject o = ok();
        o.add(key, payload);
        return o;
    }

    public static JsonObject fail(String errCode, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("Result", "false");
        o.addProperty("errCode", errCode);
        o.addProperty("errMsg", message);
        o.addProperty("Message", message);
        return o;
    }

    /** errCode 1004: no data; the list under {@code key} is empty. */
    public static JsonObject empty(String key) {
        JsonObject o = fail("1004", "暂无数据");
        o.add(key, new JsonArray());
        return o;
    }

    // ---- decoding ---------------------------------------------------------------------------

    /**
     * Undoes JsonParams: plain JSON (toJson/toJsonString/build), URL-encoded JSON (toEncodedJson)
     * or Base64 of the UTF-8 JSON (toEncryptedJson/encodeParams/encodeParamsV1).
     */
    static JsonObject decodeReq(String req) {
        if (req == null || req.trim().isEmpty()) {
            return new JsonObject();
        }
        String s = req.trim();
        if (s.startsWith("%")) {
            s = urlDecode(s);
        }
        if (!s.startsWith("{")) {
            s = new String(Base64.getDecoder().decode(s), StandardCharsets.UTF_8);
        }
        return JsonParser.parseString(s).getAsJsonObject();
    }

    private static Map<String, String> parseQuery(String rawQuery) {
        Map<String, String> map = new LinkedHashMap<>();
        if (rawQuery == null) {
            return map;
        }
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                map.put(urlDecode(pair.substring(0, eq)), urlDecode(pair.substring(eq + 1)));
            }
        }
        return map;
    }

    private static String urlDecode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** multipart/form-data: name -> text of each part (file parts kept as ISO-8859-1 text). */
    private static Map<String, String> parseBody(HttpExchange exchange) throws IOException {
        Map<String, String> map = new LinkedHashMap<>();
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.ISO_8859_1);
        if (type == null || !type.contains("boundary=")) {
            return map;
        }
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            int nameAt = part.indexOf("name=\"");
            if (headerEnd < 0 || nameAt < 0 || nameAt > headerEnd) {
                continue;
            }
            String name = part.substring(nameAt + 6, part.indexOf('"', nameAt + 6));
            String value = part.substring(headerEnd + 4);
            if (value.endsWith("\r\n")) {
                value = value.substring(0, value.length() - 2);
            }
            boolean file = part.substring(0, headerEnd).contains("filename=");
            map.put(name, file ? value : new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
        return map;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
