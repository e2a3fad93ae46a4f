/*
 * Shows the wallet balance: the sum, a recharge row, an exchange row, and a withdraw hint driven
 * by the loaded points. initViews lets the base class create the dialog and start loading, then
 * finds the views and hides the scroll view and the hint until data arrives. Once given a result,
 * renderPoints lets the base set the title and then shows the content. It styles the exchange row
 * by comparing the sum with the withdraw amount and rebinds the click listeners to the new points.
 */
package com.eltevio.dgc.fragment.wallet;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.eltevio.dgc.entity.api.PointsApi;
import com.eltevio.dgc.util.AppContextHolder;
import com.waychel.tools.log.LogUtil;

import selnotia.xingchenjiaoliu.R;

public class WalletBalanceFragment extends WalletBaseFragment {

    private ScrollView scrollView;
    private TextView umTv;
    private TextView payTv;
    private TextView exchangeTv;
    private TextView withdrawCountHint;
    private TextView withdrawRecordHint;
    private TextView withdrawQuestion;
    private TextView balanceName;
    private LinearLayout payLayout;
    private LinearLayout exchangeLayout;
    /**
     * Package-private, unlike the other views, so other classes in this package can reach it.
     */
    LinearLayout withdrawHintLayout;
    private View topSpaceView;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_wallet_balance_layout;
    }

    @Override
    public void setupData() {

    }

    @Override
    public void initViews(View view) {
       // Runs first so loadingDialog exists and the request is started; renderPoints uses the
       // views found below.
       super.initViews(view);
        scrollView = (ScrollView) view.findViewById(R.id.points_sv);
        // Kept hidden until renderPoints has data to show.
        scrollView.setVisibility(View.GONE);
        exchangeTv = (TextView) view.findViewById(R.id.points_exchange_tv);
        umTv = (TextView) view.findViewById(R.id.points_um_tv);
        balanceName = (TextView) view.findViewById(R.id.balance_name_tv);
        payTv = (TextView) view.findViewById(R.id.points_pay_tv);
        payLayout = (LinearLayout) view.findViewById(R.id.points_pay_ll);
        topSpaceView = view.findViewById(R.id.top_space_view);
        exchangeLayout = (LinearLayout) view.findViewById(R.id.points_exchange_ll);
        withdrawHintLayout = (LinearLayout) view.findViewById(R.id.withdraw_hint_ll);
        withdrawHintLayout.setVisibility(View.GONE);
        withdrawCountHint = (TextView) view.findViewById(R.id.withdraw_count_hint_tv);
        withdrawRecordHint = (TextView) view.findViewById(R.id.withdraw_record_hint_tv);
        // Wraps the record label in double quotes.
        withdrawRecordHint.setText("\"" + getString(R.string.oc_withdraw_record) + "\"");
        withdrawQuestion = (TextView) view.findViewById(R.id.withdraw_question_tv);
        withdrawQuestion.setOnClickListener(new WithdrawQuestionClickListener(this));

    }

    @Override
    protected void renderPoints(final PointsApi points) {
        super.renderPoints(points);
        // The base class makes the same check, but its return does not stop this override, so the
        // check is repeated before any view is touched.
        if (!isAdded()) {
            return;
        }
        scrollView.setVisibility(View.VISIBLE);
        // The limit text is filled from the withdraw amount before the comparison below, so it is
        // set even if the comparison fails.
        withdrawCountHint.setText(String.format(getString(R.string.oc_withdraw_count_limit),points.getDraw_money()));
        try {
        // Both values go through Double.valueOf. A sum of 30.5 against a withdraw amount of 50
        // shows the hint and the gray edge, while 50 against 50 takes the green branch.
        if(Double.valueOf(points.getSum()) < Double.valueOf(points.getDraw_money())) {
            withdrawHintLayout.setVisibility(View.VISIBLE);
            exchangeLayout.setBackgroundResource(R.drawable.wallet_corners_gray_edge_drawable);
            exchangeTv.setTextColor(Color.parseColor(""   ));
        }else {
            withdrawHintLayout.setVisibility(View.GONE);
            exchangeLayout.setBackgroundResource(R.drawable.wallet_corners_green_edge_drawable);
            exchangeTv.setTextColor(getResources().getColor(R.color.wallet_btn_color));
        }
        }catch (Exception e) {
            LogUtil.error(e.getMessage(), e);
            withdrawHintLayout.setVisibility(View.GONE);
            exchangeLayout.setVisibility(View.GONE);
            withdrawQuestion.setVisibility(View.GONE);
        }

        // Listeners are rebuilt on each render so they carry the latest points.
        payLayout.setOnClickListener(new BalancePayClickListener(this, points));

        exchangeLayout.setOnClickListener(new BalanceExchangeClickListener(this, points));

        withdrawRecordHint.setOnClickListener(new WithdrawRecordClickListener(this));

        // 判断是否显示充值
        if (AppContextHolder.UserSession.getInstance().isHideBalancePay()) {
            payLayout.setVisibility(View.GONE);
            topSpaceView.setVisibility(View.GONE);
        }
        balanceName.setText(String.format(getString(R.string.oc_balance_desc), getString(R.string.oc_wallet_bag), getString(R.string.oc_yuan)));
        // String concatenation shows the sum as given, with no number formatting.
        umTv.setText("" + points.getSum());
    }

}
