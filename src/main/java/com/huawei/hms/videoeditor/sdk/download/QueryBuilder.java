/*
 * Collects query parameters keyed by their name and renders them as a string of name=value pairs
 * joined by '&', URL-encoding values in the normalized charset. Adding a name that is already
 * present replaces the earlier pair. Pairs added with retain set are also recorded in a separate
 * retained map.
 */
package com.huawei.hms.videoeditor.sdk.download;

import com.huawei.hms.videoeditor.common.network.http.ability.component.http.accessor.CommonUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public final class QueryBuilder {
    private final String charset;
    private final Map<String, NameValuePair> params;
    private final Map<String, NameValuePair> retainedParams;

    public QueryBuilder(String charset) {
        this.charset = CommonUtils.normalizeCharset(charset);
        this.params = new HashMap();
        this.retainedParams = new HashMap();
    }

    /**
     * Pairs with a null or blank name or value are dropped silently; for example add(" a ", " 1 ",
     * false) stores key "a" with value "1".
     */
    public QueryBuilder add(String name, String value, boolean retain) {
        if (!isBlank(name) && !isBlank(value)) {
            NameValuePair nameValuePair = new NameValuePair(name.trim(), value.trim());
            this.params.put(nameValuePair.getName(), nameValuePair);
            if (retain) {
                this.retainedParams.put(nameValuePair.getName(), nameValuePair);
            }
        }
        return this;
    }

    @Override
    public String toString() {
        // With no parameters the result is an empty string, not null.
        if (this.params.isEmpty()) {
            return "";
        }
        // The size times 20 is only a starting capacity for the builder.
        StringBuilder builder = new StringBuilder(this.params.size() * 20);
        for (NameValuePair nameValuePair : this.params.values()) {
            String trim = nameValuePair.getName().trim();
            String trim2 = nameValuePair.getValue().trim();
            // Values are encoded unless the pair is an EncodedRequestParam whose isEncoded()
            // returns false.
            if (!(nameValuePair instanceof EncodedRequestParam) || ((EncodedRequestParam) nameValuePair).isEncoded()) {
                try {
                    // If the charset is not supported, the exception is swallowed and the trimmed
                    // value is appended unencoded.
                    trim2 = URLEncoder.encode(trim2, this.charset);
                } catch (UnsupportedEncodingException ignored) {
                }
            }
            // The '&' goes only before the second and later pairs, and their order follows HashMap
            // iteration, not insertion order.
            builder.append(builder.length() > 0 ? "&" : "");
            builder.append(trim);
            builder.append('=');
            builder.append(trim2);
        }
        return builder.toString();
    }

    /**
     * Unlike the string overload, this stores the pair as given, with no trim or blank check; a
     * null pair is ignored.
     */
    public QueryBuilder add(NameValuePair nameValuePair, boolean retain) {
        if (nameValuePair != null) {
            this.params.put(nameValuePair.getName(), nameValuePair);
            if (retain) {
                this.retainedParams.put(nameValuePair.getName(), nameValuePair);
            }
        }
        return this;
    }

    public boolean hasParams() {
        return !this.params.isEmpty();
    }

    private boolean isBlank(String text) {
        return text == null || "".equals(text.trim());
    }
}
