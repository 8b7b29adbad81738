// Stand-in for the servers the app talks to (not to be had here): the app's own API (POST .../newapp/video/*,
// answers {status, result}), a video-site API (GET /api.php/provide/vod/?ac=detail, answers {code, msg, page, ...})
// and the m3u8 playlists, .ts segments and pictures they name. Each answer is computed from the request and the
// JSON files in stubs/server/data; relative URLs in the data are expanded with this server's own address.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public final class StandInServer {
    /** Path -> status to answer instead: the app API puts it in its {status} (HTTP 200), other paths answer it as
     *  the HTTP status; 0 closes the connection without an answer. Tests put and remove entries. */
    public static final Map<String, Integer> STATUS = new ConcurrentHashMap<>();
    public static final String API = "/newapp/video/", SITE = "/api.php/provide/vod/";
    private static final int SEGMENTS = 3;
    private static String host;
    private static JsonObject app;
    private static List<JsonObject> films;
    private static final Set<String> playlists = new HashSet<>();
    private static final Gson gson = new Gson();

    private StandInServer() {
    }

    /** Starts the server once (later calls return the same address) and sets the property show.apiHost to it. */
    public static synchronized String start() {
        if (host != null) return host;
        try {
            Path dir = Path.of(System.getProperty("show.serverData", "stubs/server/data"));
            app = read(dir.resolve("app.json"));
            films = new ArrayList<>();
            read(dir.resolve("films.json")).getAsJsonArray("films").forEach(f -> films.add(f.getAsJsonObject()));
            for (JsonObject f : films)
                for (String part : f.get("vod_play_url").getAsString().split("\\$\\$\\$|#")) {
                    String url = part.substring(part.indexOf('$') + 1);
                    playlists.add(url);
                    if (url.contains("haiwaikan")) // the form DetailActivity rewrites such URLs to
                        playlists.add("/newapp/m3u8/hwk/xm3u8/" + url.substring(url.lastIndexOf('/') + 1));
                }
            HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/", StandInServer::handle);
            server.start();
            host = "http://127.0.0.1:" + server.getAddress().getPort();
            System.setProperty("show.apiHost", host);
            return host;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void main(String[] args) {
        System.out.println(start());
    }

    private static JsonObject read(Path file) throws IOException {
        try (Reader r = Files.newBufferedReader(file)) {
            return JsonParser.parseReader(r).getAsJsonObject();
        }
    }

    private static void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Map<String, String> q = params(ex.getRequestURI().getRawQuery());
        q.putAll(params(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
        Integer status = STATUS.get(path);
        try {
            if (status != null && status == 0) return; // closed below without an answer
            if (path.startsWith(API) && ex.getRequestMethod().equals("POST")) {
                JsonObject body = new JsonObject();
                body.addProperty("status", status == null ? 200 : status);
                body.add("result", status == null ? api(path.substring(API.length()), q) : null);
                send(ex, 200, "application/json; charset=utf-8", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
            } else if (status != null) {
                send(ex, status, "text/plain", ("status " + status).getBytes(StandardCharsets.UTF_8));
            } else if (path.equals(SITE) && ex.getRequestMethod().equals("GET")) {
                send(ex, 200, "application/json; charset=utf-8", gson.toJson(site(q)).getBytes(StandardCharsets.UTF_8));
            } else if (playlists.contains(path)) {
                // Every playlist gets three 2-second segments here, whichever film it names, where
                // a real server lists that film's own segments.
                StringBuilder m = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:2\n#EXT-X-MEDIA-SEQUENCE:0\n");
                for (int i = 0; i < SEGMENTS; i++)
                    m.append("#EXTINF:2.0,\n").append(host).append(path, 0, path.length() - 5).append('/').append(i).append(".ts\n");
                send(ex, 200, "application/vnd.apple.mpegurl", m.append("#EXT-X-ENDLIST\n").toString().getBytes(StandardCharsets.UTF_8));
            } else if (path.endsWith(".ts") && segment(path)) {
                // Each segment is only this packet, with no picture or sound, though the playlist
                // announces 2.0 seconds for it.
                byte[] packet = new byte[188]; // one MPEG-TS null packet
                Arrays.fill(packet, (byte) 0xFF);
                packet[0] = 0x47; packet[1] = 0x1F; packet[3] = 0x10;
                send(ex, 200, "video/mp2t", packet);
            } else if (path.startsWith("/img/") && path.endsWith(".png")) {
                // Every picture is a plain 30 by 40 block in one colour taken from the path's
                // hash, so it shows no real image content.
                BufferedImage img = new BufferedImage(30, 40, BufferedImage.TYPE_INT_RGB);
                int rgb = path.hashCode() & 0xFFFFFF;
                for (int x = 0; x < 30; x++) for (int y = 0; y < 40; y++) img.setRGB(x, y, rgb);
                ByteArrayOutputStream png = new ByteArrayOutputStream();
                ImageIO.write(img, "png", png);
                send(ex, 200, "image/png", png.toByteArray());
            } else {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } finally {
            ex.close();
        }
    }

    private static boolean segment(String path) {
        String list = path.substring(0, path.lastIndexOf('/')) + ".m3u8";
        String n = path.substring(path.lastIndexOf('/') + 1, path.length() - 3);
        return playlists.contains(list) && n.matches("\\d+") && Integer.parseInt(n) < SEGMENTS;
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> params(String raw) {
        Map<String, String> m = new HashMap<>();
        if (raw == null || raw.isEmpty()) return m;
        for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) m.put(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8),
                    URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
        return m;
    }

    /** The app API: the endpoints VideoService calls, answered from app.json and films.json. */
    private static JsonElement api(String name, Map<String, String> q) {
        // films of the requested channel only (all data films belong to app.json's siteCode)
        boolean channel = app.get("siteCode").getAsString().equals(q.get("channelCode"));
        int pg = num(q.get("pg"), 1), size = app.get("pageSize").getAsInt();
        switch (name) {
            case "getAppConfig": {
                JsonArray rows = new JsonArray();
                for (JsonElement e : app.getAsJsonArray("config")) {
                    JsonObject row = e.getAsJsonObject().deepCopy();
                    row.addProperty("configValue", expand(row.get("configValue").getAsString()));
                    rows.add(row);
                }
                return rows;
            }
            case "getAppVersion":
                for (JsonElement e : app.getAsJsonArray("versions"))
                    if (e.getAsJsonObject().get("appName").getAsString().equals(q.get("appName"))) return e;
                return null;
            case "getBannerList":
                for (JsonElement e : app.getAsJsonArray("banners")) {
                    JsonObject b = e.getAsJsonObject();
                    if (b.get("classify").getAsString().equals(q.get("classify"))
                            && b.get("category").getAsString().equals(q.get("category")))
                        return movies(byIds(b.getAsJsonArray("vodIds"), channel));
                }
                return new JsonArray();
            case "getCatagoryList": {
                List<JsonObject> topics = new ArrayList<>();
                for (JsonElement e : app.getAsJsonArray("categories")) {
                    JsonObject c = e.getAsJsonObject();
                    if (channel && c.get("classify").getAsString().equals(q.get("classify"))
                            && c.get("category").getAsString().equals(q.get("category"))) {
                        JsonObject t = new JsonObject();
                        for (String k : new String[]{"id", "topicName", "columnNum"}) t.add(k, c.get(k));
                        topics.add(t);
                    }
                }
                return gson.toJsonTree(page(topics, pg, app.get("topicPageSize").getAsInt()));
            }
            case "getResourceList":
                for (JsonElement e : app.getAsJsonArray("categories")) {
                    JsonObject c = e.getAsJsonObject();
                    if (c.get("id").getAsString().equals(q.get("topicId")))
                        return movies(byIds(c.getAsJsonArray("vodIds"), channel));
                }
                return new JsonArray();
            case "getRankingList": {
                JsonArray rows = new JsonArray();
                for (JsonElement e : app.getAsJsonArray("rankings")) {
                    int parent = e.getAsJsonObject().get("typeIdP").getAsInt();
                    JsonObject r = new JsonObject();
                    r.add("rankingName", e.getAsJsonObject().get("rankingName"));
                    r.addProperty("content", films.stream()
                            .filter(f -> channel && (parent == 0 || f.get("type_id_1").getAsInt() == parent))
                            .sorted(Comparator.comparingLong(f -> -f.get("vod_hits").getAsLong())).limit(10)
                            .map(f -> f.get("vod_name").getAsString()).collect(Collectors.joining("$")));
                    rows.add(r);
                }
                return rows;
            }
            case "findRelatedResource":
                return movies(page(select(channel, f -> is(f, "type_id", q.get("classify"))
                        && is(f, "vod_area", q.get("area")) && !is(f, "vod_id", q.get("oldResId"))), 1, size));
            case "searchByActor":
                return movies(page(select(channel, f -> Arrays.asList(f.get("vod_actor").getAsString().split(","))
                        .contains(q.get("wd"))), pg, size));
            case "searchByKeywords":
                return movies(page(select(channel, f -> q.get("wd") != null
                        && f.get("vod_name").getAsString().contains(q.get("wd"))), pg, size));
            case "filterResource":
                return movies(page(select(channel, f -> any(f, "type_id", q.get("classifyId"))
                        && any(f, "type_id_1", q.get("parentId")) && any(f, "vod_area", q.get("area"))
                        && any(f, "vod_year", q.get("year"))), pg, size));
            default:
                return null;
        }
    }

    /** The site API: ?ac=detail with ids=ID[,ID] or wd=WORD (in the name) and pg. */
    private static JsonObject site(Map<String, String> q) {
        JsonObject r = new JsonObject();
        boolean detail = "detail".equals(q.get("ac"));
        List<JsonObject> found = !detail ? List.of() : q.containsKey("ids")
                ? select(true, f -> Arrays.asList(q.get("ids").split(",")).contains(f.get("vod_id").getAsString()))
                : select(true, f -> f.get("vod_name").getAsString().contains(q.getOrDefault("wd", "")));
        int pg = num(q.get("pg"), 1), limit = app.get("pageSize").getAsInt();
        r.addProperty("code", detail ? 1 : 0);
        r.addProperty("msg", detail ? "数据列表" : "unknown ac");
        r.addProperty("page", pg);
        r.addProperty("pagecount", (found.size() + limit - 1) / limit);
        r.addProperty("limit", String.valueOf(limit));
        r.addProperty("total", found.size());
        JsonArray list = new JsonArray();
        for (JsonObject f : page(found, pg, limit)) list.add(expanded(f));
        r.add("list", list);
        return r;
    }

    private static List<JsonObject> select(boolean channel, Predicate<JsonObject> p) {
        return channel ? films.stream().filter(p).collect(Collectors.toList()) : List.of();
    }

    private static List<JsonObject> byIds(JsonArray ids, boolean channel) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement id : ids) out.addAll(select(channel, f -> f.get("vod_id").equals(id)));
        return out;
    }

    private static boolean is(JsonObject f, String key, String value) {
        return f.get(key).getAsString().equals(value);
    }

    /** A filter that is absent or 0 matches every film. */
    private static boolean any(JsonObject f, String key, String value) {
        return value == null || value.isEmpty() || value.equals("0") || is(f, key, value);
    }

    private static <T> List<T> page(List<T> all, int pg, int size) {
        int from = Math.min((Math.max(pg, 1) - 1) * size, all.size());
        return all.subList(from, Math.min(from + size, all.size()));
    }

    private static int num(String s, int otherwise) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    /** Films in the app API's shape (Movie's camel-case keys), with this server's channel code. */
    private static JsonArray movies(List<JsonObject> list) {
        JsonArray out = new JsonArray();
        for (JsonObject f : list) {
            JsonObject m = new JsonObject();
            for (Map.Entry<String, JsonElement> e : expanded(f).entrySet()) {
                String k = e.getKey().equals("type_id_1") ? "typeIdP" : Arrays.stream(e.getKey().split("_"))
                        .map(w -> w.substring(0, 1).toUpperCase() + w.substring(1)).collect(Collectors.joining());
                m.add(Character.toLowerCase(k.charAt(0)) + k.substring(1), e.getValue());
            }
            m.add("channelCode", app.get("siteCode"));
            out.add(m);
        }
        return out;
    }

    private static JsonObject expanded(JsonObject f) {
        JsonObject c = f.deepCopy();
        c.addProperty("vod_pic", expand(f.get("vod_pic").getAsString()));
        c.addProperty("vod_play_url", f.get("vod_play_url").getAsString().replace("$/", "$" + host + "/"));
        return c;
    }

    private static String expand(String url) {
        return url.equals("/") ? host : url.startsWith("/") ? host + url : url;
    }
}
