package com.naver.vapp.ui.post.comment

/**
 * Marker type shared by the celeb comment row, the write-reply row and the more-replies row.
 */
interface CelebCommentGroupItem
