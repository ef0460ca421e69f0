package com.naver.vapp.shared.extension

import com.naver.vapp.model.StreamValueType
import com.naver.vapp.model.common.PublishingPointType
import com.naver.vapp.model.end.EndLivePlayInfoModel
import com.naver.vapp.model.play.LivePlayInfoModel
import com.naver.vapp.shared.api.managers.ModelManager

/**
 * Only a non-null BITRATE stream type counts as GENERAL; null or any other value falls through to
 * BIG_EVENT.
 */
fun EndLivePlayInfoModel.ppType(): PublishingPointType {
    return if (streamValueType != null && streamValueType == StreamValueType.BITRATE) {
        PublishingPointType.GENERAL
    } else PublishingPointType.BIG_EVENT
}

/**
 * Returns a new list; the model's own streamList is copied, never modified.
 */
fun EndLivePlayInfoModel.supportableStreamList(): List<LivePlayInfoModel> {
    return this.modifiedStreamList(this.streamList)
}

private fun EndLivePlayInfoModel.modifiedStreamList(streamList: List<LivePlayInfoModel>): List<LivePlayInfoModel> {
    val result = streamList.toMutableList()

    // BIG EVENT 케이스
    if (PublishingPointType.BIG_EVENT == this.ppType() && ModelManager.INSTANCE.initModel != null) {
        val qualityList = ModelManager.INSTANCE.initModel.qualityList

        if (qualityList != null) {
            var i = result.size
            // Walks from the end so removing an entry does not shift the indices still to be
            // visited.
            while (--i >= 0) {
                val model = result[i]
                var remove = true
                for (`val` in qualityList) {
                    val streamValue = model.streamValue
                    // Kept if its streamValue matches any quality in the init model's qualityList;
                    // an empty qualityList removes every stream.
                    if (streamValue == `val`.toInt()) {
                        remove = false
                    }
                }
                if (remove) {
                    // init 모델에 포함되지 않는 화질은 삭제
                    result.remove(model)
                }
            }
        }
    }

    // 대역폭 순 정렬
    result.sortWith { model1, model2 ->
        when {
            // Ascending by qualityBitrate; equal bitrates compare as 0, and sortWith is stable, so
            // their earlier order is kept.
            model1.qualityBitrate < model2.qualityBitrate -> -1
            model1.qualityBitrate == model2.qualityBitrate -> 0
            else -> 1
        }
    }

    return result
}
