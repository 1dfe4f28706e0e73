/*
 * Replacement for the app's backend (which can't be had): a small working server on the JDK's
 * com.sun.net.httpserver, one port (8087). The app names hosts such as server.example:8087; the run and
 * the tests point them here with -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=8087, so requests arrive in
 * proxy form (absolute URIs) and are routed by their path under /jinshu_cust/. It keeps what the app
 * sends while it runs; what it starts with comes from the data file server-data.json beside it.
 */
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Function;
import java.util.function.Predicate;

public class StubServer {
    public static final int PORT = 8087;
    public static final String ROOT = "/jinshu_cust/";
    /** Pictures the server stores are served back under this address. */
    public static final String IMAGE_BASE = "http://images.example:8087/jinshu_cust/";

    private static StubServer running;

    private final HttpServer http;
    private final Map<String, Function<Req, Object>> routes = new ConcurrentHashMap<>();
    /** The stored records, one list per kind, filled from the data file at start. */
    final Map<String, List<JSONObject>> tables = new ConcurrentHashMap<>();
    /** Settings from the data file (e.g. the customer-service number). */
    public JSONObject settings = new JSONObject();
    final Map<String, byte[]> images = new ConcurrentHashMap<>();
    private final AtomicInteger ids = new AtomicInteger(1000);

