package com.naver.vapp.ui.delivery

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ImageSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.navigation.findNavController

import app.analytics.tracking.GaTracker

import com.naver.vapp.R
import com.naver.vapp.base.extension.networkAvailableObservable
import com.naver.vapp.base.navigation.safeNavigate2
import com.naver.vapp.base.widget.alertdialog.VDialogBuilder
import com.naver.vapp.databinding.LayoutDeliveryInputBinding
import com.naver.vapp.model.MyFanship
import com.naver.vapp.model.myfanship.welcomekit.Address
import com.naver.vapp.shared.api.managers.ApiManager
import com.naver.vapp.shared.api.service.RxContent
import com.naver.vapp.shared.rx.RxSchedulers
import com.naver.vapp.shared.util.DimenCalculator
import com.naver.vapp.shared.util.NetworkUtil
import com.naver.vapp.ui.delivery.address.postal.PostalItemClickListener
import com.naver.vapp.ui.web.WebViewFragment

import io.reactivex.disposables.CompositeDisposable

class DeliveryInputLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), KeyboardStateChangedListener {

    private val binding = DataBindingUtil.inflate<LayoutDeliveryInputBinding>(
        LayoutInflater.from(context),
        R.layout.layout_delivery_input, this, true
    )

    private val api: RxContent by lazy {
        ApiManager.from(context).contentService
    }

    private lateinit var viewModel: DeliveryViewModel
    private lateinit var requestHideKeyboard: () -> Unit
    private lateinit var countryDialogListener: () -> Unit
    private lateinit var addressUpdatedCallback: (MyFanship.DeliveryInputResult) -> Unit
    private var errorCallback: ((Throwable) -> Unit)? = null

    private lateinit var deliveryInfo: MyFanship.DeliveryInfo

    /**
     * Every edit in any field re-evaluates whether confirm is enabled.
     */
    private val editTextListener = {
        updateConfirmButtons()
    }

    private val disposables = CompositeDisposable()

    private val postalItemClickListener = object : PostalItemClickListener {
        override fun onItemClick(item: Address) {
            // In modify mode the server must approve the new zip code for this kit delivery before
            // it is applied. Outside modify mode it is applied immediately.
            if (viewModel.modifyMode) {
                disposables.add(api.canModifyAddress(
                    viewModel.fanshipKitDeliverySeq.toString(),
                    deliveryInfo.country,
                    item.existZipCode)
                    .subscribeOn(RxSchedulers.computationScheduler)
                    .observeOn(RxSchedulers.mainScheduler)
                    .subscribe({
                        if (it.result.canModify) {
                            binding.addressView.applyExistingAddress(item)
                        } else {
                            // If not approved, the existing address stays unchanged and the user
                            // is told why.
                            VDialogBuilder(context)
                                .setMessageWrapperRes(R.string.delivery_address_not_modifiable)
                                .setCancelOnTouchOutside(false)
                                .setPositiveButton(R.string.ok) { dialog, _ ->
                                    dialog.dismiss()
                                    GaTracker.getEvent().modifyShippingInfoClickError()
                                }
                                .show()
                        }
                    }, {
                        // If the check request fails, the address is not applied.
                        Toast.makeText(context,R.string.delivery_address_check_error,Toast.LENGTH_SHORT).show()
                    }))
            } else {
                binding.addressView.applyExistingAddress(item)
            }
        }
    }

    fun bindViewModel(
        countryListener: () -> Unit,
        requestHideKeyboard: () -> Unit,
        addressUpdated: (MyFanship.DeliveryInputResult) -> Unit,
        viewModel: DeliveryViewModel
    ) {
        this.viewModel = viewModel
        binding.viewModel = viewModel
        this.countryDialogListener = countryListener
        this.requestHideKeyboard = requestHideKeyboard
        this.addressUpdatedCallback = addressUpdated
        // initView and initObservers read viewModel and the listeners, so those must be assigned
        // first.
        initView()
        initObservers()
        binding.addressView.initialize(requestHideKeyboard, postalItemClickListener, viewModel.modifyMode)
    }

    override fun onKeyboardStateChanged(isShowing: Boolean) {
        // pending follows keyboard visibility directly.
        viewModel.pending.set(isShowing)
    }

