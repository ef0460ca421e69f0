package com.naver.vapp.ui.playback.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import com.google.android.exoplayer2.ui.TimeBar
import com.naver.vapp.R
import com.naver.vapp.databinding.ViewPlaybackTimeBarBinding
import com.naver.vapp.di.PlaybackFragmentLifecycle
import com.naver.vapp.model.common.ScreenOrientationType
import com.naver.vapp.shared.extension.dpToPxInt
import com.naver.vapp.ui.playback.OnPlaybackLayoutChange
import com.naver.vapp.ui.playback.PlaybackLayoutChanger
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class TimeBarLayout @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyle: Int = 0
) : Hilt_TimeBarLayout(context, attrs, defStyle), OnPlaybackLayoutChange {

	val binding: ViewPlaybackTimeBarBinding = DataBindingUtil.inflate(
		LayoutInflater.from(context),
		R.layout.view_playback_time_bar,
		this,
		true
	)

	@Inject
	@PlaybackFragmentLifecycle
	lateinit var lifecycleOwner: Lazy<LifecycleOwner>

	/**
	 * Resolved on first use so the injected owner is read only after injection.
	 */
	private val viewLifecycleOwner by lazy {
		lifecycleOwner.get()
	}

	/**
	 * Forwards scrub events to the bound view model; every call is a no-op until setViewModel has
	 * run.
	 */
	private val scrubListener = object : TimeBar.OnScrubListener {
		override fun onScrubMove(timeBar: TimeBar, position: Long) {
			// Start and end are the bar's padded edges in this layout's coordinates, passed so the
			// view model can place its preview along the bar.
			val start = binding.timeBar.left + binding.timeBar.paddingLeft
			val end = binding.timeBar.right - binding.timeBar.paddingRight
			binding.viewModel?.timeBarViewModel?.onScrubMove(position, start, end)
			binding.viewModel?.setOverlayVisible(true)
		}

		override fun onScrubStop(timeBar: TimeBar, position: Long, canceled: Boolean) {
			binding.viewModel?.timeBarViewModel?.onScrubEnd(position, canceled)
		}

		override fun onScrubStart(timeBar: TimeBar, position: Long) {
			binding.viewModel?.timeBarViewModel?.onScrubStart()
		}

	}

	init {
		// Children are allowed to draw outside this layout's bounds.
		clipChildren = false
	}

	/**
	 * Rebuilds the bar's side margins from the current constraints: 15dp at the start, and 96dp at
	 * the end for 360 playback, otherwise 50dp.
	 */
	override fun onScreenOrientationChanged(orientationType: ScreenOrientationType) {
		val set = ConstraintSet().apply {
			clone(this@TimeBarLayout)
			connect(binding.timeBar.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, dpToPxInt(15))
			connect(binding.timeBar.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, dpToPxInt(if (viewModel?.is360Playback() == true) 96 else 50))
		}
		set.applyTo(this@TimeBarLayout)
		viewModel?.let {
			// While time machine is on, the bar is hidden after the constraints are applied.
			if (it.isTimeMachineOn()) {
				binding.timeBar.visibility = View.GONE
			}
		}
	}

	/**
	 * Removes all side margins and padding so the bar spans the full width.
	 */
	override fun onPlaybackLayoutChanged() {
		ConstraintSet().apply {
			clone(this@TimeBarLayout)
			connect(binding.timeBar.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, 0)
			connect(binding.timeBar.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, 0)
		}.applyTo(this@TimeBarLayout)
		binding.timeBar.setPadding(0, 0, 0, 0)
	}

	/**
	 * The scrub listener is added on attach and removed on detach, so a detached view never
	 * forwards scrubs.
	 */
	override fun onAttachedToWindow() {
		super.onAttachedToWindow()
		binding.timeBar.addListener(scrubListener)
	}

	override fun onDetachedFromWindow() {
		super.onDetachedFromWindow()
		binding.timeBar.removeListener(scrubListener)
	}

	private var viewModel: PlaybackOverlayViewModel? = null
	fun setViewModel(vm: PlaybackOverlayViewModel) {
		// Only the first view model is bound; later calls return early, so the binding, lifecycle
		// owner and layout changer are set up once.
		if (viewModel != null) return
		viewModel = vm
		binding.viewModel = vm
		binding.lifecycleOwner = viewLifecycleOwner

		// Layout changes from this source are ignored while the context flag is set
		PlaybackLayoutChanger(vm.getPlaybackContext(), vm, viewLifecycleOwner, this, listOf(
			vm.vodFinishedObservable.filter { !vm.getPlaybackContext().layoutChangeSuppressed.get() })
		)
	}
}
