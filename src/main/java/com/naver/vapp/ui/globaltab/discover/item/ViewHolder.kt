package com.naver.vapp.ui.globaltab.discover.item

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.tracking.GaTracker
import com.naver.logrider.android.ba.BAAction
import com.naver.logrider.android.ba.BALog
import com.naver.support.zenrorex.UkeEvent
import com.naver.support.zenrorex.UkePipe
import com.naver.vapp.BR
import com.naver.vapp.R
import com.naver.vapp.base.groupie.SimpleBindableItem
import com.naver.vapp.databinding.StubDailyChartBinding
import com.naver.vapp.model.ChannelModel
import com.naver.vapp.model.common.RankingModel
import com.naver.vapp.model.common.VideoModel
import com.naver.vapp.shared.rx.RxSchedulers
import com.naver.vapp.shared.util.DimensionUtils
import com.naver.vapp.ui.globaltab.discover.DailyChartPresenter
import com.naver.vapp.ui.globaltab.discover.DiscoverClickEvent
import com.naver.vapp.ui.globaltab.discover.chart.ChartTab
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.viewbinding.GroupieViewHolder
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import java.util.LinkedList
import java.util.concurrent.TimeUnit

/**
 * Holder of the daily chart group: a two-tab chart (top videos and top channels) whose rows live in
 * the group item's adapter. The groupie form of DailyChartPresenter.ViewHolder: it plays a one-time
 * entrance animation when the chart header first lies fully inside the parent list, and after that
 * may switch to the channels tab on its own. Row clicks and "see all" go to callback.
 */
