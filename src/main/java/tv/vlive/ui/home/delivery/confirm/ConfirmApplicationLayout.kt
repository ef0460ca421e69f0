package tv.vlive.ui.home.delivery.confirm

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.naver.vapp.R
import com.naver.vapp.databinding.ItemConfirmApplicationBinding
import com.naver.vapp.databinding.LayoutConfirmApplicationBinding
import com.naver.vapp.model.v2.store.Ticket
import com.naver.vapp.utils.CurrencyUtils
import tv.vlive.model.MyFanship

class ConfirmApplicationLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private val binding: LayoutConfirmApplicationBinding
    private var backPressed: (() -> Unit)? = null
    private var onPaymentClick: (() -> Unit)? = null
    private lateinit var viewModel: ConfirmApplicationViewModel

    init {
        val layoutInflater = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.layout_confirm_application,
            this,
            true
        )
    }

    /**
     * Requires bind to have set viewModel first; otherwise the lateinit access throws.
     */
    private fun updateContent() {
        viewModel.deliveryInfo.also { showDeliveryInfo(it) }
        setDeliveryFee(viewModel.tickets)
    }

    private fun setAddress2TextVisibility(address2: String?) {
        binding.address2Text.visibility = if (address2.isNullOrBlank()) {
            View.GONE
        } else {
            // Domestic addresses show address2 in detailAddressText instead, so this view is
            // hidden for them even when address2 has text.
            if (viewModel.domestic.get()) View.GONE else View.VISIBLE
        }
    }

    private fun setDeliveryFee(tickets: List<Ticket>) {
        var sum = 0f
        // Delivery fee tickets are listed after the other tickets
        tickets.sortedWith { o1, o2 ->
            when {
                (o1.isDeliveryFee && !o2.isDeliveryFee) -> 1
                (!o1.isDeliveryFee && o2.isDeliveryFee) -> -1
                else -> 0
            }
        }.forEach {
            // Each ticket gets its own inflated row added to itemContainer. Nothing removes
            // earlier rows, so binding a second time appends a duplicate set.
            val itemBinding =
                ItemConfirmApplicationBinding.inflate(LayoutInflater.from(context))
            itemBinding.subjectText.text = it.title?.trim()
            itemBinding.deliveryFeeText.text =
                CurrencyUtils.getInstance().formatTicketPrice(it)
            // Summed as Float, so two 1500 tickets and a 2500 delivery fee give a 5500 total.
            sum += it.ticketPrice.toFloat()
            binding.priceHolder.addView(itemBinding.root)
        }
        // Reads the currency from the first ticket in the original order, so an empty list throws
        // here; the total assumes every ticket shares that currency.
        binding.totalPrice.text = CurrencyUtils.getInstance()
            .formatPrice(sum, tickets[0].ticketPriceCurrency)
    }

    fun bind(
        viewModel: ConfirmApplicationViewModel,
        backPressed: () -> Unit,
        onClickPayment: () -> Unit
    ) {
        // The binding's viewModel variable is typed to the newer screen's view model; this older
        // view model is bound by hand (only its domestic flag is read by the layout).
        this.viewModel = viewModel
        this.backPressed = backPressed
        this.onPaymentClick = onClickPayment

        // Must run before updateContent, because showDeliveryInfo and setAddress2TextVisibility
        // choose fields by the domestic flag.
        viewModel.updateDomestic(viewModel.deliveryInfo.country)
        bindDomesticVisibility(viewModel.domestic.get())
        updateContent()
    }

    private fun bindDomesticVisibility(domestic: Boolean) {
        val domesticOnly = if (domestic) View.VISIBLE else View.GONE
        val overseasOnly = if (domestic) View.GONE else View.VISIBLE
        with(binding) {
            detailAddressText.visibility = domesticOnly
            postalText.visibility = domesticOnly
            streetText.visibility = domesticOnly
            address1Text.visibility = overseasOnly
            cityText.visibility = overseasOnly
            stateText.visibility = overseasOnly
            zipCodeText.visibility = overseasOnly
        }
    }

    private fun showDeliveryInfo(info: MyFanship.DeliveryInfo) {
        with(binding) {
            nameText.text = info.shipToName
            phoneText.text = info.shipToTelNo
            mailText.text = info.shipToEmail
            countryCodeText.text = info.country
            countryText.text = this@ConfirmApplicationLayout.viewModel.getCountryName()
            // Domestic and overseas layouts use different views; only the set for the current flag
            // is filled, and the other keeps its previous text.
            if (this@ConfirmApplicationLayout.viewModel.domestic.get()) {
                postalText.text = info.zipCode
                streetText.text = info.address1
                detailAddressText.text = info.address2
            } else {
                address1Text.text = info.address1
                address2Text.text = info.address2
                cityText.text = info.city
                stateText.text = info.state
                zipCodeText.text = info.zipCode
            }
            setAddress2TextVisibility(info.address2)
        }
    }
}
