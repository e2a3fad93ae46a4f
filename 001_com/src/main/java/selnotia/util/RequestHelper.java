package selnotia.util;

import android.app.Activity;

/**
 * Requests of the post screen that its base class does not send. The post screen creates one;
 * nothing uses it yet.
 */
public class RequestHelper {

    public RequestHelper(Activity activity) {
    }
}
