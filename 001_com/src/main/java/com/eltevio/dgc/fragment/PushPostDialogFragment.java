/*
 * Dialog for pushing a post, with editable title and content. newInstance packs the post id,
 * title, content, this month's push count and the total allowed count into arguments; onCreate
 * unpacks them and derives the remaining count, and onViewCreated fills the fields and counters.
 * PushSubmitClickListener checks the input and calls submitPush, which sends the push through
 * ApiClient; PushResultSubscriber finishes the loading dialog and dismisses this dialog on
 * success. The edit fields, counts and loadingDialog are package-visible so those helper classes
 * can use them.
 */
package com.eltevio.dgc.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eltevio.api.ApiClient;
import com.eltevio.api.RxSchedulers;
import com.eltevio.dgc.util.AppContextHolder;
import com.eltevio.dgc.widget.custom.LoadingDialog;

import selnotia.lbbs.LbbsPostViewActivity;
import selnotia.util.ScreenUtil;
import selnotia.xingchenjiaoliu.R;

public class PushPostDialogFragment extends DialogFragment {
    private RelativeLayout pushRl;//推送按钮
    private RelativeLayout closeRl;//关闭按钮

    private TextView alreadyPushTv;//本月已推送数
    private TextView residualPushTv;//剩余推送数

    EditText pushTitleEt;
    EditText pushContentEt;

    private String postId;
    private String postTitle;
    private String postContent;

    private int monthCount;//本月已推送
    /**
     * -1 means no limit: the counter shows xn_push_not_limit, and PushSubmitClickListener skips
     * the remaining-count check.
     */
    int pushCount;//可推送总数
    /**
     * pushCount - monthCount; for example, 10 allowed and 3 used gives 7. When pushCount is -1 the
     * difference, such as -4, is neither shown nor checked.
     */
    int residualCount;//剩余推送数

    LoadingDialog loadingDialog;

    /**
     * The argument keys here must match the ones onCreate reads.
     */
    public static PushPostDialogFragment newInstance(String postId, int monthCount, int pushCount, String title, String content) {
        PushPostDialogFragment frag = new PushPostDialogFragment();
        Bundle args = new Bundle();
        args.putString("postId", postId);
        args.putString("title", title);
        args.putString("content", content);
        args.putInt("month_count", monthCount);
        args.putInt("push_count", pushCount);
        frag.setArguments(args);
        return frag;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // If reading the arguments fails, a start-error toast is shown through the host cast to
        // LbbsPostViewActivity, and the dialog is dismissed.
        try {
            postId = getArguments().getString("postId");
            postTitle = getArguments().getString("title");
            postContent = getArguments().getString("content");
            monthCount = getArguments().getInt("month_count");
            pushCount = getArguments().getInt("push_count");
        } catch (Exception e) {
            ((LbbsPostViewActivity) getActivity()).showToast(getString(R.string.oc_start_activity_error));
            dismiss();
        }
        residualCount = pushCount - monthCount;

        // One loading dialog per fragment: submitPush shows it and PushResultSubscriber finishes
        // it.
        loadingDialog = new LoadingDialog(getActivity());
    }

    @Override
    public void onStart() {
        super.onStart();
        // safety check
        Dialog dialog = getDialog();
        if (dialog != null) {
            // The width is set in onStart, once the dialog's window exists: 80% of the screen
            // width, for example 864 px on a 1080 px screen, while the height wraps the content.
            int width = (int) (ScreenUtil.getScreenWidth(getActivity()) * 0.80);
            dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The title feature must be requested before the content is inflated; the transparent
        // window background lets the layout's own background show.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        return inflater.inflate(R.layout.dialog_push_post, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        closeRl = (RelativeLayout) view.findViewById(R.id.dialog_push_close_rl);
        pushRl = (RelativeLayout) view.findViewById(R.id.push_rl);
        alreadyPushTv = (TextView) view.findViewById(R.id.already_push_num_tv);
        residualPushTv = (TextView) view.findViewById(R.id.residual_push_num_tv);

        pushTitleEt = (EditText) view.findViewById(R.id.push_title_et);
        pushTitleEt.setText(postTitle);
        pushContentEt = (EditText) view.findViewById(R.id.push_content_et);
        pushContentEt.setText(postContent);

        closeRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();

            }
        });

        pushRl.setOnClickListener(new PushSubmitClickListener(this));

        alreadyPushTv.setText(monthCount + "");
        // The remaining count is shown as a number unless the total is unlimited.
        residualPushTv.setText(pushCount == -1? getString(R.string.xn_push_not_limit): "" + residualCount);

        pushTitleEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        pushContentEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Shows the loading dialog first, then sends the current field texts, the ibg_kind string, the
     * session user id and the fixed "all"; the answer goes to PushResultSubscriber, which closes
     * the loading dialog whether the push works or fails.
     */
    final void submitPush() {
        loadingDialog.show(getString(R.string.oc_x_list_view_loading));
        ApiClient.getInstance().postImPush(postId,
                pushTitleEt.getText().toString(),
                pushContentEt.getText().toString(),
                getResources().getString(R.string.ibg_kind),
                AppContextHolder.UserSession.getInstance().getUserId(), "all")
                .compose(RxSchedulers.applySchedulers()).subscribe(new PushResultSubscriber(this));
    }
}
