// Stand-in for the app's REST backend (which cannot be had here): serves the endpoints of network/ApiService.java from stubs/data/backend/catalogue.json.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Every answer is computed from the catalogue and the request. Date windows in the catalogue are
 * offsets in days (notifications: hours) relative to today, turned into dates when answering.
 * Requests are handled one at a time on the server's dispatcher thread.
 */
public class BackendStub {
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[A-Za-z]{2,}");

    private final HttpServer server;
    private final JsonObject catalogue;
    private final Map<String, Integer> adClicks = new ConcurrentHashMap<>();
    private final Map<String, Boolean> emails = new ConcurrentHashMap<>();
    private final Map<Integer, JsonObject> devices = new ConcurrentHashMap<>();

    private BackendStub(int port) throws IOException {
        try (Reader reader = new InputStreamReader(resource("/backend/catalogue.json"), StandardCharsets.UTF_8)) {
            catalogue = JsonParser.parseReader(reader).getAsJsonObject();
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Port 0 picks any free port. */
    public static BackendStub start(int port) {
        try {
            return new BackendStub(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** Number of POST ad/{id}/click received for the ad. */
    public int adClicks(String adId) {
        return adClicks.getOrDefault(adId, 0);
    }

    /** Accepted emails, each with its request_promos flag. */
    public Map<String, Boolean> emails() {
        return Collections.unmodifiableMap(emails);
    }

    /** Registered devices by id, as posted plus "id" and, once set, "content_alert". */
    public Map<Integer, JsonObject> devices() {
        return Collections.unmodifiableMap(devices);
    }

    public static void main(String[] args) throws InterruptedException {
        BackendStub stub = start(args.length > 0 ? Integer.parseInt(args[0]) : 18085);
        System.out.println("Backend stand-in listening on " + stub.baseUrl());
        Thread.currentThread().join();
    }

    private void handle(HttpExchange ex) throws IOException {
        String route = ex.getRequestMethod() + " " + ex.getRequestURI().getPath();
        Map<String, String> q = query(ex.getRequestURI().getRawQuery());
        String[] g;
        try {
            if (route.equals("GET /book/readlist")) {
                send(ex, 200, page(readList(q), q));
            } else if ((g = match("GET /book/similar/([^/]+)", route)) != null) {
                JsonObject book = book(g[0]);
                if (book == null) { send(ex, 404, error("unknown book")); return; }
                List<JsonObject> similar = new ArrayList<>();
                for (JsonObject b : books()) {
                    if (b != book && shareTheme(b, book.getAsJsonArray("themes"))) similar.add(b);
                }
                send(ex, 200, page(similar, q));
            } else if ((g = match("GET /book/read/([^/]+)", route)) != null) {
                JsonObject book = book(g[0]);
                if (book == null) { send(ex, 404, error("unknown book")); return; }
                send(ex, 200, read(book));
            } else if (route.equals("GET /themelist")) {
                JsonObject o = new JsonObject();
                o.add("data", catalogue.getAsJsonArray("themes"));
                send(ex, 200, o);
            } else if (route.equals("GET /notifications/readlist")) {
                send(ex, 200, notifications());
            } else if (route.equals("GET /ad")) {
                JsonObject ad = ad();
                if (ad == null) { send(ex, 204, null); return; }
                JsonObject o = new JsonObject();
                o.add("id", ad.get("id"));
                o.addProperty("phone_photo_url", image());
                o.add("link_url", ad.get("link_url"));
                send(ex, 200, o);
            } else if ((g = match("POST /ad/([^/]+)/click", route)) != null) {
                JsonObject ad = ad();
                if (ad == null || !ad.get("id").getAsString().equals(g[0])) { send(ex, 404, error("unknown ad")); return; }
                adClicks.merge(g[0], 1, Integer::sum);
                send(ex, 200, new JsonObject());
            } else if (route.equals("POST /email")) {
                String email = q.getOrDefault("email", "");
                if (!EMAIL.matcher(email).matches()) { send(ex, 422, error("invalid email")); return; }
                emails.put(email, "1".equals(q.get("request_promos")));
                JsonObject o = new JsonObject();
                o.addProperty("status", "ok");
                send(ex, 200, o);
            } else if (route.equals("POST /device/register")) {
                JsonObject device;
                try (Reader reader = new InputStreamReader(ex.getRequestBody(), StandardCharsets.UTF_8)) {
                    device = JsonParser.parseReader(reader).getAsJsonObject();
                }
                String token = device.has("device_token") ? device.get("device_token").getAsString() : null;
                int id = devices.size() + 1;
                for (Map.Entry<Integer, JsonObject> e : devices.entrySet()) {
                    JsonElement t = e.getValue().get("device_token");
                    if (Objects.equals(token, t == null || t.isJsonNull() ? null : t.getAsString())) id = e.getKey();
                }
                device.addProperty("id", id);
                devices.put(id, device);
                send(ex, 200, device);
            } else if (route.equals("PUT /device/settings")) {
                JsonObject device = q.containsKey("id") ? devices.get(Integer.parseInt(q.get("id"))) : null;
                if (device == null) { send(ex, 404, error("unknown device")); return; }
                device.addProperty("content_alert", Integer.parseInt(q.getOrDefault("content_alert", "0")));
                JsonObject o = new JsonObject();
                o.add("id", device.get("id"));
                o.add("content_alert", device.get("content_alert"));
                send(ex, 200, o);
            } else if (route.equals("GET /images/cover.png")) {
                byte[] png;
                try (InputStream in = resource("/backend/cover.png")) {
                    png = in.readAllBytes();
                }
                ex.getResponseHeaders().set("Content-Type", "image/png");
                ex.sendResponseHeaders(200, png.length);
                try (OutputStream out = ex.getResponseBody()) {
                    out.write(png);
                }
            } else {
                send(ex, 404, error("not found"));
            }
        } catch (RuntimeException e) {
            send(ex, 400, error(String.valueOf(e)));
        }
    }

    private List<JsonObject> readList(Map<String, String> q) {
        String theme = q.get("themes"), search = q.getOrDefault("search", "").toLowerCase();
        int length = Integer.parseInt(q.getOrDefault("length", "0"));
        JsonArray themes = new JsonArray();
        if (theme != null) themes.add(Integer.parseInt(theme));
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject b : books()) {
            boolean ok;
            if ("1".equals(q.get("featured"))) {
                ok = within(b, "featured");
            } else if ("1".equals(q.get("new_releases"))) {
                ok = within(b, "new_release");
            } else {
                ok = (theme == null || shareTheme(b, themes))
                        && (length == 0 || b.get("length").getAsInt() == length)
                        && (search.isEmpty() || matches(b, search));
            }
            if (ok) result.add(b);
        }
        return result;
    }

    private static boolean within(JsonObject b, String window) {
        return b.has(window + "_start_offset_days")
                && b.get(window + "_start_offset_days").getAsInt() <= 0
                && b.get(window + "_end_offset_days").getAsInt() >= 0;
    }

    private static boolean shareTheme(JsonObject b, JsonArray themes) {
        for (JsonElement t : b.getAsJsonArray("themes")) if (themes.contains(t)) return true;
        return false;
    }

    private static boolean matches(JsonObject b, String search) {
        if (b.get("title").getAsString().toLowerCase().contains(search)) return true;
        for (JsonElement a : b.getAsJsonArray("authors")) {
            if (a.getAsJsonObject().get("name").getAsString().toLowerCase().contains(search)) return true;
        }
        return false;
    }

    /** {"data": the page at offset/limit (default 20), "total": count before paging}. */
    private JsonObject page(List<JsonObject> books, Map<String, String> q) {
        int offset = Integer.parseInt(q.getOrDefault("offset", "0")), limit = Integer.parseInt(q.getOrDefault("limit", "20"));
        JsonArray data = new JsonArray();
        for (int i = Math.max(offset, 0); i < books.size() && i < offset + limit; i++) data.add(bookJson(books.get(i)));
        JsonObject o = new JsonObject();
        o.add("data", data);
        o.addProperty("total", books.size());
        return o;
    }

    private JsonObject bookJson(JsonObject b) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "solvatro_id", "title", "length", "authors", "excerpts", "is_locked"}) o.add(k, b.get(k));
        o.addProperty("thumbnail_url", image());
        for (String w : new String[]{"featured", "new_release"}) {
            if (!b.has(w + "_start_offset_days")) continue;
            o.addProperty(w + "_start_date", day(b.get(w + "_start_offset_days")));
            o.addProperty(w + "_end_date", day(b.get(w + "_end_offset_days")));
        }
        JsonArray themes = new JsonArray();
        for (JsonElement id : b.getAsJsonArray("themes")) {
            for (JsonElement t : catalogue.getAsJsonArray("themes")) {
                if (!t.getAsJsonObject().get("id").equals(id)) continue;
                JsonObject theme = new JsonObject();
                theme.add("id", id);
                theme.add("title", t.getAsJsonObject().get("title"));
                themes.add(theme);
            }
        }
        o.add("themes", themes);
        return o;
    }

    private JsonObject read(JsonObject b) {
        JsonObject o = bookJson(b);
        JsonArray chapters = new JsonArray();
        for (JsonElement e : b.getAsJsonArray("chapters")) {
            JsonObject c = e.getAsJsonObject(), chapter = new JsonObject();
            chapter.add("id", c.get("id"));
            chapter.add("number", c.get("number"));
            chapter.add("content", c.get("content"));
            chapter.addProperty("available_date", day(c.get("available_offset_days")));
            chapters.add(chapter);
        }
        o.add("chapters", chapters);
        JsonArray related = new JsonArray();
        if (b.has("related")) {
            for (JsonElement e : b.getAsJsonArray("related")) {
                JsonObject r = e.getAsJsonObject().deepCopy();
                r.addProperty("image", image());
                related.add(r);
            }
        }
        o.add("related", related);
        return o;
    }

    private JsonObject notifications() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : catalogue.getAsJsonArray("notifications")) list.add(e.getAsJsonObject());
        list.sort(Comparator.comparingInt((JsonObject n) -> n.get("offset_hours").getAsInt()).reversed());
        JsonArray data = new JsonArray();
        for (JsonObject n : list) {
            JsonObject o = new JsonObject();
            for (String k : new String[]{"id", "content", "object", "book_id"}) o.add(k, n.get(k));
            String at = LocalDateTime.now().plusHours(n.get("offset_hours").getAsInt()).format(TIME);
            for (String k : new String[]{"created_at", "send_date", "updated_at"}) o.addProperty(k, at);
            data.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("data", data);
        return o;
    }

