package com.naver.vapp.ui.channeltab.my.items

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.ColorRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.naver.logrider.android.ba.BAAction
import com.naver.logrider.android.ba.BALog
import com.naver.vapp.R
import com.naver.vapp.base.util.SingleLiveEvent
import com.naver.vapp.databinding.ItemChannelMyInfoBinding
import com.naver.vapp.model.profile.Member
import com.naver.vapp.model.profile.MemberJoinStatus
import com.naver.vapp.model.vfan.post.OfficialProfileType
import com.naver.vapp.shared.extension.bindingInflate
import com.naver.vapp.ui.channeltab.my.items.ChannelMyInfoMenu.CHANGE_PROFILE
import com.naver.vapp.ui.channeltab.my.items.ChannelMyInfoMenu.CHANNEL_ABOUT
import com.naver.vapp.ui.channeltab.my.items.ChannelMyInfoMenu.CHEMI_LEVEL
import com.naver.vapp.ui.channeltab.my.items.ChannelMyInfoMenu.EDIT_PROFILE
import com.naver.vapp.ui.channeltab.my.items.ChannelMyInfoMenu.EVENT
import com.naver.vapp.ui.channeltab.my.items.ChannelMyInfoMenu.FANSHIP_PLUS
import kotlin.jvm.JvmOverloads

/**
 * Card showing a channel member's level, chemi level, badges and menu shortcuts. bind must run
 * before anything reads member or menuClick, since both are lateinit.
 */
class MemberInfoLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : ConstraintLayout(context, attrs, defStyle) {
    val binding: ItemChannelMyInfoBinding = bindingInflate(R.layout.item_channel_my_info, attachToParent = true)

    private lateinit var member: Member
    private lateinit var channelName: String
    private var backgroundColor: Int = 0
    private lateinit var menuClick: SingleLiveEvent<ChannelMyInfoMenu>

    private var onNoMemberVisibleListener: ((Boolean) -> Unit)? = null

    /**
     * Menu clicks reach menuClick only after bind and only for the viewer's own profile; others'
     * taps still log but emit nothing.
     */
    private fun onClickBottomMenu(menu: ChannelMyInfoMenu) {
        if (::menuClick.isInitialized) {
            if (member.myProfile) {
                menuClick.value = menu
            }
        }
    }

    private fun updateViews() {
        updateChemiLevel()
        updateMemberLevel()
        updateBadges()
        setClickListeners()
        updateCelebIcon()
        updateEmptySpace()
    }

    private fun logClick(classifier: String) = BALog()
        .setSceneId(SCENE_ID)
        .setAction(BAAction.CLICK)
        .setClassifier(classifier)
        .saveAndSend()

    private fun logExposure(classifier: String) = BALog()
        .setSceneId(SCENE_ID)
        .setAction(BAAction.EXPOSURE)
        .setClassifier(classifier)
        .saveAndSend()

    /**
     * The spacer stays only while at least one badge row item shows, so it must run after the
     * chemi and member level views are updated.
     */
    private fun updateEmptySpace() {
        binding.emptySpace.isVisible =
            binding.chemiLevelIv.isVisible || binding.memberLevelTv.isVisible || member.hasBadges()
    }

    /**
     * Each menu needs myProfile, so another member's card never shows event, fanship or
     * profile-change entries. The vertical divider appears only when both event and fanship are
     * visible.
     */
    private fun updateBadges() {
        val hasEventApply = member.myProfile && member.isJoinedPersonalMember() && member.hasEventApply
        val isPaidPersonalMember = member.myProfile && member.isPaidPersonalMember()
        val showChangeProfileButton = member.myProfile && member.hasMultiProfiles

        binding.eventTv.isVisible = hasEventApply
        binding.fanshipPlusTv.isVisible = isPaidPersonalMember
        binding.changeProfileBtn.isVisible = showChangeProfileButton
        binding.profileChangeDivider.isVisible = showChangeProfileButton
        binding.verticalDivider.isVisible = isPaidPersonalMember && hasEventApply
        binding.horizontalDivider.isVisible = hasEventApply || isPaidPersonalMember
        if (hasEventApply) {
            logExposure("event_history_menu")
        }
        if (isPaidPersonalMember) {
            logExposure("fanship_menu")
        }
        if (showChangeProfileButton) {
            logExposure("profile_change")
        }
    }

    private fun updateCelebIcon() {
        if (member.isOfficial()) {
            member.officialProfileType?.let {
                binding.celebIcon.background = AppCompatResources.getDrawable(
                    context, if (it == OfficialProfileType.STAR) {
                        R.drawable.item_store_official_star_btn
                    } else {
                        R.drawable.item_store_other_star_btn
                    }
                )
            }
        }
    }

