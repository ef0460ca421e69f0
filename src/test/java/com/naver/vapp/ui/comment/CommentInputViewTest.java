/*
 * Sets a listener on CommentInputView that counts every callback except text changes, calls
 * release, then clicks three child views and expects the count to stay zero. The test also fails
 * if any click throws. It therefore covers clicks made after release, when no listener should be
 * reached.
 */
package com.naver.vapp.ui.comment;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.naver.vapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicInteger;

/** The comment input bar's buttons, tapped once its owner has released it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CommentInputViewTest {

    @Test
    public void tapsAfterReleaseReachNoListenerAndDoNotCrash() {
        AtomicInteger calls = new AtomicInteger();
        CommentInputView input = new CommentInputView(RuntimeEnvironment.getApplication());
        input.setListener(new CommentInputView.CommentInputViewListener() {
            @Override
            public void onCommentTextChanged(String commentText) {
            }

            @Override
            public void onSendClick() {
                calls.incrementAndGet();
            }

            @Override
            public void onCommentEditClick() {
                calls.incrementAndGet();
            }

            @Override
            public void onStickerPaneOpen() {
                calls.incrementAndGet();
            }

            @Override
            public void onStickerPaneClose() {
                calls.incrementAndGet();
            }
        });
        // The listener is already set here, so release itself has to cut it off.
        input.release();

        // Clicks the views under R.id.s30, n30 and r30. The assertion only checks that none of
        // these clicks reached a counted callback.
        input.findViewById(R.id.s30).performClick();
        input.findViewById(R.id.n30).performClick();
        input.findViewById(R.id.r30).performClick();

        assertEquals(0, calls.get());
    }
}
