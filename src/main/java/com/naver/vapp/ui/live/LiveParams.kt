package com.naver.vapp.ui.live

import android.os.Parcelable
import com.naver.vapp.model.AuthChannelWrapper
import com.naver.vapp.model.PackageProduct
import com.naver.vapp.model.board.Board
import kotlinx.parcelize.Parcelize

/**
 * Parcelable so it can travel in a Bundle or saved state; every field has a default, so
 * LiveParams() is valid. Long ids use -1 for unset, and fromWhere defaults to "feed".
 */
@Parcelize
data class LiveParams(
    @JvmField var title: String = "",
    var profileImg: String = "",
    var thumb: String? = null,
    var channelName: String = "",
    var channelCode: String = "",
    var boardId: Long = -1,
    var includedCountries: List<String>? = null,
    var excludedCountries: List<String>? = null,
    var packageProduct: PackageProduct? = null,
    @JvmField var videoSeq: Long = -1,
    var board: Board? = null,
    @JvmField var previousVideoSeq: Long = -1,
    @JvmField var isReserved: Boolean = false,
    var isContinue: Boolean = false,
    var isUser: Boolean = false,
    var isRehearsal: Boolean = false,
    var isHevc: Boolean = true,
    var wrappers: List<AuthChannelWrapper>? = null,
    var fromWhere: String? = "feed"
) : Parcelable
