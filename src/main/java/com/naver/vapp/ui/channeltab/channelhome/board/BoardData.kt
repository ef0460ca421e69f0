package com.naver.vapp.ui.channeltab.channelhome.board

import com.naver.vapp.model.profile.Member
import com.naver.vapp.model.vfan.post.Post
import com.naver.vapp.shared.api.vfan.Pageable

/**
 * Holds one board's paged posts together with its artist list.
 */
data class BoardData(
    val itemSource: Pageable<Post>,
    val artists: List<Member>)
