package com.naver.vapp.ui.post.base

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.naver.vapp.model.vfan.post.Post

class PostFragmentRefreshReceiver(val fragment: PostFragment) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        val post = intent?.getParcelableExtra<Post>("post_obj")
        // Broadcasts with no post, or for a different post, are ignored. Only the post this
        // fragment shows triggers a refresh.
        if (post != null && post.postId == fragment.args.post.postId) {
            fragment.refreshComments()
            // The back-stack update is posted to the UI thread.
            fragment.requireActivity().runOnUiThread(PostFragmentRefreshRunnable(post, this))
        }
    }
}
