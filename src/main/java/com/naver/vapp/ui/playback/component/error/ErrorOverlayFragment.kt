package com.naver.vapp.ui.playback.component.error

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.naver.logrider.android.ba.BAAction
import com.naver.vapp.R
import com.naver.vapp.base.navigation.NavAnimationType
import com.naver.vapp.base.navigation.Navigator
import com.naver.vapp.base.navigation.safeNavigate
import com.naver.vapp.base.playback.PlayerManager
import com.naver.vapp.base.widget.alertdialog.VDialogBuilder
import com.naver.vapp.base.widget.alertdialog.VDialogHelper
import com.naver.vapp.databinding.FragmentPlaybackErrorOverlayBinding
import com.naver.vapp.model.DeviceInfo
import com.naver.vapp.model.common.ScreenOrientationType
import com.naver.vapp.shared.extension.colorOf
import com.naver.vapp.shared.util.EventObserver
import com.naver.vapp.ui.playback.OnPlaybackLayoutChange
import com.naver.vapp.ui.playback.PlaybackContext
import com.naver.vapp.ui.playback.PlaybackLayoutChanger
import com.naver.vapp.ui.playback.ba.PlaybackBA
import dagger.hilt.android.AndroidEntryPoint
import java.util.LinkedList
import javax.inject.Inject

@AndroidEntryPoint
class ErrorOverlayFragment : Hilt_ErrorOverlayFragment(R.layout.J3), OnPlaybackLayoutChange {
    companion object {
        const val SHOW_WHEN_MAXIMIZED_KEY = "SHOW_WHEN_MAXIMIZED"

        fun newInstance(showWhenMaximized: Boolean): ErrorOverlayFragment {
            val fragment = ErrorOverlayFragment()
            fragment.arguments = bundleOf(SHOW_WHEN_MAXIMIZED_KEY to showWhenMaximized)
            return fragment
        }
    }

    private val viewModel: ErrorOverlayViewModel by viewModels()
    lateinit var binding: FragmentPlaybackErrorOverlayBinding
    private var showWhenMaximized: Boolean = false
    private val dialogs = LinkedList<Dialog>()

    @Inject
    lateinit var pc: PlaybackContext

    @Inject
    lateinit var playerManager: PlayerManager

    @Inject
    lateinit var navigator: Navigator

    /**
     * Drains the queue fully, dismissing only dialogs still showing; the result is always true
     * since the loop ends only when the queue is empty.
     */
    private fun dismissDialogs(): Boolean {
        while (!dialogs.isEmpty()) {
            dialogs.poll()?.let { dialog ->
                if (dialog.isShowing) {
                    dialog.dismiss()
                }
            }
        }
        return dialogs.isEmpty()
    }

    private fun trackDialog(dialog: Dialog) {
        dialogs.add(dialog)
    }

    private fun buildMessageText(errorMessage: ErrorMessage): String {
        return getString(errorMessage.messageResId) +
            if (errorMessage.reason.isNotEmpty()) "\n(${errorMessage.reason})" else ""
    }

    private fun observeViewModel() {
        viewModel.errorMessageEvent.observe(viewLifecycleOwner, EventObserver {
            if (isViewVisible()) {
                // The error text carries the reason in parentheses on a second line only when a
                // reason is present.
                VDialogHelper.showMessageAndMaybeFinish(requireActivity(), buildMessageText(it), true)
            }
        })
        viewModel.retryEvent.observe(viewLifecycleOwner, EventObserver {
            // Exit and device dialogs may appear while the overlay is hidden if the playback
            // context allows dialogs; error messages and action clicks need the overlay visible.
            if (isViewVisible() || pc.isDialogShowable()) {
                showExitDialog()
            }
        })
        viewModel.devicesEvent.observe(viewLifecycleOwner, EventObserver { deviceInfos ->
            if (isViewVisible() || pc.isDialogShowable()) {
                showDeviceListDialog(deviceInfos)
            }
        })
        viewModel.action.observe(viewLifecycleOwner, Observer { action ->
            applyActionStyle(action)
        })

        viewModel.actionEvent.observe(viewLifecycleOwner, EventObserver {
            if (isViewVisible()) {
                handleActionClick(it)
            }
        })
    }

    private fun isViewVisible() = requireView().visibility == View.VISIBLE

    private fun handleActionClick(it: PlaybackErrorAction) {
        when (it) {
            is ActionBuyButton -> {
                PlaybackBA.sendBuyButtonBA(BAAction.CLICK, it.productIds, pc)
                // One bundle and at most one product opens that item directly; two or more of
                // either falls through to the channel page instead.
                if ((it.bundleSeqs?.size ?: 0) < 2 && (it.productIds?.size ?: 0) < 2) {
                    if (!it.bundleSeqs.isNullOrEmpty()) {
                        // A bundle takes priority over a package product, which takes priority
                        // over a single product id.
                        navigator.mainController?.safeNavigate(R.id.Dl, bundleOf("bundleSeq" to it.bundleSeqs!![0]))
                    } else if (it.packageProductId.isNotEmpty()) {
                        navigator.openProductTicket(packageId = it.packageProductId)
                    } else if (!it.productIds.isNullOrEmpty()) {
                        navigator.openProductTicket(productId = it.productIds!![0])
                    } else {
                        // Nothing to open, so playback is left as it is
                        return
                    }
                } else {
                    it.channel?.let {
                        channel -> navigator.openChannelPage(channel.getChannelCode())
                    }
                }
                // Reached after any navigation branch, including when the channel is null and
                // nothing opened.
                viewModel.stop()
            }
            is ActionJoinChannelButton -> {
                // Playback stops only when a channel exists, while the click is still tracked
                // either way.
                it.channel?.let { channel ->
                    navigator.mainController?.safeNavigate(
                        R.id.NC,
                        bundleOf("navDestination" to R.id.Ba, "navBundle" to bundleOf("channelCode" to channel.getChannelCode(), "channelName" to channel.getChannelName()))
                    )
                    viewModel.stop()
                }
                PlaybackBA.sendChannelJoinBA(BAAction.CLICK, pc)
            }
            is ActionChannelButton -> {
                // Channel and member actions resume playback rather than stopping it, even if the
                // channel is null.
                it.channel?.let { channel ->
                    navigator.openChannel(channel.getChannelCode(), channel.getChannelName())
                }
                viewModel.play()
            }
            is ActionMemberButton -> {
                it.channel?.let { channel ->
                    navigator.openChannelScrolled(channel.getChannelCode(), true)
                }
                viewModel.play()
            }
            is ActionMainButton -> {
                // Pausing comes before leaving for the main screen.
                viewModel.pause()
                navigator.mainController?.safeNavigate(R.id.U0)
            }
            is ActionButton -> Unit
        }
    }

