package com.naver.vapp.model.vfan.comment

/**
 * 블라인드 된 댓글인지 확인 한다.
 *
 * null 이면 블라인드 되지 않은 댓글이다.
 */
val Comment.isBlinded: Boolean get() = blindType != null
