package com.naver.vapp.ui.globaltab.more.purchased.vliveplus.items

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import com.naver.vapp.R
import com.naver.vapp.databinding.FragmentErrorNormalErrorBinding
import com.naver.vapp.ui.globaltab.more.purchased.vliveplus.ErrorType
import com.xwray.groupie.viewbinding.BindableItem

class PurchasesVlivePlusErrorItem(
    private val errorType: ErrorType,
    val callback: () -> Unit
) : BindableItem<FragmentErrorNormalErrorBinding>() {

    /**
     * Set at the start of bind, so the helper methods may only run after bind has assigned it.
     */
    private lateinit var context: Context

    /**
     * Empty-download state: shows the title and hides the button, which a recycled view may have
     * left visible.
     */
    private fun showEmptyDownloadError(viewBinding: FragmentErrorNormalErrorBinding) {
        viewBinding.tvTitle.visibility = View.VISIBLE
        viewBinding.button.visibility = View.GONE
        viewBinding.tvTitle.text = context.getString(R.string.empty_download_title)
        viewBinding.tvContent.text = context.getString(R.string.empty_download_content)
    }

    @SuppressLint("SetTextI18n")
    private fun showEmptyPurchaseError(viewBinding: FragmentErrorNormalErrorBinding) {
        viewBinding.tvTitle.visibility = View.GONE
        viewBinding.tvContent.text = "${context.getString(R.string.empty_purchase_message)}\n${context.getString(R.string.empty_purchase_guide)}"
        viewBinding.button.visibility = View.VISIBLE
        viewBinding.button.setText(R.string.empty_purchase_button)
        viewBinding.button.setOnClickListener { callback() }
    }

    override fun bind(viewBinding: FragmentErrorNormalErrorBinding, position: Int) {
        context = viewBinding.root.context
        // Any other ErrorType leaves the views exactly as they were bound before.
        when (errorType) {
            ErrorType.EMPTY_PURCHASE -> showEmptyPurchaseError(viewBinding)
            ErrorType.EMPTY_DOWNLOAD -> showEmptyDownloadError(viewBinding)
            else -> Unit
        }
        viewBinding.executePendingBindings()
    }

    override fun getLayout() = R.layout.fragment_error_normal_error

    override fun initializeViewBinding(view: View) = FragmentErrorNormalErrorBinding.bind(view)
}
