/*
 * Shows one forum post with its replies: the post id comes from the launch intent, the details and
 * pages of replies come through request methods inherited from LbbsRequestBaseActivity, and the
 * results are drawn into a ListView header and a ReplyAdapter. From this screen the user can
 * reply, collect, share, and, depending on user type and authorship, manage the post from a menu.
 * The fields postsDetails, replyList, replyAdapter and pageIndex are shared by the loaders and
 * their callbacks, and resetData must clear them before any full reload. EventBus registration
 * made in initView is undone in onDestroy. A null context tells later hooks to do nothing.
 */
package selnotia.lbbs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.sina.weibo.SinaWeibo;

import com.bumptech.glide.Glide;
import com.eltevio.api.ApiClient;
import com.eltevio.api.RxSchedulers;
import com.eltevio.api.lifecycle.LifecycleEvent;
import com.eltevio.dgc.ImageUrlUtil;
import com.eltevio.dgc.MainActivity;
import com.eltevio.dgc.MainApplication;
import com.eltevio.dgc.adapter.post.PostListAdapter;
import com.eltevio.dgc.activity.EditPostActivity;
import com.eltevio.dgc.activity.EditTradePostActivity;
import com.eltevio.dgc.activity.LoginActivity;
import com.eltevio.dgc.activity.basic.BaseFragmentActivity;
import com.eltevio.dgc.activity.basic.LbbsRequestBaseActivity;
import com.eltevio.dgc.authcredit.ReviewLayout;
import com.eltevio.dgc.channel.business.BuyTipView;
import com.eltevio.dgc.channel.date.PayDateSuccessActivity;
import com.eltevio.dgc.channel.date.widget.DateMoneyView;
import com.eltevio.dgc.channel.date.widget.DatePostBarView;
import com.eltevio.dgc.entity.ActsInfo;
import com.eltevio.dgc.entity.AudioInfo;
import com.eltevio.dgc.entity.Constants;
import com.eltevio.dgc.entity.ItemEntity;
import com.eltevio.dgc.entity.MainImgsInfo;
import com.eltevio.dgc.entity.OrderListApi;
import com.eltevio.dgc.entity.api.PostsDetailsApi;
import com.eltevio.dgc.entity.api.PostsSimpleInfo;
import com.eltevio.dgc.entity.content.ReplyPostResult;
import com.eltevio.dgc.entity.event.ArrivalEvent;
import com.eltevio.dgc.entity.event.DatePayEvent;
import com.eltevio.dgc.entity.event.FileDownloadEvent;
import com.eltevio.dgc.entity.event.JSEvent;
import com.eltevio.dgc.entity.event.LoginStatusEvent;
import com.eltevio.dgc.fragment.chat.FriendMsgActivity;
import com.eltevio.dgc.pay.service.PostPayService;
import com.eltevio.dgc.personal.PersonalActivity;
import com.eltevio.dgc.util.AppContextHolder;
import com.eltevio.dgc.util.PostFlagUtil;
import com.eltevio.dgc.util.ShareTextUtil;
import com.eltevio.dgc.util.KeyboardUtil;
import com.eltevio.dgc.util.TextEscapeUtil;
import com.eltevio.dgc.util.TimeUtils;
import com.eltevio.dgc.util.text.TextStyleUtil;
import com.eltevio.dgc.util.share.ShareCallback;
import com.eltevio.dgc.widget.FlagLinearLayout;
import com.eltevio.dgc.widget.SuperLinkRL;
import com.eltevio.dgc.widget.common.BottomDialog;
import com.eltevio.dgc.widget.common.CommonDialog;
import com.eltevio.dgc.widget.custom.AudioPlayLayout;
import com.eltevio.dgc.widget.custom.ExpPointsDialog;
import com.eltevio.dgc.widget.custom.LoadingDialog;
import com.eltevio.dgc.widget.custom.OCTitleLayout;
import com.eltevio.dgc.widget.custom.RewardLayout;
import com.eltevio.dgc.widget.custom.TradeLayout;
import com.eltevio.xiaonei.content.PostContentRenderer;
import com.eltevio.xiaonei.content.PostDialogHelper;
import com.eltevio.xiaonei.widget.content.CommentControlView;
import com.eltevio.xiaonei.widget.custom.OCPostsFlagLayout;
import com.tencent.smtt.sdk.WebView;
import com.waychel.tools.log.LogUtil;

import selnotia.util.FlagLabelUtil;
import selnotia.util.RequestHelper;
import selnotia.widget.ActionMenuDialog;
import selnotia.widget.LoadingStatusLayout;
import selnotia.xingchenjiaoliu.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.schedulers.Schedulers;

public class LbbsPostViewActivity extends LbbsRequestBaseActivity implements View.OnClickListener,AbsListView.OnScrollListener, CommentControlView.OnCommentListener,ReplyAdapter.OnReplyClickListener{
	public static final String TAG  = LbbsPostViewActivity.class.getSimpleName();
	OCTitleLayout titleLayout;
	ActionMenuDialog shareDialog;
	Context context;
	LoadingDialog loadingDialog;
	LoadingDialog postingDialog;
	RewardLayout rewardLayout;
	private TradeLayout tradeLayout;
	private ReviewLayout reviewLayout;
	CommentControlView commentControlView;
	ImageView collectView;
	private ImageView shareView;
	private RelativeLayout messageLayout;
	private TextView messageCountView;
	private TextView userNameView;
	TextView timeView;
	TextView browseNumView;
	TextView channelNameView;
	OCPostsFlagLayout postsFlagLayout;
	private LinearLayout dynamicView;
	private FlagLinearLayout flowLayout;
	/**
	 * Stays null until the first page arrives; appendReplies creates it and resetData sets it back
	 * to null.
	 */
	public List<LbbsPostReplyInfo> replyList = null;
	/**
	 * Built by onRepliesLoaded on the first successful page; resetData drops it so the next load
	 * creates a fresh adapter.
	 */
	public ReplyAdapter replyAdapter = null;
	private PostContentRenderer contentRenderer;
	private Pattern imagePattern;
	private ImageView sequenceView;
	private DateMoneyView dateMoneyView;
	private TextView commentView;
	private TextView startDateView;
	TextView collectDateView;
	private View shareLayout;
	private LinearLayout commentAreaLayout;
	private LinearLayout userInfoLayout;
	private DatePostBarView datePostBar;
	TextView subjectView = null;
	ImageView avatarView = null;
	View headerView = null;
	ListView listView = null;
	LoadingStatusLayout loadingStatusLayout = null;
	RequestHelper requestHelper = null;
	/**
	 * Filled by the content renderer with the body's images; shareToPlatform uses the first one as
	 * the share picture, and it is cleared before every reload so old images don't carry over.
	 */
	List<PostContentRenderer.ImageInfo> imageList = new ArrayList<PostContentRenderer.ImageInfo>();

	/**
	 * Recomputed in bindPostData, but showMoreMenu only ORs into it, so once true it stays true
	 * until the next bind.
	 */
	boolean isOwner;
	/**
	 * -1 until post details arrive; applyPostDetails copies the server's pm value, and any value
	 * of 0 or more unlocks the management items in showMoreMenu.
	 */
	int pmLevel = -1;
	/**
	 * Index of the next reply page to request; -2 marks that the last page has been seen, and
	 * loadMoreReplies then returns at once.
	 */
	int pageIndex;
	/**
	 * Flipped by the sequence button; it sets the order of the reply request and decides whether a
	 * new reply goes first or last in replyList.
	 */
	boolean isDescOrder;
	/**
	 * Cleared by each loadPostDetails; onRepliesLoaded jumps to the first reply only while it is
	 * set and the list holds no more than one page.
	 */
	boolean scrollToEnd;
	/**
	 * Copied from the details result; a nonzero value makes the menu show the cancel wording for
	 * the top item.
	 */
	int topFlag;
	int rewardPoint;
	private int exp;
	/**
	 * Read from the "privacy_flag" extra; when nonzero, bindPostData shows the
	 * submitted-application dialog for status 128 posts.
	 */
	private int privacyFlag;
	/**
	 * bindPostData runs again on every reload, so this keeps the publish reward dialog from
	 * showing more than once.
	 */
	private boolean publishTipShown;
	/**
	 * Set just before the activity finishes from the back key, and set back to false in initViews.
	 */
	private boolean exiting = false;

	/**
	 * Escaped text of the reply being sent; onReplySuccess copies it into lastPostedContent to
	 * build the local reply row.
	 */
	String pendingContent = null;
	/**
	 * While false, onSendComment shows a "posting" toast instead of sending, so a second tap can't
	 * send the same reply twice.
	 */
	boolean canPost = true;
	/**
	 * True while bit 1 of the post flag is clear; it picks between the set and cancel wording of
	 * the top-to-forum menu item.
	 */
	boolean canSetTopFlag = true;
	boolean recommended = false;

