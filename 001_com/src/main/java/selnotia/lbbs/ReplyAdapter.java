package selnotia.lbbs;

import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.eltevio.dgc.ImageUrlUtil;
import com.eltevio.dgc.util.TimeUtils;

import java.util.List;

import selnotia.xingchenjiaoliu.R;

/**
 * The post's replies: the writer's avatar and name, the time, the text and the sub-replies of
 * each. A click on a row answers that reply through the OnReplyClickListener; the avatar and the
 * name open the writer's profile. The list is the screen's own replyList.
 */
public class ReplyAdapter extends BaseAdapter {

    public interface OnReplyClickListener {
        void onReplyClick(LbbsPostReplyInfo info);
    }

    private final LbbsPostViewActivity activity;
    private final List<LbbsPostReplyInfo> list;
    private OnReplyClickListener listener;

    /**
     * handler is the screen's; reply rows hold no audio for it to drive.
     */
    public ReplyAdapter(LbbsPostViewActivity activity, List<LbbsPostReplyInfo> list, Handler handler) {
        this.activity = activity;
        this.list = list;
    }

    public void setOnReplyClickListener(OnReplyClickListener listener) {
        this.listener = listener;
    }

    /**
     * Reply rows play no audio, so there is nothing to stop.
     */
    public void stopPlaying() {
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public LbbsPostReplyInfo getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they are never negative. ReplyItemClickListener relies on this to
        // tell rows from the header (-1).
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row still shows the previous reply, so each of its views is set again below.
        View row = convertView != null ? convertView
                : LayoutInflater.from(activity).inflate(R.layout.lbbs_reply_item, parent, false);
        final LbbsPostReplyInfo info = list.get(position);
        ImageView avatar = (ImageView) row.findViewById(R.id.reply_avatar);
        TextView name = (TextView) row.findViewById(R.id.reply_name);
        name.setText(info.userName);
        ((TextView) row.findViewById(R.id.reply_time)).setText(TimeUtils.formatTime(info.createTime * 1000L));
        ((TextView) row.findViewById(R.id.reply_content)).setText(Html.fromHtml(info.content));
        // No avatar is loaded for a null or "0" txId.
        if (info.txId != null && !info.txId.equals("0")) {
            Glide.with(activity).load(ImageUrlUtil.getUrl(activity, R.string.comm_cut_img_url, info.txId)).into(avatar);
        }
        View.OnClickListener userClick = activity.new UserInfoClickListener(info);
        avatar.setOnClickListener(userClick);
        name.setOnClickListener(userClick);
        LinearLayout subs = (LinearLayout) row.findViewById(R.id.reply_subs);
        // Emptied first, because a recycled row still holds the previous reply's sub-replies.
        subs.removeAllViews();
        for (LbbsPostReplyInfo sub : info.subReplies) {
            TextView subView = new TextView(activity);
            // Only the user name is HTML-escaped. The content goes to Html.fromHtml as is, so its
            // markup is rendered.
            subView.setText(Html.fromHtml(TextUtils.htmlEncode(sub.userName) + "：" + sub.content));
            subs.addView(subView);
        }
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // listener must be set before any row is clicked. Each row's handler keeps the
                // info of its own position.
                listener.onReplyClick(info);
            }
        });
        return row;
    }
}
