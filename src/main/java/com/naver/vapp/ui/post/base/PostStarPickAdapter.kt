package com.naver.vapp.ui.post.base

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.naver.vapp.R
import com.naver.vapp.base.util.SingleLiveEvent
import com.naver.vapp.databinding.ItemPostStarPickItemBinding
import com.naver.vapp.databinding.ItemPostStarPickMoreItemBinding
import com.naver.vapp.model.profile.Member
import com.naver.vapp.shared.extension.bindingInflate

class PostStarPickAdapter(
    private val starMembers: List<Member> = emptyList(),
    private val memberProfileClickEvent: SingleLiveEvent<Member>,
    private val starPickMoreClickEvent: SingleLiveEvent<Unit>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Caps the list at seven rows: six profiles plus a "more" row, e.g. 10 members give 7 rows, 4
     * members give 4.
     */
    override fun getItemCount(): Int =
        if (starMembers.size <= 7) starMembers.size else 7 // 6명 + 더보기 아이템

    /**
     * Positions 0–5 are profiles and position 6 is the "more" row; no other position can occur
     * because the count never exceeds 7.
     */
    override fun getItemViewType(position: Int): Int =
        if (position in 0 until MORE_POSITION) {
            ViewType.PROFILE.type
        } else if (position == MORE_POSITION) {
            ViewType.MORE.type
        } else {
            Int.MIN_VALUE
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (ViewType.fromValue(holder.itemViewType)) {
            // With seven or more members, position 6 is MORE, so starMembers[position] only sees
            // indexes 0–5 and stays in range.
            ViewType.PROFILE -> {
                (holder as? PostStarPickProfileViewHolder)?.bind(
                    starMembers[position],
                    memberProfileClickEvent
                )
            }

            ViewType.MORE -> {
                (holder as? PostStarPickMoreViewHolder)?.bind(starPickMoreClickEvent)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (ViewType.fromValue(viewType)) {
            ViewType.PROFILE -> PostStarPickProfileViewHolder(
                parent.bindingInflate(
                    R.layout.Y7
                )
            )

            ViewType.MORE -> PostStarPickMoreViewHolder(
                parent.bindingInflate(
                    R.layout.Z7
                )
            )
        }

    companion object {
        /**
         * Must equal the profile limit in getItemCount minus one; changing one without the other
         * shifts the "more" row.
         */
        private const val MORE_POSITION = 6

        class PostStarPickProfileViewHolder(
            val binding: ItemPostStarPickItemBinding
        ) : RecyclerView.ViewHolder(binding.root) {

            fun bind(
                member: Member,
                memberProfileClickEvent: SingleLiveEvent<Member>
            ) {
                // The layout's name variable is given the profile image URL, not a display name.
                binding.name = member.profileImageUrl
                binding.root.setOnClickListener {
                    // postValue delivers the tapped member on the main thread later, so it can be
                    // called from any thread.
                    memberProfileClickEvent.postValue(member)
                }
                binding.executePendingBindings()
            }
        }

        class PostStarPickMoreViewHolder(
            val binding: ItemPostStarPickMoreItemBinding
        ) : RecyclerView.ViewHolder(binding.root) {

            fun bind(starPickMoreClickEvent: SingleLiveEvent<Unit>) {
                binding.root.setOnClickListener {
                    // The "more" tap clears the event rather than posting a value.
                    starPickMoreClickEvent.clear()
                }
            }
        }

        enum class ViewType(val type: Int) {
            PROFILE(0),
            MORE(1);

            companion object {
                /**
                 * Any unknown type value falls back to PROFILE, so the when blocks stay exhaustive
                 * without an else branch.
                 */
                fun fromValue(value: Int) = values().firstOrNull { it.type == value } ?: PROFILE
            }
        }
    }
}
