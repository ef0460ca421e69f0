package com.naver.vapp.ui.channeltab.my.setting

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.naver.logrider.android.ba.BAAction
import com.naver.logrider.android.ba.BALog
import com.naver.vapp.R
import com.naver.vapp.base.extension.networkChanges
import com.naver.vapp.base.util.SingleLiveEvent
import com.naver.vapp.model.board.GroupedBoards
import com.naver.vapp.model.channelhome.BoardConfig
import com.naver.vapp.model.channelhome.CelebPushType
import com.naver.vapp.model.channelhome.ChannelMyAlarmConfig
import com.naver.vapp.model.channelhome.UserPushType
import com.naver.vapp.model.profile.ProfileAvailableAction
import com.naver.vapp.shared.DisposableViewModel
import com.naver.vapp.shared.bind
import com.naver.vapp.shared.log.LogManager
import com.naver.vapp.shared.rx.RxSchedulers
import com.naver.vapp.shared.util.NetworkUtil
import com.naver.vapp.ui.error.UnknownException
import io.reactivex.Observable

class ChannelMySettingViewModel @ViewModelInject constructor(
    private val repository: ChannelMySettingRepository
) : DisposableViewModel() {

    lateinit var channelCode: String
    var channelName: String = ""

    private lateinit var originAlarmConfig: ChannelMyAlarmConfig

    private val settingResultData = MutableLiveData<SettingResultData>()

    val alarmConfig: LiveData<ChannelMyAlarmConfig> = Transformations.map(settingResultData) {
        it.alarmConfig
    }

    val errorEvent = SingleLiveEvent<Throwable>()
    val updateCompleteEvent = SingleLiveEvent<Boolean>()

    private val groupedBoardsData = MutableLiveData<List<GroupedBoards>>()
    val groupedBoards: LiveData<List<GroupedBoards>> = groupedBoardsData

    val loading: MutableLiveData<Boolean> = MutableLiveData(false)

    fun setChannelInfo(channelCode: String, channelName: String) {
        this.channelCode = channelCode
        this.channelName = channelName
    }

    /**
     * False until a config has loaded. Otherwise compares the deep copy taken at load time with
     * the live value, so edits made in place on the live config show up as a difference.
     */
    fun isUpdated(): Boolean {
        return this::originAlarmConfig.isInitialized && originAlarmConfig != alarmConfig.value
    }

    fun canLeaveChannel(): Boolean {
        // False when nothing has loaded yet or the action list is null.
        return settingResultData.value?.availableActions?.let {
            it.isNotEmpty() && it.contains(ProfileAvailableAction.LEAVE_CHANNEL)
        } ?: false
    }

    fun logSceneEnter() {
        BALog()
            .setSceneId("ch_my_setting")
            .setAction(BAAction.SCENE_ENTER)
            .setClassifier("ch_my_setting")
            .saveAndSend()
    }

    fun logAddToHomeClick() {
        BALog()
            .setSceneId("ch_my_setting")
            .setAction(BAAction.CLICK)
            .setClassifier("add_to_home")
            .saveAndSend()
    }

    /**
     * Runs the request on each emission of networkChanges, so each emission issues another
     * grouped-boards request.
     */
    fun loadGroupBoards() {
        loading.value = true
        NetworkUtil.getInstance().networkChanges()
            .flatMap { repository.getGroupedBoards(channelCode).toObservable() }
            .subscribeOn(RxSchedulers.computationScheduler)
            .observeOn(RxSchedulers.mainScheduler)
            .subscribe({ data ->
                groupedBoardsData.value = data
                loading.value = false
            }, { throwable ->
                errorEvent.value = throwable
                loading.value = false
                LogManager.e("ChannelMySettingViewModel", "getGroupBoards error: ${throwable.message}", throwable)
            }).bind(this)
    }

    fun loadAlarmConfig() {
        loading.value = true
        // Each source emits its own partial result. Merging keeps the first non-empty value per
        // field, so arrival order does not matter.
        var data = SettingResultData()
        NetworkUtil.getInstance().networkChanges()
            .flatMap {
                Observable.merge(
                    repository.getAlarmConfigs(channelCode).toObservable(),
                    repository.getAvailableProfileActions(channelCode).toObservable()
                )
            }
            .subscribeOn(RxSchedulers.computationScheduler)
            .observeOn(RxSchedulers.mainScheduler)
            .subscribe({ merge ->
                data = data.merge(merge)
            }, { throwable ->
                errorEvent.value = throwable
                loading.value = false
            }, {
                // Only after both sources complete can the alarm config be checked. A missing
                // config is reported as an error instead of publishing a partial result.
                data.alarmConfig?.let {
                    // The copy must be independent, because the UI mutates the live config and
                    // isUpdated relies on the difference.
                    originAlarmConfig = it.deepCopy()
                    settingResultData.value = data
                    loading.value = false
                } ?: kotlin.run {
                    errorEvent.value = UnknownException()
                    LogManager.fatal("ChannelMySettingViewModel", " getAlarmConfig error: response is empty")
                }
            }).bind(this)
    }

    fun updateAlarmConfig() {
        // Sends the live, possibly edited config; there is nothing to send before a load succeeds.
        alarmConfig.value?.let { alarmConfig ->
            loading.value = true
            NetworkUtil.getInstance().networkChanges()
                .flatMapCompletable {
                    repository.updateAlarmConfig(channelCode, alarmConfig)
                }
                .subscribeOn(RxSchedulers.computationScheduler)
                .observeOn(RxSchedulers.mainScheduler)
                .subscribe({
                    updateCompleteEvent.value = true
                    loading.value = false
                }, { throwable ->
                    loading.value = false
                    errorEvent.value = throwable
                    LogManager.e("ChannelMySettingViewModel", "updateAlarmConfig error: ${throwable.message}", throwable)
                }).bind(this)
        } ?: kotlin.run {
            LogManager.fatal("ChannelMySettingViewModel", "updateAlarmConfig error: alarmConfig is empty")
            errorEvent.value = UnknownException()
        }
    }

    /**
     * Assumes a config is loaded (!! throws otherwise) and that targetBoardConfigs is
     * index-aligned with boardConfigs and at least as long.
     */
    fun updateContentPushEnabled(targetBoardConfigs: List<BoardConfig>) {
        if (targetBoardConfigs.isEmpty()) {
            return
        }
        // Writes the same value into the original snapshot too, so these changes are not counted
        // by isUpdated as unsaved edits.
        alarmConfig.value!!.apply {
            boardConfigs.forEachIndexed { index, boardConfig ->
                boardConfig.contentPushEnabled = targetBoardConfigs[index].contentPushEnabled
                originAlarmConfig.boardConfigs[index].contentPushEnabled =
                    targetBoardConfigs[index].contentPushEnabled
            }
        }
    }

    /**
     * Null when no config is loaded or no board has that id.
     */
    fun findBoardConfig(boardId: Long): BoardConfig? = alarmConfig.value?.boardConfigs?.firstOrNull {
        it.boardId == boardId
    }

    fun getCelebPushTypeStringRes(celebPushType: CelebPushType): Int {
        return when (celebPushType) {
            CelebPushType.ALL_CONTENT -> R.string.TG
            CelebPushType.MY_CONTENT -> R.string.UG
            // NONE reuses the same string as UserPushType.NONE.
            CelebPushType.NONE -> R.string.VG
        }
    }

    fun getUserPushTypeStringRes(userPushType: UserPushType): Int {
        return when (userPushType) {
            UserPushType.ALL_REACTION -> R.string.LG
            UserPushType.COMMENT_ONLY -> R.string.MG
            UserPushType.NONE -> R.string.VG
        }
    }
}
