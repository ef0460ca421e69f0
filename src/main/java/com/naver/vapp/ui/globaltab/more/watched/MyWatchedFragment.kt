package com.naver.vapp.ui.globaltab.more.watched

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.naver.vapp.R
import com.naver.vapp.base.groupie.SimpleBindableItem
import com.naver.vapp.base.widget.navigator
import com.naver.vapp.base.widget.bottomsheet.Body
import com.naver.vapp.base.widget.bottomsheet.BottomSheetSimpleItems
import com.naver.vapp.base.widget.bottomsheet.BottomSheetUtil
import com.naver.vapp.base.widget.bottomsheet.BottomViewItem
import com.naver.vapp.base.widget.bottomsheet.SampleBodyItem
import com.naver.vapp.base.widget.bottomsheet.VBottomSheetDialogFragment
import com.naver.vapp.databinding.FragmentNoScrollTitleBarBinding
import com.naver.vapp.model.common.VideoModel
import com.naver.vapp.shared.extension.toVideo
import com.naver.vapp.shared.log.LogManager
import com.naver.vapp.shared.rx.RxSchedulers
import com.naver.vapp.shared.util.EventObserver
import com.naver.vapp.shared.util.ToastUtil
import com.naver.vapp.ui.error.AlertException
import com.naver.vapp.ui.error.NoNetworkException
import com.naver.vapp.ui.error.UIExceptionExecutor
import com.naver.vapp.ui.globaltab.more.item.ViewSearchVideoItem
import com.naver.vapp.ui.uke.support.FirstAndLastItemSpaceDecoration
import com.naver.vapp.ui.uke.support.VerticalSpaceDecoration
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.viewbinding.BindableItem
import dagger.hilt.android.AndroidEntryPoint
import java.net.UnknownHostException

@AndroidEntryPoint
class MyWatchedFragment() : Hilt_MyWatchedFragment(R.layout.fragment_no_scroll_title_bar) {

    /**
     * Assigned in onViewCreated; any observer or error path that runs before then would hit an
     * uninitialized property.
     */
    private lateinit var binder: FragmentNoScrollTitleBarBinding
    private lateinit var uiExceptionExecutor: UIExceptionExecutor

    private val viewModel: MyWatchedViewModel by viewModels()

    private val adapter by lazy { GroupAdapter<GroupieViewHolder>() }
    /**
     * Created lazily and reused, so each menu open replaces the click listener with one bound to
     * the newly chosen video.
     */
    private val bottomSheetView by lazy { VBottomSheetDialogFragment(childFragmentManager) }

    private fun showError(error: Throwable) {
        binder.pullToRefresh.isRefreshing = false

        // Only a lookup failure wrapped as the cause is reported as no network; every other error,
        // including a bare UnknownHostException, goes to the executor.
        if (error.cause is UnknownHostException) {
            // Re-posting to errorLiveData sends this back through showError, where the cause is no
            // longer UnknownHostException, so it reaches the executor on the second pass.
            viewModel.errorLiveData.postValue(NoNetworkException())
        } else {
            uiExceptionExecutor.handleException(error)
        }
    }

