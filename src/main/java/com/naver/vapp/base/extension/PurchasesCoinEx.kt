package com.naver.vapp.base.extension

import android.content.Context
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.naver.vapp.R
import com.naver.vapp.model.store.PurchasesCoin

class PurchasesCoinEx {

    companion object{
        @BindingAdapter("titleWithRefundLabel")
        @JvmStatic
        fun bindTitleWithRefundLabel(textView: TextView, purchasesCoin: PurchasesCoin) {
            val context = textView.context
            textView.text = purchasesCoin.getTitleWithRefundLabel(context)
        }

        private fun refundLabel(context: Context, isFullRefund: Boolean): String {
            return if (isFullRefund) {
                context.getString(R.string.my_coin_refunded) // 환불
            } else context.getString(R.string.my_coin_partial_refund) // 부분환불
        }

        /**
         * Prefixes the title with a refund label only when something was refunded.
         */
        fun PurchasesCoin.getTitleWithRefundLabel(context: Context): String {
            val title = coinProduct.title
            val refundmentPrice = refundmentPrice

            // A zero or negative refund means no refund, so the title is returned unchanged.
            if(refundmentPrice <=0 )
                return title

            // A refund at or above the purchase price counts as full: price 1000 with refund 1000
            // gets the full label, refund 400 the partial one.
            val isFullRefund = purchasePrice - refundmentPrice  <= 0
            val refundLabel = refundLabel(context, isFullRefund)
            return String.format("%s %s", refundLabel, title)
        }
    }
}
