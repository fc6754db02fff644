// Stand-in for the app's own server (ApiUrl.BASE_URL), which cannot be reached here: a small HTTP
// server on loopback answering the calls the app makes at start.
//   GET  app/config            the data file stubs/app-server/app-config.json (or the file named by
//                              the setting app.server.config)
//   POST app/ad/hwConversion   records the conversion; code 0, or code 1 when a field is missing
//   GET  users/info            the user of the Basic token, no VIP days (nothing is paid here)
//   GET  goods/goodsByMarkets  the data file stubs/app-server/goods.json
//   POST pay/preOrder          an order (number, goods, channel, price) for goods of that file; code 1
//                              when a field is missing or the goods are unknown
//   POST api/v1/public/*       the store conversion uploads (BaseUpload): recorded with their body; code 0, or
//                              code 1 without a body
//   GET  app/secretkey/list    the app's key list, the data file stubs/app-server/secret-keys.json;
//                              code 1 without a package, a timestamp or a 32-character nonce
//   GET  material/*            the material server (MaterialServer, data stubs/app-server/material)
//   picup/*                    the picup image service (PicupService): cut-out, watermark repair, face
//                              clear, cartoon
//   GET  getApiKey             the old-photo restoration's quota, host and key pair (VisualService)
//   POST volc/?Action=...      the restoration service (VisualService)
//   GET  oldphoto/*            the files of stubs/app-server/oldphoto: the example list and its images
//   GET  video/*               the video list server (VideoServer, data stubs/app-server/videos.json)
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.UUID;

public final class AppServer {

    private final HttpServer server;
    /** The config data file app/config answers with. */
    public volatile String configFile;
    /** Every request answered, as "METHOD /path?query", then " body" when it has one. */
    public final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    /** When set, app/config answers HTTP 500, as a failing server would. */
    public volatile boolean failConfig;
    /** When set, the picup/ calls answer HTTP 500, as a failing image service would. */
    public volatile boolean failPicup;
    private final PicupService picup = new PicupService();
    /** When set, the material/ calls answer HTTP 500, as a failing material server would. */
    public volatile boolean failMaterial;
    /** The goods data file goods/goodsByMarkets answers with and pay/preOrder sells from. */
    private static final String GOODS_FILE = "stubs/app-server/goods.json";
    private final AtomicInteger orders = new AtomicInteger();
    /** The material server's routes, under /material/. */
    private final MaterialServer material = new MaterialServer("stubs/app-server/material");
    /** The restoration service's routes, under /volc/, and its key. */
    private final VisualService visual = new VisualService();
    /** The daily restoration quota getApiKey answers with. */
    public volatile int restoreQuota = 10;
    /** The video list server's routes, under /video/. */
    private final VideoServer video = new VideoServer("stubs/app-server/videos.json");

