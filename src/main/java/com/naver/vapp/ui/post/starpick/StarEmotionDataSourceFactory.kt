package com.naver.vapp.ui.post.starpick

import androidx.paging.DataSource
import com.naver.vapp.base.util.SingleLiveEvent
import com.naver.vapp.ui.post.base.PostRepository
import com.xwray.groupie.Group

/**
 * Builds a fresh StarEmotionDataSource each time paging asks for one, sharing the same event
 * objects.
 */
class StarEmotionDataSourceFactory(
    private val repo: PostRepository,
    private val postId: String,
    private val memberClickEvent: SingleLiveEvent<String>,
    val itemLoadEvent: SingleLiveEvent<Throwable>
) : DataSource.Factory<Map<String, String>, Group>() {
    override fun create(): DataSource<Map<String, String>, Group> {
        // Every source posts to the same two events, so observers keep working across sources.
        return StarEmotionDataSource(repo, postId, memberClickEvent, itemLoadEvent)
    }
}
