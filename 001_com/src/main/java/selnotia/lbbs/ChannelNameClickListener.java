/*
 * Opens ChannelMainActivity for the post's channel, passing its kind_id as the only extra.
 */
package selnotia.lbbs;

import android.content.Intent;
import android.view.View;

import com.eltevio.dgc.channel.main.ChannelMainActivity;

/**
 * The channel name: opens the post's channel.
 */
class ChannelNameClickListener implements View.OnClickListener {
    final LbbsPostViewActivity activity;

    ChannelNameClickListener(LbbsPostViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, ChannelMainActivity.class);
        // The id is read when the view is clicked, so it follows the post currently held in
        // postsDetails.
        intent.putExtra("kind_id", activity.postsDetails.getKind_id());
        activity.startActivity(intent);
    }
}
