package com.naver.vapp.ui.post.event

import android.view.View
import com.naver.vapp.R
import com.naver.vapp.databinding.ItemEventPostAppliedBinding
import com.naver.vapp.model.PostEventApplyTimeStatus
import com.naver.vapp.model.vfan.post.event.ApplyStatus
import com.naver.vapp.model.vfan.post.event.WinStatus
import com.naver.vapp.shared.util.TimeUtils
import com.xwray.groupie.viewbinding.BindableItem

class FanshipEventPostAppliedItem(
    private val appliedInfo: FanshipEventPostApplied,
    private val eventPostListener: EventPostListener
) : BindableItem<ItemEventPostAppliedBinding>() {

    /**
     * Computed once at construction. A null winStatus and UNKNOWN both count as no known result.
     */
    private val winResultKnown =
        (appliedInfo.myEventApplicant.winStatus != null)
                && (appliedInfo.myEventApplicant.winStatus != WinStatus.UNKNOWN)

    override fun getLayout(): Int {
        return R.layout.s7
    }

    override fun bind(viewBinding: ItemEventPostAppliedBinding, position: Int) {
        viewBinding.viewModel = this
    }

    /**
     * A null or UNKNOWN winStatus falls through to the else string, as does any status not listed.
     */
    fun getWinStatusStringRes(): Int {
        return when (appliedInfo.myEventApplicant.winStatus) {
            WinStatus.WIN -> R.string.Ii
            WinStatus.FAIL -> R.string.ai
            WinStatus.WAIT -> R.string.Ni
            else -> R.string.Bh
        }
    }

    fun getApplyTimeText(): String {
        // A missing fanEvent passes a null timezone to the formatter.
        return TimeUtils.formatFullDateTimeZone(
            appliedInfo.myEventApplicant.applyAt,
            appliedInfo.myEventApplicant.fanEvent?.timezone
        )
    }

    /**
     * Only INVALID_TIME gets its own string. Every other applyStatus shares the default.
     */
    fun getApplyStatusStringRes(): Int {
        return when (appliedInfo.myEventApplicant.applyStatus) {
            ApplyStatus.INVALID_TIME -> R.string.Eh
            else -> R.string.Dh
        }
    }

    /**
     * Visible when the event is CLOSED and a result (win, fail or wait) exists, or while applying
     * is READY or ON and the entry is VALID or INVALID_TIME. Every other combination hides the
     * result.
     */
    fun isResultVisible(): Boolean {
        // 닫힌 경우
        // 실패, 당첨, 결과대기
        return if (appliedInfo.applyTimeStatus == PostEventApplyTimeStatus.CLOSED
            && (appliedInfo.myEventApplicant.winStatus == WinStatus.WIN
                    || appliedInfo.myEventApplicant.winStatus == WinStatus.FAIL
                    || appliedInfo.myEventApplicant.winStatus == WinStatus.WAIT)) {
            true
        } else if ((appliedInfo.applyTimeStatus == PostEventApplyTimeStatus.READY
            || appliedInfo.applyTimeStatus == PostEventApplyTimeStatus.ON)
            && (appliedInfo.myEventApplicant.applyStatus == ApplyStatus.VALID
                    || appliedInfo.myEventApplicant.applyStatus == ApplyStatus.INVALID_TIME)
        ) {
            true
        } else false
    }

    fun getNickname2(): String {
        return appliedInfo.myEventApplicant.nickname
    }

    fun getProfileImageUrl(): String? {
        return appliedInfo.myEventApplicant.profileImg
    }

    public override fun initializeViewBinding(view: View): ItemEventPostAppliedBinding {
        return ItemEventPostAppliedBinding.bind(view)
    }

    fun isWinResultKnown(): Boolean {
        return winResultKnown
    }

    /**
     * WIN, FAIL and WAIT call onRetry. Any other status, including null, calls onRefresh.
     */
    fun onResultClicked() {
        when (appliedInfo.myEventApplicant.winStatus) {
            WinStatus.WIN, WinStatus.FAIL, WinStatus.WAIT -> eventPostListener.onRetry()
            else -> eventPostListener.onRefresh()
        }
    }
}
