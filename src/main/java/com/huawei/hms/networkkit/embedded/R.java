package com.huawei.hms.networkkit.embedded;

/**
 * R.class
 */
public final class R {
    private R() {
    }

    /**
     * Constant class
     */
    public static final class string {
        /**
         * Constant: httpdns domain
         */
        public static int networkkit_httpdns_domain = 0x7f1403e4;

        /**
         * Constant: aimodule exclude domain
         */
        public static int aimodule_exclude_domain = 0x7f140093;

        /**
         * Constant: spec ip 0
         */
        public static int spec_ip_0 = 0x7f1404d7;

        /**
         * Constant: spec ip 1
         */
        public static int spec_ip_1 = 0x7f1404d8;

        /**
         * Constant: spec ip 2
         */
        public static int spec_ip_2 = 0x7f1404d9;

        private string() {
        }
    }

    /**
     * Array class
     */
    public static final class array {
        /**
         * Array: network services
         */
        public static int huawei_module_network_services = 0x7f030007;

        private array() {
        }
    }
}
