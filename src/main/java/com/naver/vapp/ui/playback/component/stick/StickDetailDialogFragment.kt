package com.naver.vapp.ui.playback.component.stick

import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.analytics.tracking.GaTracker
import com.naver.logrider.android.ba.BAAction
import com.naver.vapp.R
import com.naver.vapp.base.navigation.Navigator
import com.naver.vapp.databinding.FragmentPlaybackStickDetailBinding
import com.naver.vapp.shared.extension.getScreenHeight
import com.naver.vapp.shared.util.AnimationUtils
import com.naver.vapp.shared.util.EventObserver
import com.naver.vapp.shared.util.check
import com.naver.vapp.ui.playback.ba.PlaybackBA
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class StickDetailDialogFragment : Hilt_StickDetailDialogFragment() {

    companion object {
        const val STICK_SEQ_KEY = "stickSeq"
    }

    private val viewModel by viewModels<StickDetailViewModel>()
    @Inject lateinit var navigator: Navigator
    private val args by navArgs<StickDetailDialogFragmentArgs>()
    lateinit var binding: FragmentPlaybackStickDetailBinding
    private var stickSeq = 0
    private var slideAnimator: ObjectAnimator? = null
    private var panelShown = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.M3, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Tells the view model the detail is gone whenever the view is torn down, not only on an
        // explicit close.
        viewModel.hideStickDetail()
    }

    override fun onStart() {
        super.onStart()
        viewModel.stick?.let {
            GaTracker.getInstance().trackStickDetail(it.productId)
        }

        // Before first layout the panel height is still 0, so a third of the screen height stands
        // in as the slide distance, e.g. 600 for a 1800px screen.
        var height = binding.panel.height
        if (height <= 0) {
            height = getScreenHeight() /3
        }
        // Cancels any running slide so the show and hide animations never fight over translationY.
        AnimationUtils.cancelAnimator(slideAnimator)
        slideAnimator = ObjectAnimator.ofFloat(binding.panel, "translationY",
            height.toFloat(), 0f).setDuration(250).apply {
            start()
        }
        AnimationUtils.setAlphaAnimated(binding.background, 1f, 250)
        panelShown = true
    }

    override fun onStop() {
        super.onStop()
        GaTracker.sendCurrentScreenIf("Watch_lightstick_detail"::equals)

        // Uses the measured height as-is, unlike onStart, because the panel has been laid out by
        // the time it was shown.
        val height = binding.panel.height
        AnimationUtils.cancelAnimator(slideAnimator)
        // Slides out only if the panel is still marked shown; once hideNow clears the flag, onStop
        // skips the exit animation.
        if (panelShown) {
            slideAnimator = ObjectAnimator.ofFloat(binding.panel, "translationY",
                0f, height.toFloat()).setDuration(250).apply {
                start()
            }
            AnimationUtils.setAlphaAnimated(binding.background, 0f, 250)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.stickViewModel = viewModel
        loadStickSeq()
        observeViewModel()

        // Relies on loadStickSeq having run first; if stick is still null an empty product id is
        // sent.
        PlaybackBA.sendStickBA(BAAction.EXPOSURE, "lightstick_indicator_layer2_buy", viewModel.stick?.productId ?: "", getPlaybackContext())
    }

    private fun observeViewModel() {
        viewModel.hideEvents.observe(viewLifecycleOwner, Observer {
            findNavController().popBackStack()
        })
        viewModel.hideNow.observe(viewLifecycleOwner, Observer {
            panelShown = false
        })

        viewModel.hideRequestEvents.observe(viewLifecycleOwner, EventObserver {
            navigator.openStick(it)
        })
    }

    private fun loadStickSeq() {
        // A zero sequence is treated as an invalid selection and rejected before it reaches the
        // view model.
        check(args.stickSeq != 0)
        stickSeq = args.stickSeq
        viewModel.selectStick(stickSeq)
    }
}
