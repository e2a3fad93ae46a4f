/*
 * Builds the "me" profile tab: it binds the views of fragment_me_new, draws a logged-in or
 * logged-out state from AppContextHolder.UserSession, and asks ApiClient for user info and the
 * pending date count. EventBus registration in onCreate is undone in onDestroy; login,
 * date-refresh and dynamic-info events redraw parts of the screen. Helper classes in this package
 * write into the fragment's package-visible fields: PendingCountSubscriber sets pendingCount and
 * unreadCountTv, and ScrollAlphaListener sets scrollAlpha and recolours the title bar. All view
 * fields are bound in initViews, which onCreateView runs, and refreshView and the event handlers
 * use them after that.
 */
package com.eltevio.dgc.fragment;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.eltevio.api.ApiClient;
import com.eltevio.api.RxSchedulers;
import com.eltevio.api.lifecycle.FragmentEvent;
import com.eltevio.dgc.ImageUrlUtil;
import com.eltevio.dgc.MainActivity;
import com.eltevio.dgc.MainApplication;
import com.eltevio.dgc.activity.LoginActivity;
import com.eltevio.dgc.activity.PersonalInfoActivity;
import com.eltevio.dgc.activity.RegisterActivity;
import com.eltevio.dgc.activity.basic.BaseFragment;
import com.eltevio.dgc.activity.message.MessageActivity;
import com.eltevio.dgc.entity.AuthGroupInfo;
import com.eltevio.dgc.entity.event.DateRefreshEvent;
import com.eltevio.dgc.entity.event.DynamicInfoEvent;
import com.eltevio.dgc.entity.event.LoginStatusEvent;
import com.eltevio.dgc.mvp.view.UploadPicView;
import com.eltevio.dgc.mvp.presenter.UploadPicPresenter;
import com.eltevio.dgc.util.AppContextHolder;
import com.eltevio.dgc.widget.CustomNewScrollView;
import com.eltevio.dgc.widget.FlagLinearLayout;
import com.waychel.tools.log.LogUtil;
import com.waychel.tools.widget.CircleImageView;

