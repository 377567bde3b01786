/*
 * Stand-in for the app's backend (the real one cannot be had here): a small HTTP server on 127.0.0.1
 * that serves each path the app calls, keyed by the path after "/api/app/" (the app's hosts differ
 * from file to file), keeping its state in memory. Requests are the app's JSON envelope
 * {token, version, phone, os, timestamp, param}; answers are {status, code, msg, data}.
 * Reference data comes from seed.json beside this class. Each area registers its paths in a
 * Routes class listed in ROUTES.
 */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class BackendServer {

    /** A handler for one path: gets the request's param and the caller's account, returns the answer. */
    public interface Handler {
        JSONObject handle(Call call) throws Exception;
    }

    /** Each area's paths. */
    public interface Routes {
        void register(BackendServer server) throws IOException;
    }

    private static final Routes[] ROUTES = {
            new CommonRoutes(),
            new ChatRoutes(),
            new CircleRoutes(),
            new UserRoutes(),
            new PatientRoutes(),
            new MineRoutes(),
            new HomeRoutes(),
    };

    /** One request as a handler sees it. */
    public static class Call {
        public final String path;
        public final JSONObject param;
        /** The account of the request's token, or null when it has none or an unknown one. */
        public final JSONObject user;
        public final Map<String, byte[]> files;

        Call(String path, JSONObject param, JSONObject user, Map<String, byte[]> files) {
            this.path = path;
            this.param = param;
            this.user = user;
            this.files = files;
        }
    }

    private final HttpServer server;
    private final Map<String, Handler> handlers = new HashMap<>();
    private final Set<String> openPaths = new HashSet<>();
    private final Map<String, byte[]> storedFiles = new ConcurrentHashMap<>();
    private final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    /** token -> account */
    private final Map<String, JSONObject> sessions = new ConcurrentHashMap<>();
    /** in-memory tables, by name; seeded from seed.json */
    private final Map<String, JSONArray> tables = new ConcurrentHashMap<>();
    private final AtomicLong ids = new AtomicLong(1000);
    private final Random random = new Random();
    private final List<String> log = new ArrayList<>();

    public BackendServer() throws IOException {
        seed("seed.json");
        for (Routes routes : ROUTES) {
            routes.register(this);
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.createContext("/", this::serve);
    }

    public static BackendServer start() throws IOException {
        BackendServer s = new BackendServer();
        s.server.start();
        return s;
    }

    public void stop() {
        server.stop(0);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** An OkHttpClient that sends every request, whatever its host, to this server. */
    public OkHttpClient client() {
        final HttpUrl base = HttpUrl.get(baseUrl());
        return new OkHttpClient.Builder().addInterceptor(chain -> {
            Request r = chain.request();
            HttpUrl url = r.url().newBuilder().scheme("http").host(base.host()).port(base.port()).build();
            return chain.proceed(r.newBuilder().url(url).build());
        }).build();
    }

    // ---- what handlers and tests use ----

    public void on(String path, Handler handler) {
        handlers.put(path, handler);
    }

    /** A path that needs no login (sign-up, codes, login, reference data). */
    public void open(String path, Handler handler) {
        on(path, handler);
        openPaths.add(path);
    }

    public JSONArray table(String name) {
        return tables.computeIfAbsent(name, k -> new JSONArray());
    }

    public String newId() {
        return String.valueOf(ids.incrementAndGet());
    }

    /** Generates a fresh 6-digit SMS code for the phone and writes it to the server's log. */
    public String sendSms(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        log("SMS code for " + phone + ": " + code);
        return code;
    }

    public String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** True when the code is the last one sent to the phone; a code is used once. */
    public boolean checkSms(String phone, String code) {
        return code != null && code.equals(smsCodes.get(phone)) && smsCodes.remove(phone) != null;
    }

    /** Issues a token for the account and stores it in the account's "token". */
    public String login(JSONObject account) throws Exception {
        String token = UUID.randomUUID().toString().replace("-", "");
        account.put("token", token);
        sessions.put(token, account);
        return token;
    }

    public synchronized void log(String line) {
        log.add(line);
        System.out.println("[backend] " + line);
    }

    public synchronized List<String> log() {
        return new ArrayList<>(log);
    }

    public static JSONObject ok(Object data) throws Exception {
        return new JSONObject().put("status", 200).put("code", 200).put("msg", "成功").put("data", data == null ? JSONObject.NULL : data);
    }

    public static JSONObject fail(int code, String msg) throws Exception {
        return new JSONObject().put("status", 500).put("code", code).put("msg", msg);
    }

    /** One page of a list: {list, totalPages, total}; page is 1-based, as the app sends it. */
    public static JSONObject page(JSONArray all, JSONObject param) throws Exception {
        int page = Math.max(1, param.optInt("page", 1));
        int size = Math.max(1, param.optInt("size", param.optInt("pageSize", 10)));
        JSONArray list = new JSONArray();
        for (int i = (page - 1) * size; i < Math.min(all.length(), page * size); i++) {
            list.put(all.get(i));
        }
        int total = all.length();
        return new JSONObject().put("list", list).put("total", total)
                .put("totalPages", Math.max(1, (total + size - 1) / size));
    }

    /** The rows of a table whose field equals the value. */
    public static JSONArray where(JSONArray table, String field, Object value) {
        JSONArray out = new JSONArray();
        for (int i = 0; i < table.length(); i++) {
            JSONObject row = table.optJSONObject(i);
            if (row != null && String.valueOf(value).equals(row.optString(field))) {
                out.put(row);
            }
        }
        return out;
    }

    public static JSONObject find(JSONArray table, String field, Object value) {
        JSONArray rows = where(table, field, value);
        return rows.length() == 0 ? null : rows.optJSONObject(0);
    }

    public static void remove(JSONArray table, String field, Object value) {
        for (int i = table.length() - 1; i >= 0; i--) {
            JSONObject row = table.optJSONObject(i);
            if (row != null && String.valueOf(value).equals(row.optString(field))) {
                table.remove(i);
            }
        }
    }

    /** Stores an uploaded file and returns the URL that this server then serves it under. */
    public String storeFile(String name, byte[] bytes) {
        String key = newId() + "_" + name.replaceAll("[^A-Za-z0-9._-]", "_");
        storedFiles.put(key, bytes);
        return baseUrl() + "/files/" + key;
    }

    // ---- HTTP ----

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        try {
            if (path.startsWith("/files/")) {
                byte[] bytes = storedFiles.get(path.substring("/files/".length()));
                if (bytes == null) {
                    send(ex, 404, "not found".getBytes(StandardCharsets.UTF_8), "text/plain");
                } else {
                    send(ex, 200, bytes, "application/octet-stream");
                }
                return;
            }
            int at = path.indexOf("/api/app/");
            String key = at < 0 ? path : path.substring(at + "/api/app/".length());
            byte[] body = readAll(ex.getRequestBody());
            String contentType = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            JSONObject envelope = new JSONObject();
            Map<String, byte[]> files = new HashMap<>();
            String token;
            if (contentType.startsWith("multipart/form-data")) {
                Map<String, String> fields = Multipart.parse(contentType, body, files);
                token = fields.get("token");
            } else {
                String text = new String(body, StandardCharsets.UTF_8);
                envelope = text.trim().isEmpty() ? new JSONObject() : new JSONObject(text);
                token = envelope.optString("token");
            }
            log("POST " + key + " " + (files.isEmpty() ? envelope.optJSONObject("param") : files.keySet()));
            Handler handler = handlers.get(key);
            JSONObject answer;
            JSONObject user = token == null ? null : sessions.get(token);
            if (handler == null) {
                answer = fail(404, "no such path: " + key);
            } else if (user == null && !openPaths.contains(key)) {
                answer = new JSONObject().put("status", 401).put("code", 401).put("msg", "token失效");
            } else {
                JSONObject param = envelope.optJSONObject("param");
                answer = handler.handle(new Call(key, param == null ? new JSONObject() : param, user, files));
            }
            send(ex, 200, answer.toString().getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
        } catch (Exception e) {
            e.printStackTrace();
            try {
                send(ex, 200, fail(500, String.valueOf(e.getMessage())).toString().getBytes(StandardCharsets.UTF_8), "application/json");
            } catch (Exception ignored) {
                ex.close();
            }
        }
    }

    private static void send(HttpExchange ex, int code, byte[] bytes, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** Loads the tables of a seed file beside this class (an area's Routes may load its own). */
    public void seed(String resource) throws IOException {
        try (InputStream in = BackendServer.class.getResourceAsStream(resource)) {
            if (in == null) {
                return;
            }
            JSONObject seed = new JSONObject(new String(readAll(in), StandardCharsets.UTF_8));
            for (java.util.Iterator<String> it = seed.keys(); it.hasNext(); ) {
                String name = it.next();
                tables.put(name, seed.getJSONArray(name));
            }
        } catch (org.json.JSONException e) {
            throw new IOException(e);
        }
    }
}
