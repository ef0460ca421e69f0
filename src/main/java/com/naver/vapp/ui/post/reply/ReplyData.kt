package com.naver.vapp.ui.post.reply

/**
 * An entry of the reply screen's data; ReplyListData carries one page of replies.
 */
abstract class ReplyData
