// Stand-in for the picup image service (PiCupClient), served by AppServer under picup/: it does the
// image work itself with java.awt.image; the API key is not checked.
//   POST picup/api/v1/matting2   multipart part "file" (and "bgcolor" RRGGBB): the cut-out; the background
//                                (the region of the border's colour that reaches the border) becomes
//                                bgcolor, or transparent without one; {code 0, data {imageBase64}}
//   POST picup/api/v1/faceClear  multipart part "file": sharpened (3x3 kernel); answered the same way
//   POST picup/api/v1/cartoon    multipart part "file": posterized (4 levels a channel); answered the same way
//   POST picup/api/v1/imageFix   JSON {base64, rectangles [{x, y, width, height}]}: each rectangle filled from
//                                the pixels around it; {code 0, data {imageUrl}}, an address of this server
//   GET  picup/images/N.png      a repaired image
// A photo that cannot be read is answered with code 1 and msg.
package stubs.server;

import static stubs.server.AppServer.reply;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import java.awt.image.BufferedImage;
import java.awt.image.ConvolveOp;
import java.awt.image.Kernel;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import javax.imageio.ImageIO;

final class PicupService {

    /** How far (sum of the RGB differences) a pixel may be from the border's colour and still be background. */
    private static final int BACKGROUND_TOLERANCE = 60;
    private final Map<String, byte[]> images = new ConcurrentHashMap<>();
    private final AtomicInteger imageCount = new AtomicInteger();

    void handle(HttpExchange exchange, String method, String path, byte[] body) throws IOException {
        if (method.equals("GET") && path.startsWith("/picup/images/")) {
            byte[] image = images.get(path.substring("/picup/images/".length()));
            if (image == null) {
                reply(exchange, 404, "{\"code\":404,\"msg\":\"not found\"}");
            } else {
                reply(exchange, 200, "image/png", image);
            }
            return;
        }
        if (!method.equals("POST")) {
            reply(exchange, 404, "{\"code\":404,\"msg\":\"not found\"}");
            return;
        }
        if (path.equals("/picup/api/v1/imageFix")) {
            imageFix(exchange, new String(body, StandardCharsets.UTF_8));
            return;
        }
        if (!path.equals("/picup/api/v1/matting2") && !path.equals("/picup/api/v1/faceClear") && !path.equals("/picup/api/v1/cartoon")) {
            reply(exchange, 404, "{\"code\":404,\"msg\":\"not found\"}");
            return;
        }
        Map<String, byte[]> parts = multipart(exchange.getRequestHeaders().getFirst("Content-Type"), body);
        BufferedImage photo = parts.containsKey("file") ? read(parts.get("file")) : null;
        if (photo == null) {
            reply(exchange, 200, "{\"code\":1,\"msg\":\"no readable photo in the part file\"}");
            return;
        }
        BufferedImage result;
        if (path.endsWith("matting2")) {
            byte[] bgcolor = parts.get("bgcolor");
            result = cutOut(photo, bgcolor == null ? null : Integer.parseInt(new String(bgcolor, StandardCharsets.UTF_8).trim(), 16));
        } else if (path.endsWith("faceClear")) {
            result = new ConvolveOp(new Kernel(3, 3, new float[] {0, -1, 0, -1, 5, -1, 0, -1, 0}), ConvolveOp.EDGE_NO_OP, null)
                    .filter(photo, null);
        } else {
            result = posterize(photo, 4);
        }
        JsonObject data = new JsonObject();
        data.addProperty("imageBase64", Base64.getEncoder().encodeToString(png(result)));
        reply(exchange, 200, answer(data));
    }

    private void imageFix(HttpExchange exchange, String body) throws IOException {
        JsonObject request = JsonParser.parseString(body).getAsJsonObject();
        BufferedImage photo = request.has("base64") ? read(Base64.getMimeDecoder().decode(request.get("base64").getAsString())) : null;
        if (photo == null) {
            reply(exchange, 200, "{\"code\":1,\"msg\":\"no readable photo in base64\"}");
            return;
        }
        if (request.has("rectangles")) {
            for (JsonElement element : request.getAsJsonArray("rectangles")) {
                JsonObject r = element.getAsJsonObject();
                fill(photo, r.get("x").getAsInt(), r.get("y").getAsInt(), r.get("width").getAsInt(), r.get("height").getAsInt());
            }
        }
        String name = imageCount.incrementAndGet() + ".png";
        images.put(name, png(photo));
        JsonObject data = new JsonObject();
        data.addProperty("imageUrl", "http://" + exchange.getRequestHeaders().getFirst("Host") + "/picup/images/" + name);
        reply(exchange, 200, answer(data));
    }

