package com.naver.vapp.ui.globaltab.more.store.search

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.naver.support.presenteradapter.BindingPresenter
import com.naver.support.presenteradapter.PagerPage
import com.naver.support.presenteradapter.ViewModelPresenter
import com.naver.support.zenrorex.ZenroRex
import com.naver.vapp.R
import com.naver.vapp.VApplication
import com.naver.vapp.base.uke.viewmodel.FanshipUkeBinder
import com.naver.vapp.databinding.PageOnlyListBinding
import com.naver.vapp.model.store.main.Fanship
import com.naver.vapp.model.store.main.Stick
import com.naver.vapp.model.store.main.StoreSearchProduct
import com.naver.vapp.model.store.main.StoreSearchSection
import com.naver.vapp.model.store.main.Tab
import com.naver.vapp.model.store.sticker.StoreSticker
import com.naver.vapp.shared.analytics.google.GAEcommerce
import com.naver.vapp.shared.util.DimenCalculator
import com.naver.vapp.ui.common.More
import com.naver.vapp.ui.error.UIExceptionExecutor
import com.naver.vapp.ui.globaltab.more.store.main.StickerUkeBinder
import com.naver.vapp.ui.globaltab.more.store.StoreMainViewModel
import com.naver.vapp.ui.uke.EmptySpaceLagacyPresenter
import com.naver.vapp.ui.uke.UkeLegacyPresenter
import com.naver.vapp.ui.uke.binder.StickUkeBinder
import com.naver.vapp.ui.uke.model.EmptySpace

