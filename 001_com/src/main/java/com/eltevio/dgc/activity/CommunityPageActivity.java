/*
 * Shows the current user's community page and lets the user copy or open its link, save its QR
 * code, share it and open the app download page. initData builds pageUrl from a string resource
 * plus the session uid, shows loadingDialog and calls requestPage, which subscribes a
 * CommunityPageObserver built with this activity to the API result. Every click is routed through
 * onClick by view id. Scrolling the NestedScrollView fades the title bar from white text on a
 * clear bar to black text on an opaque bar. savePhoto writes a bitmap to a path as PNG and reports
 * the outcome by toast.
 */
package com.eltevio.dgc.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eltevio.api.ApiClient;
import com.eltevio.api.RxSchedulers;
import com.eltevio.api.lifecycle.LifecycleEvent;
import com.eltevio.cache.ApiObservables;
import com.eltevio.dgc.adapter.CommunityPageAdapter;
import com.eltevio.dgc.activity.basic.BaseFragmentActivity;
import com.eltevio.dgc.entity.api.CommunityPageApi;
import com.eltevio.dgc.personal.invite_share.InviteToShareActivity;
import com.eltevio.dgc.util.AppContextHolder;
import com.eltevio.dgc.util.DensityUtil;
import com.eltevio.dgc.util.StatusBarUtil;
import com.eltevio.dgc.widget.ExpandableTextView;
import com.eltevio.dgc.widget.LogisticsDetailPhoneView;
import com.eltevio.dgc.widget.ShapeImageView;
import com.eltevio.dgc.widget.common.CommonDialog;
import com.eltevio.dgc.widget.custom.LoadingDialog;
import com.waychel.tools.util.GalleryUtil;
import com.waychel.tools.log.LogUtil;
import com.waychel.tools.widget.RoundImageView;

import selnotia.xingchenjiaoliu.R;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 社群主页
 */

public class CommunityPageActivity extends BaseFragmentActivity implements NestedScrollView.OnScrollChangeListener, View.OnClickListener {

    ShapeImageView communityImage;//左上角圆形默认的图标
    ImageView bgImage;//大背景图片
    private ImageView backImage;//返回
    private TextView titleText;//标题
    private TextView shareText;//分享页面
    TextView idText;//id文字
    TextView nameText;//名称文字
    TextView memberNumText;//会员数量文字
    TextView channelNumText;//频道数量文字
    ExpandableTextView briefContentText;//简介文字
    TextView linkText;//页面地址文字
    private TextView linkCopyText;//页面地址复制文字
    private TextView codeSaveText;//保存二维码文字
    ImageView androidImage;//安卓二维码图片
    ImageView iosImage;//苹果二维码图片
    ImageView codeImage;//右边二维码图片
    LoadingDialog loadingDialog;//加载动画
    private RelativeLayout appLoadLayout;//app下载二维码
    private NestedScrollView scrollView;//滚动控件

    /**
     * Inflated in initViews from its own layout with no parent, so it is never added to this
     * screen; its four child views are kept in the fields below.
     */
    View photoView;
    TextView photoNameText;//社群名称图片文字
    TextView photoLinkText;//二维码链接图片文字
    RoundImageView photoImage;//社群图标图片
    ImageView photoCodeImage;//二维码图片


    /**
     * Set only in initData, from a string resource followed by the uid, and passed to both
     * ApiObservables steps in requestPage.
     */
    private String pageUrl;//请求数据url
    private RecyclerView recyclerView;
    CommunityPageAdapter adapter;
    private LinearLayout titleBarBg;

