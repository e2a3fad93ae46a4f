package selnotia.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.eltevio.dgc.entity.ItemEntity;

import java.util.List;
import java.util.Map;

/**
 * The post screen's menu dialog at the bottom of the screen: a row of share targets and, when
 * given (the more menu, type 1; type 3 is the share row only), the menu's entries (label to icon,
 * in order). A click on a share target reports its index, one on an entry its label.
 */
public class ActionMenuDialog extends Dialog implements View.OnClickListener {
    private final LinearLayout shareRow;
    private final LinearLayout menuList;
    private OnShareItemClickListener shareListener;
    private OnMenuItemClickListener menuListener;

    /** Told the index of the share target clicked. */
    public interface OnShareItemClickListener {
        void onShareItemClick(int index);
    }

    /** Told the label of the menu entry clicked. */
    public interface OnMenuItemClickListener {
        void onMenuItemClick(String label);
    }

    /**
     * type is not read here. What the dialog holds depends only on which setters the caller uses.
     */
    public ActionMenuDialog(Context context, int type) {
        super(context);
        // Must come before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        shareRow = new LinearLayout(context);
        menuList = new LinearLayout(context);
        menuList.setOrientation(LinearLayout.VERTICAL);
        // The share row scrolls sideways so any number of targets fits, and the whole content
        // scrolls vertically.
        HorizontalScrollView shareScroll = new HorizontalScrollView(context);
        shareScroll.addView(shareRow);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(shareScroll);
        content.addView(menuList);
        ScrollView scroll = new ScrollView(context);
        scroll.addView(content);
        setContentView(scroll);
    }

    public void setShareItems(List<ItemEntity> items) {
        for (int i = 0; i < items.size(); i++) {
            TextView item = entry(items.get(i).getItemName());
            item.setCompoundDrawablesWithIntrinsicBounds(0, items.get(i).getDrawableId(), 0, 0);
            // The tag marks a share target and holds its index. Menu entries have no tag, and
            // onClick tells the two apart by that.
            item.setTag(i);
            shareRow.addView(item);
        }
    }

    public void setShareItemClickListener(OnShareItemClickListener listener) {
        shareListener = listener;
    }

    public void setMenuItems(Map<String, Integer> items) {
        // Entries appear in the map's iteration order, so an ordered map such as LinkedHashMap
        // keeps the menu's order.
        for (Map.Entry<String, Integer> e : items.entrySet()) {
            TextView item = entry(e.getKey());
            item.setCompoundDrawablesWithIntrinsicBounds(e.getValue(), 0, 0, 0);
            menuList.addView(item);
        }
    }

    public void setMenuItemClickListener(OnMenuItemClickListener listener) {
        menuListener = listener;
    }

    private TextView entry(String label) {
        TextView item = new TextView(getContext());
        // 12 dp in pixels, e.g. 36 px at density 3.0.
        int padding = (int) (12 * getContext().getResources().getDisplayMetrics().density);
        item.setPadding(padding, padding, padding, padding);
        item.setCompoundDrawablePadding(padding);
        item.setGravity(Gravity.CENTER);
        item.setText(label);
        item.setOnClickListener(this);
        return item;
    }

    @Override
    public void onClick(View v) {
        if (v.getTag() != null) {
            // The matching listener must be set before items are clicked, because neither listener
            // is null-checked.
            shareListener.onShareItemClick((Integer) v.getTag());
        } else {
            // The label is reported as shown, so the listener compares it with the same text given
            // to setMenuItems.
            menuListener.onMenuItemClick(((TextView) v).getText().toString());
        }
    }

    /** Shows the dialog at the bottom of the screen, as wide as it; the anchor is not needed. */
    public void showMenu(View anchor) {
        // Set on each call before show(), so the window sits at the bottom across the full width.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        show();
    }
}
