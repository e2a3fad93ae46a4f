package selnotia.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.eltevio.dgc.entity.ItemEntity;

import java.util.List;
import java.util.Map;

/**
 * The post screen's menu dialog: a row of share targets, and for type 1 the more menu's entries
 * (label to icon, in order); type 3 has the share row only. For issue 12 (the more menu and
 * sharing), which fills in the members below; until then they do nothing.
 */
public class ActionMenuDialog extends Dialog {

    /** Told the index of the share target clicked. */
    public interface OnShareItemClickListener {
        void onShareItemClick(int index);
    }

    /** Told the label of the menu entry clicked. */
    public interface OnMenuItemClickListener {
        void onMenuItemClick(String label);
    }

    public ActionMenuDialog(Context context, int type) {
        super(context);
    }

    public void setShareItems(List<ItemEntity> items) {
    }

    public void setShareItemClickListener(OnShareItemClickListener listener) {
    }

    public void setMenuItems(Map<String, Integer> items) {
    }

    public void setMenuItemClickListener(OnMenuItemClickListener listener) {
    }

    public void showMenu(View anchor) {
    }
}
