/*
 * Reads the upload model from its arguments as JSON and binds it to the view model, then wires the
 * title field, the post button and the view model's events. Confirming uploads the cleaned title.
 * Success opens the new moment in upload mode with the view model's channel, and failure shows a
 * toast. The keyboard opens on the edit event and shortly after the view appears, and it closes on
 * back, close, success and onStop.
 */
package com.naver.vapp.ui.moment

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.fragment.app.viewModels
import com.naver.vapp.R
import com.naver.vapp.base.navigation.Navigator
import com.naver.vapp.base.playback.PlayerManager
import com.naver.vapp.databinding.FragmentMomentUploadBinding
import com.naver.vapp.model.MomentUploadModel
import com.naver.vapp.shared.api.gson.GsonUtil
import com.naver.vapp.ui.moment.viewmodel.MomentUploadViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Last step of making a moment: the user gives the picked clip a title and posts it. On success
 * the new moment opens in the moment player; the upload itself runs in MomentUploadViewModel.
 */
@AndroidEntryPoint
class MomentUploadFragment : Hilt_MomentUploadFragment(R.layout.fragment_moment_upload) {

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var playerManager: PlayerManager

    private val viewModel by viewModels<MomentUploadViewModel>()
    private lateinit var binding: FragmentMomentUploadBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no argument, or JSON that yields no model, the view model gets no upload model
        // bound. createArguments builds the Bundle this key expects.
        val json = arguments?.getString(PARAM_MOMENT_UPLOAD)
        val uploadModel = json?.let { GsonUtil.fromJson(it, MomentUploadModel::class.java) }
        if (uploadModel != null) {
            viewModel.bindUploadModel(uploadModel)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = getBinding()
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        // Starts with an empty title that cannot be posted, matching the disabled button set
        // below.
        viewModel.updateTitleText("", false)

        binding.editMoment.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                val input = s?.toString().orEmpty()
                // Whitespace-only input such as "   " counts as empty and keeps the button
                // disabled at half alpha. The untrimmed input is still passed to the view model.
                val enabled = input.trim().isNotEmpty()
                binding.postButton.isEnabled = enabled
                binding.postButton.alpha = if (enabled) 1f else 0.5f
                viewModel.updateTitleText(input, enabled)
            }
        })
        // afterTextChanged runs only on a change, so the initial disabled look has to be set here.
        binding.postButton.isEnabled = false
        binding.postButton.alpha = 0.5f

        viewModel.editClickEvent.observe(viewLifecycleOwner) { showKeyboard() }
        viewModel.confirmEvent.observe(viewLifecycleOwner) {
            // Trims first, then removes newlines: "  Hi\nthere " becomes "Hithere".
            val title = binding.editMoment.text.toString().trim().replace("\n", "")
            viewModel.upload(requireActivity(), title)
        }
        viewModel.backEvent.observe(viewLifecycleOwner) {
            hideKeyboard()
            popBackStackOnce()
        }
        viewModel.closeEvent.observe(viewLifecycleOwner) {
            hideKeyboard()
            popBackStackOnce()
        }
        viewModel.uploadSuccessEvent.observe(viewLifecycleOwner) { moment ->
            hideKeyboard()
            navigator.openMoment(MomentFragment.MomentMode.UPLOAD, moment.momentSeq, viewModel.channelSeq)
        }
        viewModel.uploadErrorEvent.observe(viewLifecycleOwner) {
            Toast.makeText(requireContext(), R.string.moment_upload_failed, Toast.LENGTH_SHORT).show()
        }
        // Delayed by 500 ms; showKeyboard does nothing if the view is gone by then.
        binding.editMoment.postDelayed({ showKeyboard() }, 500L)
    }

    /**
     * Closes the keyboard when the fragment stops, so it does not stay open over the next screen.
     */
    override fun onStop() {
        super.onStop()
        hideKeyboard()
    }

    private fun inputMethodManager(): InputMethodManager? =
        context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager

    private fun showKeyboard() {
        // Without a view (before onViewCreated or after the view is destroyed) the binding may be
        // unset or stale, so nothing is done.
        if (view == null) return
        binding.editMoment.requestFocus()
        inputMethodManager()?.showSoftInput(binding.editMoment, InputMethodManager.SHOW_IMPLICIT)
    }

    private fun hideKeyboard() {
        if (view == null) return
        inputMethodManager()?.hideSoftInputFromWindow(binding.editMoment.windowToken, 0)
    }

    companion object {
        private const val PARAM_MOMENT_UPLOAD = "PARAM_MOMENT_UPLOAD"

        @JvmStatic
        fun createArguments(uploadModelJson: String): Bundle =
            Bundle().apply { putString(PARAM_MOMENT_UPLOAD, uploadModelJson) }
    }
}
