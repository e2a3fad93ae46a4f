/*
 * Opens PersonalActivity for the post's author, passing the uid, the user name and tx_id as
 * extras.
 */
package selnotia.lbbs;

import android.content.Intent;
import android.view.View;

import com.eltevio.dgc.personal.PersonalActivity;

/**
 * The author block: opens the author's profile.
 */
class AuthorClickListener implements View.OnClickListener {
    final LbbsPostViewActivity activity;

    AuthorClickListener(LbbsPostViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The values are read at click time, so the extras always match the post currently held in
        // postsDetails.
        Intent intent = new Intent(activity, PersonalActivity.class);
        intent.putExtra("user_id", activity.postsDetails.getUid());
        intent.putExtra("name", activity.postsDetails.getUser_name());
        intent.putExtra("tx_id", activity.postsDetails.getTx_id());
        activity.startActivity(intent);
    }
}
