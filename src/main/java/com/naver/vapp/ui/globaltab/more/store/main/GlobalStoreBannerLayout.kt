package com.naver.vapp.ui.globaltab.more.store.main

import androidx.databinding.ViewDataBinding
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.naver.logrider.android.ba.BAAction
import com.naver.logrider.android.ba.BALog
import com.naver.vapp.R
import com.naver.vapp.base.extension.getResId
import com.naver.vapp.base.groupie.GroupLoopAdapter
import com.naver.vapp.base.groupie.SimpleBindableItem
import com.naver.vapp.base.scheme.VSchemeWrapper
import com.naver.vapp.databinding.LayoutGlobalStoreBannerBinding
import com.naver.vapp.model.store.common.GlobalStoreItemType
import com.naver.vapp.model.store.common.StoreBanner
import com.naver.vapp.ui.home.HomeActivity
import com.xwray.groupie.GroupieViewHolder
import dagger.hilt.android.internal.managers.ViewComponentManager
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class GlobalStoreBannerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private lateinit var banners: List<StoreBanner>
    private var scrolling: Boolean = false
    private var lastScrollTime: Long = 0
    private var rollingDisposable: Disposable? = null

    private val adapter = GroupLoopAdapter<GroupieViewHolder>()
    private val binding: LayoutGlobalStoreBannerBinding
    private var currentPosition: Int = 0

    var currentBanner: StoreBanner? = null

    init {
        binding = DataBindingUtil.inflate<LayoutGlobalStoreBannerBinding>(
            LayoutInflater.from(context),
            R.layout.layout_global_store_banner,
            this,
            true
        )
        val bannerListView = binding.bannerGlobalStore
        bannerListView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        val snapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(bannerListView)
        bannerListView.adapter = adapter
        binding.bannerGlobalStore.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // Any non-idle state counts as scrolling, which pauses the automatic rolling
                    // until the list settles.
                    scrolling = newState != RecyclerView.SCROLL_STATE_IDLE
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        val view = snapHelper.findSnapView(bannerListView.layoutManager)
                        view ?: return

                        val newPos = recyclerView.getChildAdapterPosition(view)
                        // middle is how many full copies of the list fit in half of Int.MAX_VALUE;
                        // with 4 banners, middle is 268435455, so position 4 * middle starts a
                        // copy near the centre.
                        val middle = Int.MAX_VALUE / adapter.groupCount / 2

                        // At either end of the looping list, jump back to the middle
                        if (newPos == 0 || newPos == (middle * 2)) {
                            bannerListView.scrollToPosition(adapter.groupCount * middle)
                        }

                        // The real banner index wraps the looped position; with 4 banners,
                        // position 10 shows banner 2 and the page text "3".
                        val realPos = newPos % banners.size
                        binding.globalStoreBannerCurrentPage.text = (realPos + 1).toString()
                        currentBanner = banners[realPos]
                        currentPosition = newPos
                    }
                }
            }
        )
    }

    private fun openBannerScheme(banner: StoreBanner, context: Context) {
        // The click opens a scheme only when the view sits in a fragment hosted by HomeActivity;
        // otherwise the click is ignored and no log is sent.
        val activity = (context as? ViewComponentManager.FragmentContextWrapper)?.fragment?.activity as? HomeActivity
        banner.scheme ?: return

        if (activity is HomeActivity) {
            VSchemeWrapper.run(activity, banner.scheme!!)
            sendClickLog(banner.getBadgeName())
        }
    }

    data class BannerData(val banner: StoreBanner, private val context: Context) {
        fun getMainTitle1() = banner.mainTitle1
        fun getMainTitle2() = banner.mainTitle2
        fun getMainTitle1Visibility() = if (banner.mainTitle1.isNullOrEmpty()) View.GONE else View.VISIBLE
        fun getMainTitle2Visibility() = if (banner.mainTitle2.isNullOrEmpty()) View.GONE else View.VISIBLE
        fun getSubTitleVisibility() = if (banner.subTitle.isNullOrEmpty()) View.GONE else View.VISIBLE
        fun getBadgeDrawable(): Drawable? {
            if (getBadgeVisibility() == View.VISIBLE) {
                val badge2 = banner.badgeValue
                // A badge drawable needs both a visible badge text and a positive resource id from
                // badge_2.
                return if (badge2 != null && badge2.getResId() > 0) {
                    AppCompatResources.getDrawable(context, badge2.getResId())
                } else null
            }
            return null
        }
        fun getBadgeVisibility(): Int {
            return if (banner.badge.isNullOrBlank()) View.GONE else View.VISIBLE
        }
    }

    fun moveToType(type: GlobalStoreItemType) {
        // Nothing happens before banners are set, since currentBanner is null until updateBanners
        // gets a non-empty list.
        currentBanner ?: return
        val realPos = currentPosition % banners.size
        val nextPos = findNextPosition(type)
        if (nextPos < 0) {
            return
        }
        // The loop position moves by the same offset as the real index, so it stays in the current
        // copy; going from real 3 to real 1 moves back by 2.
        currentPosition += nextPos - realPos
        binding.bannerGlobalStore.scrollToPosition(currentPosition)
        binding.globalStoreBannerCurrentPage.text = (currentPosition % banners.size + 1).toString()
        currentBanner = banners[nextPos]
    }

    private fun findNextPosition(type: GlobalStoreItemType): Int {
        val realPos = currentPosition % banners.size
        // The search starts after the current banner and wraps to the front, so repeated calls
        // cycle through every banner of the type.
        for (i in realPos until banners.size) {
            if (type == banners[i].type && i != realPos) {
                return i
            }
        }

        for (i in 0 until realPos) {
            if (type == banners[i].type) {
                return i
            }
        }
        // -1 means no other banner has the type; moveToType then leaves the position unchanged.
        return -1
    }

    fun updateBanners(banners: List<StoreBanner>?) {
        adapter.clear()
        // An empty or null list hides the banner area and keeps the previous banners field, which
        // may still be uninitialised.
        if (banners.isNullOrEmpty()) {
            binding.bannerGlobalStore.isVisible = false
            binding.groupBannerCount.isVisible = false
            return
        }
        this.banners = banners
        binding.bannerGlobalStore.isVisible = true
        currentBanner = banners.firstOrNull()
        if (banners.size == 1) {
            binding.groupBannerCount.isVisible = false
        } else {
            binding.groupBannerCount.isVisible = true
            binding.globalStoreBannerCurrentPage.text = 1.toString()
            binding.globalStoreBannerTotalPage.text = banners.size.toString()
        }

        banners.forEach { banner ->
            sendExposureLog(banner.getBadgeName())
            val viewModel = BannerData(banner, context)
            adapter.add(
                SimpleBindableItem<ViewDataBinding>(
                    layoutId = R.layout.view_store_banner,
                    // 13 is the binding variable id of the banner data
                    bindingVariablesMap = mapOf(13 to viewModel)
                ) { openBannerScheme(banner, context) }
            )
        }
        binding.bannerGlobalStore.scrollToPosition(0)
        // The old timer is disposed first because setRolling returns at once while a subscription
        // exists.
        rollingDisposable?.dispose()
        rollingDisposable = null

        if (isAttachedToWindow) setRolling(binding)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (::banners.isInitialized) setRolling(binding)
    }

    override fun onDetachedFromWindow() {
        rollingDisposable?.dispose()
        rollingDisposable = null
        super.onDetachedFromWindow()
    }

    /**
     * The BA product type comes from badge_2 and is null when there is none.
     */
    private fun StoreBanner.getBadgeName(): String? {
        return badgeValue?.badgeNameForBA
    }

    private fun sendClickLog(productType: String?) {
        BALog()
            .setSceneId("store")
            .setAction(BAAction.CLICK)
            .setClassifier("click_storebanner")
            .putExtra("product_type", productType)
            .saveAndSend()
    }

    private fun sendExposureLog(productType: String?) {
        BALog()
            .setSceneId("store")
            .setAction(BAAction.EXPOSURE)
            .setClassifier("exposure_storebanner")
            .putExtra("product_type", productType)
            .saveAndSend()
    }

    private fun setRolling(binding: LayoutGlobalStoreBannerBinding) {
        if (rollingDisposable != null) return
        // The tick fires every 3 seconds and is moved to the main thread, since it scrolls the
        // RecyclerView.
        rollingDisposable = Observable.interval(3, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                if (scrolling) return@subscribe
                // Rolling waits at least 3 seconds after the last scroll, measured in milliseconds
                // against lastScrollTime.
                if (System.currentTimeMillis() - lastScrollTime < 3000) return@subscribe

                val bannerListView = binding.bannerGlobalStore
                val layoutManager = bannerListView.layoutManager as LinearLayoutManager
                var newPosition = layoutManager.findFirstVisibleItemPosition() + 1
                // Past the adapter's last item the rolling restarts from position 0.
                if (newPosition == (bannerListView.adapter?.itemCount ?: -1)) {
                    newPosition = 0
                }
                binding.bannerGlobalStore.smoothScrollToPosition(newPosition)
            }
    }

    /** The banner list, the scroll target that the store's touch layer forwards gestures to. */
    val listView: RecyclerView get() = binding.bannerGlobalStore
}
