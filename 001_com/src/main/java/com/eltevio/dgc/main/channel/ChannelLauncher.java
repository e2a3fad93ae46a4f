/*
 * Opens the screen for a channel. A channel with k_status 4096 needs a link URL. With a
 * FragmentActivity context it goes through openLinkChannel, which checks the browse_post
 * permission on the server while a LoadingDialog is shown and hands the outcome to
 * LinkChannelSubscriber. Any other context starts MoreInfoWebViewActivity directly, and an empty
 * URL only shows a toast. Every other channel opens ChannelMainActivity.
 */
package com.eltevio.dgc.main.channel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.widget.Toast;

import com.eltevio.api.ApiClient;
import com.eltevio.api.RxSchedulers;
import com.eltevio.db.bean.Channel;
import com.eltevio.dgc.activity.MoreInfoWebViewActivity;
import com.eltevio.dgc.channel.main.ChannelMainActivity;
import com.eltevio.dgc.util.AppContextHolder;
import com.eltevio.dgc.widget.custom.LoadingDialog;

import selnotia.xingchenjiaoliu.R;

public class ChannelLauncher {
    public static void openChannel(Context context, Channel c){
        Intent intent = new Intent();
        // getK_status is unboxed for this comparison, so a null status throws
        // NullPointerException.
        if (c.getK_status() == 4096) {
            if (!TextUtils.isEmpty(c.getLink_url())) {
                if (context instanceof FragmentActivity)
                    openLinkChannel(((FragmentActivity) context), c);
                else {
                    intent.setClass(context,MoreInfoWebViewActivity.class);
                    // These extras are nested in a Bundle under data, whereas ChannelMainActivity
                    // gets kind_id and the channel as top-level extras.
                    Bundle bundle = new Bundle();
                    bundle.putString("load_url", c.getLink_url());
                    bundle.putString("kind_id", c.getId());
                    bundle.putParcelable("channel", c);
                    intent.putExtra("data", bundle);
                    context.startActivity(intent);

                }
            } else {
                Toast.makeText(context, "超链不存在，无法进入", Toast.LENGTH_SHORT).show();
            }
        } else {
            intent.setClass(context,ChannelMainActivity.class);
            // The id is preferred, with kind_id used only when the id is empty.
            intent.putExtra("kind_id", TextUtils.isEmpty(c.getId()) ? c.getKind_id() : c.getId());
            intent.putExtra("data",c);
            context.startActivity(intent);
        }
    }

    private static void openLinkChannel(FragmentActivity activity, Channel c) {
        final LoadingDialog dialog = new LoadingDialog(activity);
        ApiClient.getInstance()
                .checkPermission(activity.getResources().getString(R.string.ibg_kind),
                        AppContextHolder.UserSession.getInstance().getUserId(),
                        c.getId(),
                        "browse_post", "kind")
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(new LoadingAction(dialog, activity))
                .subscribe(new LinkChannelSubscriber(dialog, activity, c));

    }


}
