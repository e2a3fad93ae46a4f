package com.eltevio.dgc.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.BaseAdapter;

import com.eltevio.dgc.entity.api.PostsSimpleInfo;

import java.util.ArrayList;
import java.util.List;

import selnotia.lbbs.LbbsPostViewActivity;

/**
 * Base of the post list adapters: holds the posts in their short form, and the row listeners
 * that open a post on the post screen.
 */
public abstract class BasePostsAdapter extends BaseAdapter {
    protected Context context;
    /**
     * Never null; setPosts changes this list in place.
     */
    protected List<PostsSimpleInfo> postsList = new ArrayList<>();

    public BasePostsAdapter(Context context) {
        this.context = context;
    }

    /**
     * Shows the posts: they replace the list, or with append they follow it.
     */
    public void setPosts(List<PostsSimpleInfo> posts, boolean append) {
        // Without append, the old posts are dropped first. A null posts throws at addAll.
        if (!append) {
            postsList.clear();
        }
        postsList.addAll(posts);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return postsList.size();
    }

    @Override
    public Object getItem(int position) {
        return postsList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids are not stable across setPosts calls.
        return position;
    }

    /**
     * Opens the post on the post screen, which reads it from the "hotInfo" extra.
     */
    public class PostClickListener implements View.OnClickListener {
        private final PostsSimpleInfo item;

        /**
         * The position is not kept; only the item is used.
         */
        public PostClickListener(int position, PostsSimpleInfo item) {
            this.item = item;
        }

        @Override
        public void onClick(View v) {
            Intent intent = new Intent(context, LbbsPostViewActivity.class);
            // The post screen reads both extras, so keep these keys matching it.
            intent.putExtra("page", "hotInfo_page");
            intent.putExtra("hotInfo", item);
            context.startActivity(intent);
        }
    }

    /**
     * A long press on a post opens the post, as a click does.
     */
    public class PostLongClickListener implements View.OnLongClickListener {
        private final PostClickListener click;

        public PostLongClickListener(int position, PostsSimpleInfo item) {
            click = new PostClickListener(position, item);
        }

        @Override
        public boolean onLongClick(View v) {
            click.onClick(v);
            // Returns true so the long press is consumed and no click follows it.
            return true;
        }
    }
}
