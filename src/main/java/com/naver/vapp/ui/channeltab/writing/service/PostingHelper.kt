package com.naver.vapp.ui.channeltab.writing.service

import android.content.Context
import android.content.Intent
import kotlin.jvm.JvmStatic

object PostingHelper {
    @JvmStatic
    fun startPosting(context: Context, postObj: PostingObject) {
        // The phase is reset before sending, so a new post always begins at photo upload.
        postObj.postingPhase = PostingPhase.PHOTO_UPLOAD
        val intent = Intent(context, PostingService::class.java)
        intent.putExtra("postingObject", postObj)
        // Action codes are 0 to start, 1 to resume and 2 to cancel, and PostingService reads them
        // under this key.
        intent.putExtra("posting_service_action", 0)
        context.startService(intent)
    }

    @JvmStatic
    fun resumePosting(context: Context, postObj: PostingObject?) {
        val intent = Intent(context, PostingService::class.java)
        intent.putExtra("postingObject", postObj)
        intent.putExtra("posting_service_action", 1)
        context.startService(intent)
    }

    @JvmStatic
    fun cancelPosting(context: Context, postObj: PostingObject?) {
        val intent = Intent(context, PostingService::class.java)
        intent.putExtra("postingObject", postObj)
        intent.putExtra("posting_service_action", 2)
        context.startService(intent)
    }

}
