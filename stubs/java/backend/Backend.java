/*
 * Stand-in for the app's backend (its API gateway, the gpop connection-info policy and the store),
 * which can't be had here. A small HTTP server on the loopback address that answers the request
 * paths of the app's Retrofit services from a JSON data file given by the person starting it, in
 * the response shapes the app's models parse. What the app writes (posts, comments, likes,
 * subscriptions, joins...) changes the data in memory, and later reads show it. The routes and what
 * each one does are listed in Routes.TABLE; this class reads that table and does the work.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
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
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Backend {

    private static final Gson GSON = new Gson();
    private static final List<Route> ROUTES = Route.parse(Routes.TABLE);

    private static HttpServer server;
    private static JsonObject data;
    /** The data file's folder, whose files the B routes serve. */
    private static Path dataDir;
    private static long lastId = 1_000_000L;
    /** The chunks of each video upload session (by its key), by chunk index. */
    private static final Map<String, TreeMap<Integer, byte[]>> CHUNKS = new HashMap<>();

    private Backend() {
    }

    /**
     * Loads the data file and starts serving on 127.0.0.1; port 0 picks a free port. Returns the
     * bound port.
     */
    public static synchronized int start(int port, Path dataFile) throws IOException {
        stop();
        // a time in the data written "{today}" is the time the stand-in starts
        data = JsonParser.parseString(Files.readString(dataFile).replace("\"{today}\"", String.valueOf(System.currentTimeMillis())))
                .getAsJsonObject();
        dataDir = dataFile.toAbsolutePath().getParent();
        CHUNKS.clear();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", Backend::handle);
        server.start();
        return server.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** The bytes that the video upload of the file name brought, its chunks in order; null: no such upload. */
    public static synchronized byte[] received(String fileName) {
        for (JsonElement e : data.has("uploads") ? data.getAsJsonArray("uploads") : new JsonArray()) {
            if (fileName.equals(text(get(e, "fileName")))) {
                return bytes(text(get(e, "key")));
            }
        }
        return null;
    }

    private static byte[] bytes(String key) {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        CHUNKS.getOrDefault(key, new TreeMap<>()).values().forEach(out::writeBytes);
        return out.toByteArray();
    }

    /** Usage: Backend DATA_FILE [PORT]. */
    public static void main(String[] args) throws IOException {
        if (args.length < 1) {
            System.err.println("usage: backend.Backend DATA_FILE [PORT]");
            System.exit(2);
        }
        int port = start(args.length > 1 ? Integer.parseInt(args[1]) : 8080, Paths.get(args[0]));
        System.out.println("backend: http://127.0.0.1:" + port + " serving " + args[0]);
    }

    // ---- requests

    private static void handle(HttpExchange ex) throws IOException {
        int status = 200;
        String out;
        String type = "application/json;charset=UTF-8";
        byte[] raw = null;
        try {
            Ctx c = new Ctx(ex);
            Route route = find(c);
            if (route == null && c.path.startsWith("/globalV2/globalV/")) {
                // The older services call the same API under its older prefix.
                c.path = "/globalV2/vam-app/old/" + c.path.substring("/globalV2/globalV/".length());
                route = find(c);
            }
            if (route == null) {
                status = 404;
                out = GSON.toJson(error(404, "No such API: " + c.method + " " + c.path, "051"));
            } else {
                synchronized (Backend.class) {
                    JsonElement result;
                    try {
                        result = route.ops.get(0).run(c);
                        c.primary = result;
                        for (Op op : route.ops.subList(1, route.ops.size())) {
                            try {
                                JsonElement more = op.run(c);
                                // a later list step with in=FIELD adds its list to the answer
                                String in = op.option("in");
                                if ("list".equals(op.kind) && in != null && result.isJsonObject()) {
                                    result.getAsJsonObject().add(in, more.getAsJsonObject().get(in));
                                }
                            } catch (NotFound ignored) {
                                // a follow-up step with nothing to update
                            }
                        }
                        // a URL in the data that begins with {server} names this server
                        out = wrap(route.envelope, result, c).replace("{server}", c.base);
                        if ("T".equals(route.envelope)) {
                            type = "text/plain;charset=UTF-8";
                        }
                        if ("B".equals(route.envelope)) {
                            // the file of the data's folder that the answer names
                            Path file = dataDir.resolve(text(result));
                            if (!Files.isRegularFile(file)) {
                                throw new NotFound(text(result));
                            }
                            raw = Files.readAllBytes(file);
                            type = "application/octet-stream";
                        }
                    } catch (NotFound nf) {
                        status = "VCAS".contains(route.envelope) ? 200 : nf.code;
                        out = GSON.toJson(failure(route.envelope, nf.code, nf.getMessage()));
                    }
                }
            }
        } catch (RuntimeException e) {
            status = 500;
            out = GSON.toJson(error(500, String.valueOf(e), null));
        }
        byte[] bytes = raw != null ? raw : out.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static Route find(Ctx c) {
        for (Route r : ROUTES) {
            if (r.matches(c)) {
                return r;
            }
        }
        return null;
    }

    /** One request: its path variables, query, body, and the item the route's first step gave. */
    static final class Ctx {
        final String method;
        String path;
        final String base;
        final Map<String, String> vars = new HashMap<>();
        final Map<String, String> query = new LinkedHashMap<>();
        JsonElement body = new JsonObject();
        /** The file part of a multipart body. */
        byte[] file;
        JsonElement primary;
        int total = -1;
        int offset;
        int size;

        Ctx(HttpExchange ex) throws IOException {
            method = ex.getRequestMethod().toUpperCase();
            path = ex.getRequestURI().getRawPath().replaceAll("/{2,}", "/");
            String host = ex.getRequestHeaders().getFirst("Host");
            base = "http://" + (host != null ? host : "127.0.0.1:" + ex.getLocalAddress().getPort());
            parseForm(ex.getRequestURI().getRawQuery(), query);
            byte[] raw = ex.getRequestBody().readAllBytes();
            String text = new String(raw, StandardCharsets.UTF_8).trim();
            String contentType = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (contentType.startsWith("multipart/form-data")) {
                body = multipart(raw, contentType.replaceAll(".*boundary=", ""));
            } else if (contentType.startsWith("application/x-www-form-urlencoded")) {
                Map<String, String> form = new LinkedHashMap<>();
                parseForm(text, form);
                JsonObject o = new JsonObject();
                form.forEach(o::addProperty);
                body = o;
            } else if (text.startsWith("{") || text.startsWith("[")) {
                try {
                    body = JsonParser.parseString(text);
                } catch (RuntimeException ignored) {
                    // not JSON after all: the body stays empty
                }
            }
        }

        /** The text parts of a multipart body as an object; the part with a file name goes to file. */
        private JsonObject multipart(byte[] raw, String boundary) {
            JsonObject o = new JsonObject();
            String all = new String(raw, StandardCharsets.ISO_8859_1);
            for (String part : all.split(Pattern.quote("--" + boundary))) {
                int head = part.indexOf("\r\n\r\n");
                Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(part);
                if (head < 0 || !name.find() || name.start() > head) {
                    continue;
                }
                byte[] value = part.substring(head + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
                if (part.substring(0, head).contains("filename=")) {
                    file = value;
                } else {
                    o.addProperty(name.group(1), new String(value, StandardCharsets.UTF_8));
                }
            }
            return o;
        }

        private static void parseForm(String raw, Map<String, String> into) {
            if (raw == null || raw.isEmpty()) {
                return;
            }
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String k = decode(eq < 0 ? pair : pair.substring(0, eq));
                into.put(k, eq < 0 ? "" : decode(pair.substring(eq + 1)));
            }
        }

        private static String decode(String s) {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        }
    }

    // ---- routes and steps

    static final class Route {
        final String method;
        final Pattern pattern;
        final List<String> names = new ArrayList<>();
        final String envelope;
        final List<Op> ops = new ArrayList<>();

        Route(String line) {
            String[] steps = line.split(" ; ");
            String[] head = steps[0].trim().split("\\s+", 4);
            method = head[0];
            String template = head[1].replace("~", "/globalV2/vam-app");
            Matcher m = Pattern.compile("\\{(\\w+)}").matcher(template);
            StringBuilder re = new StringBuilder();
            int at = 0;
            while (m.find()) {
                re.append(Pattern.quote(template.substring(at, m.start()))).append("([^/]+)");
                names.add(m.group(1));
                at = m.end();
            }
            re.append(Pattern.quote(template.substring(at)));
            pattern = Pattern.compile(re.toString());
            envelope = head[2];
            ops.add(new Op(head.length > 3 ? head[3] : "none"));
            for (int i = 1; i < steps.length; i++) {
                ops.add(new Op(steps[i]));
            }
        }

        static List<Route> parse(String table) {
            List<Route> list = new ArrayList<>();
            for (String line : table.split("\n")) {
                line = line.trim();
                if (!line.isEmpty() && !line.startsWith("#")) {
                    list.add(new Route(line));
                }
            }
            return list;
        }

        boolean matches(Ctx c) {
            if (!method.equals(c.method)) {
                return false;
            }
            Matcher m = pattern.matcher(c.path);
            if (!m.matches()) {
                return false;
            }
            c.vars.clear();
            for (int i = 0; i < names.size(); i++) {
                c.vars.put(names.get(i), URLDecoder.decode(m.group(i + 1), StandardCharsets.UTF_8));
            }
            return true;
        }
    }

    /**
     * One step: "KIND SECTION TOKEN...". Kinds: sec (the section as it stands), get (first match),
     * list (matches, paged), add (a new item, first in its section), set (update matches), del
     * (remove matches), deny (refuse, as the store does for anything not bought), pay (a coin order
     * of the first match at its price=FIELD: the data's coin.totalAmount pays it, or the store's
     * not-enough-coin refusal, 6060), none; of a video
     * upload session (the first match): chunk (keeps the request's file part), ingest (its status).
     * Filter tokens: field=SRC (equal, or one of a comma list or of the field's array), field==SRC (exactly
     * equal, as a sign-in's id and password), field~=SRC
     * (contains, ignoring case), field!=SRC (given and different), field>=SRC, field<=SRC; a
     * ?queryParam that the request leaves out skips its filter. Other tokens: field:=SRC sets,
     * field+=N adds, body merges the request body, item=SRC shapes each item given back (a JSON
     * template whose "$field" strings are the item's fields), else=SRC answers a get that finds nothing (as a
     * sign-in service refuses), in=FIELD puts a list under FIELD (a
     * later step's list goes under FIELD of the answer),
     * group=FIELD:LIST groups a list by FIELD, count=FIELD gives only the number of matches,
     * sort=FIELD orders by that field, largest first, last gives the last page when the request
     * names no offset (a client that pages back from the newest), and on add puts the item last;
     * page=FIELD on get gives a copy of the item with only the request's page of its list FIELD.
     */
    static final class Op {
        private static final Pattern FILTER = Pattern.compile("([\\w.]+)(==|=|~=|!=|>=|<=)(.*)");
        final String kind;
        final String section;
        final List<String> tokens;

        Op(String text) {
            String[] t = text.trim().split("\\s+");
            kind = t[0];
            // none names no section: what follows it is options (item=...)
            int first = kind.equals("none") ? 1 : 2;
            section = first == 2 && t.length > 1 ? t[1] : null;
            tokens = Arrays.asList(t).subList(Math.min(first, t.length), t.length);
        }

        JsonElement run(Ctx c) {
            switch (kind) {
                case "none":
                    return shape(JsonNull.INSTANCE, c);
                case "deny":
                    throw new NotFound(402, "Not purchased");
                case "pay": {
                    // a coin order of the first match at its price (through a list, its first entry)
                    JsonObject item = first(c);
                    JsonElement price = item;
                    for (String part : option("price").split("\\.")) {
                        price = get(price != null && price.isJsonArray() ? price.getAsJsonArray().get(0) : price, part);
                    }
                    JsonObject coin = data.getAsJsonObject("coin");
                    double left = number(coin.get("totalAmount")) - number(price);
                    if (left < 0) {
                        throw new NotFound(6060, "Not enough coin");
                    }
                    coin.addProperty("totalAmount", (long) left);
                    return shape(item, c);
                }
                case "sec":
                    return shape(section(c), c);
                case "get":
                    List<JsonObject> one = matches(c);
                    if (one.isEmpty() && option("else") != null) {
                        return resolve(option("else"), c);
                    }
                    if (one.isEmpty()) {
                        throw new NotFound(section + " " + c.vars + " " + c.query);
                    }
                    if (option("page") != null) {
                        // a copy of the item with only the request's page of its list
                        JsonObject copy = one.get(0).deepCopy();
                        List<JsonObject> all = new ArrayList<>();
                        copy.getAsJsonArray(option("page")).forEach(e -> all.add(e.getAsJsonObject()));
                        copy.add(option("page"), list(all, c));
                        return copy;
                    }
                    return shape(one.get(0), c);
                case "list":
                    return list(matches(c), c);
                case "add": {
                    JsonObject item = new JsonObject();
                    merge(item, c);
                    assign(item, c);
                    JsonArray grown = new JsonArray();
                    grown.add(item);
                    if (data.has(section)) {
                        grown.addAll(data.getAsJsonArray(section));
                    }
                    if (tokens.contains("last")) {
                        // after the others, where a client paging back from the newest looks for it
                        grown.add(grown.remove(0));
                    }
                    data.add(section, grown);
                    return shape(item, c);
                }
                case "chunk": {
                    // one chunk of a video upload to the session found, kept by its index
                    JsonObject session = first(c);
                    int index = Integer.parseInt(text(get(c.body, "chunkIndex")));
                    CHUNKS.computeIfAbsent(text(session.get("key")), k -> new TreeMap<>()).put(index, c.file);
                    JsonObject o = new JsonObject();
                    o.addProperty("chunkIndex", index);
                    o.addProperty("chunkSize", c.file.length);
                    o.addProperty("result", true);
                    return o;
                }
                case "ingest":
                    return ingest(first(c), c);
                case "set":
                case "del": {
                    List<JsonObject> found = matches(c);
                    if (found.isEmpty()) {
                        throw new NotFound(section + " " + c.vars);
                    }
                    for (JsonObject item : found) {
                        if (kind.equals("del")) {
                            data.getAsJsonArray(section).remove(item);
                        } else {
                            if (tokens.contains("body")) {
                                merge(item, c);
                            }
                            assign(item, c);
                        }
                    }
                    return shape(found.get(0), c);
                }
                default:
                    throw new IllegalStateException("unknown step " + kind);
            }
        }

        private JsonObject first(Ctx c) {
            List<JsonObject> found = matches(c);
            if (found.isEmpty()) {
                throw new NotFound(section + " " + c.vars + " " + c.body);
            }
            return found.get(0);
        }

        /**
         * The ingest status of a video upload session, from the bytes received of its file size: encoding at that
         * percentage; once all arrived, the video's id, header (the data's videoHeader with the size received) and
         * thumbnail too.
         */
        private static JsonElement ingest(JsonObject session, Ctx c) {
            String key = text(session.get("key"));
            long received = CHUNKS.getOrDefault(key, new TreeMap<>()).values().stream().mapToLong(b -> b.length).sum();
            long size = (long) number(session.get("fileSize"));
            int percent = size <= 0 ? 100 : (int) Math.min(100, received * 100 / size);
            JsonObject encoding = new JsonObject();
            encoding.addProperty("qualityId", "720P");
            encoding.addProperty("percentage", percent);
            encoding.addProperty("encoding", percent < 100);
            encoding.addProperty("complete", percent == 100);
            JsonArray statuses = new JsonArray();
            statuses.add(status("Encoding", percent, encoding));
            if (percent == 100) {
                JsonObject ingest = new JsonObject();
                ingest.addProperty("videoId", "V" + key);
                ingest.addProperty("serviceId", (long) number(session.get("serviceId")));
                ingest.addProperty("encodeType", "NORMAL");
                statuses.add(status("Ingest", percent, ingest));
                JsonObject header = data.has("videoHeader") ? data.getAsJsonObject("videoHeader").deepCopy() : new JsonObject();
                header.addProperty("fileSize", received);
                statuses.add(status("VideoHeader", percent, header));
                JsonObject thumbnail = new JsonObject();
                thumbnail.addProperty("path", c.base + "/upload/thumbnails/" + key + ".jpg");
                statuses.add(status("Thumbnails", percent, thumbnail));
            }
            return statuses;
        }

        private static JsonObject status(String type, int percent, JsonObject item) {
            JsonObject o = new JsonObject();
            o.addProperty("type", type);
            o.addProperty("status", percent == 100 ? "COMPLETE" : "PROCESSING");
            JsonArray items = new JsonArray();
            items.add(item);
            o.add("data", items);
            return o;
        }

        private JsonElement list(List<JsonObject> all, Ctx c) {
            String count = option("count");
            if (count != null) {
                JsonObject o = new JsonObject();
                o.addProperty(count, all.size());
                return o;
            }
            c.total = all.size();
            c.size = intParam(c, 20, "limit", "maxNumOfRows", "pageSize", "count");
            String after = c.query.getOrDefault("after", c.query.getOrDefault("next", c.query.get("offset")));
            c.offset = after != null && after.matches("\\d+") ? Integer.parseInt(after)
                    : tokens.contains("last") ? Math.max(0, all.size() - c.size)
                    : Math.max(0, intParam(c, 1, "pageNo", "page") - 1) * c.size;
            JsonArray page = new JsonArray();
            for (int i = c.offset; i < Math.min(all.size(), c.offset + c.size); i++) {
                page.add(shape(all.get(i), c));
            }
            String group = option("group");
            if (group != null) {
                String[] g = group.split(":");
                Map<String, JsonArray> groups = new LinkedHashMap<>();
                page.forEach(e -> groups.computeIfAbsent(text(get(e, g[0])), k -> new JsonArray()).add(e));
                page = new JsonArray();
                for (Map.Entry<String, JsonArray> e : groups.entrySet()) {
                    JsonObject o = new JsonObject();
                    o.addProperty(g[0], e.getKey());
                    o.add(g[1], e.getValue());
                    page.add(o);
                }
            }
            String in = option("in");
            if (in == null) {
                return page;
            }
            JsonObject o = new JsonObject();
            o.add(in, page);
            o.addProperty("totalCount", c.total);
            JsonObject cursor = new JsonObject();
            cursor.addProperty("next", nextOffset(c));
            o.add("pageableCursor", cursor);
            return o;
        }

        private JsonElement section(Ctx c) {
            JsonElement e = data.get(section);
            if (e == null) {
                throw new NotFound(section);
            }
            if (!"gpop".equals(section)) {
                return e;
            }
            // The connection policy points the app's API hosts at this server.
            JsonObject policy = e.deepCopy().getAsJsonObject();
            JsonObject apis = new JsonObject();
            JsonObject fallback = new JsonObject();
            for (JsonObject o : new JsonObject[]{apis, fallback}) {
                o.addProperty("url", c.base);
                o.addProperty("ssl", c.base);
            }
            apis.add("fallback", fallback);
            JsonObject connection = new JsonObject();
            connection.add("apis", apis);
            policy.add("connection", connection);
            return policy;
        }

        private List<JsonObject> matches(Ctx c) {
            List<JsonObject> found = new ArrayList<>();
            JsonElement list = data.get(section);
            if (list == null) {
                return found;
            }
            List<JsonElement> items = new ArrayList<>();
            if (list.isJsonArray()) {
                list.getAsJsonArray().forEach(items::add);
            } else {
                items.add(list);
            }
            List<String> filters = new ArrayList<>();
            for (String t : tokens) {
                if (FILTER.matcher(t).matches() && !t.matches("(item|in|sort|group|count|else|page|price)=.*")) {
                    filters.add(t);
                }
            }
            if (filters.isEmpty()) {
                // A step that names no filter looks its item up by the route's path variables.
                c.vars.keySet().forEach(v -> filters.add(v + "={" + v + "}"));
            }
            each:
            for (JsonElement e : items) {
                JsonObject item = e.getAsJsonObject();
                for (String t : filters) {
                    Matcher m = FILTER.matcher(t);
                    m.matches();
                    String src = m.group(3);
                    JsonElement want = resolve(src, c);
                    if (want == null && src.startsWith("?")) {
                        continue;
                    }
                    if (want == null || !test(get(item, m.group(1)), m.group(2), text(want))) {
                        continue each;
                    }
                }
                found.add(item);
            }
            String sort = option("sort");
            if (sort != null) {
                found.sort((a, b) -> Double.compare(number(get(b, sort)), number(get(a, sort))));
            }
            return found;
        }

        private static boolean test(JsonElement have, String op, String want) {
            String h = text(have);
            switch (op) {
                case "==":
                    return h.equals(want);
                case "~=":
                    return h.toLowerCase().contains(want.toLowerCase());
                case "!=":
                    return !h.isEmpty() && !h.equalsIgnoreCase(want);
                case ">=":
                    return !h.isEmpty() && number(have) >= Double.parseDouble(want);
                case "<=":
                    return !h.isEmpty() && number(have) <= Double.parseDouble(want);
                default:
                    if (have != null && have.isJsonArray()) {
                        for (JsonElement e : have.getAsJsonArray()) {
                            if (text(e).equalsIgnoreCase(want)) {
                                return true;
                            }
                        }
                        return false;
                    }
                    return h.equalsIgnoreCase(want) || Arrays.asList(want.split(",")).contains(h);
            }
        }

        private static void merge(JsonObject item, Ctx c) {
            if (c.body.isJsonObject()) {
                c.body.getAsJsonObject().entrySet().forEach(e -> item.add(e.getKey(), e.getValue()));
            }
        }

        private void assign(JsonObject item, Ctx c) {
            for (String t : tokens) {
                int set = t.indexOf(":=");
                int add = t.indexOf("+=");
                if (t.startsWith("item=")) {
                    continue;
                }
                if (set > 0) {
                    String src = t.substring(set + 2);
                    JsonElement value = resolve(src, c);
                    if (value != null || !src.startsWith("?")) {
                        if (src.startsWith("?") && value.isJsonPrimitive() && value.getAsString().matches("true|false")) {
                            // a query's true or false is kept as a boolean, as the app's models read it
                            value = new JsonPrimitive(Boolean.parseBoolean(value.getAsString()));
                        }
                        put(item, t.substring(0, set), value);
                    }
                } else if (add > 0) {
                    String field = t.substring(0, add);
                    double sum = number(get(item, field)) + Double.parseDouble(t.substring(add + 2));
                    put(item, field, new JsonPrimitive(Math.max(0, (long) sum)));
                }
            }
        }

        private JsonElement shape(JsonElement item, Ctx c) {
            String template = option("item");
            if (template == null) {
                return item;
            }
            JsonElement saved = c.primary;
            c.primary = item;
            try {
                JsonElement e = resolve(template, c);
                return e == null ? new JsonObject() : e;
            } finally {
                c.primary = saved;
            }
        }

        private String option(String name) {
            for (String t : tokens) {
                if (t.startsWith(name + "=")) {
                    return t.substring(name.length() + 1);
                }
            }
            return null;
        }

        private static int intParam(Ctx c, int fallback, String... names) {
            for (String n : names) {
                String v = c.query.get(n);
                if (v != null && v.matches("\\d+")) {
                    return Integer.parseInt(v);
                }
            }
            return fallback;
        }
    }

    private static final Pattern LOOKUP = Pattern.compile("@(\\w+)\\(([\\w.]+)=([^)]*)\\)(?:\\.(.+))?");

    /**
     * Turns a SRC into a value; null means "not given". SRC: {pathVar}, ?queryParam, $field of the
     * item at hand ($ alone: the item), @now, @id (a new id), @host (this server's host:port as the
     * request named it), @me[.field] (the signed-in member),
     * @body[.field], @section(field=SRC)[.field] (the first item that matches), SRC|DEFAULT, a
     * JSON template, true/false/null, a number, or text in which {pathVar} is replaced.
     */
    static JsonElement resolve(String src, Ctx c) {
        int bar = src.lastIndexOf('|');
        if (bar > 0 && !src.startsWith("{") && !src.startsWith("[")) {
            JsonElement e = resolve(src.substring(0, bar), c);
            return e != null && !e.isJsonNull() ? e : resolve(src.substring(bar + 1), c);
        }
        if (src.startsWith("?")) {
            String v = c.query.get(src.substring(1));
            return v == null || v.isEmpty() ? null : new JsonPrimitive(v);
        }
        String name = src.length() > 2 ? src.substring(1, src.length() - 1) : "";
        if (src.startsWith("{") && src.endsWith("}") && c.vars.containsKey(name)) {
            return new JsonPrimitive(c.vars.get(name));
        }
        if (src.startsWith("{") || src.startsWith("[")) {
            return fill(JsonParser.parseString(src), c);
        }
        if (src.startsWith("$")) {
            return src.length() == 1 ? c.primary : get(c.primary, src.substring(1));
        }
        Matcher lookup = LOOKUP.matcher(src);
        if (lookup.matches()) {
            JsonElement want = resolve(lookup.group(3), c);
            JsonElement list = data.get(lookup.group(1));
            if (want != null && list != null && list.isJsonArray()) {
                for (JsonElement e : list.getAsJsonArray()) {
                    if (text(get(e, lookup.group(2))).equals(text(want))) {
                        return lookup.group(4) == null ? e : get(e, lookup.group(4));
                    }
                }
            }
            return null;
        }
        switch (src) {
            case "@now":
                return new JsonPrimitive(System.currentTimeMillis());
            case "@id":
                return new JsonPrimitive(++lastId);
            case "@host":
                return new JsonPrimitive(c.base.substring("http://".length()));
            case "true":
            case "false":
                return new JsonPrimitive(Boolean.parseBoolean(src));
            case "null":
                return JsonNull.INSTANCE;
            default:
                break;
        }
        if (src.startsWith("@me") || src.startsWith("@body")) {
            JsonElement root = src.startsWith("@me") ? data.get("me") : c.body;
            int dot = src.indexOf('.');
            return dot < 0 ? root : get(root, src.substring(dot + 1));
        }
        if (src.matches("-?\\d{1,18}")) {
            return new JsonPrimitive(Long.parseLong(src));
        }
        String s = src;
        for (Map.Entry<String, String> v : c.vars.entrySet()) {
            s = s.replace("{" + v.getKey() + "}", v.getValue());
        }
        return new JsonPrimitive(s);
    }

    /** Resolves each string leaf of a JSON template that holds a SRC. */
    private static JsonElement fill(JsonElement t, Ctx c) {
        if (t.isJsonObject()) {
            JsonObject o = new JsonObject();
            t.getAsJsonObject().entrySet().forEach(e -> {
                JsonElement v = fill(e.getValue(), c);
                if (v != null) {
                    o.add(e.getKey(), v);
                }
            });
            return o;
        }
        if (t.isJsonArray()) {
            JsonArray a = new JsonArray();
            t.getAsJsonArray().forEach(e -> {
                JsonElement v = fill(e, c);
                a.add(v == null ? JsonNull.INSTANCE : v);
            });
            return a;
        }
        if (t.isJsonPrimitive() && t.getAsJsonPrimitive().isString()) {
            String s = t.getAsString();
            return s.matches("[$@?{].*") ? resolve(s, c) : t;
        }
        return t;
    }

    // ---- JSON helpers

    static JsonElement get(JsonElement e, String path) {
        for (String part : path.split("\\.")) {
            if (e == null || !e.isJsonObject()) {
                return null;
            }
            e = e.getAsJsonObject().get(part);
        }
        return e;
    }

    private static void put(JsonObject o, String path, JsonElement value) {
        String[] parts = path.split("\\.");
        for (int i = 0; i < parts.length - 1; i++) {
            if (!o.has(parts[i]) || !o.get(parts[i]).isJsonObject()) {
                o.add(parts[i], new JsonObject());
            }
            o = o.getAsJsonObject(parts[i]);
        }
        o.add(parts[parts.length - 1], value == null ? JsonNull.INSTANCE : value);
    }

    private static String text(JsonElement e) {
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static double number(JsonElement e) {
        try {
            return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
        } catch (RuntimeException notNumber) {
            return 0;
        }
    }

    private static String nextOffset(Ctx c) {
        return c.total >= 0 && c.offset + c.size < c.total ? String.valueOf(c.offset + c.size) : null;
    }

    /** Puts the params of the page after this one, if there is one, into paging under the name given. */
    private static void addNextParams(JsonObject paging, String name, Ctx c) {
        String next = nextOffset(c);
        if (next != null) {
            paging.add(name, GSON.toJsonTree(Map.of("after", next, "limit", String.valueOf(c.size))));
        }
    }

    // ---- envelopes

    /**
     * V: VApi.Response, C: VApi.CommentResponse, A: VApi.AuthResponse, S: VApi.StoreResponse,
     * F: VApi.FanshipResponse and Pageable, R: VApi.PurchaseResponse, P: the older fan-board
     * client's Pageable, -: the result as it is, 0: an empty object (Completable, Unit), T: plain text
     * (B: a file's bytes, in handle).
     */
    private static String wrap(String envelope, JsonElement result, Ctx c) {
        JsonObject o = new JsonObject();
        switch (envelope) {
            case "V":
                o.addProperty("code", 1000);
                o.addProperty("message", "success");
                o.add("result", result);
                break;
            case "C":
                o.addProperty("success", true);
                o.addProperty("code", 1000);
                o.addProperty("message", "success");
                o.add("result", result);
                break;
            case "A":
                o.addProperty("rtn_cd", 0);
                o.addProperty("rtn_msg", "success");
                o.add("rtn_data", result);
                break;
            case "S": {
                JsonObject status = new JsonObject();
                status.addProperty("code", 2000);
                status.addProperty("message", "success");
                o.add("status", status);
                JsonArray results = asList(result);
                JsonObject meta = new JsonObject();
                meta.addProperty("totalCount", c.total >= 0 ? c.total : results.size());
                o.add("metadata", meta);
                o.add("results", results);
                break;
            }
            case "F":
            case "R": {
                o.add("F".equals(envelope) ? "data" : "results", asList(result));
                o.addProperty("totalCount", c.total >= 0 ? c.total : asList(result).size());
                JsonObject paging = new JsonObject();
                addNextParams(paging, "nextParams", c);
                o.add("paging", paging);
                break;
            }
            case "P": {
                // the page before this one, the page after it, and where items added later begin
                o.add("data", asList(result));
                o.addProperty("total_count", c.total);
                JsonObject paging = new JsonObject();
                if (c.offset > 0) {
                    paging.add("previous_params", GSON.toJsonTree(Map.of("after", String.valueOf(Math.max(0, c.offset - c.size)),
                            "limit", String.valueOf(Math.min(c.offset, c.size)))));
                }
                addNextParams(paging, "next_params", c);
                o.add("paging", paging);
                o.add("update_param", GSON.toJsonTree(Map.of("after", String.valueOf(c.total))));
                break;
            }
            case "0":
                break;
            case "T":
                return text(result);
            default:
                return GSON.toJson(result);
        }
        return GSON.toJson(o);
    }

    private static JsonArray asList(JsonElement e) {
        if (e != null && e.isJsonArray()) {
            return e.getAsJsonArray();
        }
        JsonArray a = new JsonArray();
        if (e != null && !e.isJsonNull()) {
            a.add(e);
        }
        return a;
    }

    /** The app's error shapes: the envelope's own code where it has one, else the fanship error. */
    private static JsonObject failure(String envelope, int code, String message) {
        JsonObject o = new JsonObject();
        switch (envelope) {
            case "V":
            case "C":
                o.addProperty("code", code);
                o.addProperty("message", message);
                return o;
            case "A":
                o.addProperty("rtn_cd", code);
                o.addProperty("rtn_msg", message);
                return o;
            case "S":
                o.add("status", GSON.toJsonTree(Map.of("code", code, "message", message)));
                o.add("results", new JsonArray());
                return o;
            default:
                return error(code, message, null);
        }
    }

    private static JsonObject error(int code, String message, String gatewayCode) {
        JsonObject o = new JsonObject();
        o.addProperty("errorCode", "common_" + code);
        o.addProperty("message", message);
        o.add("data", new JsonObject());
        if (gatewayCode != null) {
            o.addProperty("error_code", gatewayCode);
        }
        return o;
    }

    static final class NotFound extends RuntimeException {
        final int code;

        NotFound(String what) {
            this(404, "Not found: " + what);
        }

        NotFound(int code, String message) {
            super(message);
            this.code = code;
        }
    }
}
