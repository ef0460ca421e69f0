package com.naver.vapp.ui.moment.exception

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.TextAppearanceSpan
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import app.analytics.tracking.GaTracker
import com.jakewharton.rxbinding2.view.RxView
import com.naver.vapp.R
import com.naver.vapp.base.navigation.Navigator
import com.naver.vapp.base.navigation.PlaybackNavigator
import com.naver.vapp.base.playback.PlayerManager
import com.naver.vapp.databinding.FragmentEmptyMomentErrorBinding
import com.naver.vapp.model.ChannelModel
import com.naver.vapp.shared.V
import com.naver.vapp.shared.api.gson.GsonUtil
import com.naver.vapp.shared.playback.model.IVideoModel
import com.naver.vapp.shared.rx.RxSchedulers
import com.naver.vapp.shared.util.NetworkUtil
import com.naver.vapp.ui.moment.MomentEvent
import com.naver.vapp.ui.moment.MomentFragment.MomentMode
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@AndroidEntryPoint
class MomentEmptyExceptionFragment : Hilt_MomentEmptyExceptionFragment(R.layout.fragment_empty_moment_error) {

    private lateinit var binder: FragmentEmptyMomentErrorBinding

    private var channel: ChannelModel? = null
    private var mode: MomentMode? = null
    private var video: IVideoModel<*>? = null

    private var disposable: Disposable? = null

    @Inject
    lateinit var playerManager: PlayerManager

    @Inject
    lateinit var playbackNavigator: PlaybackNavigator

    @Inject
    lateinit var navigator: Navigator

    override fun onDestroyView() {
        super.onDestroyView()

        disposable?.dispose()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binder = getBinding()

        if (arguments != null) {
            val channelJson = arguments?.getString(MomentEmptyException.PARAM_CHANNEL).orEmpty()
            val momentModeName = arguments?.getString("PARAM_MOMENT_MODE").orEmpty()
            val videoJson = arguments?.getString("PARAM_MOMENT_VIDEO").orEmpty()

            if (channelJson.isNotEmpty()) {
                // Unparseable channel JSON returns early, leaving title, texts and click handling
                // unset.
                channel = GsonUtil.fromJson(channelJson, ChannelModel::class.java) ?: return
            }
            if (momentModeName.isNotEmpty()) {
                mode = MomentMode.valueOf(momentModeName)
                if (mode == MomentMode.VIDEO || mode == MomentMode.MORE) {
                    // The video is only read back for the same modes that wrote it; the JSON is
                    // empty for other modes.
                    video = GsonUtil.fromJson(videoJson, IVideoModel::class.java)
                }
            }
            // Throws if the arguments held no channel.
            val channel = checkNotNull(channel)
            val video = video
            binder.run {
                celebTitle.text = channel.name
                profileLayout.setImageUrl(channel.profileImg)

                when (mode) {
                    MomentMode.VIDEO, MomentMode.MORE -> {
                        // Requires a video for VIDEO and MORE modes, as MomentEmptyException
                        // writes one for both.
                        checkNotNull(video)
                        // The empty-screen event is sent only for MORE, not for VIDEO.
                        if (mode == MomentMode.MORE) {
                            GaTracker.getScreen().showNoMoment(
                                channel.name,
                                channel.channelSeq,
                                video.title,
                                video.videoSeq,
                                GaTracker.getCurrentScreenName()
                            )
                        }

                        errorTitle.setText(R.string.vapp_v3_vclip_not_exists)
                        errorDesc.setText(R.string.vapp_v3_uploadvideo_try_this)
                    }
                    else -> {
                        errorTitle.setText(R.string.vapp_v3_uploadvideo_publish_first)
                        errorDesc.text = buildEmptyMessage()
                    }
                }
            }

            // Disposed in onDestroyView so clicks stop being handled once the view is gone.
            disposable = RxView.clicks(binder.momentPick).subscribe {
                when (mode) {
                    MomentMode.VIDEO, MomentMode.MORE -> {
                        // In VIDEO and MORE modes the pick is refused with a toast unless this
                        // flag is set.
                        if (!V.Config.marshmallowOrAboveW) {
                            Toast.makeText(context, R.string.vapp_v3_retry_other_pip_not_support, Toast.LENGTH_SHORT).show()
                            return@subscribe
                        }
                        val video = checkNotNull(video)
                        GaTracker.getEvent().momentVideocardClickMoreMomentPick(channel.channelSeq, channel.name, video.title, video.videoSeq)
                        // Wait a second before leaving the moment screen and starting playback
                        Observable.timer(1, TimeUnit.SECONDS, RxSchedulers.mainScheduler)
                            .subscribe(
                                {
                                    // The moment screen is closed and current playback stopped
                                    // before the picked video opens.
                                    globalEvent.closeMoment()
                                    playerManager.stopPlayback()
                                    playbackNavigator.openVideo(requireActivity(), video)
                                },
                                {
                                    MomentEvent.logError("MomentEmptyException", it)
                                }
                            )
                    }
                    else -> {
                        // Other modes open the channel page, and only when a network is available.
                        if (NetworkUtil.getInstance().isNetworkAvailable().not()) {
                            Toast.makeText(context, R.string.vapp_v3_guide_network_connect, Toast.LENGTH_SHORT).show()
                        } else {
                            navigator.openChannelBySeq(channel.channelSeq)
                        }
                    }
                }
            }
        }
    }

    private fun buildEmptyMessage(): CharSequence {
        val text = getString(R.string.moment_my_none_01_text)
        val bold = getString(R.string.moment_my_none_01_text_bold)
        // The span starts one character before the bold phrase; if the phrase is missing, indexOf
        // gives -1, start becomes -2 and setSpan throws.
        val start = text.indexOf(bold) - 1
        // Spans the phrase plus one character on each side, e.g. a 4-character phrase at index 10
        // gives start 9 and end 15.
        val end = start + bold.length + 1
        val span = SpannableString(text)
        span.setSpan(AbsoluteSizeSpan(15, true), start, end, 0)
        span.setSpan(TextAppearanceSpan(requireContext(), R.style.NoticeBoldText), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        span.setSpan(ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.level_4)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return span
    }
}
