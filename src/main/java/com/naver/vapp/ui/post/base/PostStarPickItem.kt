package com.naver.vapp.ui.post.base

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.naver.vapp.R
import com.naver.vapp.base.util.SingleLiveEvent
import com.naver.vapp.databinding.ItemPostStarPickBinding
import com.naver.vapp.model.profile.Member
import com.xwray.groupie.viewbinding.BindableItem

/**
 * 게시글 Star pick 영역
 */
class PostStarPickItem(
    val starPickList: MutableList<Member>,
    private val memberProfileClickEvent: SingleLiveEvent<Member>,
    private val starPickMoreClickEvent: SingleLiveEvent<Unit>
) : BindableItem<ItemPostStarPickBinding>() {
    private var adapter: PostStarPickAdapter? = null

    override fun bind(viewBinding: ItemPostStarPickBinding, position: Int) {
        // A new adapter is built on every bind, so a recycled row always shows this item's
        // starPickList and events.
        adapter = PostStarPickAdapter(
            starPickList,
            memberProfileClickEvent,
            starPickMoreClickEvent
        )
        viewBinding.rvPostStarPick.adapter = adapter
        viewBinding.rvPostStarPick.layoutManager =
            object : LinearLayoutManager(viewBinding.root.context) {
                // Horizontal scrolling is turned off, so the at most seven rows must fit the
                // width; rows past it are clipped.
                override fun canScrollHorizontally(): Boolean {
                    return false
                }
            }.apply {
                orientation = RecyclerView.HORIZONTAL
            }
    }

    override fun initializeViewBinding(view: View): ItemPostStarPickBinding {
        return ItemPostStarPickBinding.bind(view)
    }

    /**
     * Does nothing until bind has run, because the adapter is still null before then.
     */
    fun refreshAdapter() {
        adapter?.notifyDataSetChanged()
    }

    override fun getLayout(): Int = R.layout.X7
}
