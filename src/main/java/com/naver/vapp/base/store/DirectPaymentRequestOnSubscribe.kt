package com.naver.vapp.base.store

import android.content.Context
import com.naver.vapp.R
import com.naver.vapp.base.util.DirectPaymentUrlUtil
import com.naver.vapp.ui.home.GlobalViewModel
import com.naver.vapp.ui.successive.JobFactory
import com.naver.vapp.ui.web.WebViewFragment
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

/**
 * Opens the direct payment web page and emits whatever storeObject reports back.
 */
class DirectPaymentRequestOnSubscribe(
        val context: Context,
        val paymentType: DirectPaymentUrlUtil.PaymentType,
        val productId: String,
        val viewModel: GlobalViewModel
) : ObservableOnSubscribe<Boolean> {
    override fun subscribe(emitter: ObservableEmitter<Boolean>) {
        val arguments = WebViewFragment.createArgumentsWithPostData(
                DirectPaymentUrlUtil.getDirectPaymentUrl(),
                DirectPaymentUrlUtil.buildUrl(context, paymentType, productId),
                context.getString(R.string.direct_payment_title))

        // Subscribing before the job starts keeps a result from being missed if the page answers
        // at once.
        viewModel.storeObject.emitter = emitter
        viewModel.startSuccessiveJob(JobFactory.createTargetJobs(R.id.webViewFragment, arguments))
    }
}
