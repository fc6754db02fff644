/*
 * Holds the process-wide endpoint and credentials for the image restoration service and builds
 * request signatures for it. initConfigData fetches a key package asynchronously. On success,
 * initDataSuccess decrypts it with LZPAES, keyed by the lowercase MD5 of the application id, and
 * overwrites apiurl, apikey and apisecret, so authSign carries the fetched key only after that
 * callback. authSign builds an HMAC-SHA256 Authorization value from a canonical POST request, a
 * date-scoped key chain and the caller's body hash, with GetUTCTime supplying the date strings.
 */
package com.dev.module_old_photo.util;

import android.text.format.DateFormat;

import com.torvato.lib_base.constant.ApiUrl;
import com.torvato.lib_base.constant.AppConfig;
import com.torvato.lib_base.utils.MmkvUtils;
import com.hjq.toast.Toaster;

import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Calendar;
import java.util.Locale;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.RequestBody;

import okio.Buffer;

import org.apache.commons.codec.binary.Hex;
import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HpLaoZhaoPianUtils {
    /** The folder of the example list (ends with '/'): the setting `oldphoto.news.url`, by default the app server's oldphoto/ (ApiUrl.BASE_URL, the stand-in). */
    private static final String NEWS_HOST = System.getProperty("oldphoto.news.url", ApiUrl.BASE_URL + "oldphoto/");
    /**
     * NEWS_URL is the JSON list file and NEWS_IMG_URL the image folder prefix, both under the same
     * laoZhaoPian/ path.
     */
    public static String NEWS_URL = NEWS_HOST + "laoZhaoPian/laoZhaoPianData.json";
    public static String NEWS_IMG_URL = NEWS_HOST + "laoZhaoPian/img/";
    /** Until the key answer's host replaces it: the setting `restore.server.url`, by default the app server's volc/ (ApiUrl.BASE_URL, the stand-in). */
    public static String apiurl = System.getProperty("restore.server.url", ApiUrl.BASE_URL + "volc/");//请求地址
    public static String apikey = "";//请求ak
    public static String apisecret = "";//请求sk

    /**
     * Enters the signed canonical query string, so changing it changes every signature.
     */
    public static String version = "2022-08-31";
    private String nickName[] = new String[]{"\u91ce\u9a6c\u8e0f\u6625\u751f", "\u5357\u9e22\u5317\u7b4f",
            "\u957f\u817f\u840c\u9e21", "\u6a31\u67d3", "\u67e0\u6800", "\u6276\u82cf",
            "\u68ee\u4e0e\u96e8\u9732\u5fc3", "\u957f\u5c9b\u51b0\u8336", "\u707c\u7434", "\u6625\u6175",
            "\u4f3c\u68a6\u306e\u5e74\u534e", "\u84dd\u5fd8\u673a", "\u7f25\u7f08\u5b64\u9e3f\u5f71",
            "\u50bb\u5b50\u7684\u7687\u540e", "\u987e\u5317\u51c9\u57ce", "\u4e00\u5207\u968f\u5fc3",
            "\u6d6e\u751f\u82e5\u68a6", "\u60dc\u541b\u5ae3\u4e91", "\u62b9\u8336\u5473\u513f\u7684\u83c7\u51c9",
            "\u6e05\u6b4c\u7f08\u7f26", "\u6e05\u65b0\u96c5\u81f4", "\u5446\u5230\u6df1\u5904\u81ea\u7136\u840c",
            "\u5404\u4e0d\u6253\u6270", "\u65e0\u58f0\u98de\u96ea"};
    /**
     * Fire-and-forget GET to AppConfig.HTTP_URL plus /getApiKey with the key and package name as
     * parameters. Error codes and transport failures do nothing, leaving apiurl, apikey and
     * apisecret unchanged.
     */
    public static void initConfigData(){
        BaseOkHttpClient.newBuilder()
                .addParam("key","HSYQKEY")
                .addParam("pkg_name", AppConfig.APPLICATION_ID)
                .get()
                .url(AppConfig.HTTP_URL+"/getApiKey")
                .build().enqueue(new BaseCallBack<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        initDataSuccess(o.toString());
                    }

                    @Override
                    public void onError(int errCode) {

                    }

                    @Override
                    public void onFailure(Call call, IOException e) {

                    }
                });
    }

    /**
     * Expects {code, data:{num, val, host}}, and only code 10000 counts as success. num is stored
     * under HSAPIKEY, then val is decrypted into a JSON array whose first string has the form
     * key/secret, e.g. "AK/SK" becomes apikey AK and apisecret SK. An empty first entry shows a
     * toast and returns before apiurl and the keys change. Other codes and JSON errors show the
     * network toast.
     */
    private static void initDataSuccess(String data){
        try {
            JSONObject jsonObject = new JSONObject(data);
            int code = jsonObject.getInt("code");
            if(code==10000){
                JSONObject jsonObjectData = jsonObject.getJSONObject("data");
                int num = jsonObjectData.getInt("num");
                MmkvUtils.INSTANCE.save("HSAPIKEY",num);
                String val = jsonObjectData.getString("val");
                // Sets the shared static LZPAES key before decrypting: the 32-character hex MD5 of
                // the application id, lowercased.
                LZPAES.secretKey=md5(AppConfig.APPLICATION_ID).toLowerCase();
                String valStr = LZPAES.decrypt(val);
                JSONArray jsonArray = new JSONArray(valStr);
                String keyStr = jsonArray.getString(0);
                if(keyStr.isEmpty()){
                    Toaster.show("未配置密钥，请联系管理员");
                    return;
                }
                String[] keySplit = keyStr.split("/");
                apiurl=jsonObjectData.getString("host");
                apikey=keySplit[0];
                apisecret=keySplit[1];
            }else{
                Toaster.show("密钥获取失败，请检查网络");
            }
        } catch (JSONException e) {
            Toaster.show("密钥获取失败，请检查网络");
            e.printStackTrace();
        }
    }
    /**
     * Hashes the string's bytes in the platform default charset and returns uppercase hex.
     */
    public static String md5(String string) {
        byte[] hash = {};
        try {
            hash = MessageDigest.getInstance("MD5").digest(string.getBytes());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return printHexBinary(hash);
    }
    public static String printHexBinary(byte[] data) {
        // Each byte becomes two uppercase hex digits, e.g. 0x0A gives 0A, so a 16-byte MD5 gives
        // 32 characters.
        StringBuilder r = new StringBuilder(data.length * 2);
        for (byte b : data) {
            r.append(String.format("%02X", b & 0xFF));
        }
        return r.toString();
    }
    //时间
    public static CharSequence GetUTCTime(int ff) {
        // Subtracting the zone and daylight offsets makes the calendar fields read as UTC, e.g.
        // 10:00 at UTC+8 becomes 02:00. ff 1 gives the full timestamp pattern; any other value
        // gives only the date.
        Calendar cal = Calendar.getInstance(Locale.CHINA);
        int zoneOffset = cal.get(Calendar.ZONE_OFFSET);
        int dstOffset = cal.get(Calendar.DST_OFFSET);
        cal.add(Calendar.MILLISECOND, -(zoneOffset + dstOffset));
        if(ff==1){
            //yyyyMMdd'T'kkmmss'Z'
            return DateFormat.format("yyyyMMdd'T'kkmmss'Z'", cal);
        }else{
            //"yyyyMMdd"
            return DateFormat.format("yyyyMMdd", cal);
        }
    }

    //签名
    public static String authSign(String xdata,String contentSha256,String Action) {
        // xdata must be the x-date header the request actually sends, and contentSha256 the hex
        // SHA-256 of its body as from hashSHA256(Request), because both are signed. The scope date
        // comes from its own clock read.
        String data2=GetUTCTime(2).toString();
        String credentialScope=data2+"/"+"cn-north-1"+"/"+"cv"+"/"+"request";
        // The canonical request lists the method, path /, the query with Action before Version,
        // three lowercase name:value headers, a blank line, the signed-header list and the body
        // hash. A header change must also update SignedHeaders here and in the returned string.
        String canonicalRequest="POST"+"\n/\nAction="+Action+"&Version="+version+"\nhost:visual.volcengineapi.com\nx-content-sha256:"+contentSha256+"\nx-date:"+xdata+"\n\nhost;x-content-sha256;x-date" + "\n" +contentSha256;
        String stringToSign = null;
        try {
            String[] strings=new String[4];
            strings[0]="HMAC-SHA256";
            strings[1]=xdata;
            strings[2]=credentialScope;
            strings[3]=hashSHA256(canonicalRequest.getBytes());
            // The string to sign is the algorithm, timestamp, scope and hex hash of the canonical
            // request, joined by newlines.
            stringToSign = StringUtils.join(strings,"\n");
        } catch (Exception e) {
            e.printStackTrace();
        }
        byte[] signingKey = new byte[0];
        try {
            signingKey = genSigningSecretKeyV4(apisecret, data2, "cn-north-1", "cv");
        } catch (Exception e) {
            e.printStackTrace();
        }
        String signature = "";
        try {
            signature = new String(Hex.encodeHex(hmacSHA256(signingKey,stringToSign)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns the Authorization header value: the algorithm, Credential as key plus scope,
        // SignedHeaders and the hex Signature, separated by ", ".
        return "HMAC-SHA256"+" "+"Credential="+apikey+"/"+data2+"/"+"cn-north-1"+"/"+"cv"+"/"+"request"+","+" "+"SignedHeaders=host;x-content-sha256;x-date"+","+" "+"Signature="+signature;
    }
    //Hmac SHA256
    public static byte[] hmacSHA256(byte[] key, String content) throws Exception {
        // Wraps any JCE failure in a checked Exception that keeps the cause. The content bytes use
        // the default charset.
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key, "HmacSHA256"));
            return mac.doFinal(content.getBytes());
        } catch (Exception e) {
            throw new Exception("Unable to calculate a request signature: " + e.getMessage(), e);
        }
    }
    //SHA256 256 hash
    public static String hashSHA256(byte[] content) throws Exception {
        // Returns lowercase hex, 64 characters for the 32-byte digest.
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            return new String(Hex.encodeHex(md.digest(content)));
        } catch (Exception e) {
            throw new Exception("Unable to compute hash while signing request: " + e.getMessage(), e);
        }
    }
    //generate signing key
    private static byte[] genSigningSecretKeyV4(String secretKey, String date,String Region,String Service) throws Exception {
        // Derives the signing key by chained HMACs: the secret over the yyyyMMdd date, then the
        // region, then the service, then the literal "request", each result keying the next step.
        String kDate=date;
        String kRegion=Region;
        byte[] kDates=hmacSHA256(secretKey.getBytes(), kDate);
        byte[] kRegions=hmacSHA256(kDates, kRegion);
        byte[] kServices=hmacSHA256(kRegions, Service);
        byte[] kSignings=hmacSHA256(kServices, "request");
        return kSignings;
    }
    /**
     * Gives the value authSign expects as contentSha256 for an OkHttp request; a missing or
     * zero-length body hashes empty input.
     */
    public static String hashSHA256(Request request) throws Exception {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            return new String(Hex.encodeHex(md.digest(getBytes(request))));
        } catch (Exception e) {
            throw new Exception("Unable to compute hash while signing request: " + e.getMessage(), e);
        }
    }
    public static byte[] getBytes(Request request ) throws IOException {
        // contentLength() returns -1 when the length is unknown, and such bodies still go through
        // writeTo. Writing into an okio Buffer serializes the body without sending it.
        if (request.body() == null || request.body().contentLength() == 0) {
            return new byte[]{};
        }
        RequestBody rb = request.body();
        Buffer buffer = new Buffer();
        rb.writeTo(buffer);
        return buffer.readByteArray();
    }

}