    fun updateCountry(countryName: String? = "", countryCode: String? = "", checkConfirmButton: Boolean = true) {
        // A blank code falls back to viewModel.gcc. A blank name is looked up from the resolved
        // code, falling back to the default country name.
        val targetCountryCode = if (countryCode.isNullOrBlank()) viewModel.getGcc() else countryCode
        val targetCountryName = if (countryName.isNullOrBlank()) {
            val country = viewModel.findCountry(targetCountryCode)
            country?.countryName ?: viewModel.defaultCountryName
        } else countryName

        binding.addressView.setCountry(targetCountryName, targetCountryCode)

        if (checkConfirmButton) {
            updateConfirmButtons()
        }
    }

    val currentCountryCode: String
        get() = binding.addressView.countryCode

    val deliveryData: MyFanship.DeliveryInfo
        get() = deliveryInfo.copy().also {
            it.shipToName = binding.nameView.text
            it.shipToTelNo = binding.phoneView.text
            it.shipToEmail = binding.mailView.text
            it.zipCode = binding.addressView.zipCode
            it.city = binding.addressView.city
            it.state = binding.addressView.state
            it.address1 = binding.addressView.address1
            it.address2 = binding.addressView.address2
        }

    fun populateFields(info: MyFanship.DeliveryInfo) {
        // deliveryInfo is stored before the fields are filled. That is what lets the modify-mode
        // comparison start passing.
        deliveryInfo = info
        // The button check is skipped here because the name, phone, mail and address fields are
        // still unfilled at this point.
        updateCountry(countryCode = info.country, checkConfirmButton = false)
        binding.nameView.text = info.shipToName ?: ""
        binding.phoneView.text = info.shipToTelNo ?: ""
        binding.mailView.text = info.shipToEmail ?: ""
        binding.addressView.zipCode = info.zipCode ?: ""
        binding.addressView.setCity(info.city ?: "")
        binding.addressView.setState(info.state ?: "")
        binding.addressView.address1 = info.address1 ?: ""
        binding.addressView.address2 = info.address2 ?: ""
    }

    private fun updateConfirmButtons() {
        val isFormValid = isFormValid()
        // Both confirm buttons are kept in the same state. Either can trigger onClickConfirm.
        binding.fixedConfirmBtn.isActivated = isFormValid
        binding.fixedConfirmBtn.isEnabled = isFormValid
        binding.scrollConfirmBtn.isActivated = isFormValid
        binding.scrollConfirmBtn.isEnabled = isFormValid
    }

    private fun doAddressModified(): Boolean {
        if (!viewModel.modifyMode) {
            return true
        }
        // In modify mode, confirming is only allowed once the address differs from the original
        if (!this::deliveryInfo.isInitialized) {
            return false
        }
        val currentDelivery = deliveryData
        return !deliveryInfo.isSameAddressDelivery(currentDelivery)
    }

    private fun validateCollectAgree(showToast: Boolean = false): Boolean {
        // Modify mode skips the agreement entirely, and this also sends true to the server in the
        // confirm request.
        if (viewModel.modifyMode) {
            return true
        }
        val isCollectAgree = binding.collectAgreeImage.isActivated

        // Without showToast the warning is only ever hidden. Typing or toggling agreement can
        // clear it but never bring it up.
        if (!showToast && isCollectAgree) {
            if (binding.agreeWarningText.visibility == View.VISIBLE) {
                binding.agreeWarningText.visibility = View.GONE
            }
        }

        if (showToast) {
            binding.agreeWarningText.visibility = if (!isCollectAgree) View.VISIBLE else View.GONE
        }
        return isCollectAgree
    }

    private fun isFormValid(showToast: Boolean = false): Boolean {
        val nameValid = binding.nameView.validate(showToast)
        val phoneValid = binding.phoneView.validate(showToast)
        val emailValid = binding.mailView.validate(showToast)
        // Every validator runs before the && below. With showToast true, all invalid fields report
        // at once instead of stopping at the first failure.
        val addressValid = binding.addressView.validateAddress(showToast)
        val addressChanged = doAddressModified()
        // This is called without showToast, so from here it can only hide the agreement warning,
        // never show it.
        val collectAgreeValid = validateCollectAgree()

        return nameValid && phoneValid && emailValid && addressValid && addressChanged && collectAgreeValid
    }

    private fun initObservers() {
        disposables.add(viewModel.agreed
            .subscribe {
                onClickCollectAgree(it)
            })
    }

