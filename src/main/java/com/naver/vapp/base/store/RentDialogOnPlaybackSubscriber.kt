package com.naver.vapp.base.store

import android.content.Context
import android.content.DialogInterface

import app.analytics.tracking.GaTracker

import com.naver.vapp.R
import com.naver.vapp.base.widget.alertdialog.VDialogBuilder
import com.naver.vapp.model.store.Product
import com.naver.vapp.model.store.main.RentPurchasable
import com.naver.vapp.shared.playback.model.IVideoModel

import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

/**
 * Shows a rent confirmation dialog and completes the Single from the user's choice: confirm emits
 * the purchasable, decline or back-cancel emits RentError(1).
 */
internal class RentDialogOnPlaybackSubscriber(
        private val purchasable: RentPurchasable,
        private val product: Product,
        private val context: Context,
        private val model: IVideoModel<*>
) : SingleOnSubscribe<RentPurchasable> {
    override fun subscribe(emitter: SingleEmitter<RentPurchasable>) {
        val rightPeriod = purchasable.rightPeriod
        val pricePolicies = product.pricePolicies
        // Price comes from the first price policy only, truncated to Int; with no policies or no
        // standard price it shows 0.
        val i = pricePolicies?.firstOrNull()?.standardPrice?.toInt() ?: 0
        var description = context.getString(R.string.Ua, i) + " / "
        // A right period of zero or less uses a separate string instead of a count.
        description += if (rightPeriod <= 0) context.getString(R.string.fS) else context.getString(R.string.Yp, rightPeriod.toString())
        VDialogBuilder(context)
                .setTitleRes(R.string.SL)
                .setMessageWrapper(product.title)
                .setMessage(description)
                .setActionButton(context.getString(R.string.Qt), false, true, RentDialogClickListener(emitter))
                .setPositiveButton(R.string.D5, DialogInterface.OnClickListener { di, which ->
                    di.dismiss()
                    // The rent event is sent only on confirm, before the Single succeeds.
                    GaTracker.getEvent().premiumBuyVliveplusAlt(
                            product.productId,
                            product.productName)
                    emitter.onSuccess(purchasable)
                })
                .setNegativeButton(R.string.K6, DialogInterface.OnClickListener { dialog, i1 ->
                    dialog.dismiss()
                    // Declining and cancelling both emit the same RentError(1), so subscribers
                    // cannot tell them apart.
                    emitter.onError(MarketError.RentError(1))
                })
                .setOnCancelListener(DialogInterface.OnCancelListener { dialog ->
                    dialog.dismiss()
                    emitter.onError(MarketError.RentError(1))
                })
                .setCancelOnTouchOutside(false)
                .show()
    }
}
