/*
 * Gives each row's class a view type equal to its index in registration order, and uses the binder
 * at that same index to create and bind the row. register() keeps types and binders as parallel
 * lists and points each binder back at this adapter, so the binder's notifyDataSetChanged reaches
 * this list.
 */
package com.eltevio.dgc.main.channel.multitype;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.eltevio.dgc.main.channel.base.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter over an ItemList whose rows are made and bound by the binder registered
 * for each item's exact class.
 */
public class MultiTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final ItemList items;
    private final List<Class<?>> types = new ArrayList<>();
    private final List<BaseRecyclerAdapter> binders = new ArrayList<>();

    public MultiTypeAdapter(ItemList items) {
        this.items = items;
    }

    public void register(Class<?> type, BaseRecyclerAdapter binder) {
        types.add(type);
        binders.add(binder);
        binder.setOwner(this);
    }

    @Override
    public int getItemViewType(int position) {
        // Every row's class must be registered exactly, since indexOf compares Class objects. For
        // example, with types [ChannelTitle, LoginItem] registered in that order, a LoginItem row
        // gets view type 1.
        return types.indexOf(items.get(position).getClass());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return binders.get(viewType).onCreateViewHolder(LayoutInflater.from(parent.getContext()), parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder's view type, which RecyclerView set from getItemViewType, picks the same
        // binder that created the holder.
        binders.get(holder.getItemViewType()).onBindViewHolder(holder, items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
