package com.eltevio.dgc.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.view.View;

import com.eltevio.dgc.widget.common.CommonDialog;

import java.io.File;

import selnotia.xingchenjiaoliu.R;

/**
 * "Save to album" of the QR dialog: closes the dialog, draws the page's off-screen QR card to a
 * bitmap and saves it as a PNG in the app's pictures folder (CommunityPageActivity.savePhoto,
 * which also hides the loading dialog and asks the gallery to scan the file).
 */
public class SavePhotoClickListener implements View.OnClickListener {
    private final CommunityPageActivity activity;
    private final CommonDialog dialog;

    public SavePhotoClickListener(CommunityPageActivity activity, CommonDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The loading dialog stays until savePhoto hides it.
        dialog.dismiss();
        activity.loadingDialog.show(activity.getString(R.string.xn_saving));
        // The card has no parent, so it is measured and laid out here at its own size.
        View card = activity.photoView;
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        card.measure(unspecified, unspecified);
        card.layout(0, 0, card.getMeasuredWidth(), card.getMeasuredHeight());
        // The bitmap has the card's measured size. If the card measures 0 in either direction,
        // createBitmap throws.
        Bitmap bitmap = Bitmap.createBitmap(card.getMeasuredWidth(), card.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        card.draw(new Canvas(bitmap));
        // The timestamp in the name makes each save a new file instead of overwriting the last
        // one.
        File file = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                "community_qr_" + System.currentTimeMillis() + ".png");
        activity.savePhoto(bitmap, file.getPath());
    }
}
