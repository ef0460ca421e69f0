package com.naver.vapp.base.widget.audio

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.naver.vapp.R
import com.naver.vapp.databinding.ViewAudioPlayBinding
import com.naver.vapp.shared.DisposeBagAware
import com.naver.vapp.shared.extension.setTimeText
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class AudioPlayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), DisposeBagAware {

    var playBtnClickListener: (() -> Unit)? = null

    private var playDisposable: Disposable? = null

    private var playPosition : Int = 0

    private var duration = 0

    private val binding: ViewAudioPlayBinding

    private val disposables = CompositeDisposable()

    init {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_audio_play, this, true)
        // -1 marks no duration set yet; setDuration replaces it.
        duration = -1

        binding.ivPlay.setOnClickListener {
            playBtnClickListener?.invoke()
        }
    }

    fun getBinding() = binding

    private fun showPlayingState(btn: View) {
        btn.isActivated = true
        // Posted so the animation call runs after the view is attached and laid out.
        binding.lottieWave.post {
            binding.lottieWave.playAnimation()
        }
    }

    private fun showPausedState(btn: View) {
        btn.isActivated = false
        binding.lottieWave.post {
            binding.lottieWave.pauseAnimation()
        }
        // Pausing also ends any running play subscription, so a stale one cannot keep updating the
        // time.
        playDisposable?.dispose()
        playDisposable = null
    }

    fun setPlaying(isPlaying: Boolean) {
        binding.ivPlay.run {
            if (isPlaying) {
                showPlayingState(this)
            } else {
                showPausedState(this)
            }
        }
    }

    fun resetPlayback() {
        showPausedState(binding.ivPlay)
        playPosition = 0

        // Back to showing the full length in whole seconds, e.g. 95000 ms shows 95.
        binding.tvPlayItem.setTimeText(
            (duration / 1000).toLong()
        )
    }

    // Shows the remaining time; falls back to the full duration once less than a second remains.
    fun updateRemainingTime(current : Long) {
        // Example: duration 95000 and current 94500 give 500/1000 = 0, so the full 95 seconds is
        // shown instead of 0.
        binding.tvPlayItem.setTimeText(
            (if ((duration - current) / 1000 <= 0) duration.toLong() else (duration - current)) / 1000
        )
    }

    override fun bind(disposable: Disposable) {
        disposables.add(disposable)
    }

    override fun onDetachedFromWindow() {
        // Disposes every bound subscription when the view leaves the window.
        disposables.clear()
        super.onDetachedFromWindow()
    }

    fun setDuration(duration: Long) {
        // Stored as Int milliseconds; values beyond Int range overflow.
        this.duration = duration.toInt()

        binding.tvPlayItem.setTimeText((this.duration / 1000).toLong())
    }

    fun setOnPlayBtnClickListener(listener: () -> Unit) {
        this.playBtnClickListener = listener
    }
}
