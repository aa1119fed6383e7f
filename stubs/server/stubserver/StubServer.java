// Stand-in for the app's backend server, which can't be had here: a small working in-memory
// replacement for the tests and the start command.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StubServer {

    /** A failed request: the code goes to both errorCode and replyCode. */
    @SuppressWarnings("serial")
    private static final class Failure extends Exception {
        final int code;
        Failure(int code, String message) { super(message); this.code = code; }
    }

    private record App(String appId, String appSecret, String deviceId) {}

    private static final class Token {
        String appId, sessionKey, sessionSecret, userId;
        long expiresAt;
    }

    private static final class User {
        String userId, email, password, surname, enName, mobile, birthday, zone, sex,
                nationality, nationalityName, loginToken;
    }

    private static final String EMAIL_TAKEN = "This e-mail address is already registered";

    private final SecureRandom random = new SecureRandom();
    private final Map<String, App> apps = new HashMap<>();
    private final Map<String, Token> tokens = new HashMap<>();
    private final Map<String, User> users = new HashMap<>();
    private final Map<String, String> userIdByEmail = new HashMap<>();
    private final JsonObject data;
    private final HttpServer http;
    private final ExecutorService executor;
    private long tokenLifetime = 7200;

    private StubServer(JsonObject data, HttpServer http, ExecutorService executor) {
        this.data = data;
        this.http = http;
        this.executor = executor;
    }

    public static StubServer start() throws IOException {
        JsonObject data = loadData();
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        ExecutorService executor = Executors.newFixedThreadPool(4);
        StubServer server = new StubServer(data, http, executor);
        http.createContext("/", server::handle);
        http.setExecutor(executor);
        http.start();
        return server;
    }

    private static JsonObject loadData() throws IOException {
        try (InputStream in = StubServer.class.getResourceAsStream("/stub-server-data.json")) {
            if (in == null) throw new IOException("stub-server-data.json not found on the class path");
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    public String url() {
        InetSocketAddress address = http.getAddress();
        return "http://" + address.getAddress().getHostAddress() + ":" + address.getPort() + "/";
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public synchronized void setTokenLifetime(long seconds) { tokenLifetime = seconds; }

    public synchronized void expireTokens() { tokens.clear(); }

    public synchronized void unbindUsers() { tokens.values().forEach(t -> t.userId = null); }

    // ---- HTTP plumbing ----

    private void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            String path = exchange.getRequestURI().getRawPath();
            if (!isKnownPath(path)) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            if (!"POST".equals(exchange.getRequestMethod())) {
                exchange.sendResponseHeaders(405, -1);
                return;
            }
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonObject reply;
            synchronized (this) {
                try {
                    JsonElement parsed = body.isBlank() ? new JsonObject() : JsonParser.parseString(body);
                    if (!parsed.isJsonObject()) throw new Failure(-1, "bad request");
                    reply = dispatch(path, parsed.getAsJsonObject());
                    reply.add("transactionStatus", status(0, "success"));
                } catch (Failure f) {
                    reply = new JsonObject();
                    reply.add("transactionStatus", status(f.code, f.getMessage()));
                } catch (RuntimeException e) { // malformed JSON and the like
                    reply = new JsonObject();
                    reply.add("transactionStatus", status(-1, "bad request"));
                }
            }
            byte[] out = new Gson().toJson(reply).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
            exchange.sendResponseHeaders(200, out.length);
            try (OutputStream os = exchange.getResponseBody()) { os.write(out); }
        }
    }

    private static boolean isKnownPath(String path) {
        return switch (path) {
            case "/app/appIdApply", "/app/tokenApply", "/app/getGlobalParams", "/app//jcEmailValid",
                 "/app/jcLogin", "/app/jcRegistered", "/app/jcModifyMyInfo", "/app/appUpdate",
                 "/user/refreshLogin", "/user/jcMyInfo", "/user/logout" -> true;
            default -> false;
        };
    }

    private static JsonObject status(int code, String text) {
        JsonObject s = new JsonObject();
        s.addProperty("errorCode", code);
        s.addProperty("replyCode", code);
        s.addProperty("replyText", text);
        return s;
    }

    private JsonObject dispatch(String path, JsonObject req) throws Failure {
        if (path.equals("/app/appIdApply")) return appIdApply(req);
        if (path.equals("/app/tokenApply")) return tokenApply(req);
        Token token = validToken(req);
        return switch (path) {
            case "/app/getGlobalParams" -> data.getAsJsonObject("globalParams").deepCopy();
            case "/app//jcEmailValid" -> {
                if (userIdByEmail.containsKey(emailKey(str(req, "email")))) throw new Failure(-1, EMAIL_TAKEN);
                yield new JsonObject();
            }
            case "/app/jcRegistered" -> register(token, req);
            case "/app/jcLogin" -> login(token, req);
            case "/user/refreshLogin" -> refreshLogin(token, req);
            case "/user/jcMyInfo" -> userJson(boundUser(token));
            case "/app/jcModifyMyInfo" -> {
                updateProfile(boundUser(token), req);
                yield new JsonObject();
            }
            case "/user/logout" -> {
                token.userId = null;
                yield new JsonObject();
            }
            case "/app/appUpdate" -> data.getAsJsonObject("appUpdate").deepCopy();
            default -> throw new IllegalStateException(path);
        };
    }

    // ---- endpoints ----

    private JsonObject appIdApply(JsonObject req) {
        App app = new App(hex(16), hex(32), str(req, "deviceId"));
        apps.put(app.appId(), app);
        JsonObject r = new JsonObject();
        r.addProperty("appId", app.appId());
        r.addProperty("appSecret", app.appSecret());
        return r;
    }

    private JsonObject tokenApply(JsonObject req) throws Failure {
        App app = apps.get(str(req, "appId"));
        if (app == null) throw new Failure(-102, "unknown app");
        String expected = sha256Hex(str(req, "uuid") + app.appSecret() + str(req, "applyTime"));
        if (!expected.equals(str(req, "sign"))) throw new Failure(-102, "bad sign");
        Token t = new Token();
        t.appId = app.appId();
        t.sessionKey = urlB64(randomBytes(16));
        t.sessionSecret = urlB64(randomBytes(16));
        t.expiresAt = now() + tokenLifetime;
        String accessToken = hex(32);
        tokens.put(accessToken, t);
        JsonObject r = new JsonObject();
        r.addProperty("accessToken", accessToken);
        r.addProperty("sessionKey", t.sessionKey);
        r.addProperty("sessionSecret", t.sessionSecret);
        r.addProperty("expireTime", tokenLifetime);
        return r;
    }

    private JsonObject register(Token token, JsonObject req) throws Failure {
        String email = str(req, "email");
        if (userIdByEmail.containsKey(emailKey(email))) throw new Failure(-1, EMAIL_TAKEN);
        String password = decrypt(token, str(req, "password"));
        User u = new User();
        u.userId = hex(16);
        u.email = email;
        u.password = password;
        u.loginToken = hex(32);
        updateProfile(u, req);
        users.put(u.userId, u);
        userIdByEmail.put(emailKey(email), u.userId);
        token.userId = u.userId;
        return userJson(u);
    }

    private JsonObject login(Token token, JsonObject req) throws Failure {
        String password = decrypt(token, str(req, "password"));
        String userId = userIdByEmail.get(emailKey(str(req, "email")));
        User u = userId == null ? null : users.get(userId);
        if (u == null || !u.password.equals(password)) throw new Failure(-1, "Wrong e-mail or password");
        u.loginToken = hex(32);
        token.userId = u.userId;
        return userJson(u);
    }

    private JsonObject refreshLogin(Token token, JsonObject req) throws Failure {
        String userId = decrypt(token, str(req, "userId"));
        String loginToken = decrypt(token, str(req, "loginToken"));
        User u = users.get(userId);
        if (u == null || !u.loginToken.equals(loginToken)) throw new Failure(-101, "Please log in again");
        token.userId = u.userId;
        return userJson(u);
    }

    // ---- helpers ----

    private Token validToken(JsonObject req) throws Failure {
        JsonElement ctx = req.get("sessionContext");
        String accessToken = ctx != null && ctx.isJsonObject() ? str(ctx.getAsJsonObject(), "accessToken") : "";
        Token t = tokens.get(accessToken);
        if (t == null || now() >= t.expiresAt) throw new Failure(107, "token invalid");
        return t;
    }

    private User boundUser(Token token) throws Failure {
        User u = token.userId == null ? null : users.get(token.userId);
        if (u == null) throw new Failure(-105, "login info invalid");
        return u;
    }

    private void updateProfile(User u, JsonObject req) {
        u.mobile = str(req, "mobile");
        u.zone = str(req, "zone");
        u.surname = str(req, "surname");
        u.enName = str(req, "enName");
        u.sex = str(req, "sex");
        u.birthday = str(req, "birthday");
        u.nationality = str(req, "nationality");
        JsonObject names = data.getAsJsonObject("nationalities");
        JsonElement name = names == null ? null : names.get(u.nationality);
        u.nationalityName = name != null && name.isJsonPrimitive() ? name.getAsString() : u.nationality;
    }

    private static JsonObject userJson(User u) {
        JsonObject r = new JsonObject();
        r.addProperty("userId", u.userId);
        r.addProperty("email", u.email);
        r.addProperty("surname", u.surname);
        r.addProperty("enName", u.enName);
        r.addProperty("mobile", u.mobile);
        r.addProperty("birthday", u.birthday);
        r.addProperty("zone", u.zone);
        r.addProperty("sex", u.sex);
        r.addProperty("nationality", u.nationality);
        r.addProperty("nationalityName", u.nationalityName);
        r.addProperty("loginToken", u.loginToken);
        return r;
    }

    /** AES/CBC/PKCS5Padding with the token's session key and IV; standard Base64 (MIME-tolerant) input. */
    private static String decrypt(Token token, String cipherText) throws Failure {
        try {
            if (cipherText.isEmpty()) throw new IllegalArgumentException("empty");
            Base64.Decoder url = Base64.getUrlDecoder();
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(url.decode(token.sessionKey), "AES"),
                    new IvParameterSpec(url.decode(token.sessionSecret)));
            byte[] plain = cipher.doFinal(Base64.getMimeDecoder().decode(cipherText));
            return new String(plain, StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new Failure(-1, "cannot decrypt");
        }
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && e.isJsonPrimitive() ? e.getAsString() : "";
    }

    private static String emailKey(String email) { return email.trim().toLowerCase(java.util.Locale.ROOT); }

    private static long now() { return System.currentTimeMillis() / 1000; }

    private byte[] randomBytes(int n) {
        byte[] b = new byte[n];
        random.nextBytes(b);
        return b;
    }

    private String hex(int bytes) { return HexFormat.of().formatHex(randomBytes(bytes)); }

    private static String urlB64(byte[] b) { return Base64.getUrlEncoder().withoutPadding().encodeToString(b); }

    private static String sha256Hex(String s) {
        try {
            return HexFormat.of().formatHex(
                    MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
