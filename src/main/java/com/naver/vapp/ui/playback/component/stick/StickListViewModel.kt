package com.naver.vapp.ui.playback.component.stick

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.stick.util.StickUtils
import com.naver.logrider.android.ba.BAAction
import com.naver.vapp.R
import com.naver.vapp.base.player.PlaybackApi
import com.naver.vapp.model.store.main.Stick
import com.naver.vapp.shared.DisposableViewModel
import com.naver.vapp.shared.bind
import com.naver.vapp.shared.extension.toLiveData
import com.naver.vapp.shared.log.LogManager
import com.naver.vapp.shared.util.ModelComparators
import com.naver.vapp.ui.playback.PlaybackContext
import com.naver.vapp.ui.playback.ba.PlaybackBA
import com.naver.vapp.ui.playback.component.StickListFragment
import io.reactivex.internal.functions.Functions
import java.util.ArrayList
import java.util.Collections

class StickListViewModel @ViewModelInject constructor(
    private val playbackContext: PlaybackContext,
    private val playbackApi: PlaybackApi
) : DisposableViewModel() {
    /**
     * Emits whenever the state is anything other than NONE, so a move into picture-in-picture
     * hides the stick list immediately.
     */
    val liveHideNow: LiveData<PlaybackContext.PictureInPictureState> = playbackContext.pictureInPicture
        .filter { it != PlaybackContext.PictureInPictureState.NONE }
        .toLiveData(this) { playbackContext.hideImmediately(PlaybackContext.UiComponent.STICK_LIST) }

    val stickItems = MutableLiveData<List<StickItem>>()
    val titleResId = MutableLiveData<Int>(R.string.stick_list_title)

    init {
        bind(
            playbackContext.stickList.just()
                .map { list ->
                    val stickList = ArrayList(list)
                    // Sorts a copy, so the list held by the playback context stays untouched;
                    // lists of zero or one item need no sort.
                    if (list.size > 1) {
                        Collections.sort(stickList, ModelComparators.STICK_RANKING)
                    }
                    stickList
                }
                .subscribe(
                    { updateSticks(it) },
                    {
                        LogManager.e(StickListViewModel::class.java.simpleName, "stickList init error", it)
                    }
                )
        )
    }

    private fun updateSticks(list: List<Stick>) {
        if (list.isEmpty()) {
            hideStickList()
            return
        }

        val currentStick = playbackContext.currentStick()
        // Ranks are shown only when there are at least two sticks and at least one like; otherwise
        // every holder gets rank 0.
        val showRank = list.size > 1 && StickUtils.sumLikeCounts(list) > 0
        val stickHolders = arrayListOf<StickListFragment.StickHolder>()
        var lastStick: Stick? = null
        // Competition ranking: equal likeCount values share a rank and the next distinct value
        // skips past them. Example: likes 9, 9, 5 give ranks 1, 1, 3.
        var rank = if (showRank) 1 else 0
        var tie = 1
        for (stick in list) {
            if (showRank && lastStick != null) {
                if (lastStick.likeCount == stick.likeCount) {
                    tie++
                } else {
                    rank += tie
                    tie = 1
                }
            }

            val stickHolder = StickListFragment.StickHolder(rank, stick)
            // Matched by sequence rather than by identity, so a refreshed copy of the current
            // stick is still marked active.
            if (ModelComparators.STICK_SEQ.compare(stick, currentStick) == 0) {
                if (playbackContext.isActiveStickMode.get()) {
                    stickHolder.active.set(true)
                }
            }
            stickHolders.add(stickHolder)

            lastStick = stick
        }

        stickItems.value = stickHolders.map { StickItem(it) { gotoDetail(it.holder.stick) } }
        titleResId.value = if (showRank) R.string.stick_list_ranking_title else R.string.stick_list_title
    }

    private fun gotoDetail(stick: Stick) {
        bind(
            playbackApi.checkStickRight(stick)
                .subscribe(
                    { s ->
                        PlaybackBA.sendStickBA(BAAction.CLICK, "lightstick_indicator_layer", stick.productId, playbackContext)
                        // checkRight may return a refreshed stick, and the shared context is
                        // updated only when it differs.
                        if (stick != s) {
                            playbackContext.updateStick(s)
                        }
                        playbackContext.show(PlaybackContext.UiComponent.STICK_DETAIL, s)
                        // Hidden only after a successful check; on error the list stays open.
                        hideStickList()
                    },
                    { Functions.emptyConsumer<Stick>() }
                )
        )
    }

    fun hideStickList() {
        playbackContext.hide(PlaybackContext.UiComponent.STICK_LIST)
    }
}
