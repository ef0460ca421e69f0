package com.naver.vapp.ui.channeltab.fanshipplus.detail

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.naver.support.zenrorex.ZenroRex
import com.naver.vapp.R
import com.naver.vapp.base.extension.observeConnected
import com.naver.vapp.base.navigation.createSlideRightOptions
import com.naver.vapp.base.navigation.safeNavigate2
import com.naver.vapp.base.widget.BaseFragment
import com.naver.vapp.base.widget.getNavigator
import com.naver.vapp.databinding.FragmentMyFanshipDetailBinding
import com.naver.vapp.shared.bind
import com.naver.vapp.shared.log.LogManager
import com.naver.vapp.shared.util.EventObserver
import com.naver.vapp.shared.util.NetworkUtil
import com.naver.vapp.shared.util.RxBus
import com.naver.vapp.shared.util.ToastUtil
import com.naver.vapp.ui.channeltab.fanshipplus.MyFanshipEvent
import com.naver.vapp.ui.error.UIExceptionExecutor
import com.naver.vapp.ui.post.FromSource
import com.naver.vapp.ui.uke.support.PaginatedLoader
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.internal.functions.Functions

@AndroidEntryPoint
class MyFanshipDetailFragment : Hilt_MyFanshipDetailFragment(R.layout.n3) {
    private lateinit var uiExceptionExecutor: UIExceptionExecutor
    private lateinit var binding: FragmentMyFanshipDetailBinding
    private lateinit var adapter: ZenroRex
    private var paginatedLoader: PaginatedLoader<Any>? = null
    private lateinit var detailPage: MyFanshipDetailPage
    private val viewModel: MyFanshipDetailViewModel by viewModels()
    private val navArgs: MyFanshipDetailFragmentArgs by navArgs()

