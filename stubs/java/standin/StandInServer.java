// Stand-in for the app's backend server (stubs/): JDK HttpServer on 127.0.0.1, answers computed from stubs/server-data.json.
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public class StandInServer {
    private static final String[] FIELDS = {"materialName", "materialCover", "materialContent", "materialPreview", "materialClickVolume"};
    private final JsonObject data;
    private final HttpServer server;
    private final ExecutorService pool;
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    private final Map<String, String> accounts = new ConcurrentHashMap<>();
    private final Set<String> members = ConcurrentHashMap.newKeySet();
    private final Map<String, AtomicInteger> counts = new ConcurrentHashMap<>();
    private volatile Map<String, String> lastAppInfo = Collections.emptyMap();

    public StandInServer(int port, String dataFile) throws IOException {
        try (Reader r = new InputStreamReader(new FileInputStream(dataFile), StandardCharsets.UTF_8)) {
            data = new Gson().fromJson(r, JsonObject.class);
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(pool);
        server.createContext("/", this::handle);
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void makeMember(String account) {
        members.add(account);
    }

    public Map<String, String> lastAppInfo() {
        return lastAppInfo;
    }

    public int requestCount(String path) {
        AtomicInteger n = counts.get(path);
        return n == null ? 0 : n.get();
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        counts.computeIfAbsent(path, k -> new AtomicInteger()).incrementAndGet();
        Map<String, String> q = query(ex.getRequestURI().getRawQuery());
        JsonObject s = data.getAsJsonObject("settings");
        JsonObject d = new JsonObject();
        JsonObject r;
        int status = 200;
        String account = q.get("app_sso_token") == null ? null : accounts.get(q.get("app_sso_token"));
        switch (path) {
            case "api/material/list":
                r = answer("200", "success", materials(q));
                break;
            case "api/scene/details":
                JsonObject sc = data.getAsJsonObject("scenes").getAsJsonObject(q.getOrDefault("scenesAbbreviation", ""));
                JsonArray a = new JsonArray();
                if (sc == null) {
                    r = answer("404", "unknown scene", a);
                    break;
                }
                d.addProperty("materialName", str(sc, "title"));
                d.addProperty("materialDesc", str(sc, "desc"));
                a.add(d);
                r = answer("200", "success", a);
                break;
            case "api/setting/common":
                d.add("adOpen", s.get("adOpen"));
                r = answer("200", "success", d);
                break;
            case "api/splash/advert":
                d.addProperty("imageUrl", str(s, "splashImage"));
                r = answer("200", "success", d);
                break;
            case "api/pay/status":
                d.add("payStatus", s.get("payStatus"));
                r = answer("200", "success", d);
                break;
            case "api/user/login":
                String acc = q.getOrDefault("account", "");
                if (acc.isEmpty()) {
                    r = answer("400", "account required", d);
                    break;
                }
                d.addProperty("token", tokens.computeIfAbsent(acc, k -> {
                    String t = UUID.randomUUID().toString().replace("-", "");
                    accounts.put(t, k);
                    return t;
                }));
                r = answer("200", "success", d);
                break;
            case "api/user/info":
                d.addProperty("memberFlag", account != null && members.contains(account) ? 1 : 0);
                r = account == null ? answer("401", "not logged in", d) : answer("200", "success", d);
                break;
            case "api/pay/order":
                d.addProperty("tradeStatus", "unpaid");
                r = account == null ? answer("401", "not logged in", d) : answer("200", "unpaid", d);
                break;
            case "api/app/update":
                d.add("versionCode", s.get("versionCode"));
                d.add("versionName", s.get("versionName"));
                r = answer("200", "success", d);
                break;
            case "api/app/info":
                lastAppInfo = Collections.unmodifiableMap(q);
                r = answer("200", "success", new JsonArray());
                break;
            default:
                status = 404;
                r = answer("404", "not found", null);
        }
        byte[] b = r.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, b.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(b);
        }
    }

    private JsonArray materials(Map<String, String> q) {
        int max = Integer.MAX_VALUE;
        try {
            max = Math.max(0, Integer.parseInt(q.get("materialQuantity")));
        } catch (NumberFormatException e) {
            // no or bad quantity: no limit
        }
        JsonArray out = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("materials")) {
            JsonObject m = e.getAsJsonObject();
            if (out.size() >= max) {
                break;
            }
            if (match(m, q, "appCode") && match(m, q, "scenesAbbreviation") && match(m, q, "materialType")) {
                JsonObject o = new JsonObject();
                for (String f : FIELDS) {
                    o.addProperty(f, str(m, f));
                }
                out.add(o);
            }
        }
        return out;
    }

    private static boolean match(JsonObject m, Map<String, String> q, String key) {
        String v = q.get(key);
        return v == null || v.isEmpty() || v.equals(str(m, key));
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static JsonObject answer(String code, String msg, JsonElement data) {
        JsonObject r = new JsonObject();
        r.addProperty("code", code);
        r.addProperty("msg", msg);
        if (data != null) {
            r.add("data", data);
        }
        return r;
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> q = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return q;
        }
        for (String p : raw.split("&")) {
            int i = p.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? p : p.substring(0, i), "UTF-8");
            if (!k.isEmpty()) {
                q.put(k, i < 0 ? "" : URLDecoder.decode(p.substring(i + 1), "UTF-8"));
            }
        }
        return q;
    }

    public static void main(String[] args) throws IOException {
        StandInServer s = new StandInServer(args.length > 0 ? Integer.parseInt(args[0]) : 8808, "stubs/server-data.json");
        s.start();
        System.out.println(s.baseUrl());
    }
}
