/*
 * Paged list of private chat records with pull-to-refresh and load-more from XListView, 15 records
 * per request. A non-empty "uid" extra switches to one user's messages and sets adapter type 1;
 * otherwise the app-wide chat list is loaded with type 0. The records list is shared with
 * ChatRecordAdapter. ChatRecordSubscriber receives each page, and ChatRecordLoadingAction shows
 * the loading hint while a page loads.
 */
package com.eltevio.dgc.main.member;

import android.text.TextUtils;

import com.eltevio.api.ApiClient;
import com.eltevio.api.RxSchedulers;
import com.eltevio.api.lifecycle.LifecycleEvent;
import com.eltevio.dgc.activity.basic.BaseFragmentActivity;
import com.eltevio.dgc.entity.AllChatRecord;
import com.eltevio.dgc.widget.custom.OCTitleLayout;
import com.waychel.tools.widget.listview.XListView;

import selnotia.xingchenjiaoliu.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ChatRecordActivity extends BaseFragmentActivity implements XListView.XListViewListener {

    XListView listView;
    /**
     * Zero-based page, and the request offset is pageIndex * 15, so page 2 asks for the rows from
     * offset 30.
     */
    int pageIndex;
    ChatRecordAdapter adapter;
    List<AllChatRecord.ListBean> records;
    private OCTitleLayout titleLayout;
    private String uid;
    private boolean isUidMode;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_chat_record);
        listView = (XListView) findViewById(R.id.xListView);
        titleLayout = (OCTitleLayout) findViewById(R.id.title);
    }

    @Override
    protected void initViews() {
        titleLayout.setTitleText("私聊记录");
        listView.setXListViewListener(this);
        records = new ArrayList<>();
        // The adapter keeps this same list object, so clearing or filling records changes what it
        // shows after notifyDataSetChanged.
        adapter = new ChatRecordAdapter(this, records);
        listView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        listView.setPullLoadEnable(true);
        uid = getIntent().getStringExtra("uid");
        String nick = getIntent().getStringExtra("nick");
        if(!TextUtils.isEmpty(nick)) {
            // A nick extra such as "A" makes the title "A的私聊记录".
            titleLayout.setTitleText(String.format(Locale.CHINESE, "%s的私聊记录", nick));
        }
        // The mode is fixed here, and refresh and load-more reuse it through the field.
        isUidMode = !TextUtils.isEmpty(uid);
        adapter.setType(isUidMode ? 1 : 0);
        loadRecords(isUidMode);
    }

    /**
     * The parameter hides the field of the same name, and callers pass that field.
     */
    private void loadRecords(boolean isUidMode) {
        (isUidMode ? ApiClient.getInstance().getUserAllMessages(uid, pageIndex * 15, 15) : ApiClient.getInstance().getAppUserChatList(pageIndex * 15, 15))
                .compose(bindUntilEvent(LifecycleEvent.DESTROY))
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(new ChatRecordLoadingAction(this)).subscribe(new ChatRecordSubscriber(this));
    }

    @Override
    public void onRefresh() {
        pageIndex = 0;
        // The old rows are cleared and redrawn before the request, so a refresh starts from an
        // empty list.
        records.clear();
        adapter.notifyDataSetChanged();
        loadRecords(isUidMode);
    }

    @Override
    public void onLoadMore() {
        pageIndex++;
        loadRecords(isUidMode);
    }
}
