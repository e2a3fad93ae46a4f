package com.eltevio.dgc.pay.service;

import android.app.Activity;

import com.eltevio.api.ApiClient;
import com.eltevio.api.ApiException;
import com.eltevio.api.ApiSubscriber;
import com.eltevio.api.RxSchedulers;
import com.eltevio.dgc.activity.basic.BaseFragmentActivity;
import com.eltevio.dgc.entity.api.CreateOrderApi;
import com.eltevio.dgc.entity.api.PostsDetailsApi;
import com.eltevio.dgc.entity.event.DatePayEvent;
import com.eltevio.dgc.util.AppContextHolder.UserSession;

import org.greenrobot.eventbus.EventBus;

import selnotia.xingchenjiaoliu.R;

/**
 * Orders a service (k_status 256) or goods post (512): the server creates the order, then it goes
 * to payment. Payment can't be had here: the order stays unpaid, which the user is told. Only
 * {@link #markPaid()}, which tests call and the app never does, pays the order waiting for
 * payment; DatePayEvent then tells the post screen.
 */
public class PostPayService extends ApiSubscriber<CreateOrderApi> {
    /** The last order created, until it is paid. */
    private static CreateOrderApi unpaid;
    private final Activity activity;

    public PostPayService(Activity activity) {
        this.activity = activity;
    }

    public void getChannelOrder(PostsDetailsApi post) {
        UserSession session = UserSession.getInstance();
        ApiClient.service().createOrder(post.getPost_id(), session.getUid(), session.getPhone())
                .compose(RxSchedulers.<CreateOrderApi>ioToMain()).subscribe(this);
    }

    /**
     * The payment of the order waiting for it, which the app itself can't make: for tests only.
     */
    public static void markPaid() {
        if (unpaid != null) {
            EventBus.getDefault().post(new DatePayEvent(unpaid.getOrder_sn(), String.valueOf(unpaid.getOrder_id())));
            unpaid = null;
        }
    }

    @Override
    public void onNext(CreateOrderApi order) {
        if (!order.isRet()) {
            BaseFragmentActivity.showToast(activity, order.getMsg());
            return;
        }
        unpaid = order;
        BaseFragmentActivity.showToast(activity, activity.getString(R.string.oc_order_unpaid));
    }

    @Override
    protected void onError(ApiException ex) {
        BaseFragmentActivity.showToast(activity, ex.getErrorMessage());
    }

    @Override
    public void onCompleted() {
    }
}
