package com.naver.vapp.ui.globaltab.more.mylightstick

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.naver.support.zenrorex.ZenroRex
import com.naver.vapp.R
import com.naver.vapp.base.extension.checkNetworkAvailable
import com.naver.vapp.base.navigation.safeNavigate2
import com.naver.vapp.databinding.FragmentMyLightStickBinding
import com.naver.vapp.model.store.ProductRight
import com.naver.vapp.model.store.StickRight
import com.naver.vapp.model.store.main.Stick
import com.naver.vapp.shared.api.managers.ApiManager
import com.naver.vapp.shared.api.service.RxContent
import com.naver.vapp.shared.rx.RxSchedulers
import com.naver.vapp.shared.util.EventObserver
import com.naver.vapp.shared.util.ListUtils
import com.naver.vapp.shared.util.NetworkUtil
import com.naver.vapp.ui.error.NoLightStickItemException
import com.naver.vapp.ui.error.NoNetworkException
import com.naver.vapp.ui.error.UIExceptionExecutor
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

@AndroidEntryPoint
class MyLightStickFragment : Hilt_MyLightStickFragment(R.layout.o3) {

    private lateinit var binding: FragmentMyLightStickBinding
    private lateinit var uiExceptionExecutor: UIExceptionExecutor
    private lateinit var adapter: ZenroRex
    private lateinit var api: RxContent
    private lateinit var disposable: CompositeDisposable
    private val stickList = ArrayList<Stick>()

    private fun convertToStickData(result: List<Stick>): ArrayList<MyStickData> {
        val stickData = ArrayList<MyStickData>()
        result.forEach {
            val item = MyStickData(it) { stickSeq: Int? ->
                val bundle = Bundle()
                // The listener must never be invoked with null here, or the non-null assertion
                // throws.
                bundle.putInt("stickSeq", stickSeq!!)
                NavHostFragment.findNavController(this).safeNavigate2(R.id.vR, bundle)
            }
            stickData.add(item)
        }
        return stickData
    }

    private fun setupViews() {
        disposable = CompositeDisposable()
        val stickPagerSnapHelper = PagerSnapHelper()
        stickPagerSnapHelper.attachToRecyclerView(binding.recyclerView)
        val layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        // Positions shown to the user are one-based, so the first page reads 1 before any scroll.
        binding.currentPosition.text = "1"
        binding.titleTextView.text = requireContext().getString(R.string.rx)
        binding.backIcon.setOnClickListener {
            popBackStackOnce()
        }

        adapter = ZenroRex.Builder()
            .addViewModelClassOfType(MyStickData::class.java, R.layout.Ng, MyStickViewModel::class.java)
            .build()
        adapter.pipe.put("entryPoint", "MyLightStick")

        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Only once scrolling settles does the snap helper report the final centred view;
                // mid-fling positions would flicker.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val centerView = stickPagerSnapHelper.findSnapView(layoutManager)
                    centerView?.let {
                        val pos = recyclerView.getChildAdapterPosition(it)
                        // Adapter position is zero-based, so position 0 is shown as 1.
                        binding.currentPosition.text = (pos + 1).toString()
                    }
                }
            }
        })

        uiExceptionExecutor.dismiss()
        // A page reset from the shared view model reloads the list through onPageShown.
        globalViewModel.refreshEvent.observe(viewLifecycleOwner, EventObserver {
            onPageShown()
        })
    }

    private fun loadSticks() {

        disposable.add(
            NetworkUtil.getInstance().checkNetworkAvailable()
                .flatMap { requestProductIds() }
                .flatMap { requestStickInfo(it) }
                .subscribeOn(RxSchedulers.computationScheduler)
                .observeOn(RxSchedulers.mainScheduler)
                .doOnNext { binding.loadingView.visibility = View.VISIBLE }
                .subscribe({ result ->

                    adapter.clear()
                    binding.loadingView.visibility = View.GONE

                    // An empty list is shown as the no-light-stick error rather than an empty
                    // pager.
                    if (ListUtils.isEmptyOrNull(result)) {
                        showError(NoLightStickItemException())
                    } else {
                        adapter.addAll(convertToStickData(result))
                        binding.accountErrorFragment.visibility = View.GONE
                        binding.totalCount.text = result.size.toString()
                        uiExceptionExecutor.dismiss()
                    }
                }, {
                    showError(it)
                })
        )
    }

    private fun showError(error: Throwable) {
        binding.loadingView.visibility = View.GONE
        binding.accountErrorFragment.visibility = View.VISIBLE

        // Every failure other than a lost network is reported as having no light sticks, so the
        // user sees one of only two error states.
        if (error !is NoNetworkException) {
            uiExceptionExecutor.handleException(NoLightStickItemException())
        } else {
            uiExceptionExecutor.handleException(error)
        }
    }

    private fun requestProductIds(): Observable<String> {
        return api.myLightStick()
            .map {
                it.results
            }.flatMap {
                val productIds = ArrayList<String>()
                // stickList is rebuilt on every request and later returned as the result, so it
                // must be cleared before new rights are added.
                stickList.clear()
                for (stickInfo: StickRight in it) {
                    val rights: List<ProductRight> = stickInfo.allRights
                    // Only the last right of each stick is kept; a stick with no rights has index
                    // -1 and is skipped entirely.
                    val lastRightIndex = rights.size - 1
                    if (lastRightIndex >= 0) {
                        val right = rights[lastRightIndex]
                        productIds.add(stickInfo.productId)
                        val stick = Stick().apply {
                            productId = stickInfo.productId
                            this.right = right
                        }
                        stickList.add(stick)
                    }
                }
                // Product ids are sent as one comma-joined string, for example "a,b,c" for three
                // sticks.
                Observable.just(TextUtils.join(",", productIds))
            }
    }

    private fun requestStickInfo(productIds: String): Observable<List<Stick>> {
        return api.lightSticksByProductId(productIds)
            .map {
                it.result.lightstickList.orEmpty()
            }.flatMap {
                it.forEach {
                    // Title and image are copied onto the sticks built from the rights response by
                    // matching product id; sticks with no match keep no title or image.
                    for (stickInfo: Stick in stickList) {
                        if (it.productId == stickInfo.productId) {
                            stickInfo.title = it.title
                            stickInfo.image = it.image
                        }
                    }
                }
                // The returned list is the shared field itself, so it changes if another load
                // clears it.
                Observable.just(stickList)
            }
    }

    override fun onPageShown() {
        loadSticks()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //api
        val apiManager = ApiManager.from(activity)
        api = apiManager.contentService
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMyLightStickBinding.inflate(inflater, container, false).apply {
            accountErrorFragment.id = R.id.rS
            uiExceptionExecutor = UIExceptionExecutor(childFragmentManager, accountErrorFragment)
        }
        return binding.root
    }

    override fun onDestroyView() {
        // Disposing stops the running load so its callbacks cannot touch the destroyed view
        // binding; setupViews creates a fresh container on the next view.
        disposable.dispose()
        disposable.clear()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        // Loads once when the view is created; later reloads come from onPageShown.
        loadSticks()
    }
}
