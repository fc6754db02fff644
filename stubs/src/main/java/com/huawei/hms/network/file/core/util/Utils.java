// Stand-in for the helpers of the (HMS Network Kit file manager, only on the vendor's repository): task ids and list checks.
package com.huawei.hms.network.file.core.util;

import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

public final class Utils {
    private static final AtomicLong NEXT_ID = new AtomicLong(System.currentTimeMillis());

    private Utils() {
    }

    /** A new id, unique in this process. */
    public static long getLongId() {
        return NEXT_ID.incrementAndGet();
    }

    public static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }
}