import selnotia.xingchenjiaoliu.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MeFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Created empty in onCreateView and handed to flagLl.setFlags; nothing in this file adds
     * entries to it.
     */
    protected List<AuthGroupInfo> authGroups;
    protected RelativeLayout rootView;
    protected RelativeLayout webManagerRl;
    protected TextView unreadCountTv;
    /**
     * Written by PendingCountSubscriber with the server's pending count; this file only stores it.
     */
    protected int pendingCount;


    CircleImageView headPicView;
    ImageView bgIv;
    private TextView nameTv;
    private FlagLinearLayout levelLl;
    private FlagLinearLayout flagLl;

    private LinearLayout notLoginLl;
    private LinearLayout loginLl;
    private TextView friendCountTv;
    private TextView creditTv;
    private TextView authTv;
    private ImageButton loginBtn;
    private ImageButton registerBtn;
    private LinearLayout rightEditLl;
    TextView rightEditTv;
    private ImageView redDotIv, authRedDotIv;
    private LinearLayout topMessageLl;

    private RelativeLayout titleBar;
    LinearLayout titleBarBgLl;
    private LinearLayout centerTitleLl;
    ImageView rightIcon;
    TextView centerTitleTv;
    /**
     * Fraction from 0 to 1 of the title bar fade, kept by ScrollAlphaListener; 0 means the top of
     * the scroll view.
     */
    float scrollAlpha = 0;

    /**
     * The fixed "not" is passed as the second argument of getUserInfo; bindToLifecycle ends the
     * subscription with the fragment's lifecycle, and the answer goes to UserInfoSubscriber along
     * with the id that was asked for.
     */
    private void loadUserInfo(final String userId) {
        ApiClient.getInstance().getUserInfo(userId, "not").compose(bindToLifecycle()).compose(RxSchedulers.applySchedulers()).subscribe(new UserInfoSubscriber(this, userId));
    }


    /**
     * Bound until DESTROY_VIEW because PendingCountSubscriber writes into unreadCountTv, which
     * belongs to the current view; the id comes from the session at call time.
     */
    public void loadPendingCount() {
        ApiClient.getInstance().getDateUnreadCount(AppContextHolder.UserSession.getInstance().getUserId()).compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW)).compose(RxSchedulers.applySchedulers()).subscribe(new PendingCountSubscriber(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered once per fragment instance in onCreate, so one registration covers every view
        // the fragment creates and is released in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = (RelativeLayout) inflater.inflate(R.layout.fragment_me_new, container, false);
        // A fresh empty list on every view creation, so nothing carries over from an earlier view.
        authGroups = new ArrayList<>();
        rootView.setOnClickListener(new RootClickListener(this));
        initViews();

        return rootView;
    }

    protected void initViews() {
        headPicView = (CircleImageView) rootView.findViewById(R.id.me_head_pic_civ);
        bgIv = (ImageView) rootView.findViewById(R.id.me_bg_iv);
        nameTv = (TextView) rootView.findViewById(R.id.me_name_tv);
        levelLl = (FlagLinearLayout) rootView.findViewById(R.id.me_level_ll);
        flagLl = (FlagLinearLayout) rootView.findViewById(R.id.me_flag_ll);
        notLoginLl = (LinearLayout) rootView.findViewById(R.id.me_not_login_ll);
        loginLl = (LinearLayout) rootView.findViewById(R.id.me_login_ll);
        friendCountTv = (TextView) rootView.findViewById(R.id.me_info_friend_tv);
        creditTv = (TextView) rootView.findViewById(R.id.me_info_credit_tv);
        authTv = (TextView) rootView.findViewById(R.id.me_info_auth_tv);
        loginBtn = (ImageButton) rootView.findViewById(R.id.me_login_ibtn);
        registerBtn = (ImageButton) rootView.findViewById(R.id.me_register_ibtn);
        rightEditLl = (LinearLayout) rootView.findViewById(R.id.me_right_edit_ll);
        redDotIv = (ImageView) rootView.findViewById(R.id.red_dot_iv);
        authRedDotIv = (ImageView) rootView.findViewById(R.id.auth_red_dot_iv);
        topMessageLl = (LinearLayout) rootView.findViewById(R.id.me_top_message_ll);
        unreadCountTv = (TextView) rootView.findViewById(R.id.tv_unread_count);

        webManagerRl = (RelativeLayout) rootView.findViewById(R.id.me_web_manager_rl);
        // Starts hidden; the logged-out branch of refreshView hides it again and no code here
        // shows it.
        webManagerRl.setVisibility(View.GONE);

        loginBtn.setOnClickListener(this);
        registerBtn.setOnClickListener(this);
        rightEditLl.setOnClickListener(this);
        topMessageLl.setOnClickListener(this);

        ((RelativeLayout) rootView.findViewById(R.id.me_head_pic_rl)).setOnClickListener(this);

        titleBar = (RelativeLayout) rootView.findViewById(R.id.me_new_title_bar);
        titleBarBgLl = (LinearLayout) rootView.findViewById(R.id.me_new_title_bar_bg);
        centerTitleLl = (LinearLayout) rootView.findViewById(R.id.me_center_title_ll);
        rightIcon = (ImageView) rootView.findViewById(R.id.right_iv_two);
        rightEditTv = (TextView) rootView.findViewById(R.id.me_right_edit_tv);
        centerTitleTv = (TextView) rootView.findViewById(R.id.me_center_title_tv);

        // Wrapping and mutate() give this icon its own drawable state, so the white filter does
        // not tint other users of xn_message_icon; white matches what ScrollAlphaListener computes
        // at scrollY 0.
        Drawable drawable = DrawableCompat.wrap(getResources().getDrawable(R.drawable.xn_message_icon));
        drawable.mutate().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_IN);
        rightIcon.setImageDrawable(drawable);

        CustomNewScrollView slv = (CustomNewScrollView) rootView.findViewById(R.id.me_slv);
        slv.setOnScrollListener(new ScrollAlphaListener(this));

        // On API 19 and later inside MainActivity, the title bar and the login block are pushed
        // down by the status bar height and the title bar background grows by it. For example,
        // with a 24 px status bar and a 48 px background, the background becomes 72 px tall.
        if (getActivity() instanceof MainActivity && Build.VERSION.SDK_INT >= 19) {
            int statusBarHeight = ((MainActivity) getActivity()).getStatusBarHeight();
            RelativeLayout.LayoutParams titleBarParams = (RelativeLayout.LayoutParams) titleBar.getLayoutParams();
            titleBarParams.setMargins(0, statusBarHeight, 0, 0);
            titleBar.setLayoutParams(titleBarParams);

            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) loginLl.getLayoutParams();
            lp.setMargins(0, lp.topMargin + statusBarHeight, 0, 0);
            loginLl.setLayoutParams(lp);

            RelativeLayout.LayoutParams bgLp = (RelativeLayout.LayoutParams) titleBarBgLl.getLayoutParams();
            bgLp.height = statusBarHeight + bgLp.height;
            titleBarBgLl.setLayoutParams(bgLp);

        }

        // Draws from the cached session first; server requests follow only when a session id
        // exists.
        refreshView(true);

        // Keyed on the session id, while refreshView decides the logged-in state from the user
        // name.
        if (AppContextHolder.UserSession.getInstance().getSessionId()!=null){
            loadUserInfo(AppContextHolder.UserSession.getInstance().getUserId());
            loadPendingCount();
        }
    }

    /**
     * Shows the logged-in or logged-out state depending on whether UserSession has a non-empty
     * user name. reloadHeadPic decides whether the head picture is reloaded; onActivityResult
     * passes false.
     */
    public void refreshView(boolean reloadHeadPic) {
        // Red dots are recomputed first, in both the logged-in and logged-out states.
        onEventMainThread(new DynamicInfoEvent());

        // Logged in means a non-null, non-empty user name; onClick uses the same test.
        if (AppContextHolder.UserSession.getInstance().getUserName() != null && AppContextHolder.UserSession.getInstance().getUserName().length() > 0) {
            loginLl.setVisibility(View.VISIBLE);
            notLoginLl.setVisibility(View.GONE);
            unreadCountTv.setVisibility(View.VISIBLE);

            // The "" + concatenation turns numbers into text, so a friend count of 0 shows "0".
            nameTv.setText("" + AppContextHolder.UserSession.getInstance().getUserName());

            friendCountTv.setText("" + AppContextHolder.UserSession.getInstance().getFriendCount());
            creditTv.setText("" + AppContextHolder.UserSession.getInstance().getCredit());
            authTv.setText("" + AppContextHolder.UserSession.getInstance().getAuth());

            // Status -2 or 0 empties the flag and level rows; any other status fills the flags
            // from the session flag and authGroups and the level row from the grow level.
            if (AppContextHolder.UserSession.getInstance().getStatus() == -2 || AppContextHolder.UserSession.getInstance().getStatus() == 0) {
                flagLl.clearFlags();
                levelLl.removeAllViews();
            } else if (AppContextHolder.UserSession.getInstance().getFlag() != null || AppContextHolder.UserSession.getInstance().getFlag() != "") {
                flagLl.setFlags(AppContextHolder.UserSession.getInstance().getFlag(), authGroups);
                levelLl.setLevelView(AppContextHolder.UserSession.getInstance().getGrowLevel());
            }

            // The flag row container is hidden whenever flagLl has no children, for example right
            // after clearFlags.
            if (flagLl.getChildCount() == 0) {
                rootView.findViewById(R.id.me_flag_rl).setVisibility(View.GONE);
            } else {
                rootView.findViewById(R.id.me_flag_rl).setVisibility(View.VISIBLE);
            }

            // Each logged-in redraw also asks the server again for the pending count.
            loadPendingCount();
            if (reloadHeadPic) {
                loadHeadPic(AppContextHolder.UserSession.getInstance().getHeadPicId());
            }
        } else {
            loginLl.setVisibility(View.GONE);
            notLoginLl.setVisibility(View.VISIBLE);

            webManagerRl.setVisibility(View.GONE);

            // INVISIBLE keeps the label's space in the layout, unlike GONE, so the row does not
            // shift between states.
            unreadCountTv.setVisibility(View.INVISIBLE);

            // The logged-out state swaps the background for the default image.
            Glide.with(MainApplication.instance).load(R.drawable.me_default_bg).diskCacheStrategy(DiskCacheStrategy.ALL).into(bgIv);
        }
    }

    /**
     * An empty id or "0" means no picture: the default head and the default background are shown.
     * Otherwise a 200×200 cut image URL is built and loaded as a bitmap into HeadPicTarget, but
     * only while MainApplication.instance exists.
     */
    private void loadHeadPic(String iconId) {
        if (headPicView != null && (!TextUtils.isEmpty(iconId)) && (!iconId.equals("0"))) {
            String image_url = ImageUrlUtil.getCutImageUrl(getActivity(), R.string.comm_cut_img_url, iconId, 200, 200, false);
            if (MainApplication.instance != null) {
                Glide.with(MainApplication.instance).load(image_url).asBitmap().diskCacheStrategy(DiskCacheStrategy.ALL).into(new HeadPicTarget(this));
            }
        } else {
            headPicView.setImageDrawable(getResources().getDrawable(R.drawable.default_head));
            Glide.with(MainApplication.instance).load(R.drawable.me_default_bg).diskCacheStrategy(DiskCacheStrategy.ALL).into(bgIv);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void onClick(View v) {
        // One Intent is shared by the branches that only need setClass.
        Intent intent = new Intent();
        switch (v.getId()) {

            case R.id.me_login_ibtn:
                intent.setClass(getActivity(), LoginActivity.class);
                startActivity(intent);
                break;

            case R.id.me_register_ibtn:
                intent.setClass(getActivity(), RegisterActivity.class);
                startActivity(intent);
                break;

            // The head area and the edit button behave the same: when logged in they open
            // PersonalInfoActivity with request code 2, which onActivityResult answers with
            // refreshView(false); otherwise they open the login screen.
            case R.id.me_head_pic_rl:
            case R.id.me_right_edit_ll: {
                if (AppContextHolder.UserSession.getInstance().getUserName() != null && AppContextHolder.UserSession.getInstance().getUserName().length() > 0) {
                    intent.setClass(getActivity(), PersonalInfoActivity.class);
                    startActivityForResult(intent, 2);
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            }

            case R.id.me_top_message_ll:
                if (AppContextHolder.UserSession.getInstance().getUserName() != null && AppContextHolder.UserSession.getInstance().getUserName().length() > 0) {


                    // The blacklist flag from MainActivity blocks the message screen: a blacklist
                    // notice is shown and the method returns before MessageActivity starts.
                    if( isBlacklisted()){
                        showToast("你已被列入黑名单，暂不可使用该功能");
                        return;

                    }

                    intent.setClass(getActivity(), MessageActivity.class);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DateRefreshEvent event) {
        // Only events with isRefresh set cause a new request for the pending count.
        if (event.isRefresh) {
            loadPendingCount();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Recomputes the red dots on every resume, because the session counters may have changed
        // while another screen was in front.
        onEventMainThread(new DynamicInfoEvent());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginStatusEvent event) {
        LogUtil.debug("-LoginStatusEvent" + event);
        // Every login status event redraws with the head picture. Only the "login_event" and
        // "register_event" actions also fetch user info; after that the scroll view jumps back to
        // the top.
        refreshView(true);
        if (event.action != null && (event.action.equals("login_event") || event.action.equals("register_event"))) {
            LogUtil.debug("-LoginStatusEvent" + event.action);
            loadUserInfo(AppContextHolder.UserSession.getInstance().getUserId());
        }

        // initViews casts this same view to CustomNewScrollView, so both casts hold only if that
        // type extends ScrollView.
        ScrollView scrollView = (ScrollView) rootView.findViewById(R.id.me_slv);
        scrollView.smoothScrollTo(0, 0);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.debug("requestCode:" + requestCode + "resultCode:" + resultCode);
        // Request 1 with result 79 carries a chosen head photo path under
        // "chosen_head_photo_data"; it is uploaded as kind "user" through UploadPicPresenter, with
        // headPicView as the target. Nothing in this file starts request 1.
        if (requestCode == 1 && resultCode == 79) {
            String path = data.getStringExtra("chosen_head_photo_data");
            UploadPicView up = new UploadPicView(getHostContext(), headPicView);
            new UploadPicPresenter(getActivity(), up).upload(path, "user", false);
        }
        // Request 2 comes back from PersonalInfoActivity; the view is redrawn without reloading
        // the head picture.
        if (requestCode == 2) {
            refreshView(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DynamicInfoEvent event) {
        int commentCount = AppContextHolder.UserSession.getInstance().getCommentUnreadCount();
        int likeCount = AppContextHolder.UserSession.getInstance().getLikeUnreadCount();
        int systemCount = AppContextHolder.UserSession.getInstance().getSystemUnreadCount();
        int followCount = AppContextHolder.UserSession.getInstance().getFollowUnreadCount();
        int privateLetter = AppContextHolder.UserSession.getInstance().getPrivateLetterUnreadCount();

        // A negative private-letter count is reset to 0 in the session. The local privateLetter
        // was read before the reset, but the <= 0 test below treats a negative value as none
        // anyway.
        if (AppContextHolder.UserSession.getInstance().getPrivateLetterUnreadCount() < 0) {
            AppContextHolder.UserSession.getInstance().setPrivateLetterUnreadCount(0);
        }

        if (redDotIv != null) {
            // The message dot shows when any of the five counters is positive; for example, all
            // zero except a follow count of 1 makes it visible.
            if (likeCount <= 0 && commentCount <= 0 && systemCount <= 0 && followCount <= 0 && privateLetter <= 0) {
                redDotIv.setVisibility(View.GONE);
            } else {
                redDotIv.setVisibility(View.VISIBLE);
            }
        }

        if (authRedDotIv != null) {
            // The auth dot follows its own counter, separately from the message dot.
            if (AppContextHolder.UserSession.getInstance().getAuthUnreadCount() > 0) {
                authRedDotIv.setVisibility(View.VISIBLE);
            } else {
                authRedDotIv.setVisibility(View.GONE);
            }
        }
    }


    protected boolean isBlacklisted(){
        // The host activity is cast to MainActivity to read its inBlacklist field.
        return ((MainActivity)getActivity()).inBlacklist;
    }

    /**
     * Wraps the caller's bundle as the fragment arguments; nothing in this file reads them.
     */
    public static MeFragment newInstance(Bundle args) {
        MeFragment me_fragment = new MeFragment();
        me_fragment.setArguments(args);
        return me_fragment;
    }


}
