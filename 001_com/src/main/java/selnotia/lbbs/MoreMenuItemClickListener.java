package selnotia.lbbs;

import android.content.Intent;

import com.eltevio.dgc.channel.date.OrderActivity;
import com.eltevio.dgc.fragment.chat.FriendMsgActivity;
import com.eltevio.dgc.util.AppContextHolder.UserSession;

import selnotia.widget.ActionMenuDialog;
import selnotia.xingchenjiaoliu.R;

/**
 * An entry of the more menu. labels holds the labels as shown; the entry's index in it says
 * what to do: 0 edit, 1 delete, 2 reply, 3 feedback and 12 report (both a message to the
 * admin), 4 top to hot, 5 top in the channel, 6 recommend, 7 essence, 8 hot, 10 comments closed
 * (toggles), 9 slide, 11 move, 13 template, 14 buy records, 15 push.
 */
class MoreMenuItemClickListener implements ActionMenuDialog.OnMenuItemClickListener {
    final LbbsPostViewActivity activity;
    final String[] labels;

    MoreMenuItemClickListener(LbbsPostViewActivity activity, String[] labels) {
        this.activity = activity;
        this.labels = labels;
    }

    @Override
    public void onMenuItemClick(String label) {
        // The menu is dismissed before any action, including actions that open another dialog.
        activity.shareDialog.dismiss();
        // label must be one of labels, or the loop runs past the end. When two labels are equal,
        // the first one wins.
        int index = 0;
        while (!label.equals(labels[index])) {
            index++;
        }
        switch (index) {
            case 0:
                activity.editPost();
                break;
            case 1:
                activity.showDeleteDialog();
                break;
            case 2:
                activity.openCommentBox();
                break;
            case 3:
            case 12:
                // Without an admin uid there is nobody to message, so only a tip is shown.
                if (UserSession.getInstance().getAdminUid() == null) {
                    activity.showToast(activity.getString(R.string.xn_feedback_err_tip));
                    break;
                }
                Intent intent = new Intent(activity, FriendMsgActivity.class);
                intent.putExtra("uid", UserSession.getInstance().getAdminUid());
                intent.putExtra("name", activity.getString(R.string.xn_feedback_to_the_administrator));
                activity.startActivity(intent);
                break;
            case 4:
                activity.toggleTopToHot();
                break;
            case 5:
                activity.changeFlag(activity.canSetTopFlag);
                break;
            case 6:
                activity.toggleRecommend();
                break;
            case 7:
            case 8:
            case 10:
                // The flag changes here first; the post-state request then sends the whole flag.
                int bit = index == 7 ? 2 : index == 8 ? 4 : 64;
                // For example, with flag 6 and index 8, 6 & 4 is 4 (not 0), so the hot bit is
                // cleared.
                activity.applyFlagChange((activity.postsDetails.getFlag() & bit) == 0, bit);
                activity.requestPostState();
                break;
            case 9:
                // Toggled from the post's current slide state.
                activity.setSlidePost(!activity.postsDetails.isSlide_post());
                break;
            case 11:
                activity.loadMoveKinds();
                break;
            case 13:
                activity.showSetTemplateDialog();
                break;
            case 14:
                activity.startActivity(new Intent(activity, OrderActivity.class).putExtra("post_id",
                        activity.postsDetails.getPost_id()));
                break;
            // Index 15 (push) ends up here. The push count is fetched first because the push
            // dialog needs it.
            default:
                activity.requestHelper.getPushCount(new PushCountCallback(activity));
                break;
        }
    }
}
