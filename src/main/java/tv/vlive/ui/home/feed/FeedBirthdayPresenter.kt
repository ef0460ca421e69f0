package tv.vlive.ui.home.feed

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.naver.support.zenrorex.ZenroRex
import com.naver.support.zenrorex.UkeCondition
import com.naver.support.zenrorex.UkeConditionFactory
import com.naver.support.zenrorex.UkeHolder
import com.naver.support.zenrorex.UkePresenter
import com.naver.support.zenrorex.UkeViewModel
import com.naver.vapp.R
import com.naver.vapp.databinding.LayoutFeedBirthdayBinding
import com.naver.vapp.model.v.PeopleModel
import com.navercorp.vlive.uisupport.extensions.bindingInflate
import io.reactivex.disposables.Disposable
import tv.vlive.log.analytics.AnalyticsLogger
import tv.vlive.ui.support.HorizontalSpaceDecoration

/**
 * Presents a horizontal, page-snapping strip of birthday banners; a single inner adapter and snap
 * helper are shared by every holder this presenter creates.
 */
class FeedBirthdayPresenter @JvmOverloads constructor(
    condition: UkeCondition = UkeConditionFactory.clz(ViewModel::class.java),
    private val feedViewModel: FeedViewModel
) :
    UkePresenter<FeedBirthdayPresenter.ViewModel>(condition) {
    /**
     * Created once per presenter, so every bound holder observes and scrolls the same item list.
     */
    private val adapter by lazy {
        ZenroRex.Builder()
            .addViewModel(
                UkeConditionFactory.clz(PeopleModel::class.java),
                R.layout.view_item_birthday_banner,
                UkeViewModel.Factory {
                    BirthdayBannerViewModel()
                }).build()
    }
    private val snapHelper = PagerSnapHelper()
    /**
     * Holds only the latest bound holder's event subscription; binding again disposes the
     * earlier one before replacing the reference.
     */
    private var subscription: Disposable? = null

    override fun unbind(holder: UkeHolder?) {
        // Resetting the last reported position lets the banner at the same index be logged again
        // after the holder returns.
        subscription?.dispose()
        lastPosition = -1
    }

    override fun attach(holder: UkeHolder?) {
        (holder?.binding as? LayoutFeedBirthdayBinding)?.apply {
            val rv = this.recyclerView
            // Banner events log an impression for the page currently snapped into view before the
            // feed state is updated.
            subscription?.dispose()
            subscription =
                adapter.event.ofType(BirthdayBannerEvent::class.java).subscribe { event ->
                    if (event is BirthdayBannerEvent.ChannelListEvent) {
                        reportItem(findSnapPosition(rv))
                        feedViewModel.setFollowingChannels(event.data)
                    } else if (event is BirthdayBannerEvent.ChannelSeqEvent) {
                        reportItem(findSnapPosition(rv))
                        feedViewModel.setBirthdayCount(event.data)
                    }
                }
            // On bind, the page already in view is reported as seen, provided a snap view exists.
            val snapView = snapHelper.findSnapView(rv.layoutManager)
            if (snapView != null) {
                val position = rv.getChildAdapterPosition(snapView)
                // positions differ while a layout is pending; report once it has completed
                if (position !=  rv.getChildLayoutPosition(snapView)) {
                    rv.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                        override fun onLayoutChange(
                            view: View,
                            left: Int,
                            top: Int,
                            right: Int,
                            bottom: Int,
                            oldLeft: Int,
                            oldTop: Int,
                            oldRight: Int,
                            oldBottom: Int
                        ) {
                            // One-shot listener: it removes itself first so later layouts do not
                            // report again.
                            view.removeOnLayoutChangeListener(this)
                            reportPosition(findSnapPosition(rv))
                        }
                    })
                } else {
                    reportPosition(position)
                }
            }
        }
    }

    override fun createHolder(parent: ViewGroup): UkeHolder {
        val binding =
            parent.bindingInflate<LayoutFeedBirthdayBinding>(R.layout.layout_feed_birthday)
        val holder = UkeHolder(binding.root, event)
        val lm =
            LinearLayoutManager(binding.root.context, RecyclerView.HORIZONTAL, false)
        binding.recyclerView.layoutManager = lm
        binding.recyclerView.addItemDecoration(
            HorizontalSpaceDecoration(
                binding.root.context,
                4F,
                15F
            )
        )
        // The snap helper is shared, so attaching it to a new RecyclerView takes it off the one it
        // was previously attached to.
        snapHelper.attachToRecyclerView(binding.recyclerView)

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Starts at -1 so the first settled page always updates the indicator and is reported.
            var currentPosition = -1
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Runs on every scroll-state change, but the indicator and log only change when
                // the snapped page differs from the last one seen.
                val snapView = snapHelper.findSnapView(lm)
                if (snapView != null) {
                    val position = recyclerView.getChildAdapterPosition(snapView)
                    if (currentPosition != position) {
                        binding.pagesDotView.setCurrentPage(position)
                        reportPosition(position)
                        currentPosition = position
                    }
                }
            }
        })
        binding.recyclerView.adapter = adapter
        return holder
    }

    /**
     * Shared by the bind path and scroll path, so the same page is never logged twice in a row
     * from either.
     */
    private var lastPosition = -1

    private fun reportPosition(position: Int) {
        // -1 means no snap view or a position without an adapter item, so nothing is logged.
        if (position < 0) {
            return
        }
        if (lastPosition == position) {
            return
        }
        val item = adapter[position]
        if (item is PeopleModel)
            AnalyticsLogger.getInstance().logPeopleSeq(item.peopleSeq)
        lastPosition = position
    }

    override fun bind(viewHolder: UkeHolder, viewModel: ViewModel) {
        val binding = viewHolder.binding as LayoutFeedBirthdayBinding
        // The layout's binding variable takes the newer feed's banner list, so the people go to
        // the shared list directly and the dot count follows them.
        adapter.clear()
        adapter.addAll(viewModel.content)
        binding.pagesDotView.pageCount = viewModel.content.size
        binding.executePendingBindings()
    }


    data class ViewModel(val content: List<PeopleModel>)

    /**
     * Returns -1 when nothing is snapped; callers treat negative positions as no-ops.
     */
    private fun findSnapPosition(view: RecyclerView): Int {
        val snapView = snapHelper.findSnapView(view.layoutManager)
        return if (snapView != null) view.getChildAdapterPosition(snapView) else -1
    }

    /**
     * Unlike reportPosition, this has no duplicate guard: each banner event logs an impression
     * even for the same page.
     */
    private fun reportItem(i: Int) {
        if (i < 0) {
            return
        }
        val item = adapter[i]
        if (item is PeopleModel)
            AnalyticsLogger.getInstance().logPeopleImpression(i, item.peopleSeq)
    }


}
