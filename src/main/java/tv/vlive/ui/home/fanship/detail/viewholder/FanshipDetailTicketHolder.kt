package tv.vlive.ui.home.fanship.detail.viewholder

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import com.naver.vapp.R
import com.naver.vapp.databinding.ItemFanshipDetailTicketBinding
import com.naver.vapp.model.v.Fanship
import com.naver.vapp.model.v2.store.Ticket
import com.naver.vapp.model.v2.store.TicketSaleType
import com.naver.vapp.model.v2.store.UserCoin
import com.naver.vapp.utils.CurrencyUtils
import com.naver.vapp.utils.NetworkUtil
import com.naver.vapp.utils.TimeUtils
import com.navercorp.vlive.uisupport.extensions.setBackground
import com.navercorp.vlive.uisupport.extensions.setEnabled
import com.navercorp.vlive.uisupport.extensions.setTextColor
import com.navercorp.vlive.uisupport.extensions.setTextColorAll
import com.navercorp.vlive.uisupport.extensions.setVisibility

import java.util.Date

import tv.vlive.model.Channelplus
import tv.vlive.ui.home.fanship.detail.FanshipDetailItemTicket
import tv.vlive.ui.home.fanship.detail.FanshipItem
import tv.vlive.ui.home.fanship.detail.view.FanshipDetailOptionView
import tv.vlive.ui.model.getPriceText
import tv.vlive.ui.model.isCoinAvailable
import com.naver.vapp.shared.util.ToastUtil
import tv.vlive.util.span.TextSpan