	/**
	 * Filled by renderContent with the body's audio players so onPause can stop every one of them.
	 */
	private List<AudioPlayLayout> audioLayouts = new ArrayList<AudioPlayLayout>();
	
	/**
	 * Keeps loadPostDetails from starting a second details request while one is in flight.
	 */
	boolean isLoading = false;
	/**
	 * Runs the delayed scroll after a reply; onDestroy removes its callbacks and sets it to null.
	 */
	Handler handler = new Handler();
	String lastPostedContent = null;
	String lastResult = null;

	long pendingReplyId = 0L;
	/**
	 * Cleared at the start of each sendReply so parameters from an earlier reply don't leak into
	 * the next.
	 */
	LinkedHashMap<String, String> pendingParams = new LinkedHashMap<String, String>();
	/**
	 * Guard flags that keep more than one paged or latest-replies request from running at a time.
	 */
	boolean isLoadingMore = false;
	boolean isLoadingBottom = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The window feature has to be requested before super.onCreate, because a feature can't be
		// requested once content has been added to the window.
		MainApplication.pageState = 0;
		requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
		super.onCreate(savedInstanceState);
		// Uses a 32-bit window format for smoother image and gradient drawing.
		getWindow().setFormat(PixelFormat.RGBA_8888);
	}
	/**
	 * Handles deep links before building the screen. If the launch URI's scheme equals the app id
	 * string, its path with every slash removed becomes the post id (for example "/123" gives
	 * "123"), MainActivity is asked to open it, and this activity finishes without setting
	 * context. Because context stays null, initViews and initData then return at once. A URI
	 * without a scheme throws inside the try; the exception is logged and the screen opens
	 * normally.
	 */
	@Override
	protected void initView() {
		EventBus.getDefault().register(this);
		try{
			Uri uri = this.getIntent().getData();
			if(uri != null && uri.getScheme().equals(getString(R.string.ant_app_en_id))){
					String postId = uri.getPath().replace("/", "");
					Intent intent = new Intent();
					intent.setClass(this, MainActivity.class);
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					intent.putExtra("START_POSTS_DETAILS_ACTIVITY", true);
					intent.putExtra("post_id", postId);
					startActivity(intent);		
					finish();
					return;
			}
		}catch(Exception e){
			LogUtil.error(e.getMessage(), e);
		}
		
		// context is set only after the deep-link check, so a redirected launch leaves it null.
		setContentView(R.layout.oc_dgc_post_view);
		context = this;
		// ShareSDK must be set up with the key before shareToPlatform builds any OnekeyShare.
		ShareSDK.initSDK(this, getResources().getString(R.string.shard_sdk_key));
	}
	/**
	 * Finds the bottom-bar and title views and attaches their listeners. postsDetails starts out
	 * empty here and gets its ids from readIntentExtras. Two LoadingDialogs are kept so the
	 * page-loading dialog and the posting dialog don't replace each other.
	 */
	@Override
	protected void initViews() {
		if(context == null)
			return;
		exiting = false;
		postsDetails = new PostsDetailsApi();
		loadingDialog=new LoadingDialog(LbbsPostViewActivity.this);
		postingDialog=new LoadingDialog(LbbsPostViewActivity.this);
		messageLayout = (RelativeLayout) findViewById(R.id.rl_message);
		collectView = (ImageView) findViewById(R.id.iv_collect);
		shareView = (ImageView) findViewById(R.id.iv_share);
		messageCountView = (TextView)findViewById(R.id.tv_message_count);
		messageLayout.setOnClickListener(this);
		collectView.setOnClickListener(this);
		shareView.setOnClickListener(this);
		commentControlView = (CommentControlView) findViewById(R.id.comment_area);
		commentControlView.setOnCommentListener(this);
		contentRenderer = new PostContentRenderer(LbbsPostViewActivity.this);
		titleLayout = (OCTitleLayout) findViewById(R.id.custom_title_layout);
		titleLayout.setTitleText(getString(R.string.oc_posts_details_title));
		View view = LayoutInflater.from(LbbsPostViewActivity.this).inflate(R.layout.custom_title_right_layout, null);
		((ImageView)view.findViewById(R.id.section_post)).setVisibility(View.GONE);
		titleLayout.getRightExpandLL().addView(view);
		// The click handlers are separate classes that take the activity, so they reach its fields
		// and methods through that reference.
		titleLayout.getRightExpandLL().setOnClickListener(new RightExpandClickListener(this));
		titleLayout.getLeftBtn().setOnClickListener(new LeftBtnClickListener(this));
		((RelativeLayout)findViewById(R.id.posted_rl)).setOnClickListener(new PostedClickListener(this));
		commentAreaLayout = (LinearLayout) findViewById(R.id.ll_comment_area);
		// Hidden until bindPostData knows the post type; service and goods posts keep it hidden.
		commentAreaLayout.setVisibility(View.GONE);
		collectDateView = (TextView)findViewById(R.id.iv_collect_date);
		dateMoneyView = (DateMoneyView) findViewById(R.id.date_money);
		startDateView = (TextView)findViewById(R.id.tv_start_date);
		startDateView.setOnClickListener(this);
	}
	/**
	 * Bit 0x40 of the post flag blocks comments and shows a toast instead. Otherwise, for a
	 * logged-in user, the list moves down one row and the comment box opens aimed at the post
	 * itself. Any error from the list move is ignored so the box still opens.
	 */
	final void openCommentBox() {
		if ((postsDetails.getFlag() & 0x40) > 0) {
			Toast.makeText(LbbsPostViewActivity.this, getString(R.string.xn_cur_no_allow_comment), Toast.LENGTH_SHORT)
					.show();
		} else {
			if(!needLogin(new Intent())){
				try {
					listView.setSelection(listView.getFirstVisiblePosition() + 1);
				} catch (Exception e) {
				}
				commentControlView.showForPost(postsDetails.getPost_id());
			}
			
		}
	}
	/**
	 * Order matters: readIntentExtras puts the post id into postsDetails before loadPostDetails
	 * reads it, and initListView must run before initPostHeader, which adds header and footer
	 * views to the list.
	 */
	@Override
	protected void initData() {
		if(context == null)
			return;
		requestHelper = new RequestHelper(LbbsPostViewActivity.this);
		readIntentExtras();
		initListView();
		initPostHeader();
		loadRelatedPosts();
		loadPostDetails();
	}
	/**
	 * Each of these passes a callback that holds the activity, so the result can update this
	 * screen's state.
	 */
	final void toggleTopToHot(){
		requestTopToHot(1, new TopToHotCallback(this));
	}

	final void toggleRecommend(){
		requestRecommend(1, new RecommendCallback(this));
	}
	private void addCollect(){
		requestAddCollect(new AddCollectCallback(this));
	}
	private void removeCollect(){
		requestRemoveCollect(new RemoveCollectCallback(this));
	}
	private void loadRelatedPosts(){
		requestRelatedPosts(1, new RelatedPostsCallback(this));
	}
	/**
	 * names and images are parallel arrays of six entries, paired by index; shareDialog must
	 * already exist, since both showMoreMenu and the share button create it just before calling
	 * this.
	 */
	final void setupShareItems() {
		String[] names = new String[] {	getString(R.string.xn_friend_circle), getString(R.string.xn_wechat_friend),
				 getString(R.string.xn_qq_zone), getString(R.string.xn_qq_friend),
				getString(R.string.xn_wei_bo), getString(R.string.more) };
		Integer[] images = new Integer[] {  R.drawable.share_friend_ship, R.drawable.share_wechat,
				 R.drawable.share_q_zone, R.drawable.share_qq,
				R.drawable.share_weibo, R.drawable.share_more_info };
		
		List<ItemEntity> items = new ArrayList<ItemEntity>();
		for(int i=0;names.length>i;i++){
			ItemEntity item = new ItemEntity();
			item.setItemName(names[i]);
			item.setDrawableId(images[i]);
			items.add(item);
		}
		shareDialog.setShareItems(items);
		shareDialog.setShareItemClickListener(new ShareItemClickListener(this));
	}
	/**
	 * Builds the "more" menu from the oc_posts_details_more string array. Each label is also its
	 * map key, so the listener gets the edited shareItems array to match clicks by label. The
	 * LinkedHashMap keeps insertion order, which is the order shown; two equal labels would merge
	 * into one item. A type -1 user gets only edit, delete, reply, report and feedback as
	 * applicable. Example: the author with user type 1 on a kind they don't manage gets template
	 * (when status isn't 4 or 2), edit, delete, reply and feedback.
	 */
	public void showMoreMenu() {
		String [] shareItems;
		shareDialog = new ActionMenuDialog(LbbsPostViewActivity.this, 1);
		setupShareItems();
		shareItems = context.getResources().getStringArray(R.array.oc_posts_details_more);
		Map<String, Integer> items = new LinkedHashMap<String, Integer>();
		int uType = AppContextHolder.UserSession.getInstance().getUserType();
		if (uType != -1) {
			boolean isManager = false;
			// User types -2 and 0 count as managers; they get the top, push, slide and move items.
			if (uType == -2 || uType == 0) {
				isManager = true;
				// Builds whose inner version string contains "qin" get the recommend and
				// top-recommend pair instead of the plain top-to-hot item.
				if (!Constants.XQ_INNER_VER.contains("qin")) {
					shareItems[4] = topFlag == 0?shareItems[4]:getString(R.string.xn_cancel_top_to_hot);
					items.put(shareItems[4],R.drawable.post_details_toptopic_ico);
				} else {
					shareItems[6] = recommended ? getString(R.string.xn_cancel_recommendation) : shareItems[6];
					items.put(shareItems[6],R.drawable.post_details_recommend_ico);
					shareItems[4] = topFlag == 0 ? getString(R.string.xn_top_recommended)
							: getString(R.string.xn_cancel_top_recommended);
					items.put(shareItems[4],R.drawable.post_details_top_recommend_ico);
				}
			}
			if (uType == -2 || uType == 0) {
				items.put(shareItems[15],R.drawable.post_details_push_icon);
			}

			boolean isAdmin = false;
			// Types 1 and 2 are admins only for kinds listed in their managed kind ids; every
			// other type other than -1 is an admin everywhere.
			if (uType == 2 || uType == 1) {
				if (postsDetails.getKind_id() != null && AppContextHolder.UserSession.getInstance().getManagedKindIds().contains(postsDetails.getKind_id())) {
					isAdmin = true;
				}
			} else {
				isAdmin = true;
			}

			if (isAdmin) {
				// 置顶到适用论坛
				shareItems[5] = canSetTopFlag ? TextStyleUtil.toMenuText(shareItems[5])
						: TextStyleUtil.toMenuText(getString(R.string.xn_cancel_top_to_somewhere));
				items.put(shareItems[5],R.drawable.post_details_toptopic_ico);
				// 设为精华
				shareItems[7] = (postsDetails.getFlag() & 2) > 0 ? getString(R.string.xn_cancel_essence)
						: getString(R.string.xn_set_essence);
				items.put(shareItems[7],(postsDetails.getFlag() & 2) > 0 ? R.drawable.post_details_cancle_essence_ico
								: R.drawable.post_details_set_essence_ico);
				// 设为热点
				shareItems[8] = (postsDetails.getFlag() & 4) > 0 ? getString(R.string.xn_cancel_hot) : getString(R.string.xn_set_hot);
				items.put(shareItems[8],R.drawable.post_details_hot_ico);
			}

			// 设置幻灯片
			if (isManager) {
				shareItems[9] = postsDetails.isSlide_post() ? getString(R.string.xn_cancel_ppt) : getString(R.string.xn_set_ppt);
				items.put(shareItems[9],R.drawable.post_details_set_banner_ico);
			}
			if (isAdmin) {
				// 关闭评论
				shareItems[10] = (postsDetails.getFlag() & 0x40) > 0 ? getString(R.string.xn_allow_comment)
						: getString(R.string.xn_stop_comment);
				items.put(shareItems[10],R.drawable.post_details_stop_comment_ico);
			}
			if (isManager) {
				// 移动帖子
				items.put(shareItems[11],R.drawable.post_details_move_ico);
			}

		}

		if (uType != -1) {
			// The template item is left out for statuses 4 and 2.
			if (!(postsDetails.getK_status() == 4 || postsDetails.getK_status() == 2)) {
				//模板设置
				items.put(shareItems[13],R.drawable.post_details_set_template);
			}
		}
		// Checking the author here lets the owner items appear even when the menu opens before
		// bindPostData has run for this post.
		if (postsDetails != null && postsDetails.getUid() != null) {
			isOwner = isOwner || postsDetails.getUid().equals(AppContextHolder.UserSession.getInstance().getUid());
		}


		// The author, anyone with a pm level of 0 or more, and managers may edit and delete.
		boolean canManage = isOwner || pmLevel >= 0;
		if (uType == -2 || uType == 0) {
			canManage = true;
		}
		if (canManage) {
			// 编辑帖子
			if (!(postsDetails.getPost_view().equalsIgnoreCase("hlink") || postsDetails.getK_status() == 4 || postsDetails.getK_status() == 256
					|| postsDetails.getK_status() == 128 || postsDetails.getK_status() == 512 || postsDetails.getK_status() == 1024)) {
				items.put(shareItems[0],R.drawable.post_details_bj);
			}
			if (postsDetails.getK_status() == 32 || postsDetails.getK_status() == 64) {
				items.put(shareItems[14],R.drawable.post_details_buy_record);
			}
			// 删除帖子
			items.put(shareItems[1],R.drawable.post_details_del);
		}

		// 回复帖子
		items.put(shareItems[2],R.drawable.post_details_re);

		//投诉、举报
		String uid = AppContextHolder.UserSession.getInstance().getUid();
		// Reporting needs a logged-in user and is hidden on the user's own post.
		if(!TextUtils.isEmpty(uid) && !uid.equals(postsDetails.getUid())){
			items.put(shareItems[12],R.drawable.post_details_report_ico);
		}

		items.put(shareItems[3],R.drawable.post_details_zjfk);
		shareDialog.setMenuItems(items);
		shareDialog.setMenuItemClickListener(new MoreMenuItemClickListener(this, shareItems));
		shareDialog.showMenu(titleLayout);
	}

	/**
	 * The loading dialog is shown before the kinds request; bindUntilEvent(DESTROY) drops the
	 * result if the screen is destroyed first, and ioToMain delivers it on the main thread.
	 */
	final void loadMoveKinds(){
		loadingDialog.show(getString(R.string.oc_x_list_view_loading));
		ApiClient.getInstance().getKindsList(getResources().getString(R.string.ibg_kind)).compose(RxSchedulers.ioToMain())
				.compose(bindUntilEvent(LifecycleEvent.DESTROY))
				.subscribe(new KindsListCallback(this));
	}

	/**
	 * The confirm and cancel listeners get the activity so they can act on the current post.
	 */
	final void showSetTemplateDialog() {
		PostDialogHelper.showTwoButtonDialog(this, R.string.xn_set_template_tip,
				R.string.cancel, R.string.xn_dialog_open,
				new TemplateConfirmListener(this),
				new TemplateCancelListener(this));

	}

	/**
	 * The shared web view list and the image list are cleared first, because rendering the post
	 * again adds fresh entries to both.
	 */
	final void reloadPost() {
		SuperLinkRL.webViews.clear();
		imageList.clear();
		resetData();
		loadPostDetails();
	}

	/**
	 * Requires login, and the content must already be loaded, since it is sent to the editor.
	 * Trade posts (status 64 or 32) open the trade editor, others the plain editor. Request code
	 * 89 pairs with the result handling in onActivityResult.
	 */
	final void editPost() {
		Intent intent = new Intent();
		if(!needLogin(intent)){
			if (postsDetails.getContent() == null) {
    			Toast.makeText(LbbsPostViewActivity.this, getString(R.string.xlistview_header_hint_loading), Toast.LENGTH_SHORT).show();
    		}else{
    			if(postsDetails.getK_status() ==64 || postsDetails.getK_status() == 32){
    				intent = new Intent(LbbsPostViewActivity.this, EditTradePostActivity.class);
    			}else{
    				intent = new Intent(LbbsPostViewActivity.this, EditPostActivity.class);
    			}
    			intent.putExtra("post_id", postsDetails.getPost_id());
    			intent.putExtra("subject", postsDetails.getSubject());
    			intent.putExtra("content", postsDetails.getContent());
    			intent.putExtra("uid", postsDetails.getUid());
    			intent.putExtra("audio_id", ""+postsDetails.getXid());
    			intent.putExtra("audio_len", postsDetails.getXlen());
    			intent.putExtra("kind", postsDetails.getKind());
    			intent.putExtra("img_wh", postsDetails.getImg_wh());
    			intent.putExtra("king_status",postsDetails.getK_status());
    			intent.putExtra("file_info", postsDetails.getFile_info());
    			intent.putExtra("post_num",postsDetails.getPost_num());
    			startActivityForResult(intent, 89);
    		}

		}
		
	}

	/**
	 * Only turning the slide on is checked. A normal post needs a cover image id (empty or "0"
	 * means none); a trade post needs an "[img:N]" tag in its simple content, for example
	 * "[img:123]" matches. Rich-link posts that fail the check get a toast; others get a confirm
	 * dialog whose listener carries on. Turning the slide off goes straight to the request.
	 */
	void setSlidePost(boolean isPPT) {
		
		if (isPPT) {
			if (postsDetails.getK_status() != 64 && postsDetails.getK_status() != 32) {
				if (TextUtils.isEmpty(postsDetails.getImg_id()) || "0".equals(postsDetails.getImg_id())) {
					if (postsDetails.getPost_view().equalsIgnoreCase("hlink")) {
						Toast.makeText(LbbsPostViewActivity.this, getString(R.string.xn_set_ppt_rich_text),
								Toast.LENGTH_SHORT).show();
						return;
					}

					PostDialogHelper.showConfirmDialog(this, R.string.xn_set_ppt_preview,
							R.string.oc_me_logout_dialog_sure, R.string.cancel,
							new SlidePreviewConfirmListener(this));
					return;
				}
			} else {
				imagePattern = Pattern.compile("\\[img:[0-9]{1,15}\\]{1,1}(.{1,20}\\(\\d{1,15}\\))*");
				Matcher imageMatcher = imagePattern.matcher(postsDetails.getContent_simple());
				if (imageMatcher == null || !imageMatcher.find()) {
					if (postsDetails.getPost_view().equalsIgnoreCase("hlink")) {
						Toast.makeText(LbbsPostViewActivity.this, getString(R.string.xn_set_ppt_rich_text),
								Toast.LENGTH_SHORT).show();
						return;
					}
			
					PostDialogHelper.showConfirmDialog(this, R.string.xn_set_ppt_pay_preview,
							R.string.oc_me_logout_dialog_sure, R.string.cancel,
							new SlidePayPreviewConfirmListener(this));
					return;
				}
			}
		}

		// postingDialog stays up while the slide request is in flight.
		postingDialog.show(context.getString(R.string.loading_now));
		requestSlideFlag(isPPT, new SlideFlagCallback(this, isPPT));
	}
	
	/**
	 * Updates the local flag after a server change and redraws the subject with its flag label.
	 * The change is arithmetic, not bitwise, so a caller must pass isPlus true only when that bit
	 * is clear; for example, flag 6 with type 2 and isPlus false becomes 4. Type 1 also updates
	 * canSetTopFlag to match.
	 */
	public void applyFlagChange(boolean isPlus, int type) {
		if (postsDetails == null) {
			return;
		}
		if (type == 1) {
			canSetTopFlag = !isPlus;
			postsDetails.setFlag(isPlus ? postsDetails.getFlag() + 1 : postsDetails.getFlag() - 1);
		} else if (type == 2) {
			postsDetails.setFlag(isPlus ? postsDetails.getFlag() + 2 : postsDetails.getFlag() - 2);
		} else if (type == 4) {
			postsDetails.setFlag(isPlus ? postsDetails.getFlag() + 4 : postsDetails.getFlag() - 4);
		} else if (type == 64) {
			postsDetails.setFlag(isPlus ? postsDetails.getFlag() + 64 : postsDetails.getFlag() - 64);
		}
		if (subjectView != null) {
			subjectView.setText(Html.fromHtml(FlagLabelUtil.getFlagLabel(postsDetails.getFlag()) + orEmpty(postsDetails.getSubject())));
			// The subject row is hidden when neither a label nor a subject produced any text.
			subjectView.setVisibility(subjectView.getText().toString().equals("") ? View.GONE : View.VISIBLE);
		}
		// RESULT_OK tells the calling screen that the post's state changed.
		setResult(RESULT_OK);
	}
	void initListView(){
		listView = (ListView) findViewById(R.id.list);
		listView.setOnScrollListener(this);
		titleLayout.setDoubleClickListener(listView);
	}
	/**
	 * Builds the list header, which holds the post body and its action rows. The reward, trade and
	 * review layouts start hidden, and bindPostData picks one of them later. The header is added
	 * while the list has no adapter yet.
	 */
	void initPostHeader() {
		headerView = getLayoutInflater().inflate(R.layout.dgc_post_top_view, null);
		initEmptyLayout();
		bindHeaderViews();
		sequenceView = (ImageView) headerView.findViewById(R.id.iv_sequence);
		sequenceView.setOnClickListener(this);
		rewardLayout = (RewardLayout) headerView.findViewById(R.id.points_reward_rl);
		rewardLayout.setVisibility(View.GONE);
		tradeLayout = (TradeLayout) headerView.findViewById(R.id.points_trade_rl);
		tradeLayout.setVisibility(View.GONE);
		reviewLayout = (ReviewLayout) headerView.findViewById(R.id.points_review_rl);
		reviewLayout.setVisibility(View.GONE);
		
		headerView.findViewById(R.id.posts_details_wechat_ll).setOnClickListener(new WechatShareClickListener(this));
		headerView.findViewById(R.id.posts_details_share_friend_ll).setOnClickListener(new ShareFriendClickListener(this));
		headerView.findViewById(R.id.posts_details_share_qq_ll).setOnClickListener(new ShareQqClickListener(this));
		headerView.findViewById(R.id.posts_details_share_more_ll).setOnClickListener(new ShareMoreClickListener(this));
		rewardLayout.getPraiseView().setOnClickListener(new PraiseClickListener(this));
		shareLayout = headerView.findViewById(R.id.posts_details_share_rl);
		datePostBar = (DatePostBarView)headerView.findViewById(R.id.dpbv_date_bar);
		commentView = (TextView)headerView.findViewById(R.id.tv_comment);
		commentView.setOnClickListener(this);
		listView.addHeaderView(headerView);
	}
	/**
	 * When there are no replies, a placeholder PostListAdapter is set so the header can still
	 * show; any error here is ignored.
	 */
	void initAdapter(){
		try{
			if(replyList == null || replyList.size() == 0){
				PostListAdapter adapter = new PostListAdapter(LbbsPostViewActivity.this);
    			listView.setAdapter(adapter);
    			listView.setOnItemClickListener(new ReplyItemClickListener(this));
			}
		}catch(Exception e){
			
		}
	}
	
	/**
	 * Back first closes the share menu, then the comment box, and only then leaves the screen.
	 */
	@Override
	public void onBackPressed() {
		if (shareDialog != null && shareDialog.isShowing()) {
			shareDialog.dismiss();
		} else {
			if(commentControlView.getVisibility() == View.VISIBLE){
				commentControlView.setVisibility(View.GONE);
			}else{
				exiting = true;
				super.onBackPressed();
				finish();
			}
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent makes later getIntent calls, such as the published-tip check in bindPostData,
		// see the new extras. Only post_id is taken from them; the other ids keep their previous
		// values. The old post's images are dropped, as in reloadPost.
		setIntent(intent);
		imageList.clear();
		resetData();
		String postId = intent.getStringExtra("post_id");
		// Without a post_id extra, the previous id stays, so the same post is loaded again.
		if (postId != null)
			postsDetails.setPost_id(postId);
		loadPostDetails();
	}
	/**
	 * The "page" extra tells which extra holds the ids. Each known page reads its own serializable
	 * object or string extras, and anything else falls back to the plain post_id extra. The
	 * serializable extras are used without a null check, so those pages must supply them.
	 * posted_page also reads the exp and point values for the publish reward dialog.
	 */
	void readIntentExtras(){
		Intent intent = this.getIntent();
		privacyFlag = intent.getIntExtra("privacy_flag", 0);
		String page = intent.getStringExtra("page");
		if (page != null && page.equals("audio_page")) {
			AudioInfo audioInfo = (AudioInfo) intent.getSerializableExtra("audioInfo");
			postsDetails.setPost_id(audioInfo.getPost_id());
			postsDetails.setUid(audioInfo.getUid());
		} else if (page != null && page.equals("hotInfo_page")) {
			PostsSimpleInfo postsSimpleInfo = (PostsSimpleInfo) intent.getSerializableExtra("hotInfo");
			postsDetails.setPost_id(postsSimpleInfo.getPost_id());
			postsDetails.setKind_id(postsSimpleInfo.getKind_id());
			postsDetails.setKind(postsSimpleInfo.getBbs_kind());
		} else if (page != null && page.equals("simpleInfo_page")) {
			PostsSimpleInfo postsSimpleInfo = (PostsSimpleInfo) intent.getSerializableExtra("simpleInfo");
			postsDetails.setPost_id(postsSimpleInfo.getPost_id());
			postsDetails.setKind_id(getIntent().getStringExtra("kind_id"));
		} else if (page != null && page.equals("imagesInfo_page")) {
			MainImgsInfo mainImgsInfo = (MainImgsInfo) intent.getSerializableExtra("mainImgsInfo");
			postsDetails.setPost_id(mainImgsInfo.getPost_id());
		} else if (page != null && page.equals("posted_page")) {
			postsDetails.setPost_id(intent.getStringExtra("post_id"));
			postsDetails.setKind_id(intent.getStringExtra("kind_id"));
			postsDetails.setUid(intent.getStringExtra("uid"));
			exp = intent.getIntExtra("exp",0);
			rewardPoint = intent.getIntExtra("point",0);
		} else if (page != null && page.equals("acts_page")) {
			ActsInfo actsInfo = (ActsInfo) intent.getSerializableExtra("acts_info");
			postsDetails.setPost_id(actsInfo.getPost_id());
			postsDetails.setKind_id(actsInfo.getKind_id());
			postsDetails.setUid(actsInfo.getOwner_uid());
		} else if (page != null && page.equals("inbox_me")) {
			postsDetails.setPost_id(intent.getStringExtra("post_id"));
		} else {
			postsDetails.setPost_id(intent.getStringExtra("post_id"));
		}
	}

	String orEmpty(String s) {
		return s == null ? "" : s;
	}

	/**
	 * kind, reloadBody and isRead are passed on to the subscriber; the subscribe action runs when
	 * the request starts, before any result arrives.
	 */
	void requestPostDetail(String kind, boolean reloadBody, boolean isRead) {
		ApiClient.getInstance()
				.getPostDetail(getString(R.string.ibg_kind), postsDetails.getPost_id(), AppContextHolder.UserSession.getInstance().getUid())
				.compose(RxSchedulers.ioToMain())
				.doOnSubscribe(new PostDetailSubscribeAction(this))
				.subscribe(new PostDetailSubscriber(this,kind,reloadBody,isRead));
	}

	/**
	 * A null platform leaves the choice of target to the share dialog, and showEdit false shares
	 * silently. Rich-link posts share their simple content, other posts their trimmed content, and
	 * content shorter than 2 characters gets the share-from suffix. The text plus a space and the
	 * URL is kept near 138 characters: with a 38-character URL, the text is cut to 100 characters
	 * before " " and the URL are added. The flag argument isn't read.
	 */
	public void shareToPlatform(String platform, boolean showEdit, boolean flag, String url) {
		OnekeyShare share = new OnekeyShare();
		share.setSilent(!showEdit);
		if (platform != null) {
			share.setPlatform(platform);
		}
		share.setDialogMode();
		share.disableSSOWhenAuthorize();
		share.setTitle("" + postsDetails.getSubject());
		share.setTitleUrl(url);
		String content = "";
		if (postsDetails != null && !TextUtils.isEmpty(postsDetails.getContent())) {
			if (postsDetails.getPost_view().equalsIgnoreCase("hlink")) {
				content = "" + postsDetails.getContent_simple();
			} else {
				content = postsDetails.getContent().trim();
			}
		}
		String text = ShareTextUtil.toPlainText(content.length() < 2
				? content + String.format(getString(R.string.oc_posts_details_share_from),
				getString(R.string.app_name)) : content);
		if (text != null && text.length() > 138 - url.length()) {
			text = text.substring(0, 138 - url.length()) + " " + url;
		} else if (text != null) {
			text = text + " " + url;
		}
		share.setText(text);
		String logoId = getString(R.string.app_logo_id);
		// Image choice: each later check overrides the earlier one, so the first img_ids entry
		// beats the first body image, which beats the app logo.
		if (logoId != null) {
			share.setImageUrl(ImageUrlUtil.getCutImageUrl(context, R.string.comm_cut_img_url, logoId, 100,
					100, false));
		}
		if (imageList.size() > 0) {
			share.setImageUrl(ImageUrlUtil.getSizedImageUrl(context, R.string.comm_cut_img_url, imageList.get(0).getImageId(),
					500, 500));
		}
		String firstImgId = TextStyleUtil.firstImageId(postsDetails.getImg_ids());
		if (!TextUtils.isEmpty(firstImgId)) {
			share.setImageUrl(ImageUrlUtil.getCutImageUrl(this, R.string.comm_cut_img_url, firstImgId, 500, 500,
					false));
		}
		// Weibo gets no separate link URL; the link is already at the end of the text.
		if (!SinaWeibo.NAME.equals(platform)) {
			share.setUrl(url);
		}
		share.setComment(text);
		share.setSite(getString(R.string.app_name));
		share.setSiteUrl(url);
		share.setVenueName(getString(R.string.app_name));
		share.setVenueDescription(getString(R.string.app_desc));
		// Coordinates that are missing or can't be parsed leave the location unset, and the share
		// still goes ahead.
		try {
			share.setLatitude(Float.parseFloat(AppContextHolder.UserSession.getInstance().getLatitude()));
			share.setLongitude(Float.parseFloat(AppContextHolder.UserSession.getInstance().getLongitude()));
		} catch (Exception e) {
		}
		share.setCallback(new ShareCallback(this));
		share.setShareContentCustomizeCallback(new ShareContentCustomizer(this));
		if (SinaWeibo.NAME.equals(platform) && imageList.size() > 0) {
			// Weibo needs the image loaded before the share dialog is shown
			Glide.with(getApplicationContext())
					.load(ImageUrlUtil.getSizedImageUrl(context, R.string.comm_cut_img_url, imageList.get(0).getImageId(), 500, 500))
					.into(new WeiboImageTarget(this, share));
		} else {
			share.show(this);
		}
	}

	/**
	 * Also adds the LoadingStatusLayout as the list footer, which shows paging progress for the
	 * reply list.
	 */
	void bindHeaderViews() {
		channelNameView = (TextView) headerView.findViewById(R.id.tv_channel_name);
		channelNameView.setOnClickListener(new ChannelNameClickListener(this));
		postsFlagLayout = (OCPostsFlagLayout) headerView.findViewById(R.id.oc_posts_flag_layout);
		dynamicView = (LinearLayout) headerView.findViewById(R.id.dynamic_view);
		subjectView = (TextView) headerView.findViewById(R.id.subject);
		flowLayout = (FlagLinearLayout) headerView.findViewById(R.id.flowlayout);
		userNameView = (TextView) headerView.findViewById(R.id.name_tv);
		timeView = (TextView) headerView.findViewById(R.id.time);
		browseNumView = (TextView) headerView.findViewById(R.id.browse_num);
		avatarView = (ImageView) headerView.findViewById(R.id.touxiang);
		userInfoLayout = (LinearLayout) headerView.findViewById(R.id.user_info);
		loadingStatusLayout = new LoadingStatusLayout(this);
		listView.addFooterView(loadingStatusLayout);
		loadingStatusLayout.setOnClickListener(new LoadingStatusClickListener(this));
		AuthorClickListener authorClickListener = new AuthorClickListener(this);
		userInfoLayout.setOnClickListener(authorClickListener);
	}

	/**
	 * Switching order starts the reply list over: resetData sets pageIndex to 0, so
	 * loadMoreReplies fetches the first page in the new order.
	 */
	void toggleSortOrder() {
		isDescOrder = !isDescOrder;
		if (isDescOrder) {
			Toast.makeText(getApplicationContext(),
					getString(R.string.oc_posts_details_desc_replays), Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(getApplicationContext(),
					getString(R.string.oc_posts_details_acs_replays), Toast.LENGTH_SHORT).show();
		}
		resetData();
		loadMoreReplies();
	}

	/**
	 * The callback keeps the requested page number so the result can be placed at that page.
	 */
	private void loadFloorPage(String gappedOrder,int page) {
		requestReplyFloor(page, new FloorPageCallback(this, page));
	}

	void changeFlag(boolean isPlus) {
		requestFlagChange(isPlus, new FlagChangeCallback(this, isPlus));
	}

	/**
	 * Fills the header from postsDetails and picks which action block shows. For trade posts (64
	 * or 32), a user who hasn't bought and can't manage sees the trade layout, anyone else the
	 * reward layout. Status 128 with an auth status shows the review layout. Service (256) and
	 * goods (512) posts swap the reply area for the booking bar. roles is passed on to the content
	 * renderer.
	 */
	void bindPostData(HashMap<String, String> roles) {
		if(context == null){
			return;
		}
		isOwner = ( postsDetails.getUid() != null && postsDetails.getUid().equals(AppContextHolder.UserSession.getInstance().getUid()));
		subjectView.setText(orEmpty(postsDetails.getSubject()));
		if (subjectView.getText().toString().equals("")) {
			subjectView.setVisibility(View.GONE);
		} else {
			subjectView.setVisibility(View.VISIBLE);
		}
		userNameView.setText(orEmpty(postsDetails.getUser_name()));
		userNameView.setTextColor(Color.parseColor("#ff787878"));
		flowLayout.setUserFlags(true, postsDetails.getPost_pm(), postsDetails.getUser_group(), postsDetails.getUser_level());
		channelNameView.setText(orEmpty(postsDetails.getKind()));
		postsFlagLayout.setFlag(PostFlagUtil.parseFlags(postsDetails.getPost_flag()));
		// create_time is in seconds, so it is multiplied by 1000 to get milliseconds; the long
		// literal keeps large values from overflowing int.
		timeView.setText(TimeUtils.formatTime(postsDetails.getCreate_time() * 1000L));

		// A read count of exactly "0" hides the counter rather than showing zero.
		if(postsDetails.getRead_num().equals("0")) {
			browseNumView.setVisibility(View.GONE);
		}else {
			browseNumView.setVisibility(View.VISIBLE);
			browseNumView.setText(postsDetails.getRead_num()+getString(R.string.xn_browse));
		}
		loadAvatar();
		if(postsDetails.getK_status()==128){
			titleLayout.setTitleText("认证详情");
		}
		if (postsDetails.getK_status()==64 || postsDetails.getK_status()==32) {
			if (!postsDetails.is_purchase() && !canManagePost()) {
				tradeLayout.setVisibility(View.VISIBLE);
				rewardLayout.setVisibility(View.GONE);
				reviewLayout.setVisibility(View.GONE);
			}else {
				rewardLayout.setVisibility(View.VISIBLE);
				tradeLayout.setVisibility(View.GONE);
				reviewLayout.setVisibility(View.GONE);
			}
		}else {
			if (postsDetails.getK_status() == 128 && postsDetails.getAuth_status()!=null && !postsDetails.getAuth_status().equals("")) {
				reviewLayout.setVisibility(View.VISIBLE);
				if(privacyFlag != 0){
					CommonDialog dialog = new CommonDialog.CommonDialogBuilder(LbbsPostViewActivity.this)
							.setTitle("成功提交申请")
							.setContent("管理员审核后，您即可正常访问社区。")
							.setPositiveButton("确认",null)
							.create();
					dialog.show(getSupportFragmentManager());
				}

				rewardLayout.setVisibility(View.GONE);
				tradeLayout.setVisibility(View.GONE);
			} else {
				rewardLayout.setVisibility(View.VISIBLE);
				tradeLayout.setVisibility(View.GONE);
				reviewLayout.setVisibility(View.GONE);

			}

		}

		if(rewardLayout.getVisibility() == View.VISIBLE){
			rewardLayout.setPreClickData(postsDetails);
		}
		if(reviewLayout.getVisibility() == View.VISIBLE){
			reviewLayout.setPreClickData(postsDetails);
		}
		if(tradeLayout.getVisibility() == View.VISIBLE){
			tradeLayout.setPreClickData(postsDetails);
		}
		// Must come after the visibility choice: a post still unbought behind the trade layout is
		// forced to the "text" view so the rich-link renderer isn't used.
		if (tradeLayout.getVisibility() == View.VISIBLE && !postsDetails.is_purchase()) {
			postsDetails.setPost_view("text");
		}
		String postView = postsDetails.getPost_view();
		contentRenderer.setFileInfo(postsDetails.getFile_info(),postsDetails.getPost_id());
		contentRenderer.renderPostBody(LbbsPostViewActivity.this,dynamicView,imageList,postsDetails);
		if (postView != null && postView.equalsIgnoreCase("hlink")) {
			contentRenderer.showSuperLinkContent(LbbsPostViewActivity.this,postsDetails.getContent(),dynamicView,postsDetails.getPost_id(),postsDetails.getSubject(),postsDetails,false);
		} else {
			headerView.setOnClickListener(null);
			contentRenderer.renderContent(LbbsPostViewActivity.this,postsDetails.getContent(),dynamicView,postsDetails.getPost_id(),postsDetails.getKind_id(),audioLayouts,roles,imageList,postsDetails,false);

		}

		//经验积分增加的对话框
		if(!publishTipShown && getIntent().getStringExtra("page") != null && getIntent().getStringExtra("page").equals("posted_page")){
			new ExpPointsDialog(LbbsPostViewActivity.this,getWindow().getDecorView()).show(getString(R.string.oc_post_publish_success),exp,rewardPoint);
			publishTipShown = true;
		}

		//如果是服务帖或商品帖、那么回复收起、
		if(postsDetails.getK_status()==256 || postsDetails.getK_status()==512){
			if(postsDetails.getK_status() == 512){
				titleLayout.setTitleText(getString(R.string.oc_goods_detail));
				startDateView.setBackgroundColor(getResources().getColor(R.color.color_ff7900));
				// A goods post with post_num 0 turns the buy button into a disabled out-of-stock
				// label.
				if(postsDetails.getPost_num()==0){
					startDateView.setText(getString(R.string.oc_no_goods));
					startDateView.setEnabled(false);
				}else {
					startDateView.setText(getString(R.string.oc_buy_immediately));
				}
			}else {
				titleLayout.setTitleText(getString(R.string.oc_browse_service));
				startDateView.setBackgroundColor(getResources().getColor(R.color.background_fa6260));
				startDateView.setText(getString(R.string.oc_start_date));
			}
			datePostBar.setVisibility(View.VISIBLE);
			shareLayout.setVisibility(View.GONE);
			commentView.setVisibility(View.VISIBLE);
			sequenceView.setVisibility(View.GONE);
			findViewById(R.id.rl_start_date_area).setVisibility(View.VISIBLE);
			collectDateView.setOnClickListener(this);
			findViewById(R.id.iv_ask_date).setOnClickListener(this);
			dateMoneyView.setSmallTextSize(R.style.text_size_big);
			dateMoneyView.setText(postsDetails.getPay_value());
			datePostBar.setPayInfo(postsDetails.getPay_num(),postsDetails.getK_status());
			commentAreaLayout.setVisibility(View.GONE);
			tradeLayout.setVisibility(View.GONE);
			reviewLayout.setVisibility(View.GONE);
			rewardLayout.setVisibility(View.GONE);
			datePostBar.setStar(postsDetails.getOrder_score());
			datePostBar.setRefundTime(TimeUtils.formatRefundTime(postsDetails.getRefund_time()));
			commentView.setVisibility(View.VISIBLE);
			TextView tvComment = (TextView) headerView.findViewById(R.id.tv_comment_count);
			// Counts both replies and sub-replies; for example 3 + 2 shows the title followed by
			// "(5)", while zero adds no count.
			int commentNum = postsDetails.getReply_num() + postsDetails.getSubr_num();
			tvComment.setText(R.string.oc_reply_title);
			if(commentNum > 0){
				tvComment.append("("+commentNum+")");
			}
			findViewById(R.id.view_line).setVisibility(View.GONE);
		}else{
			commentAreaLayout.setVisibility(View.VISIBLE);
		}
	}
	public void setTitleBarVisible(boolean visible) {
		if(titleLayout != null)
			titleLayout.setVisibility(visible?View.VISIBLE:View.GONE);
	}
	/**
	 * tv_start_date needs login and refuses the author's own post; service posts start a channel
	 * order, and goods posts with stock open a buy sheet in a bottom dialog. rl_message jumps to
	 * the first row after the headers, which is the first reply. The collect buttons read the
	 * state that applyPostDetails stored in collectMap for this post id. The share button opens
	 * the menu in share-only mode 3.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.tv_start_date:
				Intent intent = new Intent();
				if(needLogin(intent)){
					return;
				}
				if(postsDetails.getUid().equals(AppContextHolder.UserSession.getInstance().getUid())){
					BaseFragmentActivity.showToast(context,context.getString(R.string.oc_date_refuse_myself));
					return;
				}
				if (postsDetails.getK_status()==256) {
					new PostPayService(LbbsPostViewActivity.this).getChannelOrder(postsDetails);
				}else if (postsDetails.getK_status()==512) {
					if (postsDetails.getPost_num()==0){
						Toast.makeText(this,"当前商品无库存，无法购买",Toast.LENGTH_SHORT).show();
						return;
					}
					BuyTipView buyTipView = new BuyTipView(this);
					buyTipView.setCancel(new BottomDialog.Builder(this)
							.initDefaults()
							.setView(buyTipView)
							.build(buyTipView));
					buyTipView.setDetailApi(postsDetails);
				}
				break;
			case R.id.iv_sequence:
				toggleSortOrder();
				break;
			case R.id.tv_comment:
				openCommentBox();
				break;
			case R.id.rl_message:
				listView.setSelection(listView.getHeaderViewsCount());
				break;
			case R.id.iv_collect:
			case R.id.iv_collect_date:
				if(collectMap.get(postsDetails.getPost_id())){
					removeCollect();
				}else {
					addCollect();
				}
				break;
			case R.id.iv_share:
				shareDialog = new ActionMenuDialog(LbbsPostViewActivity.this, 3);
				setupShareItems();
				shareDialog.showMenu(titleLayout);
				break;
			case R.id.iv_ask_date:
				Intent mIntent = new Intent();
				// Login is judged by an empty session id here rather than by needLogin, and
				// messaging yourself is refused.
				if(TextUtils.isEmpty(AppContextHolder.UserSession.getInstance().getSessionId())){
					mIntent.setClass(LbbsPostViewActivity.this, LoginActivity.class);
					startActivity(mIntent);
				}else {
					if(postsDetails.getUid().equals(AppContextHolder.UserSession.getInstance().getUid())){
						Toast.makeText(this,getString(R.string.oc_tip_not_contact_myself),Toast.LENGTH_SHORT).show();
						break;
					}
					mIntent.setClass(LbbsPostViewActivity.this, FriendMsgActivity.class);
					mIntent.putExtra("uid", postsDetails.getUid());
					mIntent.putExtra("name", postsDetails.getUser_name());
					startActivity(mIntent);
				}
				break;
			default:
				break;
		}
	}

	/**
	 * Sends only for a logged-in user and only when no other reply is in flight.
	 */
	@Override
	public void onSendComment(String value, String imgIds, long toUid) {
		if(!needLogin(new Intent())){
			if (canPost) {
				sendReply(value,imgIds,toUid);
			} else {
				BaseFragmentActivity.showToast(context,getResources().getString(R.string.oc_post_ing));
			}
		}

	}

	/**
	 * A reply row click opens the comment box aimed at that reply, unless bit 0x40 blocks
	 * comments.
	 */
	@Override
	public void onReplyClick(LbbsPostReplyInfo info) {
		if ((postsDetails.getFlag() & 0x40) > 0) {
			Toast.makeText(LbbsPostViewActivity.this, getString(R.string.xn_cur_no_allow_comment), Toast.LENGTH_SHORT)
					.show();
		} else {
			commentControlView.showForReply(info);
		}

	}

	/**
	 * A tx id that is null or "0" means no avatar, so the default image is kept.
	 */
	void loadAvatar()
	{
			if(postsDetails.getTx_id() == null || postsDetails.getTx_id().equals("0")){
				return;
			}
			
			String avatarUrl = ImageUrlUtil.getUrl(this, R.string.comm_cut_img_url,postsDetails.getTx_id());
			Glide.with(this).load(avatarUrl)
					.into(avatarView);
	}
	void initEmptyLayout() {
	}
	/**
	 * Request 2 with result 99 hands picked photos to the comment box. Request 68 with RESULT_OK
	 * shows the reward dialog and stops there. Everything else is then sorted by result code: 89
	 * reloads the post with the returned subject, while 90 and 88 only refresh the reply adapter.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 2) {
			if (resultCode == 99 && data != null) {
				List chosenPhotos = (List) data.getSerializableExtra("chosen_photos_data");
				commentControlView.setImage(chosenPhotos);
			}

		} else if (requestCode == 68 && resultCode == RESULT_OK) {
			String msg = data.getStringExtra("msg");
			int exp = data.getIntExtra("exp",0);
			int point = data.getIntExtra("point",0);
			new ExpPointsDialog(LbbsPostViewActivity.this,findViewById(R.id.root_view)).show(""+msg,exp,point);
			return;
		}
		if (resultCode == 89) {
			if (resultCode == 90) {
				finish();
			} else {
				// data must be non-null here, since the new subject is read from it.
				subjectView.setText(data.getStringExtra("subject"));
				resetData();
				loadPostDetails();
			
			}
		} else if (resultCode == 90) {
			if (replyAdapter != null) {
				replyAdapter.notifyDataSetChanged();
			}
			LogUtil.debug("2014-1-8 16:23   刷新适配器");
			
		} else if (resultCode == 88) {
			if (replyAdapter != null) {
				replyAdapter.notifyDataSetChanged();
			}
		}
	}

	/**
	 * Only the positive button's listener acts; cancel just closes the dialog.
	 */
	void showDeleteDialog() {
		new AlertDialog.Builder(this).setTitle(getString(R.string.oc_posts_details_delete_ensure))
				.setMessage(getString(R.string.oc_delete_warning))
				.setPositiveButton(getString(R.string.oc_delete), new DeletePostListener(this))
				.setNegativeButton(getString(R.string.oc_cancel), null).create().show();
	}

	/**
	 * A missing post id shows an error and closes the screen. isLoading blocks a second request
	 * while one is in flight, and scrollToEnd is cleared so a reload doesn't jump to the replies.
	 */
	private void loadPostDetails() {
		if(postsDetails == null || postsDetails.getPost_id() == null){
			showError(getString(R.string.oc_comm_posts_id_error_hint));
			finish();
			return;
		}
		if(isLoading){
			return;
		}
		isLoading = true;
		scrollToEnd = false;
		loadingDialog.show(getString(R.string.oc_x_list_view_loading));
		// The details request also fetches the first REPLY_PAGE_SIZE replies.
		requestPostDetails(REPLY_PAGE_SIZE, new PostDetailsCallback(this));
	}

	/**
	 * Adds a page of replies and advances paging. A page shorter than REPLY_PAGE_SIZE, an empty
	 * one included, means the end and sets pageIndex to -2. With a page size of 20, a full page
	 * moves index 0 to 1, and a page of 7 sets -2.
	 */
	void appendReplies(List<LbbsPostReplyInfo> pageReplies){
		if(replyList == null){
			replyList=new ArrayList<LbbsPostReplyInfo>();
		}
		replyList.addAll(pageReplies);
		if(replyAdapter != null)
			replyAdapter.notifyDataSetChanged();
		if(pageReplies.size() < REPLY_PAGE_SIZE){
			pageIndex = -2;
		}else{
			pageIndex += 1;
		}
	}

	/**
	 * The heavier handling of the result runs on an RxJava io worker through
	 * ApplyPostDetailsAction, while the flag, top, recommend and pm values are set here on the
	 * calling thread. The collect state is written to collectMap and the icons only when a session
	 * exists, so logged-out users have no entry.
	 */
	void applyPostDetails(PostsDetailsApi result){
		Schedulers.io().createWorker().schedule(new ApplyPostDetailsAction(this,result));
		canSetTopFlag = (result.getFlag() & 1) == 0;
		topFlag = result.getTop_flag();
		recommended = result.isTj_post();
		pmLevel = result.getPm();
		// Badge count is replies plus sub-replies, the same sum as the comment title in
		// bindPostData.
		int replyNum = postsDetails.getReply_num() + postsDetails.getSubr_num();
		messageCountView.setText(""+replyNum);
		if(AppContextHolder.UserSession.getInstance().getSessionId() != null && AppContextHolder.UserSession.getInstance().getSessionId().length() > 0){
			collectMap.put(postsDetails.getPost_id(), postsDetails.isCollect());
			if(postsDetails.isCollect()){
				collectView.setBackgroundResource(R.drawable.ic_collected);
				collectDateView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_collected, 0, 0);
				collectDateView.setText(getString(R.string.is_collect));
				collectDateView.setTextColor(getResources().getColor(R.color.color_ff7900));
			}else{
				collectView.setBackgroundResource(R.drawable.ic_collect);
				collectDateView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_collect, 0, 0);
				collectDateView.setText(getString(R.string.is_un_collect));
				collectDateView.setTextColor(getResources().getColor(R.color.text_content_787878));
			}
		}
		headerView.setVisibility(View.VISIBLE);
	}

	/**
	 * On the first successful load, the adapter is created and set. Later loads save and restore
	 * the list's state around notifyDataSetChanged so the scroll position stays put. A failure
	 * marked as no data ends paging with -2.
	 */
	void onRepliesLoaded(boolean isOk,int size,boolean isNoData){
		loadingStatusLayout.showComplete();
		try{
			if (isOk) {
				if (size < REPLY_PAGE_SIZE) {
					loadingStatusLayout.showComplete();
				}
				if (replyAdapter == null) {
					replyAdapter = new ReplyAdapter(LbbsPostViewActivity.this, replyList, handler);
					replyAdapter.setOnReplyClickListener(this);
					listView.setAdapter(replyAdapter);
					//将数据装入适配器
				} else {
					Parcelable ps = listView.onSaveInstanceState();
					replyAdapter.notifyDataSetChanged();
					listView.onRestoreInstanceState(ps);
				}

				if (scrollToEnd) {
					if (pageIndex <= 1 && (replyList == null || replyList.size() <= REPLY_PAGE_SIZE))
						listView.setSelection(listView.getHeaderViewsCount());
				}
			} else {
				if(isNoData){
					pageIndex = -2;
					loadingStatusLayout.showComplete();
				}else{
					loadingStatusLayout.showComplete();
				}
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * Escapes the text, blocks further sends and shows the posting dialog. Reply level 1 answers
	 * the post, and level 2 answers the reply held by the comment box through its replyId. A
	 * level-2 send with no target reply sends nothing and allows posting again. The soft keyboard
	 * is hidden through the currently focused view.
	 */
	void sendReply(String content, String imgIds, long toUid) {
		if(needLogin(new Intent()))
			return;

		pendingParams.clear();
		content = TextEscapeUtil.escape(content);
		String uid = AppContextHolder.UserSession.getInstance().getUid();
		canPost = false;
		postingDialog.show(getString(R.string.oc_post_ing));

		pendingContent = content;
		if(commentControlView.getReplyLevel() == 1){
			requestReply(content, imgIds, toUid, new ReplyCallback(this, imgIds, toUid));
		}else if(commentControlView.getReplyLevel() == 2){
			LbbsPostReplyInfo info = commentControlView.getLbbsPostReplyInfo();
			if(info!=null){
				requestSubReply(info.replyId, content, new SubReplyCallback(this, info, uid));
			}
			else{
				canPost = true;
			}
		}
		((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
				getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

	}
	
	/**
	 * Runs only when the server says the reply succeeded. It builds the new row locally instead of
	 * fetching the list again.
	 */
	void onReplySuccess(ReplyPostResult result,String imgIds, long toUid) {
		try{
			if(result.isRet()){
				commentControlView.clearInput();
				lastPostedContent = pendingContent;

				LbbsPostReplyInfo reply = LbbsPostReplyInfo.fromResult(result,postsDetails, lastPostedContent,imgIds, toUid);
				new ExpPointsDialog(LbbsPostViewActivity.this,findViewById(R.id.root_view)).show(getString(R.string.oc_me_comm_success), result.getExp(),result.getPoint());

				int position = listView.getHeaderViewsCount();
				// With no replies loaded, the list is fetched again from scratch. Otherwise,
				// descending order puts the reply first, and ascending order appends it and
				// targets headers + size - 1; for example 1 header and 5 replies after the add
				// gives position 5.
				if(replyList == null || replyList.size()==0){
					resetData();
					loadMoreReplies();
				}else{
					if(isDescOrder){
						replyList.add(0, reply);

					}else{
						replyList.add(reply);
						position = position+replyList.size()-1;
					}
					replyAdapter.notifyDataSetChanged();
				}
				listView.setAdapter(replyAdapter);

				if(isDescOrder){
					// In descending order the scroll waits 1 second, giving the list time to lay
					// out before the runnable scrolls.
					handler.postDelayed(new ScrollToReplyRunnable(this), 1000L);
				}else {
					listView.setSelection(position);
				}
				lastPostedContent = "";
				lastResult = "0";
				pendingReplyId = 0L;

			}
		}catch(Exception e){
			e.printStackTrace();
			BaseFragmentActivity.showToast(context,getResources().getString(R.string.oc_json_error));
		}
	}

	/**
	 * Clears reply paging state only; replyOffset is kept by the base class.
	 */
	void resetData() {
		replyList = null;
		replyAdapter = null;
		pageIndex = 0;
		replyOffset = 0;
	}
	
	
	/**
	 * replyOffset is set to the number of replies already held, so the request can continue after
	 * them.
	 */
	void loadMoreReplies() {
		if(pageIndex == -2){
			return;
		}
		if(isLoadingMore){
			return;
		}
		isLoadingMore = true;
		replyOffset = (replyList == null) ? 0 : replyList.size();
		loadingStatusLayout.showLoading();
		requestReplyList(isDescOrder, pageIndex, REPLY_PAGE_SIZE, new ReplyListCallback(this));
	}
	/**
	 * Only for logged-in users, and at most one latest-replies request at a time.
	 */
	void loadLatestReplies() {
		if(needLogin(new Intent())){
			return;
		}
		if(isLoadingBottom){
			return;
		}
		isLoadingBottom = true;
		requestLatestReplies(new LatestRepliesCallback(this));
	}

    public TradeLayout getTradeLayout(){
        return tradeLayout;
    }

	/**
	 * Fires when the last row is visible, but only when at least one full page is held; a list
	 * shorter than REPLY_PAGE_SIZE never asks for more. loadMoreReplies also stops at pageIndex
	 * -2.
	 */
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		if ((firstVisibleItem + visibleItemCount) == totalItemCount && totalItemCount != 0) {
			if(replyList != null && replyList.size() >= REPLY_PAGE_SIZE){
				loadMoreReplies();
			}
		}
	}
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Starting a drag closes the comment box and its keyboard.
		if(scrollState == SCROLL_STATE_TOUCH_SCROLL && commentControlView != null && commentControlView.getVisibility() == View.VISIBLE){
			commentControlView.setVisibility(View.GONE);
			KeyboardUtil.hideKeyboard(view);
		}
	}
	@Override
	public void onResume() {
		super.onResume();
		// SuperLinkRL.webViews is a shared static list, so every web view it holds is resumed or
		// paused together with this screen.
		for(WebView webView:SuperLinkRL.webViews){
			webView.onResume();
			webView.resumeTimers();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		for (AudioPlayLayout item : audioLayouts) {
			item.stopPlay();
		}
		if(replyAdapter!=null){
			replyAdapter.stopPlaying();
		}
		for(WebView webView:SuperLinkRL.webViews){
			webView.onPause();
			webView.pauseTimers();
		}
	}
	/**
	 * Detaches each shared web view from its parent and clears the list, so old views aren't added
	 * again elsewhere. context is set to null, so initViews, initData and bindPostData do nothing
	 * if called later. The EventBus unregister matches the register in initView.
	 */
	@Override
	public void onDestroy(){
		super.onDestroy();
		for(WebView webView:SuperLinkRL.webViews) {
			ViewGroup group = (ViewGroup)webView.getParent();
			if (group!=null)
				group.removeView(webView);
			webView.removeAllViews();
		}
		try{
			dynamicView.removeAllViews();
			dynamicView = null;
			SuperLinkRL.webViews.clear();
			handler.removeCallbacksAndMessages(null);
			handler = null;
			context = null;
		}catch(Exception e){
			LogUtil.error(e.getMessage(), e);
		}
		if(contentRenderer != null){
			contentRenderer.release();
		}
		EventBus.getDefault().unregister(this);
		releaseResources();
	}

	/**
	 * A login change alters user-specific fields such as collect state and pm level, so the post
	 * and its replies are reloaded.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(final LoginStatusEvent event) {
		resetData();
		loadPostDetails();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(ArrivalEvent event) {
		onEventMainThread(new LoginStatusEvent());
	}

	/**
	 * Only service posts (status 256) open the payment success screen. The uid is set before the
	 * order id is parsed, so a non-numeric order id leaves only the order id unset.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(DatePayEvent event) {
		if(postsDetails != null && postsDetails.getK_status()==256){
			Intent intent = new Intent(LbbsPostViewActivity.this, PayDateSuccessActivity.class);
			intent.putExtra("order_sn", event.getOrderSn());

			OrderListApi.OrderBean orderBean = new OrderListApi.OrderBean();
			orderBean.setOrder_sn(event.getOrderSn());
			try {
				orderBean.setUid(postsDetails.getUid());
				orderBean.setOrder_id(Integer.parseInt(event.getOrderId()));
			}catch (Exception e){
				e.printStackTrace();
			}
			orderBean.setUser_name(postsDetails.getUser_name());
			orderBean.setPhone(AppContextHolder.UserSession.getInstance().getPhone());
			intent.putExtra("orderBean", orderBean);
			startActivity(intent);
		}
	}

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FileDownloadEvent event) {
        if(contentRenderer != null){
        	contentRenderer.onFileDownload(event);
		}
    }

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(JSEvent event) {
		if (event.fromActivityId == 3) {
		}
	}

	/**
	 * True for the author or for any pm value other than -1.
	 */
	public boolean canManagePost() {
		return postsDetails.getUid().equals(AppContextHolder.UserSession.getInstance().getUid()) 
				|| postsDetails.getPm() != -1;
	}

	/**
	 * Returns when the author uid isn't known yet; the request sends the current flag with the
	 * post's ids.
	 */
	public void requestPostState(){
		if(postsDetails == null || postsDetails.getUid() == null){
			return;
		}
		ApiClient.getInstance()
				.updatePostState(AppContextHolder.UserSession.getInstance().getUid(),
						getString(R.string.ibg_kind),postsDetails.getKind_id(),postsDetails.getPost_id(),postsDetails.getUid(),postsDetails.getFlag())
				.compose(RxSchedulers.ioToMain())
				.subscribe(new PostActionCallback(this));
	}

	/**
	 * Opens the profile of the reply's author, passing its user id, name and tx id.
	 */
	public class UserInfoClickListener implements View.OnClickListener {

		LbbsPostReplyInfo replyInfo = null;

		public UserInfoClickListener(LbbsPostReplyInfo replyInfo) {
			this.replyInfo = replyInfo;
		}

		@Override
		public void onClick(View v) {
			Intent intent = new Intent();
			intent.setClass(LbbsPostViewActivity.this, PersonalActivity.class);
			intent.putExtra("user_id", replyInfo.userId);
			intent.putExtra("name", replyInfo.userName);
			intent.putExtra("tx_id", replyInfo.txId);
			LbbsPostViewActivity.this.startActivity(intent);
		}
	}
}
