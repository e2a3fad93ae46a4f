package com.eltevio.dgc.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eltevio.dgc.entity.AuthGroupInfo;

import java.util.List;

/**
 * A row of small labels about a user: manager, group, level, credit and channel labels.
 */
public class FlagLinearLayout extends LinearLayout {

    public FlagLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    private void addLabel(String text) {
        if (TextUtils.isEmpty(text) || "0".equals(text)) {
            return;
        }
        TextView label = new TextView(getContext());
        label.setText(text);
        label.setTextSize(10);
        label.setTextColor(Color.WHITE);
        label.setBackgroundColor(0xFFFF7900);
        label.setPadding(6, 0, 6, 0);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.rightMargin = 6;
        addView(label, lp);
    }

    public void clearFlags() {
        removeAllViews();
    }

    /**
     * The user's flags, comma-separated label codes ("0" is none), with the auth groups.
     */
    public void setFlags(String flag, List<AuthGroupInfo> authGroups) {
        removeAllViews();
        if (flag != null) {
            for (String code : flag.split(",")) {
                addLabel(code.trim());
            }
        }
    }

    public void setLevelView(int level) {
        removeAllViews();
        if (level > 0) {
            addLabel("Lv." + level);
        }
    }

    public void addFlags(String creditStatus, String userGroup, String channelLabel) {
        removeAllViews();
        addLabel(creditStatus);
        addLabel(userGroup);
        addLabel(channelLabel);
    }

    public void addManagerFlag() {
        addLabel("管理");
    }

    /**
     * The manager label shows for a manager, unless a manage level is given and it is -1 (none).
     */
    public void setUserFlags(boolean manager, Integer manageLevel, String userGroup, int level) {
        removeAllViews();
        if (manager && (manageLevel == null || manageLevel >= 0)) {
            addLabel("管理");
        }
        addLabel(userGroup);
        if (level > 0) {
            addLabel("Lv." + level);
        }
    }
}
