package com.naver.vapp.ui.playback.component.chat

import com.naver.vapp.ui.commentv2.CommentMinimizedView
import com.xwray.groupie.GroupieViewHolder

/**
 * Holds a CommentMinimizedView as its root so Groupie items can bind to it.
 */
class CommentMinimizedViewHolder(root: CommentMinimizedView) : GroupieViewHolder(root)
