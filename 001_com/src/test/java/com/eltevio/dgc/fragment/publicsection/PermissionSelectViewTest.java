/*
 * Builds a PermissionSelectView inside a Robolectric-hosted FragmentActivity and registers a
 * listener that records the id it is given. It then clicks the fifth child's container and checks
 * the reported id and which children show their iv_image.
 */
package com.eltevio.dgc.fragment.publicsection;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import selnotia.xingchenjiaoliu.R;

@RunWith(RobolectricTestRunner.class)
public class PermissionSelectViewTest {

    @Test
    public void clickCallsBackWithTheItemId() {
        // setup() takes the activity through its create, start and resume steps, so the view can
        // be attached and laid out.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PermissionSelectView view = new PermissionSelectView(activity, 0);
        // A one-element array lets the anonymous listener write a value the test can read back; -1
        // shows that no callback ran.
        final int[] picked = {-1};
        view.setCallBack(new PermissionSelectView.OnSelectListener() {
            @Override
            public void onSelected(int id) {
                picked[0] = id;
            }
        });
        activity.setContentView(view);
        // Idling the main looper runs posted work first, so the children exist before getChildAt
        // is called.
        shadowOf(Looper.getMainLooper()).idle();
        view.getChildAt(4).findViewById(R.id.ll_container).performClick();
        // Child index 4 reports id 5.
        assertEquals(5, picked[0]);
        shadowOf(Looper.getMainLooper()).idle();
        // Only the clicked child shows iv_image; child 0 is INVISIBLE rather than GONE.
        assertEquals(View.VISIBLE, view.getChildAt(4).findViewById(R.id.iv_image).getVisibility());
        assertEquals(View.INVISIBLE, view.getChildAt(0).findViewById(R.id.iv_image).getVisibility());
    }
}
