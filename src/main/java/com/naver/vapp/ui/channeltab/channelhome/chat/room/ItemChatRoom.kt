package com.naver.vapp.ui.channeltab.channelhome.chat.room

import android.graphics.Rect
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.naver.vapp.R
import com.naver.vapp.base.groupie.BindableGroupItem
import com.naver.vapp.base.groupie.bindingContext
import com.naver.vapp.databinding.ItemChatRoomBinding
import com.naver.vapp.model.channelhome.ChatInfo
import com.naver.vapp.model.profile.BadgeType
import com.naver.vapp.shared.extension.dpToPxInt
import com.naver.zentemex.ui.extensions.clearItemDecoration
import com.xwray.groupie.Group
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import kotlin.math.min

/**
 * One chat room row: title with an optional badge, pay type, and a horizontal strip of member
 * avatars.
 */
class ItemChatRoom(
    private val chatInfo: ChatInfo,
    private val onClickRoom: (ChatInfo) -> Unit,
) : BindableGroupItem<ItemChatRoomBinding>() {

    override val adapter = GroupAdapter<GroupieViewHolder>()

    private fun generateMemberItems(): List<Group> {
        val groupItems: MutableList<Group> = mutableListOf()
        val starMemberListSize = chatInfo.starMembers.size

        // At most three star avatars are shown; lastItem only turns true for the final star when
        // there are three or fewer.
        chatInfo.starMembers.forEachIndexed { index, member ->
            if (index < 3) {
                groupItems.add(
                    ItemChatRoomStar(
                        star = member,
                        isFirstItem = index == 0,
                        showIcon = index == starMemberListSize - 1
                    ) {
                        onClickRoom(chatInfo)
                    }
                )
            }
        }

        // With more than three stars a count chip follows, e.g. five stars gives three avatars
        // plus a chip for 5.
        if (starMemberListSize > 3) {
            groupItems.add(
                ItemChatRoomStarCount(starMemberListSize) {
                    onClickRoom(chatInfo)
                }
            )
        }

        val hasStar = chatInfo.starMembers.isNotEmpty()

        val totalMemberCount = chatInfo.currentMemberCount
        // Regular members fill up to four slots beside stars, or five when there are none.
        chatInfo.members.forEachIndexed { index, member ->
            if (hasStar && index < 4) {
                groupItems.add(
                    ItemChatRoomMember(
                        member = member,
                        index == 0,
                        hasStar = hasStar,
                    ) {
                        onClickRoom(chatInfo)
                    }
                )
            } else if (!hasStar && index < 5) {
                groupItems.add(
                    ItemChatRoomMember(
                        member = member,
                        index == 0,
                        hasStar = hasStar
                    ) {
                        onClickRoom(chatInfo)
                    }
                )
            }
        }
        // A count chip is added only for a positive current member count, styled by whether the
        // room is paid.
        if (totalMemberCount > 0) {
            groupItems.add(
                ItemChatRoomMemberCount(count = totalMemberCount, isPremium = chatInfo.payRequired) {
                    onClickRoom(chatInfo)
                }
            )
        }
        return groupItems
    }

    /**
     * 1줄 이상의 텍스트 중 최소 줄의 너비를 구합니다.
     */
    private fun measureLineWidth(textView: TextView): Int {
        val bounds = Rect()
        val textPaint = textView.paint.also {
            it.textSize = textView.textSize
        }
        // Starts at 999 so any measured line replaces it; with no lines the method returns 999.
        var minWidth = 999
        for (i in 0 until textView.lineCount) {
            val lineText = textView.text.subSequence(
                textView.layout.getLineStart(i),
                textView.layout.getLineEnd(i)
            ).toString()
            textPaint.getTextBounds(lineText, 0, lineText.length, bounds)
            minWidth = min(bounds.width(), minWidth)
        }
        return minWidth
    }

    private fun ItemChatRoomBinding.setMembersView() {
        currentMemberList.apply {
            layoutManager = LinearLayoutManager(
                bindingContext,
                RecyclerView.HORIZONTAL,
                false
            )
            val starMemberSize = chatInfo.starMembers.size
            // The previous bind's decoration is dropped first, so a recycled view keeps only one.
            clearItemDecoration()
            addItemDecoration(
                object : RecyclerView.ItemDecoration() {
                    override fun getItemOffsets(
                        outRect: Rect,
                        view: View,
                        parent: RecyclerView,
                        state: RecyclerView.State
                    ) {
                        val position = parent.getChildAdapterPosition(view)
                        // Every item except the first and the one at the star count overlaps its
                        // left neighbour by 4dp.
                        if (position == 0 || position == starMemberSize) return

                        outRect.left = dpToPxInt(4) * -1
                    }
                }
            )
            adapter = this@ItemChatRoom.adapter
            this@ItemChatRoom.adapter.update(generateMemberItems())
        }
    }

    private fun ItemChatRoomBinding.bindTitleAndBadge() {
        // The product name is used only when both a badge and a product name are present.
        if (chatInfo.productBadge != null && chatInfo.productName != null) {
            roomTitle.text = chatInfo.productName
        } else {
            roomTitle.text = "${chatInfo.title} ${bindingContext.getString(R.string.I8)}"
        }
        val badgeName = chatInfo.productBadge?.badgeName
        roomBadge.apply {
            if (badgeName.isNullOrEmpty() || chatInfo.productBadge?.badgeType == null) {
                visibility = View.INVISIBLE
            } else {
                visibility = View.VISIBLE
                text = badgeName
            }
        }

        // Deferred until after layout so line count, heights and widths are measured.
        roomTitle.post {
            if (badgeName.isNullOrEmpty() || chatInfo.productBadge?.badgeType == null)
                return@post

            if (chatInfo.productBadge?.badgeType == BadgeType.FANCLUB) {
                roomBadge.background = ContextCompat.getDrawable(bindingContext, R.drawable.j2)
            } else {
                roomBadge.background = ContextCompat.getDrawable(bindingContext, R.drawable.A2)
            }

            val margin = dpToPxInt(8)
            val lineWidth = measureLineWidth(roomTitle)
            val textHeight = roomTitle.height
            val lineCount = roomTitle.lineCount
            val padding = dpToPxInt(22)

            // Width left inside the 22dp padding on both sides of the row.
            val availableSpace = layoutChatRoom.width - padding * 2

            // If the badge fits after the shortest line with an 8dp gap, it sits on the last
            // line's row; otherwise it drops below the whole title at the left edge.
            if (availableSpace > lineWidth + margin + roomBadge.width) {
                // Assumes all lines are the same height, e.g. 60px over 3 lines puts the badge row
                // at 40px.
                val lineHeight = textHeight / lineCount
                val position = lineHeight * (lineCount - 1)

                roomBadge.y = position + dpToPxInt(4) + padding.toFloat()
                roomBadge.x = lineWidth + margin + padding.toFloat()
            } else {
                val position = textHeight

                roomBadge.y = position + dpToPxInt(4) + padding.toFloat()
                roomBadge.x = padding.toFloat()
            }
        }
    }

    override fun initializeViewBinding(view: View) = ItemChatRoomBinding.bind(view)

    override fun bindView(binding: ItemChatRoomBinding, position: Int) = with(binding) {
        bindTitleAndBadge()
        roomEnterLimit.setText(if (chatInfo.payRequired) R.string.II else R.string.HI)
        groupStarIsPresence.visibility =
            if (chatInfo.starMembers.isNotEmpty()) View.VISIBLE else View.GONE
        setMembersView()
        root.setOnClickListener {
            onClickRoom(chatInfo)
        }
    }

    override fun unbindView(binding: ItemChatRoomBinding) {
    }

    override fun getLayout(): Int = R.layout.d7
}
