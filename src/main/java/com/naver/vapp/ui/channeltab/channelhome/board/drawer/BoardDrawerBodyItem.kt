package com.naver.vapp.ui.channeltab.channelhome.board.drawer

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.DynamicDrawableSpan
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import com.naver.vapp.R
import com.naver.vapp.base.util.SingleLiveEvent
import com.naver.vapp.databinding.ItemBoardDrawerBodyBinding
import com.naver.vapp.model.board.Board
import com.naver.support.text.style.CenteredImageSpan
import com.naver.vapp.shared.util.DimenCalculator
import com.naver.vapp.shared.util.StringUtility
import com.naver.vapp.ui.channeltab.channelhome.board.extension.getIconResource
import com.xwray.groupie.viewbinding.BindableItem
import org.threeten.bp.Instant
import org.threeten.bp.temporal.ChronoUnit

/**
 * Board drawer body item (board list item)
 * 게시판 서랍 body 아이템 (게시판 목록 아이템)
 */
class BoardDrawerBodyItem(
    val board: Board,
    selected: Boolean,
    private val navigateToBoardEvent: SingleLiveEvent<Board>,
    private val closeDrawerClickEvent: SingleLiveEvent<Void>
) : BindableItem<ItemBoardDrawerBodyBinding>() {

    private val maxTitleLength = 25
    /**
     * Each badge appends two characters and the icon span covers only the last one, so the space
     * stays as a gap between the title and the icon.
     */
    private val badgeSpacer = " I"

    val selected = ObservableBoolean(selected)      // 선택 여부
    /**
     * Seeded from the constructor's selected value; setSelected must update both fields together
     * or the color goes stale.
     */
    val textColor = ObservableInt(resolveColorRes()) // 텍스트 색상

    /**
     * Create icon span for hidden boards (비노출 게시판용 아이콘 생성)
     */
    private fun createSmallIconSpan(context: Context): CenteredImageSpan {
        val smallIcon = AppCompatResources.getDrawable(context, R.drawable.sl)!!
        smallIcon.setBounds(
            0,
            0,
            DimenCalculator.dpToPxCached(10f),
            DimenCalculator.dpToPxCached(12f)
        )
        return CenteredImageSpan(smallIcon, DynamicDrawableSpan.ALIGN_BASELINE)
    }

    /**
     * Create icon span for recently updated boards (최근 업데이트 게시판용 아이콘 생성)
     */
    private fun createHotIconSpan(context: Context): CenteredImageSpan {
        val hotIcon = AppCompatResources.getDrawable(context, R.drawable.Ho)!!
        hotIcon.setBounds(
            0,
            0,
            DimenCalculator.dpToPxCached(15f),
            DimenCalculator.dpToPxCached(15f)
        )
        return CenteredImageSpan(hotIcon, DynamicDrawableSpan.ALIGN_BASELINE)
    }

    /**
     * Resolve text color based on selection state (선택 상태에 따른 텍스트 색상 반환)
     */
    private fun resolveColorRes(): Int {
        // Returns a color resource ID, not a resolved color, so the binding has to resolve it.
        return if (selected.get()) R.color.Vj else R.color.V9
    }

    override fun getLayout(): Int = R.layout.F5

    override fun initializeViewBinding(view: View): ItemBoardDrawerBodyBinding {
        return ItemBoardDrawerBodyBinding.bind(view)
    }

    override fun bind(viewBinding: ItemBoardDrawerBodyBinding, position: Int) {
        viewBinding.item = this
        viewBinding.executePendingBindings()
    }

    /**
     * Handle item click event (아이템 클릭 시 이벤트 처리)
     */
    fun onClick() {
        // Tapping the board that is already selected sends no navigation event but still closes
        // the drawer.
        if (!selected.get()) {
            navigateToBoardEvent.value = board
        }
        closeDrawerClickEvent.clear()
    }

    /**
     * Get icon resource ID for the board type (게시판 타입에 따른 아이콘 리소스 ID 반환)
     */
    fun getIconResourceId(): Int {
        return board.boardType.getIconResource()
    }

    /**
     * Get display text for the board (게시판 표시 텍스트 반환)
     */
    fun getDisplayTitle(context: Context): CharSequence? {
        // Titles longer than 25 characters are cut to 25 by StringUtility.ellipsize; shorter ones
        // pass through unchanged.
        val ellipsizedTitle = if (board.title.length > maxTitleLength) {
            StringUtility.ellipsize(board.title, maxTitleLength)
        } else {
            board.title
        }

        val spannableText = SpannableStringBuilder(ellipsizedTitle)

        // The hidden badge is appended before the hot badge, so a board that is both shows the
        // hidden icon first.
        if (isHidden()) {
            spannableText.append(badgeSpacer)
            // The span covers length-1 until length, which is exactly the placeholder character
            // just appended.
            spannableText.setSpan(
                createSmallIconSpan(context),
                spannableText.length - 1,
                spannableText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        if (isRecentlyUpdated()) {
            spannableText.append(badgeSpacer)
            spannableText.setSpan(
                createHotIconSpan(context),
                spannableText.length - 1,
                spannableText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        return spannableText
    }

    /**
     * Check if the board is hidden (expose: false) (게시판이 비노출(expose: false)인지 확인)
     */
    fun isHidden(): Boolean = !board.expose

    /**
     * Check if the board was updated within the last 2 days (게시판이 최근 2일 이내에 업데이트되었는지 확인)
     */
    fun isRecentlyUpdated(): Boolean {
        // A null lastUpdatedAt becomes epoch zero, which is always far more than 2 days ago, so
        // the hot badge is not shown.
        val lastUpdatedAt = Instant.ofEpochMilli(board.lastUpdatedAt ?: 0L)
        // DAYS.between counts whole 24-hour periods, truncated: 47 hours gives 1 (recent), 48
        // hours gives 2 (not recent). A future timestamp gives a negative count and also counts as
        // recent.
        val daysDiff = ChronoUnit.DAYS.between(lastUpdatedAt, Instant.now())
        return daysDiff < 2
    }

    /**
     * Update selection state (선택 상태 업데이트)
     */
    fun setSelected(isSelected: Boolean) {
        selected.set(isSelected)
        textColor.set(resolveColorRes())
    }
}
