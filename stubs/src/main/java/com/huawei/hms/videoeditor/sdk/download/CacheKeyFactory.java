// Stand-in for the video-editor SDK's cache key maker (the HMS Video Editor SDK is not served): the SHA-256
// of the request text, in hex.
package com.huawei.hms.videoeditor.sdk.download;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class CacheKeyFactory {
    private static final CacheKeyFactory INSTANCE = new CacheKeyFactory();

    public static CacheKeyFactory getInstance() {
        return INSTANCE;
    }

    public String createKey(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(String.valueOf(text).getBytes(StandardCharsets.UTF_8));
            return new String(new HexEncoder().encode(digest), StandardCharsets.UTF_8);
        } catch (NoSuchAlgorithmException e) {
            return String.valueOf(text.hashCode());
        }
    }
}
