package com.naver.vapp.ui.globaltab.more.store.search.v2

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.naver.support.presenteradapter.BindingPresenter
import com.naver.support.presenteradapter.ViewModelPresenter
import com.naver.support.zenrorex.ZenroRex
import com.naver.vapp.R
import com.naver.vapp.VApplication
import com.naver.vapp.base.uke.viewmodel.FanshipUkeBinder
import com.naver.vapp.base.widget.BaseFragment
import com.naver.vapp.databinding.FragmentStoreSearchPageBinding
import com.naver.vapp.model.store.main.Fanship
import com.naver.vapp.model.store.main.Stick
import com.naver.vapp.model.store.main.StoreSearchProduct
import com.naver.vapp.model.store.main.StoreSearchSection
import com.naver.vapp.model.store.main.Tab
import com.naver.vapp.model.store.sticker.StoreSticker
import com.naver.vapp.shared.analytics.google.GAEcommerce
import com.naver.vapp.ui.common.More
import com.naver.vapp.ui.error.UIExceptionExecutor
import com.naver.vapp.ui.globaltab.more.store.main.GlobalStoreViewModel
import com.naver.vapp.ui.globaltab.more.store.main.StickerUkeBinder
import com.naver.vapp.ui.globaltab.more.store.search.StoreSearchDividerItem
import com.naver.vapp.ui.globaltab.more.store.search.StoreSearchEventListener
import com.naver.vapp.ui.uke.EmptySpaceLagacyPresenter
import com.naver.vapp.ui.uke.UkeLegacyPresenter
import com.naver.vapp.ui.uke.binder.StickUkeBinder
import com.naver.vapp.ui.uke.model.EmptySpace

open class StoreSearchPageBaseFragment(listener: StoreSearchEventListener) : BaseFragment(R.layout.fragment_store_search_page) {
    val eventListener: StoreSearchEventListener = listener
    var searchType = SearchType.ALL
    var sectionContext: StoreSearchFragment.SectionContext? = null
    var errorExecutor: UIExceptionExecutor? = null
    var adapter: ZenroRex
    lateinit var viewModel: GlobalStoreViewModel
    lateinit var binding: FragmentStoreSearchPageBinding

    companion object {
        private const val SEARCH_TYPE_KEY = "searchType"
        private const val PAGE_SIZE: Int = 10
        val WHITE_COLOR = Color.parseColor("#ffffff")
        val BACKGROUND_COLOR = Color.parseColor("#f1f1f4")
    }

