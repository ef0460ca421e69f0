package com.naver.vapp.ui.playback.component

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.naver.vapp.R
import com.naver.vapp.shared.util.Logger
import com.naver.vapp.ui.playback.component.livechat.PlaybackLiveChatViewModel
import com.naver.vapp.ui.playback.component.chat.PlaybackChatViewModel
import com.naver.vapp.ui.playback.component.chat.PlaybackLiveChatOverlayFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ChatOverlayFragment : Hilt_ChatOverlayFragment(R.layout.G1) {
	private var overlayFragment: PlaybackLiveChatOverlayFragment? = null
	private lateinit var liveChatViewModel: PlaybackLiveChatViewModel
	private val logger = Logger.forTag("Chat.ChatOverlayFragment")

	/**
	 * Must be called before the overlay is first added, or addOverlay throws on the unset
	 * lateinit.
	 */
	fun setLiveChatViewModel(liveChatViewModel: PlaybackLiveChatViewModel) {
		this.liveChatViewModel = liveChatViewModel
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// Tied to the view lifecycle, so updates stop once the view is destroyed.
		getChatViewModel().chatOverlayVisibility.observe(viewLifecycleOwner, Observer {
			logger.debug("chatOverlayVisibility:$it")
			updateOverlayState()
		})
	}

	private val viewModelLazy = viewModels<PlaybackChatViewModel>()
	fun getChatViewModel() = viewModelLazy.value

	private fun updateOverlayState() {
		// A null visibility value does not hide the overlay; only an explicit false does.
		if (getChatViewModel().video.value == null ||
			!getChatViewModel().hasChat() ||
			getChatViewModel().chatOverlayVisibility.value == false
		) {
			removeOverlay()
		} else {
			// Throws if multiWindow() returns null.
			val isMultiWindow = getChatViewModel().multiWindow()!!
			val isChatOff = !getChatViewModel().isChatOn()
			if (isMultiWindow || isChatOff) {
				removeOverlay()
			} else {
				getChatViewModel().video.value!!.let {
					when {
						(it.isLive || it.isComingSoon) -> {
							// Paid or channel-plus videos show chat only when the user has the
							// right to play them.
							if ((it.isPaidVideo || it.channelPlusPublicYn) && !it.hasRightForPlaying()) {
								removeOverlay()
							} else {
								addOverlay()
							}
						}
						else -> {
							removeOverlay()
						}
					}
				}
			}
		}
	}

	private fun addOverlay() {
		logger.debug("addOverlay exist:${overlayFragment != null}")
		// At most one overlay child exists; repeated calls are no-ops.
		if (overlayFragment != null) {
			return
		}
		val fragment = PlaybackLiveChatOverlayFragment()
		fragment.setLiveChatViewModel(liveChatViewModel)
		overlayFragment = fragment
		// Allows the change after state is saved, at the cost of losing it on restore.
		childFragmentManager.beginTransaction()
			.replace(R.id.JE, fragment)
			.setCustomAnimations(
				android.R.anim.fade_in,
				android.R.anim.fade_out
			)
			.commitAllowingStateLoss()
	}

	private fun removeOverlay() {
		logger.debug("removeOverlay exist:${overlayFragment != null}")
		if (overlayFragment == null) {
			return
		}
		childFragmentManager.beginTransaction()
			.remove(overlayFragment!!)
			.commitAllowingStateLoss()
		// Cleared so the next addOverlay builds a fresh fragment.
		overlayFragment = null
	}
}
