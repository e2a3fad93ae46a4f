/*
 * Binds a list of chat records to six row layouts: received or sent, each as text, image or voice.
 * getItemViewType chooses the type by comparing the sender uid with the uid read at construction
 * and by inspecting the message body. getView uses that type twice: to pick a layout when no row
 * is recycled, and to pick how the row's content is bound. Each row carries a MessageViewHolder as
 * its tag, so recycled rows skip the view lookups. Image messages carry their id inside an
 * [img:...] tag in the text; it is cut out to build a 150x150 thumbnail URL and, on tap, a
 * 2000x2000 preview URL.
 */
package com.eltevio.dgc.activity.message.chat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bumptech.glide.g_2;
import com.eltevio.dgc.ImageUrlUtil;
import com.eltevio.dgc.entity.api.ChatRecord;
import com.eltevio.dgc.photoselector.PhotoItem;
import com.eltevio.dgc.photoselector.PhotosPreviewActivity;
import com.eltevio.dgc.util.AppContextHolder;
import com.eltevio.dgc.util.PathUtil;
import com.eltevio.dgc.widget.ShapeImageView;
import com.eltevio.dgc.widget.custom.AudioPlayLayout;
import com.waychel.tools.widget.CircleImageView;

import selnotia.util.TimeFormatUtil;
import selnotia.widget.CommTextView;
import selnotia.xingchenjiaoliu.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class ChatMessageAdapter extends BaseAdapter {
    Context context;
    private List<ChatRecord.ListBean> messages;
    private LayoutInflater inflater;
    private Activity activity;
    private float density;
    float scaleFactor;
    ChatAdapterListener listener;
    /**
     * Read once when the adapter is built, so a later change of session uid does not reclassify
     * rows as sent or received.
     */
    private String userId = AppContextHolder.UserSession.getInstance().getUid();
    /**
     * The six type ids run from 0 to 5, within the count that getViewTypeCount returns, as
     * ListView requires of getItemViewType.
     */
    private final int viewTypeTextReceive = 0x0;//接收文字消息
    private final int viewTypeImgReceive = 0x1;//接收图片消息
    private final int viewTypeVoiceReceive = 0x2;//接收语音消息
    private final int viewTypeTextSend = 0x3;//发送文字消息
    private final int viewTypeImgSend = 0x4;//发送图片消息
    private final int viewTypeVoiceSend = 0x5;//发送语音消息


    /**
     * context must be an Activity, since it is cast to one to reach the window manager.
     * scaleFactor is density * 0.5 + 0.5: 1.5 for density 2.0, 1.0 for density 1.0.
     */
    public ChatMessageAdapter(Context context, List<ChatRecord.ListBean> messages) {
        this.context = context;
        this.messages = messages;
        inflater = LayoutInflater.from(context);
        activity = (Activity) context;
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);//获取屏幕显示参数
        density = metrics.density;//屏幕密度（0.75 / 1.0 / 1.5）
        scaleFactor = (density * 0.5f + 0.5f);
    }

    @Override
    public int getItemViewType(int position) {
        ChatRecord.ListBean message = messages.get(position);
        // Matches "[img:" followed by text without brackets and then a closing "]"; find searches
        // anywhere, so "hi [img:ab12]" is an image message. The voice test runs first, so a record
        // with a non-"0" xid is voice even if its text holds an image tag. getUid must be
        // non-null, and so must getMsg for records that are not voice.
        Pattern pattern = Pattern.compile("\\[(img:)([^\\[\\]]*)\\]");
        if (message.getUid().equals(userId)) {
            if (message.getXid() != null && !message.getXid().equals("0")) {
                return viewTypeVoiceSend;
            } else if (pattern.matcher(message.getMsg()) != null && pattern.matcher(message.getMsg()).find()) {
                return viewTypeImgSend;
            } else {
                return viewTypeTextSend;
            }
        } else {
            if (message.getXid() != null && !message.getXid().equals("0")) {
                return viewTypeVoiceReceive;
            } else if (pattern.matcher(message.getMsg()) != null && pattern.matcher(message.getMsg()).find()) {
                return viewTypeImgReceive;
            } else {
                return viewTypeTextReceive;
            }
        }
    }

    @Override
    public int getViewTypeCount() {
        return 6;
    }

    @Override
    public int getCount() {
        // Null-safe, unlike getItem and getView, which read the list directly.
        return messages != null ? messages.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids shift when records are inserted or removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ChatRecord.ListBean _Message = messages.get(position);
        MessageViewHolder messageHolder;

        // ListView only hands back a convertView built for the same view type, so the holder
        // fields set here match the row being bound.
        if (convertView == null) {
            messageHolder = new MessageViewHolder();
            switch (getItemViewType(position)) {
                case viewTypeTextReceive://文字消息（收）
                    convertView = inflater.inflate(R.layout.message_text_receive, null);
                    messageHolder.messageText = (CommTextView) convertView.findViewById(R.id.msg);
                    break;
                case viewTypeImgReceive://图片消息（收）
                    convertView = inflater.inflate(R.layout.message_img_receive, null);
                    messageHolder.messageImage = (ShapeImageView) convertView.findViewById(R.id.msg_img);
                    break;
                case viewTypeVoiceReceive://语音消息（收）
                    convertView = inflater.inflate(R.layout.message_voice_receive, null);
                    messageHolder.audioPlayLayout = (AudioPlayLayout) convertView.findViewById(R.id.audio_play);
                    break;
                case viewTypeTextSend://文字消息（发）
                    convertView = inflater.inflate(R.layout.message_text_send, null);
                    messageHolder.messageText = (CommTextView) convertView.findViewById(R.id.msg);
                    break;
                case viewTypeImgSend://图片消息（发）
                    convertView = inflater.inflate(R.layout.message_img_send, null);
                    messageHolder.messageImage = (ShapeImageView) convertView.findViewById(R.id.msg_img);
                    break;
                case viewTypeVoiceSend://语音消息（发）
                    convertView = inflater.inflate(R.layout.message_voice_send, null);
                    messageHolder.audioPlayLayout = (AudioPlayLayout) convertView.findViewById(R.id.audio_play);
                    break;
            }

            // These lookups run for every type, so each of the six layouts must contain
            // user_name_tv and touxiang.
            messageHolder.userNameText = (TextView) convertView.findViewById(R.id.user_name_tv);

            messageHolder.avatarImage = (CircleImageView) convertView.findViewById(R.id.touxiang);

            convertView.setTag(messageHolder);

        } else {
            messageHolder = (MessageViewHolder) convertView.getTag();
        }

        // The background and touch listener are reset on every bind, so a recycled row gets a new
        // ChatItemTouchListener each time.
        int pressedColor = R.drawable.list_item_white_selector;
        convertView.setBackgroundResource(pressedColor);

        convertView.setOnTouchListener(new ChatItemTouchListener(this));

        // A null or empty user name hides the name view, so a recycled row does not keep the
        // previous sender's name.
        if (_Message.getUser_name() != null && !_Message.getUser_name().equals("")) {
            messageHolder.userNameText.setText(_Message.getUser_name());
            messageHolder.userNameText.setVisibility(View.VISIBLE);
        } else {
            messageHolder.userNameText.setVisibility(View.GONE);
        }


        // The avatar URL is built from the record's tx id with the comm_cut_img_url resource and
        // then loaded into the avatar view.
        String cutImageUrl = ImageUrlUtil.getImageUrl(context, R.string.comm_cut_img_url, _Message.getTx_id());
        g_2.b(context).a(cutImageUrl).e(R.drawable.default_head).a(com.bumptech.glide.load.b.b_2.ALL).a(messageHolder.avatarImage);

        messageHolder.avatarImage.setOnClickListener(new AvatarClickListener(this, _Message));

        // Times are in seconds, hence the * 1000 before formatting. A time header shows on the
        // first row and wherever the gap to the row just above is over 300 seconds: 1000 then 1301
        // shows it, 1000 then 1300 hides it. Each row compares only with its neighbour, so a long
        // run of closely spaced messages gets a single header.
        TextView sendTime = (TextView) convertView.findViewById(R.id.send_time);
        long preTimestamp;
        long curTimestamp = _Message.getTime();
        if (position == 0) {
            sendTime.setText("" + TimeFormatUtil.formatTime(_Message.getTime() * 1000L));
            sendTime.setVisibility(View.VISIBLE);
        } else {
            preTimestamp = messages.get(position - 1).getTime();
            if (curTimestamp - preTimestamp > 5 * 60) {
                sendTime.setText("" + TimeFormatUtil.formatTime(_Message.getTime() * 1000L));
                sendTime.setVisibility(View.VISIBLE);
            } else {
                sendTime.setVisibility(View.GONE);
            }
        }

        switch (getItemViewType(position)) {
            case viewTypeTextReceive://文字消息（收）
                // Concatenating with "" turns a null msg into the text "null" instead of passing
                // null.
                messageHolder.messageText.setText("" + _Message.getMsg());
                break;
            case viewTypeImgReceive://图片消息（收）
                bindImageMessage(_Message, messageHolder);
                messageHolder.messageImage.setOnClickListener(new PhotoClickListener(_Message));
                break;
            case viewTypeVoiceReceive://语音消息（收）
                // Received and sent voice rows differ only in the direction flag and the icon type
                // passed to AudioPlayLayout.
                messageHolder.audioPlayLayout.setAudio(_Message.getXid(), _Message.getXlen());
                messageHolder.audioPlayLayout.setDirection(true);//收到的语音
                messageHolder.audioPlayLayout.setIconType(2);
                break;
            case viewTypeTextSend://文字消息（发）
                messageHolder.messageText.setText("" + _Message.getMsg());
                break;
            case viewTypeImgSend://图片消息（发）
                bindImageMessage(_Message, messageHolder);
                messageHolder.messageImage.setOnClickListener(new PhotoClickListener(_Message));
                break;
            case viewTypeVoiceSend://语音消息（发）
                messageHolder.audioPlayLayout.setAudio(_Message.getXid(), _Message.getXlen());
                messageHolder.audioPlayLayout.setDirection(false);//发出的语音
                messageHolder.audioPlayLayout.setIconType(3);
                break;
        }

        return convertView;

    }

    /**
     * Cuts the id from the first "[img:" to the last "]": for "[img:abc123]" that is indices 5 to
     * 11, giving abc123; two tags such as "[img:a][img:b]" give a][img:b. The default photo is set
     * first so a recycled row does not show the previous image while the thumbnail loads into
     * ImageLoadTarget with this holder.
     */
    private void bindImageMessage(ChatRecord.ListBean _Message, MessageViewHolder messageHolder) {
        String imageUrl;
        String imgIcon = "";

        String content = _Message.getMsg();//获取图片信息
        int index = content.lastIndexOf("]");
        String img_id = content.substring(content.indexOf("[img:") + 5, index);
        imgIcon = ImageUrlUtil.getImageUrl(context, R.string.comm_cut_img_url, img_id, 150, 150, false);

        imageUrl = imgIcon;
        messageHolder.messageImage.setImageResource(R.drawable.default_photo);
        g_2.b(context).a(imageUrl).l().a(com.bumptech.glide.load.b.b_2.ALL).a(true)
                .b(new ImageLoadTarget(this, Integer.MIN_VALUE, Integer.MIN_VALUE, messageHolder));
    }

    /**
     * Only the content field that matches the row's type is set; the other content fields stay
     * null for that row.
     */
    class MessageViewHolder {
        CircleImageView avatarImage; // 头像
        TextView messageText; // 文字消息
        TextView userNameText;// 用户名
        ShapeImageView messageImage;//图片消息
        AudioPlayLayout audioPlayLayout; // 语音消息

        private MessageViewHolder() {
        }
    }

    public interface ChatAdapterListener {
        void onDataChanged();
    }


    public void setListener(ChatAdapterListener listener) {
        this.listener = listener;
    }

    /**
     * Parses the image path once, when the row is bound, using the same first "[img:" to last "]"
     * cut as bindImageMessage.
     */
    private class PhotoClickListener implements View.OnClickListener {
        ChatRecord.ListBean message;
        private String imagePath;

        public PhotoClickListener(ChatRecord.ListBean message) {
            this.message = message;

            String content = message.getMsg();//获取图片信息
            int index = content.lastIndexOf("]");
            imagePath = content.substring(content.indexOf("[img:") + 5, index);
        }

        @Override
        public void onClick(View v) {

            // Opens the previewer on a single item at index 0, using the record's img_id and a
            // 2000x2000 URL built from the parsed path. The list is an ArrayList, so the
            // Serializable cast holds as long as PhotoItem is serializable too.
            List<PhotoItem> photoItems = new ArrayList<>();
            PhotoItem mPhotoItem = new PhotoItem();
            mPhotoItem.setImgId(message.getImg_id());
            mPhotoItem.setIndex(0);
            mPhotoItem.setImageUrl(ImageUrlUtil.getImageUrl(context, R.string.comm_cut_img_url, imagePath, 2000, 2000, true));
            photoItems.add(mPhotoItem);

            Intent intent = new Intent();
            intent.setClass(context, PhotosPreviewActivity.class);
            // NEW_TASK allows starting the activity through a Context that is not necessarily an
            // Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("from", "preview_photos_action");
            intent.putExtra("photos_data", (Serializable) photoItems);
            intent.putExtra("chosen_position", 0);
            intent.putExtra("save_photos_path", PathUtil.getPhotoSavePath());
            context.startActivity(intent);

        }
    }

}
