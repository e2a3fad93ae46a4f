/*
 * Member list with a search box in the list header, loading 12 users per request. The full list
 * comes from getAppGroupList with a per-user cache key, and the search results come from
 * searchAppGroups. isSearching picks which of the two lists the shared page counter and the
 * adapter work on. The loading actions set isLoading when a request starts, and onRefresh and
 * onLoadMore check that flag before loading. Scrolling near the end loads the next page, and the
 * first scroll after typing in or focusing the box hides the keyboard.
 */
package com.eltevio.dgc.main.member;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.eltevio.api.ApiClient;
import com.eltevio.api.ApiSubscriber;
import com.eltevio.api.RxSchedulers;
import com.eltevio.api.lifecycle.FragmentEvent;
import com.eltevio.cache.ApiObservables;
import com.eltevio.dgc.activity.basic.BaseListFragment;
import com.eltevio.dgc.entity.api.MemberSearch;
import com.eltevio.dgc.entity.api.MemberTab;
import com.eltevio.dgc.util.AppContextHolder.UserSession;
import com.waychel.tools.widget.listview.XListView;

import selnotia.xingchenjiaoliu.R;

import java.util.ArrayList;
import java.util.List;

public class MemberSearchFragment extends BaseListFragment implements TextWatcher, View.OnClickListener, View.OnFocusChangeListener, AbsListView.OnScrollListener, TextView.OnEditorActionListener, XListView.XListViewListener {

    /**
     * False after typing in or focusing the box; the next scroll state change hides the keyboard
     * once and sets this back to true.
     */
    boolean keyboardHidden;
    XListView listView;
    /**
     * Set to true by MemberLoadingAction and MemberSearchLoadingAction on subscribe, and onRefresh
     * and onLoadMore do nothing while it is true.
     */
    boolean isLoading;
    /**
     * True only during a touch scroll or a fling, so onScroll loads more only while the user is
     * moving the list.
     */
    boolean isScrolling;
    MemberAdapter adapter;
    private InputMethodManager inputManager;
    boolean isSearching;
    /**
     * Cache key made from a fixed path plus the current uid, so each user's cached member list is
     * kept apart.
     */
    private String listUrl;
    private List<MemberTab.UserListBean> users;
    private List<MemberTab.UserListBean> searchResults;
    private ImageView clearButton;
    private EditText searchEdit;

