// Stand-in for the material server (com.ixlevel.lib_http_material.ApiServices), served by AppServer
// under /material/ from the data folder stubs/app-server/material; answers in lib_net's envelope
// {code, msg, data}, code 10000 on success:
//   GET material/api/v1/GetChildCategory?category_id&app_id   the categories of categories.json
//   GET material/api/v1/GetFiles?category_id&app_id&page&pageSize   that category's entries of
//                                                            files.json, one page (page from 1)
//   GET material/api/v1/GetFile?material_name&app_id          the entry of files.json of that name
//   GET material/zip/NAME.zip                                 the folder zip/NAME zipped (first entry NAME/)
//   GET material/zip/NAME/FILE                                a file of that folder (covers)
// Relative cover, preview and zip_path values of the data files are answered as URLs of this server.
package stubs.server;

import static stubs.server.AppServer.reply;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

final class MaterialServer {

    private final Path data;

    MaterialServer(String folder) {
        data = Paths.get(folder);
    }

    /** Answers the request of the path under /material/. */
    void handle(HttpExchange exchange, String path, Map<String, String> params) throws IOException {
        String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/material/";
        if (path.startsWith("zip/")) {
            Path file = data.resolve(path).normalize();
            Path folder = data.resolve(path.replaceFirst("\\.zip$", "")).normalize();
            if (!file.startsWith(data.resolve("zip"))) {
                reply(exchange, 404, "application/json", error(404, "not found"));
            } else if (path.endsWith(".zip") && Files.isDirectory(folder)) {
                reply(exchange, 200, "application/zip", zip(folder));
            } else if (Files.isRegularFile(file)) {
                reply(exchange, 200, "application/octet-stream", Files.readAllBytes(file));
            } else {
                reply(exchange, 404, "application/json", error(404, "not found"));
            }
            return;
        }
        String appId = params.getOrDefault("app_id", "");
        switch (path) {
            case "api/v1/GetChildCategory":
                if (params.getOrDefault("category_id", "").isEmpty() || appId.isEmpty()) {
                    reply(exchange, 200, "application/json", error(1, "category_id or app_id missing"));
                } else {
                    reply(exchange, 200, "application/json", ok(read("categories.json"), base));
                }
                return;
            case "api/v1/GetFiles": {
                String category = params.getOrDefault("category_id", "");
                String page = params.getOrDefault("page", "");
                String pageSize = params.getOrDefault("pageSize", "");
                if (category.isEmpty() || appId.isEmpty() || !page.matches("[1-9]\\d*") || !pageSize.matches("[1-9]\\d*")) {
                    reply(exchange, 200, "application/json", error(1, "category_id, app_id, page or pageSize missing"));
                    return;
                }
                List<JsonElement> entries = stream(read("files.json")).filter(e -> category.equals(categoryId(e)))
                        .collect(Collectors.toList());
                int from = Math.min(entries.size(), (Integer.parseInt(page) - 1) * Integer.parseInt(pageSize));
                int to = Math.min(entries.size(), from + Integer.parseInt(pageSize));
                JsonArray answer = new JsonArray();
                entries.subList(from, to).forEach(answer::add);
                reply(exchange, 200, "application/json", ok(answer, base));
                return;
            }
            case "api/v1/GetFile": {
                String name = params.getOrDefault("material_name", "");
                JsonElement entry = stream(read("files.json"))
                        .filter(e -> name.equals(e.getAsJsonObject().get("material_name").getAsString())).findFirst().orElse(null);
                if (name.isEmpty() || appId.isEmpty()) {
                    reply(exchange, 200, "application/json", error(1, "material_name or app_id missing"));
                } else if (entry == null) {
                    reply(exchange, 200, "application/json", error(2, "no material " + name));
                } else {
                    reply(exchange, 200, "application/json", ok(entry, base));
                }
                return;
            }
            default:
                reply(exchange, 404, "application/json", error(404, "not found"));
        }
    }

    private JsonElement read(String file) throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(data.resolve(file)), StandardCharsets.UTF_8));
    }

    private static Stream<JsonElement> stream(JsonElement array) {
        return array.getAsJsonArray().asList().stream();
    }

    /** The entry's category id: a template's category object, or a font's category name. */
    private static String categoryId(JsonElement entry) {
        JsonElement category = entry.getAsJsonObject().get("category");
        return category.isJsonObject() ? category.getAsJsonObject().get("_id").getAsString() : category.getAsString();
    }

    /** The envelope around the data, with relative cover, preview and zip_path values made URLs of this server. */
    private static byte[] ok(JsonElement data, String base) {
        JsonElement copy = data.deepCopy();
        for (JsonElement item : copy.isJsonArray() ? copy.getAsJsonArray().asList() : List.of(copy)) {
            for (String key : new String[] {"cover", "preview", "zip_path"}) {
                JsonElement value = item.getAsJsonObject().get(key);
                if (value != null && value.isJsonPrimitive() && !value.getAsString().isEmpty() && !value.getAsString().startsWith("http")) {
                    item.getAsJsonObject().addProperty(key, base + value.getAsString());
                }
            }
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("code", 10000);
        reply.addProperty("msg", "ok");
        reply.add("data", copy);
        return reply.toString().getBytes(StandardCharsets.UTF_8);
    }

    private static byte[] error(int code, String msg) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("msg", msg);
        return reply.toString().getBytes(StandardCharsets.UTF_8);
    }

    /** The folder as a zip whose first entry is the folder itself, then its files by name. */
    private static byte[] zip(Path folder) throws IOException {
        String name = folder.getFileName().toString();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes); Stream<Path> files = Files.list(folder)) {
            zip.putNextEntry(new ZipEntry(name + "/"));
            zip.closeEntry();
            for (Path file : files.filter(Files::isRegularFile).sorted().collect(Collectors.toList())) {
                zip.putNextEntry(new ZipEntry(name + "/" + file.getFileName()));
                zip.write(Files.readAllBytes(file));
                zip.closeEntry();
            }
        }
        return bytes.toByteArray();
    }
}
