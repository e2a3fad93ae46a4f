package com.eltevio.dgc.fragment;

import com.eltevio.api.ApiException;
import com.eltevio.api.ApiSubscriber;
import com.eltevio.dgc.MainActivity;
import com.eltevio.dgc.entity.api.LoginAutoApi;
import com.eltevio.dgc.util.AppContextHolder;

/**
 * Writes the user info the server gave into the session, sets the host's blacklist state from it
 * and redraws MeFragment.
 */
class UserInfoSubscriber extends ApiSubscriber<LoginAutoApi> {
    final MeFragment fragment;
    /**
     * The account the request was sent for, compared with the answer's uid.
     */
    final String userId;

    UserInfoSubscriber(MeFragment meFragment, String userId) {
        this.fragment = meFragment;
        this.userId = userId;
    }

    @Override
    public void onNext(LoginAutoApi info) {
        // A reply for another account (the user changed meanwhile) is dropped.
        if (!info.isRet() || !userId.equals(info.getUid())) {
            // String concatenation turns a null message into the text "null" instead of throwing.
            fragment.showToast("" + info.getMsg());
            return;
        }
        AppContextHolder.UserSession.getInstance().saveUserInfo(info);
        // getActivity() is null once detached; instanceof is then false and the flag is left
        // alone.
        if (fragment.getActivity() instanceof MainActivity) {
            ((MainActivity) fragment.getActivity()).inBlacklist = info.isIn_blacklist();
        }
        // The session is saved even without views; only the redraw needs the fragment attached.
        if (fragment.isAdded()) {
            fragment.refreshView(true);
        }
    }

    @Override
    protected void onError(ApiException ex) {
        fragment.showToast(ex.getErrorMessage());
    }

    @Override
    public void onCompleted() {

    }
}
