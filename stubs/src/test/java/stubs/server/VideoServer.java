// Stand-in for the video list server (VideoPlayList, SwitchNetConstants.baseVideoUrl), served by AppServer
// under video/ from the data file stubs/app-server/videos.json (each video's pid, vid, title, cover, url;
// "bsy": true marks the videos of the Bsy lists, which only the two Bsy routes answer):
//   GET video/api/v1/getVideos?pid&sort&page_size   the playlist pid's videos in the file's order, at most
//                                                   page_size, in lib_net's envelope {code 10000, data {total, list}}
//                                                   (vid, title, cover); code 1 without pid or page_size
//   GET video/api/v1/getVideoUrl?vid                the play URL of that video as plain text; 404 when unknown
//   GET video/api/v1/getBsyVideos, getBsyVideoUrl     the same, over the Bsy videos
// Relative cover and url values are answered as URLs of this server (the media files are not served).
package stubs.server;

import static stubs.server.AppServer.reply;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;

final class VideoServer {

    private final String file;

    VideoServer(String file) {
        this.file = file;
    }

    /** Answers the request of the path under /video/. */
    void handle(HttpExchange exchange, String path, Map<String, String> params) throws IOException {
        String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/video/";
        JsonArray videos = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8))
                .getAsJsonArray();
        boolean bsy = path.startsWith("api/v1/getBsy");
        switch (path.replace("getBsyVideos", "getVideos").replace("getBsyVideoUrl", "getVideoUrl")) {
            case "api/v1/getVideos": {
                String pid = params.getOrDefault("pid", "");
                String pageSize = params.getOrDefault("page_size", "");
                if (pid.isEmpty() || !pageSize.matches("[1-9]\\d*")) {
                    reply(exchange, 200, "{\"code\":1,\"msg\":\"pid or page_size missing\"}");
                    return;
                }
                JsonArray list = new JsonArray();
                int total = 0;
                for (JsonElement video : videos) {
                    JsonObject v = video.getAsJsonObject();
                    if (v.has("bsy") != bsy || !pid.equals(v.get("pid").getAsString())) {
                        continue;
                    }
                    total++;
                    if (list.size() < Integer.parseInt(pageSize)) {
                        JsonObject item = new JsonObject();
                        item.add("vid", v.get("vid"));
                        item.add("title", v.get("title"));
                        item.addProperty("cover", absolute(base, v.get("cover").getAsString()));
                        list.add(item);
                    }
                }
                JsonObject data = new JsonObject();
                data.addProperty("total", total);
                data.add("list", list);
                JsonObject answer = new JsonObject();
                answer.addProperty("code", 10000);
                answer.addProperty("msg", "ok");
                answer.add("data", data);
                reply(exchange, 200, answer.toString());
                return;
            }
            case "api/v1/getVideoUrl":
                for (JsonElement video : videos) {
                    JsonObject v = video.getAsJsonObject();
                    if (v.has("bsy") == bsy && v.get("vid").getAsString().equals(params.get("vid"))) {
                        reply(exchange, 200, "text/plain; charset=utf-8",
                                absolute(base, v.get("url").getAsString()).getBytes(StandardCharsets.UTF_8));
                        return;
                    }
                }
                reply(exchange, 404, "{\"code\":404,\"msg\":\"no video " + params.get("vid") + "\"}");
                return;
            default:
                reply(exchange, 404, "{\"code\":404,\"msg\":\"not found\"}");
        }
    }

    private static String absolute(String base, String value) {
        return value.startsWith("http") ? value : base + value;
    }
}
