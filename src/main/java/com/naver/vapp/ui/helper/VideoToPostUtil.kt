package com.naver.vapp.ui.helper

import android.content.Context
import com.naver.vapp.model.vfan.post.Post
import com.naver.vapp.shared.api.managers.ApiManager
import io.reactivex.Single

/**
 * Looks up the official video post that carries a video, by the video's seq.
 */
object VideoToPostUtil {

    @JvmStatic
    fun fetchPost(context: Context, videoSeq: Long): Single<Post> =
        ApiManager.from(context).fanshipApi.getPostByVideoSeq(videoSeq)

    @JvmStatic
    fun convert(context: Context, videoSeq: Long): Single<Post> = fetchPost(context, videoSeq)
}
