package selnotia.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import selnotia.xingchenjiaoliu.R;

/**
 * The reply list's footer: says a page is loading, and is blank once it has come.
 */
public class LoadingStatusLayout extends TextView {

    public LoadingStatusLayout(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        // 12 dp in pixels, the same padding the menu entries use.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
    }

    public void showLoading() {
        setText(R.string.oc_x_list_view_loading);
    }

    public void showComplete() {
        // Emptied rather than hidden, so the footer keeps its padded height.
        setText("");
    }
}
