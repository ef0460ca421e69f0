/*
 * Edits a channel profile. The arguments seed the view model once, the views feed nickname edits
 * and image picks into it, and its events close the page, show toasts or show errors. An image
 * pick returns through onActivityResult, which opens the crop screen with the picked uri. The crop
 * screen's uri string comes back as back stack data and, when it is not empty, replaces the
 * profile url and marks the profile as changed.
 */
package com.naver.vapp.ui.channeltab.my.editprofile

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.naver.vapp.R
import com.naver.vapp.databinding.FragmentProfileEditBinding
import com.naver.vapp.ui.common.ImageChooserUtil2
import com.naver.vapp.ui.error.UIExceptionExecutor
import dagger.hilt.android.AndroidEntryPoint

/**
 * Edits the user's nickname and profile image in one channel. A picked image goes through the crop
 * screen, whose result comes back under CROP_RESULT; done saves both and closes the page.
 */
@AndroidEntryPoint
class ProfileEditFragment : Hilt_ProfileEditFragment(R.layout.fragment_profile_edit) {

    private val viewModel by viewModels<ProfileEditViewModel>()
    private val args by navArgs<ProfileEditFragmentArgs>()
    private lateinit var binding: FragmentProfileEditBinding
    /**
     * This is lazy so that binding.frontLayout is read on first use. That use must come after
     * onViewCreated sets binding, which holds because only the error observer uses it.
     */
    private val uiExceptionExecutor by lazy { UIExceptionExecutor(childFragmentManager, binding.frontLayout) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pendingKeyboardAdjustResize = true
        // This runs only on first creation, so a fragment recreated from saved state does not push
        // the arguments into the view model again.
        if (savedInstanceState == null) {
            viewModel.initialize(
                args.nickname ?: "",
                args.profileUrl ?: "",
                args.channelName,
                args.channelCode,
                args.isOfficial
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = getBinding()
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        setupViews()
        initObservers()
    }

    private fun setupViews() {
        binding.backBtn.setOnClickListener { popBackStackOnce() }
        binding.clearBtn.setOnClickListener { binding.editText.text.clear() }
        binding.profileIv.setOnClickListener {
            ImageChooserUtil2.startImagePicker(this, REQUEST_PICK_IMAGE)
        }
        binding.doneBtn.setOnClickListener { viewModel.saveProfile(requireActivity()) }
        // This replaces any filters on the field. The callback marks the nickname background as
        // selected when its first argument is true and ignores the second.
        binding.editText.filters = arrayOf(MaxLengthInputFilter(MAX_NICKNAME_LENGTH) { exceeded, _ ->
            binding.nicknameBackgroundView.isSelected = exceeded
        })
    }

    private fun initObservers() {
        getBackStackData<String>(CROP_RESULT, true) { uri ->
            if (uri.isNotEmpty()) {
                viewModel.profileUrl.value = uri
                viewModel.isProfileChanged = true
            }
        }
        viewModel.completeEvent.observe(viewLifecycleOwner) { popBackStackOnce() }
        viewModel.messageEvent.observe(viewLifecycleOwner) { resId ->
            Toast.makeText(requireContext(), resId, Toast.LENGTH_SHORT).show()
        }
        viewModel.errorEvent.observe(viewLifecycleOwner) { uiExceptionExecutor.handleException(it) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri = data?.data
        // A cancelled pick, another request code or a result without a uri is ignored; only
        // REQUEST_PICK_IMAGE with RESULT_OK opens the crop screen.
        if (requestCode == REQUEST_PICK_IMAGE && resultCode == Activity.RESULT_OK && uri != null) {
            findNavController().navigate(
                ProfileEditFragmentDirections.actionToProfileImageCropFragment(uri.toString())
            )
        }
    }

    companion object {
        private const val REQUEST_PICK_IMAGE = 1001
        private const val CROP_RESULT = "CROP_RESULT"
        private const val MAX_NICKNAME_LENGTH = 20
    }
}
