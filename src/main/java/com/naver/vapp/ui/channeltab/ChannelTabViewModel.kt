package com.naver.vapp.ui.channeltab

import androidx.hilt.Assisted
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.Transformations
import com.naver.logrider.android.ba.BAAction
import com.naver.logrider.android.ba.BALog
import com.naver.vapp.base.extension.observeNetworkAvailable
import com.naver.vapp.base.util.SingleLiveEvent
import com.naver.vapp.base.widget.BottomMenuItem
import com.naver.vapp.model.board.Board
import com.naver.vapp.model.channel.AvailableActions
import com.naver.vapp.model.channelhome.ChannelInfo
import com.naver.vapp.model.profile.Member
import com.naver.vapp.shared.DisposableViewModel
import com.naver.vapp.shared.bind
import com.naver.vapp.shared.log.LogManager
import com.naver.vapp.shared.rx.RxSchedulers
import com.naver.vapp.shared.util.NetworkUtil
import com.naver.vapp.ui.channeltab.channelhome.ChannelRepository
import com.naver.vapp.ui.home.ChannelObject
import io.reactivex.Single

class ChannelTabViewModel @ViewModelInject constructor(
    @Assisted private val savedStateHandle: SavedStateHandle,
    private val channelRepository: ChannelRepository,
) : DisposableViewModel() {

    companion object {
        private const val TAG = "ChannelTabViewModel"

        /**
         * 10 * 60 * 1000 is ten minutes in milliseconds.
         */
        private const val ACCESS_INTERVAL_MILLIS = 10 * 60 * 1000
    }

    lateinit var channelCode: String

    private var shouldShowJoinPopup = false

    private val mutableTabData = MutableLiveData<ChannelTabData>()
    val tabData: LiveData<ChannelTabData> = mutableTabData

    /**
     * Shows the celeb menu only to official members who can go live, write posts or write
     * schedules; missing actions or member info hide it.
     */
    val celebMenuVisible: LiveData<Boolean> = Transformations.map(tabData) { data ->
        val menu = data.availableActions ?: return@map false
        val member = data.myMemberInfo ?: return@map false

        when {
            !member.isOfficial() -> false
            menu.LIVE || menu.WRITE_POST || menu.WRITE_SCHEDULE -> true
            else -> false
        }
    }

    val availableActions: AvailableActions?
        get() = tabData.value?.availableActions

    val channelInfo: ChannelInfo?
        get() = tabData.value?.channelInfo

    val selectedBoard = MutableLiveData<Board>()
    val loading = MutableLiveData(false)

    val joinPopupEvent = SingleLiveEvent<Unit>()
    val boardEvent = SingleLiveEvent<Board>()
    val accessUpdatedEvent = SingleLiveEvent<Unit>()
    val refreshEvent = SingleLiveEvent<Unit>()

    var bottomMenuItemListener: ((BottomMenuItem) -> Unit)? = null

    private fun updateAccessTime() {
        // Mutates the member inside the current tab data in place; observers of tabData are not
        // notified.
        mutableTabData.value?.myMemberInfo?.time?.apply {
            accessMy = System.currentTimeMillis()
        }
        accessUpdatedEvent.clear()
    }

    fun logCreateContentsClick() {
        BALog()
            .setSceneId("channel_home")
            .setAction(BAAction.CLICK)
            .setClassifier("create_contents_re")
            .putExtra("channel_code", channelCode)
            .saveAndSend()
    }

    fun logChannelGnbWriteClick() {
        BALog().setSceneId("channel_home")
            .setAction(BAAction.CLICK)
            .setClassifier("channel_gnb_write_re")
            .putExtra("is_subscriber", tabData.value?.myMemberInfo?.joined)
            .putExtra("channel_code", channelCode)
            .saveAndSend()
    }

    /**
     * The join popup from initialize is shown at most once, and only when the user is reported as
     * not joined.
     */
    fun onJoinStatusChanged(joined: Boolean) {
        if (shouldShowJoinPopup && !joined) {
            shouldShowJoinPopup = false
            showJoinPopup()
        }
    }

    /**
     * Reports the access, then stamps accessMy locally even if the call fails, so isAccessStale
     * stops reporting stale either way.
     */
    fun syncAccessTime() {
        NetworkUtil.getInstance().observeNetworkAvailable()
            .flatMapCompletable { channelRepository.accessMyChannel(channelCode) }
            .subscribeOn(RxSchedulers.computationScheduler)
            .observeOn(RxSchedulers.mainScheduler)
            .subscribe(
                {
                    updateAccessTime()
                },
                { t ->
                    updateAccessTime()
                    LogManager.e("ChannelTabFragment", "accessMy error: ${t.message}", t)
                }
            ).bind(this)
    }

    /**
     * Returns the selected board only if it still exists in the loaded group boards, matched by
     * boardId, so a stale selection yields null.
     */
    fun findSelectedBoard(): Board? {
        selectedBoard.value ?: return null
        tabData.value?.groupBoards?.forEach { groupBoards ->
            if (groupBoards.boards.any { selectedBoard.value?.boardId == it.boardId }) {
                return selectedBoard.value!!
            }
        }
        return null
    }

    /**
     * Returns true when the last access is older than the last special message or an applicable
     * level-up. A missing timestamp counts as 0, so a missing accessMy with any positive
     * lastSpecialMessage is stale. A member with no time is never stale.
     */
    fun isAccessStale(myMember: Member?): Boolean {
        val time = myMember?.time ?: return false
        val accessMy = time.accessMy ?: 0L
        val lastSpecialMessage = time.lastSpecialMessage ?: 0L
        if (accessMy < lastSpecialMessage) {
            return true
        }

        val appliableLevelUp = time.appliableLevelUp ?: 0L
        if (accessMy < appliableLevelUp) {
            return true
        }

        return false
    }

    fun hasBoards(): Boolean {
        return tabData.value?.groupBoards?.any { it.boards.isNotEmpty() } ?: false
    }

    fun initialize(channelCode: String, showJoinPopup: Boolean) {
        this.channelCode = channelCode
        this.shouldShowJoinPopup = showJoinPopup
    }

    fun isJoined(): Boolean {
        return tabData.value?.myMemberInfo?.joined == true
    }

    fun isOfficialMember(): Boolean {
        return tabData.value?.myMemberInfo?.isOfficial() == true
    }

    fun loadTabData() {
        // channelCode must be set through initialize first; reading the lateinit before that
        // throws.
        if (channelCode.isEmpty()) {
            LogManager.fatal(TAG, "channelCode is empty in load")
            return
        }

        var result = ChannelTabData()
        // Each pass waits for the network to be available, then runs the five loads together;
        // partial results are folded into a local ChannelTabData and published only on completion.
        NetworkUtil.getInstance().observeNetworkAvailable()
            .flatMap {
                // Single.merge emits in the order each load finishes, not list order, so mergeWith
                // has to accept any arrival order.
                Single.merge(
                    listOf(
                        channelRepository.loadChannelInfo(channelCode),
                        channelRepository.loadAvailableActions(channelCode),
                        channelRepository.loadMyMemberInfo(channelCode),
                        channelRepository.loadCelebStoreInfo(channelCode),
                        channelRepository.loadGroupedBoards(channelCode, "write"),
                    )
                ).toObservable()
            }
            .subscribeOn(RxSchedulers.computationScheduler)
            .observeOn(RxSchedulers.mainScheduler)
            .subscribe(
                { result = result.mergeWith(it) },
                { t ->
                    LogManager.e(TAG, "load error: ${t.message}", t)
                },
                {
                    // Runs only when every load succeeded; if any load fails, the error handler
                    // runs instead and tabData keeps its previous value.
                    mutableTabData.value = result
                }
            ).bind(this)
    }

    /**
     * Loads only on first use; later channel changes do not reload existing data.
     */
    fun onChannelObjectChanged(channelObject: ChannelObject) {
        if (tabData.value == null) {
            loadTabData()
        }
    }

    fun showJoinPopup() {
        joinPopupEvent.clear()
    }
}
