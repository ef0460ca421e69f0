package tv.vlive.ui.home.feed

import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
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
import com.naver.vapp.databinding.StubCelebMomentBinding
import com.naver.vapp.model.v.common.ChannelModel
import com.naver.vapp.model.v.common.isChannelPlus
import com.naver.vapp.ui.common.model.ChannelListModel
import com.naver.vapp.utils.DimenCalculator
import com.naver.vapp.utils.LogManager
import io.reactivex.disposables.Disposable
import com.naver.vapp.shared.V
import tv.vlive.application.ChannelManager
import tv.vlive.feature.scheme.util.VSchemeWrapper
import tv.vlive.ui.model.More
import com.naver.vapp.ui.uke.UkeLegacyPresenter
import tv.vlive.ui.support.PaginatedLoader
import tv.vlive.ui.viewmodel.CelebMomentChannelViewModel

class MomentPresenter
	@JvmOverloads
	constructor(
		condition: UkeCondition = UkeConditionFactory.clz(MomentPresenter.ViewModel::class.java),
		private val feedViewModel: FeedViewModel)
	: UkePresenter<MomentPresenter.ViewModel>(condition) {

	private val adapter: ZenroRex by lazy {
		ZenroRex.Builder()
			.setPipeName("celebMomentListPresenter")
			.addPresenter(UkeLegacyPresenter.of(ViewModelPresenter(ChannelModel::class.java, R.layout.view_celeb_moment_item, CelebMomentChannelViewModel::class.java)))
			.addBindingOfType(More::class.java, R.layout.view_celeb_moment_item_more)
			.build()
	}
	// Assigned in onCreateViewHolder, so attach and scroll must not run before a holder is
	// created.
	private lateinit var loader: PaginatedLoader<ChannelModel>
	private var subscription: Disposable? = null
	private var channels: List<ChannelModel>? = null
	private val channelsBySeq: HashMap<Int, ChannelModel> = HashMap()
	// Fixed scheme opened by the moment button; its query values are used as they stand.
	private val schemeUri = "globalv://channelceleb?channelseq=1028&postid=0.9357167"

	override fun attach(holder: UkeHolder?) {
		super.attach(holder)
		// Channels already loaded for this holder are kept; rebinding sets channels to null, which
		// forces a reload on the next attach.
		if (channels?.isNotEmpty() == true) {
			return
		}
		// Reset paging and the seen-channel map together, or channels from the previous load would
		// be filtered out as duplicates.
		loader.reset()
		channelsBySeq.clear()
		subscription = loader.loadNextPage()
			.subscribe({
				adapter.clear()
				channels = it
				appendChannelsTo(adapter, it)
			}, {
				// A failed first page asks the whole feed to refresh rather than leaving an empty
				// strip.
				feedViewModel.refresh()
			})
	}

	override fun detach(holder: UkeHolder?) {
		super.detach(holder)
		// Disposing on detach drops a pending first-page result; channels stays null, so the next
		// attach loads again.
		subscription?.dispose()
	}

	override fun createHolder(parent: ViewGroup): UkeHolder {
		val binding = DataBindingUtil.inflate<StubCelebMomentBinding>(
			LayoutInflater.from(parent.context), R.layout.stub_celeb_moment, parent, false)
		val context: Context = parent.context
		val holder = UkeHolder(binding.root, getEvent())

		val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
		loader = PaginatedLoader.Builder<ChannelModel>(layoutManager, 3)
				.setPageSize(GpopValue.optional_api2_content_feed_following_channel_count.getInt(context, 10))
				.setEndCondition(PaginatedLoader.isEmpty)
				.setPageFunction { param: PaginatedLoader.Page<Any> ->
					ChannelManager.from(context)
					.getFollowingChannelList(param.pageIndex, param.pageSize,
						ChannelListModel.Order.MOMENT_UPDATED, true)
				}
				.setOnResult { appendChannelsTo(adapter, it) }
				.setBeforeLoad {
					// A transparent More item stands in as the loading cell and is removed again
					// in setAfterLoad.
					adapter.add(More(ContextCompat.getColor(context, R.color.transparent)))
				}
				.setAfterLoad {
                    adapter.removeLastOfType(More::class.java)
                    // With the More item gone the list may be empty, so index -1 is skipped.
                    if (adapter.itemCount - 1 < 0) return@setAfterLoad
                    // The last channel is rebound because its end offset depends on being the last
                    // item.
                    adapter.notifyItemChanged(adapter.itemCount - 1)
				}
				.buildWithPageSize()
		with(binding.recyclerView) {
			setAdapter(this@MomentPresenter.adapter)
			setLayoutManager(layoutManager)
			addItemDecoration(object : RecyclerView.ItemDecoration() {
				override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
					val position = parent.getChildAdapterPosition(view)
					// Positions outside the adapter, such as views being removed, get no offsets.
					if (position < 0 || position >= this@MomentPresenter.adapter.itemCount) {
						return
					}
					val viewModel = this@MomentPresenter.adapter.get(position)
					val space = DimenCalculator.dpToPxCached(4f)
					if (viewModel is ChannelModel) {
						// First item gets a 15dp leading gap, last a 30dp trailing gap, inner
						// items 4dp on each side.
						if (position == 0) {
							outRect.left = DimenCalculator.dpToPxCached(15f)
							outRect.right = space
						} else if (position == this@MomentPresenter.adapter.itemCount - 1) {
							outRect.left = space
							outRect.right = DimenCalculator.dpToPxCached(30f)
						} else {
							outRect.left = space
							outRect.right = space
						}
					}
				}
			})
		}
		binding.feedWhatMomentIcon.setOnClickListener {
			try {
				if (V.Config.isSchemeAvailable()) {
					VSchemeWrapper.run(schemeUri, it.context)
				} else {
					Toast.makeText(it.context, R.string.what_moment_error, Toast.LENGTH_SHORT).show()
				}
			} catch (e: Exception) {
				LogManager.error("CelebMomentListPresenter Error : ", e.toString())
			}
		}

		// The loader scroll listener requests the next page near the end of the horizontal list.
		binding.recyclerView.addOnScrollListener(loader)
		return holder
	}

	override fun bind(viewHodler: UkeHolder, viewModel: ViewModel) {
		adapter.clear()
		channels = null
	}

	private fun appendChannelsTo(targetAdapter: ZenroRex, result: List<ChannelModel>?) {
		if (result?.isEmpty() == false) {
			val newChannels = filterNewChannels(result)
			if (newChannels?.isEmpty() == false) {
				targetAdapter.addAll(newChannels)
				// Rebinds the item just before the appended block, the old last item, so its 30dp
				// trailing offset becomes 4dp. With 5 items and 3 new ones, index 4 is rebound.
				targetAdapter.notifyItemChanged(targetAdapter.itemCount - newChannels.size - 1)
			}
		}
	}

	private fun filterNewChannels(result: List<ChannelModel>): List<ChannelModel>? {
		if (result.isEmpty()) return null
		val newChannels: MutableList<ChannelModel> = ArrayList()
		for (channel in result) {
			// Channel-plus channels and channel sequences already shown are skipped, so
			// overlapping pages add nothing twice.
			if (!channel.isChannelPlus() && channelsBySeq[channel.channelSeq] == null) {
				newChannels.add(channel)
				channelsBySeq[channel.channelSeq] = channel
			}
		}
		return newChannels
	}

	data class ViewModel(val content: List<ChannelModel>)
}
