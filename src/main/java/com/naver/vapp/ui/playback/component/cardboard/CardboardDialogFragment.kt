/*
 * Shows the cardboard overlay as a frameless full-screen dialog bound to CardboardViewModel. It
 * dismisses itself when the view model's hide event fires, and it notifies the view model on every
 * dismissal.
 */
package com.naver.vapp.ui.playback.component.cardboard

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.naver.vapp.R
import com.naver.vapp.databinding.FragmentPlaybackCardboardOverlayBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * Full-screen cardboard (VR) overlay. It closes when the view model asks to hide (finish, ad
 * start, back button), and closing always returns the display to normal mode.
 */
@AndroidEntryPoint
class CardboardDialogFragment : Hilt_CardboardDialogFragment() {

    private val viewModel by viewModels<CardboardViewModel>()
    lateinit var binding: FragmentPlaybackCardboardOverlayBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set in onCreate, before the dialog is built, or it has no effect.
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the dialog attaches the returned root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.D3, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is registered before initialize runs, so it is already in place when
        // initialization starts.
        viewModel.hideEvent.observe(viewLifecycleOwner, Observer {
            // This closes the dialog even after the host has saved its state, where a plain
            // dismiss would throw.
            dismissAllowingStateLoss()
        })
        viewModel.initialize()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // This runs for every dismissal path, including the hide event and the back button.
        viewModel.onCardboardExit()
        super.onDismiss(dialog)
    }
}
