package com.naver.vapp.ui.post.comment

import androidx.arch.core.util.Function
import com.naver.vapp.model.profile.Member

/**
 * Maps a member to its profile image URL, for LiveData transformations.
 */
object ProfileImageUrlMapper : Function<Member, String> {
    override fun apply(it: Member): String {
        return it.profileImageUrl
    }
}
