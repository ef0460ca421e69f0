package com.naver.vapp.shared.extension

import com.naver.zentemex.LiveThumbnail
import com.naver.vapp.model.end.EndLiveThumbnail

fun EndLiveThumbnail?.toTimeMachineThumbnails(startAtSec: Long = 0): List<LiveThumbnail> {
    // A null receiver or a null template yields an empty list.
    val template: String = this?.timeMachineThumbnailTemplate ?: return emptyList()

    val result = mutableListOf<LiveThumbnail>()
    for (type in types) {
        // One thumbnail per entry in types; a type that is not an integer gets 0 as its number.
        val url = template.replace("{type}", type)
        result.add(
                LiveThumbnail(
                        url,
                        type.toIntOrNull() ?: 0,
                        startAtSec
                )
        )
    }

    return result
}
