package selnotia.lbbs;

import android.content.Intent;
import android.view.View;

/**
 * The reward block's praise button: without a session it goes to login; otherwise the praise is
 * sent and, once the server has it, counted on the button.
 */
class PraiseClickListener implements View.OnClickListener {
    final LbbsPostViewActivity activity;

    PraiseClickListener(LbbsPostViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // When needLogin is true there is no session, so no praise is sent.
        if (!activity.needLogin(new Intent())) {
            activity.requestHelper.praise(activity.postsDetails.getPost_id(), new PraiseCallback(activity));
        }
    }
}
