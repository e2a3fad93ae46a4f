/*
 * Binds LoginItem entries to rows showing their login text. Each row's click listener is created
 * once in the holder, which receives the holder itself.
 */
package com.eltevio.dgc.main.channel.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eltevio.dgc.entity.LoginItem;
import com.eltevio.dgc.main.channel.base.BaseRecyclerAdapter;

import selnotia.xingchenjiaoliu.R;

public class LoginItemAdapter extends BaseRecyclerAdapter {
    @Override
    protected void bindItem(RecyclerView.ViewHolder holder, Object item) {
        // The item must be a LoginItem and the holder must come from createViewHolder.
        bindLogin((LoginItemViewHolder) holder,(LoginItem)item);
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return  inflateViewHolder(inflater,parent);
    }

    @NonNull
    protected LoginItemViewHolder inflateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent){
        return new LoginItemViewHolder(inflater.inflate(R.layout.item_login,parent,false));
    }

    protected void bindLogin(@NonNull LoginItemViewHolder holder,@NonNull LoginItem login){
        holder.loginView.setText(login.getLogin());
    }

    public static class LoginItemViewHolder extends RecyclerView.ViewHolder{
        private TextView loginView;
        public LoginItemViewHolder(View itemView) {
            super(itemView);
            loginView = (TextView) itemView.findViewById(R.id.tv_login);
            // Set once per holder rather than per bind, so the listener is given the holder and
            // not a fixed item.
            itemView.setOnClickListener(new LoginItemClickListener(this));
        }
    }
}