    /**
     * Zero-based page of whichever list is showing; each request asks for 12 rows from offset page
     * * 12, so page 3 starts at 36.
     */
    int page;
    /**
     * The page of the full list last shown; paging goes on from it when search is left.
     */
    private int listPage;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tab;
    }

    @Override
    public void initViews(View view) {
        // The header that holds the search box is added to the list, so it scrolls with the rows.
        View header = LayoutInflater.from(getActivity()).inflate(R.layout.head_member_search, null);
        searchEdit = (EditText) header.findViewById(R.id.et_search);
        listView = (XListView) view.findViewById(R.id.xListView);
        clearButton = (ImageView) header.findViewById(R.id.iv_clear);
        clearButton.setOnClickListener(this);
        listView.setOnScrollListener(this);
        listView.setXListViewListener(this);
        listUrl = "app/app_shequn_list" + UserSession.getInstance().getUid();
        users = new ArrayList<>();
        searchResults = new ArrayList<>();
        adapter = new MemberAdapter(users, getActivity());
        searchEdit.setOnEditorActionListener(this);
        searchEdit.addTextChangedListener(this);
        listView.setAdapter(adapter);
        listView.addHeaderView(header);
        searchEdit.setOnFocusChangeListener(this);

        // The hint starts with two spaces, and the ImageSpan over range 0 to 1 draws the search
        // icon in place of the first one.
        SpannableString ss=new SpannableString("  搜索：用户昵称或UID");
        Drawable d= ContextCompat.getDrawable(getActivity(), R.drawable.ic_search_member);
        // ImageSpan draws the drawable at its bounds, so the bounds are set to its own size first.
        d.setBounds(0,0,d.getIntrinsicWidth(),d.getIntrinsicHeight());
        ss.setSpan(new ImageSpan(d, ImageSpan.ALIGN_BASELINE), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        searchEdit.setHint(ss);
    }

    @Override
    public ListView getListView() {
        return listView;
    }

    @Override
    public void setupData() {
        // hideKeyboard uses this manager, so it must be set before any scroll state change reaches
        // that method.
        inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        loadUsers(true);
    }

    private void loadUsers(boolean showCache) {
        // Only page 0 passes true as the first cache flag, and only the first load from setupData
        // asks for the cached copy to be shown; refresh and paging pass false.
        ApiClient.getInstance().getAppGroupList(getString(R.string.ibg_kind), page * 12, 12)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .compose(ApiObservables.cacheTransformer(page == 0, listUrl)).map(
                ApiObservables.cacheFunction(showCache, listUrl, MemberTab.class)).compose(RxSchedulers.applySchedulers()).doOnSubscribe(new MemberLoadingAction(this)).subscribe(createUserCallback());
    }

    @Override
    public void onRefresh() {
        if(!isLoading) {
            // A refresh restarts whichever mode is active at page 0.
            page = 0;
            reloadData();
        }
    }

    @Override
    public void onLoadMore() {
        if(!isLoading) {
            page++;
            reloadData();
        }
    }

    private void reloadData() {
        // In search mode the pages come from a search with the box's current text; otherwise they
        // come from the full list.
        if(isSearching) {
            searchUsers(searchEdit.getText().toString());
        } else {
            loadUsers(false);
        }
    }

    public static MemberSearchFragment newInstance() {
        return new MemberSearchFragment();
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // The search key turns on search mode and restarts at page 0, and returning false lets the
        // editor do its default handling too. If a load is running, onRefresh does nothing but
        // search mode stays on.
        if(actionId == EditorInfo.IME_ACTION_SEARCH) {
            isSearching = true;
            onRefresh();
        }
        return false;
    }

    private void searchUsers(String key) {
        // Search pages use the same 12-row offsets but no cache.
        ApiClient.getInstance().searchAppGroups(getString(R.string.ibg_kind), key, page * 12, 12)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .compose(RxSchedulers.applySchedulers()).doOnSubscribe(new MemberSearchLoadingAction(this)).subscribe(createSearchCallback());
    }

    private ApiSubscriber<MemberSearch> createSearchCallback() {
        return new MemberSearchSubscriber(this);
    }

    private ApiSubscriber<MemberTab> createUserCallback() {
        return new MemberTabSubscriber(this);
    }

    void showUserTab(MemberTab memberTab) {
        // When the response has managers, they are turned into user rows and put before the
        // members, and their count feeds the heading.
        if(memberTab.getM_list() != null && !memberTab.getM_list().isEmpty()) {
            adapter.setManagerCount(memberTab.getM_list().size());
            memberTab.getUser_list().addAll(0, buildManagerList(memberTab));
        }

        // Page 0 replaces the list and ends the pull-down refresh; later pages are appended and
        // end the load-more footer.
        if(page == 0) {
            users.clear();
            listView.stopRefresh();
        } else {
            listView.stopLoadMore();
        }
        users.addAll(memberTab.getUser_list());
        // Remembered so that leaving search resumes paging from the last full-list page.
        listPage = page;
        // Headings are hidden whenever search mode is on.
        adapter.setUsers(users,isSearching);
    }

    void showSearchResult(MemberSearch memberSearch) {
        if(page == 0) {
            searchResults.clear();
            listView.stopRefresh();
        } else {
            listView.stopLoadMore();
        }
        searchResults.addAll(memberSearch.getList());
        adapter.setUsers(searchResults,isSearching);
    }

    @NonNull
    private List<MemberTab.UserListBean> buildManagerList(MemberTab memberTab) {
        // Each manager becomes a UserListBean with the manager flag set, so the adapter draws the
        // manager heading and flag for it; credit status and channel label are not copied.
        List<MemberTab.UserListBean> list = new ArrayList<>(memberTab.getM_list().size());
        for(MemberTab.MListBean m : memberTab.getM_list()) {
            MemberTab.UserListBean userListBean = new MemberTab.UserListBean();
            userListBean.setApp_kind(m.getApp_kind());
            userListBean.setCreate_time(m.getCreate_time());
            userListBean.setManager(true);
            userListBean.setTx_id(m.getTx_id());
            userListBean.setUid(m.getUid());
            userListBean.setUser_group(m.getUser_group());
            userListBean.setUser_name(m.getUser_name());
            userListBean.setLoc_addr(m.getLoc_addr());
            list.add(userListBean);
        }
        return list;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        // Any edit clears the flag, so the next scroll state change hides the keyboard again.
        keyboardHidden = false;
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // An empty box leaves search mode and drops the results. The full list comes back from
        // memory without a new request, and paging goes on from its last page.
        isSearching = !TextUtils.isEmpty(searchEdit.getText().toString());
        // Text such as "ab" turns search mode on but sends no request, because the search runs
        // only on the editor's search action.
        if(!isSearching) {
            searchResults.clear();
            page = listPage;
        }
        clearButton.setVisibility(isSearching ? View.VISIBLE : View.GONE);
        adapter.setUsers(isSearching ? searchResults : users,isSearching);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        switch(view.getId()) {
            case R.id.iv_clear:
                // Emptying the box fires afterTextChanged, which leaves search mode and shows the
                // full list again.
                searchEdit.setText("");
                break;
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
        isScrolling = scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL ||
                scrollState == AbsListView.OnScrollListener.SCROLL_STATE_FLING;
        // The keyboard is hidden at most once, until typing or focus clears the flag again.
        if(!keyboardHidden) {
            hideKeyboard();
            keyboardHidden = true;
        }
    }

    private void hideKeyboard() {
        // getView is null once the fragment's view is gone, and then there is no window token to
        // use.
        if(getView() != null)
            inputManager.hideSoftInputFromWindow(getView().getWindowToken(), 0);
    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // The next page loads when the last visible position is within 6 of the total item count:
        // with 40 items, position 34 triggers it.
        if((totalItemCount - listView.getLastVisiblePosition() <= 6) && !isLoading && isScrolling) {
            // onLoadMore checks isLoading again and then moves to the next page for the current
            // mode.
            onLoadMore();
        }
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        switch(view.getId()) {
            case R.id.et_search:
                // Losing focus counts as hidden, and gaining focus lets the next scroll hide the
                // keyboard.
                keyboardHidden = !hasFocus;
                break;
        }
    }
}
