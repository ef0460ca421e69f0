package com.naver.vapp.base.playback.utils

import com.naver.zentemex.MediaText
import com.naver.vapp.model.init.LocaleLabelModel
import com.naver.vapp.model.play.CaptionModel

class VodCaptionModelComparator : Comparator<MediaText> {
    private val localeLabels: List<LocaleLabelModel> = PlaybackUtils.getLocaleLabels()

    /**
     * Index of the caption's locale in the label list, or -1 when it is absent, so unlisted
     * locales sort before listed ones.
     */
    private fun localeRank(caption: MediaText?): Int {
        var index = 0
        for (localeLabel in localeLabels) {
            if (localeLabel.locale.equals(caption?.locale, true)) {
                return index
            }
            index++
        }

        return -1
    }

    override fun compare(lhs: MediaText?, rhs: MediaText?): Int {
        if (lhs === rhs) return 0
        if (lhs == null) return -1
        if (rhs == null) return 1

        // Without labels every pair counts as equal, so the stable sort leaves the input order
        // unchanged.
        if (localeLabels.isEmpty()) {
            return 0
        }

        val localeRank = localeRank(lhs) - localeRank(rhs)
        // Within the same locale rank, caption type decides the order; a CP caption on either side
        // counts as equal, and the larger type goes first.
        if (localeRank == 0) {
            if (lhs.type != null && rhs.type != null) {
                // CP captions are not ordered by caption type
                when {
                    CaptionModel.convertMediatoCaptionType(lhs.type!!) === CaptionModel.CaptionType.CP -> return 0
                    CaptionModel.convertMediatoCaptionType(rhs.type!!) === CaptionModel.CaptionType.CP -> return 0
                    // The !! calls throw when a type does not convert, and sortVodCaptions catches
                    // that and returns an empty list.
                    CaptionModel.convertMediatoCaptionType(lhs.type!!)!!.isLarge(CaptionModel.convertMediatoCaptionType(rhs.type!!)!!) -> return -1
                    CaptionModel.convertMediatoCaptionType(lhs.type!!)!!.isSmall(CaptionModel.convertMediatoCaptionType(rhs.type!!)!!) -> return 1
                }
            }
        }

        return localeRank
    }
}
