/*
 * Holds an immutable name and value pair of strings, printed as "name=value".
 */
package com.huawei.hms.videoeditor.sdk.download;

public class NameValuePair {

    private String name;

    private String value;

    public NameValuePair() {
    }

    public NameValuePair(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        StringBuilder result = new StringBuilder();
        // A null name or value is printed as "null", since StringBuilder.append does that for null
        // strings.
        result.append(this.name);
        result.append('=');
        result.append(this.value);
        return result.toString();
    }
}
