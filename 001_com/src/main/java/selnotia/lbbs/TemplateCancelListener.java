/*
 * Closes the template dialog when its cancel button is pressed; the post stays as it is and no
 * request goes to the server.
 */
package selnotia.lbbs;

import android.content.DialogInterface;

/**
 * The template dialog's cancel button: closes the dialog.
 */
class TemplateCancelListener implements DialogInterface.OnClickListener {
    final LbbsPostViewActivity activity;

    TemplateCancelListener(LbbsPostViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