    private List<JsonObject> books() {
        List<JsonObject> books = new ArrayList<>();
        for (JsonElement e : catalogue.getAsJsonArray("books")) books.add(e.getAsJsonObject());
        return books;
    }

    private JsonObject book(String id) {
        for (JsonObject b : books()) if (b.get("id").getAsString().equals(id)) return b;
        return null;
    }

    private JsonObject ad() {
        JsonElement ad = catalogue.get("ad");
        return ad == null || ad.isJsonNull() ? null : ad.getAsJsonObject();
    }

    private String image() {
        return baseUrl() + "images/cover.png";
    }

    private static String day(JsonElement offsetDays) {
        return LocalDate.now().plusDays(offsetDays.getAsInt()).format(DAY);
    }

    private static JsonObject error(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("error", message);
        return o;
    }

    private static String[] match(String regex, String route) {
        Matcher m = Pattern.compile(regex).matcher(route);
        if (!m.matches()) return null;
        String[] groups = new String[m.groupCount()];
        for (int i = 0; i < groups.length; i++) groups[i] = m.group(i + 1);
        return groups;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq), value = eq < 0 ? "" : pair.substring(eq + 1);
            q.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return q;
    }

    private static InputStream resource(String name) {
        return Objects.requireNonNull(BackendStub.class.getResourceAsStream(name), name);
    }

    private static void send(HttpExchange ex, int code, JsonObject body) throws IOException {
        if (body == null) {
            ex.sendResponseHeaders(code, -1);
            ex.close();
            return;
        }
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
