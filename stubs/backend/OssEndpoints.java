// Part of the stand-in for the Education backend: Aliyun OSS, which can't be had here. The real OSS SDK puts the
// app's files on this server, which keeps them and serves them back.
package backend;

import com.alibaba.fastjson.JSONObject;
import com.altebex.education.BuildConfig;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;

/**
 * oss/auth/token: a token naming this server as the endpoint (path-style: PUT /files/key) and as the address the
 * app shows the files at (GET /files/key).
 */
class OssEndpoints {

    static final String BUCKET = "files";

    private final Store store;

    OssEndpoints(BackendServer server) {
        this.store = server.store;
        server.post("oss/auth/token", (body, user) -> token(user));
    }

    private Object token(JSONObject user) {
        JSONObject token = new JSONObject();
        token.put("accessKeyId", "key-" + user.getString("id"));
        token.put("accessKeySecret", "secret");
        token.put("securityToken", "token");
        String address = BuildConfig.BASE_URL.substring(0, BuildConfig.BASE_URL.length() - 1);
        token.put("endpoint", address);
        token.put("bucket", BUCKET);
        token.put("cdnEndpoint", address + "/" + BUCKET);
        return token;
    }

    /** A file's PUT keeps its bytes under its key; a GET answers them. */
    void file(HttpExchange exchange, String key) throws IOException {
        byte[] bytes;
        synchronized (store) {
            if ("PUT".equals(exchange.getRequestMethod())) {
                store.files.put(key, BackendServer.read(exchange.getRequestBody()));
                bytes = new byte[0];
            } else {
                bytes = store.files.get(key);
            }
        }
        exchange.sendResponseHeaders(bytes == null ? 404 : 200, bytes == null || bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            if (bytes != null) {
                out.write(bytes);
            }
        }
    }
}
