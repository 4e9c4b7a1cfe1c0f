// Stands in for the app's backend service: a small HTTP server on loopback that serves the Config
// with every endpoint pointing at itself and answers the app's endpoints from in-memory state.
package standin.backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jalsanor.network.ResultCode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * HTTP side of the stand-in: request parsing, the signature and token checks, and the
 * code/msg/data envelope that HttpResultDeserializer reads. The endpoints live in BackendService.
 */
public final class BackendServer {

    /**
     * X.509 public key, Base64, matching the private key in com.jalsanor.utils.RsaSigner.
     */
    private static final String PUBLIC_KEY =
            "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAxScuH6seV9RnnOlfl8v5A47x4q7TQQYy" +
            "nO61aUMxgJMeLvCMSNu1TxuDcE6JhDZB2bFh0Qmn7LCtwuweA4FAOWnHPq2v8JJVh18dFa4lrTMY" +
            "fsp2+UKWK3w/1UzTQPugCbj358yHO6Ev2X7rmeKqOtxbyGXPjG3zzd9xlD5uf1m3ynySrmolq/TH" +
            "/tL3+FPhcJ/j2nb+iZAD65OKvwBpnuNnXU4uPfoiJcS9sqjSIwVLmy5Xe29TLLmfRut3C+eIDu8G" +
            "D8BCUtWYtd7IEDiSumjJasT8HzWdZm3g9hfKA5SxsjBZcrBIY3j2McSDNsqKxv8bjyGDqeSHaXPU" +
            "uGf5tQIDAQAB";

    /**
     * How a request is checked: not at all, RSA-signed (as buildUrl signs), RSA-signed by a
     * signed-in user (buildSignedUrl), or MD5-signed by a signed-in user (UploadApi2).
     */
    enum Auth { NONE, SIGNED, USER, UPLOAD }

    interface Handler {
        JsonElement handle(Call call) throws ApiError;
    }

    /**
     * One request: its parameters (query and JSON body together), the raw body, and the user the
     * signature named.
     */
    static final class Call {
        final Map<String, String> params = new HashMap<>();
        byte[] body;
        BackendService.User user;

        String get(String key) {
            String value = params.get(key);
            return value == null ? "" : value;
        }

        int getInt(String key, int defaultValue) {
            String value = params.get(key);
            return value == null || value.isEmpty() ? defaultValue : (int) Double.parseDouble(value);
        }
    }

    static final class ApiError extends Exception {
        final int code;

        ApiError(ResultCode resultCode) {
            this(resultCode.getCode(), resultCode.getDefaultMessage());
        }

        ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private static final class Route {
        final Auth auth;
        final Handler handler;

        Route(Auth auth, Handler handler) {
            this.auth = auth;
            this.handler = handler;
        }
    }

    private final Gson gson = new Gson();
    private final Map<String, Route> routes = new HashMap<>();
    private final HttpServer httpServer;
    private final ExecutorService executor;
    private final String baseUrl;
    private final PublicKey publicKey;
    private final BackendService service;

