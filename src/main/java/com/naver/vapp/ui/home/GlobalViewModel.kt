package com.naver.vapp.ui.home

import android.os.Bundle
import androidx.hilt.Assisted
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.Transformations
import androidx.lifecycle.distinctUntilChanged
import androidx.navigation.NavController
import com.naver.zentemex.scheduler.runOnMainThread
import com.naver.vapp.R
import com.naver.vapp.VApplication
import com.naver.vapp.base.navigation.Navigator
import com.naver.vapp.base.playback.PlayerManager
import com.naver.vapp.base.util.Null
import com.naver.vapp.base.util.SingleLiveEvent
import com.naver.vapp.base.util.permission.PermissionResult
import com.naver.vapp.model.store.common.StoreChannel
import com.naver.vapp.shared.DisposableViewModel
import com.naver.vapp.shared.V
import com.naver.vapp.shared.api.managers.ApiManager
import com.naver.vapp.shared.api.managers.InitManager
import com.naver.vapp.shared.api.managers.ModelManager
import com.naver.vapp.shared.api.managers.NoticePopupManager
import com.naver.vapp.shared.bind
import com.naver.vapp.shared.extension.toEvent
import com.naver.vapp.shared.extension.toLiveData
import com.naver.vapp.shared.log.LogManager
import com.naver.vapp.shared.manager.LoginManager
import com.naver.vapp.shared.playback.zentemex.source.PlayerSource
import com.naver.vapp.shared.rx.RxSchedulers
import com.naver.vapp.shared.util.Event
import com.naver.vapp.ui.channeltab.channelhome.board.filter.BoardFilterManager
import com.naver.vapp.ui.channeltab.writing.PostManager
import com.naver.vapp.ui.globaltab.GlobalTab
import com.naver.vapp.ui.globaltab.more.store.sticker.StickerManager
import com.naver.vapp.ui.moment.ChannelManager
import com.naver.vapp.ui.playback.PlaybackContext
import com.naver.vapp.ui.post.FromSource
import com.naver.vapp.ui.successive.JobBaseFragment
import com.naver.vapp.ui.successive.common.AgreementJob
import com.naver.vapp.ui.successive.common.AgreementJobResult
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit

