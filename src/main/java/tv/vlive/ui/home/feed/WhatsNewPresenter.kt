package tv.vlive.ui.home.feed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.naver.support.presenteradapter.PresenterAdapter
import com.naver.support.presenteradapter.ViewModelPresenter
import com.naver.support.zenrorex.UkeCondition
import com.naver.support.zenrorex.UkeConditionFactory
import com.naver.support.zenrorex.UkeHolder
import com.naver.support.zenrorex.UkePresenter
import com.naver.vapp.R
import com.naver.vapp.databinding.StubWhatsNewBinding
import tv.vlive.model.EventBanner
import tv.vlive.ui.support.HorizontalSpaceDecoration
import tv.vlive.ui.viewmodel.EventBannerViewModel

class WhatsNewPresenter(condition: UkeCondition = UkeConditionFactory.clz(ViewModel::class.java)) : UkePresenter<WhatsNewPresenter.ViewModel>(condition) {
    data class ViewModel(val content: List<EventBanner>)

    override fun createHolder(parent: ViewGroup): UkeHolder {
        val binding = DataBindingUtil.inflate<StubWhatsNewBinding>(LayoutInflater.from(parent.context),
            R.layout.stub_whats_new, parent, false)
        /**
         * The holder is created before the inner list is set up so that the view-type presenter's
         * event goes with the inflated root.
         */
        val holder = UkeHolder(binding.root, getEvent())
        val presenterAdapter = PresenterAdapter().apply {
            addPresenter(
                ViewModelPresenter(
                    EventBanner::class.java,
                    R.layout.view_whats_new,
                    EventBannerViewModel::class.java
                )
            )
        }
        val ctx = binding.root.context
        val layoutManager = LinearLayoutManager(ctx,
            RecyclerView.HORIZONTAL, false)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.addItemDecoration(HorizontalSpaceDecoration(ctx, 4f, 15f))

        // 페이저처럼 좌우로 페이징하듯 snap 시켜주는 bar 표시 숫자 셋팅
        val pagerSnapHelper = PagerSnapHelper()
        pagerSnapHelper.attachToRecyclerView(binding.recyclerView)
        /**
         * PagerSnapHelper settles one item in place; the indicator is updated from that snapped
         * child, so it follows whole-page moves rather than partial scrolls.
         */
        binding.recyclerView.addOnScrollListener(object: RecyclerView.OnScrollListener() {
            var prevPos = -1
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // No snap view exists while the list is empty or not yet laid out, so the
                // indicator is left unchanged.
                val snapView = pagerSnapHelper.findSnapView(layoutManager) ?: return
                val currPos = recyclerView.getChildAdapterPosition(snapView)
                // Scroll state changes several times per swipe; prevPos keeps the indicator from
                // being reset when the snapped item did not change. It starts at -1 so the first
                // real position always gets set.
                if (prevPos != currPos) {
                    binding.pagesDotView.setCurrentPage(currPos)
                    prevPos = currPos
                }
            }
        })


        /**
         * The adapter is attached last, after the layout manager, decoration and snap helper are
         * in place.
         */
        binding.recyclerView.adapter = presenterAdapter
        return holder
    }

    override fun bind(holder: UkeHolder, viewModel: ViewModel) {
        val binding = holder.binding as StubWhatsNewBinding
        // The layout's binding variable takes another model type, so the banners go straight to
        // the inner list and the dot count follows them.
        (binding.recyclerView.adapter as PresenterAdapter).apply {
            clear()
            addAll(viewModel.content)
        }
        binding.pagesDotView.pageCount = viewModel.content.size
    }
}
