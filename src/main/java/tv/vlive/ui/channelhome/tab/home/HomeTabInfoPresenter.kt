package tv.vlive.ui.channelhome.tab.home

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.naver.support.zenrorex.ZenroRex
import com.naver.support.zenrorex.UkeCondition
import com.naver.support.zenrorex.UkeConditionFactory
import com.naver.support.zenrorex.UkeHolder
import com.naver.support.zenrorex.UkeViewModel
import com.naver.support.zenrorex.UkeViewModelHolder
import com.naver.support.zenrorex.UkeViewModelPresenter
import com.naver.support.util.check
import com.naver.vapp.R
import com.naver.vapp.databinding.ViewHomeTabInfoBinding
import com.naver.vapp.model.v.PeopleModel
import com.naver.vapp.model.v.common.isChannelPlus
import com.navercorp.vlive.uisupport.base.RxSchedulers
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import java.util.WeakHashMap
import java.util.concurrent.TimeUnit
import tv.vlive.log.analytics.AnalyticsLogger
import tv.vlive.ui.home.feed.BirthdayBannerEvent
import tv.vlive.ui.support.HorizontalSpaceDecoration
import com.naver.vapp.ui.uke.support.UkeLoopAdapter

class HomeTabInfoPresenter(
    c: UkeCondition = UkeConditionFactory.clz(
        HomeTabInfo::class.java
    )
) : UkeViewModelPresenter(c, R.layout.view_home_tab_info, UkeViewModel.Factory { HomeTabInfo.ViewModel() }) {

    // This presenter and loopAdapter are shared by every holder this presenter creates.
    private val bannerPresenter = HomeTabBannerPresenter()
    private val loopAdapter: UkeLoopAdapter by lazy {
        val adapter = ZenroRex.Builder()
            .addPresenter(bannerPresenter)
            .build()

        UkeLoopAdapter(adapter)
    }

    // Weak keys let a holder's disposables be collected once the holder itself is gone.
    private val disposablesByHolder = WeakHashMap<UkeHolder?, CompositeDisposable>()
    private val snapHelper = PagerSnapHelper()

    private fun getDisposables(holder: UkeHolder): CompositeDisposable {
        var disposables = disposablesByHolder[holder]
        if (disposables == null) {
            disposables = CompositeDisposable()
            disposablesByHolder[holder] = disposables
        }
        return disposables
    }

    // emits the first visible position every 3 seconds to advance the banner
    private fun getLoopObservable(view: RecyclerView): Observable<Int> {
        return Observable.interval(3, TimeUnit.SECONDS)
            .observeOn(RxSchedulers.mainThreadScheduler)
            .map {
                val layoutManager = view.layoutManager as LinearLayoutManager
                val position = layoutManager.findFirstVisibleItemPosition()
                if (position < 0) 0 else position
            }
    }

    public override fun detach(holder: UkeHolder) {
        super.detach(holder)
        // This clears the holder's subscriptions so the auto-scroll stops while the view is
        // detached.
        getDisposables(holder).clear()
        disposablesByHolder.remove(holder)
        // Resetting lets the next attach log a banner view again, even for the same position.
        currentPosition = -1
    }

    private var currentPosition = -1

    public override fun createHolder(parent: ViewGroup): UkeHolder {
        val holder = super.createHolder(parent)
        val binding = holder.binding as ViewHomeTabInfoBinding
        val ctx = binding.root.context
        // Horizontal scrolling is disabled, so the user cannot swipe; pages change only through
        // scrollToPosition from the timer.
        val layoutManager = object : LinearLayoutManager(ctx, LinearLayoutManager.HORIZONTAL, false) {
            override fun canScrollHorizontally(): Boolean {
                return false
            }
        }
        binding.recyclerView.layoutManager = layoutManager
        snapHelper.attachToRecyclerView(binding.recyclerView)
        binding.recyclerView.adapter = loopAdapter
        binding.recyclerView.addItemDecoration(
            HorizontalSpaceDecoration(
                ctx,
                15f,
                15f
            )
        )

        // Once a scroll settles, the snapped page is reported so a view event is logged for it.
        innerAddOnScrollListener(binding.recyclerView, layoutManager)
        return holder
    }

    private fun innerAddOnScrollListener(
        view: RecyclerView,
        layoutManager: LinearLayoutManager
    ) {
        view.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val centerView = snapHelper.findSnapView(layoutManager)
                    if (centerView != null) {
                        val position = recyclerView.getChildAdapterPosition(centerView)
                        // Adapter positions are reduced modulo the real item count to map the
                        // looped position back onto an actual banner.
                        selectPosition(position % loopAdapter.size)
                    }
                }
            }
        })
    }

    public override fun attach(holder: UkeHolder) {
        super.attach(holder)
        val binding = holder.binding as? ViewHomeTabInfoBinding ?: return
        val recyclerView = binding.recyclerView
        val disposables = getDisposables(holder)

        val adapter = recyclerView.adapter as UkeLoopAdapter
        // Auto-advance runs only when there is more than one banner to loop through.
        if (adapter.size > 1) {
            disposables.add(
                getLoopObservable(binding.recyclerView).subscribe {
                    // The timer moves one page past the currently visible one.
                    val startPosition = it + 1
                    recyclerView.scrollToPosition(startPosition)
                    selectPosition(startPosition % loopAdapter.size)
                }
            )
        }

        disposables.add(
            loopAdapter.event
                .ofType(BirthdayBannerEvent.ClickEvent::class.java)
                .subscribe {
                    val position = findSnapPosition(recyclerView)
                    sendPositionAnalytics(holder, position % loopAdapter.size)
                    event.emit(it)
                }
        )

        val view = snapHelper.findSnapView(recyclerView.layoutManager)
        // If nothing has snapped yet, the first banner counts as shown.
        if (null == view && loopAdapter.size > 0) {
            selectPosition(0)
        } else if (null != view) {
            val childAdapterPosition = recyclerView.getChildAdapterPosition(view)
            val childLayoutPosition = recyclerView.getChildLayoutPosition(view)
            // The adapter and layout positions differ while an adapter change is still pending, so
            // the real position is read after the next layout, and the listener is removed after
            // one call.
            if (childAdapterPosition != childLayoutPosition) {
                recyclerView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        v.removeOnLayoutChangeListener(this)
                        val position = findSnapPosition(recyclerView)
                        selectPosition(position % loopAdapter.size)
                    }
                })
            } else {
                selectPosition(childAdapterPosition % loopAdapter.size)
            }
        }
    }

    private fun selectPosition(position: Int) {
        // A -1 value from findSnapPosition and repeats of the current position are ignored, so
        // each banner view is logged once until it changes.
        if (position < 0) return
        if (currentPosition == position) return

        check(position < loopAdapter.size)

        // analytics
        (loopAdapter.get(position) as? PeopleModel)?.apply {
            AnalyticsLogger.event().sendBannerView(
                peopleSeq
            )
        }
        currentPosition = position
    }

    public override fun bind(holder: UkeHolder, o: Any?) {
        super.bind(holder, o)
        val binding = holder.binding as ViewHomeTabInfoBinding
        val homeTabInfo: HomeTabInfo? = o as? HomeTabInfo
        // The person count is handed to bannerPresenter on each bind.
        bannerPresenter.position = homeTabInfo?.birthdayPerson?.size ?: 0
        binding.executePendingBindings()
    }

    private fun findSnapPosition(view: RecyclerView): Int {
        val centerView = snapHelper.findSnapView(view.layoutManager)
        return if (centerView != null) view.getChildAdapterPosition(centerView) else -1
    }

    private fun sendPositionAnalytics(holder: UkeHolder, position: Int) {
        val homeTabInfo =
            (holder as? UkeViewModelHolder)?.viewModel?.model() as? HomeTabInfo ?: return
        // A -1 value means no snapped view was found, so no click is logged.
        if (position < 0) return

        check(position < loopAdapter.size)

        (loopAdapter.get(
            position
        ) as? PeopleModel)?.apply {
            AnalyticsLogger.event().sendBannerClick(
                homeTabInfo.channel.isChannelPlus(),
                position,
                peopleSeq
            )
        }
    }
}
