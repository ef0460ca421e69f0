package com.peldatia.vfan.feature.board.write.service;

import android.content.Context;
import android.content.Intent;

/**
 * Builds PostingService intents. The action codes are 0 for start, 1 for retry and 2 for cancel.
 */
public class PostingHelper {

    public static void startPosting(Context context, PostingObject posting) {
        // Only a new start resets the phase to PHOTO_UPLOAD. Retry and cancel keep the phase the
        // posting already has.
        posting.postingPhase = PostingPhase.PHOTO_UPLOAD;
        Intent intent = new Intent(context, PostingService.class);
        intent.putExtra("postingObject", posting);
        intent.putExtra("posting_service_action", 0);
        context.startService(intent);
    }

    public static void retryPosting(Context context, PostingObject posting) {
        Intent intent = new Intent(context, PostingService.class);
        intent.putExtra("postingObject", posting);
        intent.putExtra("posting_service_action", 1);
        context.startService(intent);
    }

    public static void cancelPosting(Context context, PostingObject posting) {
        Intent intent = new Intent(context, PostingService.class);
        intent.putExtra("postingObject", posting);
        intent.putExtra("posting_service_action", 2);
        context.startService(intent);
    }
}
