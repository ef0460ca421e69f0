package com.naver.vapp.ui.channeltab.channelhome.join

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.naver.vapp.R
import com.naver.vapp.databinding.FragmentChannelJoinBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * Joins the channel of the arguments with the nickname typed in; the view model checks the input
 * and does the join. A successful join shows the welcome dialog, and the screen closes when it is
 * dismissed.
 */
@AndroidEntryPoint
class ChannelJoinFragment : Hilt_ChannelJoinFragment(R.layout.fragment_channel_join) {

    private val args: ChannelJoinFragmentArgs by navArgs()

    private val viewModel: ChannelJoinViewModel by viewModels()

    private lateinit var binding: FragmentChannelJoinBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = getBinding()
        binding.viewModel = viewModel
        viewModel.setChannelInfo(args.channelCode, args.channelName)

        binding.joinTv.setOnClickListener { viewModel.join(requireActivity()) }
        binding.clearBtn.setOnClickListener { binding.editText.setText("") }

        viewModel.toastMessage.observe(viewLifecycleOwner, Observer { resId ->
            resId ?: return@Observer
            Toast.makeText(requireContext(), resId, Toast.LENGTH_SHORT).show()
        })
        viewModel.joinSuccess.observe(viewLifecycleOwner, Observer {
            ChannelJoinSuccessDialog(args.channelName) {
                findNavController().popBackStack()
            }.show(childFragmentManager, ChannelJoinSuccessDialog::class.java.simpleName)
        })
    }
}
