package com.naver.vapp.ui.globaltab.feed

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.naver.support.gpop.generated.GpopValue
import com.naver.support.presenteradapter.ViewModelPresenter
import com.naver.support.zenrorex.ZenroRex
import com.naver.support.zenrorex.UkeCondition
import com.naver.support.zenrorex.UkeConditionFactory
import com.naver.support.zenrorex.UkeHolder
import com.naver.support.zenrorex.UkePresenter
import com.naver.vapp.R
import com.naver.vapp.base.uke.viewmodel.CelebMomentChannelViewModel
import com.naver.vapp.databinding.StubCelebMomentBinding
import com.naver.vapp.model.ChannelListModel
import com.naver.vapp.model.ChannelModel
import com.naver.vapp.shared.extension.isChannelPlus
import com.naver.vapp.shared.util.DimenCalculator
import com.naver.vapp.ui.common.More
import com.naver.vapp.ui.uke.UkeLegacyPresenter
import com.naver.vapp.ui.uke.support.PaginatedLoader

import io.reactivex.disposables.Disposable

class MomentPresenter @JvmOverloads constructor(
    c: UkeCondition = UkeConditionFactory.clz(ViewModel::class.java),
    private val feedViewModel: FeedViewModel
) : UkePresenter<MomentPresenter.ViewModel>(c) {

    private lateinit var loader: PaginatedLoader<ChannelModel>
    private var subscription: Disposable? = null

    private var channelList: List<ChannelModel>? = null
    private val seenChannels = hashMapOf<Long, ChannelModel>()
    private val channelUrl = "globalv://channelceleb?channelseq=1028&postid=0.9357167"

    private fun appendNewChannels(adapter: ZenroRex, response: List<ChannelModel>?) {
        if (response.isNullOrEmpty()) {
            return
        }
        val newChannels = filterNewChannels(response)
        if (newChannels.isNullOrEmpty()) {
            return
        }
        adapter.addAll(newChannels)
        // Index of the item just before the appended block. With 5 items, of which 2 are new, this
        // is 2, the old last channel, which is rebound because its decoration now gets the middle
        // padding instead of the end padding.
        val changeStart = adapter.itemCount - newChannels.size - 1
        if (changeStart >= 0) {
            adapter.notifyItemChanged(changeStart)
        }
    }

    // Drops channel-plus channels and channels already shown, remembering the new ones
    private fun filterNewChannels(response: List<ChannelModel>): List<ChannelModel>? {
        // Null and an empty list both make the caller return without touching the adapter.
        if (response.isEmpty()) {
            return null
        }
        val newChannels = ArrayList<ChannelModel>()
        for (channel in response) {
            // Keyed by channelSeq, so a channel returned again on a later page is skipped and each
            // channel appears at most once.
            if (!channel.isChannelPlus && seenChannels.get(channel.channelSeq) == null) {
                newChannels.add(channel)
                seenChannels[channel.channelSeq] = channel
            }
        }
        return newChannels
    }

    private val adapterLazy = lazy {
        val channelCelebPresenter = ViewModelPresenter(
                ChannelModel::class.java,
                R.layout.ge,
                CelebMomentChannelViewModel::class.java)


        ZenroRex.Builder()
                .setName("celebMomentListPresenter")
                .addPresenter(UkeLegacyPresenter.of(channelCelebPresenter))
                .addSimplePresenter(More::class.java, R.layout.he)
                .build()
    }

    private val adapter by adapterLazy

    override fun onCreateViewHolder(parent: ViewGroup): UkeHolder {
        val binding = DataBindingUtil.inflate<StubCelebMomentBinding>(
                LayoutInflater.from(parent.context), R.layout.yc, parent, false)

        val context = parent.context
        val holder = UkeHolder(binding.root, getEvent())
        val momentListLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        // Paging starts a new request when the user scrolls within 3 items of the end; the page
        // size comes from a remote value and defaults to 10.
        loader = PaginatedLoader.Builder<ChannelModel>(momentListLayoutManager, 3)
                .setPageCount(GpopValue.optional_api2_content_feed_following_channel_count.getInt(context, 10))
                .setStopStrategy(PaginatedLoader.stopIfEmpty)
                .setLoadFunction {
                    feedViewModel.feedRepository.getFollowingChannels(it.pageNo, it.pageCount, ChannelListModel.Order.MOMENT_UPDATED).toObservable()
                }
                .setOnNext { response ->
                    appendNewChannels(adapter, response)
                }
                .setOnMoreStart {
                    adapter.add(More(ContextCompat.getColor(context, R.color.jl)))
                }
                .setOnMoreEnd {
                    // The tail item changes once the More row is removed, so the new last row is
                    // rebound to get its end padding; the index check skips this when the list is
                    // empty.
                    adapter.removeLastOfType(More::class.java)
                    if (adapter.itemCount - 1 >= 0) {
                        adapter.notifyItemChanged(adapter.itemCount - 1)
                    }
                }
                .build()

        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = momentListLayoutManager
        binding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // This is an adapter position, and it is -1 while the view is being removed, which
                // is why it is range-checked before indexing.
                val childCount = parent.getChildAdapterPosition(view)
                if (childCount < 0 || childCount >= adapter.itemCount) {
                    return
                }
                val item = adapter[childCount]
                val smallPadding = DimenCalculator.dpToPxCached(4f)
                // Only channel rows get offsets, so the More row keeps zero padding.
                if (item is ChannelModel) {
                    if (childCount == 0) {// first
                        outRect.left = DimenCalculator.dpToPxCached(15f)
                        outRect.right = smallPadding
                    } else if (childCount == adapter.itemCount - 1) {// last
                        outRect.left = smallPadding
                        outRect.right = DimenCalculator.dpToPxCached(30f)
                    } else {
                        outRect.left = smallPadding
                        outRect.right = smallPadding
                    }
                }
            }
        })
        binding.feedWhatMomentIcon.setOnClickListener {
        }
        binding.recyclerView.addOnScrollListener(loader)
        return holder
    }

    override fun onViewAttachedToWindow(holder: UkeHolder?) {
        super.onViewAttachedToWindow(holder)
        // A list already loaded is kept when the row is reattached, and onRecycle clears it so
        // that the next attach loads again.
        if (channelList?.isNotEmpty() == true) {
            return
        }
        // The pager and the set of seen channels are reset together, so the first page is not
        // filtered against channels from a previous load.
        loader.reset()
        seenChannels.clear()
        subscription = loader.loadPage().subscribe(
                {
                    // The first page replaces whatever rows are there, and later pages are
                    // appended through the loader's onNext.
                    adapter.clear()
                    channelList = it
                    appendNewChannels(adapter, it)
                },
                {
                })
    }

    override fun detach(holder: UkeHolder?) {
        super.detach(holder)
        // Only the first-page request is disposed here; the loader stays registered as the scroll
        // listener.
        subscription?.dispose()
    }

    override fun onRecycle(holder: UkeHolder, viewModel: ViewModel) {
        adapter.clear()
        channelList = null
    }

    data class ViewModel(val content: List<ChannelModel>)
}
