package com.naver.vapp.ui.globaltab.more.setting.account

import android.app.Dialog
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.Toast
import androidx.core.content.res.ResourcesCompat
import com.naver.vapp.R
import com.naver.vapp.base.auth.snshelper.extension.leave
import com.naver.vapp.base.widget.BaseFragment
import com.naver.vapp.base.widget.VProgressDialog
import com.naver.vapp.base.widget.alertdialog.VDialogBuilder
import com.naver.vapp.base.widget.alertdialog.VDialogHelper
import com.naver.vapp.base.widget.getNavigator
import com.naver.vapp.databinding.FragmentDeleteAccountBinding
import com.naver.vapp.shared.api.exception.VApiException
import com.naver.vapp.shared.api.managers.LocaleManager
import com.naver.vapp.shared.auth.LoginListener
import com.naver.vapp.shared.auth.LoginResult
import com.naver.vapp.shared.manager.LoginManager
import com.naver.vapp.shared.util.HelpUrlUtils
import com.naver.vapp.shared.util.Logger
import com.naver.vapp.shared.util.NetworkUtil
import com.naver.vapp.ui.error.NoNetworkException
import tv.vlive.ui.home.account.AccountDottedTextView

class DeleteAccountFragment : BaseFragment(R.layout.U1) {
    private lateinit var binding: FragmentDeleteAccountBinding
    private var dialog: Dialog? = null

    /**
     * Deletion flow: membership and coin warning, then a final confirmation, then the leave
     * request. Each step checks the network again because the user may sit on a dialog for a
     * while.
     */
    private fun onDeleteClick() {
        if (!NetworkUtil.getInstance().isNetworkAvailable()) {
            VDialogHelper.createNotifyDialog(getActivity())
            return
        }
        checkMembershipAndCoinDialog()
    }

    private fun requestDeleteUserImpl() {
        if (!NetworkUtil.getInstance().isNetworkAvailable()) {
            VDialogHelper.createNotifyDialog(getActivity())
            return
        }
        val confirmRes = if (LocaleManager.from(requireContext()).isKorean) {
            R.string.QZ
        } else {
            R.string.ye
        }
        dialog = VDialogBuilder(getContext())
            .setTitleRes(R.string.Ae)
            .setMessageWrapperRes(R.string.s1)
            .setPositiveButton(confirmRes, { dialog, which ->
                dialog.dismiss()
                // Checked once more after the final confirmation, since the connection may drop
                // while the dialog is open.
                if (!NetworkUtil.getInstance().isNetworkAvailable()) {
                    Toast.makeText(context, R.string.Ty, Toast.LENGTH_SHORT).show()
                    return@setPositiveButton
                }
                deleteAccount()
            })
            .setNegativeButton(R.string.K6, { dialog, which ->
                dialog.dismiss()
            })
            .setOnCancelListener({ dialog ->
                dialog.dismiss()
            })
            .create()
        dialog?.show()
    }

    private fun toggleCheck() {
        binding.check.isActivated = !binding.check.isActivated
        // The delete button is enabled only while the agreement checkbox is activated.
        binding.btnDelete.isEnabled = binding.check.isActivated
    }

    private fun checkMembershipAndCoinDialog() {
        val description = getString(R.string.na)
        val linkText = getString(R.string.Gd)
        val start = description.indexOf(linkText)
        // When the link text is not found, no span is set, so end is never used and 0 is just a
        // placeholder.
        val end = if (start >= 0) {
            start + linkText.length
        } else {
            0
        }
        // Declared before the span so the click handler can close this dialog before opening the
        // help page; it is assigned only after the builder runs.
        var membershipDialog: Dialog? = null
        val builder = SpannableString(description)
        if (start >= 0) {
            builder.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        membershipDialog?.dismiss()
                        getNavigator(this@DeleteAccountFragment).openWebView(HelpUrlUtils.getHelpUrl())
                    }
                },
                start,
                end,
                android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        val confirmRes = if (LocaleManager.from(requireContext()).isKorean) {
            R.string.PZ
        } else {
            R.string.Gc
        }
        membershipDialog = VDialogBuilder(getContext())
            .setTitleRes(R.string.ma)
            .setLinkMessageWrapper(builder, R.color.V9)
            .setPositiveButton(confirmRes, { dialog, which ->
                dialog.dismiss()
                requestDeleteUserImpl()
            })
            .setNegativeButton(R.string.K6, { dialog, which ->
                dialog.dismiss()
            })
            .setOnCancelListener({ dialog ->
                dialog.dismiss()
            })
            .create()
        membershipDialog?.show()
    }

    private fun deleteAccount() {
        // Not cancelable, so the user cannot leave the screen while the leave request is in
        // flight.
        val progressDialog = VProgressDialog(requireContext())
        progressDialog.setCancelable(false)
        progressDialog.show()
        LoginManager.getInstance().leave(requireContext(), object : LoginListener {
            override fun onResult(result: LoginResult) {
                progressDialog.dismiss()
                // The result may arrive after the fragment has detached or the activity is
                // closing; then nothing more is shown.
                val activity = activity ?: return
                if (activity.isFinishing) return

                if (result.isSuccess) {
                    // On success every activity in the task is finished, so no screen for the
                    // deleted account stays open.
                    activity.finishAffinity()
                } else {
                    val exception = result.getError()
                    logger.warn("deleteAccount error", exception)
                    // Biz center admin codes get their own explanation dialog instead of the
                    // generic error.
                    if (exception is VApiException && VBizCenterAdminBO.isBizCenterAdminCode(exception.code)) {
                        onAdminDeleteFailed()
                    } else if (exception is NoNetworkException) {
                        Toast.makeText(context, R.string.Ty, Toast.LENGTH_SHORT).show()
                    } else {
                        VDialogHelper.showErrorDialog(getActivity())
                    }
                }
            }
        })
    }

    private fun setupDescription() {
        val description = getString(R.string.le)
        // Each line of the description string becomes its own dotted row, in order.
        description.split("\n").forEach {
            binding.descriptionContainer.addView(
                AccountDottedTextView(requireContext()).also { textView ->
                    textView.setTextView(it)
                }
            )
        }

        val helpText = binding.subscriptionHelp.text
        val helpBuilder = SpannableString(helpText)
        helpBuilder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                getNavigator(this@DeleteAccountFragment).openWebView(
                    HelpUrlUtils.getWithdrawalUrl()
                )
            }
        }, 0, helpBuilder.length, android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Without a link movement method the clickable span would not receive taps.
        binding.subscriptionHelp.movementMethod = LinkMovementMethod.getInstance()
        binding.subscriptionHelp.text = helpBuilder
        binding.subscriptionHelp.setLinkTextColor(
            ResourcesCompat.getColor(resources, R.color.V9, null)
        )
    }

    private fun onAdminDeleteFailed() {
        VDialogBuilder(getContext())
            .setMessageWrapperRes(R.string.e2)
            .setPositiveButton(R.string.GA, { dialog, _ ->
                dialog.dismiss()
            })
            .show()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = getBinding<FragmentDeleteAccountBinding>()

        setupDescription()
        binding.btnDelete.setOnClickListener {
            onDeleteClick()
        }
        binding.toolbar.setTitle(R.string.ze)
        binding.toolbar.setBackBtnClickListener { popBackStackOnce() }
        binding.checkArea.setOnClickListener {
            toggleCheck()
        }
    }

    companion object {
        private val logger = Logger.forClass(DeleteAccountFragment::class.java)
    }
}