class FanshipDetailTicketHolder(private val binding: ItemFanshipDetailTicketBinding) :
    FanshipDetailBaseHolder(binding) {

    override fun bind(fanshipItem: FanshipItem) {
        // Other item types are ignored, and the views then keep whatever the previous bind left.
        if (fanshipItem !is FanshipDetailItemTicket) return
        val context = itemView.context

        val product = fanshipItem.product
        val productPackage = fanshipItem.productPackage
        val productPackageType = productPackage.type
        val productPackageStartAt = productPackage.startAt
        val userCoin = fanshipItem.userCoin

        // Recycled holders keep the visibility of the last item bound, so every optional button
        // and the promotion block start hidden here and only the branch chosen below turns its own
        // ones on.
        setVisibility(
            View.GONE,
            binding.btnCoin,
            binding.btnOfficial,
            binding.btnDeliveryFee,
            binding.btnSubs,
            binding.btnFree,
            binding.layoutPromotion
        )

        bindTitle(product, productPackageStartAt, context)
        bindDescription(product)
        bindBenefitBadges(product, context)
        bindPrice(context, product, userCoin)
        setClickListeners(context, fanshipItem, productPackage, product)
        // Must run after bindPrice, because applyButtonStyle re-enables the buttons and resets
        // their colour and background; running it earlier would have its dimmed state overwritten.
        applyPurchaseState(product)
    }

    private fun setClickListeners(
        context: Context,
        fanshipItem: FanshipDetailItemTicket,
        productPackage: Fanship.ProductPackage,
        product: Fanship.Product
    ) {
        val listener = fanshipItem.listener

        // Every button checks the network first and only shows a toast when offline, so the
        // listener is never called without a connection.
        binding.btnCoin.setOnClickListener {
            if (NetworkUtil.isNetworkAvailable().not()) {
                showNoNetworkToast(context)
                return@setOnClickListener
            }
            listener.onTicketRefund(context, productPackage, product)
        }

        binding.btnSubs.setOnClickListener {
            if (NetworkUtil.isNetworkAvailable().not()) {
                showNoNetworkToast(context)
                return@setOnClickListener
            }
            listener.onTicketPurchased(context, productPackage, product)
        }

        binding.btnOfficial.setOnClickListener {
            if (NetworkUtil.isNetworkAvailable().not()) {
                showNoNetworkToast(context)
                return@setOnClickListener
            }
            listener.onTicketGift(context, productPackage, product)
        }

        binding.btnDeliveryFee.setOnClickListener {
            if (NetworkUtil.isNetworkAvailable().not()) {
                showNoNetworkToast(context)
                return@setOnClickListener
            }
            listener.onTicketSelected(context, productPackage, product)
        }

        binding.btnFree.setOnClickListener {
            if (NetworkUtil.isNetworkAvailable().not()) {
                showNoNetworkToast(context)
                return@setOnClickListener
            }
            listener.onTicketRefund(context, productPackage, product)
        }
    }

    private fun showNoNetworkToast(context: Context) {
        ToastUtil.showShortResourceToast(context, R.string.no_network_connection)
    }

    private fun bindPrice(context: Context, product: Fanship.Product, userCoin: UserCoin) {
        fun getPrimaryPriceText() =
            CurrencyUtils.getInstance().formatTicketPrice(product.ticket)

        val priceText: String = getPrimaryPriceText()
        // Order matters: a direct-payment platform always gets the official button, even for a
        // pay-now subscription, and the subscription check comes before the coin check so it never
        // falls into the coin branch.
        if (Channelplus.Item.Platform.isDirectPaymentType(product.ticket.platformType)) {
            bindOfficialButton(product.ticket, priceText, product.fanshipKit)

        } else if (product.ticket.ticketSaleType == TicketSaleType.SUBSCRIBE_PERIOD_PAYNOW) {
            bindPaymentButton(product.ticket, priceText, context)

        } else if (!product.ticket.isCoinAvailable(userCoin)) {
            val price = product.ticket.getPriceText(userCoin)
            bindOfficialButton(product.ticket, price, product.fanshipKit)

        } else {
            bindPaymentButton(product.ticket, priceText, context)
        }
    }

    private fun bindTitle(
        product: Fanship.Product,
        productPackageStartAt: String,
        context: Context
    ) {
        // True while the package start time is still in the future; the badge then reads as
        // waiting, otherwise as active.
        fun isDue(now: Date, due: Date) = now.before(due)
        val ticket = product.ticket
        val title = ticket.title
        val purchased = ticket.purchased

        if (purchased.not()) {
            binding.tvTicketTitle.text = title
            return
        }

        val dateNow = Date()
        val dateDue = TimeUtils.parseDate(productPackageStartAt)
        val isDue = isDue(dateNow, dateDue)
        val badgeLabel = if (isDue) {
            R.string.fanship_waiting_badge
        } else {
            R.string.membership_active
        }
        val badgeText = context.getString(badgeLabel)
        val badgeTextColor =
            Color.parseColor(if (isDue) "#6600c5d4" else "#00c5d4")
        // The badge is appended straight after the title, so the span covers [title.length,
        // title.length + badge length). For a 6-character title and a 4-character badge that is 6
        // until 10.
        val titleWithBadge = SpannableString(title + badgeText)
        val badgePosition = title.length
        val badgePositionEnd = badgePosition + badgeText.length
        titleWithBadge.setSpan(
            TextSpan(
                context,
                spanTextSize,
                badgeTextColor,
                spanCornerRadius,
                spanStrokeWidth,
                true
            ),
            badgePosition,
            badgePositionEnd,
            0
        )
        binding.tvTicketTitle.text = titleWithBadge
    }

    private fun bindDescription(product: Fanship.Product) {
        val text = product.ticket.description
        // An empty or null description hides the line and does not leave an empty gap.
        val isVisible = TextUtils.isEmpty(text).not()
        binding.tvAdditional.isVisible = isVisible
        binding.tvAdditional.text = text
    }

    private fun bindBenefitBadges(product: Fanship.Product, context: Context) {
        val counts = product.benefitBadge

        // With no badges the layout is only hidden; its old child views stay until the next
        // non-empty bind clears them.
        if (counts.isEmpty()) {
            binding.optionLayout.isVisible = false
            return
        }

        // Old option views are cleared first so a recycled holder does not pile up badges from
        // earlier binds.
        binding.optionLayout.removeAllViews()
        binding.optionLayout.isVisible = true

        for (count in counts) {
            val optionView = FanshipDetailOptionView(context)
            optionView.setBadgeInfo(count)
            binding.optionLayout.addView(optionView)
        }
    }

    private fun bindOfficialButton(ticket: Ticket, priceText: String?, fanshipKit: Fanship.FanshipKit?) {
        binding.btnOfficial.visibility = View.VISIBLE
        binding.btnOfficial.findViewById<TextView>(R.id.tvOfficialPaymentPrice).text = priceText

        // The delivery-fee button is only shown next to the official button, and only when the
        // product has a fanship kit.
        if (fanshipKit != null) {
            binding.btnDeliveryFee.visibility = View.VISIBLE
        }

        // Official bundles are labelled as joining, every other bundle type as buying.
        @StringRes val buttonLabel =
            if (ticket.data.fanshipBundleType == Fanship.ProductPackageType.OFFICIAL)
                R.string.join
            else R.string.buy
        binding.btnOfficial.findViewById<TextView>(R.id.tvBtnLabel).text =
            binding.root.context.getString(buttonLabel)

        applyButtonStyle(
            binding.btnOfficial,
            Color.parseColor(defaultButtonColor),
            R.drawable.bg_fanship_detail_official_button
        )
    }

    private fun bindPaymentButton(ticket: Ticket, priceText: String?, context: Context) {
        // Exact float comparison: only a price of exactly 0 counts as free.
        val isFree: Boolean = ticket.ticketPrice == 0f
        if (ticket.ticketSaleType == TicketSaleType.SUBSCRIBE_PERIOD_PAYNOW) {
            binding.btnSubs.isVisible = true
            binding.btnSubs.findViewById<TextView>(
                R.id.tvSubsPaymentPrice
            ).text = priceText
            binding.btnSubs.findViewById<TextView>(
                R.id.tvSubsPaymentTail
            ).text = String.format(
                "/ %s",
                context.getString(R.string.recurring_billing_month)
            )
            applyButtonStyle(
                binding.btnSubs,
                Color.parseColor(ongoingButtonColor),
                R.drawable.bg_fanship_detail_ongoing_button
            )
            // Set after applyButtonStyle, which colours all text in the button, so the "/ month"
            // tail keeps its own lighter colour.
            binding.btnSubs.findViewById<TextView>(
                R.id.tvSubsPaymentTail
            ).setTextColor(Color.parseColor(subsTailTextColor))

            val data = ticket.data
            val promotionText: String? = data.promotionText
            val hasIabPromotion = data.hasIabPromotion
            // The promotion is only shown when both the flag is set and a text exists; the text is
            // used as a format pattern taking the discount rate and the promotion period, in that
            // order.
            if (hasIabPromotion && (promotionText != null)) {
                binding.layoutPromotion.isVisible = true
                (binding.btnSubs.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = 0
                binding.tvSubsPromotion.text =
                    String.format(promotionText, data.discountRate, data.promotionPeriod)
            }

        } else if (isFree) {
            binding.btnFree.isVisible = true
            applyButtonStyle(
                binding.btnFree,
                Color.parseColor(defaultButtonColor),
                R.drawable.bg_fanship_detail_official_button
            )

        } else {
            binding.btnCoin.isVisible = true
            binding.btnCoin.findViewById<TextView>(
                R.id.tvCoinPrice
            ).text = priceText
            applyButtonStyle(
                binding.btnCoin,
                Color.parseColor(defaultButtonColor),
                R.drawable.bg_fanship_detail_coin_button
            )
        }
    }

    /**
     * 버튼 스타일을 공통적으로 적용
     */
    private fun applyButtonStyle(view: View, textColor: Int, @DrawableRes bgResId: Int) {
        setTextColorAll(textColor, view)
        view.background = ContextCompat.getDrawable(itemView.context, bgResId)
        // Each bind enables the shown button again, undoing a disabled state left on the recycled
        // view by applyPurchaseState.
        view.isEnabled = true
    }

    private fun applyPurchaseState(product: Fanship.Product) {
        val purchaseCode = product.ticket.purchaseCode
        // Anything not purchasable gets the dimmed background and text colour on all four price
        // buttons, but they stay clickable unless the ticket is already purchased.
        if (purchaseCode != Channelplus.Item.PurchaseCode.PURCHASABLE) {
            setBackground(
                ContextCompat.getDrawable(
                    itemView.context,
                    R.drawable.bg_fanship_detail_dimmed_button
                ),
                binding.btnCoin,
                binding.btnSubs,
                binding.btnOfficial,
                binding.btnFree
            )
            setEnabled(
                product.ticket.purchased.not(),
                binding.btnCoin,
                binding.btnSubs,
                binding.btnOfficial,
                binding.btnFree
            )
            setTextColorAll(
                Color.parseColor(dimmedTextColor),
                binding.btnCoin, binding.btnSubs, binding.btnFree
            )

            setTextColorAll(
                Color.parseColor(dimmedOfficialTextColor),
                binding.btnOfficial
            )
        }
    }

    companion object {
        private const val spanTextSize = 12
        private const val spanCornerRadius = 5
        private const val spanStrokeWidth = 1
        private const val dimmedTextColor = "#4dffffff"
        private const val dimmedOfficialTextColor = "#33FFFFFF"
        private const val defaultButtonColor = "#464657"
        private const val ongoingButtonColor = "#ffffff"
        private const val subsTailTextColor = "#99ffffff"
    }
}