    /**
     * The loading overlay is hidden whenever any activity result comes back, because a post click
     * may have shown it before launching that activity.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        binding.loadingView.visibility = View.GONE
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = getBinding<FragmentMyFanshipDetailBinding>()
        uiExceptionExecutor =
            UIExceptionExecutor(
                childFragmentManager,
                binding.accountErrorFragment,
            )
        // Params go into the view model before initialize(), because setupRecyclerView reads
        // productSeq, channelCode and pageType from it to build the page.
        viewModel.bindParams(navArgs.params)
        initialize()
        observeViewModel()
        loadData()
    }

    private fun initialize() {
        setupRecyclerView()
        setupViews()
        observeLoadingEvents()
        bindClickEvents()
    }

    private fun observeViewModel() {
        globalViewModel.refreshEvent.observe(
            viewLifecycleOwner,
            EventObserver {
                loadData()
            },
        )
    }

    private fun setupRecyclerView() {
        val context = requireContext()
        val linearLayoutManager = LinearLayoutManager(context)

        detailPage =
            MyFanshipDetailPage(
                context = context,
                productSeq = viewModel.productSeq,
                channelCode = viewModel.channelCode,
                pageType = viewModel.pageType,
            )

        // The adapter and loader come from the same MyFanshipDetailPage, so loadData and
        // clearAdapter always work on the pair the RecyclerView uses.
        adapter = detailPage.adapter
        paginatedLoader =
            detailPage.createLoader(
                adapter = adapter,
                layoutManager = linearLayoutManager,
            )

        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = linearLayoutManager
        // The loader is added as a scroll listener, which lets scrolling request further pages.
        paginatedLoader?.let {
            binding.recyclerView.addOnScrollListener(it)
        }
    }

    private fun setupViews() {
        binding.titleTextView.text = detailPage.title
        binding.channelName.text = viewModel.channelName
        binding.backIcon.setOnClickListener {
            findNavController().popBackStack()
        }
        binding.pullToRefresh.setOnRefreshListener {
            loadData()
            // The spinner is cleared right away, and again in hideLoadingView once the load
            // finishes or fails.
            binding.pullToRefresh.isRefreshing = false
        }
    }

    @SuppressLint("CheckResult")
    private fun loadData() {
        // Each load starts from an empty adapter and a reset loader, so a reload after a page
        // reset or a pull-to-refresh replaces the list instead of appending to it.
        clearAdapter()
        NetworkUtil.getInstance()
            .observeConnected()
            .flatMap {
                detailPage.observeLoader(adapter, paginatedLoader)
            }.subscribe({
                hideLoadingView()
                uiExceptionExecutor.dismiss()
            }, { error ->
                hideLoadingView()
                when (error) {
                    is AccessDeniedException -> {
                        ToastUtil.showShortResourceToast(requireContext(), R.string.ih)
                        findNavController().popBackStack()
                    }

                    else -> uiExceptionExecutor.handleException(error)
                }
            }).bind(viewModel)
    }

    private fun hideLoadingView() {
        binding.loadingView.visibility = View.GONE
        binding.pullToRefresh.isRefreshing = false
    }

    @SuppressLint("CheckResult")
    private fun observeLoadingEvents() {
        // The loading overlay can be closed from two sources. One is an app-wide RxBus
        // "CLOSE_POST" string, matched ignoring case. The other is a "CLOSE_POST" emitted by the
        // adapter itself.
        RxBus.forLifecycle(requireContext())
            .filter { event ->
                event is String && event.equals("CLOSE_POST", true)
            }.subscribe({
                binding.loadingView.visibility = View.GONE
            }, Functions.emptyConsumer())
            .bind(viewModel)

        // A "CLICK_POST" from an item shows the overlay while the post opens. These adapter
        // subscriptions are not bound to the view model.
        adapter.ofTypeEqualTo(String::class.java, "CLICK_POST")
            .subscribe {
                binding.loadingView.visibility = View.VISIBLE
            }

        adapter.ofTypeEqualTo(String::class.java, "CLOSE_POST")
            .subscribe {
                binding.loadingView.visibility = View.GONE
            }
    }

    private fun bindClickEvents() {
        adapter.ofType(MyFanshipEvent.MyFanshipClickEvent::class.java)
            .subscribe({ event ->
                when (event) {
                    is MyFanshipEvent.GoToPost -> {
                        // Post and web view navigation use the navigator's controller and do
                        // nothing when it is null. The other events use this fragment's own
                        // controller.
                        val navController = getNavigator().mainController
                        if (navController != null) {
                            val bundle =
                                bundleOf(
                                    "postId" to event.postId,
                                    "fromSource" to FromSource.TICKET,
                                )
                            navController.safeNavigate2(
                                actionId = R.id.NI,
                                args = bundle,
                            )
                        }
                    }

                    is MyFanshipEvent.GoToDeliveryConfirm -> Unit

                    is MyFanshipEvent.GoToDeliveryInput -> {
                        val bundle =
                            bundleOf(
                                "fanshipKitSeq" to event.fanshipDeliverySeq,
                                "modifyMode" to event.isModify,
                                "ticketId" to event.ticketId,
                                "channelName" to viewModel.channelName,
                            )
                        findNavController().safeNavigate2(
                            actionId = R.id.P60,
                            args = bundle,
                            navOptions = createSlideRightOptions(),
                        )
                    }

                    is MyFanshipEvent.GoToWebView -> {
                        val navController = getNavigator().mainController
                        if (navController != null) {
                            val bundle = bundleOf("webviewUri" to event.url)
                            navController.safeNavigate2(
                                actionId = R.id.D60,
                                args = bundle,
                            )
                        }
                    }

                    is MyFanshipEvent.GoToDetail -> {
                        // A detail item opens another instance of this screen. It keeps this
                        // channel's code and name but takes the product and page type from the
                        // event.
                        findNavController().safeNavigate2(
                            actionId = R.id.iC,
                            args =
                                bundleOf(
                                    "params" to
                                        MyFanshipDetailParam(
                                            channelCode = viewModel.channelCode,
                                            productSeq = event.productSeq,
                                            pageType = event.pageType,
                                            channelName = viewModel.channelName,
                                        ),
                                ),
                            navOptions = createSlideRightOptions(),
                        )
                    }

                    is MyFanshipEvent.GoToTicket -> {
                        findNavController().safeNavigate2(
                            actionId = R.id.Hl,
                            args =
                                bundleOf(
                                    "channelCode" to event.channelCode,
                                    "eventSeq" to event.eventSeq,
                                ),
                            navOptions = createSlideRightOptions(),
                        )
                    }
                }
            }, { e ->
                LogManager.e("MyFanshipDetailFragment", "handleClickEvent Error: ${e.message}", e)
            })
            .bind(viewModel)
    }

    private fun clearAdapter() {
        adapter.clear()
        paginatedLoader?.reset()
    }
}