    /** The background (pixels near the border's mean colour, connected to the border) becomes the colour, or transparent. */
    static BufferedImage cutOut(BufferedImage photo, Integer bgcolor) {
        int w = photo.getWidth();
        int h = photo.getHeight();
        long r = 0, g = 0, b = 0, n = 0;
        for (int x = 0; x < w; x++) {
            for (int y = 0; y < h; y++) {
                if (x == 0 || y == 0 || x == w - 1 || y == h - 1) {
                    int p = photo.getRGB(x, y);
                    r += p >> 16 & 0xFF;
                    g += p >> 8 & 0xFF;
                    b += p & 0xFF;
                    n++;
                }
            }
        }
        int border = (int) (r / n) << 16 | (int) (g / n) << 8 | (int) (b / n);
        boolean[] seen = new boolean[w * h];
        ArrayDeque<Integer> queue = new ArrayDeque<>();
        for (int x = 0; x < w; x++) {
            for (int y = 0; y < h; y++) {
                if ((x == 0 || y == 0 || x == w - 1 || y == h - 1) && near(photo.getRGB(x, y), border)) {
                    seen[y * w + x] = true;
                    queue.add(y * w + x);
                }
            }
        }
        BufferedImage result = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        for (int x = 0; x < w; x++) {
            for (int y = 0; y < h; y++) {
                result.setRGB(x, y, photo.getRGB(x, y));
            }
        }
        int background = bgcolor == null ? 0 : 0xFF000000 | bgcolor;
        while (!queue.isEmpty()) {
            int at = queue.poll();
            int x = at % w;
            int y = at / w;
            result.setRGB(x, y, background);
            int[][] next = {{x - 1, y}, {x + 1, y}, {x, y - 1}, {x, y + 1}};
            for (int[] p : next) {
                if (p[0] >= 0 && p[1] >= 0 && p[0] < w && p[1] < h && !seen[p[1] * w + p[0]] && near(photo.getRGB(p[0], p[1]), border)) {
                    seen[p[1] * w + p[0]] = true;
                    queue.add(p[1] * w + p[0]);
                }
            }
        }
        return result;
    }

    private static boolean near(int pixel, int colour) {
        return Math.abs((pixel >> 16 & 0xFF) - (colour >> 16 & 0xFF)) + Math.abs((pixel >> 8 & 0xFF) - (colour >> 8 & 0xFF))
                + Math.abs((pixel & 0xFF) - (colour & 0xFF)) <= BACKGROUND_TOLERANCE;
    }

    /** Each channel cut to that many levels. */
    static BufferedImage posterize(BufferedImage photo, int levels) {
        BufferedImage result = new BufferedImage(photo.getWidth(), photo.getHeight(), BufferedImage.TYPE_INT_ARGB);
        int step = 255 / (levels - 1);
        for (int x = 0; x < photo.getWidth(); x++) {
            for (int y = 0; y < photo.getHeight(); y++) {
                int p = photo.getRGB(x, y);
                int out = p & 0xFF000000;
                for (int shift = 0; shift <= 16; shift += 8) {
                    out |= Math.round((p >> shift & 0xFF) / (float) step) * step << shift;
                }
                result.setRGB(x, y, out);
            }
        }
        return result;
    }

    /** Fills the rectangle (clipped to the photo) from the pixels beside it: left-right and top-bottom blends, averaged. */
    static void fill(BufferedImage photo, int x0, int y0, int width, int height) {
        int left = Math.max(x0, 0);
        int top = Math.max(y0, 0);
        int right = Math.min(x0 + width, photo.getWidth());
        int bottom = Math.min(y0 + height, photo.getHeight());
        for (int y = top; y < bottom; y++) {
            for (int x = left; x < right; x++) {
                int[] sum = new int[4];
                int count = 0;
                if (left > 0 && right < photo.getWidth()) {
                    count += blend(sum, photo.getRGB(left - 1, y), photo.getRGB(right, y), (x - left + 1f) / (right - left + 1));
                } else if (left > 0 || right < photo.getWidth()) {
                    count += blend(sum, photo.getRGB(left > 0 ? left - 1 : right, y), 0, 0);
                }
                if (top > 0 && bottom < photo.getHeight()) {
                    count += blend(sum, photo.getRGB(x, top - 1), photo.getRGB(x, bottom), (y - top + 1f) / (bottom - top + 1));
                } else if (top > 0 || bottom < photo.getHeight()) {
                    count += blend(sum, photo.getRGB(x, top > 0 ? top - 1 : bottom), 0, 0);
                }
                if (count > 0) {
                    photo.setRGB(x, y, sum[0] / count << 24 | sum[1] / count << 16 | sum[2] / count << 8 | sum[3] / count);
                }
            }
        }
    }

    /** Adds the blend of a and b at t (0 = a) to the ARGB sums; one colour added. */
    private static int blend(int[] sum, int a, int b, float t) {
        for (int c = 0; c < 4; c++) {
            int shift = 24 - 8 * c;
            sum[c] += Math.round((a >>> shift & 0xFF) * (1 - t) + (b >>> shift & 0xFF) * t);
        }
        return 1;
    }

    /** The parts of a multipart/form-data body by name. */
    private static Map<String, byte[]> multipart(String contentType, byte[] body) {
        Map<String, byte[]> parts = new HashMap<>();
        int at = contentType == null ? -1 : contentType.indexOf("boundary=");
        if (at < 0) {
            return parts;
        }
        String delimiter = "--" + contentType.substring(at + "boundary=".length()).replace("\"", "");
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(java.util.regex.Pattern.quote(delimiter))) {
            int end = part.indexOf("\r\n\r\n");
            int name = part.indexOf("name=\"");
            if (end < 0 || name < 0 || name > end) {
                continue;
            }
            String data = part.substring(end + 4);
            if (data.endsWith("\r\n")) {
                data = data.substring(0, data.length() - 2);
            }
            parts.put(part.substring(name + 6, part.indexOf('"', name + 6)), data.getBytes(StandardCharsets.ISO_8859_1));
        }
        return parts;
    }

    private static BufferedImage read(byte[] bytes) throws IOException {
        BufferedImage image = ImageIO.read(new ByteArrayInputStream(bytes));
        if (image == null) {
            return null;
        }
        BufferedImage argb = new BufferedImage(image.getWidth(), image.getHeight(), BufferedImage.TYPE_INT_ARGB);
        argb.getGraphics().drawImage(image, 0, 0, null);
        return argb;
    }

    private static byte[] png(BufferedImage image) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static String answer(JsonObject data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 0);
        answer.addProperty("msg", "ok");
        answer.add("data", data);
        return answer.toString();
    }
}
