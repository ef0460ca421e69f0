package com.naver.vapp.ui.post.common

import com.naver.vapp.model.vfan.post.Post
import com.naver.vapp.model.vfan.post.feature.PostViewUsable
import com.naver.vapp.ui.post.util.PostParser

/**
 * Adapts a single post to the item parser interface by handing the whole post to the shared parser
 * on every call.
 */
class BasicPostItemParser(private val post: Post) : PostItemParser {
    override fun getItems(): List<PostViewUsable> {
        return PostParser.getInstance().parsePost(post)
    }
}
