// Stand-in for the visual API the old-photo restoration calls (ConvertPhotoV2, EnhancePhotoV2), served by
// AppServer under volc/, and for the app server's getApiKey that hands out this service's key pair:
//   GET  getApiKey?key=HSYQKEY&pkg_name=P   {code 10000, data {num: the daily quota, host: this service,
//                                          val: ["AK/SK"] encrypted as the app decrypts it: AES/ECB/PKCS5
//                                          under the lowercase hex MD5 of P, Base64}}; the pair is made up
//                                          at start, no real key
//   POST volc/?Action=ConvertPhotoV2       JSON {binary_data_base64: [photo], req_key}: each channel's range
//                                          stretched to 0..255 (faded contrast and colour cast restored)
//   POST volc/?Action=EnhancePhotoV2       the same body: sharpened (3x3 kernel)
// Both answer {code 10000, data {binary_data_base64: [PNG]}}; a request whose Authorization does not name
// this service's access key, or without a readable photo, is answered with another code and a message.
// The signature itself is not checked.
package stubs.server;

import static stubs.server.AppServer.reply;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import java.awt.image.BufferedImage;
import java.awt.image.ConvolveOp;
import java.awt.image.Kernel;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.Map;
import java.util.UUID;
import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

final class VisualService {

    /** This service's own made-up key pair. */
    private final String accessKey = "AK" + UUID.randomUUID().toString().replace("-", "");
    private final String secretKey = "SK" + UUID.randomUUID().toString().replace("-", "");

    /** The answer of getApiKey: the quota, the service's address and its key pair for the package. */
    void apiKey(HttpExchange exchange, Map<String, String> params, int quota, String host) throws IOException {
        String pkg = params.getOrDefault("pkg_name", "");
        if (!"HSYQKEY".equals(params.get("key")) || pkg.isEmpty()) {
            reply(exchange, 200, "{\"code\":1,\"msg\":\"key or pkg_name missing\"}");
            return;
        }
        JsonArray keys = new JsonArray();
        keys.add(accessKey + "/" + secretKey);
        JsonObject data = new JsonObject();
        data.addProperty("num", quota);
        data.addProperty("host", host);
        try {
            String md5 = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(pkg.getBytes(StandardCharsets.UTF_8))));
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(md5.getBytes(StandardCharsets.UTF_8), "AES"));
            data.addProperty("val", Base64.getEncoder().encodeToString(cipher.doFinal(keys.toString().getBytes(StandardCharsets.UTF_8))));
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 10000);
        answer.addProperty("msg", "ok");
        answer.add("data", data);
        reply(exchange, 200, answer.toString());
    }

    void handle(HttpExchange exchange, String action, byte[] body) throws IOException {
        if (!action.equals("ConvertPhotoV2") && !action.equals("EnhancePhotoV2")) {
            reply(exchange, 404, "{\"code\":50404,\"message\":\"unknown action\"}");
            return;
        }
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        if (authorization == null || !authorization.contains("Credential=" + accessKey + "/")) {
            reply(exchange, 401, "{\"code\":50401,\"message\":\"invalid access key\"}");
            return;
        }
        BufferedImage photo = null;
        try {
            JsonArray images = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject()
                    .getAsJsonArray("binary_data_base64");
            photo = ImageIO.read(new ByteArrayInputStream(Base64.getMimeDecoder().decode(images.get(0).getAsString())));
        } catch (RuntimeException | IOException e) {
            // answered below as an unreadable photo
        }
        if (photo == null) {
            reply(exchange, 200, "{\"code\":50205,\"message\":\"no readable photo in binary_data_base64\"}");
            return;
        }
        BufferedImage result = action.equals("ConvertPhotoV2") ? stretch(photo)
                : new ConvolveOp(new Kernel(3, 3, new float[] {0, -1, 0, -1, 5, -1, 0, -1, 0}), ConvolveOp.EDGE_NO_OP, null)
                        .filter(rgb(photo), null);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(result, "png", png);
        JsonArray out = new JsonArray();
        out.add(Base64.getEncoder().encodeToString(png.toByteArray()));
        JsonObject data = new JsonObject();
        data.add("binary_data_base64", out);
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 10000);
        answer.addProperty("message", "Success");
        answer.add("data", data);
        reply(exchange, 200, answer.toString());
    }

    /** Each channel's darkest..lightest value mapped onto 0..255. */
    static BufferedImage stretch(BufferedImage photo) {
        int[] min = {255, 255, 255};
        int[] max = {0, 0, 0};
        for (int x = 0; x < photo.getWidth(); x++) {
            for (int y = 0; y < photo.getHeight(); y++) {
                int p = photo.getRGB(x, y);
                for (int c = 0; c < 3; c++) {
                    int v = p >> (16 - 8 * c) & 0xFF;
                    min[c] = Math.min(min[c], v);
                    max[c] = Math.max(max[c], v);
                }
            }
        }
        BufferedImage result = new BufferedImage(photo.getWidth(), photo.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < photo.getWidth(); x++) {
            for (int y = 0; y < photo.getHeight(); y++) {
                int p = photo.getRGB(x, y);
                int out = 0;
                for (int c = 0; c < 3; c++) {
                    int v = p >> (16 - 8 * c) & 0xFF;
                    out |= (max[c] == min[c] ? v : (v - min[c]) * 255 / (max[c] - min[c])) << (16 - 8 * c);
                }
                result.setRGB(x, y, out);
            }
        }
        return result;
    }

    private static BufferedImage rgb(BufferedImage photo) {
        BufferedImage copy = new BufferedImage(photo.getWidth(), photo.getHeight(), BufferedImage.TYPE_INT_RGB);
        copy.getGraphics().drawImage(photo, 0, 0, null);
        return copy;
    }
}
