/*
 * Shows the points wallet, filled from the points that the base class loads: the points sum, a
 * recharge row and an exchange row. initViews lets WalletBaseFragment create the dialog and start
 * loading, then finds the views and hides the scroll view until renderPoints shows it.
 * renderPoints lets the base set the title, then rebinds the row listeners to the new points and
 * fills the labels.
 */
package com.eltevio.dgc.fragment.wallet;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.eltevio.dgc.entity.api.PointsApi;
import com.eltevio.dgc.util.AppContextHolder;

import selnotia.xingchenjiaoliu.R;

/**
 * 积分Fragment
 */
public class WalletPointsFragment extends WalletBaseFragment {

    private ScrollView scrollView;
    private TextView umTv;
    private TextView nameTv;
    private TextView payTv;
    private TextView exchangeTv;
    private LinearLayout payLayout;
    private LinearLayout exchangeLayout;
    private View topSpaceView;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_wallet_points_layout;
    }

    @Override
    public void setupData() {

    }

    @Override
    public void initViews(View view) {
       // Runs first so the dialog exists and the request is started.
       super.initViews(view);
        scrollView = (ScrollView) view.findViewById(R.id.points_sv);
        scrollView.setVisibility(View.GONE);
        umTv = (TextView) view.findViewById(R.id.points_um_tv);
        payTv = (TextView) view.findViewById(R.id.points_pay_tv);
        payLayout = (LinearLayout) view.findViewById(R.id.points_pay_ll);
        topSpaceView = view.findViewById(R.id.top_space_view);
        exchangeTv = (TextView) view.findViewById(R.id.points_exchange_tv);
        exchangeLayout = (LinearLayout) view.findViewById(R.id.points_exchange_ll);
        nameTv = (TextView) view.findViewById(R.id.points_name_tv);

        // Set once here, unlike the row listeners, because it takes only the fragment and no
        // points.
        umTv.setOnClickListener(new PointsNumClickListener(this));

    }

    @Override
    protected void renderPoints(final PointsApi points) {
        super.renderPoints(points);

        // Repeated because the base class's early return does not stop this override.
        if (!isAdded()) {
            return;
        }
        scrollView.setVisibility(View.VISIBLE);

        payLayout.setOnClickListener(new PointsPayClickListener(this, points));

        exchangeLayout.setOnClickListener(new PointsExchangeClickListener(this, points));

        // 判断是否显示充值
        if (AppContextHolder.UserSession.getInstance().isHidePointsPay()) {
            payLayout.setVisibility(View.GONE);
            topSpaceView.setVisibility(View.GONE);
        }
        // The session's points name fills the first slot of the description format.
        nameTv.setText(String.format(getString(R.string.oc_balance_desc), AppContextHolder.UserSession.getInstance().getPointsName(), ""));
        umTv.setText("" + points.getSum());
        // The recharge label is the currency name followed by the pay suffix string.
        payTv.setText(points.getCurrency_name() + getString(R.string.oc_pay_name));
        exchangeTv.setText(""   );
    }
}
