package com.naver.vapp.ui.globaltab.more.store.fanship.groupie

import android.view.View
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.naver.vapp.R
import com.naver.vapp.base.groupie.BindableGroupItem
import com.naver.vapp.base.groupie.getContext
import com.naver.vapp.base.util.getPriceText
import com.naver.vapp.base.util.isCoinAvailable
import com.naver.vapp.databinding.ViewFanshipDetailTicketBinding
import com.naver.vapp.model.Channelplus
import com.naver.vapp.model.store.TicketSaleType
import com.naver.vapp.model.store.TicketV2
import com.naver.vapp.model.store.UserCoin
import com.naver.vapp.model.store.fanship.ChannelBundle
import com.naver.vapp.model.store.fanship.Trade
import com.naver.vapp.shared.extension.setVisibilityAll
import com.naver.vapp.shared.util.CurrencyUtils
import com.naver.vapp.ui.globaltab.more.store.customview.FanshipBenefitItem
import com.naver.vapp.ui.globaltab.more.store.fanship.OnTicketListener
import com.naver.vapp.ui.globaltab.more.store.fanship.getBenefitTypes
import java.util.Date

class FanshipTicketItem(
    private val startAt: Long?,
    private val trade: Trade,
    private val purchasedTrade: Trade?,
    private val userCoin: UserCoin,
    private val ticketListener: OnTicketListener
) : BindableGroupItem<ViewFanshipDetailTicketBinding>() {

    override fun getLayout(): Int = R.layout.Gf

    override fun onViewCreated(binding: ViewFanshipDetailTicketBinding) {
    }

    override fun bindView(viewBinding: ViewFanshipDetailTicketBinding, position: Int) {
        val ticket = trade.tickets.first().storeTicket

        viewBinding.apply {
            // The view is recycled between items, so these optional views are hidden first and
            // each binding path shows only the ones it needs; without the reset a coin icon or
            // delivery row from an earlier trade would stay visible.
            setVisibilityAll(
                View.GONE,
                bottomPrice.groupCoinImg,
                bottomPrice.groupDelivery,
                limitEventGroup,
                groupEvent
            )

            tradeInfo = TradeInfo(trade, trade.tickets.first(), ticket.purchased)
            descriptionText.isVisible =
                !(trade.tickets.first().description.isNullOrBlank())
            bindBenefits(viewBinding, trade)
            bindTradeDetails(viewBinding, trade)
            bindPrice(viewBinding, trade, ticket, userCoin)
        }
    }

    private fun bindBenefits(viewBinding: ViewFanshipDetailTicketBinding, trade: Trade) {
        val benefits = trade.getBenefitTypes()
        if (benefits.isNullOrEmpty()) {
            viewBinding.layoutBenefits.visibility = View.GONE
            return
        }

        // Benefit views of the same count are already inflated, so they are rebound in place
        if (viewBinding.layoutBenefits.childCount == benefits.size) {
            viewBinding.layoutBenefits.visibility = View.VISIBLE
            benefits.forEachIndexed { index, benefit ->
                (viewBinding.layoutBenefits.getChildAt(index) as? FanshipBenefitItem)?.setBenefit(benefit)
            }
            return
        }
        viewBinding.layoutBenefits.removeAllViews()
        viewBinding.layoutBenefits.visibility = View.VISIBLE
        benefits.forEach { benefit ->
            val benefitItem = FanshipBenefitItem(viewBinding.getContext()).apply {
                setBenefit(benefit)
            }
            viewBinding.layoutBenefits.addView(benefitItem)
        }
    }

    override fun initializeViewBinding(view: View): ViewFanshipDetailTicketBinding {
        return ViewFanshipDetailTicketBinding.bind(view)
    }

    private fun bindPrice(
        viewBinding: ViewFanshipDetailTicketBinding,
        trade: Trade,
        ticket: TicketV2,
        userCoin: UserCoin
    ) {
        val price = CurrencyUtils.getInstance(viewBinding.getContext())
            .formatTicketPrice(ticket)
        // Order matters: direct-payment platforms win over every other rule, a paynow subscription
        // comes next, and only then does the coin balance decide between direct payment and coin
        // purchase.
        when {
            Channelplus.Item.Platform.isDirectPaymentType(ticket.platformType) -> bindDirectPayment(
                viewBinding,
                price,
                ticket,
                trade.welcomeKit
            )

            ticket.ticketSaleType == TicketSaleType.SUBSCRIBE_PERIOD_PAYNOW ->
                bindBottomPrice(viewBinding, price, ticket)

            // When coins cannot cover the ticket, the price text comes from the coin-aware helper
            // rather than the plain formatted price.
            !ticket.isCoinAvailable(userCoin) -> bindDirectPayment(
                viewBinding,
                ticket.getPriceText(viewBinding.getContext(), userCoin),
                ticket,
                trade.welcomeKit
            )

            else -> bindBottomPrice(viewBinding, price, ticket)
        }
    }

    private fun bindDirectPayment(
        viewBinding: ViewFanshipDetailTicketBinding,
        price: String,
        ticket: TicketV2,
        welcomeKit: Trade.WelcomeKit?
    ) {
        // An exact zero price shows the fixed string resource instead of a formatted amount.
        if (ticket.ticketPrice == 0f) {
            viewBinding.bottomPrice.tvPrice.setText(R.string.co)
        } else {
            viewBinding.bottomPrice.tvPrice.text = price
        }

        // The delivery row appears only for a welcome kit with a positive sequence number;
        // otherwise it stays hidden by the reset in bindView.
        if (welcomeKit != null && welcomeKit.kitSeq > 0) {
            viewBinding.bottomPrice.groupDelivery.visibility = View.VISIBLE
            viewBinding.bottomPrice.tvSeeDelivery.setOnClickListener {
                ticketListener.showDeliveryFee(viewBinding.getContext(), ticket)
            }
        }

        val text = when (ticket.data?.fanshipBundleType) {
            Trade.TradeType.OFFICIAL -> R.string.Ao
            else -> R.string.vs
        }

        bindPurchaseButton(viewBinding, ticket, text)
        // The listener receives the item's trade field, not the welcomeKit or ticket passed in
        // here.
        viewBinding.btnBuy.setOnClickListener {
            ticketListener.payDirectly(viewBinding.getContext(), trade)
        }
    }

    private fun bindPurchaseButton(
        viewBinding: ViewFanshipDetailTicketBinding,
        ticket: TicketV2,
        text: Int
    ) {
        // The first matching branch wins: an owned ticket, then any other purchased trade, then a
        // purchasable code; every branch except the purchasable one disables the button and clears
        // isValid.
        when {
            ticket.purchased -> {
                // For an owned official bundle whose start time is still in the future, a
                // different label is shown than after it has started; a null startAt always takes
                // the second label.
                if (trade.tradeType === ChannelBundle.ChannelBundleType.OFFICIAL &&
                    startAt != null &&
                    Date().before(Date(startAt))
                ) {
                    styleBuyButton(
                        viewBinding.btnBuy,
                        ContextCompat.getColor(viewBinding.getContext(), R.color.nc),
                        R.drawable.s2,
                        R.string.dt,
                        false
                    )
                } else {
                    styleBuyButton(
                        viewBinding.btnBuy,
                        ContextCompat.getColor(viewBinding.getContext(), R.color.nc),
                        R.drawable.s2,
                        R.string.ts,
                        false
                    )
                }
                viewBinding.isValid = false
            }

            purchasedTrade != null -> {
                styleBuyButton(
                    viewBinding.btnBuy,
                    ContextCompat.getColor(viewBinding.getContext(), R.color.fa),
                    R.drawable.s2,
                    text,
                    false
                )
                viewBinding.isValid = false
            }

            // The check compares by identity with the enum constant, so only that exact
            // PURCHASABLE value enables the button.
            ticket.purchaseCode_2 != null && ticket.purchaseCode_2 === Channelplus.Item.PurchaseCode.PURCHASABLE -> {
                styleBuyButton(
                    viewBinding.btnBuy,
                    ContextCompat.getColor(viewBinding.getContext(), R.color.El),
                    R.drawable.r2,
                    text,
                    true
                )
                viewBinding.isValid = true
            }

            else -> {
                styleBuyButton(
                    viewBinding.btnBuy,
                    ContextCompat.getColor(viewBinding.getContext(), R.color.fa),
                    R.drawable.s2,
                    text,
                    false
                )
                viewBinding.isValid = false
            }
        }
    }

    private fun bindBottomPrice(
        viewBinding: ViewFanshipDetailTicketBinding,
        price: String,
        ticket: TicketV2
    ) {
        val isForFree = ticket.isFree()

        when {
            // This branch repeats the paynow check from bindPrice, because bindBottomPrice is also
            // reached from the final else branch there.
            ticket.ticketSaleType === TicketSaleType.SUBSCRIBE_PERIOD_PAYNOW -> {
                viewBinding.bottomPrice.tvPrice.text = price
                viewBinding.bottomPrice.tvPeriod.text = String.format(
                    "/ %s",
                    viewBinding.getContext().getString(R.string.DH)
                )
                ticket.data?.let {
                    // promotionText is used as a format string, with discountRate filling the
                    // first placeholder and promotionPeriod the second; the event row stays hidden
                    // unless both the flag and the text are present.
                    val promotionText = trade.tickets.first().promotionText
                    if (it.hasIabPromotion && promotionText != null) {
                        viewBinding.groupEvent.visibility = View.VISIBLE
                        viewBinding.tvEvent.text = String.format(
                            promotionText,
                            it.discountRate, it.promotionPeriod
                        )
                    }
                }
                bindPurchaseButton(viewBinding, ticket, R.string.pP)
                viewBinding.btnBuy.setOnClickListener {
                    ticketListener.subscribeWithIab(viewBinding.getContext(), trade)
                }
            }

            // Free tickets still go through the coin purchase callback, but no coin icon is shown.
            isForFree -> {
                viewBinding.bottomPrice.tvPrice.setText(R.string.co)
                bindPurchaseButton(viewBinding, ticket, R.string.vs)
                viewBinding.btnBuy.setOnClickListener {
                    ticketListener.buyWithCoin(viewBinding.getContext(), trade)
                }
            }

            else -> {
                viewBinding.bottomPrice.groupCoinImg.visibility = View.VISIBLE
                viewBinding.bottomPrice.tvPrice.text = price
                bindPurchaseButton(viewBinding, ticket, R.string.vs)
                viewBinding.btnBuy.setOnClickListener {
                    ticketListener.buyWithCoin(viewBinding.getContext(), trade)
                }
            }
        }
    }

    private fun styleBuyButton(
        view: TextView,
        textColor: Int,
        @DrawableRes background: Int,
        @StringRes textResId: Int,
        isEnabled: Boolean
    ) {
        view.setTextColor(textColor)
        view.setText(textResId)
        // AppCompatResources is used so the drawable resolves through the compat loader for the
        // view's own context.
        view.background = AppCompatResources.getDrawable(view.context, background)
        view.isEnabled = isEnabled
    }

    /**
     * Holds the values the layout binds through tradeInfo; purchased mirrors the store ticket's
     * flag at bind time.
     */
    data class TradeInfo(
        var trade: Trade,
        var ticket: Trade.Ticket,
        var purchased: Boolean
    )

    private fun bindTradeDetails(
        viewBinding: ViewFanshipDetailTicketBinding,
        trade: Trade
    ) {
    }
}
