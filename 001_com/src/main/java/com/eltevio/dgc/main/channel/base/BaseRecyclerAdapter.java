package com.eltevio.dgc.main.channel.base;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * Makes and binds the rows of one item type of a multi-type list. The list's adapter calls the
 * public entry points; subclasses implement the two protected steps.
 */
public abstract class BaseRecyclerAdapter {
    /**
     * Set by MultiTypeAdapter.register, and must be set before notifyDataSetChanged is called.
     */
    private RecyclerView.Adapter<?> owner;

    protected abstract void bindItem(RecyclerView.ViewHolder holder, Object item);

    protected abstract RecyclerView.ViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent);

    /**
     * Final entry points keep subclasses to the two protected steps.
     */
    public final RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return createViewHolder(inflater, parent);
    }

    public final void onBindViewHolder(RecyclerView.ViewHolder holder, Object item) {
        bindItem(holder, item);
    }

    /** The list adapter this binder is registered with. */
    public void setOwner(RecyclerView.Adapter<?> owner) {
        this.owner = owner;
    }

    /** Binds every row of the list again. */
    public void notifyDataSetChanged() {
        // Redraws the whole list, every item type, not just this binder's rows.
        owner.notifyDataSetChanged();
    }
}
