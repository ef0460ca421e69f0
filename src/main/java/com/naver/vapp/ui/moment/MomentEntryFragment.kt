package com.naver.vapp.ui.moment

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.naver.vapp.R
import com.naver.vapp.VApplication
import com.naver.vapp.base.extension.checkNetwork
import com.naver.vapp.base.playback.utils.PlaybackUtils
import com.naver.vapp.base.widget.alertdialog.VDialogBuilder
import com.naver.vapp.base.widget.bottomsheet.BottomViewItem
import com.naver.vapp.base.widget.bottomsheet.VBottomSheetDialogFragment
import com.naver.vapp.base.widget.selector.SelectorFragment
import tv.vlive.ui.share.ShareDialogHelper
import com.naver.vapp.base.widget.share.ShareInterfaceUtil
import tv.vlive.ui.share.ShareListener
import com.naver.vapp.databinding.FragmentEntryMomentBinding
import com.naver.vapp.model.MomentListModel
import com.naver.vapp.model.MomentModel
import com.naver.vapp.shared.V
import com.naver.vapp.shared.api.VApi
import com.naver.vapp.shared.api.moshi.MoshiUtil
import com.naver.vapp.shared.log.LogManager
import com.naver.vapp.shared.rx.RxSchedulers
import com.naver.vapp.shared.util.Flags
import com.naver.vapp.shared.util.ListUtils
import com.naver.vapp.shared.util.NetworkUtil
import com.naver.vapp.shared.util.RxBus
import com.naver.vapp.ui.error.NoNetworkException
import com.naver.vapp.ui.moment.menu.MomentBottomMenu
import com.naver.vapp.ui.moment.repository.MomentEntryRepository
import com.naver.vapp.ui.playback.menu.PlaybackMoreItem
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.Collections
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@AndroidEntryPoint
class MomentEntryFragment : Hilt_MomentEntryFragment(), MomentBaseFragment.Moment {

    @Inject
    lateinit var momentBottomMenu: MomentBottomMenu

    companion object {
        private const val TAG = "MomentEntryFragment"

        fun newInstance(args: Bundle?): MomentEntryFragment {
            val fragment = MomentEntryFragment()
            fragment.arguments = args
            return fragment
        }

        fun createArgs(mode: MomentFragment.MomentMode): Bundle {
            val bundle = Bundle()
            bundle.putString("PARAM_MOMENT_MODE", mode.name)
            return bundle
        }

        fun createArgsWithModels(
            mode: MomentFragment.MomentMode,
            list: MomentListModel?
        ): Bundle {
            val bundle = Bundle()
            bundle.putString("PARAM_MOMENT_MODE", mode.name)
            // The list must be non-null despite the nullable type; list!! throws otherwise.
            bundle.putString("PARAM_MOMENT_INIT_MODELS", MoshiUtil.toJson(list!!))
            return bundle
        }

        fun createArgsWithNumber(
            mode: MomentFragment.MomentMode,
            list: MomentListModel?,
            number: Int
        ): Bundle {
            val bundle = Bundle()
            bundle.putString("PARAM_MOMENT_MODE", mode.name)
            bundle.putString("PARAM_MOMENT_INIT_MODELS", MoshiUtil.toJson(list!!))
            bundle.putInt("PARAM_MOMENT_NUMBER", number)
            return bundle
        }

        fun createCacheArgs(mode: MomentFragment.MomentMode, cacheData: String?): Bundle {
            val bundle = Bundle()
            bundle.putString("PARAM_MOMENT_MODE", mode.name)
            bundle.putString("PARAM_MOMENT_CACHE_DATA", cacheData)
            return bundle
        }
    }

    private var binder: FragmentEntryMomentBinding? = null
    private var pageChangeListener: OnViewerPageChangeListener? = null
    private var pagerAdapter: MomentPagerAdapter? = null
    private var mode: MomentFragment.MomentMode? = null
    private var moments: MutableList<MomentModel> = mutableListOf()
    private var cacheItem: MomentCacheItem? = null
    private var busSubscription: Disposable? = null
    private var loadSubscription: Disposable? = null
    private var trackIds: SparseArray<String>? = null
    private var originalUiVisibility = 0
    /**
     * A cold timer, so each subscription waits its own 200 ms.
     */
    private val delaySingle: Single<Long> = Single.timer(
        200,
        TimeUnit.MILLISECONDS
    )

