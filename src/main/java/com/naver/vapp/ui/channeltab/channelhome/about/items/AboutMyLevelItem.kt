package com.naver.vapp.ui.channeltab.channelhome.about.items

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import com.naver.logrider.android.ba.BAAction
import com.naver.logrider.android.ba.BALog
import com.naver.vapp.R
import com.naver.vapp.base.groupie.SimpleBindableItem
import com.naver.vapp.base.groupie.contextOf
import com.naver.vapp.base.util.SingleLiveEvent
import com.naver.vapp.databinding.ItemChannelAboutMyLevelBinding
import com.naver.vapp.model.channelhome.MemberLevelInfo
import com.naver.vapp.shared.util.ToastUtil

/**
 * Shows the user's current level. It posts the next level's name to requestLevelUp when a level-up
 * is possible.
 */
class AboutMyLevelItem(
    private val nickName: String,
    private val levelInfo: MemberLevelInfo,
    private val requestLevelUp: SingleLiveEvent<String>,
    private val channelCode: String
) : SimpleBindableItem<ItemChannelAboutMyLevelBinding>(R.layout.n6) {

    /**
     * Stays 0 when no description matches currentLevelName, so the first level's color and next
     * level are used.
     */
    private var currentLevelIndex: Int = 0

    /**
     * Runs on every bind. With duplicate names, the last matching index wins.
     */
    private fun updateCurrentLevelIndex() {
        levelInfo.levelDescriptions
            .forEachIndexed { index, levelDescription ->
                if (levelDescription.levelName == levelInfo.currentLevelName) {
                    currentLevelIndex = index
                }
            }
    }

    private fun getLevelColorRes(): Int {
        return when (currentLevelIndex) {
            0 -> R.color.jc
            1 -> R.color.Ib
            2 -> R.color.kd
            3 -> R.color.qd
            else -> R.color.Bc
        }
    }

    private fun buildLevelText(context: Context): Spannable {
        val levelName = levelInfo.currentLevelName
        val text = context.getString(R.string.rp, nickName, levelName)
        // The span lands on the first occurrence of the level name. If the nickname contains it,
        // the nickname part gets colored instead. If the name is missing, indexOf gives -1 and
        // setSpan would throw.
        val startIndex = text.indexOf(levelName)

        return SpannableStringBuilder(text).apply {
            setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, getLevelColorRes())),
                startIndex,
                startIndex + levelName.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    private fun logLevelUpExposure() {
        if (levelInfo.possiblePropose) {
            BALog()
                .setSceneId("ch_info")
                .setAction(BAAction.EXPOSURE)
                .setClassifier("request_membership_upgrade")
                .putExtra("channel_code", channelCode)
                .saveAndSend()
        }
    }

    private fun logLevelUpClick() {
        BALog()
            .setSceneId("ch_info")
            .setAction(BAAction.CLICK)
            .setClassifier("request_membership_upgrade")
            .putExtra("channel_code", channelCode)
            .saveAndSend()
    }

    override fun bind(viewBinding: ItemChannelAboutMyLevelBinding, position: Int) {
        super.bind(viewBinding, position)

        // Must run before buildLevelText and the click handler, because both read
        // currentLevelIndex.
        updateCurrentLevelIndex()

        viewBinding.memberLevelInfo = levelInfo
        viewBinding.myLevelTv.text = buildLevelText(viewBinding.contextOf())
        viewBinding.levelUpText.setOnClickListener {
            // Being at the last level, or beyond it, has no next level, so the toast appears and
            // indexing past the list is avoided.
            if (levelInfo.levelDescriptions.lastIndex <= currentLevelIndex) {
                ToastUtil.showShortTextToast(viewBinding.contextOf(), "등업을 할 수 없습니다.")
                return@setOnClickListener
            }

            requestLevelUp.value = levelInfo.levelDescriptions[currentLevelIndex + 1].levelName
            logLevelUpClick()
        }

        // The exposure is logged on every bind, including rebinds of the same item, and only when
        // possiblePropose is true.
        logLevelUpExposure()
    }
}
