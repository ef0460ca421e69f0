package com.naver.vapp.ui.playback.component

import android.annotation.TargetApi
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.naver.vapp.R
import com.naver.vapp.databinding.FragmentPictureInPictureBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * Overlay of the playback screen for picture-in-picture: enters PiP when the user leaves the app
 * (PIPOverlayViewModel decides whether PiP is available), keeps the PiP params and actions up to
 * date, and takes the player into its own view while the activity is in PiP.
 */
@TargetApi(26)
@AndroidEntryPoint
class PIPOverlayFragment : Hilt_PIPOverlayFragment(R.layout.fragment_picture_in_picture) {

    private val viewModel by viewModels<PIPOverlayViewModel>()
    private lateinit var binding: FragmentPictureInPictureBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = getBinding()
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setOverlayViewModel(viewModel)
        viewModel.enterParams.observe(viewLifecycleOwner) { params ->
            // The state goes to IN_TRANSITION before the activity is asked to enter PiP.
            viewModel.enterTransition()
            requireActivity().enterPictureInPictureMode(params)
        }
        viewModel.updateParams.observe(viewLifecycleOwner) { params ->
            if (viewModel.isInPictureInPictureMode()) {
                requireActivity().setPictureInPictureParams(params)
            }
        }
    }

    override fun onLeaveHint() {
        viewModel.enterPipOnHome()
    }

    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode)
        viewModel.onPictureInPictureModeChanged(isInPictureInPictureMode)
        if (isInPictureInPictureMode) {
            viewModel.takePlayerFocus(binding.playerView) { }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): PIPOverlayFragment = PIPOverlayFragment()
    }
}
