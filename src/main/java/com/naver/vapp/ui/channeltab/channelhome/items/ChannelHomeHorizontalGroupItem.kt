package com.naver.vapp.ui.channeltab.channelhome.items

import android.view.View
import androidx.annotation.ColorRes
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.naver.vapp.R
import com.naver.vapp.base.groupie.BindableGroupItem
import com.naver.vapp.databinding.ItemChannelhomeHorizontalSnapBinding
import com.naver.vapp.ui.uke.support.HorizontalSpaceDecoration
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder

/**
 * Channel Home 가로 배치 목록
 *
 */
@Suppress("LeakingThis")
abstract class ChannelHomeHorizontalGroupItem(
    private val titleText: String,
    @ColorRes backgroundColor: Int,
    var isShowBackground: Boolean = false,
    private val seeAllText: String,
    private val onClickSeeAll: (() -> Unit)? = null,
    private val _tag: String = ""
) : BindableGroupItem<ItemChannelhomeHorizontalSnapBinding>(), ChannelHomeColorItem {

    override fun getTag(): String = _tag

    override var backgroundColor = backgroundColor

    private var scrollPosition = RecyclerView.NO_POSITION

    var isLoading = false

    override fun getLayout(): Int = R.layout.J6

    override fun initializeViewBinding(view: View): ItemChannelhomeHorizontalSnapBinding {
        return ItemChannelhomeHorizontalSnapBinding.bind(view)
    }

    abstract fun bindAdapter(adapter: GroupAdapter<GroupieViewHolder>)

    abstract fun onLoadMore()

    override fun bindView(viewBinding: ItemChannelhomeHorizontalSnapBinding, position: Int) {
        viewBinding.backgroundColor = backgroundColor

        viewBinding.title = titleText
        viewBinding.backgroundVisibility = isShowBackground

        // The shared adapter is cleared and refilled on every bind so items from the previous bind
        // do not pile up.
        adapter.clear()
        bindAdapter(adapter)
        viewBinding.recyclerView.adapter = adapter

        bindSeeAll(viewBinding)

        // A saved position of NO_POSITION (-1) or 0 both restore to the start.
        val scroll = scrollPosition.takeIf { it > 0 } ?: 0
        if (ViewCompat.isAttachedToWindow(viewBinding.recyclerView)) {
            viewBinding.recyclerView.scrollToPosition(scroll)
            // A 1px scroll after the jump makes the list scroll, so the scroll listeners fire and
            // the snap position is re-evaluated.
            viewBinding.recyclerView.smoothScrollBy(1, 0)
        } else {
            // Scrolling a detached RecyclerView may not take effect, so the restore waits until
            // the view is attached.
            viewBinding.recyclerView.addOnAttachStateChangeListener(
                object : View.OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(v: View) {
                        // Removed first so the restore runs once per attach, not on every later
                        // attach.
                        v.removeOnAttachStateChangeListener(this)
                        viewBinding.recyclerView.scrollToPosition(scroll)
                        viewBinding.recyclerView.smoothScrollBy(1, 0)
                    }

                    override fun onViewDetachedFromWindow(v: View) {
                    }
                }
            )
        }
    }

    private fun bindSeeAll(viewBinding: ItemChannelhomeHorizontalSnapBinding) {
        viewBinding.seeAllTv.text = seeAllText
        viewBinding.seeAllVisibility = onClickSeeAll != null
        viewBinding.seeAllTv.setOnClickListener {
            onClickSeeAll?.invoke()
        }
    }

    /**
     * Snap helper, layout manager, listener and decoration are added once per created view; adding
     * them in bindView would stack duplicates.
     */
    override fun onViewCreated(binding: ItemChannelhomeHorizontalSnapBinding) {
        val snapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(binding.recyclerView)

        val layoutManager = LinearLayoutManager(binding.root.context, RecyclerView.HORIZONTAL, false)
        binding.recyclerView.layoutManager = layoutManager

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // The snapped child's position is saved when scrolling settles, so a later rebind
                // can restore it.
                snapHelper.findSnapView(layoutManager)?.let { v ->
                    val position = recyclerView.getChildAdapterPosition(v)
                    if (scrollPosition != position) {
                        scrollPosition = position
                    }
                }
            }
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // isLoading must be set by the subclass while loading; otherwise onLoadMore fires
                // on every scroll event while the last item is snapped.
                if (!isLoading) {
                    val v: View? = snapHelper.findSnapView(layoutManager)
                    if (v != null) {
                        val position = recyclerView.getChildAdapterPosition(v)
                        if (position == adapter.itemCount - 1) {
                            onLoadMore()
                        }
                    }
                }
            }
        })

        binding.recyclerView.addItemDecoration(
            HorizontalSpaceDecoration(
                binding.root.context,
                4f,
                15f
            )
        )
    }
}