abstract class StoreSearchPage(
    var context: Context,
    var sectionContext: StoreSearchFragment.SectionContext,
    var fm: FragmentManager,
    var viewModel: StoreMainViewModel,
    var listener: StoreSearchEventListener
) : PagerPage<PageOnlyListBinding> {
    var errorExecutor: UIExceptionExecutor? = null
    lateinit var binder: PageOnlyListBinding

    companion object {
        const val pageSize = 10
    }

    override fun getLayoutResourceId(): Int = R.layout.page_only_list

    /**
     * 여기에 셀 타입 등록
     */
    var adapter =
        ZenroRex.Builder()
            .addPresenter(UkeLegacyPresenter.of(EmptySpaceLagacyPresenter()))
            .addPresenter(
                UkeLegacyPresenter.of(
                    BindingPresenter(
                        SearchMore::class.java,
                        R.layout.view_store_search_more,
                        this
                    )
                )
            )
            .addPresenter(
                UkeLegacyPresenter.of(
                    BindingPresenter(
                        ProductSummary::class.java,
                        R.layout.view_store_search_title
                    )
                )
            )
            .addPresenter(UkeLegacyPresenter.of(object :
                BindingPresenter(
                    Special::class.java,
                    R.layout.view_store_search_special,
                    this
                ) {
                // An impression is sent each time a row is bound, which means rebinding after a
                // scroll sends another one.
                override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, item: Any) {
                    super.onBindViewHolder(viewHolder, item)
                    val product = item as Special
                    GAEcommerce.List.addImpression(
                        product.product
                    ).send()
                }
            }))
            .addPresenter(UkeLegacyPresenter.of(object :
                BindingPresenter(
                    Package::class.java,
                    R.layout.view_store_search_package,
                    this
                ) {
                override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, item: Any) {
                    super.onBindViewHolder(viewHolder, item)
                    val product = item as Package
                    GAEcommerce.List.addImpression(
                        product.product
                    ).send()
                }
            }))
            .addPresenter(UkeLegacyPresenter.of(object :
                BindingPresenter(
                    Episode::class.java,
                    R.layout.view_store_search_episode,
                    this
                ) {
                override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, item: Any) {
                    super.onBindViewHolder(viewHolder, item)
                    val product = item as Episode
                    GAEcommerce.List.addImpression(
                        product.product
                    ).send()
                }
            }))
            .addPresenter(
                UkeLegacyPresenter.of(
                    ViewModelPresenter(
                        StoreSticker::class.java,
                        R.layout.view_store_search_sticker,
                        StickerUkeBinder::class.java,
                        listener
                    )
                )
            )
            .addPresenter(
                UkeLegacyPresenter.of(
                    BindingPresenter(
                        More::class.java,
                        R.layout.view_more,
                        listener
                    )
                )
            )
            .addViewModelClassOfType(
                Fanship::class.java,
                R.layout.view_store_search_fanship,
                FanshipUkeBinder::class.java
            )
            .addPresenter(
                UkeLegacyPresenter.of(
                    ViewModelPresenter(
                        Stick::class.java,
                        R.layout.view_stick_list,
                        StickUkeBinder::class.java,
                        listener
                    )
                )
            )
            .build()
            .apply {
                // Presenters can read this extra to tell that the rows are being bound inside
                // store search.
                pipe.put("entryPoint", "StoreSearch")
            }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupList() {
        binder.root.setBackgroundColor(Color.WHITE)
        binder.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@StoreSearchPage.context)
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    applyItemOffsets(outRect, view, parent)
                }
            })
            adapter = this@StoreSearchPage.adapter
            // Any touch on the list collapses the search bar. Returning false leaves the event
            // unconsumed, so scrolling and clicks still work.
            setOnTouchListener { _, _ ->
                listener.onSearchCleared()
                return@setOnTouchListener false
            }
        }

        binder.pullToRefresh.apply {
            // Pull-to-refresh is kept disabled on these pages.
            isEnabled = false
        }
    }

    /**
     * The product id and the package product id are both passed on, and then a click event is sent
     * for the product.
     */
    fun onProductClick(product: Product) {
        listener.onProductSelected(product.product.productId, product.product.packageProductId)
        GAEcommerce.Click.addProduct(
            product.product
        ).send()
    }


    open class Product(val product: StoreSearchProduct) {
        fun getSeasonLabel(): String {
            // If the app context or resource lookup throws, the English prefix is used as a
            // fallback, for example "Season" + 2 gives "Season2".
            return try {
                VApplication.appContext().getString(R.string.season) + product.seasonNumber
            } catch (e: Exception) {
                "Season" + product.seasonNumber
            }
        }
    }

    class Special(product: StoreSearchProduct) : Product(product)

    class Package(product: StoreSearchProduct) : Product(product)

    class Episode(product: StoreSearchProduct) : Product(product)

    class SearchMore(val section: StoreSearchSection?, val objects: MutableList<Any>, var foldSize: Int)

    class ProductSummary(val title: String?, val count: Int)

    fun clearErrorView() {
        /**
         * binder is set only in onCreate, so the check is needed because this can run before the
         * page view exists.
         */
        if (::binder.isInitialized) {
            binder.pullToRefresh.isRefreshing = false
            binder.pageOnlyErrorFragment.id = View.NO_ID
        }
        errorExecutor = null
    }

    private fun showLoadingView(view: View, more: SearchMore) {
        val parent = view.parent as ViewGroup
        val loadingView: ProgressBar = parent.findViewById(R.id.loading_view)

        // objects.size / pageSize gives the count of full pages already held, for example 20
        // objects / 10 = 2. Nothing below reads it.
        val productCount = more.objects.size / pageSize

        val section = more.section?.code

        val tabCode = when (section) {
            StoreSearchSection.Code.STICKER -> Tab.Code.STICKER
            StoreSearchSection.Code.LIGHT_STICK -> Tab.Code.LIGHT_STICK
            else -> Tab.Code.VLIVE_PLUS
        }

        // This branch reads the section code but has no effect.
        if (Tab.Code.VLIVE_PLUS == tabCode) {
            more.section?.code
        }

        loadingView.visibility = View.VISIBLE
    }

    fun loadMore(view: View, more: SearchMore) {
        val productCount = more.objects.size

        // Every held object is already shown, so there is nothing local to unfold. Only the
        // loading indicator is shown here.
        if (productCount == more.foldSize) {
            showLoadingView(view, more)

        } else {
            // The adapter index of the last visible item in this section (objects[foldSize - 1]),
            // plus one, is where the SearchMore row sits. The newly revealed items are inserted
            // there.
            var startIndex = adapter.indexOf(more.objects[more.foldSize - 1]) + 1

            // When every result of the section is already held in objects, the SearchMore row at
            // startIndex is removed before the remaining items are inserted in its place.
            // Otherwise it stays and is pushed down below them.
            if (more.section?.resultCount == more.objects.size) {
                adapter.remove(startIndex)
            }

            // With foldSize 2 and 5 held objects, the gap is 3, so objects[2..4] go into positions
            // startIndex..startIndex+2.
            val gap = more.objects.size - more.foldSize
            for (index in 0 until gap) {
                adapter.add(startIndex + index, more.objects[more.foldSize + index])
            }

            // The row just above the insertion point is rebound so its bottom offset, which
            // depends on the item that now follows it, is recomputed.
            adapter.notifyItemChanged(startIndex - 1)

            // After this, objects.size equals foldSize, so the next call on the same SearchMore
            // takes the loading branch.
            more.foldSize = more.objects.size
        }
    }

    fun <T> addSectionByTitleRes(
        titleRes: Int,
        section: StoreSearchSection?,
        objects: List<T>,
        type: Class<T>?,
        withSpace: Boolean
    ) {
        val title = context.getString(titleRes)
        addSection(title, section, objects, type, withSpace)
    }

    fun <T> addSection(
        title: String?,
        section: StoreSearchSection?,
        objects: List<*>,
        type: Class<T>?,
        withSpace: Boolean
    ) {

        // Empty sections and sections with no descriptor add nothing, not even a title or spacers.
        if (objects.isEmpty() || section == null) {
            return
        }

        // The spacing goes in this order: a 12dp translucent-black separator band, then 24dp of
        // white before the section title.
        if (withSpace) {
            adapter.add(EmptySpace(12f, Color.parseColor("#0d000000")))
            adapter.add(EmptySpace(24f, Color.parseColor("#ffffff")))
        }

        adapter.add(ProductSummary(title, section.resultCount))

        // Sections larger than two items show only the first two, followed by a SearchMore row
        // that starts folded at 2. Sections of two or fewer are shown in full, and a 12dp white
        // spacer takes the place of the SearchMore row.
        if (objects.size > 2) {
            for (index in 0..1) {
                adapter.add(objects[index])
            }
            // The list is cast rather than copied, so SearchMore keeps a reference to the caller's
            // list. loadMore later reads whatever objects that list holds at that point.
            adapter.add(SearchMore(section, objects as MutableList<Any>, 2))
        } else {
            adapter.addAll(objects as List<Any>)
            adapter.add(EmptySpace(12f, Color.parseColor("#ffffff")))
        }
    }

    override fun onCreate(binder: PageOnlyListBinding) {
        this.binder = binder
        setupList()
    }

    open fun applyItemOffsets(outRect: Rect, view: View, parent: RecyclerView) {
        val position = parent.getChildAdapterPosition(view)

        // RecyclerView can report NO_POSITION (-1) for views that are being removed. Positions
        // outside the adapter range are skipped so adapter[position] cannot throw.
        if (position < 0 || position >= adapter.itemCount) return

        val item = adapter[position]
        val nextItem = if (position + 1 < adapter.size) adapter[position + 1] else null

        if (position == 0) {
            outRect.top = DimenCalculator.dpToPx(24f)
        }

        when (item) {
            is Special -> {
                // Consecutive rows of the same product type get 18dp between them. The row
                // directly above SearchMore gets 0 so the More row sits flush against it, and any
                // other following row gets 24dp.
                outRect.bottom = when (nextItem) {
                    is Special -> DimenCalculator.dpToPx(18f)
                    is SearchMore -> DimenCalculator.dpToPx(0f)
                    else -> DimenCalculator.dpToPx(24f)
                }
            }
            is Episode -> {
                outRect.bottom = when (nextItem) {
                    is Episode -> DimenCalculator.dpToPx(18f)
                    is SearchMore -> DimenCalculator.dpToPx(0f)
                    else -> DimenCalculator.dpToPx(24f)
                }
            }
            is Package -> {
                outRect.bottom = when (nextItem) {
                    is Package -> DimenCalculator.dpToPx(18f)
                    is SearchMore -> DimenCalculator.dpToPx(0f)
                    else -> DimenCalculator.dpToPx(24f)
                }
            }
            is Stick -> {
                outRect.top = DimenCalculator.dpToPx(12f)
                when (nextItem) {
                    is SearchMore -> outRect.bottom = DimenCalculator.dpToPx(24f)
                    is EmptySpace -> outRect.bottom = DimenCalculator.dpToPx(24f)
                }
            }
            else -> {
                // Only the last item in the list gets a 10dp bottom inset. Other rows of this kind
                // get no bottom offset.
                if (position == adapter.itemCount - 1) {
                    outRect.bottom = DimenCalculator.dpToPx(10f)
                }
            }
        }
    }

    abstract fun refreshContent()
}
