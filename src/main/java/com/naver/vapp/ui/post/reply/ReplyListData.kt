package com.naver.vapp.ui.post.reply

import com.naver.vapp.ui.post.comment.PageCommentData

/**
 * Wraps one page of comment data as a reply list entry.
 */
class ReplyListData(val replyPageData: PageCommentData) : ReplyData()