    init {
        adapter = ZenroRex.Builder()
            .addPresenter(UkeLegacyPresenter.of(EmptySpaceLagacyPresenter()))
            .addPresenter(UkeLegacyPresenter.of(BindingPresenter(StoreSearchDividerItem::class.java, R.layout.view_store_search_divider)))
            .addPresenter(UkeLegacyPresenter.of(BindingPresenter(SearchMore::class.java, R.layout.view_store_search_more, this)))
            .addPresenter(UkeLegacyPresenter.of(BindingPresenter(ProductMainSummary::class.java, R.layout.view_store_search_main_title)))
            .addPresenter(UkeLegacyPresenter.of(BindingPresenter(ProductSummary::class.java, R.layout.view_store_search_title)))
            .addPresenter(UkeLegacyPresenter.of(object : BindingPresenter(Special::class.java, R.layout.view_store_search_special, this) {
                // Each bind of a Special row sends an impression event. Because rows are rebound,
                // the same product can be reported more than once.
                override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any) {
                    super.onBindViewHolder(holder, item)
                    val special = item as Special
                    val product = GAEcommerce.List.addImpression(special.product)
                    product.send()
                }
            }))
            .addPresenter(UkeLegacyPresenter.of(object : BindingPresenter(Package::class.java, R.layout.view_store_search_package, this) {
                override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any) {
                    super.onBindViewHolder(holder, item)
                    val pPackage = item as Package
                    val product = GAEcommerce.List.addImpression(pPackage.product)
                    product.send()
                }
            }))
            .addPresenter(UkeLegacyPresenter.of(object : BindingPresenter(Episode::class.java, R.layout.view_store_search_episode, this) {
                override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any) {
                    super.onBindViewHolder(holder, item)
                    val episode = item as Episode
                    val product = GAEcommerce.List.addImpression(episode.product)
                    product.send()
                }
            }))
            .addPresenter(UkeLegacyPresenter.of(ViewModelPresenter(StoreSticker::class.java, R.layout.view_store_search_sticker, StickerUkeBinder::class.java, listener)))
            .addPresenter(UkeLegacyPresenter.of(BindingPresenter(More::class.java, R.layout.item_more, listener)))
            .addViewModelClassOfType(Fanship::class.java, R.layout.view_store_search_fanship, FanshipUkeBinder::class.java)
            .addPresenter(UkeLegacyPresenter.of(ViewModelPresenter(Stick::class.java, R.layout.view_store_search_stick_list, StickUkeBinder::class.java, listener)))
            .build()

        // This value goes through the adapter's shared pipe, so the binders can tag their rows as
        // coming from store search.
        adapter.pipe.put("entryPoint", "StoreSearch")
    }

    open fun bindSectionContext(sectionContext: StoreSearchFragment.SectionContext) {
        this.sectionContext = sectionContext
        if (!isActivityGone) {
            // The error executor is created only while the activity is alive, and it needs the
            // binding. Calling this method before onViewCreated would fail on the uninitialised
            // binding.
            errorExecutor = UIExceptionExecutor(childFragmentManager, binding.searchErrorFragment)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = dataBinding as FragmentStoreSearchPageBinding
        val arguments = arguments
        var searchTypeOrdinal = 0
        if (arguments != null) {
            searchTypeOrdinal = arguments.getInt(SEARCH_TYPE_KEY)
        }
        // With no arguments this falls back to ordinal 0, which is ALL. An ordinal outside the
        // enum range throws.
        searchType = SearchType.values()[searchTypeOrdinal]
        setUpRecyclerView()
    }

    val isActivityGone: Boolean
        get() = context == null || activity == null || requireActivity().isFinishing()

    @SuppressLint("ClickableViewAccessibility")
    private fun setUpRecyclerView() {
        binding.root.setBackgroundColor(Color.WHITE)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.setOnTouchListener(object : View.OnTouchListener {
            // Any touch on the list calls onSearchCleared. Returning false lets the RecyclerView
            // still scroll and handle clicks.
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                eventListener.onSearchCleared()
                return false
            }
        })
        binding.pullToRefresh.isEnabled = false
    }

    fun addDivider() {
        adapter.add(StoreSearchDividerItem())
    }

    fun <T : Any> addSectionWithSummary(titleResId: Int, section: StoreSearchSection?, objects: List<T>, clazz: Class<T>?) {
        addSectionItems(requireContext().getString(titleResId), section, objects, clazz, false, true)
    }

    fun <T> addSectionItems(title: String?, section: StoreSearchSection?, objects: List<Any>, clazz: Class<T>?, isAllPage: Boolean, isShowSummary: Boolean) {
        // Nothing is added for an empty list or a null section, and that includes the summary row.
        if (!objects.isEmpty() && section != null) {
            if (isShowSummary) {
                adapter.add(ProductSummary(title, section.resultCount))
            }
            // Only the first two objects are shown at first. The rest stay in the list handed to
            // SearchMore with foldSize 2, so expandMore can show them later. A section with two or
            // fewer objects is added whole and gets no SearchMore row.
            if (objects.size > 2) {
                var i = 0
                while (i < 2) {
                    adapter.add(objects[i])
                    i++
                }
                if (!isAllPage) {
                    // The cast succeeds only if the caller passed a mutable list. loadMoreItems
                    // and expandMore grow and read this same list.
                    adapter.add(SearchMore(section, objects as MutableList<Any>, 2))
                }
            } else {
                adapter.addAll(objects)
            }
        }
    }

    fun addSpace(height: Float, color: Int) {
        adapter.add(EmptySpace(height, color))
    }

    fun <T : Any> addAllPageSection(titleResId: Int, section: StoreSearchSection?, objects: List<T>, clazz: Class<T>?, isShowSummary: Boolean) {
        addSectionItems(requireContext().getString(titleResId), section, objects, clazz, true, isShowSummary)
    }

    // Shows the folded items of a section; once all held items are shown, the next page is loaded instead.
    fun expandMore(view: View, more: SearchMore) {
        // When every held object is already shown, the tap fetches another page. The fetched items
        // are expected to be appended to more.objects, and the success callback calls back into
        // this method to show them.
        if (more.objects.size == more.foldSize) {
            loadMoreItems(view, more)
            return
        }
        // Items are re-inserted right after the last visible item of the section. The SearchMore
        // row sits at that index, so it is either replaced or pushed below the newly shown items.
        // Example: with foldSize 2, the second object is at position 7, so index is 8.
        var index = adapter.indexOf(more.objects[more.foldSize - 1]) + 1
        // When every result of the section is now held, there is nothing left to load. In that
        // case the SearchMore row at index is swapped for a 15-unit white spacer instead of
        // staying below the list.
        if (more.section != null && more.section.resultCount == more.objects.size) {
            adapter.remove(index)
            adapter.add(index, EmptySpace(15f, WHITE_COLOR))
        }
        for (i in 0 until more.objects.size - more.foldSize) {
            adapter.add(index + i, more.objects[more.foldSize + i])
        }
        // The row just above the insertion point is refreshed, so the last item that was visible
        // before rebinds against its new neighbours.
        adapter.notifyItemChanged(index - 1)
        // foldSize must equal objects.size after expanding. The next tap then takes the
        // loadMoreItems branch instead of re-inserting items that are already shown.
        more.foldSize = more.objects.size
    }

    fun addMainSummary(title: String, itemCount: Int, showSeeAll: Boolean, onClickSeeAll: () -> Unit) {
        adapter.add(ProductMainSummary(title, itemCount, showSeeAll, onClickSeeAll))
    }

    private fun loadMoreItems(itemView: View, more: SearchMore) {
        // The progress bar is looked up in the parent of the tapped view, so it must be a sibling
        // in the same row layout.
        val loading = (itemView.parent as ViewGroup).findViewById<ProgressBar>(R.id.loading_view)
        // The page number assumes objects grows in whole pages of PAGE_SIZE. For example, 10 held
        // objects gives 10 / 10 + 1 = page 2, while 15 held objects still gives page 2.
        val page = more.objects.size / PAGE_SIZE + 1
        val tabCode = when (more.section?.code) {
            StoreSearchSection.Code.STICKER -> Tab.Code.STICKER
            StoreSearchSection.Code.LIGHT_STICK -> Tab.Code.LIGHT_STICK
            else -> Tab.Code.VLIVE_PLUS
        }
        // A subtab code is sent only for the VLIVE_PLUS tab, and it carries the section code.
        // Sticker and light-stick searches send null.
        val subTabCode = if (tabCode === Tab.Code.VLIVE_PLUS) more.section?.code else null
        loading.visibility = View.VISIBLE
        val sizeBefore = more.objects.size
        // This call requires sectionContext, which is set by bindSectionContext. A tap before that
        // throws here.
        viewModel.searchMore(
            tabCode, sectionContext!!.query, subTabCode, page, PAGE_SIZE, more,
            {
                loading.visibility = View.GONE
                if (more.objects.size > sizeBefore) {
                    expandMore(itemView, more)
                }
            },
            { throwable: Throwable ->
                Log.e("Search Error", throwable.message ?: "")
                loading.visibility = View.GONE
            }
        )
    }

    fun onProductClick(product: Product) {
        eventListener.onProductSelected(product.product.productId, product.product.packageProductId)
    }

    open class Product(val product: StoreSearchProduct) {
        val seasonLabel: String
            get() = try {
                VApplication.getContext().getString(R.string.season) + product.seasonNumber
            } catch (e: Exception) {
                "Season" + product.seasonNumber
            }
    }

    class Special(product: StoreSearchProduct) : Product(product)

    class Package(product: StoreSearchProduct) : Product(product)

    class Episode(product: StoreSearchProduct) : Product(product)

    class SearchMore(val section: StoreSearchSection?, val objects: MutableList<Any>, var foldSize: Int)

    class ProductSummary(val title: String?, val count: Int)

    class ProductMainSummary(val title: String?, val itemCount: Int, val showSeeAll: Boolean, val onClickSeeAll: () -> Unit)

    enum class SearchType {
        ALL, VLIVEPLUS, LIGHTSTICK, STICKER;

        val title: String
            get() = when (this) {
                ALL -> "ALL"
                VLIVEPLUS -> "VLIVE+"
                LIGHTSTICK -> "LIGHTSTICK"
                STICKER -> "STICKER"
            }
    }
}
