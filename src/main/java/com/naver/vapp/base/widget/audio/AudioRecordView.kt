package com.naver.vapp.base.widget.audio

import android.animation.Animator
import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.naver.vapp.R
import com.naver.vapp.base.util.Keyboard
import com.naver.vapp.base.util.findActivity
import com.naver.vapp.databinding.ViewAudioRecordBinding
import com.naver.vapp.shared.DisposeBagAware
import com.naver.vapp.shared.extension.gone
import com.naver.vapp.shared.extension.setTimeText
import com.naver.vapp.shared.extension.setVisibleAll
import com.naver.vapp.shared.extension.visible
import com.naver.vapp.shared.rx.RxSchedulers
import com.naver.vapp.shared.util.ToastUtil
import com.naver.vapp.ui.channeltab.channelhome.chat.record.RecordPaneItem
import com.naver.vapp.ui.channeltab.channelhome.chat.record.RecordVoiceHelper
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * 음성녹음 화면 flow
 * PREPARE -> RECORDING -> DONE_RECORD -> PLAYING -> (PAUSE -> PLAYING) -> DONE_RECORD
 *
 * [ViewAudioRecordBinding.btnRecordStatus] : 상태 표시 및 상태 변경 버튼 (녹음 시작, 녹음 완료, 녹음 듣기, 녹음 듣기 멈춤)
 * [ViewAudioRecordBinding.groupGuide]      : PREPARE 상태 일 때 표시되는 안내
 * [ViewAudioRecordBinding.ivSendResult]    : 녹음된 내역을 listener 로 전달 (from [RecordStatus.DONE_RECORD] state)
 * [ViewAudioRecordBinding.ivRecordAgain]   : 녹음된 내역을 삭제하고 처음 상태로 (from [RecordStatus.DONE_RECORD] state)
 */
