package com.naver.vapp.ui.channeltab.channelhome.chat

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import com.naver.vapp.R
import com.naver.vapp.base.navigation.NavigatorForScheme
import com.naver.vapp.base.widget.VProgressDialog
import com.naver.vapp.base.widget.navigator
import com.naver.vapp.model.channelhome.ChatInfo
import com.naver.vapp.shared.api.wrapper.ChatApi
import com.naver.vapp.shared.extension.ChannelCode
import com.naver.vapp.shared.rx.RxSchedulers
import com.naver.vapp.shared.util.Logger
import com.naver.vapp.shared.util.ToastUtil
import com.naver.vapp.ui.channeltab.channelhome.chat.etc.ChatTitleView
import io.reactivex.Single
import io.reactivex.disposables.Disposable

/**
 * Chat screen for one channel. Chat info comes from the nav args or from a join call by objectId,
 * and the base view setup waits until it arrives.
 */
class ChannelChatFragment : ChannelChatBaseFragment() {
    /**
     * Falls back to 0 when the channel code cannot be converted to a sequence.
     */
    override fun getChannelId(): Int = ChannelCode.toChannelSeq(args.channelCode) ?: 0
    override fun isSubscriber(): Boolean = false
    override fun getChatKey(): String {
        // Until chatInfo loads, these getters report no key, a light theme and not visible.
        return if (::chatInfo.isInitialized) chatInfo.objectId else ""
    }
    override fun isDefaultCelebMode(): Boolean = args.celebChatOnly

    override fun isDarkTheme(): Boolean {
        return if (::chatInfo.isInitialized) chatInfo.payRequired else false
    }

    override fun isVisibleToUser(): Boolean = ::chatInfo.isInitialized

    private val args: ChannelChatFragmentArgs by navArgs()
    private lateinit var chatInfo: ChatInfo

    private lateinit var chatTitleView: ChatTitleView

    private var disposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setFullScreen(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // super.onViewCreated runs only after chatInfo is assigned, so the overrides above return
        // loaded values during base setup.
        disposable = initChatInfo().subscribe({
            chatInfo = it
            super.onViewCreated(view, savedInstanceState)

            createChatTitleView()
            setupViews()

            setLoading(false)
        }, {
            ToastUtil.show(requireContext(), R.string.chat_load_error)
            popBackStackOnce()
        })
    }

    override fun onDestroyView() {
        disposable?.dispose()
        disposable = null
        super.onDestroyView()
    }

    private fun initChatInfo(): Single<ChatInfo> {
        // Args that already carry chatInfo skip the join request and the progress dialog.
        args.chatInfo?.let { chatInfo ->
            return Single.just(chatInfo)
        }
        val objectId = args.objectId
        // With neither chatInfo nor objectId there is nothing to load, so the error path finishes
        // the fragment.
        if (objectId.isNullOrEmpty()) {
            return Single.error(IllegalArgumentException("chatInfo or objectId must be not null"))
        }
        val dialog = VProgressDialog(requireContext())
        dialog.show()
        return ChatApi.chatJoinAndGetInfo(requireContext(), objectId)
            .subscribeOn(RxSchedulers.io())
            .observeOn(RxSchedulers.mainThread())
            .doOnSuccess { dialog.dismiss() }
            .doOnError { dialog.dismiss() }
            .doOnDispose { dialog.dismiss() }
    }

    private fun createChatTitleView() {
        chatTitleView = ChatTitleView(requireContext()).apply {
            setTitle(chatInfo.title)
            setChannelPlus(this@ChannelChatFragment.isChannelPlus)
            setCloseButtonClickListener { popBackStackOnce() }
            // The button to channel home appears only when the screen was opened from a scheme
            // link.
            if (args.fromScheme) {
                setNavigationButtonVisible {
                    NavigatorForScheme.openChannelHome(
                        this@ChannelChatFragment.navigator,
                        args.channelCode
                    )
                }
            }
        }
        setOverlayView(chatTitleView)
    }

    private fun setupViews() {
        // The theme follows payRequired. Status and navigation bars are restyled only in the dark
        // theme.
        updateTitleInfo()
        rebuildLayout()
        applyPayRequired()
        applyWindowFlags()
    }

    private fun applyPayRequired() {
        setChannelPlusMode(isDarkTheme())
    }

    private fun applyWindowFlags() {
        if (isDarkTheme()) {
            activity?.window?.let {
                setStatusBarBlack(it)
                setNavigationBarBlack(it)
            }
        }
    }

    /**
     * Channel-plus status is the same flag as the dark theme, which is chatInfo.payRequired.
     */
    val isChannelPlus
        get() = isDarkTheme()

    private fun updateTitleInfo() {
        chatTitleView.setTitle(chatInfo.title)
        chatTitleView.setChannelPlus(chatInfo.payRequired)
    }

    companion object {
        private val LOG = Logger.forTag("VFanDefaultChatActivity")
    }
}
