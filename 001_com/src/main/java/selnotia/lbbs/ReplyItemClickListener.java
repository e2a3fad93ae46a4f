package selnotia.lbbs;

import android.view.View;
import android.widget.AdapterView;

/**
 * A click on the "no replies yet" row opens the comment box; clicks on the header (id -1) are not
 * its business.
 */
class ReplyItemClickListener implements AdapterView.OnItemClickListener {
    final LbbsPostViewActivity activity;

    ReplyItemClickListener(LbbsPostViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // ListView passes id -1 for header rows. Adapter rows have ids from 0 up, which are their
        // positions.
        if (id >= 0) {
            activity.openCommentBox();
        }
    }
}