    @Override
    protected void initView() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.xn_title_bg_color));
        setContentView(R.layout.activity_community_page2);
        // Created here rather than in initViews because initData calls show on it right
        // away.
        loadingDialog = new LoadingDialog(this);

    }

    @Override
    protected void initViews() {
        communityImage = (ShapeImageView) findViewById(R.id.community_page_iv);
        bgImage = (ImageView) findViewById(R.id.community_page_bg_iv);
        backImage = (ImageView) findViewById(R.id.community_page_back_iv);
        titleText = (TextView) findViewById(R.id.community_page_title_tv);
        shareText = (TextView) findViewById(R.id.community_page_share_tv);
        idText = (TextView) findViewById(R.id.community_page_id_tv);
        nameText = (TextView) findViewById(R.id.community_page_name_tv);
        memberNumText = (TextView) findViewById(R.id.community_page_member_num_tv);
        channelNumText = (TextView) findViewById(R.id.community_page_channel_num_tv);
        briefContentText = (ExpandableTextView) findViewById(R.id.community_page_brief_content_tv);
        linkText = (TextView) findViewById(R.id.community_page_link_tv);
        linkCopyText = (TextView) findViewById(R.id.community_page_link_copy_tv);
        codeSaveText = (TextView) findViewById(R.id.community_page_code_save_tv);
        androidImage = (ImageView) findViewById(R.id.community_page_android_iv);
        iosImage = (ImageView) findViewById(R.id.community_page_ios_iv);
        codeImage = (ImageView) findViewById(R.id.community_page_code_iv);
        titleBarBg = (LinearLayout) findViewById(R.id.me_new_title_bar_bg);
        appLoadLayout = (RelativeLayout)findViewById(R.id.community_page_app_load_rl);
        // Each clickable view shares this activity as its listener; onClick tells them apart by
        // view id.
        appLoadLayout.setOnClickListener(this);


        backImage.setOnClickListener(this);
        shareText.setOnClickListener(this);
        linkCopyText.setOnClickListener(this);
        linkText.setOnClickListener(this);
        codeSaveText.setOnClickListener(this);

        recyclerView = (RecyclerView)findViewById(R.id.community_page_rv);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        recyclerView.setLayoutManager(layoutManager);

        adapter = new CommunityPageAdapter(this);
        recyclerView.setAdapter(adapter);

        photoView = LayoutInflater.from(getContext()).inflate(R.layout.community_page_photo_view, null);
        photoNameText = (TextView) photoView.findViewById(R.id.community_page_photo_name_tv);
        photoLinkText = (TextView) photoView.findViewById(R.id.community_page_photo_link_tv);
        photoImage = (RoundImageView) photoView.findViewById(R.id.community_page_photo_iv);
        photoCodeImage = (ImageView) photoView.findViewById(R.id.community_page_photo_code_iv);
        scrollView = (NestedScrollView)findViewById(R.id.community_page_cbs);
        scrollView.setOnScrollChangeListener(this);
        scrollView.setSmoothScrollingEnabled(true);
    }

    @Override
    protected void initData() {
        // Example: with a resource value P and uid 42, pageUrl is P42.
        pageUrl = getString(R.string.app_shequn_page) + AppContextHolder.UserSession.getInstance().getUid();
        loadingDialog.show(getString(R.string.oc_x_list_view_loading));

        // requestPage is called only from here in this file, so the load always runs with
        // isRefresh set to true.
        requestPage(true);
    }

    private void requestPage(boolean isRefresh) {
        // The page kind comes from the ibg_kind string resource. isRefresh and pageUrl go to both
        // ApiObservables steps, bindUntilEvent ties the stream to the DESTROY lifecycle event, and
        // applySchedulers is composed last.
        ApiClient.getInstance().getCommunityPage(getResources().getString(R.string.ibg_kind))
                .map(ApiObservables.cacheFunction(isRefresh, pageUrl, CommunityPageApi.class))
                .compose(ApiObservables.cacheTransformer(isRefresh, pageUrl))
                .compose(this.bindUntilEvent(LifecycleEvent.DESTROY))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new CommunityPageObserver(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.community_page_app_load_rl://跳转下载app二维码
                openMoreInfo(v);
                break;

            case R.id.community_page_link_copy_tv://复制地址
                // Copy and open both read linkText trimmed, so they act on the link currently
                // displayed.
                copyText(linkText.getText().toString().trim());
                break;

            case R.id.community_page_link_tv://打开网页
                openLink(linkText.getText().toString().trim());
                break;

            case R.id.community_page_code_save_tv://保存二维码
                showSaveDialog(v);

                break;

            case R.id.community_page_back_iv://退出页面
                finish();
                break;

            case R.id.community_page_share_tv://分享页面
                Intent intent = new Intent();
                // A non-null session id counts as logged in; sharing then opens
                // InviteToShareActivity, otherwise LoginActivity, and exactly one activity is
                // started either way.
                if (AppContextHolder.UserSession.getInstance().getSessionId() != null) {
                    //已经登录
                    intent.setClass(this, InviteToShareActivity.class);
                } else {
                    //未登录
                    intent.setClass(this, LoginActivity.class);
                }
                startActivity(intent);
                break;

            default:
                break;

        }
    }

    /**
     * Passes the current user's uid under "to_uid", unlike openLink, which passes a bundled URL to
     * the same activity.
     */
    private void openMoreInfo(View view) {
        Intent webIntent = new Intent(view.getContext(), MoreInfoWebViewActivity.class);
        webIntent.putExtra("to_uid", AppContextHolder.UserSession.getInstance().getUid());
        startActivity(webIntent);
    }

    /**
     * Reuses LogisticsDetailPhoneView as the dialog body with its text set to the save-to-phone
     * label. The dialog is shown against the tapped view first, because the cancel hook and
     * SavePhotoClickListener both need the instance that show returns.
     */
    private void showSaveDialog(View view) {
        LogisticsDetailPhoneView cancelView = new LogisticsDetailPhoneView(this);

        cancelView.getPhoneTV().setText(getString(R.string.xn_save_to_phone_photo));

        final CommonDialog saveDialog = new CommonDialog.CommonDialogBuilder(CommunityPageActivity.this)
                .withDefaultStyle()
                .withDefaultAnimation()
                .setContentView(cancelView)
                .show(view);
        cancelView.setCancel(saveDialog);

        cancelView.getPhoneTV().setOnClickListener(new SavePhotoClickListener(this, saveDialog));

    }

    /**
     * Scroll progress from 0 at the top to 1 at 300 px or more down.
     */
    private float scrollRatio = 0.0f;

    @Override
    public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        Log.e("==", scrollY + "");

        // Dividing by 300 gives the fade progress, and the two clamps keep it in 0..1. Example:
        // scrollY 150 gives 0.5 and grey 127.5, cast to 127, a mid grey; scrollY 450 clamps to 1
        // and grey 0, which is black.
        scrollRatio = scrollY / 300.0f;
        if (scrollRatio < 0) {
            scrollRatio = 0;
        }
        if (scrollRatio >= 1) {
            scrollRatio = 1;
        }
        // The same grey goes to the title text, the back icon tint, the share text and the share
        // border, so all four fade together from white (255) to black (0).
        float grey = 255 * (1 - scrollRatio);
        titleText.setTextColor(Color.argb(255, (int) grey, (int) grey, (int) grey));
        backImage.setColorFilter(Color.argb(255, (int) grey, (int) grey, (int) grey));
        shareText.setTextColor(Color.argb(255, (int) grey, (int) grey, (int) grey));
        // The share text background must be a GradientDrawable, or this cast throws. The border is
        // redrawn 0.5 dp wide, converted to pixels, in the current grey.
        GradientDrawable shareBackground = (GradientDrawable) shareText.getBackground();
        shareBackground.setStroke(DensityUtil.dp2px(shareText.getContext(), .5f), Color.argb(255, (int) grey, (int) grey, (int) grey));
        // The bar background alpha uses the same ratio, so it is transparent at the top and opaque
        // from 300 px down.
        ViewCompat.setAlpha(titleBarBg, scrollRatio);


    }

    /**
     * PNG is lossless, so the quality value 100 has no effect. loadingDialog is hidden on success
     * and in each caught failure before the result toast.
     */
    void savePhoto(Bitmap bitmap, String path) {
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(path);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
            loadingDialog.hideLoading();
            showToast(getString(R.string.xn_save_success) + "！");
            // A failed gallery scan does not undo the save: the success toast has already been
            // shown, and a second toast reports the scan error.
            try {
                GalleryUtil.scanFile(this, path);
            } catch (Exception e) {
                showToast(getString(R.string.xn_failed_to_refresh_gallery) + "：" + e.getMessage());
                LogUtil.error(e.getMessage(), e);
            }
        } catch (FileNotFoundException e) {
            loadingDialog.hideLoading();
            showToast(getString(R.string.xn_save_failed) + "：" + e.getMessage());
        } catch (IOException e) {
            loadingDialog.hideLoading();
            showToast(getString(R.string.xn_save_failed) + "：" + e.getMessage());
        }

    }

    /**
     * 复制
     */
    private void copyText(String text) {
        // Callers pass trimmed text, so a link made only of whitespace also counts as empty and
        // only produces a toast.
        if ("".equals(text)) {
            showToast(getString(R.string.xn_opy_content_cannot_be_empty) + "!");
            return;
        } else {
            // Below Honeycomb the older android.text.ClipboardManager is used; both branches
            // replace the clipboard with this plain text.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                clipboardManager.setText(text);
            } else {
                android.text.ClipboardManager clipboardManager = (android.text.ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                clipboardManager.setText(text);
            }
            showToast(getString(R.string.xn_copy_success) + "!");

        }

    }

    /**
     * 打开网页
     */
    private void openLink(String url) {
        Intent intent = new Intent(this,
                MoreInfoWebViewActivity.class);
        Bundle bd = new Bundle();
        bd.putString("load_url", "http://"+url);
        intent.putExtra("data", bd);
        startActivity(intent);

    }

}
