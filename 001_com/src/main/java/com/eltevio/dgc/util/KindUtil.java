package com.eltevio.dgc.util;

/**
 * A channel's k_status is a set of flag bits; its type is the highest bit set (2048 is a group).
 */
public final class KindUtil {

    private KindUtil() {
    }

    public static int getKindType(int kStatus) {
        // For example, 2052 (2048 | 4) gives 2048, and 0 gives 0.
        return Integer.highestOneBit(kStatus);
    }
}
