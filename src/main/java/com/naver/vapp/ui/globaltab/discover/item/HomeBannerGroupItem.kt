package com.naver.vapp.ui.globaltab.discover.item

import androidx.databinding.ViewDataBinding
import android.annotation.SuppressLint
import android.content.Context
import android.view.MotionEvent
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.naver.vapp.R
import com.naver.vapp.base.groupie.BindableLoopItem
import com.naver.vapp.base.groupie.SimpleBindableItem
import com.naver.vapp.base.groupie.bindingContext
import com.naver.vapp.base.uke.viewmodel.EventBannerViewModel
import com.naver.vapp.databinding.StubHomeBannerBinding
import com.naver.vapp.ui.globaltab.discover.HomeBannerListPresenter

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

class HomeBannerGroupItem(
    val model: HomeBannerListPresenter.Model
) : BindableLoopItem<StubHomeBannerBinding>() {

    companion object {
        private const val ignoreKey = "Ignore"
        private const val ignoreFalseTimeKey = "IgnoreFalseTime"
        private const val disposableKey = "Disposable"
    }

    override fun getLayout() = R.layout.Bc

    /**
     * Holds the rolling subscription and touch flags so they can be read across binds of this
     * item.
     */
    val state: MutableMap<String, Any> = mutableMapOf()

    private var disposable: Disposable? = null

    private fun addBannerItems(context: Context) {
        adapter.clear()
        model.banners.forEach { model ->
            adapter.add(
                SimpleBindableItem<ViewDataBinding>(
                    layoutId = R.layout.mg,
                    // binding variable id of the banner layout
                    bindingVariablesMap = mapOf(
                        142 to EventBannerViewModel(
                            model,
                            context
                        )
                    ),
                    tag = DiscoverItemTag.itemHomeBannerTag
                )
            )
        }
    }

    private fun setRolling(binding: StubHomeBannerBinding) {
        // Disposes any subscription kept in state before a new interval is started for this
        // binding, so rebinding never stacks timers.
        (state[disposableKey] as? Disposable)?.dispose()
        disposable = Observable.interval(3, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { _ ->
                    val ignore = state[ignoreKey] as? Boolean
                    // Skip ticks while the user is dragging the banner.
                    if (ignore == true) {
                        return@subscribe
                    }

                    val ignoreFalseTime = state[ignoreFalseTimeKey] as? Long
                    val now = System.currentTimeMillis()
                    // After a touch ends, wait at least 3000 ms before auto-scrolling, so a
                    // swipe is not followed at once by a jump.
                    if (ignoreFalseTime != null && now - ignoreFalseTime < 3000) {
                        return@subscribe
                    }

                    with(binding.ratioRecyclerView) {
                        val l = layoutManager as LinearLayoutManager
                        val pos = l.findFirstVisibleItemPosition()
                        // Advances one page; the loop adapter's large virtual count means pos
                        // + 1 stays in range.
                        binding.ratioRecyclerView.smoothScrollToPosition(pos + 1)
                    }
                },
                { }
            ).also { subscribe ->
                disposable = subscribe
                state[disposableKey] = subscribe
            }
    }

    override fun bindView(viewBinding: StubHomeBannerBinding, position: Int) {
        addBannerItems(viewBinding.bindingContext)

        viewBinding.ratioRecyclerView.adapter = adapter
        viewBinding.pagesView.setCount(model.banners.size)
        // Starts in the middle of the virtual range on a page-0 boundary, e.g. with 4 banners m =
        // 2147483647 / 4 / 2 = 268435455, position 1073741820.
        val m = Int.MAX_VALUE / adapter.groupCount / 2
        viewBinding.ratioRecyclerView.scrollToPosition(adapter.groupCount * m)

        setRolling(viewBinding)
    }

    override fun initializeViewBinding(view: View): StubHomeBannerBinding {
        return StubHomeBannerBinding.bind(view)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(binding: StubHomeBannerBinding) {

        val context = binding.root.context

        val llm = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        with(binding.ratioRecyclerView) {
            layoutManager = llm
        }

        val snap = PagerSnapHelper().apply {
            attachToRecyclerView(binding.ratioRecyclerView)
        }

        binding.ratioRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        val snapPosition =
                            snap.findSnapView(llm)?.let { recyclerView.getChildAdapterPosition(it) }
                                ?: return

                        // Same midpoint factor as in bindItem; snapPosition 0 or m * 2 marks an
                        // end of the range.
                        val m = Int.MAX_VALUE / adapter.groupCount / 2

                        with(binding.pagesView) {
                            // Maps the virtual position onto a real banner, e.g. 1073741822 % 4 =
                            // 2.
                            val pagePosition = snapPosition % adapter.groupCount
                            if (index == pagePosition) {
                                return
                            }

                            // At either end, jump back to the midpoint so scrolling can continue
                            // both ways.
                            if (snapPosition == 0 || snapPosition == m * 2) {
                                binding.ratioRecyclerView.scrollToPosition(adapter.groupCount * m)
                                index = 0
                            }

                            index = snapPosition % adapter.groupCount
                        }
                    }
                }
            }
        })
        binding.ratioRecyclerView.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_MOVE -> {
                    // Dragging pauses the timer until the finger is lifted or the gesture
                    // cancelled.
                    state[ignoreKey] = true
                }
                MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                    state[ignoreKey] = false
                    // Records when the touch ended for the 3000 ms delay in setRolling.
                    state[ignoreFalseTimeKey] = System.currentTimeMillis()
                }
            }

            // we are only interested in touch listener, do not consume event here
            false
        }
    }
}
