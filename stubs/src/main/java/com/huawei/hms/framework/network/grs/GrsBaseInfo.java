// Stand-in for HMS GRS (com.huawei.hms:network-grs, only on the vendor's repository): the lookup's country.
package com.huawei.hms.framework.network.grs;

public class GrsBaseInfo {
    private String serCountry;

    public String getSerCountry() {
        return serCountry;
    }

    public void setSerCountry(String serCountry) {
        this.serCountry = serCountry;
    }
}
