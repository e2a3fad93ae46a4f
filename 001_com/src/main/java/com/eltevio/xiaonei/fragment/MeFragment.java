/*
 * Builds the personal-center screen on top of the base MeFragment. initViews wires each row in
 * rowIds to the activity class at the same index in targetClasses, and loads each drawable in
 * iconResIds into the view at the same index in iconIds. Every row click goes through
 * ItemClickListener. It sends users without a session to login for a fixed set of rows, adds
 * extras per target, and blocks some targets for blacklisted users. A long press on the settings
 * row, or a click on the row mapped to MeActivity, fetches app info through loadIbgKind instead of
 * opening an activity. refreshView shows the web-manager row only for certain manage levels.
 */
package com.eltevio.xiaonei.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bumptech.glide.Glide;
import com.eltevio.api.RxSchedulers;
import com.eltevio.api.ApiClient;
import com.eltevio.api.lifecycle.FragmentEvent;
import com.eltevio.dgc.MainApplication;
import com.eltevio.dgc.activity.ActsListActivity;
import com.eltevio.dgc.activity.ChatActivity;
import com.eltevio.dgc.activity.HistoryActivity;
import com.eltevio.dgc.activity.InboxMeActivity;
import com.eltevio.dgc.activity.LoginActivity;
import com.eltevio.dgc.activity.MeActivity;
import com.eltevio.dgc.activity.MoreInfoWebViewActivity;
import com.eltevio.dgc.activity.MyFileActivity;
import com.eltevio.dgc.activity.SettingActivity;
import com.eltevio.dgc.activity.wallet.WalletActivity;
import com.eltevio.dgc.authcredit.AuthenticationActivity;
import com.eltevio.dgc.authcredit.CreditScoreActivity;
import com.eltevio.dgc.channel.date.OrderActivity;
import com.eltevio.dgc.entity.event.DynamicInfoEvent;
import com.eltevio.dgc.fragment.chat.FriendMsgActivity;
import com.eltevio.dgc.personal.PersonalActivity;
import com.eltevio.dgc.util.AppContextHolder.UserSession;
import com.waychel.tools.widget.RoundImageView;

import selnotia.xingchenjiaoliu.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 个人中心
 */
public class MeFragment extends com.eltevio.dgc.fragment.MeFragment {
    /**
     * Parallel to iconResIds: both hold 11 entries, and index i of one pairs with index i of the
     * other.
     */
    private int[] iconIds = new int[]{R.id.me_web_manager_ico_iv, R.id.me_homepage_ico_iv,
            R.id.me_wallet_icon_iv,R.id.iv_order,
            R.id.me_my_dynamic_ico_iv, R.id.me_my_collect_ico_iv,
            R.id.me_my_read_ico_iv, R.id.me_my_file_ico_iv,
            R.id.me_feedback_ico_iv,
            R.id.me_share_ico_iv,
            R.id.me_setting_ico_iv};
    private int[] iconResIds = new int[]{R.drawable.me_web_manager_ico, R.drawable.me_homepage_ico,
            R.drawable.me_wallet_ico, R.drawable.ic_order,
            R.drawable.me_my_dynamic_ico, R.drawable.me_my_collection_ico,
            R.drawable.me_my_read_ico, R.drawable.ic_file_item,
            R.drawable.me_feedback_ico, R.drawable.me_share_ico,
            R.drawable.me_setting_ico
    };
    /**
     * Parallel to targetClasses (14 entries each). For example, me_share_rl sits at index 9 and
     * maps to MeActivity, and me_feedback_rl at index 10 maps to FriendMsgActivity.
     */
    private final int[] rowIds = new int[]{
            R.id.me_web_manager_rl,
            R.id.me_homepage_rl,
            R.id.me_wallet_rl,R.id.rl_order,
            R.id.me_my_dynamic_rl,
            R.id.me_my_collect_rl,
            R.id.me_my_read_rl,
            R.id.me_my_file_rl,
            R.id.me_setting_rl,
            R.id.me_share_rl,
            R.id.me_feedback_rl,
            R.id.me_info_friend_ll,
            R.id.me_info_credit_ll,
            R.id.me_info_auth_ll
    };
    private final Class[] targetClasses = new Class[]{
            MoreInfoWebViewActivity.class, PersonalActivity.class, WalletActivity.class,
            OrderActivity.class,
            InboxMeActivity.class, ActsListActivity.class, HistoryActivity.class,
            MyFileActivity.class, SettingActivity.class, MeActivity.class,
            FriendMsgActivity.class, ChatActivity.class, CreditScoreActivity.class, AuthenticationActivity.class
    };

