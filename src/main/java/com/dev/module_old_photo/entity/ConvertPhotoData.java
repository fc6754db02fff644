/*
 * Holds an array of strings, empty by default, and a request key that defaults to "lens_opr", each
 * with a getter and a setter. The setters store the given reference as is.
 */
package com.dev.module_old_photo.entity;

public class ConvertPhotoData {

    String[] binary_data_base64=new String[]{};
    String req_key="lens_opr";

    public String[] getBinary_data_base64() {
        return binary_data_base64;
    }

    public void setBinary_data_base64(String[] binary_data_base64) {
        this.binary_data_base64 = binary_data_base64;
    }

    public String getReq_key() {
        return req_key;
    }

    public void setReq_key(String req_key) {
        this.req_key = req_key;
    }
}
