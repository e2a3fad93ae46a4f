/*
 * Click handler for the push button: it checks that the title and content are present and that
 * pushes remain, then calls the dialog's submitPush; each failed check shows a short toast and
 * stops.
 */
package com.eltevio.dgc.fragment;

import android.view.View;
import android.widget.Toast;

import selnotia.xingchenjiaoliu.R;

class PushSubmitClickListener implements View.OnClickListener {
    final PushPostDialogFragment dialog;

    PushSubmitClickListener(PushPostDialogFragment pushPostDialogFragment) {
        this.dialog = pushPostDialogFragment;
    }

    @Override
    public void onClick(View v) {
        if (dialog.pushTitleEt.getText().length() <= 0) {
            Toast.makeText(dialog.getActivity(), dialog.getString(R.string.xn_push_not_title), Toast.LENGTH_SHORT).show();
            return;
        }

        if (dialog.pushContentEt.getText().length() <= 0) {
            Toast.makeText(dialog.getActivity(), dialog.getString(R.string.xn_push_not_content), Toast.LENGTH_SHORT).show();
            return;
        }

        // An unlimited total (-1) submits at once, without looking at the remaining count.
        if (dialog.pushCount == -1) {
            dialog.submitPush();
            return;
        }
        // A remaining count of exactly 0 blocks with a toast; any other value submits.
        if (dialog.residualCount == 0){
            Toast.makeText(dialog.getActivity(), dialog.getString(R.string.xn_push_not_residual), Toast.LENGTH_SHORT).show();
        }else {
            dialog.submitPush();
        }
    }
}
