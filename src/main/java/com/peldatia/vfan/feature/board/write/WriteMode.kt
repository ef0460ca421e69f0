package com.peldatia.vfan.feature.board.write

import com.naver.vapp.R

/**
 * resId is mutable and shared by every user of the enum constant, so setTitleRes changes the title
 * for the whole process. MOVE_CATEGORY starts at -1, which means no title resource.
 */
enum class WriteMode
    (private var resId: Int) {

    /**
     * 게시글 수정
     */
    UPDATE(R.string.vfan_write_update_title),
    /**
     * 게시글 작성
     */
    CREATE(R.string.vfan_write_title),
    /**
     * 포스트 옵션
     */
    MOVE_CATEGORY(-1);

    fun titleRes() = resId

    fun setTitleRes(resId :Int){
        this.resId = resId
    }
}
