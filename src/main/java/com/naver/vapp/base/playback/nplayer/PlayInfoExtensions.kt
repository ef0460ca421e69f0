package com.naver.vapp.base.playback.nplayer

import com.naver.vapp.model.end.EndVodPlayInfoModel
import com.naver.vapp.model.end.validList
import com.naver.vapp.model.play.VodPlayInfoModel

/**
 * Null when the model has no videos. Callers must handle that.
 */
fun EndVodPlayInfoModel.getValidList(): List<VodPlayInfoModel>? = videos?.validList

/**
 * Counts a missing list as 0 videos.
 */
fun EndVodPlayInfoModel.getValidVideoListSize(): Int = getValidList()?.size ?: 0
