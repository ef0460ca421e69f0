package com.naver.vapp.ui.channeltab.channelhome.items

import com.naver.vapp.R
import com.naver.vapp.base.groupie.SimpleBindableItem
import com.naver.vapp.base.util.SingleLiveEvent
import com.naver.vapp.databinding.ViewChannelhomeCelebNewPostBinding
import com.naver.vapp.model.vfan.post.ContentType
import com.naver.vapp.model.vfan.post.Post

class CelebNewPostItem(
        private val post: Post,
        private val goToProfile: SingleLiveEvent<String>,
        goToPost: SingleLiveEvent<Post>,
        private val showMore: SingleLiveEvent<Post>,
        sendBA: (post: Post) -> Unit

) : SimpleBindableItem<ViewChannelhomeCelebNewPostBinding>(
        R.layout.view_channelhome_celeb_new_post,
        mapOf(98 to post),
        onClick = {
            sendBA(post)
            goToPost.value = post
        }
) {
    // VIDEO posts never count as GIFs. Missing attachments or photos give false.
    private fun hasGif() : Boolean {
        if (post.contentType == ContentType.VIDEO) {
            return false
        }
        else {
            return post.attachments?.run {
                    photo?.run {
                        // The match ignores case and uses the text after the first dot: "a.GIF"
                        // gives "GIF", a match.
                        values.asSequence()
                                .mapNotNull { it.url }
                                .map { it.substring(it.indexOf(".") + 1) }
                                .any { "gif".equals(it, true) }
                    } == true
            } == true
        }
    }

    override fun bind(viewBinding: ViewChannelhomeCelebNewPostBinding, position: Int) {
        super.bind(viewBinding, position)

        viewBinding.profileImage.setOnClickListener {
            // Without an author memberId the tap does nothing.
            post.author?.memberId?.let { goToProfile.value = it }
        }
        viewBinding.commentText.setOnClickListener {
            post.author?.memberId?.let { goToProfile.value = it }
        }
        viewBinding.iconImage.setOnClickListener {
            showMore.value = post
        }
        viewBinding.iconImage.setOnClickListener {
            showMore.value = post
        }
    }
}