    private fun initView() {
        binding.fixedConfirmBtn.setOnClickListener {
            onClickConfirm()
        }

        binding.scrollConfirmBtn.setOnClickListener {
            onClickConfirm()
        }

        binding.nameView.setEditTextInputListener(editTextListener)
        binding.phoneView.setEditTextInputListener(editTextListener)
        binding.mailView.setEditTextInputListener(editTextListener)
        binding.addressView.setEditTextInputListener(editTextListener)

        showShippingGuide()
        updateConfirmButtons()

        // In modify mode the country picker and the agreement layout get no click handlers, so
        // they stay unchangeable.
        if (!viewModel.modifyMode) {
            binding.addressView.setOnClickCountryLayout {
                countryDialogListener()
            }

            binding.collectAgreeLayout.setOnClickListener {
                requestHideKeyboard()
                findNavController().safeNavigate2(R.id.D60, WebViewFragment.createArgumentsWithTitle(viewModel.privacyNotice, context.resources.getString(R.string.collect_agree_title)))
            }
        }
    }

    private fun onClickCollectAgree(isAgreed: Boolean) {
        binding.collectAgreeImage.isActivated = isAgreed
        updateConfirmButtons()
        validateCollectAgree()
        if (isAgreed) {
            GaTracker.getEvent().requestDeliveryClickAgreement(viewModel.fanshipType)
        }
    }

    private fun onClickConfirm() {
        // showToast true makes each field show its own error before the request is blocked.
        if (!isFormValid(true)) {
            return
        }
        if (this::requestHideKeyboard.isInitialized) {
            requestHideKeyboard()
        }
        disposables.add(NetworkUtil.getInstance().networkAvailableObservable()
            .flatMap {
                // A non-empty ticketId selects the ticket-based request. Otherwise the delivery is
                // identified by kitDeliverySeq.
                if (!TextUtils.isEmpty(viewModel.ticketId)) {
                    api.sendDeliveryInfo(
                        viewModel.ticketId,
                        binding.addressView.countryCode,
                        binding.addressView.zipCode,
                        binding.addressView.address1,
                        binding.addressView.address2,
                        binding.addressView.city,
                        binding.addressView.state,
                        binding.nameView.text,
                        binding.phoneView.text,
                        binding.mailView.text,
                        validateCollectAgree()
                    )
                } else {
                    api.sendDeliveryInfo(
                        viewModel.fanshipKitDeliverySeq.toLong(),
                        binding.addressView.countryCode,
                        binding.addressView.zipCode,
                        binding.addressView.address1,
                        binding.addressView.address2,
                        binding.addressView.city,
                        binding.addressView.state,
                        binding.nameView.text,
                        binding.phoneView.text,
                        binding.mailView.text,
                        validateCollectAgree()
                    )
                }
            }
            .subscribeOn(RxSchedulers.computationScheduler)
            .observeOn(RxSchedulers.mainScheduler)
            .map { it.result }
            .subscribe(
                {
                    addressUpdatedCallback(it)
                },
                {
                    showErrorDialog()
                }))
    }

    private fun showShippingGuide() {
        if (viewModel.modifyMode) {
            return
        }
        val guide = context.resources.getText(R.string.shipping_info_guide02)
        // Three leading spaces are added, but the span covers only index 0. The icon replaces the
        // first space, and the other two keep a gap before the guide text.
        val spannableString = SpannableString("   $guide")
        val imageSpan = object : ImageSpan(context, R.drawable.ic_shipping_info_guide) {
            override fun draw(
                canvas: Canvas, text: CharSequence,
                start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint
            ) {
                val drawable = drawable
                val size = context.resources.getDimensionPixelSize(R.dimen.shipping_info_guide_icon_size)
                // Bounds are reset on every draw, so the icon is always size × size whatever the
                // drawable's own size. They start at 0,0, so the icon sits at the canvas's current
                // origin.
                drawable.setBounds(0, 0, size, size)
                drawable.setColorFilter(
                    ContextCompat.getColor(context, R.color.shipping_info_guide_icon),
                    PorterDuff.Mode.SRC_IN
                )
                // save/restore keeps the 2.5dp downward shift from affecting anything drawn later
                // on the same canvas.
                canvas.save()
                canvas.translate(0f, DimenCalculator.dpToPxCached(2.5f).toFloat())
                drawable.draw(canvas)
                canvas.restore()
            }
        }
        // The range 0..1 is exactly the first padded space from the string above.
        spannableString.setSpan(imageSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.noticeText2.text = spannableString
    }

    private fun showErrorDialog() {
        VDialogBuilder(context)
            .setMessageWrapperRes(R.string.delivery_request_error)
            .setPositiveButton(R.string.ok) { dialog, which -> dialog.dismiss() }
            .show()
    }
}
