/*
 * Builds a multipart "file" part from the path and uploads it. For type "user" it chains a second
 * request that stores the returned image id as the user's picture. Both steps are flattened into
 * one ResultApi stream, so the subscriber sees either the upload answer or the save answer. The
 * session's head picture id changes only in doOnNext after a successful save, before the
 * subscriber runs. An optional loading dialog is created for each call and hidden on every
 * outcome.
 */
package com.eltevio.dgc.mvp.presenter;

import android.support.v4.app.FragmentActivity;

import com.eltevio.api.ApiClient;
import com.eltevio.api.ApiException;
import com.eltevio.api.ApiSubscriber;
import com.eltevio.api.RxSchedulers;
import com.eltevio.dgc.entity.api.CommUpImgApi;
import com.eltevio.dgc.entity.api.LoginAutoApi;
import com.eltevio.dgc.entity.api.ResultApi;
import com.eltevio.dgc.mvp.view.UploadPicView;
import com.eltevio.dgc.util.AppContextHolder;
import com.eltevio.dgc.widget.custom.LoadingDialog;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * Uploads a picture file; a "user" picture then becomes the user's head picture on the server and,
 * once the server has saved it, in the session. The view shows the result.
 */
public class UploadPicPresenter {
    private final FragmentActivity activity;
    private final UploadPicView view;

    public UploadPicPresenter(FragmentActivity activity, UploadPicView view) {
        this.activity = activity;
        this.view = view;
    }

    public void upload(final String path, final String type, boolean showLoading) {
        File file = new File(path);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(),
                RequestBody.create(MediaType.parse("image/*"), file));
        // The dialog belongs to this one call, and null means no dialog was wanted, so every hide
        // below checks for null first.
        final LoadingDialog loadingDialog = showLoading ? new LoadingDialog(activity) : null;
        if (loadingDialog != null) {
            loadingDialog.show("");
        }
        // The uid is read once, when upload is called, so the save step uses the user who was
        // logged in when the upload began.
        final String uid = AppContextHolder.UserSession.getInstance().getUid();
        ApiClient.getInstance().uploadCommImg(part)
                .flatMap(new Func1<CommUpImgApi, Observable<ResultApi>>() {
                    @Override
                    public Observable<ResultApi> call(final CommUpImgApi uploaded) {
                        // A refused upload, or any type other than "user", stops here. The upload
                        // answer itself is passed on as the ResultApi, which just() accepts
                        // because CommUpImgApi is one.
                        if (!uploaded.isRet() || !"user".equals(type)) {
                            return Observable.<ResultApi>just(uploaded);
                        }
                        return ApiClient.getInstance().saveTxImageId(uid, uploaded.getImg_id())
                                .doOnNext(new Action1<ResultApi>() {
                                    @Override
                                    public void call(ResultApi saved) {
                                        // Only a successful save updates the session, so a refused
                                        // save leaves the old head picture id in place.
                                        if (saved.isRet()) {
                                            saveHeadPicId(uploaded.getImg_id());
                                        }
                                    }
                                });
                    }
                })
                .compose(RxSchedulers.<ResultApi>applySchedulers())
                .subscribe(new ApiSubscriber<ResultApi>() {
                    @Override
                    public void onNext(ResultApi result) {
                        if (loadingDialog != null) {
                            loadingDialog.hideLoading();
                        }
                        if (result.isRet()) {
                            // The view is given the local file path, not the server's image id.
                            view.onUploaded(path);
                        } else {
                            // The empty-string prefix turns a null message into the text "null"
                            // instead of passing null to the view.
                            view.onUploadFailed("" + result.getMsg());
                        }
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        if (loadingDialog != null) {
                            loadingDialog.hideLoading();
                        }
                        view.onUploadFailed(ex.getErrorMessage());
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }

    /**
     * Writes the new id into the session's user info and saves it; when the session holds no user
     * info, nothing is stored.
     */
    private static void saveHeadPicId(String imgId) {
        AppContextHolder.UserSession session = AppContextHolder.UserSession.getInstance();
        LoginAutoApi userInfo = session.getUserInfo();
        if (userInfo != null) {
            userInfo.setHead_pic_id(imgId);
            session.saveUserInfo(userInfo);
        }
    }
}