    /***********************************************************
     * 加载界面控件
     ************************************************************/
    @Override
    protected void initViews() {
        // Without an attached activity no views are wired and super.initViews is not reached
        // either.
        if (getActivity() == null) {
            return;
        }

        //列表点击事件
        for (int i = 0; i < rowIds.length; ++i) {
            // Every id in rowIds must exist in rootView; a missing one makes findViewById return
            // null and the call throw.
            rootView.findViewById(rowIds[i]).setOnClickListener(new ItemClickListener(targetClasses[i]));
        }
        //载入我们的IBGKIND
        rootView.findViewById(R.id.me_setting_rl).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning true consumes the long press, so the row's click does not run on release.
                loadIbgKind();
                return true;
            }
        });

        //设置图标
        for (int i = 0; i < iconIds.length; ++i) {
            RoundImageView iconView = (RoundImageView) rootView.findViewById(iconIds[i]);
            // Icons load only when the application context is set; otherwise the views keep
            // whatever the layout defines.
            if (MainApplication.appContext != null) {
                Glide.with(MainApplication.appContext).load(iconResIds[i]).dontAnimate().into(iconView);
            }
        }
        // The base class initialisation runs after this class has attached its own listeners and
        // icons.
        super.initViews();
    }

    /*********************************************************************
     * 个人中心选项点击事件
     *********************************************************************/
    private class ItemClickListener implements View.OnClickListener {
        /**
         * Activity class to open; rows are built with the entry from targetClasses at the matching
         * index.
         */
        private Class target;

        public ItemClickListener(Class target) {
            this.target = target;
        }

        @Override
        public void onClick(View v) {
            if (target != null) {
                Intent intent = new Intent();
                // Because && binds tighter than ||, a row opens when a non-empty session id exists
                // or the row is not one of seven login-only rows. For example, the settings row
                // opens without login, while the wallet row goes to LoginActivity.
                if (UserSession.getInstance().getSessionId() != null && UserSession.getInstance().getSessionId().length() > 0
                        || v.getId() != R.id.me_homepage_rl && v.getId() != R.id.me_wallet_rl && v.getId() !=
                        R.id.rl_order && v.getId() !=
                        R.id.me_my_dynamic_rl && v.getId() != R.id.me_my_read_rl && v.getId() !=
                        R.id.me_my_collect_rl && v.getId() != R.id.me_feedback_rl) {
                    intent.setClass(v.getContext(), target);
                    // Every target receives the current uid as to_uid, even those that then add
                    // other ids.
                    intent.putExtra("to_uid", UserSession.getInstance().getUid());
                    //点击网页管理---
                    if (v.getId() == R.id.me_web_manager_rl){
                        Bundle bundle = new Bundle();
                        bundle.putString("load_url", "http://links.example/FrfFE");
                        intent.putExtra("data", bundle);
                    }
                    //点击个人主页
                    if (v.getId() == R.id.me_homepage_rl) {
                        intent.putExtra("user_id", UserSession.getInstance().getUid());
                    }
                    if (target == MyFileActivity.class) {
                        intent.putExtra("can_edit", true);
                    }
                    if (target == OrderActivity.class) {
                        // The order screen receives pendingCount as its unRead extra.
                        intent.putExtra("unRead", pendingCount);
                    }

                    //点击了个人资料跳转
                    if (target == MeActivity.class) {
                        //这里先加载一个IBGKIND APP
                        loadIbgKind();
                        // Returning here means no activity starts for this row; loadIbgKind's
                        // subscriber handles the result.
                        return;
                    }

                    if (target == FriendMsgActivity.class) {
                        //点击意见反馈
                        if (UserSession.getInstance().getAdminUid() == null) {
                            showToast(getString(R.string.xn_feedback_err_tip));
                            return;
                        }
                        intent.putExtra("uid", UserSession.getInstance().getAdminUid());
                        intent.putExtra("name", getString(R.string.xn_feedback_to_the_administrator));
                        intent.setClass(v.getContext(), FriendMsgActivity.class);
                    }

                    if (target == ChatActivity.class) {
                        intent.setClass(v.getContext(), ChatActivity.class);
                    }
                    if (target == CreditScoreActivity.class) {
                        intent.setClass(v.getContext(), CreditScoreActivity.class);
                    }
                    //实名认证
                    if (target == AuthenticationActivity.class) {
                        intent.setClass(v.getContext(), AuthenticationActivity.class);
                    }

                    // These seven targets are checked against the blacklist after the extras are
                    // built; a blacklisted user gets a toast and no navigation.
                    if (target == ChatActivity.class || target == MyFileActivity.class || target ==
                            HistoryActivity.class || target == ActsListActivity.class || target == OrderActivity.class ||
                            target == PersonalActivity.class || target == InboxMeActivity.class) {
                        //判断是否在黑名单
                        if (isBlacklisted()) {
                            showToast("你已被列入黑名单，暂不可使用该功能");
                            return;
                        }
                    }
                } else {
                    // 未登录的，转向登录
                    intent.setClass(v.getContext(), LoginActivity.class);
                }
                // Reached both for the login redirect and for a target that passed every check
                // above.
                startActivity(intent);
            }
        }
    }

    /***********************************************************
     * 刷新界面
     *****************************************************************/
    @Override
    public void refreshView(boolean reloadHeadPic) {
        super.refreshView(reloadHeadPic);
        // Admin visibility is updated only once user info has loaded; before that the row keeps
        // its previous visibility.
        if (UserSession.getInstance().getUserInfo() != null) {
            updateAdminVisibility();
        }
    }


    /*******************************************************
     * 根据等级显示网页管理选项
     *******************************************************/
    public void updateAdminVisibility() {
        // Level -2 or 0 shows the web-manager row and any other level hides it; if the row view is
        // null nothing changes.
        int manageLevel = UserSession.getInstance().getManageLevel();
        if (webManagerRl == null) {
        } else if(manageLevel == -2 || manageLevel == 0) {
            webManagerRl.setVisibility(View.VISIBLE);
        } else {
            webManagerRl.setVisibility(View.GONE);
        }
    }

    /**********************************************************
     * 根据IbgKindID加载KindApp
     ***********************************************************/
    private void loadIbgKind() {
        // Requests app info for the ibg_kind string resource; the subscription is dropped on the
        // DESTROY event and results go to IbgKindSubscriber on the schedulers from
        // applySchedulers.
        ApiClient.getInstance().getAppInfo(getString(R.string.ibg_kind))
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .compose(RxSchedulers.applySchedulers()).subscribe(new IbgKindSubscriber(this));

    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DynamicInfoEvent event) {
        // Overridden so this class carries its own @Subscribe annotation with MAIN thread mode,
        // which EventBus uses to find handlers; the handling itself is the parent's.
        super.onEventMainThread(event);
    }

    public static MeFragment newInstance() {
        return new MeFragment();
    }
}
