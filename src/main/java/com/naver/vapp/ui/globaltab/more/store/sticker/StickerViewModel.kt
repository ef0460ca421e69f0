package com.naver.vapp.ui.globaltab.more.store.sticker

import android.accounts.NetworkErrorException
import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.hilt.Assisted
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.analytics.tracking.GaTracker
import com.naver.logrider.android.ba.BAAction
import com.naver.logrider.android.ba.BALog
import com.naver.vapp.R
import com.naver.vapp.base.util.SingleLiveEvent
import com.naver.vapp.model.store.UserCoin
import com.naver.vapp.model.store.main.Sticker
import com.naver.vapp.model.store.main.StickerPackDownInfo
import com.naver.vapp.model.store.main.Tab
import com.naver.vapp.model.store.sticker.V2StickerPack
import com.naver.vapp.shared.DisposableViewModel
import com.naver.vapp.shared.bind
import com.naver.vapp.shared.api.moshi.MoshiUtil
import com.naver.vapp.shared.extension.ChannelCode
import com.naver.vapp.shared.rx.RxSchedulers
import com.naver.vapp.shared.util.NetworkUtil
import com.naver.vapp.ui.globaltab.more.store.StoreRepository
import com.naver.vapp.ui.globaltab.more.store.sticker.model.V2StickerInfo
import com.naver.vapp.ui.home.GlobalViewModel

