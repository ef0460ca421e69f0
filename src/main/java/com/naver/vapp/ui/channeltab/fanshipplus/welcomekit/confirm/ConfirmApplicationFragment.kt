package com.naver.vapp.ui.channeltab.fanshipplus.welcomekit.confirm

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.analytics.tracking.GaTracker
import com.naver.vapp.R
import com.naver.vapp.base.StringListData
import com.naver.vapp.databinding.FragmentConfirmApplicationBinding
import com.naver.vapp.shared.extension.addBackPressCallback
import com.naver.vapp.shared.util.CurrencyUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ConfirmApplicationFragment
    : Hilt_ConfirmApplicationFragment(R.layout.fragment_confirm_application) {

    companion object {
        const val FANSHIP_DELIVERY_SEQ = "fanshipDeliverySeq"
        const val TICKET_IDS = "ticketIds"
        const val CONFIRM_ONLY = "confirmOnly"
        const val DELIVERY_PAYMENT_RESULT = "develiveryPaymentResult"

        @JvmStatic
        fun createDeliveryArgs(
            fanshipDeliverySeq: Int,
            deliveryTicketId: String,
            additionalTicketId: String,
            jobCloseInSuccessiveJobActivity: Boolean
        ): Bundle {
            // The additional ticket id goes first and the delivery ticket id second; the receiver
            // sees them in that order.
            return ConfirmApplicationFragmentArgs(
                confirmOnly = true,
                fanshipDeliverySeq = fanshipDeliverySeq,
                ticketIds = StringListData(listOf(additionalTicketId, deliveryTicketId)),
                jobCloseInSuccessiveJobActivity = jobCloseInSuccessiveJobActivity
            ).toBundle()
        }

        @JvmStatic
        fun createArgs(
            fanshipDeliverySeq: Int,
            ticketId: String,
            jobCloseInSuccessiveJobActivity: Boolean
        ): Bundle {
            return ConfirmApplicationFragmentArgs(
                confirmOnly = false,
                fanshipDeliverySeq = fanshipDeliverySeq,
                ticketIds = StringListData(listOf(ticketId)),
                jobCloseInSuccessiveJobActivity = jobCloseInSuccessiveJobActivity
            ).toBundle()
        }
    }

    private val args: ConfirmApplicationFragmentArgs by navArgs()

    private val viewModel: ConfirmApplicationViewModel by viewModels()

    private lateinit var binding: FragmentConfirmApplicationBinding

    private val onBackAction: () -> Unit = {
        findNavController().popBackStack()
    }

    private val onPaymentAction: () -> Unit = {
        viewModel.apply3(requireContext(), globalViewModel)
    }

    class ConfirmApplicationEvent(
        val resultCode: Int,
        val fanshipDeliverySeq: Int? = null
    )

    private fun bindArgsToViewModel() {
        with(viewModel) {
            applied = args.confirmOnly
            fanshipNo = args.fanshipDeliverySeq
            // A missing ticketIds argument becomes an empty list, which makes
            // requestCurrencyIfNeeded skip loading.
            ticketIds = args.ticketIds ?: StringListData(listOf())
            confirmed = args.jobCloseInSuccessiveJobActivity
        }
    }

    private fun setupBinding() {
        binding.infoLayout.apply {
            setup(this@ConfirmApplicationFragment.viewModel, onBackAction, onPaymentAction)
        }
    }

    private fun observeViewModel() {
        // The info layout is bound only after delivery info arrives, since it needs that data from
        // the view model.
        viewModel.deliveryInfo.observe(viewLifecycleOwner) {
            setupBinding()
        }
        // Any load error only logs and leaves the screen; no message is shown here.
        viewModel.error.observe(viewLifecycleOwner) {
            onError(it)
        }
        viewModel.alert.observe(viewLifecycleOwner) {
            onPaymentResult(it)
        }
    }

    private fun setupClickListeners() {
        binding.apply {
            backButton.setOnClickListener { popBackStackOnce() }

            payButton.setOnClickListener {
                GaTracker.getEvent().checkRequestDeliveryClickPayment(this@ConfirmApplicationFragment.viewModel.fanshipType)
                this@ConfirmApplicationFragment.viewModel.apply3(requireContext(), globalViewModel)
            }

            infoLayout.lifecycleOwner = viewLifecycleOwner

            modifyButton.setOnClickListener {
                GaTracker.getEvent().checkRequestDeliveryClickModify(this@ConfirmApplicationFragment.viewModel.fanshipType)
                popBackStackOnce()
            }
        }
    }

    private fun requestCurrencyIfNeeded() {
        // Loads only when nothing is loaded yet, so recreating the view with the same view model
        // does not fetch again.
        if (viewModel.data.value == null && viewModel.ticketIds.list.isNotEmpty()) {
            CurrencyUtils.getOrCreate(requireContext())
                .getDefaultCurrencyCode()
                .let {
                    viewModel.loadData(it)
                }
        }
    }

    private fun onError(throwable: Throwable? = null) {
        throwable?.printStackTrace()
        onBackAction()
    }

    private fun onPaymentResult(it: Boolean) {
        if (!it) {
            handleResult(false)
            return
        }
        // The delivery sequence is published only on a successful payment, and before handleResult
        // runs.
        globalViewModel.storeObject.savedState =
            bundleOf(
                FANSHIP_DELIVERY_SEQ to viewModel.fanshipNo
            )
        handleResult(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = getBinding() as FragmentConfirmApplicationBinding
        binding.let {
            it.setViewModel(viewModel)
            // Args must reach the view model before observers and the load start, since the load
            // reads ticketIds.
            bindArgsToViewModel()
            observeViewModel()
            setupClickListeners()
            // Runs last so the currency request sees the args bound just above.
            requestCurrencyIfNeeded()
        }
        // The system back press uses popBackStackOnce like the back button, not onBackAction.
        addBackPressCallback {
            popBackStackOnce()
        }
    }
}
