package com.naver.vapp.ui.channeltab.writing.service;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.naver.vapp.model.PostSource;
import com.naver.vapp.model.vfan.post.Post;
import com.naver.vapp.ui.channeltab.writing.PostManager;

/**
 * Opened from the success notification. It clears the notification and reports the new post to
 * PostManager, then closes.
 */
public class PostingDialogSuccessActivity extends Activity {
    private static final String TAG = PostingDialogSuccessActivity.class.getSimpleName();

    private PostingObject posting;
    private Post post;

    private void cancelNotification(int notificationId) {
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(notificationId);
    }


    private void notifyPostAdded() {
        Bundle params = new Bundle();
        params.putInt("from_where", PostSource.SCHEME.ordinal());
        params.putInt("from_board_type", posting.getBoardType());

        Context applicationContext = getApplicationContext();

        PostManager
                .from(applicationContext)
                .notifyAdded(post.getPostId());

        finish();
    }

    private void loadExtras() {
        Intent intent = getIntent();
        posting = intent.getParcelableExtra("postingData");
        // "post_obj" and "postingData" must match the keys set in
        // PostingNotificationManager.notifyOnSuccess.
        post = intent.getParcelableExtra("post_obj");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        loadExtras();

        // A missing posting means there is no notification id to cancel, so the activity just
        // finishes.
        if (posting == null) {
            finish();
            return;
        }

        cancelNotification(posting.getNotificationId());

        // Every phase currently takes the default branch, so the post is always reported as added.
        switch (posting.getPostingPhase()) {
            default:
                notifyPostAdded();
                break;
        }
    }
}