    private fun showVideos(videos: List<VideoModel>) {
        // An empty list is turned into an alert rather than shown, so the refresh indicator is
        // cleared by showError on that path.
        if (videos != null && videos.isNotEmpty()) {
            adapter.update(wrap(videos))
            binder.pullToRefresh.isRefreshing = false
            uiExceptionExecutor.dismiss()
        } else {
            // Posted rather than set, so the alert arrives on a later main-thread pass, after this
            // observer returns.
            viewModel.errorLiveData.postValue(AlertException(R.string.my_watched_empty))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binder = getBinding() as FragmentNoScrollTitleBarBinding
        uiExceptionExecutor = UIExceptionExecutor(
            childFragmentManager,
            binder.accountErrorFragment
        )
        init()
        // Passing false skips the request when a list is already held, so returning to the view
        // keeps the loaded items.
        viewModel.requestData(false)
    }

    /**
     * Page-shown events always force a reload, unlike the first load in onViewCreated.
     */
    override fun onPageShown() {
        viewModel.requestData(true)
    }

    private fun init() {
        binder.title.setTitle(getString(R.string.my_watched))
        binder.title.setBackBtnClickListener { popBackStackOnce() }

        binder.recyclerView.layoutManager = LinearLayoutManager(context)
        binder.recyclerView.addItemDecoration(
            VerticalSpaceDecoration(requireContext(), 9f, 9f)
        )
        binder.recyclerView.addItemDecoration(
            FirstAndLastItemSpaceDecoration(requireContext(), 15f)
        )
        binder.recyclerView.adapter = adapter
        binder.pullToRefresh.setOnRefreshListener {
            viewModel.requestData(true)
        }

        // Observers are tied to the view lifecycle so they stop before binder refers to a
        // destroyed view.
        viewModel.videoListLiveData.observe(viewLifecycleOwner, { videos ->
            showVideos(videos)
        })
        viewModel.errorLiveData.observe(viewLifecycleOwner, { error ->
            showError(error)
        })

        globalViewModel.refreshEvent.observe(
            viewLifecycleOwner,
            EventObserver {
                onPageShown()
            }
        )
    }

    private fun onMenuClicked(video: VideoModel) {
        val items = mutableListOf<BottomViewItem<*>>()
        items.add(
            SampleBodyItem(
                body = Body(
                    icon = R.drawable.ic_delete,
                    description = getString(R.string.delete)
                )
            )
        )
        items.add(BottomSheetSimpleItems.firstItem)
        items.add(BottomSheetSimpleItems.secondItem)

        // The positions follow the order items were added above: 0 delete, 1 copy link, 2 share.
        bottomSheetView.setOnItemClickListener {
            when (it) {
                0 -> {
                    // On success the view model posts the shortened list, which redraws the
                    // adapter through videoListLiveData.
                    viewModel.deleteVideo(video)
                        .subscribeOn(RxSchedulers.computationScheduler)
                        .observeOn(RxSchedulers.mainScheduler)
                        .subscribe(
                            {
                                Toast.makeText(
                                    context ?: return@subscribe,
                                    R.string.deleted,
                                    Toast.LENGTH_SHORT
                                )
                                    .show()
                            },
                            {
                                Toast
                                    .makeText(
                                        context ?: return@subscribe,
                                        R.string.error_temporary, Toast.LENGTH_SHORT
                                    )
                                    .show()
                            }
                        )
                }

                1 -> { // 링크 복사
                    BottomSheetUtil.copyUrlByVideoSeq(requireContext(), video.videoSeq)
                        .subscribe(
                            {},
                            {
                                ToastUtil.show(requireContext(), R.string.error_temporary)
                                LogManager.error(
                                    MyWatchedFragment::class.java.simpleName,
                                    "copyUrlByVideoSeq error",
                                    it
                                )
                            }
                        )
                }

                2 -> { // 공유하기
                    BottomSheetUtil.showShareDialogByVideoSeq(requireContext(), video.videoSeq)
                        .subscribe(
                            {},
                            {
                                ToastUtil.show(requireContext(), R.string.error_temporary)
                                LogManager.error(
                                    MyWatchedFragment::class.java.simpleName,
                                    "shareDialogByVideoSeq error",
                                    it
                                )
                            }
                        )
                }
            }
        }
        bottomSheetView.show(items)
    }

    /**
     * One row per video; each row's menu passes its own video to onMenuClicked.
     */
    private fun wrap(videos: List<VideoModel>): ArrayList<BindableItem<out ViewBinding>> {
        val items = ArrayList<BindableItem<out ViewBinding>>()

        videos.forEach {
            items.add(
                ViewSearchVideoItem(
                    model = it,
                    itemClick = {
                        navigator.openVideo(
                            video = it.toVideo(),
                        )
                    },
                    menuClick = {
                        onMenuClicked(it)
                    }
                )
            )
        }

        // Footer once the list reaches 30 items
        if (videos.size >= 30) {
            // With 30 or more videos a footer row is appended after the last video, so the adapter
            // holds one more item than the list.
            items.add(SimpleBindableItem(R.layout.item_list_footer))
        }

        return items
    }
}
