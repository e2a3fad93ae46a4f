/*
 * A ListView that builds a fixed list of numbered permission entries and marks at most one of them
 * with a visible image. initView fills items, with entry 7 first only when type is 0, and attaches
 * PermissionAdapter, which reads items directly for its count and its rows. setSelect flips the
 * selected flags and asks the adapter to redraw. Each row's container gets a
 * PermissionItemClickListener holding the adapter and the row's position. The type field must be
 * set before initView runs, which the two-argument Context constructor does; the XML constructor
 * leaves type at 0.
 */
package com.eltevio.dgc.fragment.publicsection;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import selnotia.xingchenjiaoliu.R;

import java.util.ArrayList;
import java.util.List;

public class PermissionSelectView extends ListView {

    PermissionAdapter adapter;
    /**
     * Shared with the adapter, which reads it for every count and every row bind; it is filled
     * once in initView.
     */
    List<PermissionItem> items;
    interface OnSelectListener {
        void onSelected(int id);
    }

    static class PermissionItem {
        int id;
        String text;
        /**
         * False until setSelect marks the item; it is private, but the enclosing class and the
         * adapter can still read it because the class is nested.
         */
        private boolean selected;

        public PermissionItem(int id, String text) {
            this.id = id;
            this.text = text;
        }
    }

    OnSelectListener callBack;

    public void setCallBack(OnSelectListener callBack) {
        this.callBack = callBack;
    }

    /**
     * Read only by initView, where 0 adds permission 7 at the top.
     */
    int type;

    public PermissionSelectView(Context context, int type) {
        super(context);
        this.type = type;
        initView();
    }

    /**
     * Inflation from XML takes this path, so type stays 0 and entry 7 is always included.
     */
    public PermissionSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        // A color resource loads as a ColorDrawable, so the divider is a solid line of that color.
        setDivider(getResources().getDrawable(R.color.text_content_787878));
        items = new ArrayList<>();
        // With type 0 the list holds seven entries with ids 7, 1, 2, 3, 5, 6, 8; with any other
        // type it holds the last six.
        if (type == 0) {
            items.add(new PermissionItem(7, ""));
        }
        items.add(new PermissionItem(1, ""));
        items.add(new PermissionItem(2, ""));
        items.add(new PermissionItem(3, ""));
        items.add(new PermissionItem(5, ""));
        items.add(new PermissionItem(6, ""));
        items.add(new PermissionItem(8, ""));

        adapter  = new PermissionAdapter(getContext());
        setAdapter(adapter);
    }

    /**
     * Marks only the item at position: position 2 in a seven-item list sets item 2 to true and the
     * other six to false. A position at or past the end leaves the flags as they are, while a
     * negative position clears every flag. The adapter is notified in both cases.
     */
    void setSelect(int position) {
        if (items == null || items.size() == 0) {
            return;
        }
        int len = items.size();
        if (len > position) {
            for (int i = 0; i < len; i++) {
                items.get(i).selected = (i == position);
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Returns the index of the first selected item, and returns 0 both when none is selected and
     * when the list is empty, so a result of 0 alone does not tell those cases apart.
     */
    private int getSelect() {
        if (items == null || items.size() == 0) {
            return 0;
        }
        int len = items.size();
        for (int i = 0; i < len; i++) {
            if (items.get(i).selected) {
                return i;
            }
        }
        return 0;
    }

    class PermissionAdapter extends BaseAdapter {

        private Context context;
        private LayoutInflater inflater;

        public PermissionAdapter(Context context) {
            this.context = context;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Rows are reused, so the layout is inflated only for new rows; the views below are
            // looked up and refreshed on every bind.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.view_permission_select, parent, false);
            }
            LinearLayout container = (LinearLayout) convertView.findViewById(R.id.ll_container);
            TextView textView = (TextView) convertView.findViewById(R.id.tv_content);
            ImageView imageView = (ImageView) convertView.findViewById(R.id.iv_image);

            textView.setText(items.get(position).text);
            // INVISIBLE rather than GONE keeps the image's space, so selected and unselected rows
            // have the same layout.
            imageView.setVisibility(items.get(position).selected ? View.VISIBLE : View.INVISIBLE);

            // A new listener replaces the old one on each bind, so a reused row always reports its
            // current position.
            container.setOnClickListener(new PermissionItemClickListener(this, position));

            return convertView;
        }
    }
}