    private AppServer(int port, String configFile) throws IOException {
        this.configFile = configFile;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts a server on the port (0: any free one) with the config data file. */
    public static AppServer start(int port) throws IOException {
        return new AppServer(port, System.getProperty("app.server.config", "stubs/app-server/app-config.json"));
    }

    /** The base URL the app's setting app.server.url takes. */
    public String url() {
        return "http://localhost:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getRawQuery();
        byte[] bytes = exchange.getRequestBody().readAllBytes();
        String body = new String(bytes, StandardCharsets.UTF_8);
        requests.add(method + " " + path + (query == null ? "" : "?" + query) + (body.isEmpty() ? "" : " " + body));
        Map<String, String> params = parse(query);
        try {
            if (path.equals("/app/config") && method.equals("GET")) {
                if (failConfig) {
                    reply(exchange, 500, "{\"code\":500,\"msg\":\"server error\"}");
                } else if (!params.containsKey("pkg_name")) {
                    reply(exchange, 200, "{\"code\":1,\"msg\":\"pkg_name missing\",\"data\":null}");
                } else {
                    reply(exchange, 200, new String(Files.readAllBytes(Paths.get(configFile)), StandardCharsets.UTF_8));
                }
            } else if (path.equals("/app/ad/hwConversion") && method.equals("POST")) {
                for (String field : new String[] {"pkg_name", "action_type", "track_id"}) {
                    if (params.getOrDefault(field, "").isEmpty()) {
                        reply(exchange, 200, "{\"code\":1,\"msg\":\"" + field + " missing\"}");
                        return;
                    }
                }
                reply(exchange, 200, "{\"code\":0,\"msg\":\"ok\"}");
            } else if (path.startsWith("/api/v1/public/") && method.equals("POST")) {
                reply(exchange, 200, body.isEmpty() ? "{\"code\":1,\"msg\":\"body missing\"}" : "{\"code\":0,\"msg\":\"ok\"}");
            } else if (path.equals("/users/info") && method.equals("GET")) {
                String token = token(exchange.getRequestHeaders().getFirst("Authorization"));
                if (token == null) {
                    reply(exchange, 200, "{\"code\":401,\"msg\":\"not logged in\",\"data\":null}");
                } else {
                    reply(exchange, 200, "{\"code\":10000,\"msg\":\"ok\",\"data\":{\"token\":\"" + token
                            + "\",\"vip_info\":{\"days\":0}}}");
                }
            } else if (path.equals("/goods/goodsByMarkets") && method.equals("GET")) {
                if (!params.containsKey("pkg_name")) {
                    reply(exchange, 200, "{\"code\":1,\"msg\":\"pkg_name missing\",\"data\":null}");
                } else {
                    reply(exchange, 200, new String(Files.readAllBytes(Paths.get(GOODS_FILE)), StandardCharsets.UTF_8));
                }
            } else if (path.equals("/pay/preOrder") && method.equals("POST")) {
                preOrder(exchange, params);
            } else if (path.startsWith("/picup/")) {
                if (failPicup) {
                    reply(exchange, 500, "{\"code\":500,\"msg\":\"server error\"}");
                } else {
                    picup.handle(exchange, method, path, bytes);
                }
            } else if (path.equals("/app/secretkey/list") && method.equals("GET")) {
                if (params.getOrDefault("pkg_name", "").isEmpty() || !params.getOrDefault("timestamp", "").matches("\\d+")
                        || params.getOrDefault("nonce", "").length() != 32) {
                    reply(exchange, 200, "{\"code\":1,\"msg\":\"pkg_name, timestamp or nonce missing\"}");
                } else {
                    String keys = new String(Files.readAllBytes(Paths.get("stubs/app-server/secret-keys.json")),
                            StandardCharsets.UTF_8);
                    reply(exchange, 200, "{\"code\":10000,\"msg\":\"ok\",\"request_id\":\"" + UUID.randomUUID()
                            + "\",\"data\":" + keys + "}");
                }
            } else if (path.equals("/getApiKey") && method.equals("GET")) {
                visual.apiKey(exchange, params, restoreQuota, System.getProperty("restore.server.url", url() + "volc/"));
            } else if (path.startsWith("/volc/") && method.equals("POST")) {
                visual.handle(exchange, params.getOrDefault("Action", ""), bytes);
            } else if (path.startsWith("/oldphoto/") && method.equals("GET") && !path.contains("..")
                    && Files.isRegularFile(Paths.get("stubs/app-server" + path))) {
                reply(exchange, 200, path.endsWith(".json") ? "application/json; charset=utf-8" : "image/png",
                        Files.readAllBytes(Paths.get("stubs/app-server" + path)));
            } else if (path.startsWith("/material/") && method.equals("GET") && failMaterial) {
                reply(exchange, 500, "{\"code\":500,\"msg\":\"server error\"}");
            } else if (path.startsWith("/material/") && method.equals("GET")) {
                material.handle(exchange, path.substring("/material/".length()), params);
            } else if (path.startsWith("/video/") && method.equals("GET")) {
                video.handle(exchange, path.substring("/video/".length()), params);
            } else {
                reply(exchange, 404, "{\"code\":404,\"msg\":\"not found\"}");
            }
        } catch (IOException e) {
            reply(exchange, 500, "{\"code\":500,\"msg\":\"" + e.getMessage() + "\"}");
        }
    }

    /** An order for goods of the goods file, over the payment channel asked for. */
    private void preOrder(HttpExchange exchange, Map<String, String> params) throws IOException {
        for (String field : new String[] {"pkg_name", "pay_channel", "goods_id"}) {
            if (params.getOrDefault(field, "").isEmpty()) {
                reply(exchange, 200, "{\"code\":1,\"msg\":\"" + field + " missing\",\"data\":null}");
                return;
            }
        }
        String goods = new String(Files.readAllBytes(Paths.get(GOODS_FILE)), StandardCharsets.UTF_8);
        for (JsonElement item : JsonParser.parseString(goods).getAsJsonObject().getAsJsonArray("data")) {
            if (item.getAsJsonObject().get("id").getAsString().equals(params.get("goods_id"))) {
                JsonObject order = new JsonObject();
                order.addProperty("order_no", String.valueOf(orders.incrementAndGet()));
                order.addProperty("goods_id", params.get("goods_id"));
                order.addProperty("pay_channel", params.get("pay_channel"));
                order.add("price", item.getAsJsonObject().get("price"));
                JsonObject reply = new JsonObject();
                reply.addProperty("code", 10000);
                reply.addProperty("msg", "ok");
                reply.add("data", order);
                reply(exchange, 200, reply.toString());
                return;
            }
        }
        reply(exchange, 200, "{\"code\":1,\"msg\":\"goods not found\",\"data\":null}");
    }

    /** The user name of "Basic base64(token:)", or null. */
    private static String token(String authorization) {
        if (authorization == null || !authorization.startsWith("Basic ")) {
            return null;
        }
        String credentials = new String(Base64.getDecoder().decode(authorization.substring(6)), StandardCharsets.UTF_8);
        int colon = credentials.indexOf(':');
        String token = colon < 0 ? credentials : credentials.substring(0, colon);
        return token.isEmpty() ? null : token;
    }

    private static Map<String, String> parse(String query) {
        Map<String, String> params = new LinkedHashMap<>();
        if (query == null) {
            return params;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return params;
    }

    static void reply(HttpExchange exchange, int status, String body) throws IOException {
        reply(exchange, status, "application/json; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }

    /** Sends the body as this type; MaterialServer and PicupService answer through it too. */
    static void reply(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
