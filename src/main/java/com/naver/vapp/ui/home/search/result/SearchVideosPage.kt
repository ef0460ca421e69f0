package com.naver.vapp.ui.home.search.result

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.view.View

import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView

import com.naver.vapp.R
import com.naver.vapp.base.extension.observeNetworkAvailable
import com.naver.vapp.model.search.SearchVideoSortType
import com.naver.vapp.shared.api.managers.ModelManager
import com.naver.vapp.shared.util.DimenCalculator
import com.naver.vapp.shared.util.NetworkUtil
import com.naver.vapp.ui.common.More
import com.naver.vapp.ui.error.SearchNoResultException
import com.naver.vapp.ui.error.UIExceptionExecutor
import com.naver.vapp.ui.uke.support.PaginatedLoader
import com.naver.vapp.databinding.PageOnlyListBinding
import com.naver.vapp.model.common.VideoModel

import java.util.Locale

class SearchVideosPage(
	private val context: Context,
	viewModel: SearchResultViewModel,
	fm: FragmentManager
) : SearchPage(viewModel, fm) {

	private lateinit var loader: PaginatedLoader<VideoModel>

	override fun getTitle() = context.getString(R.string.videos_eng)

	override fun setupContent(fragmentManager: FragmentManager) {
		binder.pageOnlyErrorFragment.id = R.id.search_videos_error_fragment
		exceptionExecutor = UIExceptionExecutor(
			fragmentManager,
			binder.pageOnlyErrorFragment
		)
	}

	override fun onCreate(binder: PageOnlyListBinding?) {
		super.onCreate(binder)
		setupViews()
		searchIfQueryPresent()
	}

	private fun setupViews() {
		initRecyclerView()
		setupLoader()
	}

	private fun setupLoader() {
		// Falls back to the device locale's country when the init model has no gcc.
		val gcc = ModelManager.INSTANCE?.initModel?.gcc ?: Locale.getDefault().country
		// Loads 15 videos per page and keeps going until a page comes back empty.
		loader = PaginatedLoader.Builder<VideoModel>(binder.recyclerView.layoutManager, 3)
			.setPageCount(15)
			.setStopStrategy(PaginatedLoader.stopIfEmpty)
			.setLoadFunction { page ->
				viewModel.searchVideos(page.pageNo, page.pageCount, gcc)
			}
			.setOnNext {
				// An empty later page is the normal end of results and adds nothing.
				if (it.isNullOrEmpty()) {
					return@setOnNext
				}
				adapter.addAll(it)
			}
			.setOnMoreStart {
				adapter.add(More())
			}
			.setOnMoreEnd {
				adapter.removeLastOfType(More::class.java)
			}
			.build()

		binder.recyclerView.addOnScrollListener(loader)
	}

	@SuppressLint("ClickableViewAccessibility")
	private fun initRecyclerView() {
		binder.recyclerView.apply {
			addItemDecoration(object : RecyclerView.ItemDecoration() {

				override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
					// Only the first adapter row gets top spacing; every row gets 18dp below it.
					if (parent.getChildAdapterPosition(view) == 0) {
						outRect.top = DimenCalculator.dpToPxCached(24f)
					}
					outRect.bottom = DimenCalculator.dpToPxCached(18f)
				}
			})
			adapter = this@SearchVideosPage.adapter
			// Returning false leaves the touch to the list, so scrolling still works while the
			// pending refresh event is cleared.
			setOnTouchListener { _, _ ->
				viewModel.refreshEvent.clear()
				false
			}
		}

		binder.pullToRefresh.setOnRefreshListener {
			refreshSearch()
		}
	}

	private fun refreshSearch() {
		searchIfQueryPresent()
	}

	override fun submitQuery(query: String?) {
		super.submitQuery(query)
		// Queries can arrive before onCreate builds the loader; they are dropped until then.
		if (!::loader.isInitialized) {
			return
		}

		// During pull-to-refresh the refresh spinner already shows progress, so the loading view
		// stays hidden.
		if (!binder.pullToRefresh.isRefreshing) {
			binder.loadingView.visibility = View.VISIBLE
		}
		// Resets paging before reloading, so the first page replaces the old results instead of
		// adding to them.
		loader.reset()

		// Waits for the network to become available before loading the first page.
		NetworkUtil.getInstance().observeNetworkAvailable()
			.flatMap {
				loader.loadPage()
			}
			.subscribe({
				showVideos(it)
			}, {
				exceptionExecutor?.dismiss()
				exceptionExecutor?.handleException(it)

				binder.loadingView.visibility = View.GONE
				binder.pullToRefresh.isRefreshing = false
			})
	}

	private fun showVideos(videoList: List<VideoModel>?) {
		// The list is cleared before the empty check, so no results leaves an empty list for the
		// error view.
		adapter.clear()

		exceptionExecutor?.dismiss()
		binder.loadingView.visibility = View.GONE
		binder.pullToRefresh.isRefreshing = false

		// This throw happens inside the subscribe success handler, not in the stream itself.
		if (videoList.isNullOrEmpty()) {
			throw SearchNoResultException()
		}

		val sortType = getSortTypeLabel(viewModel.currentFilter.value!!)
		adapter.add(SearchVideoFilterUkeItem(sortType, viewModel.totalCount))
		adapter.addAll(videoList)
	}

	private fun getSortTypeLabel(sortType: SearchVideoSortType) = when (sortType) {
		SearchVideoSortType.ONAIR_DESC -> context.getString(R.string.latest)
		SearchVideoSortType.ACCURACY -> context.getString(R.string.accuracy)
	}

	/**
	 * A blank query never triggers a search, including on pull-to-refresh.
	 */
	private fun searchIfQueryPresent() {
		if (viewModel.query.isNotEmpty()) {
			submitQuery(viewModel.query)
		}
	}
}
