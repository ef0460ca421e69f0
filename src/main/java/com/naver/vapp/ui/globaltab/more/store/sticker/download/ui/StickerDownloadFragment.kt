package com.naver.vapp.ui.globaltab.more.store.sticker.download.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.naver.vapp.R
import com.naver.vapp.base.widget.alertdialog.VDialogHelper
import com.naver.vapp.databinding.FragmentStickerDownloadBinding
import com.naver.vapp.shared.util.ToastUtil
import dagger.hilt.android.AndroidEntryPoint

/**
 * Screen that downloads one sticker pack as soon as its view is created and closes itself once the
 * download completes or an error dialog is dismissed.
 */
@AndroidEntryPoint
class StickerDownloadFragment : Hilt_StickerDownloadFragment(R.layout.fragment_sticker_download) {
    private val viewModel: StickerDownloadViewModel by viewModels()
    private val navArgs by navArgs<StickerDownloadFragmentArgs>()

    private lateinit var binding: FragmentStickerDownloadBinding

    private fun observeViewModel() {
        // completed starts false, so only a true value pops the back stack; the initial emission
        // does nothing.
        viewModel.completed.observe(viewLifecycleOwner) {
            if (it) {
                findNavController().popBackStack()
            }
        }
        viewModel.progress.observe(viewLifecycleOwner) { showProgress(it) }
        viewModel.errorEvent.observe(viewLifecycleOwner) { showErrorDialog(it) }
        viewModel.completeEvent.observe(viewLifecycleOwner) { showToast(it) }
    }

    private fun showErrorDialog(stringRes: Int) {
        VDialogHelper.showMessageWithAction(context, context?.getString(stringRes)) {
            findNavController().popBackStack()
        }.show()
    }

    private fun showProgress(progress: Int) {
        // Progress can arrive after the fragment is detached, when getString would throw.
        if (!isAdded) return
        binding.downloadProgress.showIdle()
        binding.downloadProgress.setProgress(progress)
        // The rate string takes the progress as its format argument, e.g. 42 fills in "42".
        binding.progressTextView.text = String.format(getString(R.string.rate), progress)
    }

    private fun showToast(stringRes: Int) {
        ToastUtil.showShortResourceToast(context, stringRes)
    }

    private fun requestDownload() {
        viewModel.startDownload()
    }

    /**
     * The order matters: arguments must be loaded before the download starts, or startDownload
     * finds no pack and reports an error.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = getBinding<FragmentStickerDownloadBinding>()
        // Arguments are passed as a Bundle so the view model reads them through the same keys as
        // PACK_KEY and DOWN_INFO_KEY.
        viewModel.loadArgs(navArgs.toBundle())

        binding.viewModel = viewModel
        binding.closeImage.setOnClickListener {
            findNavController().popBackStack()
        }
        observeViewModel()
        requestDownload()
    }

    companion object {
        /**
         * These keys must equal the names used by StickerDownloadFragmentArgs.toBundle.
         */
        const val PACK_KEY = "pack"
        const val DOWN_INFO_KEY = "downInfo"
    }
}
