/*
 * Stand-in for the app's backend servers (user-api, global-api, product-api, pc-api and api
 * .example), which can't be had here: a small in-process HTTP server with the endpoints the app
 * calls, state in memory and seed data from seed.json beside this file. RetrofitClient.backendUrl
 * points every *.example host at it; answers use the app's {"code", "msg", "data"} envelope.
 */
package com.belrofen.video.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public final class BackendServer {
    public static final int WRONG_PASSWORD = 231000;
    public static final int NO_SUCH_ACCOUNT = 231001;
    public static final int EMAIL_TAKEN = 231002;
    public static final int INVALID_EMAIL = 231003;
    /** Google sign-in with an e-mail that an account without Google holds: bind it first. */
    public static final int GOOGLE_NEEDS_BIND = 231208;
    public static final int GOOGLE_BOUND_ELSEWHERE = 231209;
    public static final int WRONG_CODE = 231004;

    private final Gson gson = new Gson();
    private final JsonObject seed;
    private final Map<String, Account> accounts = new ConcurrentHashMap<>();
    private final AtomicLong nextUid = new AtomicLong(10001);
    /** Mobile codes checked and not used yet ("type:mobile"): account deletion needs type 11's. */
    private final Set<String> validated = ConcurrentHashMap.newKeySet();
    /** Verification codes sent and not used yet, by e-mail (lower case) and purpose. */
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private final java.security.SecureRandom random = new java.security.SecureRandom();
    private HttpServer server;

    private static final class Account {
        long uid;
        String email;
        /** null for an account made by Google sign-in, which has no password yet. */
        String password;
        String token;
        /** Membership end in epoch seconds; 0 is not a member. */
        long vipExpireTime;
        /** The account's projects and made videos, newest first, from the seed's entries it owns. */
        final Map<String, List<JsonObject>> creations = new HashMap<>();
        /** The bound mobile number; "" when none. */
        String mobile = "";
        /** The Google account (its "sub" id) bound to this account; null when none. */
        String googleId;
    }

    public BackendServer() {
        seed = JsonParser.parseReader(new InputStreamReader(
                BackendServer.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        seed.getAsJsonArray("accounts").forEach(it -> {
            Account account = newAccount(it.getAsJsonObject().get("email").getAsString(), it.getAsJsonObject().get("password").getAsString());
            account.mobile = string(it.getAsJsonObject(), "mobile");
        });
    }

    /** Starts on a free loopback port; returns the base URL to give RetrofitClient.backendUrl. */
    public String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Registers an account, as if signed up earlier. */
    public void addAccount(String email, String password) {
        newAccount(email, password);
    }

    private Account newAccount(String email, String password) {
        Account account = new Account();
        account.uid = nextUid.getAndIncrement();
        account.email = email;
        account.password = password;
        accounts.put(email.toLowerCase(), account);
        return account;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        JsonObject body = readBody(exchange);
        String method = exchange.getRequestMethod();
        Object answer;
        try {
            if (method.equals("POST") && path.equals("/v3/user/client/token")) {
                answer = token(body);
            } else if (method.equals("POST") && path.equals("/v3/user/account")) {
                answer = register(body);
            } else if (method.equals("GET") && path.equals("/v3/user/email/verify")) {
                // Checks the address itself; whether an account holds it is check-user-exists'
                // question (the bind screen verifies an existing account's e-mail before binding).
                if (!validEmail(query.getOrDefault("email", ""))) {
                    throw new Failure(INVALID_EMAIL, "Please enter a valid email");
                }
                answer = new JsonObject();
            } else if (method.equals("GET") && path.startsWith("/v1/product/")) {
                answer = seed.get("cbs");
            } else if (method.equals("GET") && path.equals("/v1/bbao/config-list")) {
                answer = configList(query.get("keys"));
            } else if (method.equals("GET") && path.equals("/v1/bbao/plan")) {
                answer = plan(signedIn(exchange));
            } else if (method.equals("GET") && path.equals("/v1/dispatch/resource/category/tree")) {
                answer = categoryTree();
            } else if (method.equals("POST") && path.equals("/v1/dispatch/search/resources")) {
                answer = searchResources(body);
            } else if (method.equals("GET") && path.equals("/v1/dispatch/featured/keywords")) {
                answer = featuredKeywords(query);
            } else if (method.equals("POST") && path.equals("/v1/push/token")) {
                answer = pushToken(exchange, body);
            } else if (method.equals("GET") && path.equals("/v1/bbao/projects")) {
                answer = page(creations(signedIn(exchange), "projects"), query);
            } else if (method.equals("PUT") && path.startsWith("/v1/bbao/project/")) {
                answer = modifyProject(signedIn(exchange), path.substring("/v1/bbao/project/".length()), body);
            } else if (method.equals("DELETE") && path.startsWith("/v1/bbao/project/")) {
                answer = remove(creations(signedIn(exchange), "projects"), path.substring("/v1/bbao/project/".length()));
            } else if (method.equals("GET") && path.equals("/v1/bbao/videos")) {
                answer = page(creations(signedIn(exchange), "videos"), query);
            } else if (method.equals("DELETE") && path.startsWith("/v1/bbao/video/")) {
                answer = remove(creations(signedIn(exchange), "videos"), path.substring("/v1/bbao/video/".length()));
            } else if (method.equals("DELETE") && path.equals("/v3/user/token")) {
                signedIn(exchange).token = null;
                answer = new JsonObject();
            } else if (method.equals("GET") && path.equals("/v3/user/login-url")) {
                answer = loginUrl(signedIn(exchange), query.getOrDefault("redirect", ""));
            } else if (method.equals("GET") && path.equals("/v3/user/account")) {
                answer = profile(signedIn(exchange));
            } else if (method.equals("GET") && path.equals("/v3/user/check-user-exists")) {
                answer = userExists(query);
            } else if (method.equals("POST") && path.equals("/v3/user/account/third/register-login")) {
                answer = googleRegisterLogin(body);
            } else if (method.equals("POST") && path.equals("/v3/user/account/bind")) {
                answer = googleBind(body);
            } else if (method.equals("POST") && path.equals("/v3/user/email/captcha")) {
                answer = sendEmailCode(body);
            } else if (method.equals("POST") && path.equals("/v3/user/email/reset-password")) {
                answer = resetPassword(body);
            } else if (method.equals("GET") && seed.getAsJsonObject("pages").has(path)) {
                page(exchange, seed.getAsJsonObject("pages").get(path).getAsString());
                return;
            } else if (method.equals("GET") && path.equals("/v3/plan/feature-code/auth")) {
                answer = featureCodes(signedIn(exchange));
            } else if (method.equals("GET") && path.equals("/v1/product/product-info")) {
                answer = productInfo(query.getOrDefault("product_id", ""));
            } else if (method.equals("POST") && path.equals("/v3/user/mobile/captcha")) {
                answer = sendMobileCode(body);
            } else if (method.equals("POST") && path.equals("/v3/user/mobile-captcha/validate")) {
                answer = validateMobileCode(body);
            } else if (method.equals("POST") && path.equals("/v3/user/del-user")) {
                answer = deleteUser(signedIn(exchange));
            } else if (method.equals("POST") && path.equals("/v1/bbao/feedback")) {
                answer = feedback(signedIn(exchange), body);
            } else if (method.equals("POST") && path.equals("/v1/bbao/google-pay/report")) {
                answer = reportGooglePay(signedIn(exchange), body);
            } else {
                throw new Failure(404, "no such endpoint: " + method + " " + path);
            }
            reply(exchange, 0, "", answer);
        } catch (Failure failure) {
            reply(exchange, failure.code, failure.getMessage(), null);
        }
    }

    private Object token(JsonObject body) throws Failure {
        String grant = string(body, "grant_type");
        if (!"password".equals(grant)) {
            Map<String, Object> temp = new HashMap<>();
            temp.put("access_token", UUID.randomUUID().toString());
            return temp;
        }
        Account account = accounts.get(string(body, "username").toLowerCase());
        if (account == null) throw new Failure(NO_SUCH_ACCOUNT, "No account with this email");
        if (!string(body, "password").equals(account.password)) {
            throw new Failure(WRONG_PASSWORD, "Incorrect password");
        }
        return session(account, false);
    }

    private Object register(JsonObject body) throws Failure {
        String email = string(body, "email");
        String password = string(body, "password");
        if (email.isEmpty() || password.isEmpty()) throw new Failure(400, "Email and password are required");
        if (accounts.containsKey(email.toLowerCase())) {
            throw new Failure(EMAIL_TAKEN, "This email is already registered");
        }
        return session(newAccount(email, password), true);
    }

    /** Makes the account a member until the given time (epoch seconds), as a purchase would. */
    public void setMemberUntil(String email, long vipExpireTime) {
        accounts.get(email.toLowerCase()).vipExpireTime = vipExpireTime;
    }

    private Account signedIn(HttpExchange exchange) throws Failure {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        for (Account account : accounts.values()) {
            if (account.token != null && ("Bearer " + account.token).equals(header)) return account;
        }
        throw new Failure(401, "Not signed in");
    }

    private static Map<String, Object> plan(Account account) {
        Map<String, Object> plan = new HashMap<>();
        plan.put("vip_type", account.vipExpireTime > 0 ? 1 : 0);
        plan.put("vip_expire_time", account.vipExpireTime);
        plan.put("ai_image_times", 0);
        return plan;
    }

    /** The seed's config entries whose keys the comma-separated list names; all of them without one. */
    private JsonObject configList(String keys) {
        JsonArray list = new JsonArray();
        for (JsonElement entry : seed.getAsJsonObject("configList").getAsJsonArray("list")) {
            String key = entry.getAsJsonObject().get("key").getAsString();
            if (keys == null || Arrays.asList(keys.split(",")).contains(key)) list.add(entry);
        }
        JsonObject answer = new JsonObject();
        answer.add("list", list);
        return answer;
    }


    /** The seed's category tree, each node with the number of resources filed under it. */
    private Object categoryTree() {
        JsonArray tree = seed.getAsJsonArray("categories").deepCopy();
        tree.forEach(node -> countResources(node.getAsJsonObject()));
        JsonObject answer = new JsonObject();
        answer.add("name", tree);
        return answer;
    }

    private Set<Integer> countResources(JsonObject node) {
        Set<Integer> ids = new HashSet<>();
        ids.add(node.get("id").getAsInt());
        JsonArray children = node.getAsJsonArray("children");
        if (children != null) children.forEach(child -> ids.addAll(countResources(child.getAsJsonObject())));
        int total = 0;
        for (JsonElement resource : seed.getAsJsonArray("resources")) {
            if (inCategories(resource.getAsJsonObject(), ids)) total++;
        }
        node.addProperty("total", total);
        return ids;
    }

    private static boolean inCategories(JsonObject resource, Set<Integer> ids) {
        for (JsonElement category : resource.getAsJsonArray("categories")) {
            if (ids.contains(category.getAsJsonObject().get("id").getAsInt())) return true;
        }
        return false;
    }

    /**
     * One page of the seed's resources filed under category_id (or a category below it), whose
     * title holds keyword and whose sale mode matches (100: any).
     */
    private Object searchResources(JsonObject body) throws Failure {
        Set<Integer> ids = new HashSet<>();
        String categoryId = string(body, "category_id");
        if (!categoryId.isEmpty()) {
            JsonObject node = findCategory(seed.getAsJsonArray("categories"), categoryId);
            if (node == null) throw new Failure(404, "no such category: " + categoryId);
            ids.addAll(countResources(node.deepCopy()));
        }
        String keyword = string(body, "keyword").toLowerCase();
        int saleMode = body.has("sale_mode") ? body.get("sale_mode").getAsInt() : 100;
        List<JsonElement> found = new ArrayList<>();
        for (JsonElement element : seed.getAsJsonArray("resources")) {
            JsonObject resource = element.getAsJsonObject();
            if (!ids.isEmpty() && !inCategories(resource, ids)) continue;
            if (!resource.get("title").getAsString().toLowerCase().contains(keyword)) continue;
            if (saleMode != 100 && resource.get("sale_mode").getAsInt() != saleMode) continue;
            found.add(resource);
        }
        int page = Math.max(1, body.has("page") ? body.get("page").getAsInt() : 1);
        int perPage = Math.max(1, body.has("per_page") ? body.get("per_page").getAsInt() : 50);
        JsonArray list = new JsonArray();
        found.stream().skip((long) (page - 1) * perPage).limit(perPage).forEach(list::add);
        JsonObject pagination = new JsonObject();
        pagination.addProperty("total", found.size());
        pagination.addProperty("current_page", page);
        pagination.addProperty("per_page", perPage);
        JsonObject answer = new JsonObject();
        answer.add("list", list);
        answer.add("pagination", pagination);
        return answer;
    }

    private static JsonObject findCategory(JsonArray nodes, String id) {
        if (nodes == null) return null;
        for (JsonElement element : nodes) {
            JsonObject node = element.getAsJsonObject();
            if (node.get("id").getAsString().equals(id)) return node;
            JsonObject found = findCategory(node.getAsJsonArray("children"), id);
            if (found != null) return found;
        }
        return null;
    }

    private Map<String, Object> session(Account account, boolean registered) {
        account.token = UUID.randomUUID().toString();
        Map<String, Object> user = new HashMap<>();
        user.put("uid", account.uid);
        user.put("email", account.email);
        user.put("nickname", account.email.substring(0, account.email.indexOf('@') < 0 ? account.email.length() : account.email.indexOf('@')));
        user.put("mobile", account.mobile);
        user.put("access_token", account.token);
        user.put("is_register", registered);
        return user;
    }

    private static String string(JsonObject body, String key) {
        JsonElement value = body.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static JsonObject readBody(HttpExchange exchange) throws IOException {
        JsonElement element = JsonParser.parseReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8));
        return element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                map.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return map;
    }

    private void reply(HttpExchange exchange, int code, String msg, Object data) throws IOException {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("code", code);
        envelope.addProperty("msg", msg);
        envelope.add("data", gson.toJsonTree(data));
        byte[] bytes = gson.toJson(envelope).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The featured search keywords of the seed, per_page at most (10 when not given). */
    private Object featuredKeywords(Map<String, String> query) {
        int perPage = Math.max(1, Integer.parseInt(query.getOrDefault("per_page", "10")));
        JsonArray list = new JsonArray();
        JsonArray keywords = seed.has("keywords") ? seed.getAsJsonArray("keywords") : new JsonArray();
        for (int i = 0; i < keywords.size() && i < perPage; i++) {
            list.add(keywords.get(i));
        }
        return list;
    }

    private static boolean validEmail(String email) {
        return email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    }

    /** The signed-in account as GET /v3/user/account reads it (no token: the caller holds it). */
    private static Map<String, Object> profile(Account account) {
        Map<String, Object> user = new HashMap<>();
        user.put("uid", account.uid);
        user.put("email", account.email);
        user.put("nickname", nickname(account.email));
        user.put("mobile", account.mobile);
        return user;
    }

    private static String nickname(String email) {
        int at = email.indexOf('@');
        return at < 0 ? email : email.substring(0, at);
    }

    private Object userExists(Map<String, String> query) {
        Map<String, Object> answer = new HashMap<>();
        answer.put("exists", accounts.containsKey(query.getOrDefault("email", "").toLowerCase()) ? 1 : 0);
        return answer;
    }

    /**
     * The Google account a sign-in code stands for. An id token (a JWT: header.payload.signature)
     * carries it as the payload's "sub"; the bind call sends the account id itself. The stand-in
     * reads the token without checking Google's signature.
     */
    private static String googleId(String code) throws Failure {
        String[] parts = code.split("\\.");
        if (parts.length != 3) return code;
        try {
            String payload = new String(java.util.Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8);
            return string(JsonParser.parseString(payload).getAsJsonObject(), "sub");
        } catch (RuntimeException e) {
            throw new Failure(401, "Invalid Google token");
        }
    }

    private Account accountOfGoogle(String googleId) {
        for (Account account : accounts.values()) {
            if (googleId.equals(account.googleId)) return account;
        }
        return null;
    }

    /**
     * Google sign-in: the account bound to this Google account logs in; an unknown Google account
     * whose e-mail is free gets a new account with it; one whose e-mail an account already holds
     * must be bound to that account first (GOOGLE_NEEDS_BIND).
     */
    private Object googleRegisterLogin(JsonObject body) throws Failure {
        String googleId = googleId(string(body, "code"));
        if (googleId.isEmpty()) throw new Failure(401, "Invalid Google token");
        Account bound = accountOfGoogle(googleId);
        if (bound != null) return session(bound, false);
        String email = string(body, "email");
        if (!validEmail(email)) throw new Failure(INVALID_EMAIL, "Please enter a valid email");
        if (accounts.containsKey(email.toLowerCase())) {
            throw new Failure(GOOGLE_NEEDS_BIND, "This email already has an account: link Google to it");
        }
        Account account = newAccount(email, null); // no password until one is set
        account.googleId = googleId;
        return session(account, true);
    }

    /**
     * Binds the Google account to an e-mail account and logs it in: an existing account must be
     * proved by its password (and have no other Google account bound); a free e-mail gets a new
     * account with this password.
     */
    private Object googleBind(JsonObject body) throws Failure {
        String googleId = googleId(string(body, "code"));
        String email = string(body, "email");
        String password = string(body, "password");
        if (googleId.isEmpty() || email.isEmpty() || password.isEmpty()) {
            throw new Failure(400, "Google account, email and password are required");
        }
        if (!validEmail(email)) throw new Failure(INVALID_EMAIL, "Please enter a valid email");
        if (accountOfGoogle(googleId) != null) {
            throw new Failure(GOOGLE_BOUND_ELSEWHERE, "This Google account is already linked to an account");
        }
        Account account = accounts.get(email.toLowerCase());
        boolean registered = account == null;
        if (registered) {
            account = newAccount(email, password);
        } else {
            if (!password.equals(account.password)) throw new Failure(WRONG_PASSWORD, "Incorrect password");
            if (account.googleId != null) {
                throw new Failure(GOOGLE_BOUND_ELSEWHERE, "This account is already linked to another Google account");
            }
        }
        account.googleId = googleId;
        return session(account, registered);
    }

    /**
     * The code last e-mailed to this address and not used yet (null when none): the stand-in
     * sends no mail, so a test reads the mail box here.
     */
    public String sentCode(String email) {
        return codes.get("reset:" + email.toLowerCase());
    }

    /** E-mails a 6-digit password-reset code to an address that has an account. */
    private Object sendEmailCode(JsonObject body) throws Failure {
        String email = string(body, "email").toLowerCase();
        if (!accounts.containsKey(email)) throw new Failure(NO_SUCH_ACCOUNT, "No account with this email");
        codes.put("reset:" + email, String.format("%06d", random.nextInt(1_000_000)));
        return new JsonObject();
    }

    /**
     * Sets a new password when the code matches the one sent (it is used up then); the old
     * session ends, so the account logs in again with the new password.
     */
    private Object resetPassword(JsonObject body) throws Failure {
        String email = string(body, "email").toLowerCase();
        String password = string(body, "password");
        Account account = accounts.get(email);
        if (account == null) throw new Failure(NO_SUCH_ACCOUNT, "No account with this email");
        String sent = codes.get("reset:" + email);
        if (sent == null || !sent.equals(string(body, "captcha"))) {
            throw new Failure(WRONG_CODE, "Incorrect verification code");
        }
        if (password.isEmpty()) throw new Failure(400, "A new password is required");
        codes.remove("reset:" + email);
        account.password = password;
        account.token = null;
        return new JsonObject();
    }

    /** A web page of the app (the agreement pages WebViewActivity opens), as HTML. */
    private static void page(HttpExchange exchange, String html) throws IOException {
        byte[] bytes = html.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The code last sent to this mobile for this captcha type and not used yet (null when none). */
    public String sentMobileCode(String mobile, int type) {
        return codes.get("mobile:" + type + ":" + mobile);
    }

    /** A member holds the feature code of the seed's member product; anyone else none. */
    private JsonArray featureCodes(Account account) {
        JsonArray list = new JsonArray();
        if (account.vipExpireTime > System.currentTimeMillis() / 1000) {
            JsonObject code = new JsonObject();
            code.add("pid", seed.getAsJsonObject("memberProduct").get("product_id"));
            list.add(code);
        }
        return list;
    }

    /** Push tokens as the devices reported them, each with the uid signed in then (0: nobody). */
    private final Map<String, Long> pushTokens = new ConcurrentHashMap<>();

    private Object pushToken(HttpExchange exchange, JsonObject body) throws Failure {
        String token = string(body, "token");
        if (token.isEmpty()) throw new Failure(400, "token is required");
        long uid;
        try {
            uid = signedIn(exchange).uid;
        } catch (Failure notSignedIn) {
            uid = 0;
        }
        pushTokens.put(token, uid);
        return new JsonObject();
    }

    /** Whether a device reported this push token. */
    public boolean hasPushToken(String token) {
        return pushTokens.containsKey(token);
    }

    /** The seed's products among the comma-separated ids. */
    private JsonArray productInfo(String ids) {
        JsonArray list = new JsonArray();
        JsonObject product = seed.getAsJsonObject("memberProduct");
        if (Arrays.asList(ids.split(",")).contains(product.get("product_id").getAsString())) list.add(product);
        return list;
    }

    private Account accountOfMobile(String mobile) {
        for (Account account : accounts.values()) {
            if (!mobile.isEmpty() && mobile.equals(account.mobile)) return account;
        }
        return null;
    }

    /** Sends a 6-digit code to a mobile number that an account has bound. */
    private Object sendMobileCode(JsonObject body) throws Failure {
        String mobile = string(body, "user");
        if (accountOfMobile(mobile) == null) throw new Failure(NO_SUCH_ACCOUNT, "No account with this mobile number");
        codes.put("mobile:" + string(body, "captchaType") + ":" + mobile, String.format("%06d", random.nextInt(1_000_000)));
        return new JsonObject();
    }

    /** Checks a mobile code (used up when right); the check is what deleting the account needs. */
    private Object validateMobileCode(JsonObject body) throws Failure {
        String key = string(body, "type") + ":" + string(body, "mobile");
        String sent = codes.get("mobile:" + key);
        if (sent == null || !sent.equals(string(body, "code"))) {
            throw new Failure(WRONG_CODE, "Incorrect verification code");
        }
        codes.remove("mobile:" + key);
        validated.add(key);
        return new JsonObject();
    }

    /** Deletes the signed-in account; one with a mobile number must have checked a type-11 code first. */
    private Object deleteUser(Account account) throws Failure {
        if (!account.mobile.isEmpty() && !validated.remove("11:" + account.mobile)) {
            throw new Failure(403, "Verify the code sent to your mobile first");
        }
        accounts.remove(account.email.toLowerCase());
        account.token = null;
        return new JsonObject();
    }

    private static final class Failure extends Exception {
        final int code;

        Failure(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** The account's projects or videos (kind), copied from the seed's entries it owns on first use. */
    private List<JsonObject> creations(Account account, String kind) {
        synchronized (account.creations) {
            return account.creations.computeIfAbsent(kind, k -> {
                List<JsonObject> list = new java.util.concurrent.CopyOnWriteArrayList<>();
                JsonArray seeded = seed.getAsJsonArray(kind);
                if (seeded != null) {
                    for (JsonElement element : seeded) {
                        JsonObject entry = element.getAsJsonObject();
                        if (!account.email.equalsIgnoreCase(entry.get("owner").getAsString())) continue;
                        JsonObject copy = entry.deepCopy();
                        copy.remove("owner");
                        list.add(copy);
                    }
                }
                return list;
            });
        }
    }

    /** Page `page` (from 1) of `per_page` entries, with the total. */
    private static JsonObject page(List<JsonObject> entries, Map<String, String> query) throws Failure {
        int page;
        int perPage;
        try {
            page = Integer.parseInt(query.getOrDefault("page", "1"));
            perPage = Integer.parseInt(query.getOrDefault("per_page", "20"));
        } catch (NumberFormatException e) {
            throw new Failure(400, "page and per_page must be numbers");
        }
        if (page < 1 || perPage < 1) throw new Failure(400, "page and per_page start at 1");
        JsonArray list = new JsonArray();
        entries.stream().skip((long) (page - 1) * perPage).limit(perPage).forEach(list::add);
        JsonObject pagination = new JsonObject();
        pagination.addProperty("total", entries.size());
        pagination.addProperty("page", page);
        pagination.addProperty("per_page", perPage);
        JsonObject answer = new JsonObject();
        answer.add("list", list);
        answer.add("pagination", pagination);
        return answer;
    }

    private static JsonObject find(List<JsonObject> entries, String id) throws Failure {
        for (JsonObject entry : entries) {
            if (entry.get("id").getAsString().equals(id)) return entry;
        }
        throw new Failure(404, "no such item: " + id);
    }

    private static JsonObject remove(List<JsonObject> entries, String id) throws Failure {
        JsonObject entry = find(entries, id);
        entries.remove(entry);
        return entry;
    }

    /** Renames the project and takes its new files, duration and size; it moves to the top. */
    private JsonObject modifyProject(Account account, String id, JsonObject body) throws Failure {
        List<JsonObject> projects = creations(account, "projects");
        JsonObject project = find(projects, id);
        String title = string(body, "title");
        if (title.isEmpty()) throw new Failure(400, "A project needs a title");
        for (String key : new String[]{"title", "desc_file_id", "path_file_id", "thumb_file_id", "duration", "file_size"}) {
            if (body.has(key)) project.add(key, body.get(key));
        }
        project.addProperty("update_time", System.currentTimeMillis() / 1000);
        projects.remove(project);
        projects.add(0, project);
        return project;
    }

    /** A one-time address of the account's web pages, signed in as the user, at the given page. */
    private static Map<String, Object> loginUrl(Account account, String redirect) {
        Map<String, Object> url = new HashMap<>();
        url.put("login_url", "https://user.example/" + redirect
                + (redirect.contains("?") ? "&" : "?") + "code=" + UUID.randomUUID() + "&uid=" + account.uid);
        return url;
    }

    private final List<JsonObject> feedbacks = new java.util.concurrent.CopyOnWriteArrayList<>();

    /**
     * A user's feedback. modelType 2 rates one of the user's made videos (infoId), type 1 like or
     * 2 unlike; the rating is kept in the video's extend as userReviews.
     */
    private JsonObject feedback(Account account, JsonObject body) throws Failure {
        int modelType = body.has("modelType") ? body.get("modelType").getAsInt() : 0;
        int type = body.has("type") ? body.get("type").getAsInt() : 0;
        if (modelType == 2) {
            if (type != 1 && type != 2) throw new Failure(400, "type must be 1 (like) or 2 (unlike)");
            JsonObject video = find(creations(account, "videos"), string(body, "infoId"));
            JsonObject extend = new JsonObject();
            if (video.has("extend") && !video.get("extend").getAsString().isEmpty()) {
                extend = gson.fromJson(video.get("extend").getAsString(), JsonObject.class);
            }
            extend.addProperty("userReviews", type);
            video.addProperty("extend", extend.toString());
        }
        JsonObject entry = body.deepCopy();
        entry.addProperty("uid", account.uid);
        feedbacks.add(entry);
        return new JsonObject();
    }

    /** The feedback the users sent, oldest first. */
    public List<JsonObject> feedbacks() {
        return new ArrayList<>(feedbacks);
    }

    // ---- pay: Play purchase reports ----

    /** The purchase tokens reported, in order (a token once only). */
    private final List<String> payReports = new java.util.concurrent.CopyOnWriteArrayList<>();

    /**
     * A Play purchase the app reports: a subscription (pay_type 1) makes the account a member for
     * a year ("year" in the product id) or a month from now or from its current end; a token
     * already reported changes nothing.
     */
    private JsonObject reportGooglePay(Account account, JsonObject body) throws Failure {
        String token = string(body, "purchase_token");
        if (token.isEmpty()) throw new Failure(400, "purchase_token is required");
        if (!payReports.contains(token)) {
            payReports.add(token);
            if (body.has("pay_type") && body.get("pay_type").getAsInt() == 1) {
                long now = System.currentTimeMillis() / 1000;
                long days = string(body, "product_id").contains("year") ? 365 : 30;
                account.vipExpireTime = Math.max(now, account.vipExpireTime) + days * 86400;
            }
        }
        return new JsonObject();
    }

    /** The purchase tokens the app reported, oldest first. */
    public List<String> payReports() {
        return new ArrayList<>(payReports);
    }
}