class StickerViewModel @ViewModelInject constructor(
  @Assisted private val state: SavedStateHandle,
  private val storeRepository: StoreRepository
) : DisposableViewModel() {
  var pack: V2StickerPack? = null
    private set
  var userCoin: UserCoin? = null
    private set

  private lateinit var globalViewModel: GlobalViewModel
  private lateinit var activityContext: Context

  private lateinit var currency: String
  private var productSeq = -1
  private var packCode: String? = null

  private val downInfo = MutableLiveData<StickerPackDownInfo?>()
  val downInfoData: LiveData<StickerPackDownInfo?> = downInfo

  private val loading = MutableLiveData<Boolean>()
  val loadingData: LiveData<Boolean> = loading

  val navigationEvent = SingleLiveEvent<Pair<Int, Bundle?>>()
  val promotionPackEvent = SingleLiveEvent<V2StickerPack?>()
  val downloadEvent = SingleLiveEvent<Unit?>()
  val errorEvent = SingleLiveEvent<Throwable>()

  /**
   * Emits only when the pack has parent addition tickets; a promotion pack without any does
   * nothing on click.
   */
  private fun emitPackWithoutTickets(pack: V2StickerPack) {
    if (pack.parentAdditionTickets.isNullOrEmpty()) {
      return
    }
    promotionPackEvent.value = pack
  }

  private fun logPurchase(pack: V2StickerPack) {
    BALog().setSceneId("store_products")
      .setAction(BAAction.OCCUR)
      .setClassifier("sticker_buy")
      .putExtra("product_id", if (productSeq != -1) productSeq else packCode).apply {
        if (pack.displayChannels.isNullOrEmpty()) {
          saveAndSend()
        } else {
          putExtra("channel_id", pack.displayChannels[0].channelSeq).saveAndSend()
        }
      }
  }

  private fun buySticker(pack: V2StickerPack) {
    loading.value = true
    storeRepository.purchaseStickerPack(pack, globalViewModel, activityContext)
      .subscribeOn(RxSchedulers.computationScheduler)
      .observeOn(RxSchedulers.mainScheduler)
      .subscribe({ boughtPack ->
        loading.value = false
        if (boughtPack) {
          emitDownloadEvent()
          logPurchase(pack)
        }
      }) {
        loading.value = false
      }.bind(this)
  }

  /**
   * True when the pack has an update or is not yet downloaded; false while no download info has
   * arrived.
   */
  private fun needsDownload(): Boolean {
    return if (downInfoData.value != null) {
      downInfoData.value!!.updateYn || !downInfoData.value!!.downloadYn
    } else false
  }

  private fun emitDownloadEvent() {
    // Clearing the single event is what signals observers to start the download.
    downloadEvent.clear()
  }

  /**
   * Only the first right is checked, and an empty or null list counts as no right.
   */
  private fun hasValidRight(pack: V2StickerPack): Boolean {
    return pack.rights != null && pack.rights.size > 0 && !pack.rights[0].expired
  }

  /**
   * Only re-queries after a first load has produced both download info and a pack; errors are
   * dropped.
   */
  fun refreshDownInfo() {
    if (downInfo.value != null && pack != null) {
      StickerManager.getInstance()
        .observePackInfo(pack!!.packCode)
        .subscribe({ downInfo.value = it }) { }
        .bind(this)
    }
  }

  fun openRepresentativeSticker(model: V2StickerInfo) {
    val vStoreStickers = model.stickerPack.vStoreStickers ?: return
    val sticker = vStoreStickers.firstOrNull { it.representYn }
    sticker?.let {
      navigationEvent.value = R.id.B9 to bundleOf(
        "channelCode" to ChannelCode.toChannelCode(it.channelSeq.toLong()),
        "tab" to Tab.Code.STICKER.ordinal
      )

      GaTracker.getEvent()
        .sendStickerName(it.name)
    }
  }

  /**
   * A pack without a valid right goes to promotion or purchase and never to download in the same
   * click.
   */
  fun onActionClicked() {
    if (!NetworkUtil.getInstance().isNetworkAvailable()) {
      errorEvent.value = NetworkErrorException()
      return
    }

    if (pack != null) {
      if (!hasValidRight(pack!!)) {
        if (pack!!.promotionYn) {
          emitPackWithoutTickets(pack!!)
        } else {
          buySticker(pack!!)
        }
        return
      }

      if (needsDownload()) {
        emitDownloadEvent()
      }
    }
  }

  fun loadArguments(bundle: Bundle, currency: String) {
    this.currency = currency
    // A serialized Sticker in the bundle wins; otherwise the plain packSeq and packCode arguments
    // are read, with packCode left unchanged when a Sticker is found.
    val sticker = MoshiUtil.fromBundle(bundle, Sticker::class.java)
    if (sticker != null) {
      productSeq = sticker.packSeq
    } else {
      productSeq = bundle.getInt("packSeq", 0)
      packCode = bundle.getString("packCode", null)
    }
  }

  /**
   * Must run before a purchase, since buySticker reads both lateinit fields.
   */
  fun attach(globalViewModel: GlobalViewModel, activityContext: Context) {
    this.activityContext = activityContext
    this.globalViewModel = globalViewModel
  }

  fun loadSticker() {
    if (!NetworkUtil.getInstance().isNetworkAvailable()) {
      errorEvent.value = NetworkErrorException()
      return
    }

    // doOnNext stores the pack and coins before flatMap switches to the download-info stream, so
    // pack is set by the time downInfo emits.
    loading.value = true
    storeRepository.loadStickerPack(productSeq, packCode, currency)
      .doOnNext { pair ->
        userCoin = pair.userCoin
        pack = pair.stickerPack
      }
      .subscribeOn(RxSchedulers.computationScheduler)
      .observeOn(RxSchedulers.mainScheduler)
      .flatMap {
        StickerManager.getInstance().observePackInfo(it.stickerPack.packCode)
      }
      .subscribe({
        downInfo.value = it
        loading.value = false
      }) {
        loading.value = false
        errorEvent.value = it
      }
      .bind(this)
  }

  fun openStoreGuide() {
    navigationEvent.value = R.id.hC to null
    GaTracker.getEvent().sendStoreGuide()
  }

  fun routeAddition(model: V2StickerInfo) {
    model.stickerPack.let {
      if (it.additionType == V2StickerPack.AdditionType.CHANNEL_PLUS) {
        it.additionInfo?.run {
          navigationEvent.value = R.id.B9 to bundleOf(
            "channelCode" to ChannelCode.toChannelCode(channelSeq.toLong()),
            "tab" to Tab.Code.STICKER.ordinal
          )
        }
        return
      }
      if (it.promotionYn) {
        // Navigates to the first parent ticket only; a promotion pack with no tickets does
        // nothing.
        if (it.parentAdditionTickets?.size ?: 0 > 0) {
          val ticketId = it.parentAdditionTickets!![0].ticketId
          navigationEvent.value = R.id.ZJ to bundleOf(
            "ticketId" to ticketId
          )
        }
      }
    }
  }
}