    public StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(java.util.concurrent.Executors.newFixedThreadPool(4));
        reset();
        HomeRoutes.register(this);
        UserRoutes.register(this);
        ScrapRoutes.register(this);
        GoodsRoutes.register(this);
        OrderRoutes.register(this);
        MerchantRoutes.register(this);
        MessageRoutes.register(this);
    }

    /** Starts one server for this JVM (the tests share it) and returns it. */
    public static synchronized StubServer start() throws IOException {
        if (running == null) {
            running = new StubServer(Integer.getInteger("http.proxyPort", PORT));
            running.http.start();
        }
        return running;
    }

    public static void main(String[] args) throws IOException {
        start();
        System.out.println("replacement server listening on 127.0.0.1:" + Integer.getInteger("http.proxyPort", PORT));
    }

    /** Drops what was stored and loads the data file again. */
    public synchronized void reset() {
        tables.clear();
        images.clear();
        ids.set(1000);
        JSONObject data = JSON.parseObject(readDataFile());
        for (String kind : data.keySet()) {
            Object value = data.get(kind);
            if (value instanceof JSONArray) {
                List<JSONObject> rows = new ArrayList<>();
                for (Object row : (JSONArray) value) {
                    rows.add((JSONObject) row);
                }
                tables.put(kind, java.util.Collections.synchronizedList(rows));
            } else if ("settings".equals(kind)) {
                settings = (JSONObject) value;
            } else if ("images".equals(kind)) {
                JSONObject pictures = (JSONObject) value;
                for (String path : pictures.keySet()) {
                    images.put(path, Base64.getMimeDecoder().decode(pictures.getString(path)));
                }
            }
        }
    }

    private static String readDataFile() {
        try (InputStream in = StubServer.class.getResourceAsStream("/server-data.json")) {
            if (in != null) {
                return new String(readAll(in), StandardCharsets.UTF_8);
            }
            return new String(Files.readAllBytes(new File("stubs/server/server-data.json").toPath()),
                    StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException("server-data.json not readable", e);
        }
    }

    /** Registers a handler for a path under /jinshu_cust/ (trailing slash ignored). */
    public void route(String path, Function<Req, Object> handler) {
        routes.put(trim(path), handler);
    }

    public List<JSONObject> table(String kind) {
        return tables.computeIfAbsent(kind, k -> java.util.Collections.synchronizedList(new ArrayList<>()));
    }

    public String nextId() {
        return String.valueOf(ids.incrementAndGet());
    }

    /** First stored record of a kind whose field equals the value, or null. */
    public JSONObject find(String kind, String field, Object value) {
        for (JSONObject row : snapshot(kind)) {
            if (value != null && String.valueOf(value).equals(row.getString(field))) {
                return row;
            }
        }
        return null;
    }

    /** The user whom a token was given to, or null. */
    public JSONObject userOf(String token) {
        return token == null || token.isEmpty() ? null : find("users", "token", token);
    }

    public List<JSONObject> snapshot(String kind) {
        List<JSONObject> rows = table(kind);
        synchronized (rows) {
            return new ArrayList<>(rows);
        }
    }

    /** Removes the stored records of a kind that match; returns how many went. */
    public int remove(String kind, Predicate<JSONObject> drop) {
        List<JSONObject> rows = table(kind);
        synchronized (rows) {
            int before = rows.size();
            rows.removeIf(drop);
            return before - rows.size();
        }
    }

    public List<JSONObject> filter(String kind, Predicate<JSONObject> keep) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject row : snapshot(kind)) {
            if (keep.test(row)) {
                out.add(row);
            }
        }
        return out;
    }

    /** Page number counted from 1; a page past the end is empty. */
    public static <T> List<T> page(List<T> rows, int pageNumber, int pageSize) {
        if (pageSize <= 0) {
            return rows;
        }
        int from = Math.max(0, (Math.max(pageNumber, 1) - 1) * pageSize);
        return from >= rows.size() ? new ArrayList<>() : new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + pageSize)));
    }

    /** The page the request asks for with pageNumber (default 1) and pageSize (default 10). */
    public static <T> List<T> page(List<T> rows, Req req) {
        return page(rows, req.getInt("pageNumber", 1), req.getInt("pageSize", 10));
    }

    /** Sorts by a field, as numbers where both values read as numbers, else as text. */
    public static void sortBy(List<JSONObject> rows, String field, boolean descending) {
        Comparator<JSONObject> order = (a, b) -> compareValues(a.getString(field), b.getString(field));
        rows.sort(descending ? order.reversed() : order);
    }

    private static int compareValues(String a, String b) {
        String x = a == null ? "" : a;
        String y = b == null ? "" : b;
        try {
            return Double.compare(Double.parseDouble(x), Double.parseDouble(y));
        } catch (NumberFormatException e) {
            return x.compareTo(y);
        }
    }

    /** Stores a picture sent as Base64 text and returns its path relative to the image base. */
    public String saveImage(String base64) {
        if (base64 == null || base64.trim().isEmpty()) {
            return null;
        }
        byte[] bytes = Base64.getMimeDecoder().decode(base64.trim());
        String path = "upload/" + nextId() + ".jpg";
        images.put(path, bytes);
        return path;
    }

    /** An answer of a status and a message, without data. */
    public static JSONObject answer(int status, String message) {
        JSONObject answer = new JSONObject(new LinkedHashMap<>());
        answer.put("status", status);
        answer.put("errorMsg", message);
        return answer;
    }

    public static JSONObject answer(int status, String message, Object data) {
        JSONObject answer = answer(status, message);
        answer.put("data", data);
        return answer;
    }

    public static JSONObject ok(Object data) {
        return answer(1, "", data);
    }

    /** A success whose errorMsg carries a message (e.g. "保存成功"). */
    public static JSONObject ok(Object data, String message) {
        return answer(1, message, data);
    }

    public static JSONObject fail(String message) {
        return answer(0, message);
    }

    private static String trim(String path) {
        String p = path.startsWith("/") ? path.substring(1) : path;
        return p.endsWith("/") ? p.substring(0, p.length() - 1) : p;
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            int root = path.indexOf(ROOT);
            String sub = root < 0 ? trim(path) : trim(path.substring(root + ROOT.length()));
            byte[] image = images.get(sub);
            if (image != null) {
                send(exchange, 200, "image/jpeg", image);
                return;
            }
            Function<Req, Object> handler = routes.get(sub);
            if (handler == null) {
                System.out.println("replacement server: no route for " + exchange.getRequestMethod() + " " + path);
                send(exchange, 404, "text/plain", "no such path".getBytes(StandardCharsets.UTF_8));
                return;
            }
            Req req = new Req(exchange);
            Object answer = handler.apply(req);
            byte[] body = answer instanceof byte[] ? (byte[]) answer
                    : (answer instanceof String ? (String) answer : JSON.toJSONString(answer)).getBytes(StandardCharsets.UTF_8);
            send(exchange, 200, answer instanceof byte[] ? "application/octet-stream" : "application/json;charset=UTF-8", body);
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** One request: its query and form parameters (form wins), a JSON body's fields, and the raw body. */
    public static class Req {
        public final String method;
        public final Map<String, String> params = new LinkedHashMap<>();
        public final String body;
        public final JSONObject json;

        Req(HttpExchange exchange) throws IOException {
            method = exchange.getRequestMethod();
            parseForm(exchange.getRequestURI().getRawQuery());
            body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
            String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
            JSONObject parsed = null;
            if (type.contains("x-www-form-urlencoded")) {
                parseForm(body);
            } else if (body.trim().startsWith("{")) {
                try {
                    parsed = JSON.parseObject(body);
                    for (String key : parsed.keySet()) {
                        params.putIfAbsent(key, parsed.getString(key));
                    }
                } catch (RuntimeException notJson) {
                    parsed = null;
                }
            }
            json = parsed;
        }

        private void parseForm(String form) throws IOException {
            if (form == null || form.isEmpty()) {
                return;
            }
            for (String pair : form.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                params.put(key, value);
            }
        }

        /** A parameter, matched without regard to case (the app spells keys variously), or "" when absent. */
        public String get(String key) {
            String value = params.get(key);
            if (value == null) {
                for (Map.Entry<String, String> e : params.entrySet()) {
                    if (e.getKey().equalsIgnoreCase(key)) {
                        return e.getValue();
                    }
                }
            }
            return value == null ? "" : value;
        }

        public int getInt(String key, int fallback) {
            try {
                return Integer.parseInt(get(key).trim());
            } catch (NumberFormatException e) {
                return fallback;
            }
        }
    }
}