class GlobalViewModel @ViewModelInject constructor(
    @Assisted val savedStateHandle: SavedStateHandle,
    private val initManager: InitManager,
    private val navigator: Navigator,
    private val pc: PlaybackContext,
    private val playerManager: PlayerManager
) : DisposableViewModel() {

    var playerSource: PlayerSource<*>? = null
        private set
    private val _initState = MutableLiveData<InitState>()
    val initState: LiveData<InitState> = _initState
    private val _refreshEvent = MutableLiveData<Event<Unit>>()
    val refreshEvent: MutableLiveData<Event<Unit>> = _refreshEvent
    val storeObject = StoreObject()
    var profileObject = ProfileObject()
    val eventBusObject by lazy {
        EventBusObject()
    }
    /**
     * Asks the search screen to submit its current query.
     */
    val searchEvent = MutableLiveData<Event<Unit>>()

    private val _scrollToTopEvent = MutableLiveData<Event<Unit>>()
    val scrollToTopEvent: MutableLiveData<Event<Unit>> = _scrollToTopEvent
    private val _badgeCount = MutableLiveData(0)
    val badgeCount: LiveData<Int> = _badgeCount
    val menuSelectEvent = SingleLiveEvent<Pair<Int, Int?>>()
    private val _selectedTab = MutableLiveData<GlobalTab>()
    val selectedTabEvent: LiveData<Event<GlobalTab>> = _selectedTab.toEvent()
    val permissionResult = SingleLiveEvent<PermissionResult>()
    val channelObject = ChannelObject()
    /**
     * Both events are built from the same joinEvent through separate toEvent calls, so each has
     * its own consumed flag and two observers can each handle the same join once.
     */
    val channelJoinEvent = channelObject.joinEvent.toEvent()
    val channelJoinEventAlt = channelObject.joinEvent.toEvent()
    val boardFilterManager = BoardFilterManager()
    val countryCode: String
        get() {
            // Falls back to "kr" until an init model is loaded.
            var code = "kr"
            if (ModelManager.INSTANCE.initModel != null) {
                code = ModelManager.INSTANCE.initModel!!.gcc
            }
            return code
        }

    val navController: NavController?
        get() = navigator.mainController

    /**
     * Action 19 replays the source captured by action 20. Null.PLAYER_SOURCE stands in for a null
     * playerSource because a null cannot travel through the stream; the filter then drops it, so
     * no restore event fires when nothing was stored.
     */
    val playbackRestoreEvent = pc.actions(19)
        .map {
            playerSource ?: Null.PLAYER_SOURCE
        }
        .filter {
            it != Null.PLAYER_SOURCE
        }
        .toLiveData(this)
        .toEvent()

    private val globalTabReSelected = BehaviorSubject.create<GlobalTab>()
    val feedReSelectedEvent = globalTabReSelected
        .filter {
            it == GlobalTab.FEED
        }
        .toLiveData(this)
        .toEvent()
    val discoverReSelectedEvent = globalTabReSelected
        .filter {
            it == GlobalTab.DISCOVER
        }
        .toLiveData(this)
        .toEvent()
    val notificationsReSelectedEvent = globalTabReSelected
        .filter {
            it == GlobalTab.NOTIFICATIONS
        }
        .toLiveData(this)
        .toEvent()

    private val _schemeEvent = MutableLiveData<String>()
    val schemeEvent: LiveData<Event<String>> = _schemeEvent.toEvent()

    val linkEvent = SingleLiveEvent<String>()

    val deepLinkEvent = SingleLiveEvent<String>()

    private val _bottomHeight = MutableLiveData<Int>()
    val bottomHeight: LiveData<Int> = _bottomHeight.distinctUntilChanged()

    /**
     * This reads the raw height rather than the distinct stream, so it emits on every set,
     * including repeated values; zero and negative heights map to false.
     */
    val isBottomPositive: LiveData<Boolean> = Transformations.map(_bottomHeight) { height ->
        height > 0
    }

    // Captured once, when the view model is created
    val popupExpanded: Boolean = pc.popupPlayerSlideOffset.value == 1f


    /**
     * The 50 ms debounce on the main scheduler lets the slide offset settle before reporting, so
     * only a resting offset of exactly 1f counts as expanded.
     */
    val popupExpandedState: LiveData<Boolean> = pc.popupPlayerSlideOffset
        .debounce(50, TimeUnit.MILLISECONDS, RxSchedulers.mainScheduler)
        .map {
            it == 1f
        }.toLiveData(this)

    val softInputViewModel = SoftInputViewModel()

    // The error the shared state holds for the error screens; dismissError clears it.
    private val _error = MutableLiveData<Throwable?>()
    val error: LiveData<Throwable?> = _error

    fun dismissError() {
        _error.value = null
    }

    init {
        // Holds on to the payload before exiting playback so a later action 19 can restore it. A
        // payload that is not a PlayerSource clears the stored value to null.
        pc.actions(20).subscribe {
            playerSource = it.payload as? PlayerSource<*>
            pc.exit()
        }.bind(this)
    }

    private fun updateState() {
        // Gates are checked in order and the first unmet one wins: init, then forced update, then
        // tutorial, then login, then pending notices. A guest never reaches the notice check, so
        // GUEST is reported even while notices are waiting.
        _initState.value = when {
            !initManager.isInitialized() -> {
                InitState.NEED_INIT
            }
            !NoticePopupManager.isInitialize -> {
                InitState.NEED_FORCED_UPDATE
            }
            !V.Preference.HOME_TUTORIAL_PASSED.get(VApplication.getContext()) -> {
                InitState.NEED_TUTORIAL
            }
            !LoginManager.isLoggedIn() -> {
                InitState.GUEST
            }
            // Pending notices are shown once; the next update moves on to READY
            NoticePopupManager.size() > 0 && _initState.value != InitState.NEED_NOTICE_POPUP -> InitState.NEED_NOTICE_POPUP
            else -> {
                InitState.READY
            }
        }
    }

    fun setBottomHeight(position: Int) {
        _bottomHeight.value = position
    }

    fun updateInitState() {
        updateState()
    }

    fun reloadInitState() {
        updateState()
    }

    fun setBadgeCount(updatedCount: Int) {
        // Writes only on change, so observers are not notified again for an identical count.
        if (_badgeCount.value != updatedCount) {
            _badgeCount.value = updatedCount
        }
    }

    fun openChannel(storeChannel: StoreChannel?) {
        if (storeChannel != null) {
            navigator.openChannelTab(storeChannel.channelCode, storeChannel.name.orEmpty(), null, true)
        }
    }

    fun openChannelDetail(storeChannel: StoreChannel?) {
        if (storeChannel != null) {
            navigator.openChannelNamed(storeChannel.channelCode, storeChannel.name)
        }
    }

    fun finishSuccessiveJob(savedState: Bundle? = null) {
        runOnMainThread {
            storeObject.savedState = savedState

            // The result is published before the list is cleared, so observers reacting to
            // JOB_RESULT_OK still see the jobs.
            storeObject.agreementJobResultEvent.value = AgreementJobResult.JOB_RESULT_OK
            storeObject.agreementJobs.clear()
        }
    }

    fun cancelSuccessiveJob() {
        runOnMainThread {
            storeObject.agreementJobResultEvent.value = AgreementJobResult.JOB_RESULT_CANCEL
            storeObject.agreementJobs.clear()
        }
    }

    fun progressSuccessiveJob(previousFragment: JobBaseFragment) {
        // The next job is the first required job not yet agreed. Optional jobs are skipped, and
        // when no such job remains the sequence ends as JOB_RESULT_OK.
        val nextJob = storeObject.agreementJobs.firstOrNull {
            !it.agreed && it.isRequired
        }
        if (nextJob != null) {
            nextJob.checkAgreement(previousFragment.context)
                .subscribe {
                    nextJob.markAgreed(previousFragment)
                }.bind(previousFragment)
        } else {
            // Unlike finish and cancel, this branch runs on the calling thread rather than through
            // runOnMainThread. Setting LiveData.value requires the main thread.
            storeObject.agreementJobResultEvent.value = AgreementJobResult.JOB_RESULT_OK
            storeObject.agreementJobs.clear()
        }
    }

    fun startSuccessiveJob(successiveJobList: List<AgreementJob>) {
        runOnMainThread {
            // The job list is replaced, not appended to, before navigation, so jobs from an
            // earlier run never leak into this one.
            storeObject.resetAgreementJobs()
            storeObject.agreementJobs.clear()
            storeObject.agreementJobs.addAll(successiveJobList)
            navigator.openAgreementJob()
        }
    }

    fun resetInitState() {
        updateState()
    }

    fun resetPlaybackContext() {
        pc.reset()
    }

    fun onSchemeError(scheme: String) {
        // Reports a scheme that failed to run. postValue allows calls from any thread. Several
        // posts made before the main thread runs collapse into the last scheme only.
        _schemeEvent.postValue(scheme)
    }

    fun refreshInitState() {
        updateState()
    }

    private val loginSession = LoginSession()

    /** The session of the login screen; the login screen emits its finish event when it closes. */
    fun loginSession(): LoginSession = loginSession

    /** Login outcome events for screens waiting on a login started from them. */
    fun loginEvents(): LoginSession = loginSession

    private val accountSettingEvents = AccountSettingEvents()

    fun accountSettingEvents(): AccountSettingEvents = accountSettingEvents

    /** Fires when a purchase may have changed the user's coin balance; coin screens reload it. */
    val coinRefreshEvent = SingleLiveEvent<Unit>()

    fun fetchCoin() {
        coinRefreshEvent.postValue(Unit)
    }

    /** A login succeeded: the init state moves on from GUEST. */
    fun onLoginSucceeded() {
        updateState()
    }

    fun requestRefresh() {
        _refreshEvent.value = Event(Unit)
    }

    fun postMenuSelection(globalTabMenuId: Int, navId: Int? = null) {
        menuSelectEvent.postValue(Pair(globalTabMenuId, navId))
    }

    fun navigateToTab(globalTabNavId: Int, navId: Int) {
        postMenuSelection(globalTabNavId, navId)
    }

    override fun onCleared() {
        super.onCleared()
    }

    fun navigateHome() {
        navigator.openHome()
    }

    fun openStoreProduct(productId: String?, packageId: String?) {
        navigator.openProductTicket(productId, packageId)
    }

    fun setSelectedTab(tab: GlobalTab) {
        _selectedTab.value = tab
    }

    fun requestScrollToTop() {
        _scrollToTopEvent.value = Event(Unit)
    }

    fun reselectTab(tab: GlobalTab) {
        globalTabReSelected.onNext(tab)
    }

    fun clearGuestSession() {
        // The state is recomputed first so it reflects the logout before personal data is wiped.
        // Cached channel, sticker and profile data and any running playback are cleared only when
        // no user is logged in.
        updateState()
        resetBadgeCount()
        // destroy all Sessions of member except guest
        if (!LoginManager.isLoggedIn()) {
            profileObject.clearPersonalInfo()
            ChannelManager.from(VApplication.getContext()).clearCache()
            StickerManager.getInstance().clearData()
            if (playerManager.isInPlayback()) playerManager.stopPlayback()
            pc.exit()
        }
    }

    fun exitPlayback() {
        pc.exit()
    }

    fun resetBadgeCount() {
        _badgeCount.value = 0
    }

    /**
     * Reloads the count of new notifications for the notifications tab badge; a guest has none.
     */
    fun refreshNotiBadge() {
        if (!LoginManager.isLoggedIn()) {
            resetBadgeCount()
            return
        }
        ApiManager.from(V.self()).fanshipApi.getNewNotiCount()
            .subscribeOn(RxSchedulers.getIoScheduler())
            .observeOn(RxSchedulers.mainScheduler)
            .subscribe({ setBadgeCount(it.newCount) }, { LogManager.error("GlobalViewModel", "new noti count failed", it) })
            .bind(this)
    }

    fun openUrl(url: String) {
        navigator.openWebView(url)
    }

    fun observePostEvents(postManager: PostManager) {
        postManager.addEvents()
            .subscribe {
                navigator.openPostEntry(it, fromSource = FromSource.GLOBAL)
            }.bind(this)
    }

    fun openWithBundle(bundle: Bundle) {
        // Navigation is skipped silently when no main controller is attached yet.
        if (navController != null) {
            navigator.navigateWithType(R.id.B9, bundle = bundle)
        }
    }

    fun clearPlayerSource() {
        playerSource = null
    }

    enum class InitState {
        NEED_INIT,
        NEED_FORCED_UPDATE,
        NEED_TUTORIAL,
        GUEST,
        NEED_NOTICE_POPUP,
        READY
    }
}
