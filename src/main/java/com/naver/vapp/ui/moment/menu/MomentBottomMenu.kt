package com.naver.vapp.ui.moment.menu

import android.content.Context
import com.naver.zentemex.MediaText
import com.naver.vapp.R
import com.naver.vapp.base.playback.utils.PlaybackUtils
import com.naver.vapp.base.widget.bottomsheet.BottomViewItem
import com.naver.vapp.shared.manager.LoginManager
import com.naver.vapp.ui.moment.MomentContext
import com.naver.vapp.ui.moment.MomentSharedContext
import com.naver.vapp.ui.playback.menu.MoreItem
import com.naver.vapp.ui.playback.menu.PlaybackMoreItem
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class MomentBottomMenu @Inject constructor(
        @ApplicationContext private val appContext: Context
) {

    /*
    * 자막이 있는 모먼트라면 현재 선택된 자막 트랙 이름을 보여주는 자막 메뉴를 만든다.
    * 자막이 없으면 null.
    */
    private fun buildCurrentTextItem(): PlaybackMoreItem? {
        // Both the track list and the chosen subtitle id are read from the context of the moment
        // at the shared selected position, so the menu reflects whichever moment is currently
        // selected.
        val momentContext = MomentContext.obtain(appContext, MomentSharedContext.getSelectedPosition())

        return if (momentContext.mediaTexts.value.isNotEmpty()) {
            val subtitleId = MomentContext.obtain(appContext, MomentSharedContext.getSelectedPosition()).subtitleText.value
            val text: MediaText? = momentContext.mediaTexts.value.find {
                it.id == subtitleId
            }
            // If the selected id matches no track, the title is null and the item still appears
            // with an empty label.
            val trackTitle = text?.let { PlaybackUtils.getTrackDisplayName(appContext, text, isLive = false) }

            val subtitleTrackDisplay = trackTitle?.toString() ?: ""
            val moreItem = MoreItem(R.drawable.ii, R.string.W6, subtitleTrackDisplay)

            PlaybackMoreItem(moreItem)
        } else {
            null
        }
    }

    /**
     * The subtitle item, when present, always comes first; exactly two more items follow in every
     * branch.
     */
    fun buildMenuItems(): List<BottomViewItem<*>> {
        val momentModel = MomentSharedContext.getMomentAt(MomentSharedContext.getSelectedPosition())
        val bottomItems = mutableListOf<BottomViewItem<*>>()

        val textItem = buildCurrentTextItem()
        textItem?.let { bottomItems.add(it) }

        // The moment's author gets the R.string.wu item instead of the save-state choice.
        if(momentModel.user.userSeq == LoginManager.getUserSeq()) {
            bottomItems.add(PlaybackMoreItem(MoreItem(R.drawable.kj, R.string.wu)))
            bottomItems.add(PlaybackMoreItem(MoreItem(R.drawable.Rp, R.string.EM)))
        } else {
            // For another user's moment the first item depends on the saved flag, R.string.Ku when
            // saved and R.string.Mu otherwise; the R.string.EM item is added last in every branch.
            if(momentModel.saved) {
                bottomItems.add(PlaybackMoreItem(MoreItem(R.drawable.kj, R.string.Ku)))
                bottomItems.add(PlaybackMoreItem(MoreItem(R.drawable.Rp, R.string.EM)))
            } else {
                bottomItems.add(PlaybackMoreItem(MoreItem(R.drawable.Rl, R.string.Mu)))
                bottomItems.add(PlaybackMoreItem(MoreItem(R.drawable.Rp, R.string.EM)))
            }
        }

        return bottomItems
    }
}
