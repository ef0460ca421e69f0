package com.naver.vapp.ui.channeltab.channelhome.about

import android.content.Context
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.naver.logrider.android.ba.BAAction
import com.naver.logrider.android.ba.BALog
import com.naver.vapp.base.extension.observeNetworkState
import com.naver.vapp.base.util.SingleLiveEvent
import com.naver.vapp.model.channelhome.ChannelInfo
import com.naver.vapp.shared.DisposableViewModel
import com.naver.vapp.shared.bind
import com.naver.vapp.shared.log.LogManager
import com.naver.vapp.shared.rx.RxSchedulers
import com.naver.vapp.shared.util.NetworkUtil
import com.naver.vapp.shared.util.TimeUtils
import io.reactivex.Single

class ChannelAboutViewModel @ViewModelInject constructor(
    val repository: ChannelAboutRepository
) : DisposableViewModel() {

    companion object {
        private const val dateTimePattern = "yyyy-MM-dd hh:mm:ss"
        private const val datePattern = "yyyy.MM.dd"
    }

    lateinit var channelCode: String
    var fromPush = false

    private val mutableTopMemberExpanded = MutableLiveData(false)
    val topMemberExpanded: LiveData<Boolean> = mutableTopMemberExpanded

    private val mutableAboutData = MutableLiveData<ChannelAboutData>()
    val channelInfo: LiveData<ChannelInfo> = Transformations.map(mutableAboutData) { it.channelInfo }
    /**
     * Emits only after channelInfo does, so aboutData follows the same updates as channelInfo.
     */
    val aboutData: LiveData<ChannelAboutData> = Transformations.switchMap(channelInfo) { mutableAboutData }
    val errorEvent = SingleLiveEvent<Throwable>()
    val shortcutErrorEvent = SingleLiveEvent<Throwable>()
    val loading = MutableLiveData(false)
    val scrollOffsetEvent = SingleLiveEvent<Pair<Int, Float>>()
    val toastEvent = SingleLiveEvent<String>()
    val refreshing = MutableLiveData<Boolean>()

    private val dateFormat by lazy { TimeUtils.createFormat(dateTimePattern) }

    private fun sendClickLog(classifier: String) {
        BALog()
            .setSceneId("ch_info")
            .setAction(BAAction.CLICK)
            .setClassifier(classifier)
            .saveAndSend()
    }

    fun addShortcut(context: Context) {
        // Without channel info nothing is added and no click is logged.
        channelInfo.value?.let {
            ChannelShortCutUtil.addShortcut(context,
                channelCode,
                it.channelName,
                it.channelProfileImage,
                { throwable -> shortcutErrorEvent.value = throwable },
                this@ChannelAboutViewModel)
        } ?: return
        sendClickLog("add_to_home")
    }

    fun formatDate(stringTime: String): String {
        // The shared format is switched back to the input pattern before every parse, because the
        // previous call left it set to the output pattern.
        dateFormat.applyPattern(dateTimePattern)
        return dateFormat.parse(stringTime)?.let {
            // Reuses the parser to print, e.g. "2020-03-05 01:02:03" becomes "2020.03.05". An
            // unparseable time yields an empty string.
            dateFormat.applyPattern(datePattern)
            dateFormat.format(it)
        }.orEmpty()
    }

    fun applyArgs(args: ChannelAboutFragmentArgs) {
        // Must run before refresh, loadAboutData or addShortcut, which read the lateinit
        // channelCode.
        channelCode = args.channelCode
        fromPush = args.scrollToLevel
    }

    fun refresh() {
        loading.value = true
        NetworkUtil.getInstance().observeNetworkState()
            .flatMapCompletable { repository.levelUp(channelCode) }
            .subscribeOn(RxSchedulers.computationScheduler)
            .observeOn(RxSchedulers.mainScheduler)
            .subscribe({
                // Set to true only after the network is available and levelUp completes; an error
                // sets it false.
                refreshing.value = true
                loading.value = false
            }, {
                errorEvent.value = it
                refreshing.value = false
                loading.value = false
            }).bind(this)
    }

    fun loadAboutData() {
        loading.value = true
        // Collapsed again on every load so the list starts folded for the new data.
        mutableTopMemberExpanded.value = false

        val singles = listOf(
            repository.loadChannelInfo(channelCode),
            repository.getTopActivityUsers(channelCode),
            repository.channelMemberLevelInfo(channelCode),
            repository.myProfile(channelCode),
            repository.getArtists(channelCode)
        )

        // Each request fills its own part; the parts are merged into one result.
        var result = ChannelAboutData()

        NetworkUtil.getInstance().observeNetworkState()
            .flatMap {
                // All five requests run concurrently; the stream completes only after every one
                // succeeds, so the first failure goes to onError and no partial result is
                // published.
                Single.merge(singles).toObservable()
            }.subscribeOn(RxSchedulers.computationScheduler)
            .observeOn(RxSchedulers.mainScheduler)
            .subscribe(
                { result = result.merge(it) },
                {
                    errorEvent.value = it
                    loading.value = false
                    LogManager.e("ChannelAboutViewModel", "load error: ${it.message}", it)
                },
                {
                    // Published only on completion, so observers of aboutData never see a
                    // half-merged result.
                    mutableAboutData.value = result
                    loading.value = false
                }).bind(this@ChannelAboutViewModel)
    }

    fun toggleTopMemberExpanded() {
        // Safe to unwrap because the value is initialised to false and only ever set to a Boolean.
        val expanded = mutableTopMemberExpanded.value!!
        mutableTopMemberExpanded.value = !expanded
        // Logged only when expanding, not when collapsing.
        if (!expanded) {
            sendClickLog("topmember_more")
        }
    }
}
