package com.naver.vapp.ui.channeltab.channelhome.board.filter.viewmodel

import android.text.TextUtils
import android.view.View

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData

import com.naver.vapp.R
import com.naver.vapp.base.util.SingleLiveEvent
import com.naver.vapp.databinding.ItemStarFilterArtistBinding
import com.naver.vapp.model.board.BoardType
import com.naver.vapp.ui.channeltab.channelhome.board.filter.BoardFilter
import com.xwray.groupie.viewbinding.BindableItem

class StarFilterArtistItem(
    val profileImageUrl: String?,
    val name: String? = null,
    private val memberId: String? = null,
    private val boardFilter: LiveData<BoardFilter>,
    private val starFilterClickEvent: SingleLiveEvent<BoardFilter>,
    private val boardType: BoardType
) : BindableItem<ItemStarFilterArtistBinding>() {
    /**
     * 선택 여부
     * - 채널의 대표 프로필인 경우엔, memberId가 null
     */
    val selected = ObservableBoolean(matchesFilter())

    /**
     * 일반 게시판이고 멤버 아이디가 있는 경우
     */
    val isCommonMember = boardType == BoardType.COMMON && !memberId.isNullOrEmpty()

    private fun matchesFilter(): Boolean = when (boardType) {
        // TextUtils.equals treats two nulls as equal. The channel item, with a null memberId, is
        // therefore selected when no author filter is set.
        BoardType.STAR -> TextUtils.equals(memberId, boardFilter.value!!.authorId)
        // COMMON boards filter by targetMemberId rather than authorId, matching selectArtist.
        BoardType.COMMON -> TextUtils.equals(memberId, boardFilter.value!!.targetMemberId)
        else -> false
    }

    override fun bind(viewBinding: ItemStarFilterArtistBinding, position: Int) {
        viewBinding.executePendingBindings()
    }

    /**
     * The channel item has no memberId and gets id 0. Other ids come from the memberId hash.
     */
    override fun getId(): Long = memberId?.hashCode()?.toLong() ?: 0

    override fun initializeViewBinding(view: View): ItemStarFilterArtistBinding =
        ItemStarFilterArtistBinding.bind(view)

    override fun getLayout(): Int = R.layout.item_star_filter_artist

    /**
     * 아티스트 선택
     */
    fun selectArtist() {
        when (boardType) {
            // Emits a copy for the caller to apply and leaves the shared filter unchanged. For any
            // other board type, nothing is emitted.
            BoardType.STAR -> starFilterClickEvent.value = boardFilter.value!!.copy(
                authorId = memberId
            )
            BoardType.COMMON -> starFilterClickEvent.value = boardFilter.value!!.copy(
                targetMemberId = memberId
            )
            else -> {
                // no-op
            }
        }
    }

    /**
     * 아티스트 선택 여부 업데이트
     */
    fun refreshSelected() {
        selected.set(matchesFilter())
    }
}
