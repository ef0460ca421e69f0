package com.naver.vapp.ui.globaltab.more.store.sticker.download.ui

import android.os.Bundle
import androidx.hilt.Assisted
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.naver.vapp.R
import com.naver.vapp.base.util.SingleLiveEvent
import com.naver.vapp.model.store.main.StickerPackDownInfo
import com.naver.vapp.model.store.sticker.V2StickerPack
import com.naver.vapp.shared.DisposableViewModel
import com.naver.vapp.shared.V
import com.naver.vapp.shared.api.moshi.MoshiUtil
import com.naver.vapp.ui.globaltab.more.store.sticker.Result
import com.naver.vapp.ui.globaltab.more.store.sticker.StickerManager
import com.naver.vapp.ui.globaltab.more.store.sticker.download.DownloadInfo

/**
 * Holds the pack being downloaded and turns download callbacks into progress, toast and error
 * events for the fragment.
 */
class StickerDownloadViewModel @ViewModelInject constructor(@Assisted private val state: SavedStateHandle) : DisposableViewModel() {
    private var pack: V2StickerPack? = null
    private var downInfo: StickerPackDownInfo? = null

    val errorEvent: SingleLiveEvent<Int> = SingleLiveEvent()
    val completeEvent: SingleLiveEvent<Int> = SingleLiveEvent()
    val completed: MutableLiveData<Boolean> = MutableLiveData(false)

    val isAnimated get() = pack?.animationYn
    val packTitle get() = pack?.packTitle

    /**
     * Exposed read-only as progress so only download callbacks change it.
     */
    private var downProgress: MutableLiveData<Int> = MutableLiveData(0)
    val progress: LiveData<Int> = downProgress

    /**
     * Forces progress to 100 even if the last progress event was lower.
     */
    private fun onDownloadCompleted() {
        downProgress.value = 100
        // updateYn picks update wording over download wording; a missing downInfo counts as a
        // fresh download.
        if (downInfo?.updateYn == true) {
            completeEvent.setValue(R.string.sticker_update_complete)
        } else {
            completeEvent.setValue(R.string.sticker_download_complete)
        }
        // Setting only on the first completion keeps repeated completions from popping the back
        // stack twice.
        if (completed.value == false) {
            completed.value = true
        }
    }

    private fun onDownloadError() {
        if (downInfo?.updateYn == true) {
            errorEvent.value = R.string.sticker_update_failed
        } else {
            errorEvent.value = R.string.sticker_download_failed
        }
    }

    val thumbnailUrl: String?
        get() {
            val pack = this.pack ?: return null
            return if (pack.animationYn) {
                pack.representedImageUrl
            } else {
                // Static packs get a resized image through a query suffix; animated images are
                // used as is.
                pack.representedImageUrl.toString() + "?type=o240_200"
            }
        }

    fun startDownload() {
        // Without a parsed pack nothing can be downloaded, so the failure is reported at once.
        val pack = this.pack ?: run {
            onDownloadError()
            return
        }
        StickerManager.getInstance().downloadPack(
            pack.convert(), object : StickerManager.Callback<DownloadInfo> {
                override fun onResult(result: Result<DownloadInfo>) {
                    if (!result.hasValue()) {
                        onDownloadError()
                        return
                    }
                    val downInfo = result.getValue()
                    // A null type throws here; unknown types are ignored.
                    when (downInfo.type!!) {
                        DownloadInfo.DownloadInfoType.PROGRESS -> downProgress.value = downInfo.progress
                        // A cancel is reported the same way as a failure.
                        DownloadInfo.DownloadInfoType.CANCELED, DownloadInfo.DownloadInfoType.EXCEPTION -> onDownloadError()
                        DownloadInfo.DownloadInfoType.COMPLETED -> onDownloadCompleted()
                        else -> {}
                    }
                }
            })
    }

    fun loadArgs(args: Bundle) {
        // An absent key becomes an empty string, which the parser is given as is.
        val pack = args.getString(StickerDownloadFragment.PACK_KEY, "")
        // Release builds ignore malformed arguments instead of crashing.
        this.pack = if (V.Build.isRelease) {
            try {
                MoshiUtil.fromJson(pack, V2StickerPack::class.java)
            } catch (e: Exception) {
                null
            }
        } else {
            MoshiUtil.fromJson(pack, V2StickerPack::class.java)
        }
        val down = args.getString(StickerDownloadFragment.DOWN_INFO_KEY, "")
        // Same rule as the pack: in release a parse failure leaves downInfo null, which later
        // reads as not an update.
        downInfo = if (V.Build.isRelease) {
            try {
                MoshiUtil.fromJson(down, StickerPackDownInfo::class.java)
            } catch (e: Exception) {
                null
            }
        } else {
            MoshiUtil.fromJson(down, StickerPackDownInfo::class.java)
        }
    }
}