    private fun updateChemiLevel() {
        // Levels outside 1..7 map to NO_ID, and the drawable > 0 check then hides the icon.
        val drawable = getChemiLevelDrawable(member.chemiLevel.toInt())
        if (drawable > 0 && member.isJoinedPersonalMember()) {
            binding.chemiLevelIv.isVisible = true
            binding.chemiLevelIv.background = AppCompatResources.getDrawable(context, drawable)
        } else {
            binding.chemiLevelIv.isVisible = false
        }
    }

    private fun setClickListeners() {
        binding.eventTv.setOnClickListener {
            logClick("event_history_menu")
            onClickBottomMenu(EVENT)
        }
        binding.fanshipPlusTv.setOnClickListener {
            logClick("fanship_menu")
            onClickBottomMenu(FANSHIP_PLUS)

        }
        binding.changeProfileBtn.setOnClickListener {
            logClick("profile_change")
            onClickBottomMenu(CHANGE_PROFILE)
        }
        // Listeners here are set only for the viewer's own profile. A recycled view bound earlier
        // to an own profile keeps them, but onClickBottomMenu still filters on myProfile.
        if (member.myProfile) {
            binding.profileIv.setOnClickListener {
                // Unlike the other menus, this skips the myProfile check in onClickBottomMenu and
                // logs no click. It is reachable only inside the myProfile branch.
                menuClick.value = EDIT_PROFILE
            }
            binding.chemiLevelIv.setOnClickListener {
                logClick("chemi_level_badge")
                onClickBottomMenu(CHEMI_LEVEL)
            }
            binding.memberLevelTv.setOnClickListener {
                logClick("member_grade_badge")
                onClickBottomMenu(CHANNEL_ABOUT)
            }
            binding.badges.setOnClickListener {
                logClick("fanship_badge")
                onClickBottomMenu(FANSHIP_PLUS)
            }
        }
    }

    private fun updateMemberLevel() {
        val memberLevelName = member.memberLevelName
        // Both a non-blank level name and personal membership are required. A sequence outside
        // 1..5 gives -1 and hides the badge anyway.
        if (!memberLevelName.isNullOrBlank() && member.isJoinedPersonalMember()) {
            binding.memberLevelTv.isGone = false
            val drawable = getMemberLevelDrawable(member.memberLevelSeq)
            binding.memberLevelTv.isGone = drawable <= 0
            if (drawable > 0) {
                binding.memberLevelTv.background = AppCompatResources.getDrawable(context, drawable)
                // The red dot is updated only when a badge drawable exists, so otherwise it keeps
                // its previous visibility.
                binding.memberLevelUpRedDot.isVisible = member.myProfile && member.appliableLevelUp
            }
            if (drawable > 0) {
                logExposure("member_grade_badge")
            }
        } else {
            binding.memberLevelTv.isGone = true
        }
    }

    fun bind(
        member: Member,
        channelName: String,
        @ColorRes backgroundColor: Int,
        menuClick: SingleLiveEvent<ChannelMyInfoMenu>,
    ) {
        this.member = member
        this.channelName = channelName
        // A color resource id, also passed to the binding as badgeCount.
        this.backgroundColor = backgroundColor
        this.menuClick = menuClick
        binding.member = member
        binding.label = channelName
        binding.badgeCount = backgroundColor

        // The "no member" text is hidden for the viewer's own profile or a channel-joined member,
        // and the listener hears each change, for example true for a non-joined other member.
        if (member.myProfile || member.memberJoinStatus == MemberJoinStatus.JOIN_CHANNEL) {
            binding.noMemberTv.isGone = true
            onNoMemberVisibleListener?.invoke(false)
        } else {
            binding.noMemberTv.isGone = false
            onNoMemberVisibleListener?.invoke(true)
        }

        // Must follow the field assignments, since every update reads member.
        updateViews()

        if (member.hasBadges()) {
            logExposure("fanship_badge")
        }
    }

    fun setOnNoMemberVisibleListener(listener: (Boolean) -> Unit) {
        this.onNoMemberVisibleListener = listener
    }

    /**
     * Returns -1 for unknown sequences so callers can test drawable > 0.
     */
    private fun getMemberLevelDrawable(memberLevel: Long): Int {
        return when (memberLevel) {
            1L -> R.drawable.membership_grade_badge_rookies
            2L -> R.drawable.membership_grade_badge_hero
            3L -> R.drawable.membership_grade_badge_adventurer
            4L -> R.drawable.membership_grade_badge_hunter
            5L -> R.drawable.membership_grade_badge_legend
            else -> -1
        }
    }

    private fun getChemiLevelDrawable(chemiLevel: Int): Int {
        return when (chemiLevel) {
            1 -> R.drawable.win_channel_a1level_articles
            2 -> R.drawable.win_channel_a2level_articles
            3 -> R.drawable.win_channel_a3level_articles
            4 -> R.drawable.win_channel_a4level_articles
            5 -> R.drawable.win_channel_a5level_articles
            6 -> R.drawable.win_channel_a6level_articles
            7 -> R.drawable.win_channel_a7level_articles
            else -> NO_ID
        }
    }

    companion object {
        private const val SCENE_ID = "ch_my"
    }
}
