package com.eltevio.dgc.mvp.view;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.widget.Toast;

import com.waychel.tools.widget.CircleImageView;

/**
 * Shows the result of a picture upload: the uploaded picture in its image view, or the error.
 */
public class UploadPicView {
    private final Context context;
    private final CircleImageView imageView;

    public UploadPicView(Context context, CircleImageView imageView) {
        this.context = context;
        this.imageView = imageView;
    }

    /**
     * If the file cannot be decoded, decodeFile gives null and the view shows no picture. The file
     * is decoded at full size.
     */
    public void onUploaded(String path) {
        imageView.setImageBitmap(BitmapFactory.decodeFile(path));
    }

    public void onUploadFailed(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
