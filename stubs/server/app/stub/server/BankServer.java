// Stands in for the bank's REST backend (API host and web host), which can't be had here: a small
// HTTP server on a free loopback port that keeps a bank in memory (Bank) and answers the paths the
// app calls in the envelope its beans parse.
package app.stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The backend stand-in. Start it with {@link #start()} (or {@code main}); the app's API host is
 * {@link #apiHost()}, its web host {@link #webHost()}. Every request must carry the app's
 * {@code sign} header; {@code app/private/*} also needs the {@code accessToken} header.
 */
public class BankServer {

    /** System properties shared with the NativeSignKey stand-in. */
    public static final String SIGN_KEY = "signkey.signKey";
    public static final String MD5_SALT_KEY = "signkey.md5SaltKey";
    public static final String CERTIFICATE_CONFIG = "signkey.certificateConfig";

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** One handler answers one path; it returns the envelope's data or throws ApiError. */
    interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** An error answer: code and msg in the envelope, no data. */
    static class ApiError extends RuntimeException {
        final String code;

        ApiError(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** One uploaded multipart file. */
    static class Part {
        String name;
        String contentType;
        byte[] data;
    }

    /** A parsed request: path without leading slash, merged query and body parameters, the user. */
    static class Req {
        String path;
        String method;
        JsonObject params = new JsonObject();
        Map<String, Part> files = new HashMap<>();
        Map<String, List<String>> headers;
        byte[] raw;
        Bank.User user;
        String token;

        String str(String key) {
            JsonElement e = params.get(key);
            return e == null || e.isJsonNull() ? null
                    : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        String need(String key) {
            String v = str(key);
            if (v == null || v.isEmpty()) {
                throw new ApiError("400", key + " is required");
            }
            return v;
        }

        double num(String key, double def) {
            String v = str(key);
            if (v == null || v.isEmpty()) {
                return def;
            }
            try {
                return Double.parseDouble(v.replace(",", ""));
            } catch (NumberFormatException e) {
                throw new ApiError("400", key + " is not a number");
            }
        }

        int integer(String key, int def) {
            return (int) num(key, def);
        }

        boolean bool(String key) {
            return "true".equalsIgnoreCase(str(key)) || "1".equals(str(key));
        }

        JsonArray array(String key) {
            JsonElement e = params.get(key);
            return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
        }

        String header(String name) {
            for (Map.Entry<String, List<String>> h : headers.entrySet()) {
                if (h.getKey() != null && h.getKey().equalsIgnoreCase(name) && !h.getValue().isEmpty()) {
                    return h.getValue().get(0);
                }
            }
            return null;
        }

        Bank.User user() {
            if (user == null) {
                throw new ApiError("401", "Please log in first");
            }
            return user;
        }
    }

    private static BankServer instance;

    final Bank bank;
    final Map<String, Handler> routes = new HashMap<>();
    private HttpServer http;
    private ExecutorService workers;

    BankServer(Bank bank) {
        this.bank = bank;
        AuthRoutes.register(this);
        AccountRoutes.register(this);
        DepositRoutes.register(this);
        KycRoutes.register(this);
        PromoRoutes.register(this);
    }

    /** Adds a path (as the app writes it, with or without a leading slash) to the dispatch table. */
    void on(String path, Handler handler) {
        routes.put(path.startsWith("/") ? path.substring(1) : path, handler);
    }

    /** Starts one shared server with the seed file (system property stub.server.seed or classpath). */
    public static synchronized BankServer start() throws IOException {
        if (instance == null) {
            ensureKeys();
            BankServer server = new BankServer(Bank.fromSeed(loadSeed()));
            server.listen(0);
            instance = server;
        }
        return instance;
    }

    /** Stops the shared server; the next start() begins with a fresh bank from the seed. */
    public static synchronized void stop() {
        if (instance != null) {
            instance.http.stop(0);
            instance.workers.shutdown();
            instance = null;
        }
    }

    void listen(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        workers = Executors.newFixedThreadPool(4, runnable -> {
            Thread thread = new Thread(runnable, "bank-server");
            thread.setDaemon(true);
            return thread;
        });
        http.setExecutor(workers);
        http.start();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The shares the bank was told of by the customer of this phone (channelType, scene, link, time), oldest first. */
    public List<Map<String, Object>> shares(String phone) {
        return PromoRoutes.state(bank).shares.getOrDefault(bank.userByPhone(phone).uid, List.of());
    }

    /** The push events the app reported (id, reportType, time), oldest first. */
    public List<Map<String, Object>> pushReports() {
        return PromoRoutes.state(bank).pushReports;
    }

    /** How many of the messages to the customer of this phone are still unread. */
    public long unreadMessages(String phone) {
        long uid = bank.userByPhone(phone).uid;
        return PromoRoutes.state(bank).messages.stream().filter(m -> m.uid == uid && !m.read).count();
    }

    /** Base of the API: the app joins paths like "app/private/..." to it. */
    public String apiHost() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** Base of the web pages (agreements, guides): the app joins page names to it. */
    public String webHost() {
        return apiHost() + "web/";
    }

    /** The last OTP sent to a phone or mail address, as the SMS or mail gateway would deliver it. */
    public String lastOtp(String phoneOrMail) {
        return bank.lastOtp(phoneOrMail);
    }

    /** The code that the bank's verifier tells the customer at the booked visit, or null. */
    public String verifierCode(String phone) {
        return Bank.str(bank.userByPhone(phone).reservation, "verifierCode");
    }

    /** Sets a customer's gesture as the profile's gesture setting does: cells numbered row * 3 + column. */
    public void setGesture(String phone, String cells) {
        synchronized (bank) {
            Bank.User user = bank.userByPhone(phone);
            user.gesture = Bank.asAppSends(cells);
            user.gestureFails = 0;
            user.gestureTime = bank.now();
        }
    }

    /** Ends a customer's sessions, as a login on another phone does. */
    public void endSessions(String phone) {
        synchronized (bank) {
            long uid = bank.userByPhone(phone).uid;
            bank.sessions.values().removeIf(s -> s.uid == uid);
        }
    }

    /** Lets the bank's clock run for some days: interest is booked, deposits mature, orders expire. */
    public void advanceDays(int days) {
        bank.advanceDays(days);
    }

    /** Sets the three key properties to random values where they are unset. */
    static void ensureKeys() {
        SecureRandom random = new SecureRandom();
        for (String key : new String[]{SIGN_KEY, MD5_SALT_KEY, CERTIFICATE_CONFIG}) {
            if (System.getProperty(key) == null || System.getProperty(key).isEmpty()) {
                StringBuilder value = new StringBuilder();
                for (int i = 0; i < 32; i++) {
                    value.append(Character.forDigit(random.nextInt(16), 16));
                }
                System.setProperty(key, value.toString());
            }
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        Object answer;
        try {
            String path = exchange.getRequestURI().getRawPath().replaceAll("/+", "/");
            path = path.startsWith("/") ? path.substring(1) : path;
            if (path.startsWith("web/") || path.startsWith("files/")) {
                serveStatic(exchange, path);
                return;
            }
            if (path.startsWith("gapi/")) {
                path = path.substring(5);
            }
            Req r = parse(exchange, path);
            answer = dispatch(r);
        } catch (Exception e) {
            answer = envelope("500", String.valueOf(e.getMessage()), null);
        }
        byte[] out = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private Req parse(HttpExchange exchange, String path) throws IOException {
        Req r = new Req();
        r.path = path;
        r.method = exchange.getRequestMethod();
        r.headers = exchange.getRequestHeaders();
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            formInto(query, r.params);
        }
        byte[] data;
        try (InputStream in = exchange.getRequestBody()) {
            data = in.readAllBytes();
        }
        r.raw = data;
        String type = r.header("Content-Type");
        if (type != null && type.startsWith("multipart/")) {
            parseMultipart(type, data, r);
        } else if (data.length > 0) {
            String text = new String(data, StandardCharsets.UTF_8).trim();
            JsonElement json = null;
            try {
                json = JsonParser.parseString(text);
            } catch (RuntimeException ignored) {
                // not JSON: a form body
            }
            if (json != null && json.isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                    r.params.add(e.getKey(), e.getValue());
                }
            } else if (json != null && json.isJsonPrimitive() && json.getAsJsonPrimitive().isString()) {
                // a body that is itself a JSON string holding an object
                try {
                    JsonObject inner = JsonParser.parseString(json.getAsString()).getAsJsonObject();
                    inner.entrySet().forEach(e -> r.params.add(e.getKey(), e.getValue()));
                } catch (RuntimeException ignored) {
                    // left as is
                }
            } else if (text.contains("=")) {
                formInto(text, r.params);
            }
        }
        return r;
    }

    private static void formInto(String form, JsonObject into) {
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            if (!key.isEmpty()) {
                into.addProperty(key, value);
            }
        }
    }

    /** Splits a multipart body into fields (params) and files. */
    private static void parseMultipart(String type, byte[] data, Req r) {
        int at = type.indexOf("boundary=");
        if (at < 0) {
            return;
        }
        byte[] boundary = ("--" + type.substring(at + 9).replace("\"", "").split(";")[0].trim())
                .getBytes(StandardCharsets.ISO_8859_1);
        String all = new String(data, StandardCharsets.ISO_8859_1);
        String delimiter = new String(boundary, StandardCharsets.ISO_8859_1);
        for (String chunk : all.split(Pattern.quote(delimiter))) {
            int split = chunk.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String head = chunk.substring(0, split);
            String content = chunk.substring(split + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            if (!name.find()) {
                continue;
            }
            if (head.contains("filename=")) {
                Part part = new Part();
                part.name = name.group(1);
                Matcher ct = Pattern.compile("(?i)content-type:\\s*(\\S+)").matcher(head);
                part.contentType = ct.find() ? ct.group(1) : "application/octet-stream";
                part.data = content.getBytes(StandardCharsets.ISO_8859_1);
                r.files.put(part.name, part);
            } else {
                r.params.addProperty(name.group(1),
                        new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    /** Web pages (web/<page>) from the seed's "pages", its images (web/...png), and uploaded files (files/<key>). */
    private void serveStatic(HttpExchange exchange, String path) throws IOException {
        byte[] out;
        String type;
        int status = 200;
        synchronized (bank) {
            if (path.startsWith("files/")) {
                out = bank.files.get(path.substring(6));
                type = "image/jpeg";
            } else if (path.endsWith(".png")) {
                // the web host's images ship beside the seed (stubs/server/web/...)
                java.nio.file.Path file = Paths.get("stubs", "server", path);
                out = Files.isRegularFile(file) ? Files.readAllBytes(file) : null;
                type = "image/png";
            } else {
                JsonObject pages = bank.seedObject("pages");
                String name = path.substring(4).replaceAll("\\.html$", "");
                JsonObject page = pages.has(name) ? pages.getAsJsonObject(name) : null;
                out = page == null ? null : ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>"
                        + page.get("title").getAsString() + "</title></head><body><h1>" + page.get("title").getAsString()
                        + "</h1>" + page.get("body").getAsString() + "</body></html>").getBytes(StandardCharsets.UTF_8);
                type = "text/html;charset=UTF-8";
            }
        }
        if (out == null) {
            out = "Not found".getBytes(StandardCharsets.UTF_8);
            type = "text/plain";
            status = 404;
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    /**
     * The seed: the file named by the system property stub.server.seed, else seed.json on the class
     * path, else stubs/server/seed.json under the working directory.
     */
    static JsonObject loadSeed() throws IOException {
        String name = System.getProperty("stub.server.seed");
        byte[] data = null;
        if (name != null) {
            data = Files.readAllBytes(Paths.get(name));
        } else {
            try (InputStream in = BankServer.class.getResourceAsStream("/seed.json")) {
                if (in != null) {
                    data = in.readAllBytes();
                }
            }
            if (data == null) {
                data = Files.readAllBytes(Paths.get("stubs", "server", "seed.json"));
            }
        }
        return JsonParser.parseString(new String(data, StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** Checks sign and token, then runs the handler under the bank's lock. */
    Object dispatch(Req r) {
        Handler handler = routes.get(r.path);
        if (handler == null) {
            return envelope("404", "No such path: " + r.path, null);
        }
        String signError = checkSign(r.header("sign"), r.raw, r.header("Content-Type"));
        if (signError != null) {
            return envelope("403", signError, null);
        }
        synchronized (bank) {
            // a token given as the accessToken parameter names the session asked about, before the stored one
            r.token = r.str("accessToken");
            if (r.token == null) {
                r.token = r.header("accessToken");
            }
            boolean privatePath = r.path.startsWith("app/private/") || r.path.startsWith("capi/push/user/");
            if (r.token != null && !r.token.isEmpty()) {
                String state = bank.sessionState(r.token);
                if ("ok".equals(state)) {
                    r.user = bank.userOfToken(r.token);
                } else if (privatePath) {
                    return "expired".equals(state)
                            ? envelope("402", "Your login has expired, please log in again", null)
                            : envelope("401", "Your session has ended, please log in again", null);
                }
            } else if (privatePath) {
                return envelope("401", "Please log in first", null);
            }
            try {
                return envelope("200", "success", handler.handle(r));
            } catch (ApiError e) {
                return envelope(e.code, e.getMessage(), null);
            } catch (Exception e) {
                return envelope("500", e.toString(), null);
            }
        }
    }

    /** The envelope BYBApiResult and BaseEntity parse, with the success flag TokenInterceptor reads. */
    static Map<String, Object> envelope(String code, String msg, Object data) {
        Map<String, Object> map = new LinkedHashMap<>();
        boolean ok = "200".equals(code);
        map.put("code", code);
        map.put("msg", msg);
        map.put("success", ok);
        map.put("errCode", code);
        map.put("errMsg", msg);
        if (data != null) {
            map.put("data", data);
        }
        return map;
    }

    /**
     * Checks "sign" = md5(body fields & key & nonce & timestamp)[8..24] | nonce | timestamp, the body
     * fields written as SignInterceptor writes them; returns null when it matches.
     */
    static String checkSign(String header, byte[] rawBody, String contentType) {
        if (header == null) {
            return "sign missing";
        }
        String[] parts = header.split("\\|");
        if (parts.length != 3) {
            return "sign malformed";
        }
        Map<String, Object> fields = null;
        if (contentType != null && contentType.contains("application/json") && rawBody != null && rawBody.length > 0) {
            try {
                JsonElement json = JsonParser.parseString(new String(rawBody, StandardCharsets.UTF_8));
                if (json.isJsonObject()) {
                    fields = (Map<String, Object>) plain(json);
                }
            } catch (RuntimeException ignored) {
                // not a JSON object: signed without fields
            }
        }
        StringBuilder origin = new StringBuilder();
        String fieldString = signString(fields);
        if (fieldString != null && !fieldString.isEmpty()) {
            origin.append(fieldString).append("&");
        }
        origin.append(System.getProperty(SIGN_KEY)).append("&").append(parts[1]).append("&").append(parts[2]);
        String expected = md5(origin.toString()).substring(8, 24);
        return expected.equals(parts[0]) ? null : "sign mismatch";
    }

    /** JSON to maps, lists and scalars; a whole number becomes a Long, any other number a Double. */
    static Object plain(JsonElement e) {
        if (e == null || e.isJsonNull()) {
            return null;
        }
        if (e.isJsonObject()) {
            Map<String, Object> map = new LinkedHashMap<>();
            e.getAsJsonObject().entrySet().forEach(x -> map.put(x.getKey(), plain(x.getValue())));
            return map;
        }
        if (e.isJsonArray()) {
            List<Object> list = new ArrayList<>();
            e.getAsJsonArray().forEach(x -> list.add(plain(x)));
            return list;
        }
        JsonPrimitive p = e.getAsJsonPrimitive();
        if (p.isBoolean()) {
            return p.getAsBoolean();
        }
        if (p.isNumber()) {
            double d = p.getAsDouble();
            if (d > Long.MAX_VALUE) {
                return d;
            }
            long l = (long) d;
            return d == l ? (Object) l : (Object) d;
        }
        return p.getAsString();
    }

    /** Sorted "key:value" pairs joined by "|"; lists joined by ",", maps nested. */
    static String signString(Map<String, Object> map) {
        if (map == null || map.isEmpty()) {
            return null;
        }
        List<String> keys = new ArrayList<>(map.keySet());
        Collections.sort(keys);
        StringBuilder result = new StringBuilder();
        for (String key : keys) {
            Object value = map.get(key);
            result.append(key).append(":");
            if (value instanceof List) {
                appendList((List<Object>) value, result);
            } else if (value instanceof Map) {
                result.append(signString((Map<String, Object>) value));
            } else {
                result.append(value == null ? "" : value);
            }
            result.append("|");
        }
        return result.substring(0, result.length() - 1);
    }

    private static StringBuilder appendList(List<Object> list, StringBuilder result) {
        for (int j = 0; j < list.size(); j++) {
            Object item = list.get(j);
            if (item instanceof List) {
                result.append(appendList((List<Object>) item, result));
                continue;
            } else if (item instanceof Map) {
                result.append(signString((Map<String, Object>) item));
                continue;
            }
            result.append(item == null ? "" : item);
            if (j < list.size() - 1) {
                result.append(",");
            }
        }
        return result;
    }

    static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A map literal: key, value, key, value... */
    static Map<String, Object> obj(Object... pairs) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            if (pairs[i + 1] != null) {
                map.put((String) pairs[i], pairs[i + 1]);
            }
        }
        return map;
    }

    /** A PageResult: pages, currentPage, pageSize, total, list. */
    static Map<String, Object> page(List<?> all, int currentPage, int pageSize) {
        int size = pageSize <= 0 ? 10 : pageSize;
        int current = Math.max(1, currentPage);
        int from = Math.min(all.size(), (current - 1) * size);
        int to = Math.min(all.size(), from + size);
        int pages = (all.size() + size - 1) / size;
        return obj("pages", pages, "currentPage", current, "pageSize", size, "total", all.size(),
                "list", new ArrayList<>(all.subList(from, to)), "hasMore", to < all.size());
    }

    /** Prints the base URLs and runs until killed. Argument: port (default 0, a free one). */
    public static void main(String[] args) throws Exception {
        ensureKeys();
        BankServer server = new BankServer(Bank.fromSeed(loadSeed()));
        server.listen(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        instance = server;
        System.out.println("api " + server.apiHost());
        System.out.println("web " + server.webHost());
        System.out.println(SIGN_KEY + "=" + System.getProperty(SIGN_KEY));
        System.out.println(MD5_SALT_KEY + "=" + System.getProperty(MD5_SALT_KEY));
        System.out.println(CERTIFICATE_CONFIG + "=" + System.getProperty(CERTIFICATE_CONFIG));
        Thread.currentThread().join();
    }
}
