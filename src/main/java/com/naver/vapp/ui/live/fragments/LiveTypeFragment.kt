package com.naver.vapp.ui.live.fragments

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Point
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.naver.logrider.android.ba.BAAction
import com.naver.logrider.android.ba.BALog
import com.naver.support.zenrorex.ZenroRex
import com.naver.vapp.R
import com.naver.vapp.base.navigation.Navigator
import com.naver.vapp.base.navigation.safeNavigate2
import com.naver.vapp.base.widget.alertdialog.VDialogBuilder
import com.naver.vapp.base.widget.dialog.SimpleDialog
import com.naver.vapp.databinding.FragmentLiveTypeBinding
import com.naver.vapp.model.live.Startable
import com.naver.vapp.shared.log.LogManager
import com.naver.vapp.shared.log.RecordLog
import com.naver.vapp.shared.manager.LoginManager
import com.naver.vapp.shared.util.EventObserver
import com.naver.vapp.ui.error.UIExceptionExecutor
import com.naver.vapp.ui.live.LiveParams
import com.naver.vapp.ui.live.tool.PrismTool
import com.naver.vapp.ui.live.ui.ReservedLiveItem
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.qualifiers.ApplicationContext
import java.net.URLEncoder
import javax.inject.Inject

@AndroidEntryPoint
class LiveTypeFragment @Inject constructor(
    val navigator: Navigator
) : Hilt_LiveTypeFragment(R.layout.V2) {

    companion object {
        private val TAG = LiveTypeFragment::class.java.simpleName
        private const val PRISM_PACKAGE = "com.prism.live"
    }

    @ApplicationContext
    @Inject
    lateinit var appContext: Context

    private val viewModel by viewModels<LiveTypeViewModel>()

    private lateinit var binding: FragmentLiveTypeBinding
    private lateinit var adapter: ZenroRex
    private var dialog: Dialog? = null

    private lateinit var uiExceptionExecutor: UIExceptionExecutor

    // Positions the middle and reserved layouts so the content sits vertically centered on screen.
    private fun updateLayoutMargins() {
        val defaultDisplay = (liveContext.activity.windowManager ?: return).defaultDisplay ?: return
        val size = Point().apply { defaultDisplay.getSize(this) }
        val screenTopPadding = resources.getDimension(R.dimen.m5).toInt()
        val screenBottomPadding = resources.getDimension(R.dimen.o5).toInt()
        val buttonHeight = (
                resources.getDimension(R.dimen.q5) +
                        resources.getDimension(R.dimen.r5)
                ).toInt()
        val marginLayoutHeight = (
                resources.getDimension(R.dimen.s5) +
                        resources.getDimension(R.dimen.l5) * 2 +
                        resources.getDimension(R.dimen.n5) +
                        resources.getDimension(R.dimen.p5)
                ).toInt()
        // The reserved list adds one button height for each item the adapter holds.
        val reservedLayoutHeight = if (adapter.size > 0) {
            buttonHeight * adapter.size
        } else {
            0
        }
        // Vertical space left after both paddings, the reserved-list height and the fixed middle
        // block, split in half so the same margin goes above and below. With a 2000px screen,
        // 100px of paddings, no reserved items and a 700px middle block, each layout gets (2000 -
        // 100 - 0 - 700) / 2 = 600px. A screen too short for the content gives a negative margin.
        val totalMarginInPx = ((size.y - screenTopPadding - screenBottomPadding) - reservedLayoutHeight - marginLayoutHeight) / 2

        binding.midLayout.run {
            val layoutParam = layoutParams as RelativeLayout.LayoutParams
            layoutParam.topMargin = totalMarginInPx
            layoutParams = layoutParam
        }
        binding.reservedLayout.run {
            val layoutParam = layoutParams as RelativeLayout.LayoutParams
            layoutParam.topMargin = totalMarginInPx
            layoutParams = layoutParam
        }

        // Visibility follows the same adapter check as the height above, so a hidden list never
        // takes space in the margin sum.
        binding.reservedLayout.visibility = if (adapter.size > 0) View.VISIBLE else View.GONE
    }

    private fun executeExceptionUi(e: Throwable?) {
        // Any exception view already showing is dismissed first so only one is shown at a time.
        uiExceptionExecutor.dismiss()
        uiExceptionExecutor.handleException(e)
    }

    private fun launchPrism() {
        val pm = activity?.packageManager
        val intent = pm?.getLaunchIntentForPackage(PRISM_PACKAGE)
        // Any failure during launch is swallowed. The store fallback below runs only when no
        // launch intent exists, not when startActivity throws.
        try {
            if (intent != null) {
                val token = PrismTool.buildEncryptedToken(activity)
                val encodedToken = URLEncoder.encode(token, "utf-8")
                // With an empty token the deep link leaves out the token parameter instead of
                // sending an empty value.
                val dataUri = if (TextUtils.isEmpty(encodedToken)) {
                    Uri.parse("prismlive://broadcastlogin?version=1&service=vlive")
                } else {
                    Uri.parse("prismlive://broadcastlogin?version=1&service=vlive&token=$encodedToken")
                }
                // The flags start the launched app in its own cleared task instead of stacking it
                // on this app's back stack.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
                // The package is pinned, so the ACTION_VIEW data URI can be opened only by that
                // app and not by another handler of the scheme.
                intent.setPackage(PRISM_PACKAGE)
                intent.action = Intent.ACTION_VIEW
                intent.data = dataUri
                startActivity(intent)
            } else {
                openPrismStore()
            }
        } catch (e: Exception) {
        }
    }

    private fun setupViews() {
        binding.viewModel = viewModel
        binding.newLiveButton.setOnClickListener {
            startLive()
        }
        binding.rehearsalButton.setOnClickListener {
            startRehearsal()
        }
        binding.prismButton.setOnClickListener {
            RecordLog.logScreen(TAG, "prism click")
            logStartClick("click_prism")
            SimpleDialog.builder(this@LiveTypeFragment)
                .setMessage("개발중입니다.")
                .show()
                .subscribe()
        }
        binding.closeButton.setOnClickListener {
            requireActivity().onBackPressed()
        }

        adapter = ZenroRex.Builder()
            .addBindingOfType(ReservedLiveItem::class.java, R.layout.Zh)
            .build()

        binding.recyclerView.run {
            layoutManager = object : LinearLayoutManager(liveContext.activity) {
                // Vertical scrolling is turned off so the list never scrolls on its own and keeps
                // the centered layout in place.
                override fun canScrollVertically() = false
            }
            adapter = this@LiveTypeFragment.adapter
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    // Spacing goes below every item except the last, so the list ends flush with
                    // no trailing gap. Size is read from the fragment's adapter, not from the
                    // RecyclerView parameter.
                    if (parent.getChildLayoutPosition(view) < this@LiveTypeFragment.adapter.size - 1) {
                        outRect.bottom = this@LiveTypeFragment.resources.getDimension(R.dimen.r5).toInt()
                    }
                }
            })
        }

        disposeOnDestroy(
            adapter.ofType(ReservedLiveItem::class.java).subscribe {
                // A reserved item click always passes an empty fromWhere.
                startReservedLive(it.startable, "")
            }
        )

        updateLayoutMargins()
    }

    private fun initObservers() {
        viewModel.errorEvent.observe(viewLifecycleOwner) {
            executeExceptionUi(it)
        }
        globalViewModel.refreshEvent.observe(viewLifecycleOwner, EventObserver {
            refreshChannel()
        })
        // The adapter is cleared on every emission, including null, but margins are recomputed
        // only when a list arrives. A null therefore leaves the previous margins and visibility in
        // place.
        viewModel.startables.observe(viewLifecycleOwner) { startables ->
            adapter.clear()
            if (startables != null) {
                startables.forEach {
                    adapter.add(ReservedLiveItem(it, resources.getString(R.string.tS)))
                }
                updateLayoutMargins()
            }
        }
    }

    private fun refreshChannel() {
        // Clears a shown error before reloading so a retry does not leave the old error on screen.
        uiExceptionExecutor.dismiss()

        viewModel.loadStartables(liveContext.channelCode)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must be set before setupViews and initObservers, which both read binding.
        binding = getBinding()
        // Created before setupViews so error handling exists before the first load.
        uiExceptionExecutor = UIExceptionExecutor(childFragmentManager, binding.frontLayout)

        logSceneEnter()
        // setupViews builds the adapter, and initObservers and refreshChannel both use it, so this
        // order must stay.
        setupViews()
        initObservers()
        // Loads last, after observers are registered, so the first result reaches them.
        refreshChannel()
    }

    private fun openPrismStore() {
        try {
            // A device without a market handler throws ActivityNotFoundException here, which is
            // logged and otherwise ignored.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$PRISM_PACKAGE")))
        } catch (e: Exception) {
            LogManager.error(TAG, e.toString())
        }
    }

    private fun prism() {
        dialog = VDialogBuilder(liveContext.activity)
            .setMessageWrapper(requireContext().getString(R.string.Vq))
            .setPositiveButton(
                R.string.GA,
                DialogInterface.OnClickListener { dialog, which ->
                    activity?.packageManager?.run {
                        try {
                            // Used only as an installed check. A missing package throws
                            // NameNotFoundException, which routes to the store.
                            getPackageInfo(PRISM_PACKAGE, PackageManager.GET_ACTIVITIES)
                            RecordLog.logScreen(TAG, "prism executePrism")
                            launchPrism()
                        } catch (e: PackageManager.NameNotFoundException) {
                            RecordLog.logScreen(TAG, "prism prismStore")
                            openPrismStore()
                        }
                    }
                }
            )
            .setNegativeButton(R.string.K6, { dialog, _ ->
                dialog.dismiss()
            })
            .create()
        dialog?.show()
    }

    private fun navigateToLive(params: LiveParams) {
        findNavController().safeNavigate2(R.id.nx, bundleOf(
            "liveParams" to params
        ))
    }

    private fun startLive() {
        startLiveSession(false, "")
    }

    private fun startRehearsal() {
        startLiveSession(true, "")
    }

    fun startReservedLive(startable: Startable, fromWhere: String?) {
        val params = LiveParams().also { params ->
            params.title = startable.title
            params.thumb = startable.thumb
            params.channelName = liveContext.channelName
            params.channelCode = liveContext.channelCode
            params.previousVideoSeq = startable.videoSeq
            // -1 is used as the board id when the startable has no post or board.
            params.boardId = startable.post?.board?.boardId ?: -1
            params.board = startable.post?.board
            params.includedCountries = startable.post?.includedCountries
            params.excludedCountries = startable.post?.excludedCountries
            params.isReserved = true
            // An ended startable is launched as a continuation.
            params.isContinue = startable.ended
            // The user flag is the negation of having auth channels.
            params.isUser = !LoginManager.hasInAuthChannels()
            params.isRehearsal = false
            params.isHevc = startable.hevc
            params.fromWhere = fromWhere
        }
        navigateToLive(params)
    }

    fun startLiveSession(isRehearsal: Boolean, fromWhere: String?) {
        val params = LiveParams().also { params ->
            params.videoSeq = -1
            params.channelName = liveContext.channelName
            params.channelCode = liveContext.channelCode
            params.isReserved = false
            params.isUser = !LoginManager.hasInAuthChannels()
            params.isRehearsal = isRehearsal
            // A new session always requests HEVC, while a reserved one takes its value from the
            // startable.
            params.isHevc = true
            params.fromWhere = fromWhere
        }
        navigateToLive(params)
    }

    private fun logSceneEnter() {
        BALog()
            .setSceneId("channel_live_start")
            .setAction(BAAction.SCENE_ENTER)
            .setClassifier("channel_live")
            .putExtra("channel_code", liveContext.channelCode)
            .saveAndSend()
    }

    private fun logStartClick(classifier: String) {
        BALog()
            .setSceneId("channel_live_start")
            .setAction(BAAction.CLICK)
            .setClassifier(classifier)
            .saveAndSend()
    }

    override fun onPause() {
        LogManager.debug(TAG, "onPause")
        // Dismissed in both onPause and onStop so the dialog never outlives the visible fragment.
        // A second dismiss on the same dialog does nothing.
        dialog?.dismiss()
        super.onPause()
    }

    override fun onStop() {
        LogManager.debug(TAG, "onStop")
        dialog?.dismiss()
        super.onStop()
    }
}