    private fun applyActionStyle(it: PlaybackErrorAction) {
        // Buy and join actions get the inverted color pair of the other actions.
        if (it is ActionBuyButton || it is ActionJoinChannelButton) {
            this.binding.actionButton.setRectangleBgColor(requireContext().colorOf(R.color.Vj))
            this.binding.actionText.setTextColor(requireContext().colorOf(R.color.El))
        } else {
            this.binding.actionButton.setRectangleBgColor(requireContext().colorOf(R.color.El))
            this.binding.actionText.setTextColor(requireContext().colorOf(R.color.Vj))
        }
        this.binding.actionButton.isVisible = it.isEnabled
        this.binding.actionText.text = getString(it.titleRes)
        // Each time an action is applied, an exposure event is sent for buy and join, so restyling
        // the same action reports it again.
        if (it is ActionBuyButton) {
            PlaybackBA.sendBuyButtonBA(BAAction.EXPOSURE, it.productIds, pc)
        } else if (it is ActionJoinChannelButton) {
            PlaybackBA.sendChannelJoinBA(BAAction.EXPOSURE, pc)
        }
    }

    private fun showExitDialog() {
        val dialog = VDialogHelper.createDialogWithDarkOption(
            activity, true,
            DialogInterface.OnClickListener { dialog, whichButton ->
                if (whichButton == DialogInterface.BUTTON_POSITIVE) {
                    navigator.openWithAnimation(NavAnimationType.MODAL)
                }
                // Both buttons dismiss and pause; only the positive one also navigates.
                dialog.dismiss()
                viewModel.dismiss()
                viewModel.pause()
            }
        )
        trackDialog(dialog)
        // Returning false leaves the back key unconsumed, so default dialog handling still runs
        // after this.
        dialog.setOnKeyListener(DialogInterface.OnKeyListener { dialog, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                dialog.dismiss()
                viewModel.dismiss()
                viewModel.pause()
            }
            return@OnKeyListener false
        })
    }

    private fun showDeviceListDialog(deviceInfos: List<DeviceInfo>) {
        val paidLiveDevicesControlView = PaidLiveDevicesControlView(requireContext(), deviceInfos)
        val customView = paidLiveDevicesControlView.view
        VDialogBuilder(requireContext())
            .setCustomView(customView, ViewGroup.LayoutParams.WRAP_CONTENT, ContextCompat.getColor(requireContext(), R.color.re))
            .setCancelable(false)
            .setCancelOnTouchOutside(false)
            .setPositiveButton(R.string.GA, DialogInterface.OnClickListener { dialog, _ ->
                dialog.dismiss()
                viewModel.dismiss()
                viewModel.pause()
            })
            .showIfNotInPip(true)
            .apply { trackDialog(this) }
    }

    override fun onScreenOrientationChanged(orientationType: ScreenOrientationType) {
        // Visibility after rotation follows the view model, whereas a layout change forces it from
        // the maximized flag alone.
        this.requireView().isVisible = this.viewModel.shouldShow()
    }

    override fun onPlaybackLayoutChanged() {
        this.requireView().isVisible = !this.showWhenMaximized
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.savedStateHandle.run {
            // The argument is copied into the saved state only on first creation, so after process
            // death the restored value wins over the arguments; a missing value in both makes
            // checkNotNull throw.
            if (get<Any?>(SHOW_WHEN_MAXIMIZED_KEY) == null) {
                set(SHOW_WHEN_MAXIMIZED_KEY, arguments?.get(SHOW_WHEN_MAXIMIZED_KEY))
            }
            // The stored value must be a Boolean; any other type fails the cast here.
            showWhenMaximized = checkNotNull(get<Any>(SHOW_WHEN_MAXIMIZED_KEY)) as Boolean
        }
    }

    override fun onStart() {
        super.onStart()
        // Showing is attempted on every start, pairing with the dialog cleanup in onStop.
        viewModel.showIfReady()
    }

    /**
     * Open dialogs are dropped when the fragment stops so none outlives the visible screen; the
     * queue is emptied on each stop.
     */
    override fun onStop() {
        super.onStop()
        dismissDialogs()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding must be set before observers run, since the action style writes into it.
        this.binding = getBinding<FragmentPlaybackErrorOverlayBinding>()
        this.binding.viewModel = this.viewModel
        this.binding.isMaximized = this.showWhenMaximized
        // Subscribes this fragment to layout changes starting from the current layout value,
        // scoped to the view lifecycle.
        PlaybackLayoutChanger(this.pc, this.viewModel, this.viewLifecycleOwner, this, listOf(pc.layoutChanged))
        observeViewModel()
    }
}
