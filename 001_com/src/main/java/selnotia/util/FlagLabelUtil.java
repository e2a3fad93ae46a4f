package selnotia.util;

/**
 * The labels put before a post's subject for its flag bits (1 top, 2 essence, 4 hot, 64 comments
 * closed).
 */
public final class FlagLabelUtil {
    /**
     * BITS and LABELS pair by index, so they must keep the same length and order.
     */
    private static final int[] BITS = {1, 2, 4, 64};
    private static final String[] LABELS = {"[置顶]", "[精华]", "[热点]", "[禁评]"};

    private FlagLabelUtil() {
    }

    /**
     * The labels of the bits set, as HTML, put before the subject.
     */
    public static String getFlagLabel(int flag) {
        StringBuilder labels = new StringBuilder();
        // Labels come in BITS order whatever the flag. For example, flag 66 (64+2) gives [精华] then
        // [禁评], and 0 gives an empty string.
        for (int i = 0; i < BITS.length; i++) {
            if ((flag & BITS[i]) != 0) {
                labels.append("<font color='#FF7900'>").append(LABELS[i]).append("</font>");
            }
        }
        return labels.toString();
    }
}