class ViewHolder(
    private val sharedContext: SharedContext,
    private val parent: ViewGroup?,
    private val adapter: GroupAdapter<com.xwray.groupie.GroupieViewHolder>,
    binding: StubDailyChartBinding,
    private val pipe: UkePipe?,
    private val event: UkeEvent?,
    private val callback: (DiscoverClickEvent) -> Unit
) : GroupieViewHolder<StubDailyChartBinding>(binding) {

    private val context = binding.root.context
    private var attachedView: View? = null
    private val recyclerView: RecyclerView = binding.chartContents
    private val tabAdapter: TabAdapter
    private var shouldAnimateOnShow = true

    private val parentBounds = Rect()
    private val itemBounds = Rect()
    private val headerBounds = Rect()
    private val visibleRect = Rect()

    // An item shorter than 100dp is ignored by checkVisibility. The 310dp header height is the
    // band that must lie wholly inside the parent before the entrance animation starts.
    private val minVisibleHeight = DimensionUtils.dpToPx(context, 100f)
    private val headerHeight = DimensionUtils.dpToPx(context, 310f)
    private var lastVisibleFraction = 0f
    private var scrollState = RecyclerView.SCROLL_STATE_IDLE

    private var chartModel: DailyChartPresenter.Model? = null

    private val disposables = CompositeDisposable()
    private val animators = LinkedList<Animator>()

    init {
        // Visibility is only tracked when the parent is a RecyclerView.
        (parent as? RecyclerView)?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(rv: RecyclerView, newState: Int) {
                scrollState = newState
                checkVisibility()
            }

            override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                checkVisibility()
            }
        })

        binding.seeAll.setOnClickListener { onActionClick() }

        tabAdapter = object : TabAdapter(context, binding.chartTab) {
            override fun onTabPositionChanged(position: Int) {
                // Cancels any running entrance animators and makes rows fully opaque before the
                // list is replaced.
                resetAnimations()

                // Reaching the channels tab, by user or timer, ends all auto-behaviour for this
                // holder: no entrance animation and no further automatic tab switch.
                if (DailyChartPresenter.Page.at(position) == DailyChartPresenter.Page.CHANNELS) {
                    deactivate()
                    GaTracker.getEvent().sendDailyChartChannelsTab()
                } else {
                    GaTracker.getEvent().sendDailyChartVideosTab()
                }

                updateContents()
            }
        }

        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                // Spacing in dp: the first row gets 24, other rows 21, and a row directly above
                // the description footer row gets 20.
                val position = parent.getChildLayoutPosition(view)
                var top = if (position == 0) 24f else 21f
                val next = position + 1
                if (position >= 0 && next < adapter.itemCount && adapter.getItem(next) is SimpleBindableItem<*>) {
                    top = 20f
                }
                outRect.top = DimensionUtils.dpToPx(context, top)
            }
        })
        recyclerView.adapter = adapter
    }

    fun bindModel(model: DailyChartPresenter.Model?) {
        chartModel = model
        updateContents()
    }

    fun setActive(active: Boolean) {
        attachedView = if (active) itemView else null
        checkVisibility()
    }

    /**
     * Arms a 3-second timer that selects the channels tab, provided the holder is still active,
     * the entrance has finished, no animators are running, scrolling is idle and more than half of
     * the item is visible. checkVisibility clears this timer on every scroll or attach change.
     */
    private fun onVisibilityFraction(visibleFraction: Float) {
        if (shouldAnimateOnShow && !sharedContext.enabled && animators.isEmpty() &&
            scrollState == RecyclerView.SCROLL_STATE_IDLE && visibleFraction > 0.5f
        ) {
            disposables.add(
                Observable.timer(3, TimeUnit.SECONDS, RxSchedulers.mainThread())
                    .subscribe { tabAdapter.selectTab(DailyChartPresenter.Page.CHANNELS.ordinal) }
            )
        }
    }

    private fun logSceneEnter() {
        BALog().setSceneId("discover_charts")
            .setAction(BAAction.SCENE_ENTER)
            .setClassifier("discover_charts")
            .saveAndSend()
    }

    private fun playEntranceAnimation() {
        // Animates only the rows currently laid out; rows created later start at alpha 1.
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        for (i in 0 until layoutManager.childCount) {
            val child = layoutManager.getChildAt(i) ?: continue

            val alphaAnimator = ValueAnimator.ofFloat(0f, 1f)
            alphaAnimator.addUpdateListener { child.alpha = it.animatedValue as Float }

            // Each row slides up from half its height while fading in, 250 ms apart after a
            // first gap of 200 ms.
            val transAnimator = ValueAnimator.ofFloat((child.height / 2).toFloat(), 0f)
            transAnimator.addUpdateListener { child.translationY = it.animatedValue as Float }

            val animatorSet = AnimatorSet()
            animatorSet.playTogether(alphaAnimator, transAnimator)
            animatorSet.duration = 250
            animatorSet.startDelay = (250 * i - if (i == 0) 0 else 50).toLong()
            animatorSet.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    child.alpha = 1f
                    child.translationY = 0f
                    animators.remove(animation)

                    // Once the last animator ends, re-checks the auto tab switch using the most
                    // recent visibility, because no scroll event may follow.
                    if (animators.isEmpty()) {
                        onVisibilityFraction(lastVisibleFraction)
                    }
                }
            })
            animatorSet.start()
            animators.add(animatorSet)
        }
    }

    private fun updateContents() {
        // Nothing to show before the first bind.
        val model = chartModel ?: return

        adapter.clear()
        when (DailyChartPresenter.Page.at(tabAdapter.selectedPosition)) {
            DailyChartPresenter.Page.VIDEOS -> {
                model.videoRankings?.forEach { ranking: RankingModel<VideoModel> ->
                    adapter.add(
                        DailyChartVideoItem(
                            DailyChartPresenter.DailyChartVideoViewModel(ranking),
                            sharedContext,
                            callback
                        )
                    )
                }
            }
            DailyChartPresenter.Page.CHANNELS -> {
                model.channelRankings?.forEach { ranking: RankingModel<ChannelModel> ->
                    adapter.add(
                        DailyChartChannelItem(
                            DailyChartPresenter.DailyChartChannelViewModel(ranking),
                            callback
                        )
                    )
                }
                // The channels tab gets a trailing description row after the rankings.
                adapter.add(
                    SimpleBindableItem<ViewDataBinding>(
                        R.layout.bf,
                        mapOf(BR.descriptionText to context.getString(R.string.D9))
                    )
                )
            }
        }
    }

    private fun resetAnimations() {
        // With nothing running, forces rows to opaque in case they were created transparent.
        // Cancelling a running set triggers onAnimationEnd, which restores alpha and translation.
        if (animators.isEmpty()) {
            val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
            for (i in 0 until layoutManager.childCount) {
                layoutManager.getChildAt(i)?.alpha = 1f
            }
        } else {
            while (animators.isNotEmpty()) {
                animators.poll()?.cancel()
            }
        }
    }

    private fun checkVisibility() {
        // Any pending auto tab switch is dropped on every scroll or attach change.
        disposables.clear()

        val parent = parent ?: return
        val attachedView = attachedView ?: return

        parentBounds.set(parent.left, parent.top, parent.right, parent.bottom)
        itemBounds.set(attachedView.left, attachedView.top, attachedView.right, attachedView.bottom)

        if (itemBounds.height() < minVisibleHeight) {
            return
        }

        val visibleFraction: Float = if (parentBounds.contains(itemBounds)) {
            1f
        } else {
            visibleRect.set(parentBounds)
            if (visibleRect.intersect(itemBounds)) {
                val area = itemBounds.width() * itemBounds.height()
                val visible = visibleRect.width() * visibleRect.height()
                visible / area.toFloat()
            } else {
                0f
            }
        }
        lastVisibleFraction = visibleFraction

        onVisibilityFraction(visibleFraction)

        // The entrance starts only once data is bound and the whole 310dp header band from the
        // item's top lies inside the parent.
        if (sharedContext.enabled && chartModel != null) {
            headerBounds.set(
                attachedView.left,
                attachedView.top,
                attachedView.right,
                attachedView.top + headerHeight
            )
            if (parentBounds.contains(headerBounds)) {
                sharedContext.enabled = false
                playEntranceAnimation()
            }
        }
    }

    /**
     * Turns off both the entrance animation (for every holder, via the shared context) and the
     * auto tab switch for this holder.
     */
    private fun deactivate() {
        sharedContext.enabled = false
        shouldAnimateOnShow = false
        disposables.clear()
    }

    private fun onActionClick() {
        resetAnimations()
        deactivate()

        val chart = when (DailyChartPresenter.Page.at(tabAdapter.selectedPosition)) {
            DailyChartPresenter.Page.VIDEOS -> {
                GaTracker.getEvent().sendDailyChartVideosMore()
                ChartTab.Code.VIDEO
            }
            DailyChartPresenter.Page.CHANNELS -> {
                GaTracker.getEvent().sendDailyChartChannelsMore()
                ChartTab.Code.CHANNEL
            }
        }

        logSceneEnter()
        // The chart screen opens on the page of the selected tab.
        callback.invoke(DiscoverClickEvent.ChartViewAllClickEvent(bundleOf("CHART" to chart.codeNumber)))
    }
}
