package selnotia.lbbs;

import com.eltevio.dgc.entity.api.PostRepliesApi;
import com.eltevio.dgc.entity.api.PostsDetailsApi;
import com.eltevio.dgc.entity.content.ReplyPostResult;
import com.eltevio.dgc.util.AppContextHolder.UserSession;

import java.util.ArrayList;
import java.util.List;

/**
 * One reply of the post as the reply list shows it, with its sub-replies. Times are in seconds.
 */
public class LbbsPostReplyInfo {
    public long replyId;
    public String userId;
    public String userName;
    public String txId;
    public String content;
    public long createTime;
    public List<LbbsPostReplyInfo> subReplies = new ArrayList<LbbsPostReplyInfo>();

    /**
     * A reply (or sub-reply) as the server listed it.
     */
    static LbbsPostReplyInfo from(PostRepliesApi.ReplyBean bean) {
        LbbsPostReplyInfo info = new LbbsPostReplyInfo();
        info.replyId = bean.getReply_id();
        info.userId = bean.getUid();
        info.userName = bean.getUser_name();
        info.txId = bean.getTx_id();
        info.content = bean.getContent();
        // In seconds, as the server sends it. ReplyAdapter multiplies by 1000 for display.
        info.createTime = bean.getCreate_time();
        // A null sub-reply list leaves subReplies empty. Deeper levels are converted by calling
        // from recursively.
        if (bean.getSub_replies() != null) {
            for (PostRepliesApi.ReplyBean sub : bean.getSub_replies()) {
                info.subReplies.add(from(sub));
            }
        }
        return info;
    }

    /**
     * The logged-in user's reply with this content, from the server's answer to it (its id and
     * time). The post, the image ids imgIds and the answered uid toUid add nothing to what the
     * list shows.
     */
    static LbbsPostReplyInfo fromResult(ReplyPostResult result, PostsDetailsApi post, String content, String imgIds, long toUid) {
        // Only the id and time come from the answer. The writer's uid, name and avatar come from
        // the session.
        LbbsPostReplyInfo info = byCurrentUser(content, result.getCreate_time());
        info.replyId = result.getReply_id();
        return info;
    }

    /**
     * A reply or sub-reply by the logged-in user.
     */
    static LbbsPostReplyInfo byCurrentUser(String content, long createTime) {
        // The session is read at call time. replyId stays 0 unless the caller sets it, as
        // fromResult does.
        UserSession session = UserSession.getInstance();
        LbbsPostReplyInfo info = new LbbsPostReplyInfo();
        info.userId = session.getUid();
        info.userName = session.getUserName();
        info.txId = session.getHeadPicId();
        info.content = content;
        info.createTime = createTime;
        return info;
    }
}
