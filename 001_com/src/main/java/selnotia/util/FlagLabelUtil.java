package selnotia.util;

/**
 * The labels put before a post's subject for its flag bits (1 top, 2 essence, 4 hot, 64 comments
 * closed). For issue 12 (the flag toggles), which fills it in; until then there are no labels.
 */
public final class FlagLabelUtil {

    private FlagLabelUtil() {
    }

    /**
     * The labels as HTML, put before the subject.
     */
    public static String getFlagLabel(int flag) {
        return "";
    }
}
