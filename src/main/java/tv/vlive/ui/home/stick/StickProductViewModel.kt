package tv.vlive.ui.home.stick

import android.view.View
import androidx.annotation.Keep
import com.naver.support.zenrorex.UkeViewModel
import com.naver.vapp.model.v2.store.Ticket
import com.naver.vapp.model.v2.store.UserCoin
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import tv.vlive.ui.model.getOriginalPriceText
import tv.vlive.ui.model.getPriceText
import tv.vlive.ui.model.isCoinAvailable
import com.naver.vapp.ui.globaltab.more.store.stick.NoIfTry
import java.util.concurrent.TimeUnit

@Keep
class StickProductViewModel : UkeViewModel<StickProduct>() {
    private fun getTicket(): Ticket {
        return model().product.ticket
    }

    private fun getUserCoin(): UserCoin {
        return model().userCoin
    }

    var disposable: Disposable? = null

    /**
     * Posts the product as an event for purchase handling; a one-second timer blocks repeated taps
     * from posting it twice.
     */
    fun buy() {
        // ignore repeated taps within one second
        if (disposable != null && disposable?.isDisposed == false) return
        // Both success and error clear the guard, so the next tap after the timer ends is
        // accepted.
        disposable = Observable.timer(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .subscribe( { disposable = null }, { disposable = null })
        event().emit(model()!!.product)
    }

    fun getDesc(): String {
        return model().product.desc
    }

    /**
     * Shows the discount badge only for a positive rate; a missing model, product or ticket counts
     * as -1, which hides it.
     */
    fun getDiscountInfoVisibility(): Int {
        return NoIfTry.chooseIfCondition(object : NoIfTry.Condition {
            override fun test(): Boolean {
                return (model()?.product?.ticket?.ticketPriceDcRate ?: -1) > 0
            }
        }, View.VISIBLE, View.GONE, View.GONE)
    }

    fun getDiscountRate(): String {
        // For example, a rate of 20 gives "20%".
        return getTicket().ticketPriceDcRate.toString() + "%"
    }

    fun getOriginalPrice(): String {
        return getTicket().getOriginalPriceText(getUserCoin())
    }

    fun getPrice(): String {
        return getTicket().getPriceText(getUserCoin())
    }

    fun getTitle(): String {
        return model().product.title
    }

    /**
     * Depends on both the ticket and the user's coin balance, not on the ticket alone.
     */
    fun isCoinAvailable(): Boolean {
        return getTicket().isCoinAvailable(getUserCoin())
    }
}
