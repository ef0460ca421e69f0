package com.naver.vapp.ui.channeltab.writing

import android.content.Context
import android.content.Intent

import com.naver.vapp.model.board.Board
import com.naver.vapp.model.vfan.post.Post

object WritingHelper {

    /** 새 게시물 생성 시작 */
    fun startCreate(context: Context, channelCode: String, channelName: String, board: Board?) {
        val intent = Intent(context, WritingActivity::class.java)
        intent.putExtra("channel_code", channelCode)
        intent.putExtra("channel_name", channelName)
        // Board may be null here, so a create can start without a preselected board.
        intent.putExtra("board", board)
        // The mode travels as the enum name, so the receiver must map it back with valueOf; this
        // key carries both CREATE and UPDATE.
        intent.putExtra("write_mode_edit", WriteMode.CREATE.name)
        context.startActivity(intent)
    }

    /** 게시물 수정 시작 */
    fun startEdit(context: Context, channelCode: String, channelName: String, post: Post) {
        val intent = Intent(context, WritingActivity::class.java)
        intent.putExtra("channel_code", channelCode)
        intent.putExtra("channel_name", channelName)
        // Edit mode sends the post to modify instead of a board.
        intent.putExtra("post_obj", post)
        intent.putExtra("write_mode_edit", WriteMode.UPDATE.name)
        context.startActivity(intent)
    }
}
