package com.peldatia.vfan.feature.board.write.service;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.peldatia.vfan.entity.board.Post;
import com.naver.vapp.R;
import com.naver.vapp.ui.common.BaseActivity;
import com.naver.vapp.utils.LogManager;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;

import tv.vlive.application.PostManager;
import tv.vlive.model.PostSource;

/**
 * Opened from the success notification. It clears that notification and opens the created post.
 */
public class PostingDialogSuccessActivity extends BaseActivity {

    private static final String TAG = PostingDialogSuccessActivity.class.getSimpleName();

    private PostingObject posting;
    private Post post;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadIntentExtras();
        // Without posting data there is no notification id or channel, so the activity closes at
        // once.
        if (null == posting) {
            finish();
            return;
        }

        cancelNotification(posting.getNotificationId());

        switch (posting.postingType) {
            default:
                break;
        }

        // Reads this.post, so the "post_obj" extra must be present; only posting is null-checked.
        onLogout();
    }

    private void onLogout() {
        Bundle extras = new Bundle();
        // The media count is passed as the board type extra.
        extras.putInt("from_where", PostSource.SCHEME.ordinal());
        extras.putInt("from_board_type", posting.getMediaCount());

        tv.vlive.model.Post post = new tv.vlive.model.Post();
        post.postId = this.post.getPostId();
        post.channelSeq = posting.getChannelSeq();
        // The first target id is used as the channel code, so targetIds must not be empty.
        String channelCode = String.valueOf(posting.getTargetIds().get(0));
        PostManager postManager = PostManager.from(this);
        Disposable disposable = postManager.show(this, post, channelCode, extras, posting.getMediaCount() == 1)
            .takeUntil(lifecycle().destroyEvents())
            .subscribe(Functions.emptyConsumer(), throwable -> {
                LogManager.error(TAG, throwable.toString());
                Toast.makeText(this, R.string.error_temporary, Toast.LENGTH_SHORT).show();
            });
        disposeOnDestroy(disposable);
        // The activity finishes right after starting the show.
        finish();
    }


    private void loadIntentExtras() {
        Intent intent = getIntent();

        posting = intent.getParcelableExtra("postingData");
        post = intent.getParcelableExtra("post_obj");
    }

    private void cancelNotification(int notificationId) {
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(notificationId);
    }
}
