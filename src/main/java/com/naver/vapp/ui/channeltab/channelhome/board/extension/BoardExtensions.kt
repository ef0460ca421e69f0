package com.naver.vapp.ui.channeltab.channelhome.board.extension

import android.content.Context
import android.graphics.Color
import androidx.annotation.ColorInt
import androidx.annotation.IntRange
import androidx.core.graphics.ColorUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.naver.vapp.model.board.Board
import com.naver.vapp.model.board.BoardType
import com.naver.vapp.model.channelhome.ChannelInfo
import com.naver.vapp.model.vfan.post.Post
import com.naver.vapp.shared.log.LogManager
import com.naver.vapp.ui.channeltab.writing.shareoption.OptionData
import com.naver.vapp.ui.mediaviewer.countrysearch.CountryInfo

/**
 * The result emits only after at least one source has a value, and it re-runs block on every
 * change of either source. A side not yet set is passed as null, so block must accept nulls.
 */
inline fun <S1, S2, R> LiveData<S1>.combineWith(
    liveData: LiveData<S2>,
    crossinline block: (S1?, S2?) -> R
): LiveData<R> {
    val result = MediatorLiveData<R>()

    result.addSource(this) {
        result.value = block(this.value, liveData.value)
    }
    result.addSource(liveData) {
        result.value = block(this.value, liveData.value)
    }

    return result
}

@ColorInt
fun ChannelInfo.getBackgroundColorInt(@IntRange(from = 0, to = 255) alpha: Int): Int {
    // A blank color string skips parsing and falls through to TRANSPARENT. A malformed value is
    // logged and also yields TRANSPARENT instead of throwing.
    if (backgroundColor.isNotBlank()) {
        try {
            val color = Color.parseColor(backgroundColor)
            // This keeps the parsed RGB and replaces its alpha, so an 8-digit color string loses
            // its own alpha. For example, "#FF0000" with alpha 128 gives 0x80FF0000.
            return ColorUtils.setAlphaComponent(color, alpha)
        } catch (e: Exception) {
            LogManager.fatal("ChannelHomeViewModel", "parseColorError: $backgroundColor\nchannelName: $channelName, channelCode: $channelCode")
        }
    }
    return Color.TRANSPARENT
}

fun Board.isFilterAvailable() = this.boardType == BoardType.COMMON || this.boardType == BoardType.STAR

fun Board.isStarFilterAvailable() = this.useStarFilter && this.isFilterAvailable()

fun OptionData.parsePostOptionData(context: Context, post: Post) {
    post.notice?.let {
        showNotice = true
        val expireAt = it.expireAt
        // A null or non-positive expireAt means the notice has no expiry, so the expiry fields are
        // left untouched.
        if (expireAt != null && expireAt > 0) {
            setExpireDate = true
            noticeExpireDate = expireAt
            noticeExpireTimeZone = it.timezone
        }
    }
    allowComment = post.isCommentEnabled

    // Either country list being non-empty marks the country option as set. Both lists are still
    // converted below, even when they are empty or null.
    if (!post.excludedCountries.isNullOrEmpty()) {
        this.countrySet = true
    } else if (!post.includedCountries.isNullOrEmpty()) {
        this.countrySet = true
    }
    excludedCountries = CountryInfo.namesFromCodes(context, post.excludedCountries)
    includedCountries = CountryInfo.namesFromCodes(context, post.includedCountries)
}
