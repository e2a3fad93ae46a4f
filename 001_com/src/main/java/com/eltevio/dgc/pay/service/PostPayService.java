/*
 * Asks the server to create an order for a post, then hands an accepted order to PaySdk.
 * getChannelOrder sends the post id with the session's uid and phone and subscribes this same
 * object, so the result arrives in onNext and a failed request arrives in onError. onNext shows
 * the server's message when the order is refused, and otherwise calls PaySdk.pay with a listener
 * that posts DatePayEvent.
 */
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
import com.eltevio.pay.PaySdk;

import org.greenrobot.eventbus.EventBus;

import selnotia.xingchenjiaoliu.R;

/**
 * Orders a service (k_status 256) or goods post (512): the server creates the order, then it goes
 * to payment (PaySdk). An order left unpaid is told to the user; once it is paid, DatePayEvent
 * tells the post screen.
 */
public class PostPayService extends ApiSubscriber<CreateOrderApi> {
    private final Activity activity;

    public PostPayService(Activity activity) {
        this.activity = activity;
    }

    public void getChannelOrder(PostsDetailsApi post) {
        UserSession session = UserSession.getInstance();
        // ioToMain is applied so that onNext and onError run where they can show toasts on the
        // activity.
        ApiClient.service().createOrder(post.getPost_id(), session.getUid(), session.getPhone())
                .compose(RxSchedulers.<CreateOrderApi>ioToMain()).subscribe(this);
    }

    @Override
    public void onNext(CreateOrderApi order) {
        if (!order.isRet()) {
            BaseFragmentActivity.showToast(activity, order.getMsg());
            return;
        }
        boolean paid = PaySdk.pay(order, new PaySdk.PaidListener<CreateOrderApi>() {
            @Override
            public void onPaid(CreateOrderApi paidOrder) {
                // The numeric order id is sent as text, next to the order number.
                EventBus.getDefault().post(new DatePayEvent(paidOrder.getOrder_sn(), String.valueOf(paidOrder.getOrder_id())));
            }
        });
        // A false result from pay shows the unpaid-order text in place of any event.
        if (!paid) {
            BaseFragmentActivity.showToast(activity, activity.getString(R.string.oc_order_unpaid));
        }
    }

    @Override
    protected void onError(ApiException ex) {
        BaseFragmentActivity.showToast(activity, ex.getErrorMessage());
    }

    @Override
    public void onCompleted() {
    }
}
