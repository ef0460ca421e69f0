package com.naver.vapp.ui.channeltab.channelhome.items

import androidx.databinding.ViewDataBinding
import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.naver.vapp.BR
import com.naver.vapp.R
import com.naver.vapp.base.groupie.BindableLoopItem
import com.naver.vapp.base.groupie.SimpleBindableItem
import com.naver.vapp.base.util.SingleLiveEvent
import com.naver.vapp.databinding.ItemChannelhomeBirthdayBinding
import com.naver.vapp.model.CelebBirthDay
import com.xwray.groupie.viewbinding.GroupieViewHolder
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * Looping birthday banner that scrolls on its own every few seconds.
 *
 * [ItemChannelhomeBirthdayBinding]
 */
class BirthDayBannerItem(
        private val modelList: List<CelebBirthDay>,
        override var backgroundColor: Int,
        private val goToScheduleEnd: SingleLiveEvent<String>
) : BindableLoopItem<ItemChannelhomeBirthdayBinding>(),
        ChannelHomeColorItem {
    /**
     * Non-null means the auto-scroll timer is running; startAutoScroll checks this so a second
     * bind never starts a second timer.
     */
    private var disposable: Disposable? = null
    private var touching: Boolean = false
    /**
     * Wall-clock time of the last finger lift or cancel; the timer skips any tick within 3000 ms
     * of it.
     */
    private var lastTouchTime: Long = 0

    override fun getLayout(): Int =
        R.layout.x6

    override fun bindView(viewBinding: ItemChannelhomeBirthdayBinding, position: Int) {
        // Adds one banner per model to the adapter on every bind, so items accumulate if the same
        // instance is bound more than once.
        initItems()
        viewBinding.run binding@{
            this@BirthDayBannerItem.let {
                recyclerView.adapter = adapter
                setBackgroundColor(it.backgroundColor)
                // A single banner has nowhere to page to, so the timer is only started with two or
                // more.
                if (it.modelList.size > 1) {
                    startAutoScroll(this@binding)
                }
            }
        }
    }

    private fun startAutoScroll(binding: ItemChannelhomeBirthdayBinding) {
        // Returns early while a timer exists; unbind disposes it and clears the reference, so a
        // later bind starts a new timer.
        if (disposable != null) return
        disposable = Observable
                .interval(3, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    if (touching) {
                        return@subscribe
                    }
                    // A tick that lands within 3 seconds of a touch release is skipped, so the
                    // user gets a full pause before paging resumes.
                    if (System.currentTimeMillis() - lastTouchTime < 3000) {
                        return@subscribe
                    }
                    val layoutManager = binding.recyclerView.layoutManager as LinearLayoutManager
                    // The page after the first visible one; at itemCount it wraps to 0, e.g. with
                    // itemCount 5 and first visible 4 the next is 0.
                    val currentPosition = layoutManager.findFirstVisibleItemPosition() + 1
                    val nextPosition = if (currentPosition == binding.recyclerView.adapter?.itemCount) 0 else currentPosition
                    binding.recyclerView.smoothScrollToPosition(nextPosition)
                }
    }

    override fun initializeViewBinding(view: View): ItemChannelhomeBirthdayBinding = ItemChannelhomeBirthdayBinding.bind(view)

    /**
     * Set up paging, loop repositioning and touch tracking.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(binding: ItemChannelhomeBirthdayBinding) {
        // PagerSnapHelper makes the list settle on exactly one banner per page.
        val snapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(binding.recyclerView)

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, state: Int) {
                val layoutManager = recyclerView.layoutManager
                when (state) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        val centerView = snapHelper.findSnapView(layoutManager) ?: return
                        //get the position
                        val position = recyclerView.getChildAdapterPosition(centerView)
                        // Half of how many whole copies of the real items fit in Int.MAX_VALUE
                        // positions; e.g. 3 real items gives (2147483647 / 3) / 2 = 357913941. A
                        // realItemCount of 0 would divide by zero.
                        val loopCount = (Int.MAX_VALUE / adapter.realItemCount) / 2
                        // Landing on either end of the virtual range jumps back to the first item
                        // of the middle copy, so the list can keep looping in both directions.
                        if (position == 0 || position == loopCount * 2) {
                            //Scroll to middle initial position of recyclerView
                            binding.recyclerView.scrollToPosition(adapter.realItemCount * loopCount)
                        }
                    }
                }
            }
        })

        //Stop auto scroll when touched
        binding.recyclerView.setOnTouchListener { _, event ->
            when (event.action) {
                // Every branch returns false so the RecyclerView still handles the event itself;
                // the listener only records touch state.
                MotionEvent.ACTION_DOWN -> false

                MotionEvent.ACTION_MOVE -> {
                    // Set on MOVE rather than DOWN, so a plain tap does not pause auto-scroll.
                    touching = true
                    false
                }
                MotionEvent.ACTION_CANCEL,
                MotionEvent.ACTION_UP -> {
                    // CANCEL is handled like UP, so an interrupted drag does not leave auto-scroll
                    // paused for good.
                    touching = false
                    lastTouchTime = System.currentTimeMillis()
                    false
                }
                else -> false
            }
        }
    }

    /**
     * Add a banner item for each entry of [modelList]
     */
    private fun initItems() {
        modelList.forEach { day ->
            adapter.add(SimpleBindableItem<ViewDataBinding>(
                    layoutId = R.layout.ye,
                    bindingVariablesMap = mapOf(
                            BR.celebBirthDayModel to day,
                            BR.backgroundColor to backgroundColor
                    ),
                    onClick = {
                        goToScheduleEnd.value = day.scheduleId
                    }
            ))
        }
    }

    override fun unbind(viewHolder: GroupieViewHolder<ItemChannelhomeBirthdayBinding>) {
        super.unbind(viewHolder)
        // Stops the timer so ticks no longer scroll a recycled view.
        disposable?.dispose()
        disposable = null
    }
}
