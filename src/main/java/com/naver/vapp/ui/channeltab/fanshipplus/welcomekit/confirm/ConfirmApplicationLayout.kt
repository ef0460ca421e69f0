package com.naver.vapp.ui.channeltab.fanshipplus.welcomekit.confirm

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import com.naver.vapp.R
import com.naver.vapp.databinding.ItemConfirmApplicationBinding
import com.naver.vapp.databinding.LayoutConfirmApplicationBinding
import com.naver.vapp.model.MyFanship
import com.naver.vapp.model.store.TicketV2
import com.naver.vapp.shared.util.CurrencyUtils

/**
 * Shows the delivery address and ticket prices for confirmation; lifecycleOwner must be assigned
 * before setup, or observe throws on the uninitialized property.
 */
class ConfirmApplicationLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private val binding: LayoutConfirmApplicationBinding
    private lateinit var viewModel: ConfirmApplicationViewModel
    lateinit var lifecycleOwner: LifecycleOwner

    init {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.y9,
            this,
            true
        )
    }

    private lateinit var backPressed: () -> Unit
    private lateinit var onClickPayment: () -> Unit

    fun setup(
        viewModel: ConfirmApplicationViewModel,
        backPressed: () -> Unit,
        onClickPayment: () -> Unit,
    ) {
        binding.viewModel = viewModel

        this.viewModel = viewModel
        this.backPressed = backPressed
        this.onClickPayment = onClickPayment

        // Observers are registered only after the view model and callbacks are stored, since the
        // callbacks touch viewModel.
        observe()
    }

    private fun observe() {
        viewModel.tickets.observe(lifecycleOwner, { tickets ->
            setDeliveryFee(tickets)
        })

        viewModel.deliveryInfo.observe(lifecycleOwner, { info ->
            info?.let {
                // Domestic must be updated before binding, because bindDeliveryInfo branches on
                // domestic to pick which address fields to fill.
                viewModel.updateDomestic(it.country)
                bindDeliveryInfo(it)
            }
        })
    }

    private fun bindDeliveryInfo(info: MyFanship.DeliveryInfo) {
        binding.nameText.setText(info.shipToName)
        binding.phoneText.setText(info.shipToTelNo)
        binding.mailText.setText(info.shipToEmail)
        binding.countryCodeText.setText(info.country)
        binding.countryText.setText(viewModel.getDeliveryCountryName())
        if (viewModel.domestic.get()) {
            binding.postalText.setText(info.zipCode)
            binding.streetText.setText(info.address1)
            binding.detailAddressText.setText(info.address2)
        } else {
            binding.address1Text.setText(info.address1)
            binding.address2Text.setText(info.address2)
            binding.cityText.setText(info.city)
            binding.stateText.setText(info.state)
            binding.zipCodeText.setText(info.zipCode)
        }
        // Hidden for domestic addresses, where address2 is shown in detailAddressText instead, and
        // when there is no second address line.
        setAddress2TextVisibility(info.address2)
    }

    private fun setAddress2TextVisibility(address2: String?) {
        binding.address2Text.visibility =
            if (address2.isNullOrBlank() || viewModel.domestic.get()) {
                View.GONE
            } else {
                View.VISIBLE
            }
    }

    private fun setDeliveryFee(tickets: List<TicketV2>) {
        // Each emission adds rows to priceHolder without removing earlier ones, so a second
        // tickets value appends duplicate rows.
        var sum = 0F
        // Delivery fee tickets are listed after the other tickets
        tickets.sortedWith { o1, o2 ->
            when {
                // Stable sort, so delivery fee tickets move to the end while each group keeps its
                // original order.
                o1.isDeliveryFee() && !o2.isDeliveryFee() -> 1
                !o1.isDeliveryFee() && o2.isDeliveryFee() -> -1
                else -> {
                    0
                }
            }
        }.forEach { ticket ->
            val item = ItemConfirmApplicationBinding.inflate(LayoutInflater.from(context))
            item.subjectText.setText(ticket.title?.trim())
            item.deliveryFeeText.setText(CurrencyUtils.getOrCreate(context).formatTicketPrice(ticket))
            sum += ticket.ticketPrice
            binding.priceHolder.addView(item.root)
        }
        binding.totalPrice.setText(
            CurrencyUtils.getOrCreate(
                context
            ).formatPrice(
                sum,
                tickets.lastOrNull()?.ticketPriceCurrency ?: ""
            )
        )
    }

}
