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
    /** The app's GlobalConstants.EXPORT_TIME_NOT_ENOUGH: a video task past the time left. */
    public static final int EXPORT_TIME_NOT_ENOUGH = 600021;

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
        /** The plan type of what made it a member (BBaoPlanData.vip_type: 2 monthly, 3 yearly basic). */
        int vipType = 1;
        /** The account's projects and made videos, newest first, from the seed's entries it owns. */
        final Map<String, List<JsonObject>> creations = new HashMap<>();
        /** The bound mobile number; "" when none. */
        String mobile = "";
        /** The Google account (its "sub" id) bound to this account; null when none. */
        String googleId;
        /** AI image uses left (AI photo filter); 0 unless a test sets some. */
        int aiImageTimes;
        /** Export seconds the account's made videos used. */
        int usedDuration;
        /** The nickname the user gave; null: the e-mail's name. */
        String nickname;
        /** The account's orders, newest first (seed "orders" it owns). */
        final List<JsonObject> orders = new ArrayList<>();
    }

    public BackendServer() {
        seed = JsonParser.parseReader(new InputStreamReader(
                BackendServer.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        seed.getAsJsonArray("accounts").forEach(it -> {
            Account account = newAccount(it.getAsJsonObject().get("email").getAsString(), it.getAsJsonObject().get("password").getAsString());
            account.mobile = string(it.getAsJsonObject(), "mobile");
        });
        // The home avatars and templates: those with files have packs, served like the editor's resources.
        seed.getAsJsonArray("resources").forEach(it -> { if (it.getAsJsonObject().has("files")) seed.getAsJsonArray("editorResources").add(it); });
        if (seed.has("orders")) seed.getAsJsonArray("orders").forEach(it -> accounts.get(string(it.getAsJsonObject(), "owner")).orders.add(it.getAsJsonObject()));
        mergeEditorResourceLists();
        mergeEditorPanelLists();
        addVoices();
        addVoiceLanguages();
        if (seed.has("talkingPhotoCategories")) seed.getAsJsonArray("categories").addAll(seed.getAsJsonArray("talkingPhotoCategories"));
        if (seed.has("talkingPhotoTemplates")) seed.getAsJsonArray("resources").addAll(seed.getAsJsonArray("talkingPhotoTemplates"));
        if (seed.has("talkingPhotos")) seed.getAsJsonArray("talkingPhotos").forEach(it -> {
            JsonObject copy = it.getAsJsonObject().deepCopy();
            if (copy.has("picture")) seedPictures.put(string(copy, "file_id"), copy.remove("picture").getAsString());
            talkingPhotos.add(copy);
        });
        // AI dialogue: its template packs are served like the editor's resources.
        if (seed.has("aiDialogueTemplates")) seed.getAsJsonArray("editorResources").addAll(seed.getAsJsonArray("aiDialogueTemplates"));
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
        if (editorFiles(exchange, path)) return;
        if (speechFile(exchange, path)) return;
        if (pictureFile(exchange, path)) return;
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
            } else if (method.equals("GET") && path.equals("/v1/product/product-info")) {
                answer = productInfo(query.getOrDefault("product_id", ""));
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
            } else if (method.equals("POST") && path.equals("/v3/user/mobile/captcha")) {
                answer = sendMobileCode(body);
            } else if (method.equals("POST") && path.equals("/v3/user/mobile-captcha/validate")) {
                answer = validateMobileCode(body);
            } else if (method.equals("POST") && path.equals("/v3/user/del-user")) {
                answer = deleteUser(signedIn(exchange));
            } else if (method.equals("PATCH") && path.equals("/v3/user/account/info")) {
                answer = modifyInfo(signedIn(exchange), body);
            } else if (method.equals("POST") && (path.equals("/v3/user/bind-mobile") || path.equals("/v3/user/edit-bind-mobile"))) {
                answer = bindMobile(signedIn(exchange), body);
            } else if (method.equals("GET") && path.equals("/v3/user/order-list")) {
                answer = orders(signedIn(exchange));
            } else if (method.equals("POST") && path.equals("/v3/user/account/one-click-login")) {
                answer = oneClickLogin(body);
            } else if (method.equals("POST") && path.equals("/v3/user/account/third-login")) {
                answer = thirdLogin(body);
            } else if (method.equals("POST") && path.equals("/v1/bbao/feedback")) {
                answer = feedback(signedIn(exchange), body);
            } else if (method.equals("POST") && path.equals("/v1/bbao/gpt-translate")) {
                answer = gptTranslate(body);
            } else if (method.equals("GET") && path.equals("/v1/bbao/marketing-gpt-result")) {
                answer = gptResult(query.get("task_id"));
            } else if (method.equals("POST") && path.equals("/v1/bbao/project/check-language")) {
                answer = checkLanguage(body);
            } else if (method.equals("POST") && path.equals("/v1/bbao/project/init-args")) {
                answer = initArgs(body);
            } else if (method.equals("POST") && path.equals("/v1/bbao/project/question-video")) {
                answer = questionVideo(signedIn(exchange), body);
            } else if (method.equals("POST") && path.equals("/v1/face-detection/task")) {
                answer = faceDetectionTask(string(body, "human_image"), false);
            } else if (method.equals("GET") && path.startsWith("/v1/face-detection/task/")) {
                answer = faceDetectionResult(path.substring("/v1/face-detection/task/".length()), false);
            } else if (method.equals("POST") && path.equals("/v1/face-detection/group-task")) {
                answer = faceDetectionTask(string(body, "url"), true);
            } else if (method.equals("GET") && path.startsWith("/v1/face-detection/group-task/")) {
                answer = faceDetectionResult(path.substring("/v1/face-detection/group-task/".length()), true);
            } else if (method.equals("POST") && path.equals("/v1/bbao/talking-photo")) {
                answer = saveTalkingPhoto(body);
            } else if (method.equals("PUT") && path.startsWith("/v1/bbao/talking-photo/")) {
                answer = updateTalkingPhoto(path.substring("/v1/bbao/talking-photo/".length()), body);
            } else if (method.equals("GET") && path.equals("/v1/bbao/talking-photos")) {
                answer = talkingPhotos(query);
            } else if (method.equals("POST") && path.equals("/v1/ai-portrait/upload-history")) {
                answer = Map.of("id", uploadRecords.incrementAndGet());
            } else if (method.equals("POST") && path.equals("/v1/common-template/photo")) {
                answer = Map.of("task_id", "ct-" + uploadRecords.incrementAndGet());
            } else if (method.equals("POST") && path.equals("/v1/bbao/project")) {
                answer = createProject(signedIn(exchange), body);
            } else if (method.equals("POST") && path.equals("/v1/bbao/video")) {
                answer = createVideo(signedIn(exchange), body);
            } else if (method.equals("GET") && path.startsWith("/v1/bbao/video/")) {
                answer = pollVideo(signedIn(exchange), path.substring("/v1/bbao/video/".length()));
            } else if (method.equals("GET") && path.equals("/v1/dispatch/download/resource/batch_element")) {
                answer = batchElement(query.getOrDefault("ids", ""));
            } else if (method.equals("POST") && path.equals("/v1/dispatch/resource/status")) {
                answer = resourceStatus(body);
            } else if (method.equals("POST") && path.equals("/v1/dispatch/auth/resources")) {
                answer = resourceAuth(body);
            } else if (method.equals("POST") && path.equals("/v1/dispatch/resources")) {
                answer = dispatchResources(body);
            } else if (method.equals("POST") && path.startsWith("/v1/bbao/detect/")) {
                answer = detect(path.substring("/v1/bbao/detect/".length()), body);
            } else if (method.equals("GET") && path.startsWith("/v1/bbao/detect/result/")) {
                answer = detectResult(path.substring("/v1/bbao/detect/result/".length()));
            } else if (method.equals("POST") && path.equals("/v1/bbao/google-pay/report")) {
                answer = reportGooglePay(signedIn(exchange), body);
            } else if (method.equals("GET") && path.equals("/v1/dispatch/auth/resources_list")) {
                answer = ownResources(signedIn(exchange), query);
            } else if (method.equals("POST") && path.equals("/v1/dispatch/resource/music")) {
                answer = musicPage(body);
            } else if (method.equals("POST") && path.equals("/v1/bbao/translate")) {
                answer = translate(body);
            } else if (method.equals("GET") && path.startsWith("/v1/bbao/translate/")) {
                answer = translateResult(path.substring("/v1/bbao/translate/".length()));
            } else if (method.equals("POST") && path.equals("/v1/bbao/images")) {
                answer = aiFilterTask(signedIn(exchange), body);
            } else if (method.equals("POST") && path.equals("/v1/bbao/tts")) {
                answer = tts(exchange, body);
            } else if (method.equals("POST") && path.equals("/v1/bbao/stt")) {
                answer = sttTask(body);
            } else if (method.equals("GET") && path.startsWith("/v1/bbao/stt/")) {
                answer = sttResult(path.substring("/v1/bbao/stt/".length()));
            } else if (method.equals("POST") && path.equals("/v1/bbao/text/check")) {
                answer = checkText(body);
            } else if (method.equals("POST") && path.equals("/v1/bbao/cutout")) {
                answer = cutoutTask(query, body);
            } else if (method.equals("GET") && path.startsWith("/v1/bbao/cutout/")) {
                answer = cutoutResult(path.substring("/v1/bbao/cutout/".length()));
            } else if (method.equals("DELETE") && path.startsWith("/v1/bbao/talking-photo/")) {
                answer = deleteTalkingPhoto(path.substring("/v1/bbao/talking-photo/".length()));
            } else if (method.equals("POST") && path.equals("/v1/bbao/marketing-gpt-global-v2")) {
                answer = aiScriptTask(body);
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

    /**
     * Makes the account a member until the given time (epoch seconds), as a purchase would: a
     * yearly plan when that is more than a month away, else a monthly one.
     */
    public void setMemberUntil(String email, long vipExpireTime) {
        Account account = accounts.get(email.toLowerCase());
        account.vipExpireTime = vipExpireTime;
        account.vipType = vipExpireTime - System.currentTimeMillis() / 1000 > 31 * 86400 ? 3 : 2;
    }

    private Account signedIn(HttpExchange exchange) throws Failure {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        for (Account account : accounts.values()) {
            if (account.token != null && ("Bearer " + account.token).equals(header)) return account;
        }
        throw new Failure(401, "Not signed in");
    }

    private Map<String, Object> plan(Account account) {
        Map<String, Object> plan = new HashMap<>();
        plan.put("vip_type", account.vipExpireTime > 0 ? account.vipType : 0);
        plan.put("vip_expire_time", account.vipExpireTime);
        plan.put("ai_image_times", account.aiImageTimes);
        JsonObject limits = planLimits(account);
        int total = limits.get("total_duration").getAsInt();
        plan.put("user_label", isMember(account) ? 2 : 1);
        plan.put("total_duration", total);
        plan.put("used_duration", account.usedDuration);
        plan.put("duration", Math.max(0, total - account.usedDuration));
        plan.put("single_export_duration", limits.get("single_export_duration").getAsInt());
        return plan;
    }

    private static boolean isMember(Account account) {
        return account.vipExpireTime > System.currentTimeMillis() / 1000;
    }

    /** The seed's export limits of the account's plan: a member's, else the free plan's. */
    private JsonObject planLimits(Account account) {
        return seed.getAsJsonObject("plans").getAsJsonObject(isMember(account) ? "member" : "free");
    }

    /** The seed's config entries whose keys the comma-separated list names; all of them without one. */
    private JsonObject configList(String keys) {
        JsonArray list = new JsonArray();
        JsonArray entries = seed.getAsJsonObject("configList").getAsJsonArray("list").deepCopy();
        if (seed.has("aiDialogueConfigList")) entries.addAll(seed.getAsJsonArray("aiDialogueConfigList"));
        if (seed.has("payConfigList")) entries.addAll(seed.getAsJsonArray("payConfigList"));
        if (seed.has("translateConfigList")) entries.addAll(seed.getAsJsonArray("translateConfigList"));
        for (JsonElement entry : entries) {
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
        return page(found, page, perPage);
    }

    /** One page of [found]: its list and the pagination (total, current_page, per_page). */
    private static JsonObject page(List<? extends JsonElement> found, int page, int perPage) {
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
        user.put("nickname", account.nickname != null ? account.nickname : account.email.substring(0, account.email.indexOf('@') < 0 ? account.email.length() : account.email.indexOf('@')));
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
        user.put("nickname", account.nickname != null ? account.nickname : nickname(account.email));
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

    /** Checks and uses up the login/bind code (type 8) sent to this mobile. */
    private void useMobileCode(String mobile, String code) throws Failure {
        String sent = codes.get("mobile:8:" + mobile);
        if (sent == null || !sent.equals(code)) throw new Failure(WRONG_CODE, "Incorrect verification code");
        codes.remove("mobile:8:" + mobile);
    }

    private Object modifyInfo(Account account, JsonObject body) throws Failure {
        String nickname = string(body, "nickname").trim();
        if (nickname.isEmpty()) throw new Failure(400, "A nickname is required");
        account.nickname = nickname;
        return profile(account);
    }

    /** Binds (or changes to) a mobile number that no other account holds, with the code sent to it. */
    private Object bindMobile(Account account, JsonObject body) throws Failure {
        String mobile = string(body, "mobile");
        Account holder = accountOfMobile(mobile);
        if (holder != null && holder != account) throw new Failure(231401, "This mobile number is already bound to an account");
        useMobileCode(mobile, string(body, "captcha"));
        account.mobile = mobile;
        return new JsonObject();
    }

    private Object orders(Account account) {
        JsonObject data = new JsonObject();
        data.add("list", gson.toJsonTree(account.orders));
        return data;
    }

    /** Signs in with a mobile number and the code sent to it; a new number gets a new account. */
    private Object oneClickLogin(JsonObject body) throws Failure {
        String mobile = string(body, "user");
        useMobileCode(mobile, string(body, "captcha"));
        Account account = accountOfMobile(mobile);
        if (account != null) return session(account, false);
        account = newAccount(mobile, null);
        account.email = "";
        account.mobile = mobile;
        return session(account, true);
    }

    /** Third-party (WeChat) users by the code their sign-in gave, each with its own account. */
    private final Map<String, Account> thirdAccounts = new ConcurrentHashMap<>();

    private Object thirdLogin(JsonObject body) throws Failure {
        String code = string(body, "code");
        if (code.isEmpty()) throw new Failure(401, "Invalid sign-in code");
        Account account = thirdAccounts.get(code);
        if (account != null) return session(account, false);
        account = newAccount("third:" + code, null);
        account.email = "";
        thirdAccounts.put(code, account);
        return session(account, true);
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
        // Codes for login and binding (type 8) go to any number; account deletion's (11) only to a bound one.
        if (string(body, "captchaType").equals("11") && accountOfMobile(mobile) == null) throw new Failure(NO_SUCH_ACCOUNT, "No account with this mobile number");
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
                        if (copy.has("project_file")) saveToDrive(string(copy, "path_file_id"), copy.remove("project_file").getAsString());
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

    /** A seed project's file on the drive, under its file id, as the editor saved it. */
    private static void saveToDrive(String fileId, String content) {
        java.io.File root = com.cydalin.drive.CydalinDriveApi.INSTANCE.getRoot();
        root.mkdirs();
        try {
            java.nio.file.Files.writeString(new java.io.File(root, fileId).toPath(), content);
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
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

    // ---- Shared dialogs (promotion popup) ----

    /** Sets a config entry (key and its JSON text) as the operators would, replacing one of that key. */
    public void putConfig(String key, String value) {
        JsonArray list = seed.getAsJsonObject("configList").getAsJsonArray("list");
        for (int i = list.size() - 1; i >= 0; i--) {
            if (key.equals(list.get(i).getAsJsonObject().get("key").getAsString())) list.remove(i);
        }
        JsonObject entry = new JsonObject();
        entry.addProperty("key", key);
        entry.addProperty("value", value);
        list.add(entry);
    }

    // ---- AI dialogue: GPT scripts, language check, project args and the videos made from them ----

    /** Polls a GPT task or a video answers "in progress" before it is done. */
    private static final int AI_POLLS = 2;
    private final Map<String, JsonObject> gptTasks = new ConcurrentHashMap<>();
    private volatile boolean failVideos;

    /** Makes every video task finish as failed (status 3) from now on, or made again, as a render failure would. */
    public void setFailVideos(boolean fail) {
        failVideos = fail;
    }

    /** A GPT task for the prompt; text with a blocked word is refused (600078) before it starts. */
    private JsonObject gptTranslate(JsonObject body) throws Failure {
        String prompt = string(body, "prompt");
        if (prompt.trim().isEmpty()) throw new Failure(400, "prompt is required");
        JsonObject task = new JsonObject();
        task.addProperty("prompt", prompt);
        task.addProperty("polls", 0);
        String id = UUID.randomUUID().toString();
        gptTasks.put(id, task);
        JsonObject answer = new JsonObject();
        answer.addProperty("task_id", id);
        return answer;
    }

    private boolean hasBlockedWord(String text) {
        for (JsonElement word : seed.getAsJsonObject("aiDialogue").getAsJsonArray("blockedWords")) {
            if (text.toLowerCase().contains(word.getAsString().toLowerCase())) return true;
        }
        return false;
    }

    /** Status 0 while generating, then 1 with a script on the prompt, or 6 when it holds a blocked word. */
    private JsonObject gptResult(String taskId) throws Failure {
        JsonObject task = taskId == null ? null : gptTasks.get(taskId);
        if (task == null) throw new Failure(404, "no such task: " + taskId);
        int polls = task.get("polls").getAsInt() + 1;
        task.addProperty("polls", polls);
        JsonObject answer = new JsonObject();
        answer.addProperty("chat_id", taskId);
        String prompt = task.get("prompt").getAsString();
        if (polls <= AI_POLLS) {
            answer.addProperty("status", 0);
        } else if (hasBlockedWord(prompt)) {
            answer.addProperty("status", 6);
        } else {
            answer.addProperty("status", 1);
            answer.addProperty("choices", task.has("choices") ? task.get("choices").getAsString()
                    : seed.getAsJsonObject("aiDialogue").get("script").getAsString().replace("%s", prompt));
        }
        return answer;
    }

    /** Each text's language: "zh" when it holds CJK characters, "en" otherwise. */
    private JsonObject checkLanguage(JsonObject body) {
        JsonArray list = new JsonArray();
        for (JsonElement element : body.getAsJsonArray("text_list")) {
            JsonObject in = element.getAsJsonObject();
            String text = string(in, "text");
            boolean cjk = text.codePoints().anyMatch(c -> Character.UnicodeScript.of(c) == Character.UnicodeScript.HAN);
            JsonObject out = new JsonObject();
            out.addProperty("key", string(in, "key"));
            out.addProperty("text", text);
            out.addProperty("lang_code", cjk ? "zh" : "en");
            list.add(out);
        }
        JsonObject answer = new JsonObject();
        answer.add("list", list);
        return answer;
    }

    /** The seed's template, avatar and voice for each language and the gender; empty ids for a language it lacks. */
    private JsonObject initArgs(JsonObject body) {
        String gender = body.has("gender") && body.get("gender").getAsInt() == 1 ? "male" : "female";
        JsonObject args = seed.getAsJsonObject("aiDialogue").getAsJsonObject("projectArgs");
        JsonArray list = new JsonArray();
        for (JsonElement element : body.getAsJsonArray("list")) {
            JsonObject in = element.getAsJsonObject();
            JsonObject out = new JsonObject();
            out.addProperty("key", string(in, "key"));
            JsonObject lang = args.getAsJsonObject(string(in, "lang_code"));
            for (String key : new String[]{"human_id", "tts_id", "template_id"}) {
                out.addProperty(key, lang == null ? "" : lang.getAsJsonObject(gender).get(key).getAsString());
            }
            list.add(out);
        }
        JsonObject answer = new JsonObject();
        answer.add("list", list);
        return answer;
    }

    /**
     * A video of a preset question (quest_id of the chat_config) for the project, as long as the
     * project; refused past the plan's time as createVideo does, and polled like any video task.
     */
    private JsonObject questionVideo(Account account, JsonObject body) throws Failure {
        String questId = string(body, "quest_id");
        if (!isPresetQuestion(questId)) throw new Failure(404, "no such question: " + questId);
        JsonObject project = find(creations(account, "projects"), string(body, "project_id"));
        long length = project.has("duration") ? project.get("duration").getAsLong() : 0;
        checkExportTime(account, length);
        JsonObject video = new JsonObject();
        long id = nextCreationId.getAndIncrement();
        video.addProperty("id", id);
        video.addProperty("title", questId);
        video.addProperty("project_id", body.has("project_id") ? body.get("project_id").getAsLong() : 0);
        video.addProperty("status", 1);
        video.addProperty("video_duration", length);
        if (project.has("thumb_file_id")) video.add("thumb_file_id", project.get("thumb_file_id")); // the project's cover on the drive
        creations(account, "videos").add(0, video);
        JsonObject answer = new JsonObject();
        answer.addProperty("video_id", id);
        return answer;
    }

    private boolean isPresetQuestion(String questId) {
        for (JsonElement entry : seed.getAsJsonArray("aiDialogueConfigList")) {
            JsonObject config = JsonParser.parseString(entry.getAsJsonObject().get("value").getAsString()).getAsJsonObject();
            for (Map.Entry<String, JsonElement> gender : config.getAsJsonObject("question_v2").entrySet()) {
                for (JsonElement question : gender.getValue().getAsJsonArray()) {
                    if (questId.equals(string(question.getAsJsonObject(), "quest_id"))) return true;
                }
            }
        }
        return false;
    }

    // --- talking photo and upload: face detection (pictures from the object store or base64) ---

    /** Face detection tasks: id to the picture's face count (-1 not a picture) and polls left. */
    private final Map<String, int[]> faceTasks = new ConcurrentHashMap<>();

    /**
     * The faces the stand-in "sees" in a picture: one face per whole square of its height that
     * fits across its width (400x400: one, 800x400: two, 400x600: none); -1 when it is not a
     * picture. Tests control detection with the size of the pictures they pick.
     */
    static int faceCount(byte[] bytes) {
        try {
            java.awt.image.BufferedImage image = javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(bytes));
            if (image == null) return -1;
            return image.getWidth() / image.getHeight();
        } catch (IOException e) {
            return -1;
        }
    }

    /** The talking photos saved (newest first) and the upload records made so far. */
    private final List<JsonObject> talkingPhotos = new java.util.concurrent.CopyOnWriteArrayList<>();
    private final AtomicLong uploadRecords = new AtomicLong();

    /** The seed talking photos' pictures: drive file id to the picture's colour. */
    private final Map<String, String> seedPictures = new ConcurrentHashMap<>();

    /**
     * A seed talking photo's picture on the drive, under its file id, when it isn't there: a plain
     * picture of its colour at its cover size, as the user's upload would have put it.
     */
    private void savePictureToDrive(JsonObject photo) {
        String fileId = string(photo, "file_id");
        String colour = seedPictures.get(fileId);
        java.io.File root = com.cydalin.drive.CydalinDriveApi.INSTANCE.getRoot();
        if (colour == null || new java.io.File(root, fileId).isFile()) return;
        JsonObject info = JsonParser.parseString(string(photo, "extend_info")).getAsJsonObject();
        int width = info.get("coverWidth").getAsInt();
        int height = info.get("coverHeight").getAsInt();
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(width, height, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D graphics = image.createGraphics();
        graphics.setColor(java.awt.Color.decode(colour));
        graphics.fillRect(0, 0, width, height);
        graphics.dispose();
        root.mkdirs();
        try {
            javax.imageio.ImageIO.write(image, "png", new java.io.File(root, fileId));
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    /** Records an uploaded talking photo (its drive file, name and info); answers its task id. */
    private String saveTalkingPhoto(JsonObject body) throws Failure {
        if (string(body, "file_id").isEmpty()) throw new Failure(400, "No file");
        JsonObject photo = new JsonObject();
        String taskId = "tp-" + uploadRecords.incrementAndGet();
        photo.addProperty("id", uploadRecords.get());
        photo.addProperty("task_id", taskId);
        photo.addProperty("file_id", string(body, "file_id"));
        photo.addProperty("title", string(body, "companyName"));
        photo.addProperty("extend_info", string(body, "info"));
        photo.addProperty("status", 0);
        talkingPhotos.add(0, photo);
        return taskId;
    }

    private Object updateTalkingPhoto(String taskId, JsonObject body) throws Failure {
        JsonObject photo = talkingPhotos.stream().filter(it -> string(it, "task_id").equals(taskId)).findFirst()
                .orElseThrow(() -> new Failure(404, "No such talking photo"));
        for (String key : new String[]{"hw_face_res", "self_face_res"}) {
            if (body.has(key)) photo.add(key, body.get(key));
        }
        return photo;
    }

    /** One page of the talking photos whose status is in the comma-joined status list. */
    private Object talkingPhotos(Map<String, String> query) {
        List<String> statuses = Arrays.asList(query.getOrDefault("status", "0").split(","));
        int page = Math.max(1, Integer.parseInt(query.getOrDefault("page", "1")));
        int perPage = Math.max(1, Integer.parseInt(query.getOrDefault("per_page", "20")));
        JsonArray list = new JsonArray();
        talkingPhotos.stream().filter(it -> statuses.contains(string(it, "status")))
                .skip((long) (page - 1) * perPage).limit(perPage).forEach(it -> {
                    savePictureToDrive(it);
                    list.add(it);
                });
        JsonObject answer = new JsonObject();
        answer.add("list", list);
        return answer;
    }

    /** A task for a picture given as base64 ([group] false) or as an OSS URL ([group] true). */
    private Object faceDetectionTask(String image, boolean group) throws Failure {
        byte[] bytes;
        if (group) {
            bytes = ossFiles.get(image.substring(image.lastIndexOf('/') + 1)); // the object store's name
            if (bytes == null) throw new Failure(404, "no such file: " + image);
        } else {
            try {
                bytes = java.util.Base64.getDecoder().decode(image);
            } catch (IllegalArgumentException e) {
                bytes = new byte[0];
            }
        }
        String id = UUID.randomUUID().toString();
        faceTasks.put(id, new int[]{faceCount(bytes), 1});
        Map<String, Object> task = new HashMap<>();
        task.put("task_id", id);
        return task;
    }

    /** Detecting (result 1) on the first poll, then success (2) for one face or failure (3). */
    private Object faceDetectionResult(String id, boolean group) throws Failure {
        int[] task = faceTasks.get(id);
        if (task == null) throw new Failure(404, "no such task: " + id);
        Map<String, Object> result = new HashMap<>();
        if (task[1] > 0) {
            task[1]--;
            result.put("result", 1);
        } else if (task[0] == 1) {
            result.put("result", 2);
        } else {
            result.put("result", 3);
            result.put("error_code", task[0] < 0 ? "MSS.50001005" : task[0] == 0 ? "MSS.50001001" : "MSS.50001015");
        }
        if (!group) return result;
        Map<String, Object> both = new HashMap<>();
        both.put("self", result);
        both.put("hw", result);
        return both;
    }

    // --- editor: new projects, video tasks, resource packs, content checks, object store ---

    private final java.util.concurrent.atomic.AtomicLong nextCreationId = new java.util.concurrent.atomic.AtomicLong(90001);
    /** How often each video task was polled; a task is done after its third poll. */
    private final Map<String, Integer> videoPolls = new java.util.concurrent.ConcurrentHashMap<>();
    private final Map<String, byte[]> ossFiles = new java.util.concurrent.ConcurrentHashMap<>();
    private final Map<String, Integer> detectPolls = new java.util.concurrent.ConcurrentHashMap<>();
    /** The video tasks the app sent, with the body it sent (tests read them). */
    public final List<JsonObject> videoTasks = new java.util.concurrent.CopyOnWriteArrayList<>();

    private JsonObject createProject(Account account, JsonObject body) throws Failure {
        if (string(body, "title").isEmpty()) throw new Failure(400, "A project needs a title");
        JsonObject project = body.deepCopy();
        long id = nextCreationId.getAndIncrement();
        project.addProperty("id", id);
        project.addProperty("resource_file_id", "res-" + id);
        project.addProperty("update_time", System.currentTimeMillis() / 1000);
        creations(account, "projects").add(0, project);
        return project;
    }

    /** Takes a project's video task; it is made (status 2) once it has been polled three times. */
    private JsonObject createVideo(Account account, JsonObject body) throws Failure {
        JsonObject project = find(creations(account, "projects"), string(body, "project_id"));
        if (string(body, "desc_file_id").isEmpty()) throw new Failure(400, "No project description");
        checkExportTime(account, body.has("duration") ? body.get("duration").getAsLong() : 0);
        JsonObject video = new JsonObject();
        video.addProperty("id", nextCreationId.getAndIncrement());
        video.addProperty("title", string(body, "title"));
        video.addProperty("project_id", project.get("id").getAsLong());
        video.addProperty("status", 1);
        video.addProperty("video_duration", body.has("duration") ? body.get("duration").getAsLong() : 0);
        if (project.has("thumb_file_id")) video.add("thumb_file_id", project.get("thumb_file_id")); // the project's cover on the drive
        long now = System.currentTimeMillis() / 1000;
        video.addProperty("create_time", now);
        video.addProperty("update_time", now);
        creations(account, "videos").add(0, video);
        videoTasks.add(body.deepCopy());
        return video;
    }

    /** Refuses a video of this length past the plan's time left or its single export length. */
    private void checkExportTime(Account account, long length) throws Failure {
        JsonObject limits = planLimits(account);
        if (length > limits.get("total_duration").getAsInt() - account.usedDuration
                || length > limits.get("single_export_duration").getAsInt()) {
            throw new Failure(EXPORT_TIME_NOT_ENOUGH, "Not enough export time");
        }
    }

    private JsonObject pollVideo(Account account, String id) throws Failure {
        JsonObject video = find(creations(account, "videos"), id);
        if (video.get("status").getAsInt() == 1 && videoPolls.merge(id, 1, Integer::sum) >= 3) {
            video.addProperty("status", failVideos ? 3 : 2);
            if (!failVideos) video.addProperty("video_file_id", "v" + id + "-video");
            if (!failVideos) account.usedDuration += video.get("video_duration").getAsInt(); // a made video uses its length
        }
        return video;
    }

    /** Element info of the seed's resources asked for; each has one pack element, a zip of its files. */
    private JsonArray batchElement(String ids) {
        JsonArray answer = new JsonArray();
        for (String id : ids.split(",")) {
            for (JsonElement element : seed.getAsJsonArray("editorResources")) {
                JsonObject resource = element.getAsJsonObject();
                if (!resource.get("id").getAsString().equals(id.trim())) continue;
                JsonObject info = resource.deepCopy();
                info.remove("files");
                JsonObject pack = new JsonObject();
                pack.add("id", resource.get("id"));
                pack.add("slug", resource.get("slug"));
                pack.add("type", resource.get("type"));
                pack.addProperty("download_url", "https://cdn.example/pack/" + id.trim() + ".zip");
                JsonArray list = new JsonArray();
                if (resource.has("files")) list.add(pack);
                info.add("element_list", list);
                answer.add(info);
            }
        }
        return answer;
    }

    private JsonArray resourceStatus(JsonObject body) {
        JsonArray answer = new JsonArray();
        if (body.has("id_list")) {
            for (JsonElement id : body.getAsJsonArray("id_list")) {
                JsonObject status = new JsonObject();
                status.add("id", id);
                status.addProperty("status", seedResource(id.getAsInt()) != null || ownResources.values().stream()
                        .flatMap(List::stream).anyMatch(it -> it.get("id").getAsInt() == id.getAsInt()) ? 1 : 2);
                answer.add(status);
            }
        }
        return answer;
    }

    /** The seed resource [id] (lists, editor packs, voices, templates); null when unknown. */
    private JsonObject seedResource(int id) {
        for (String list : new String[]{"resources", "editorResources"}) {
            for (JsonElement element : seed.getAsJsonArray(list)) {
                if (element.getAsJsonObject().get("id").getAsInt() == id) return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** Each asked seed resource's sale_mode for the paywall: 0 when free (seed 1 or none), else the seed's (pro). */
    private JsonArray resourceAuth(JsonObject body) {
        JsonArray answer = new JsonArray();
        for (JsonElement id : body.getAsJsonArray("id_list")) {
            JsonObject resource = seedResource(id.getAsInt());
            if (resource == null) continue;
            JsonObject auth = new JsonObject();
            auth.add("id", id);
            auth.add("slug", resource.get("slug"));
            int saleMode = resource.has("sale_mode") ? resource.get("sale_mode").getAsInt() : 1;
            auth.addProperty("sale_mode", saleMode == 1 ? 0 : saleMode);
            answer.add(auth);
        }
        return answer;
    }

    /** The asked seed resources, as the paywall lists them. */
    private JsonArray dispatchResources(JsonObject body) {
        JsonArray answer = new JsonArray();
        for (JsonElement id : body.getAsJsonArray("id_list")) {
            JsonObject resource = seedResource(id.getAsInt());
            if (resource != null) answer.add(resource);
        }
        return answer;
    }

    /** Texts holding one of the seed's "sensitiveWords" are not compliant; pictures and videos are. */
    private JsonObject detect(String kind, JsonObject body) {
        JsonObject answer = new JsonObject();
        if (kind.equals("video")) {
            String task = UUID.randomUUID().toString();
            detectPolls.put(task, 0);
            answer.addProperty("taskId", task);
            return answer;
        }
        int status = 1;
        if (kind.equals("text")) {
            String text = string(body, "text").toLowerCase();
            for (JsonElement word : seed.getAsJsonArray("sensitiveWords")) {
                if (text.contains(word.getAsString())) status = 2;
            }
        }
        answer.addProperty("status", status);
        return answer;
    }

    private JsonObject detectResult(String task) throws Failure {
        Integer polls = detectPolls.computeIfPresent(task, (k, v) -> v + 1);
        if (polls == null) throw new Failure(404, "No such check");
        JsonObject answer = new JsonObject();
        answer.addProperty("status", polls >= 2 ? 1 : 0);
        return answer;
    }

    /** Raw files: pack zips (GET /pack/<id>.zip) and the object store (PUT /upload/<name>). */
    private boolean editorFiles(HttpExchange exchange, String path) throws IOException {
        byte[] bytes;
        if (exchange.getRequestMethod().equals("PUT") && path.startsWith("/upload/")) {
            String name = UUID.randomUUID() + "-" + path.substring("/upload/".length());
            ossFiles.put(name, exchange.getRequestBody().readAllBytes());
            bytes = ("https://oss.example/files/" + name).getBytes(StandardCharsets.UTF_8);
        } else if (exchange.getRequestMethod().equals("GET") && path.startsWith("/pack/") && path.endsWith(".zip")) {
            String id = path.substring("/pack/".length(), path.length() - ".zip".length());
            java.io.ByteArrayOutputStream zipped = new java.io.ByteArrayOutputStream();
            try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(zipped)) {
                for (JsonElement element : seed.getAsJsonArray("editorResources")) {
                    JsonObject resource = element.getAsJsonObject();
                    if (!resource.get("id").getAsString().equals(id) || !resource.has("files")) continue;
                    for (Map.Entry<String, JsonElement> file : resource.getAsJsonObject("files").entrySet()) {
                        zip.putNextEntry(new java.util.zip.ZipEntry(file.getKey()));
                        String content = file.getValue().getAsString();
                        // "base64:" contents are binary (pictures), the rest is text.
                        zip.write(content.startsWith("base64:")
                                ? java.util.Base64.getDecoder().decode(content.substring(7))
                                : content.getBytes(StandardCharsets.UTF_8));
                        zip.closeEntry();
                    }
                }
            }
            bytes = zipped.toByteArray();
        } else {
            return false;
        }
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
        return true;
    }

    // ---- pay: Play purchase reports ----

    /** The purchase tokens reported, in order (a token once only). */
    private final List<String> payReports = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** Purchase tokens a test registered as valid; Google can't be asked here, so no other token is. */
    private final Set<String> validPurchases = ConcurrentHashMap.newKeySet();

    /** Registers [token] as a purchase Google would verify. */
    public void registerPurchase(String token) {
        validPurchases.add(token);
    }

    /**
     * A Play purchase the app reports: a cloud space pack (seed cloudSpacePacks, GiB) adds its space
     * to the drive's quota and makes the drive's plan paid for a month, from now or from its current
     * end; another subscription (pay_type 1) makes the account a yearly member for
     * a year ("year" in the product id) or a monthly one for a month, from now or from its current
     * end; a token already reported changes nothing.
     */
    private JsonObject reportGooglePay(Account account, JsonObject body) throws Failure {
        String token = string(body, "purchase_token");
        if (token.isEmpty()) throw new Failure(400, "purchase_token is required");
        if (!validPurchases.contains(token)) throw new Failure(400, "The purchase could not be verified");
        if (!payReports.contains(token)) {
            payReports.add(token);
            JsonObject packs = seed.getAsJsonObject("cloudSpacePacks");
            if (packs.has(string(body, "product_id"))) {
                com.cydalin.drive.CydalinDriveApi drive = com.cydalin.drive.CydalinDriveApi.INSTANCE;
                drive.setQuota(drive.getQuota() + (packs.get(string(body, "product_id")).getAsLong() << 30));
                drive.setLevel(com.cydalin.drive.defined.VipLevel.VIP);
                long now = System.currentTimeMillis() / 1000;
                drive.setExpiredTime(Math.max(now, drive.getExpiredTime()) + 30 * 86400L); // the packs are monthly
            } else if (body.has("pay_type") && body.get("pay_type").getAsInt() == 1) {
                long now = System.currentTimeMillis() / 1000;
                boolean yearly = string(body, "product_id").contains("year");
                account.vipExpireTime = Math.max(now, account.vipExpireTime) + (yearly ? 365 : 30) * 86400L;
                account.vipType = yearly ? 3 : 2;
            }
        }
        return new JsonObject();
    }

    /** The purchase tokens the app reported, oldest first. */
    public List<String> payReports() {
        return new ArrayList<>(payReports);
    }

    // ---- editor resource lists: the editor's backgrounds and their categories ----

    /**
     * The seed's editorResourceLists join the category tree, the listed resources (pages and
     * searches) and the resources whose packs are served (element info, zips).
     */
    private void mergeEditorResourceLists() {
        JsonObject lists = seed.getAsJsonObject("editorResourceLists");
        if (lists == null) return;
        seed.getAsJsonArray("categories").addAll(lists.getAsJsonArray("categories"));
        seed.getAsJsonArray("resources").addAll(lists.getAsJsonArray("resources"));
        seed.getAsJsonArray("editorResources").addAll(lists.getAsJsonArray("resources"));
    }

    /** The resources each account owns (its own avatars), by e-mail (lower case); none unless a test adds one. */
    private final Map<String, List<JsonObject>> ownResources = new ConcurrentHashMap<>();

    /** Gives the account [email] a resource of its own, e.g. an avatar it had made. */
    public void addOwnResource(String email, int id, int type, String title) {
        JsonObject resource = new JsonObject();
        resource.addProperty("id", id);
        resource.addProperty("slug", "own-" + id);
        resource.addProperty("title", title);
        resource.addProperty("type", type);
        resource.addProperty("thumbnail_url", "https://cdn.example/thumb/own-" + id + ".png");
        ownResources.computeIfAbsent(email.toLowerCase(), k -> new java.util.concurrent.CopyOnWriteArrayList<>()).add(resource);
    }

    /** One page of the signed-in account's own resources of the asked type (0: any). */
    private JsonObject ownResources(Account account, Map<String, String> query) {
        int type = Integer.parseInt(query.getOrDefault("type", "0"));
        int page = Math.max(1, Integer.parseInt(query.getOrDefault("page", "1")));
        int perPage = Math.max(1, Integer.parseInt(query.getOrDefault("per_page", "50")));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject resource : ownResources.getOrDefault(account.email.toLowerCase(), List.of())) {
            if (type == 0 || resource.get("type").getAsInt() == type) found.add(resource);
        }
        return page(found, page, perPage);
    }

    // ---- export area: online music library and text translation ----

    /** A page of the seed's music library (musicLibrary); an unknown category has none. */
    private JsonObject musicPage(JsonObject body) {
        JsonObject library = seed.getAsJsonObject("musicLibrary");
        List<JsonElement> found = new ArrayList<>();
        if (string(body, "category_id").equals(library.get("category_id").getAsString())) {
            library.getAsJsonArray("list").forEach(found::add);
        }
        int page = Math.max(1, body.has("page") ? body.get("page").getAsInt() : 1);
        int perPage = 50;
        return page(found, page, perPage);
    }

    private final Map<String, JsonObject> translateTasks = new java.util.concurrent.ConcurrentHashMap<>();

    /** The translation tasks received (text and target language "to"), oldest first. */
    public final List<JsonObject> translateRequests = new java.util.concurrent.CopyOnWriteArrayList<>();

    private JsonObject translate(JsonObject body) throws Failure {
        if (string(body, "text").trim().isEmpty() || string(body, "to").isEmpty()) throw new Failure(400, "text and to are required");
        translateRequests.add(body.deepCopy());
        JsonObject task = body.deepCopy();
        task.addProperty("polls", 0);
        String id = UUID.randomUUID().toString();
        translateTasks.put(id, task);
        JsonObject answer = new JsonObject();
        answer.addProperty("task_id", id);
        return answer;
    }

    /**
     * Status 0 while translating (the first polls), then 6 when the text holds a sensitive word,
     * else 1 with the text marked with its target language (no translation engine here).
     */
    private JsonObject translateResult(String id) throws Failure {
        JsonObject task = translateTasks.get(id);
        if (task == null) throw new Failure(404, "no such task: " + id);
        int polls = task.get("polls").getAsInt() + 1;
        task.addProperty("polls", polls);
        String text = string(task, "text");
        JsonObject answer = new JsonObject();
        if (polls <= AI_POLLS) {
            answer.addProperty("status", 0);
        } else if (containsSensitive(text)) {
            answer.addProperty("status", 6);
        } else {
            answer.addProperty("status", 1);
            answer.addProperty("choices", "[" + string(task, "to") + "] " + text);
        }
        return answer;
    }

    private boolean containsSensitive(String text) {
        for (JsonElement word : seed.getAsJsonArray("sensitiveWords")) {
            if (text.toLowerCase().contains(word.getAsString().toLowerCase())) return true;
        }
        return false;
    }

    // ---- home2: voice search ----

    /** The seed's voices: their category joins the category tree and they join the searched resources. */
    private void addVoices() {
        seed.getAsJsonArray("categories").add(seed.get("voiceCategory"));
        seed.getAsJsonArray("resources").addAll(seed.getAsJsonArray("voices"));
    }

    // ---- home2: AI photo filter tasks ----

    /** The AI filter tasks created, oldest first. */
    private final List<JsonObject> aiFilterTasks = new java.util.concurrent.CopyOnWriteArrayList<>();

    /** Gives the account AI image uses, as a plan with them would. */
    public void setAiImageTimes(String email, int times) {
        accounts.get(email.toLowerCase()).aiImageTimes = times;
    }

    /** The AI filter tasks the app created, oldest first. */
    public List<JsonObject> aiFilterTasks() {
        return new ArrayList<>(aiFilterTasks);
    }

    /** A filter task on an uploaded photo: takes one of the account's AI image uses. */
    private JsonObject aiFilterTask(Account account, JsonObject body) throws Failure {
        if (string(body, "file_id").isEmpty()) throw new Failure(400, "file_id is required");
        if (account.aiImageTimes <= 0) throw new Failure(403, "No AI image uses left");
        account.aiImageTimes--;
        aiFilterTasks.add(body);
        JsonObject answer = new JsonObject();
        answer.addProperty("sid", "af-" + aiFilterTasks.size());
        return answer;
    }

    // ---- dub: text to speech and speech to subtitles ----

    /** The speech requests received (the app's TTSRepository.Key), oldest first. */
    public final List<JsonObject> ttsRequests = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** Speech made, by id: its length in ms. */
    private final Map<String, Long> speeches = new ConcurrentHashMap<>();
    /** Recognition tasks: their request and how often they were polled. */
    private final Map<String, JsonObject> sttTasks = new ConcurrentHashMap<>();
    private final Map<String, Integer> sttPolls = new ConcurrentHashMap<>();

    /** A script's check: code 3 and the seed's sensitive words it holds, else code 2. */
    private JsonObject checkText(JsonObject body) {
        JsonArray words = new JsonArray();
        for (JsonElement word : seed.getAsJsonArray("sensitiveWords")) {
            if (string(body, "content").toLowerCase().contains(word.getAsString())) words.add(word);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("check_code", words.size() > 0 ? 3 : 2);
        answer.add("risk_words", words);
        return answer;
    }

    /**
     * Speaks a text with a voice of editorResources or of the voice category (found by its algorithm_id): the speech lasts
     * voice_rate ms (60 when the voice names none) a character, and each sentence becomes a
     * subtitle line lasting its share of that.
     */
    private JsonObject tts(HttpExchange exchange, JsonObject body) throws Failure {
        ttsRequests.add(body.deepCopy());
        String text = string(body, "content").trim();
        if (text.isEmpty()) throw new Failure(600011, "content is required");
        for (JsonElement word : seed.getAsJsonArray("sensitiveWords")) {
            if (text.toLowerCase().contains(word.getAsString())) throw new Failure(600078, "sensitive text");
        }
        JsonObject cfg = null;
        JsonArray voices = seed.getAsJsonArray("editorResources").deepCopy();
        voices.addAll(seed.getAsJsonArray("voices"));
        for (JsonElement element : voices) {
            JsonObject ext = element.getAsJsonObject().getAsJsonObject("extension");
            JsonObject c = ext == null ? null : ext.getAsJsonObject("cfg");
            if (c != null && c.has("algorithm_id") && c.get("algorithm_id").getAsString().equals(string(body, "speakerID"))) cfg = c;
        }
        if (cfg == null) throw new Failure(600011, "no such voice");
        double rate = cfg.has("voice_rate") ? cfg.get("voice_rate").getAsDouble() : 60;
        long duration = Math.round(text.length() * rate);
        JsonArray srt = new JsonArray();
        long begin = 0;
        int number = 0;
        for (String sentence : text.split("(?<=[.!?\u3002\uff01\uff1f])\\s*|\n+")) {
            if (sentence.trim().isEmpty()) continue;
            long end = begin + Math.round(sentence.length() * rate);
            JsonObject line = new JsonObject();
            line.addProperty("begin", begin);
            line.addProperty("end", Math.min(end, duration));
            line.addProperty("content", sentence.trim());
            line.addProperty("number", ++number);
            srt.add(line);
            begin = end;
        }
        String id = UUID.randomUUID().toString();
        speeches.put(id, duration);
        JsonObject answer = new JsonObject();
        answer.addProperty("url", "http://" + exchange.getRequestHeaders().getFirst("Host") + "/speech/" + id + ".wav");
        answer.addProperty("duration", duration);
        answer.add("srt", srt);
        return answer;
    }

    /** A made speech (GET /speech/<id>.wav): silence of its length, 8 kHz 16-bit mono. */
    private boolean speechFile(HttpExchange exchange, String path) throws IOException {
        if (!path.startsWith("/speech/") || !path.endsWith(".wav")) return false;
        Long ms = speeches.get(path.substring("/speech/".length(), path.length() - 4));
        if (ms == null) {
            exchange.sendResponseHeaders(404, -1);
            return true;
        }
        int data = (int) (ms * 8) * 2;
        java.nio.ByteBuffer wav = java.nio.ByteBuffer.allocate(44 + data).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes()).putInt(36 + data).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1)
                .putShort((short) 1).putInt(8000).putInt(16000).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes()).putInt(data);
        exchange.sendResponseHeaders(200, wav.capacity());
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(wav.array());
        }
        return true;
    }

    /**
     * Pictures named by URL (thumbnails, QR codes): an uploaded file under its name, else a plain
     * grey square.
     */
    private boolean pictureFile(HttpExchange exchange, String path) throws IOException {
        if (!exchange.getRequestMethod().equals("GET") || !path.matches(".*\\.(png|jpe?g|webp)")) return false;
        byte[] bytes = ossFiles.get(path.substring(path.lastIndexOf('/') + 1));
        if (bytes == null) {
            java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(16, 16, java.awt.image.BufferedImage.TYPE_INT_RGB);
            java.awt.Graphics2D graphics = image.createGraphics();
            graphics.setColor(java.awt.Color.GRAY);
            graphics.fillRect(0, 0, 16, 16);
            graphics.dispose();
            java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
            javax.imageio.ImageIO.write(image, "png", png);
            bytes = png.toByteArray();
        }
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
        return true;
    }

    /** Starts recognising a speech file; the task is done on its second poll. */
    private JsonObject sttTask(JsonObject body) throws Failure {
        if (string(body, "file_link").isEmpty() || string(body, "lang").isEmpty()) {
            throw new Failure(600011, "file_link and lang are required");
        }
        String id = UUID.randomUUID().toString();
        sttTasks.put(id, body.deepCopy());
        sttPolls.put(id, 0);
        JsonObject answer = new JsonObject();
        answer.addProperty("task_id", id);
        answer.addProperty("wait_time", 0.1);
        return answer;
    }

    /**
     * The task's state; once done, its subtitle lines, one for every 3 seconds of the speech: the
     * length of the WAV file stored on the drive, else its claimed size at 16 KiB a second (at
     * least one second).
     */
    private JsonObject sttResult(String id) throws Failure {
        JsonObject task = sttTasks.get(id);
        if (task == null) throw new Failure(404, "No such task");
        int polls = sttPolls.merge(id, 1, Integer::sum);
        JsonObject answer = new JsonObject();
        answer.addProperty("task_id", id);
        answer.addProperty("wait_time", 0.1);
        answer.addProperty("status", polls >= 2 ? 3 : 1);
        if (polls >= 2) {
            JsonObject info = task.getAsJsonObject("file_info");
            long size = info != null && info.has("file_size") ? info.get("file_size").getAsLong() : 0;
            long duration = Math.max(1, size / 16) * 1000;
            java.io.File stored = new java.io.File(com.cydalin.drive.CydalinDriveApi.INSTANCE.getRoot(), string(task, "file_link"));
            try {
                javax.sound.sampled.AudioFileFormat speech = javax.sound.sampled.AudioSystem.getAudioFileFormat(stored);
                duration = Math.max(1000, Math.round(speech.getFrameLength() * 1000.0 / speech.getFormat().getFrameRate()));
            } catch (IOException | javax.sound.sampled.UnsupportedAudioFileException notStored) {
                // not a speech file on the drive: its claimed size
            }
            JsonArray list = new JsonArray();
            for (long begin = 0, n = 1; begin < duration; begin += 3000, n++) {
                JsonObject line = new JsonObject();
                line.addProperty("text", "Line " + n + ". ");
                line.addProperty("begin", begin);
                line.addProperty("end", Math.min(begin + 3000, duration));
                list.add(line);
            }
            answer.add("list", list);
        }
        return answer;
    }

    // ---- voice: the editor's voice picker ----

    /**
     * The seed's voice languages: categories below the voice category (one tab each in the voice
     * picker), each with its voices filed under it too.
     */
    private void addVoiceLanguages() {
        if (!seed.has("voiceLanguages")) return;
        JsonObject voices = seed.getAsJsonObject("voiceCategory");
        JsonArray children = new JsonArray();
        for (JsonElement element : seed.getAsJsonArray("voiceLanguages")) {
            JsonObject language = element.getAsJsonObject().deepCopy();
            JsonArray members = language.remove("voices").getAsJsonArray();
            JsonObject filed = new JsonObject();
            filed.add("id", language.get("id"));
            filed.add("slug", language.get("slug"));
            for (JsonElement resource : seed.getAsJsonArray("voices")) {
                if (members.contains(resource.getAsJsonObject().get("id"))) {
                    resource.getAsJsonObject().getAsJsonArray("categories").add(filed);
                }
            }
            children.add(language);
        }
        voices.add("children", children);
    }

    // --- material preview: picture cutout (background removal) ---

    /** Cutout tasks: id to their pictures' cut-outs (null for one that isn't a picture), and polls. */
    private final Map<String, List<String>> cutoutTasks = new ConcurrentHashMap<>();
    private final Map<String, Integer> cutoutPolls = new ConcurrentHashMap<>();

    /** Starts removing the background of the Base64 pictures of body.images; done on the second poll. */
    private Object cutoutTask(Map<String, String> query, JsonObject body) throws Failure {
        if (query.getOrDefault("uid", "").isEmpty()) throw new Failure(400, "uid is required");
        JsonArray images = body.has("images") ? body.getAsJsonArray("images") : new JsonArray();
        if (images.size() == 0) throw new Failure(400, "No picture");
        List<String> results = new ArrayList<>();
        for (JsonElement image : images) results.add(cutout(image.getAsString()));
        String id = UUID.randomUUID().toString();
        cutoutTasks.put(id, results);
        cutoutPolls.put(id, 0);
        Map<String, Object> task = new HashMap<>();
        task.put("task_id", id);
        return task;
    }

    /** Running (2, poll again in a second) on the first poll; then done (3) or failed (4: not a picture). */
    private Object cutoutResult(String id) throws Failure {
        List<String> results = cutoutTasks.get(id);
        if (results == null) throw new Failure(404, "No such task");
        int polls = cutoutPolls.merge(id, 1, Integer::sum);
        Map<String, Object> answer = new HashMap<>();
        answer.put("wait_time", 1);
        List<Map<String, String>> list = new ArrayList<>();
        if (polls >= 2 && !results.contains(null)) {
            for (String result : results) list.add(Map.of("image_result", result));
        }
        answer.put("status", polls < 2 ? 2 : results.contains(null) ? 4 : 3);
        answer.put("list", list);
        return answer;
    }

    /**
     * The picture as a PNG (Base64) whose background is transparent: the background is the colour
     * of its top-left corner, and every pixel within 48 of it on each channel is taken away. Null
     * when the Base64 text isn't a picture.
     */
    static String cutout(String base64) {
        try {
            java.awt.image.BufferedImage image =
                    javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(java.util.Base64.getDecoder().decode(base64)));
            if (image == null) return null;
            int w = image.getWidth(), h = image.getHeight(), background = image.getRGB(0, 0);
            java.awt.image.BufferedImage out = new java.awt.image.BufferedImage(w, h, java.awt.image.BufferedImage.TYPE_INT_ARGB);
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    int rgb = image.getRGB(x, y);
                    boolean near = true;
                    for (int shift = 0; shift <= 16; shift += 8) {
                        near &= Math.abs(((rgb >> shift) & 0xFF) - ((background >> shift) & 0xFF)) <= 48;
                    }
                    out.setRGB(x, y, near ? 0 : rgb | 0xFF000000);
                }
            }
            java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
            javax.imageio.ImageIO.write(out, "png", png);
            return java.util.Base64.getEncoder().encodeToString(png.toByteArray());
        } catch (IOException | IllegalArgumentException e) {
            return null;
        }
    }

    // ---- editor panels: the template, music and text style lists ----

    /**
     * The seed's editorPanelLists join the category tree and the resources (the text styles with
     * their packs); the online music library's music is also filed under its category there, so the
     * editor's music list pages it.
     */
    private void mergeEditorPanelLists() {
        JsonObject lists = seed.getAsJsonObject("editorPanelLists");
        if (lists == null) return;
        seed.getAsJsonArray("categories").addAll(lists.getAsJsonArray("categories"));
        seed.getAsJsonArray("resources").addAll(lists.getAsJsonArray("resources"));
        seed.getAsJsonArray("editorResources").addAll(lists.getAsJsonArray("resources"));
        JsonObject library = seed.getAsJsonObject("musicLibrary");
        for (JsonElement element : library.getAsJsonArray("list")) {
            JsonObject music = element.getAsJsonObject().deepCopy();
            JsonObject category = new JsonObject();
            category.addProperty("id", library.get("category_id").getAsInt());
            JsonArray categories = new JsonArray();
            categories.add(category);
            music.add("categories", categories);
            seed.getAsJsonArray("resources").add(music);
        }
    }

    // --- My talking photos (the editor's photo selector) ---

    /** Deletes the user's talking photo with this id; answers it. */
    private Object deleteTalkingPhoto(String id) throws Failure {
        JsonObject photo = talkingPhotos.stream().filter(it -> string(it, "id").equals(id)).findFirst()
                .orElseThrow(() -> new Failure(404, "No such talking photo"));
        talkingPhotos.remove(photo);
        return photo;
    }

    // ---- editor: AI script (a style's prompt written into a script) ----

    /** The AI script requests received (their prompt), oldest first. */
    public final List<JsonObject> aiScriptRequests = new java.util.concurrent.CopyOnWriteArrayList<>();

    /**
     * A GPT task (polled at marketing-gpt-result) for a style's prompt: the instruction on its first
     * line, the script after it. No language model here: the answer is the script's sentences in
     * reverse order.
     */
    private JsonObject aiScriptTask(JsonObject body) throws Failure {
        String prompt = string(body, "prompt");
        aiScriptRequests.add(body.deepCopy());
        String script = prompt.contains("\n") ? prompt.substring(prompt.indexOf('\n') + 1) : prompt;
        List<String> sentences = new ArrayList<>(Arrays.asList(script.trim().split("(?<=[.!?\u3002\uff01\uff1f])\\s*")));
        java.util.Collections.reverse(sentences);
        JsonObject answer = gptTranslate(body);
        gptTasks.get(answer.get("task_id").getAsString()).addProperty("choices", String.join(" ", sentences));
        return answer;
    }
}
