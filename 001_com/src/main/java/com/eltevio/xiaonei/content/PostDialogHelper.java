package com.eltevio.xiaonei.content;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * The post screen's yes/no dialogs.
 */
public final class PostDialogHelper {

    /**
     * Only static helpers; no instances.
     */
    private PostDialogHelper() {
    }

    /**
     * A message with a negative and a positive button, each with its listener.
     */
    public static void showTwoButtonDialog(Activity activity, int messageRes, int negativeRes, int positiveRes,
                                           DialogInterface.OnClickListener positive, DialogInterface.OnClickListener negative) {
        // The listeners come positive first, while the resource ids come negative first; swapping
        // the arguments swaps the buttons' actions.
        new AlertDialog.Builder(activity).setMessage(messageRes).setNegativeButton(negativeRes, negative)
                .setPositiveButton(positiveRes, positive).show();
    }

    /**
     * A message with a confirm button, which runs the listener, and a button that only closes.
     */
    public static void showConfirmDialog(Activity activity, int messageRes, int okRes, int cancelRes,
                                         DialogInterface.OnClickListener ok) {
        // A null listener makes the cancel button only dismiss.
        new AlertDialog.Builder(activity).setMessage(messageRes).setPositiveButton(okRes, ok)
                .setNegativeButton(cancelRes, null).show();
    }
}