    @Inject
    lateinit var repository: MomentEntryRepository

    private var shareDialog: Dialog? = null


    /**
     * Both sequence and number read 0 until the pager and its listener exist.
     */
    override fun getSequence(): Int =
        pageChangeListener?.scrollPosition ?: 0

    override fun getNumber(): Int =
        pageChangeListener?.currentPosition ?: 0


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // The mode name must match a MomentMode constant, or valueOf throws.
            mode = MomentFragment.MomentMode.valueOf(
                requireArguments().getString(
                    "PARAM_MOMENT_MODE"
                )!!
            )

            val cacheData = requireArguments().getString(
                "PARAM_MOMENT_CACHE_DATA"
            )
            if (cacheData != null) {
                cacheItem = MoshiUtil.fromJson(
                    cacheData,
                    MomentCacheItem::class.java
                )
            } else {
                requireArguments().getString("PARAM_MOMENT_INIT_MODELS")?.let { json ->
                    MoshiUtil.fromJson(json, MomentListModel::class.java)
                        ?.momentList?.let { list -> moments.addAll(list) }
                }
            }

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binder = FragmentEntryMomentBinding.inflate(inflater, container, false)
        return binder!!.root
    }


    /**
     * Subscriptions are disposed before the window's flags are restored, so no late event can
     * reapply fullscreen during teardown.
     */
    override fun onDestroy() {
        busSubscription?.also {
            if (!it.isDisposed) {
                it.dispose()
                busSubscription = null
            }
        }
        loadSubscription?.also {
            if (!it.isDisposed) {
                it.dispose()
                loadSubscription = null
            }
        }
        binder?.apply {
            momentViewPager.systemUiVisibility = originalUiVisibility
            applyFullscreenMode(false)
        }
        super.onDestroy()
    }

    override fun onStop() {
        super.onStop()
        // The share dialog is closed when leaving the foreground. The reference is cleared only if
        // it was still showing.
        shareDialog?.apply {
            if (isShowing) {
                dismiss()
                shareDialog = null
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        MomentSharedContext.setMode(mode)
        trackIds = SparseArray()
        // The pager is built here only when the cache or the initial models hold at least one moment.
        cacheItem?.also { cacheItem ->
            if (!ListUtils.isEmptyOrNull(cacheItem.momentList)) {
                MomentSharedContext.setRecentBefore(cacheItem.recentBefore)
                moments.addAll(cacheItem.momentList)
                setupPager()
            }
        }
        if (cacheItem == null && moments.isNotEmpty()) {
            setupPager()
        }
        // Captured before fullscreen is first applied, so onDestroy and applyFullscreenMode(false)
        // can restore the window's own flags.
        originalUiVisibility = binder!!.momentViewPager.systemUiVisibility
        initObservers()
    }

    private fun handleMomentListResponse(response : VApi.Response<MomentListModel>?) {
        val models : List<MomentModel> = response?.result?.takeIf { !ListUtils.isEmptyOrNull(it.momentList) }?.let { list ->
            MomentSharedContext.setRecentBefore(list.recentBefore)
            if (mode == MomentFragment.MomentMode.CELEB) {
                // Only CELEB mode pages by number. The page is advanced only when a non-empty
                // batch arrives.
                MomentSharedContext.setPageNo(MomentSharedContext.getPageNo() + 1)
            }
            list.momentList
        } ?: arrayListOf()

        // Each new batch is shuffled before it is appended. Moments already in the shared context
        // are dropped, so repeats across pages never reach the pager twice.
        if (models.size > 0) {
            Collections.shuffle(models)
            models.forEach {
                if (!MomentSharedContext.containsMoment(it)) {
                    MomentSharedContext.addMoment(activity, it)
                    pagerAdapter!!.addMoment(it)
                }
            }
            // Walks the indexes the shared context holds beyond the adapter and stops at the first
            // one with no playback fragment.
            if (pagerAdapter!!.momentCount < MomentSharedContext.getMomentCount()) {
                var index = pagerAdapter!!.momentCount
                val size = MomentSharedContext.getMomentCount()
                while (index < size && getPlaybackFragment(index) != null) {
                    getPlaybackFragment(index)!!.jumpVideoTo(index)
                    index++
                }
            }
        }
        disposeLoadSubscription()
    }

    private fun disposeLoadSubscription() {
        loadSubscription?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
            loadSubscription = null
        }
    }

    /**
     * Runs after every menu action, dialog or selector finishes, including on failure, so the
     * player's hide and popup state does not stay stuck.
     */
    private fun resetMomentState() {
        MomentSharedContext.hideRequested.setValue(false)
        MomentEvent.postPlayPause(true)
        MomentEvent.postShowMorePopup(false)
    }

    @SuppressLint("CheckResult")
    private fun createCaptionSelector(): SelectorFragment {
        // Item 0 is "captions off" and tracks follow from index 1, so trackIds has no entry for 0.
        // Choosing it passes a null track id to selectTrack. descriptions is kept the same length
        // as items.
        trackIds!!.clear()
        val items = mutableListOf<CharSequence>()
        val descriptions = mutableListOf<CharSequence?>()
        // Stays 0 (captions off) when no track matches the current subtitle.
        var checked = 0

        val all = getString(R.string.captions_off)
        items.add(all)
        descriptions.add("")

        // set current subtitle
        val selectedTextTrack: String? = MomentContext.obtain(activity, number)
            .subtitleText.value

        // caption entry
        var itemIndex = items.size
        MomentContext.obtain(activity, number).mediaTexts.value.forEach { track ->
            // select active track
            if (selectedTextTrack != null && selectedTextTrack == track.id) {
                checked = itemIndex
            }
            // set trackId
            trackIds!!.put(itemIndex, track.id)
            // set item
            items.add(PlaybackUtils.getTrackDisplayName(requireContext(), track, false))
            // fan
            if ("FAN".equals(track.type, true)) {
                var fanName = track.fanName
                if (TextUtils.isEmpty(fanName)) {
                    // A FAN track without its own name shows a fallback string as its description.
                    fanName = getString(R.string.Ly)
                }
                descriptions.add(fanName)
            } else {
                descriptions.add("")
            }
            itemIndex++
        }

        // create selector
        val selector = SelectorFragment.newInstance(
            checked,
            items,
            descriptions,
            R.layout.ri
        )
        selector.setHideOnTouchOutside(true)

        // Both subscriptions are disposed with this fragment. The selection stream ends when the
        // stream from selector.lifecycle().destroyEvent() emits.
        disposeOnDestroy(
            selector.lifecycle().destroyEvent()
                .subscribe(
                    {
                        resetMomentState()
                    },
                    {
                        MomentEvent.logError(TAG, it)
                        resetMomentState()
                    }
                ),
            // click subtitle item
            selector.selects()
                .takeUntil(selector.lifecycle().destroyEvent())
                .subscribe({
                        val trackId: String? = trackIds!![it]
                        // Picking the current track again (compared ignoring case) changes nothing
                        // and leaves the selector open.
                        if (trackId != null && trackId.equals(selectedTextTrack, true)) {
                            // ignore same subtitle selection
                            return@subscribe
                        }

                        MomentContext.obtain(activity, number).selectTrack(trackId)
                        selector.hideNow()
                        resetMomentState()
                    },
                    {
                        MomentEvent.logError(TAG, it)
                        resetMomentState()
                    }
                )
        )

        return selector
    }

    private fun getCurrentPlaybackFragment(): MomentPlaybackFragment? {
        val position = pageChangeListener!!.currentPosition
        return childFragmentManager.findFragmentByTag(
            pagerAdapter!!.getFragmentTag(position)
        ) as MomentPlaybackFragment?
    }

    private fun getPlaybackFragment(index: Int): MomentPlaybackFragment? {
        return childFragmentManager.findFragmentByTag(
            pagerAdapter!!.getFragmentTag(index)
        ) as MomentPlaybackFragment?
    }

    private fun initObservers() {
        busSubscription = VApplication.getContext()
            .let { context -> RxBus.forLifecycle(context) }
            .filter { it is MomentEvent.OnGoToNextPageEvent }
            .cast(MomentEvent.OnGoToNextPageEvent::class.java)
            .subscribe(
                { event: MomentEvent.OnGoToNextPageEvent ->
                    handleGoToNextPage(event)
                },
                { error: Throwable ->
                    MomentEvent.logError(
                        TAG,
                        error
                    )
                })
        // Kept in a field as well, so handleGoToNextPage can dispose it on its own.
        disposeOnDestroy(busSubscription!!)
        VApplication.getContext()
            .let { context -> RxBus.forLifecycle(context) }
            .filter { it is MomentEvent.OnJumpToThePageEvent }
            .cast(MomentEvent.OnJumpToThePageEvent::class.java)
            .subscribe(
                { event: MomentEvent.OnJumpToThePageEvent ->
                    onJumpToThePageEvent(event)
                },
                { error: Throwable ->
                    MomentEvent.logError(
                        TAG,
                        error
                    )
                })
            .run { disposeOnDestroy(this) }
        VApplication.getContext()
            .let { context -> RxBus.forLifecycle(context) }
            .filter { it is MomentEvent.ShowMorePopupEvent }
            .cast(MomentEvent.ShowMorePopupEvent::class.java)
            .filter { it.willShow }
            .subscribe({ showBottomView() },
                { MomentEvent.logError(TAG, it) })
            .run { disposeOnDestroy(this) }
        VApplication.getContext()
            .let { context -> RxBus.forLifecycle(context) }
            .filter { it is MomentEvent.ShowMomentPlayListEvent }
            .cast(MomentEvent.ShowMomentPlayListEvent::class.java)
            .subscribe(
                { event: MomentEvent.ShowMomentPlayListEvent? ->
                    showMomentPlayList(
                        event!!
                    )
                },
                { MomentEvent.logError(TAG, it) })
            .run { disposeOnDestroy(this) }
        // Appends the shared moments the adapter does not hold yet, skipping null entries.
        // Example: adapter 10, shared 13 gives _previous = 9 and copies indexes 10 to 12, so
        // _insert = 3. notifyRangeInserted refreshes the whole adapter regardless of its
        // arguments.
        MomentSharedContext.moments
            .subscribe({
                if (pagerAdapter != null && MomentSharedContext.getMomentCount() > pagerAdapter!!.momentCount) {
                    val _previous = pagerAdapter!!.momentCount - 1
                    var _insert = 0
                    var index = pagerAdapter!!.momentCount
                    val mS = MomentSharedContext.getMomentCount()
                    while (index < mS) {
                        if (MomentSharedContext.getMomentAt(index) != null) {
                            pagerAdapter!!.addMoment(MomentSharedContext.getMomentAt(index))
                            _insert++
                        }
                        index++
                    }
                    pagerAdapter!!.notifyRangeInserted(_previous, _insert)
                }
            }, { MomentEvent.logError(TAG, it) }).run { disposeOnDestroy(this) }
        // Only focus gains count. A 200 ms debounce collapses quick focus changes into one
        // fullscreen call on the main thread.
        MomentSharedContext.hasFocus
            .filter { it!! }
            .debounce(200, TimeUnit.MILLISECONDS)
            .observeOn(RxSchedulers.mainScheduler)
            .subscribe(
                { applyFullscreenMode(true) },
                { MomentEvent.logError(TAG, it) }
            )
            .run { disposeOnDestroy(this) }
    }

    private fun setupPager() {
        pagerAdapter = MomentPagerAdapter(
            childFragmentManager,
            lifecycle,
            moments,
            mode
        )

        // Seeds the shared context with the initial moments it does not already hold.
        moments.forEach {
            if (!MomentSharedContext.containsMoment(it)) {
                MomentSharedContext.addMoment(activity, it)
            }
        }

        pageChangeListener = OnViewerPageChangeListener(childFragmentManager, 0)
        binder!!.momentViewPager.adapter = pagerAdapter
        binder!!.momentViewPager.registerOnPageChangeCallback(pageChangeListener!!)
        // A fresh screen animates to the first page. A restored one jumps straight to the saved
        // position without animation.
        if (cacheItem == null) {
            binder!!.momentViewPager.setCurrentItem(0, true)
        } else {
            binder!!.momentViewPager.setCurrentItem(cacheItem!!.currentPosition, false)
        }
    }

    private fun handleGoToNextPage(event: MomentEvent.OnGoToNextPageEvent?) {
        event ?: return
        if (binder!!.momentViewPager == null) {
            return
        }

        // Moves forward only if a next index exists. Example: 5 moments with position 4 selected
        // gives 5 > 5, which is false, so the screen is left instead.
        if (MomentSharedContext.getMomentCount() > MomentSharedContext.getSelectedPosition() + 1) {
            binder!!.momentViewPager.setCurrentItem(
                MomentSharedContext.getSelectedPosition() + 1,
                true
            )
        } else if (activity != null) {
            // The next-page subscription is disposed before the back press, so a further next-page
            // event cannot trigger a second back press.
            busSubscription!!.dispose()
            busSubscription = null
            requireActivity().onBackPressed()
        }
    }

    private fun onJumpToThePageEvent(event: MomentEvent.OnJumpToThePageEvent?) {
        event ?: return
        if (binder!!.momentViewPager == null) return
        if (MomentSharedContext.getCurrentMoment() == null) return
        if (MomentSharedContext.getMomentAt(event.position) == null) return
        // A jump to the moment already showing is ignored, compared by momentSeq rather than by
        // index.
        if (MomentSharedContext.getCurrentMoment().momentSeq != MomentSharedContext.getMomentAt(event.position).momentSeq) {
            // A neighbouring page is reached without reloading the list. A farther jump first
            // replaces the adapter's list with the shared loaded moments if their sizes differ.
            val quickJump: Boolean =
                MomentSharedContext.getSelectedPosition() - 1 == event.position || MomentSharedContext.getSelectedPosition() + 1 == event.position
            MomentSharedContext.setSelectedPosition(event.position)
            if (!quickJump && MomentSharedContext.getMoments().size != moments.size) {
                moments = MomentSharedContext.getMoments()
                pagerAdapter!!.updateMoments(moments)
            }

            binder!!.momentViewPager.setCurrentItem(event.position, false)

            // enabled stays true for one second after a jump, and the reset timer is disposed with
            // the fragment.
            MomentSharedContext.enabled = true
            Observable.timer(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { MomentSharedContext.enabled = false }
                .run { disposeOnDestroy(this) }
        }
    }

    private fun saveMoment() {
        val item: MomentModel = MomentSharedContext.getMomentAt(number)
        disposeOnDestroy(
            NetworkUtil
                .getInstance().checkNetwork()
                .flatMap { repository.saveMoment(item.momentSeq).toObservable() }
                .subscribe(
                    { response: VApi.Response<Void> ->
                        Toast.makeText(
                            V.self().getApplicationContext(),
                            R.string.Nu,
                            Toast.LENGTH_SHORT
                        )
                            .show()
                        // A failure to update the local saved flag is only logged, so the save
                        // event is still posted.
                        try {
                            MomentSharedContext.getMomentAt(MomentSharedContext.getSelectedPosition()).saved = true
                        } catch (e: Exception) {
                            LogManager.e("MOMENT", "ERROR", e)
                        }

                        MomentEvent.postSaveMoment(item)
                        resetMomentState()
                    },
                    { error: Throwable? ->
                        if (error is NoNetworkException) {
                            Toast.makeText(
                                V.self().getApplicationContext(),
                                R.string.sh,
                                Toast.LENGTH_SHORT
                            ).show()
                        } else {
                            Toast.makeText(
                                V.self().getApplicationContext(),
                                R.string.sh,
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                        resetMomentState()
                    })
        )
    }

    /**
     * Returns true only when the view's flags actually changed. Below KitKat nothing is touched
     * and false is returned. The window FLAG_FULLSCREEN follows whether the target keeps
     * SYSTEM_UI_FLAG_FULLSCREEN.
     */
    private fun applyFullscreenMode(applyFlag: Boolean): Boolean {
        if (!V.Config.kitKatOrAbove) {
            return false
        }
        val view: View = binder!!.momentViewPager
        val original: Int = view.systemUiVisibility
        var target: Int = if (applyFlag) {
            var flag = original
            flag = Flags.addFlag(flag, View.SYSTEM_UI_FLAG_FULLSCREEN)
            flag = Flags.addFlag(flag, View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
            flag = Flags.addFlag(flag, View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
            flag
        } else {
            // Leaving fullscreen returns to the visibility captured in onViewCreated, not to the
            // view's current flags.
            originalUiVisibility
        }
        if (Flags.hasFlag(target, View.SYSTEM_UI_FLAG_FULLSCREEN)) {
            requireActivity().window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        } else {
            requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
        if (target != original) {
            view.systemUiVisibility = target
            return true
        }
        return false
    }

    /**
     * Created once and reused. The click and dismiss listeners are replaced on every show.
     */
    private val _bottomSheetView by lazy {
        VBottomSheetDialogFragment(childFragmentManager)
    }

    private fun showBottomView() {
        val items: List<BottomViewItem<*>> = momentBottomMenu.buildMenuItems()
        _bottomSheetView.setOnItemClickListener { position ->
            when (val item: BottomViewItem<*> = items[position]) {
                is PlaybackMoreItem -> {
                    when (item.item.desc) {
                        R.string.Mu -> saveMoment()
                        R.string.Ku -> unsaveMoment()
                        R.string.W6 -> {
                            // open the caption selector after a short delay
                            disposeOnDestroy(
                                delaySingle.observeOn(RxSchedulers.mainScheduler)
                                    .subscribe({ showPlayListDialog() }, { })
                            )
                        }
                        R.string.wu -> showOwnDeleteDialog()
                        R.string.EM -> showShareDialog()
                        else -> {}
                    }
                }
                else -> {}
            }
        }
        // Dismissing the menu returns to fullscreen.
        _bottomSheetView.setOnDismissListener {
            MomentSharedContext.isMorePopupVisible.setValue(false)
            applyFullscreenMode(true)
        }
        MomentSharedContext.isMorePopupVisible.setValue(true)
        _bottomSheetView.showItems(items, 1)
    }

    private fun showPlayListDialog() {
        try {
            SelectorFragment.show(
                requireActivity(),
                R.id.XO,
                true,
                createCaptionSelector()
            )
        } catch (e: java.lang.Exception) {
            LogManager.e("FragmentTransactionError", "MomentEntryFragment.showPlayListEvent", e)
        }
    }

    private fun showOwnDeleteDialog() {
        val item: MomentModel = MomentSharedContext.getMomentAt(number)
        VDialogBuilder(activity)
            .setTitleRes(R.string.Au)
            .setMessageWrapperRes(R.string.Bu)
            .setPositiveButton(
                R.string.Z00
            ) { dialog: DialogInterface, _: Int ->
                disposeOnDestroy(
                    NetworkUtil
                        .getInstance().checkNetwork()
                        .flatMap { repository.deleteMoment(item.momentSeq).toObservable() }
                        .subscribe(
                            { response: VApi.Response<Void>? ->
                                dialog.dismiss()
                                MomentEvent.postDeleteMoment(item)
                                requireActivity().onBackPressed()
                            },
                            { error: Throwable? ->
                                dialog.dismiss()
                                Toast.makeText(
                                    VApplication.getContext(),
                                    R.string.sh,
                                    Toast.LENGTH_SHORT
                                ).show()
                                // The screen is left after a delete attempt whether the request
                                // succeeded or failed.
                                requireActivity().onBackPressed()
                            })
                )
            }
            .setNegativeButton(
                R.string.uy
            ) { dialog: DialogInterface, _: Int -> dialog.dismiss() }
            .setOnDismissListener { resetMomentState() }
            .show()
    }

    private fun showMomentPlayList(event: MomentEvent.ShowMomentPlayListEvent) {
        try {
            val fragmentTransaction = childFragmentManager.beginTransaction()
            if (event.willShow) {
                val fragment = MomentPlaylistFragment.newInstance(MomentSharedContext.getChannelSeq())
                // replace under one tag keeps at most one playlist popup in the child container.
                fragmentTransaction.replace(
                    R.id.Dz,
                    fragment,
                    MomentConstant.MOMENT_PLAYLIST_POPUP_TAG
                )
            } else {
                if (childFragmentManager.findFragmentByTag(MomentConstant.MOMENT_PLAYLIST_POPUP_TAG) != null) {
                    fragmentTransaction.remove(
                        childFragmentManager.findFragmentByTag(
                            MomentConstant.MOMENT_PLAYLIST_POPUP_TAG
                        )!!
                    )
                }
                MomentSharedContext.hideRequested.setValue(false)
            }
            // Allowing state loss lets the popup change even after the fragment's state is saved.
            // Any transaction exception is logged, not thrown.
            fragmentTransaction.commitAllowingStateLoss()
        } catch (e: java.lang.Exception) {
            LogManager.e("FragmentTransactionError", "MomentEntryFragment.showPlayListEvent", e)
        }
    }

    private fun unsaveMoment() {
        val item: MomentModel = MomentSharedContext.getMomentAt(number)
        disposeOnDestroy(
            NetworkUtil
                .getInstance().checkNetwork()
                .flatMap { repository.deleteSavedMoment(item.momentSeq).toObservable() }
                .subscribe(
                    { response: VApi.Response<Void> ->
                        MomentEvent.postUnSaveMoment(item)
                        try {
                            MomentSharedContext.getMomentAt(MomentSharedContext.getSelectedPosition()).saved = false
                        } catch (e: Exception) {
                            LogManager.e("MOMENT", "ERROR", e)
                        }

                        Toast.makeText(
                            V.self().getApplicationContext(),
                            R.string.Wu,
                            Toast.LENGTH_SHORT
                        )
                            .show()
                        resetMomentState()
                    },
                    { error: Throwable? ->
                        Toast.makeText(
                            V.self().getApplicationContext(),
                            R.string.sh,
                            Toast.LENGTH_SHORT
                        ).show()
                        resetMomentState()
                    })
        )
    }

    private fun showShareDialog() {
        val item: MomentModel = MomentSharedContext.getMomentAt(number)
        // Closes an earlier share dialog before opening a new one, so only one is tracked.
        if (shareDialog != null && shareDialog!!.isShowing) {
            shareDialog!!.dismiss()
        }
        shareDialog = ShareDialogHelper(
            this.requireContext(),
            ShareInterfaceUtil.createMomentShare(item),
            object : ShareListener {
                override fun onSuccess(shareTo: String) {
                    resetMomentState()
                }

                override fun onCancel() {
                    resetMomentState()
                }
            }
        ).show()
    }


    inner class OnViewerPageChangeListener(fm: FragmentManager, curPos: Int) :
        ViewPager2.OnPageChangeCallback() {
        private val fragmentManager: FragmentManager
        var mostVisiblePosition = 0
        var scrollPosition = 0
        var currentPosition: Int

        init {
            fragmentManager = fm
            currentPosition = curPos
        }

        private fun findFragmentAt(index: Int): Fragment? {
            // FragmentStateAdapter tags its pages "f" plus the item id, and its default item id is
            // the position, so this finds the page fragment by index. For index -1 the tag is
            // "f-1", which matches no fragment, so pausing or resuming there does nothing.
            return fragmentManager.findFragmentByTag(pagerAdapter!!.getFragmentTag(index))
        }

        private fun pausePlayback(index: Int) {
            val f = findFragmentAt(index)
            if (f != null && f is MomentPlaybackFragment) {
                f.pausePlaybackNow()
            }
        }

        private fun resumePlayback(index: Int) {
            val f = findFragmentAt(index)
            if (f != null && f is MomentPlaybackFragment) {
                f.resumePlaybackNow()
            }
        }

        fun updateVisiblePositions(
            mostVisiblePosition: Int,
            lessVisiblePosition: Int
        ){
            MomentSharedContext.setSelectedPosition(mostVisiblePosition)
            pausePlayback(lessVisiblePosition)
            resumePlayback(mostVisiblePosition)
        }

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
            val more: Int
            val less: Int
            // Up to half-way through a swipe the current page stays the most visible one. Example:
            // position 3 with offset 0.7 gives more = 4, less = 3. With 5 pages and position 4,
            // position + 1 equals the item count, so less becomes -1.
            if (positionOffset <= 0.5f) {
                more = position
                // -1 when there is no following page
                less = (position + 1).let { if (it == pagerAdapter!!.itemCount) -1 else it }
            } else {
                more = position + 1
                less = position
            }
            scrollPosition = position

            // Pause and resume run only when the most visible page changes, so each swipe switches
            // playback once, at the midpoint, and not on every scroll frame.
            if (mostVisiblePosition != more) {
                mostVisiblePosition = more
                updateVisiblePositions(more, less)
            }
        }

        override fun onPageScrollStateChanged(state: Int) {
            // The mode change applies only when there is another moment to drag to.
            if (state == ViewPager2.SCROLL_STATE_DRAGGING && pagerAdapter!!.momentCount > 1) {
                getCurrentPlaybackFragment()?.onModeChanged()
            }
        }

        override fun onPageSelected(position: Int) {

            if (currentPosition != position) {
                currentPosition = position
            }

            // load more moments when approaching the end of the list
            if (
                loadSubscription == null &&
                !MomentSharedContext.isLast() &&
                position > (MomentSharedContext.getMomentCount() - 4)
            ) {
                if (mode != null) {
                    when (mode) {
                        MomentFragment.MomentMode.MY_OWN -> loadSubscription = repository
                            .loadMyOwnMoments().subscribe(
                                { handleMomentListResponse(it)  },
                                { disposeLoadSubscription() }
                            )

                        MomentFragment.MomentMode.MY_SAVED -> loadSubscription = repository
                            .loadMySavedMoments().subscribe(
                                { handleMomentListResponse(it)  },
                                { disposeLoadSubscription() }
                            )

                        MomentFragment.MomentMode.CELEB -> { loadSubscription = repository
                            .loadChannelMoments(MomentSharedContext.getChannelSeq()).subscribe(
                                { handleMomentListResponse(it)  },
                                { disposeLoadSubscription() }
                            )
                        }

                        MomentFragment.MomentMode.MORE,
                        MomentFragment.MomentMode.VIDEO -> loadSubscription = repository
                            .loadVideoMoments(MomentSharedContext.getVideoSeq()).subscribe(
                                { handleMomentListResponse(it)  },
                                { disposeLoadSubscription() }
                            )

                        else -> {}
                    }
                }

            }
        }
    }

    inner class MomentPagerAdapter(
        fm: FragmentManager,
        lifecycle: Lifecycle?,
        moments: List<MomentModel>,
        mode: MomentFragment.MomentMode?
    ) :
        FragmentStateAdapter(fm, lifecycle!!) {
        private val fragmentManager: FragmentManager
        var moments: MutableList<MomentModel>
        private var loading = false
        private val mode: MomentFragment.MomentMode?

        fun getFragmentTag(position: Int): String {
            return "f" + getItemId(position)
        }

        fun addMoment(moment: MomentModel?) {
            @Suppress("UNCHECKED_CAST")
            (moments as MutableList<MomentModel?>).add(moment)
        }

        fun updateMoments(loadedMoments: MutableList<MomentModel>) {
            // No-op for an empty list or an unchanged size; otherwise the reference is swapped and
            // everything is redrawn.
            if (ListUtils.isEmptyOrNull(loadedMoments) || moments.size == loadedMoments.size) {
                return
            }
            moments = loadedMoments
            pagerAdapter!!.notifyDataSetChanged()
        }

        fun notifyRangeInserted(_previous: Int, _insert: Int) {
            pagerAdapter!!.notifyDataSetChanged()
        }

        /**
         * Each page receives its own index and the current mode. The mode must be non-null here.
         */
        override fun createFragment(position: Int): Fragment {
            val bundle = Bundle()
            bundle.putInt("PARAM_MOMENT_NUMBER", position)
            bundle.putString(
                "PARAM_MOMENT_MODE",
                mode!!.name
            )
            return MomentPlaybackFragment.newInstance(bundle)
        }

        /**
         * 0 for a null or empty list, otherwise the list size.
         */
        override fun getItemCount(): Int {
            return if (ListUtils.isEmptyOrNull(moments)) {
                0
            } else {
                if (moments.size < 2) {
                    1
                } else {
                    moments.size
                }
            }
        }

        val momentCount: Int
            get() = if (ListUtils.isEmptyOrNull(moments)) {
                0
            } else {
                moments.size
            }

        init {
            fragmentManager = fm
            // The cast does not copy, so the adapter and the fragment share one list. addMoment
            // therefore also grows the fragment's moments until updateMoments swaps the reference.
            this.moments = moments as MutableList<MomentModel>
            this.mode = mode
        }
    }


}
