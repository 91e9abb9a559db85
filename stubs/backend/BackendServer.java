// Stand-in for the Education backend, which can't be had here: an in-memory HTTP server on loopback.
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.altebex.education.BuildConfig;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Answers the app's API (BuildConfig.BASE_URL) from what it holds: every answer in the app's BaseResponse
 * envelope {code, msg, data}, code 0 on success. Each area registers its endpoints ({@link UserEndpoints}, ...).
 */
public class BackendServer {

    /** An endpoint: the request's JSON body and the signed-in user (null without a valid Access-Token). */
    public interface Endpoint {
        Object handle(JSONObject body, JSONObject user) throws ApiException;
    }

    /** An answer with a non-zero code and the message the app shows. */
    public static class ApiException extends Exception {
        final int code;

        public ApiException(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private static BackendServer instance;

    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private final Map<String, Boolean> open = new HashMap<>();
    public final Store store = new Store();

    private final OssEndpoints oss;

    private BackendServer() {
        new UserEndpoints(this);
        new GradeEndpoints(this);
        new ContactEndpoints(this);
        new HomeEndpoints(this);
        new HomeworkEndpoints(this);
        new QueueEndpoints(this);
        new StarEndpoints(this);
        new NoticeEndpoints(this);
        new CheckEndpoints(this);
        new CircleEndpoints(this);
        new MineEndpoints(this);
        oss = new OssEndpoints(this);
    }

    /** Starts the server once per process, on the port of the app's BASE_URL. */
    public static synchronized BackendServer start() throws IOException {
        if (instance == null) {
            BackendServer backend = new BackendServer();
            URI uri = URI.create(BuildConfig.BASE_URL);
            HttpServer server = HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort()), 0);
            server.createContext("/", backend::serve);
            server.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread thread = new Thread(r, "backend");
                thread.setDaemon(true);
                return thread;
            }));
            server.start();
            instance = backend;
        }
        return instance;
    }

    /** Registers an endpoint that needs a signed-in user. */
    void post(String path, Endpoint endpoint) {
        endpoints.put(path, endpoint);
    }

    /** Registers an endpoint that answers without signing in. */
    void postOpen(String path, Endpoint endpoint) {
        endpoints.put(path, endpoint);
        open.put(path, true);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        if (path.startsWith(OssEndpoints.BUCKET + "/")) {
            oss.file(exchange, path.substring(OssEndpoints.BUCKET.length() + 1));
            return;
        }
        Endpoint endpoint = endpoints.get(path);
        if (endpoint == null) {
            reply(exchange, 404, "{}");
            return;
        }
        JSONObject answer = new JSONObject();
        try {
            String text = new String(read(exchange.getRequestBody()), StandardCharsets.UTF_8);
            JSONObject body = text.isEmpty() ? new JSONObject() : JSON.parseObject(text);
            JSONObject user;
            synchronized (store) {
                user = store.userByToken(exchange.getRequestHeaders().getFirst("Access-Token"));
                if (user == null && !open.containsKey(path)) {
                    throw new ApiException(401, "登录已过期，请重新登录");
                }
                answer.put("data", endpoint.handle(body == null ? new JSONObject() : body, user));
            }
            answer.put("code", 0);
            answer.put("msg", "success");
        } catch (ApiException e) {
            answer.put("code", e.code);
            answer.put("msg", e.getMessage());
        }
        reply(exchange, 200, JSON.toJSONString(answer, SerializerFeature.DisableCircularReferenceDetect));
    }

    private static void reply(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