class AudioRecordView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), RecordVoiceHelper.OnRecordListener, DisposeBagAware {
    val binding: ViewAudioRecordBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_audio_record, this, true)

    var recordStatus: RecordStatus = RecordStatus.PREPARE
    private val voiceHelper: RecordVoiceHelper =
        RecordVoiceHelper(this)
    private var audioFilePath: String? = null
    private var duration = -1
    private var mediaPlayer: MediaPlayer? = null

    private var pausedPosition: Int = 0
    private var timerDisposable: Disposable? = null

    private var progress: Float = 0.0f
    private var elapsedMillis: Long = 0
    private val disposeBag = CompositeDisposable()

    private var audioHeight: Int = -1

    var listener: RecordPaneItem.AudioEventListener? = null

    init {
        binding.btnRecordStatus.setOnClickListener {
            handleStatusClick()
        }

        binding.ivSendResult.setOnClickListener {
            sendAudioResult()
        }

        binding.ivRecordAgain.setOnClickListener {
            deleteAudioFile(audioFilePath)
            resetToPrepare()
        }

        binding.ivSendResult.isEnabled = false
    }

    // ui Action -----------------------------------------------------------------------------------
    private fun startRecord() {
        // The button stays disabled until the start animation ends, so a second tap can't start
        // recording twice. It is re-enabled in the animation callback below.
        binding.btnRecordStatus.isEnabled = false
        val visibleDelay = 300L
        binding.btnRecordBackgroundEffect.resetScaleAndAnimate(100L) {
            binding.root.postDelayed({
                // This guards against the recording being finished before the delayed post or the
                // icon animation runs. Without it the progress bar would reappear on the done
                // screen.
                if (recordStatus == RecordStatus.DONE_RECORD) return@postDelayed
                binding.recordProgress.setCurrentProgress(0f)
                binding.recordProgress.visible()
            }, visibleDelay)
            setRecordIconAnimated(R.drawable.anim_voicerecord_start) {
                if (recordStatus == RecordStatus.DONE_RECORD) return@setRecordIconAnimated
                binding.btnRecordStatus.isEnabled = true
                binding.recordProgress.visible()
                binding.btnRecordWave.visible()
                binding.btnRecordWave.playAnimation()
                runRecordProgress()
                updateRecordStatus(RecordStatus.RECORDING)
                context.findActivity()?.let {
                    voiceHelper.startRecording(it, MAX_RECORD_MS)
                }
            }
        }
    }

    // MediaPlayer
    private fun finishRecording(isFinished: Boolean = true) {
        updateRecordStatus(RecordStatus.DONE_RECORD)
        timerDisposable?.dispose()
        timerDisposable = null
        binding.btnRecordWave.pauseAnimation()
        setVisibleAll(false, binding.btnRecordWave, binding.recordProgress)
        // voice recording 완료.
        voiceHelper.stopRecording()
        if (isFinished) {
            preparePlayer()
        }
    }

    private fun preparePlayer() {
        // This relies on onRecordStopped having set audioFilePath before it runs. A null path
        // throws here. If create fails, mediaPlayer is null and duration stays -1.
        mediaPlayer?.release()
        mediaPlayer = MediaPlayer.create(context, Uri.parse(audioFilePath!!))
        // 재생 시간 설정
        duration = mediaPlayer?.duration ?: -1
        // The duration is in milliseconds and shown in whole seconds. For example, 4500 ms
        // displays 4 s, and a duration of -1 displays 0.
        binding.tvTimeCountBold.setTimeText(duration / 1000L)
    }

    private fun handleStatusClick() {
        when (recordStatus) {
            RecordStatus.PREPARE -> startRecord()
            RecordStatus.RECORDING -> {
                // Below 1 s the recording is stopped without preparing a player, the file is
                // deleted and the view returns to PREPARE. The done screen is therefore never
                // shown for such a short take.
                if (elapsedMillis < 1000) {
                    finishRecording(false)
                    //최소녹화시간 1초 미만인 경우 Toast 및 완료 화면 안나오게 처리
                    ToastUtil.showShortResourceToast(
                        this@AudioRecordView.context,
                        R.string.vfan_audio_record_failed
                    )
                    deleteAudioFile(audioFilePath)
                    resetToPrepare()
                } else {
                    finishRecording()
                }
            }
            RecordStatus.DONE_RECORD -> startPlayback()
            RecordStatus.PLAYING -> pausePlayback()
            RecordStatus.PAUSE -> resumePlayback()
        }
    }

    private fun pausePlayback() {
        updateRecordStatus(RecordStatus.PAUSE)
        binding.btnRecordWave.gone()
        binding.btnRecordWave.pauseAnimation()
        timerDisposable?.dispose()
        timerDisposable = null
        mediaPlayer?.let {
            it.pause()
            // The position is stored so resumePlayback can seek back to it before starting again.
            pausedPosition = it.currentPosition
        }
    }

    private fun startPlayback() {
        if (audioFilePath == null) return
        try {
            binding.tvTimeCountBold.setTimeText(0L)
            binding.tvTimeCountDim.setTimeText(duration / 1000L)
            updateRecordStatus(RecordStatus.PLAYING)
            mediaPlayer?.let {
                it.setAudioAttributes(
                    AudioAttributes.Builder()
                        .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                        .setLegacyStreamType(AudioManager.STREAM_MUSIC)
                        .build()
                )
                it.start()
                binding.tvTimeCountDim.visible()
                binding.btnRecordWave.visible()
                binding.btnRecordWave.playAnimation()
                // On completion the status returns to DONE_RECORD and the full duration is shown
                // again. The next tap then starts playback over from the beginning.
                it.setOnCompletionListener { _ ->
                    updateRecordStatus(RecordStatus.DONE_RECORD)
                    mediaPlayer?.pause()
                    timerDisposable?.dispose()
                    timerDisposable = null
                    binding.tvTimeCountDim.gone()
                    binding.tvTimeCountBold.setTimeText(duration / 1000L)
                    recordStatus = RecordStatus.DONE_RECORD
                }
                // This replaces timerDisposable without disposing the old one. The pause and
                // completion paths are what clear it.
                startPlayingTimeCount(it)
            }
        } catch (ioe: IOException) {
            // nothing.
        }
    }

    /**
     * The player and pausedPosition are not cleared here. A new recording replaces the player in
     * preparePlayer.
     */
    private fun resetToPrepare() {
        updateRecordStatus(RecordStatus.PREPARE)
        audioFilePath = null
        duration = -1
    }

    private fun resumePlayback() {
        updateRecordStatus(RecordStatus.PLAYING)
        binding.tvTimeCountDim.visible()
        binding.btnRecordWave.visible()
        binding.btnRecordWave.playAnimation()
        mediaPlayer?.let {
            it.seekTo(pausedPosition)
            it.start()
            startPlayingTimeCount(it)
        }
    }

    private fun sendAudioResult() {
        audioFilePath?.let {
            // The duration passed to the listener is in milliseconds, taken from the player. It is
            // -1 if no player was prepared.
            listener?.onAudioRecorded(it, duration)
        }
    }

    // timer
    private fun runRecordProgress() {
        binding.recordProgress.setCurrentProgress(0f)
        binding.recordProgress.visible()
        binding.tvTimeCountBold.setTimeText(0L)
        binding.tvTimeCountBold.visible()
        progress = 0f
        elapsedMillis = 0L
        // Each tick is 200 ms and take(2000) ends the stream after 400 s. That is past the 300 s
        // recording cap, so the clamp below decides what is shown, not the tick count.
        timerDisposable = Observable.interval(200L, TimeUnit.MILLISECONDS)
            .observeOn(RxSchedulers.mainScheduler)
            .take(2000)
            .subscribe({
                // The tick index counts from 0, so elapsedMillis lags real time by one tick, 200
                // ms. The 1-second minimum check in handleStatusClick is measured against this
                // value.
                elapsedMillis = it * 200
                // The elapsed time is clamped to MAX_RECORD_MS, so the bar and the clock stop at
                // 5:00 even if ticks keep arriving. For example, tick 1500 gives 300000 ms,
                // progress 100, and a displayed time of 5:00.
                val limitedMillis = if (elapsedMillis > MAX_RECORD_MS) MAX_RECORD_MS.toLong() else elapsedMillis
                progress = (limitedMillis * 100f / MAX_RECORD_MS)
                // Taking progress modulo 100 makes a full 100 wrap to 0, so at the cap the bar
                // shows empty rather than full.
                binding.recordProgress.setCurrentProgress(progress % 100)
                setTimeFlow(limitedMillis / 1000)
            }, {

            })
    }

    private fun startPlayingTimeCount(player: MediaPlayer) {
        binding.tvTimeCountBold.setTimeText(player.currentPosition / 1000L)
        timerDisposable = Observable.interval(200L, TimeUnit.MILLISECONDS)
            .observeOn(RxSchedulers.mainScheduler)
            .take(2000)
            .subscribe({
                val startTime = (player.currentPosition / 1000L)
                binding.tvTimeCountBold.setTimeText(startTime)
            }, {

            })
    }

    /**
     * Every state change goes through here so the views and the listener stay in step with
     * recordStatus.
     */
    private fun updateRecordStatus(status: RecordStatus) {
        recordStatus = status
        updateViewsForStatus()
        listener?.onRecordStatusChanged(status)
    }

    override fun bind(disposable: Disposable) {
        disposeBag.add(disposable)
    }

    fun deleteAudioFile(fileName: String?) {
        if (fileName == null) return
        try {
            File(fileName).delete()
        } catch (e: Exception) {
            // nothing.
        }
    }

    /**
     * Detaching stops the player, the recorder and the timer. The timer is held in
     * timerDisposable, not in the dispose bag, so it is disposed separately.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        disposeBag.clear()
        mediaPlayer?.stop()
        mediaPlayer?.release()
        mediaPlayer = null
        voiceHelper.stopRecording()
        timerDisposable?.dispose()
        timerDisposable = null
    }

    // Ui Control ----------------------------------------------------------------------------------
    private fun setRecordIconAnimated(@DrawableRes resId: Int, action: (() -> Unit)? = null) {
        // Only an AnimationDrawable is animated. Any other drawable is ignored, and the action
        // then never runs.
        val animationDrawable = AppCompatResources.getDrawable(context, resId) as? AnimationDrawable?
        animationDrawable?.let { drawable ->
            val drawable = CommunicatableAnimationDrawable(drawable) {
                action?.invoke()
                // When the start animation ends, the static start icon replaces the animation
                // frames.
                setRecordIcon(ICON_RECORD_START)
            }
            binding.btnRecordStatus.clearAnimation()
            binding.btnRecordStatus.background = drawable
            drawable.start()
        }
    }

    private fun setRecordIcon(@DrawableRes resId: Int) {
        binding.btnRecordStatus.background = AppCompatResources.getDrawable(context, resId)
    }

    private fun updateViewsForStatus() {
        when (recordStatus) {
            RecordStatus.PREPARE -> {
                binding.groupGuide.visible()
                setVisibleAll(
                    false,
                    binding.ivRecordAgain, binding.ivSendResult,
                    binding.tvTimeCountDim, binding.tvTimeCountBold,
                    binding.tvSendResult, binding.tvRecordRetry
                )
                setRecordIcon(ICON_PREPARE)
                binding.btnRecordStatus.resetScaleAndAnimate(200L)
            }
            RecordStatus.RECORDING -> {
                setVisibleAll(
                    false,
                    binding.ivRecordAgain, binding.ivSendResult,
                    binding.groupGuide
                )
            }
            RecordStatus.DONE_RECORD -> {
                setRecordIcon(ICON_DONE)
                binding.btnRecordWave.pauseAnimation()
                setVisibleAll(false, binding.tvTimeCountDim, binding.btnRecordWave)
                // The button is scaled to 0 and hidden, then resetScaleAndAnimate makes it visible
                // and scales it back in.
                binding.btnRecordStatus.scaleX = 0f
                binding.btnRecordStatus.scaleX = 0f
                binding.btnRecordStatus.gone()
                binding.ivRecordAgain.resetScaleAndAnimate(duration = 200L)
                binding.ivSendResult.resetScaleAndAnimate(duration = 200L)
                binding.btnRecordStatus.resetScaleAndAnimate(duration = 200L)
                setVisibleAll(true, binding.tvRecordRetry, binding.tvSendResult)
                binding.ivRecordAgain.isEnabled = true
                binding.ivSendResult.isEnabled = true
            }
            RecordStatus.PLAYING -> {
                setRecordIcon(ICON_PLAYING)
                setVisibleAll(false, binding.tvRecordRetry, binding.tvSendResult)
                binding.ivRecordAgain.isEnabled = false
                binding.ivSendResult.isEnabled = false
            }
            RecordStatus.PAUSE -> {
                setRecordIcon(ICON_DONE)
                binding.btnRecordWave.pauseAnimation()
                setVisibleAll(false, binding.btnRecordWave)
                setVisibleAll(true, binding.tvRecordRetry, binding.tvSendResult)
                binding.ivRecordAgain.isEnabled = true
                binding.ivSendResult.isEnabled = true
            }
        }
    }

    /**
     * A height below 1 falls back to the keyboard height, so the pane takes the space the keyboard
     * would.
     */
    fun setAudioHeight(height: Int) {
        var realHeight = height
        if (realHeight < 1) {
            realHeight = Keyboard.getKeyboardHeight(context)
        }
        audioHeight = realHeight
        binding.root.layoutParams.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            this.height = realHeight
            // The params are reassigned so the new height takes effect.
            binding.root.layoutParams = this
        }
    }

    private fun View.resetScaleAndAnimate(duration: Long, delay: Long = 0, action: (() -> Unit)? = null) {
        scaleX = 0f
        scaleY = 0f
        animateScaleExpand(this, duration, delay) {
            action?.invoke()
        }
    }

    private fun animateScaleExpand(
        targetView: View,
        duration: Long,
        delay: Long = 0,
        listener: (() -> Unit)? = null
    ) {
        targetView.visible()
        targetView.animate()
            .scaleX(1f).scaleY(1f)
            .setInterpolator(OvershootInterpolator())
            .setDuration(duration)
            .setStartDelay(delay)
            .setListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    // The caller's listener runs 200 ms after the scale animation ends, not at the
                    // end itself.
                    targetView.postDelayed({ listener?.invoke() }, 200L)
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
            .start()
    }

    private fun setTimeFlow(sec: Long) {
        val minute = sec / 60
        // Seconds are zero-padded but minutes are not. For example, 75 s shows "1:15".
        val second = String.format("%02d", (sec % 60))
        val text = "$minute:$second"
        binding.tvTimeCountDim.text = text
        binding.tvTimeCountBold.text = text
    }

    // Callback voiceRecordHelper.
    override fun onRecordStarted() {
        // The helper calls this when the maximum duration is reached, and this view finishes
        // recording from it. The file path only arrives later, in onRecordStopped.
        finishRecording()
    }

    override fun onRecordStopped(fileName: String) {
        audioFilePath = fileName
    }

    fun showInitialAnimation() {
        binding.btnRecordStatus.resetScaleAndAnimate(200L, 100L) {
            binding.btnRecordBackgroundEffect.visible()
        }
    }

    companion object {
        /**
         * This is 300000 ms, a 5-minute cap. It is passed to the helper and used to scale the
         * progress bar.
         */
        private const val MAX_RECORD_MS = 5 * 60 * 1000

        @DrawableRes
        private val ICON_RECORD_START = R.drawable.btn_voicerecord_start

        @DrawableRes
        private val ICON_PREPARE = R.drawable.btn_voicerecord

        @DrawableRes
        private val ICON_DONE = R.drawable.btn_voicerecord_end

        @DrawableRes
        private val ICON_PLAYING = R.drawable.btn_voicerecord_bar
    }

    enum class RecordStatus {
        // 녹화 전, 녹화 중, 녹화 완료, 플레이중, 플레이 중지
        PREPARE, RECORDING, DONE_RECORD, PLAYING, PAUSE
    }
}
