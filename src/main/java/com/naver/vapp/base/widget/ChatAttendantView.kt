package com.naver.vapp.base.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.naver.vapp.BR
import com.naver.vapp.R
import com.naver.vapp.base.groupie.SimpleBindableItem
import com.naver.vapp.databinding.ViewChatAttendantBinding
import com.naver.vapp.model.profile.Member
import com.naver.vapp.shared.extension.dpToPxInt
import com.naver.vapp.shared.util.DimensionUtils
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder

class ChatAttendantView constructor(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {
    fun isCelebOnly(): kotlin.Boolean {
        return binding.btnCelebFilter.isChecked
    }

    companion object {
        private const val memberPreviewLimit: kotlin.Int = 5 // 프로필 사진
        private const val celebPreviewLimit: kotlin.Int = 3   // 셀럽 3
    }

    private lateinit var celebFilterListener: (Boolean) -> Unit
    /**
     * Both listeners are optional; calls check isInitialized before invoking.
     */
    private lateinit var celebListClickListener: (MutableList<Member>) -> Unit

    private var memberCount: String = ""
    private var isFanship: kotlin.Boolean = false

    private val memberList = arrayListOf<Member>()
    private val celebList = arrayListOf<Member>()

    private val memberAdapter = GroupAdapter<GroupieViewHolder>()
    private val celebAdapter = GroupAdapter<GroupieViewHolder>()

    private val binding: ViewChatAttendantBinding

    init {
        binding =
            DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_chat_attendant, this, true)

        binding.celebLayout.setOnClickListener {
            onCelebListClicked()
        }

        binding.celebList.apply {
            adapter = celebAdapter
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            addItemDecoration(getItemDecoration(true))
        }

        binding.memberList.apply {
            adapter = memberAdapter
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            addItemDecoration(getItemDecoration(false))
        }

        binding.btnCelebFilter.setOnClickListener {
            onCelebOnlyBtnClicked()
        }
    }

    /** RecyclerView Item 사이의 간격 조절 **/
    private fun getItemDecoration(isCeleb: kotlin.Boolean) = object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: android.graphics.Rect, view: android.view.View, parent: androidx.recyclerview.widget.RecyclerView, state: androidx.recyclerview.widget.RecyclerView.State) {
            val position = parent.getChildAdapterPosition(view)
            if (position != 0) {
                val offset = if (isCeleb) {
                    8.dpToPxInt()
                } else {
                    6.dpToPxInt()
                }
                // Negative left offset pulls every item after the first back over its neighbour so
                // avatars overlap: 8dp for celebs, 6dp for members. The first item (position 0)
                // keeps its place.
                outRect.left = offset * -1
            }
        }
    }

    /** 셀럽 리스트 버튼 눌렀을 때 전달 **/
    private fun onCelebListClicked() {
        // With 3 or fewer celebs all are already shown, so the click does nothing and the arrow
        // stays as it is.
        if (celebList.size <= celebPreviewLimit) {
            return
        }
        if (::celebListClickListener.isInitialized) {
            celebListClickListener.invoke(celebList)
        }
        toggleArrow()
    }

    /** 셀럽 필터 버튼 눌렀을 때 전달 **/
    private fun onCelebOnlyBtnClicked() {
        // apply filter
        binding.memberList.visibility = if (!binding.btnCelebFilter.isChecked) View.VISIBLE else View.GONE
        binding.ivCelebFilter.isActivated = binding.btnCelebFilter.isChecked
        if (::celebFilterListener.isInitialized) {
            celebFilterListener.invoke(binding.btnCelebFilter.isChecked)
        }
    }


    /**  memberList 보여지는 개수 조정 **/
    private fun updateMemberColumns() {
        val totalWidth = DimensionUtils.pxToDp(context, binding.root.measuredWidth / 2)
        // Measured with unspecified specs so the celeb block reports its content width even before
        // layout.
        binding.celebLayout.measure(0, 0)
        val visibleCelebWidth = DimensionUtils.pxToDp(context, binding.celebLayout.measuredWidth)
        // Tries 5 down to 0 avatars, taking the first count whose estimated width (10dp per slot
        // plus one) fits beside the celeb block in half the view width. E.g. half width 100dp,
        // celeb block 50dp: 5 needs 60dp, so 5 are shown.
        for (visibleCount in memberPreviewLimit downTo 0) {
            if (totalWidth > visibleCelebWidth + (visibleCount+1)*10) {
                renderMembers(count = visibleCount)
                return
            }
            // Runs on every count that does not fit, clearing the row before the next smaller
            // count is tried.
            renderMembers(count = 0)
        }
    }


    /** 멤버 리스트 아래쪽 **/
    private fun renderMembers(members: List<Member>? = null, count: Int = memberPreviewLimit) {
        // Null or empty input keeps the previous members, so a re-render from measuring only
        // changes the count shown.
        if (members?.isNotEmpty() == true) {
            memberList.clear()
            memberList.addAll(members)
        }

        memberAdapter.clear()
        binding.memberList.visibility = if (!binding.btnCelebFilter.isChecked) View.VISIBLE else View.GONE

        val subList = if (memberList.size > count) {
            memberList.subList(0, count)
        } else memberList

        memberAdapter.addAll(subList.map {
            SimpleBindableItem<ViewDataBinding>(R.layout.listitem_chat_member, mapOf(BR.member to it, BR.isFanship to isFanship))
        })

        // The "more" item is added only for a non-empty count other than "0", after the previews.
        if (memberCount.isNotEmpty() && memberCount != "0") {
            memberAdapter.add(
                SimpleBindableItem<ViewDataBinding>(
                    R.layout.listitem_chat_member_more,
                    mapOf(BR.memberCountText to memberCount, BR.isFanship to isFanship)
                )
            )
        }
    }

    /** 멤버 리스트 위쪽 **/
    private fun setCelebList(celebs: List<Member>?) {
        // Cleared first so a null list leaves no stale celebs for the list click to pass on.
        celebList.clear()

        if (celebs != null) {
            celebList.addAll(celebs)
            binding.celebList.visibility = View.VISIBLE
            // The count group appears only when some celebs are hidden beyond the 3 previews.
            binding.countGroup.visibility = if (celebs.size > celebPreviewLimit) View.VISIBLE else View.GONE
            binding.celebCount.text = celebs.size.toString()

            val subList = if (celebs.size > celebPreviewLimit) {
                celebs.subList(0, celebPreviewLimit)
            } else celebs

            celebAdapter.clear()
            celebAdapter.addAll(subList.mapIndexed { index, member ->
                SimpleBindableItem<ViewDataBinding>(
                    R.layout.listitem_celeb_chat_member,
                    mapOf(
                        BR.member to member,
                        BR.isLast to (subList.size - 1 == index),
                        BR.isFanship to isFanship
                    ),
                    onClick = { onCelebListClicked() }
                )
            }
            )
        } else {
            // no celeb members
            binding.countGroup.visibility = View.GONE
            binding.celebList.visibility = View.GONE
        }
    }

    /** View 처음 표시될 때 이외 멤버 표시 초기화할 때 호출 **/
    fun bind(list: ChatMember, isFanship: kotlin.Boolean = false) {
        memberCount = list.memberCount
        this.isFanship = isFanship

        // celeb member list
        setCelebList(list.celebList)

        // member list
        renderMembers(members = list.memberList)
    }

    fun toggleArrow() {
        binding.ivArrow.isActivated = !binding.ivArrow.isActivated
    }

    override fun onMeasure(widthMeasureSpec: kotlin.Int, heightMeasureSpec: kotlin.Int) {
        // Member columns are recomputed before the parent measures, so the row count follows the
        // width given on each pass.
        updateMemberColumns()
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    fun setCelebFilterClickListener(listener: (Boolean) -> Unit) {
        celebFilterListener = listener
    }

    fun setCelebListClickListener(listener: (MutableList<Member>) -> Unit) {
        celebListClickListener = listener
    }

    /**
     * Sets state without calling the filter listener, unlike a user click.
     */
    fun setCelebOnlyActivatedState(state: kotlin.Boolean) {
        binding.btnCelebFilter.isChecked = state
        binding.ivCelebFilter.isActivated = state
        binding.memberList.visibility = if (!state) View.VISIBLE else View.GONE
    }
}