    private BackendServer() throws IOException {
        // answers go out at once, not held back until the app's acknowledgement of the headers
        System.setProperty("sun.net.httpserver.nodelay", "true");
        httpServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        baseUrl = "http://127.0.0.1:" + httpServer.getAddress().getPort() + "/";
        try {
            publicKey = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(PUBLIC_KEY)));
        } catch (Exception e) {
            throw new IOException(e);
        }
        service = new BackendService(this);
        executor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "backend-standin");
            thread.setDaemon(true);
            return thread;
        });
        httpServer.setExecutor(executor);
        httpServer.createContext("/", this::handle);
    }

    /**
     * Starts a server on 127.0.0.1 at a free port, with its sample data in place.
     */
    public static BackendServer start() throws IOException {
        BackendServer server = new BackendServer();
        server.httpServer.start();
        return server;
    }

    public void stop() {
        httpServer.stop(0);
        executor.shutdownNow();
    }

    /**
     * The URL to give the app as jalsanor.base.url, ending with "/".
     */
    public String getBaseUrl() {
        return baseUrl;
    }

    /**
     * The bytes stored under a file number, from a chunked upload or a plain file upload.
     */
    public byte[] getUploadedFile(String fileNo) {
        synchronized (service) {
            return service.files.get(fileNo);
        }
    }

    /**
     * The code the last password reset request issued for the account, or null.
     */
    public String getVerifyCode(String accountKey) {
        synchronized (service) {
            return service.verifyCodes.get(accountKey);
        }
    }

    /**
     * Lets every token issued so far expire, so signed requests answer TOKEN_ERROR until the next
     * sign in.
     */
    public void expireTokens() {
        synchronized (service) {
            for (BackendService.User user : service.usersById.values()) {
                user.tokenExpiry = 0L;
            }
        }
    }

    /**
     * Makes a release the latest one, so an app older than it is told to update (the app's own
     * release, 49 "2.3.11en", is the latest at start); its APK is served from files/.
     */
    public void publishRelease(int versionCode, String versionNo) {
        synchronized (service) {
            service.publishRelease(versionCode, versionNo);
        }
    }

    void route(String key, Auth auth, Handler handler) {
        routes.put(key, new Route(auth, handler));
    }

    /**
     * The Config: every routed key mapped to its URL on this server.
     */
    JsonObject config() {
        JsonObject config = new JsonObject();
        for (String key : new TreeMap<>(routes).keySet()) {
            // the banner address is not part of the Config: the app names it itself
            if (!key.equals("config") && !key.contains("/")) {
                config.addProperty(key, baseUrl + key);
            }
        }
        return config;
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().substring(1);
            Call call = new Call();
            parseQuery(exchange.getRequestURI().getRawQuery(), call.params);
            call.body = readAll(exchange.getRequestBody());
            String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            if (contentType != null && contentType.contains("json") && call.body.length > 0) {
                JsonObject json = JsonParser.parseString(new String(call.body, StandardCharsets.UTF_8)).getAsJsonObject();
                for (Map.Entry<String, JsonElement> entry : json.entrySet()) {
                    if (!entry.getValue().isJsonNull()) {
                        call.params.put(entry.getKey(), entry.getValue().getAsString());
                    }
                }
            }
            if (path.startsWith("files/")) {
                byte[] bytes;
                synchronized (service) {
                    bytes = service.files.get(path.substring("files/".length()));
                }
                send(exchange, bytes == null ? 404 : 200, "application/octet-stream", bytes);
                return;
            }
            Route route = routes.get(path);
            if (route == null) {
                send(exchange, 404, "text/plain", null);
                return;
            }
            JsonObject result = new JsonObject();
            try {
                JsonElement entity;
                synchronized (service) {
                    checkAuth(route.auth, call);
                    entity = route.handler.handle(call);
                }
                result.addProperty("code", ResultCode.SUCCESS.getCode());
                result.addProperty("msg", "");
                // data travels as JSON text inside a string, as HttpResult keeps it
                result.addProperty("data", entity == null ? "" : gson.toJson(entity));
            } catch (ApiError e) {
                result.addProperty("code", e.code);
                result.addProperty("msg", e.getMessage());
                result.addProperty("data", "");
            } catch (RuntimeException e) {
                result.addProperty("code", ResultCode.PARAMS_ERROR.getCode());
                result.addProperty("msg", ResultCode.PARAMS_ERROR.getDefaultMessage());
                result.addProperty("data", "");
            }
            send(exchange, 200, "application/json; charset=UTF-8", gson.toJson(result).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    /**
     * Checks the sign against the signed parameters: every parameter but sign, values joined in
     * ascending key order, plus the user's token where user_id is given. A signature made with a
     * token this server issued that is no longer valid, or a user with no valid token, answers
     * TOKEN_ERROR; any other mismatch answers SIGN_ERROE.
     */
    private void checkAuth(Auth auth, Call call) throws ApiError {
        if (auth == Auth.NONE) {
            return;
        }
        String sign = call.params.get("sign");
        if (sign == null || sign.isEmpty()) {
            throw new ApiError(ResultCode.SIGN_ERROE);
        }
        StringBuilder content = new StringBuilder();
        for (Map.Entry<String, String> entry : new TreeMap<>(call.params).entrySet()) {
            if (!entry.getKey().equals("sign")) {
                content.append(entry.getValue());
            }
        }
        String userId = call.get("user_id");
        if (userId.isEmpty()) {
            if (auth == Auth.UPLOAD || !verify(auth, content.toString(), sign)) {
                throw new ApiError(ResultCode.SIGN_ERROE);
            }
            if (auth == Auth.USER) {
                throw new ApiError(ResultCode.TOKEN_ERROR);
            }
            return;
        }
        BackendService.User user = service.usersById.get(Integer.parseInt(userId));
        if (user == null || user.token == null) {
            throw new ApiError(ResultCode.TOKEN_ERROR);
        }
        boolean tokenValid = user.tokenExpiry > System.currentTimeMillis();
        if (tokenValid && verify(auth, content + user.token, sign)) {
            call.user = user;
            return;
        }
        for (String issued : user.issuedTokens) {
            if (verify(auth, content + issued, sign)) {
                throw new ApiError(ResultCode.TOKEN_ERROR);
            }
        }
        throw new ApiError(tokenValid ? ResultCode.SIGN_ERROE : ResultCode.TOKEN_ERROR);
    }

    private boolean verify(Auth auth, String content, String sign) {
        if (auth == Auth.UPLOAD) {
            return md5(content).equals(sign);
        }
        try {
            Signature signature = Signature.getInstance("SHA256withRSA");
            signature.initVerify(publicKey);
            signature.update(content.getBytes(StandardCharsets.UTF_8));
            return signature.verify(Base64.getDecoder().decode(sign));
        } catch (Exception e) {
            return false;
        }
    }

    static String md5(String text) {
        return md5Bytes(text.getBytes(StandardCharsets.UTF_8));
    }

    static String md5Bytes(byte[] bytes) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(bytes);
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * '+' stays itself: the Base64 sign carries it unescaped, while the app escapes a '+' in a
     * value as %2B.
     */
    private static void parseQuery(String rawQuery, Map<String, String> into) {
        if (rawQuery == null) {
            return;
        }
        for (String pair : rawQuery.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(decode(key), decode(value));
        }
    }

    private static String decode(String text) {
        return URLDecoder.decode(text.replace("+", "%2B"), StandardCharsets.UTF_8);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /**
     * Sends the body with its Content-Length, so a download can report its progress.
     */
    private static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        if (body == null || body.length == 0) {
            exchange.sendResponseHeaders(status, -1);
            return;
        }
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
