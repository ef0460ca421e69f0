package com.naver.vapp.model.end

import com.naver.vapp.model.play.VodPlayInfoModel

/**
 * Null only when list is empty; a non-empty list with nothing encoding-completed yields an empty
 * list, not null.
 */
val EndVodPlayInfoVideosModel.validList: List<VodPlayInfoModel>?
    get() = if (list.isEmpty()) null else ArrayList<VodPlayInfoModel>()
        .also { result -> list.asSequence().filter { it.isEncodingCompleted }.toCollection(result) }
