package tv.vlive.ui.home.delivery

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.text.Spanned
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ImageSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.naver.vapp.R
import com.naver.vapp.alertdialog.VDialogBuilder
import com.naver.vapp.databinding.LayoutDeliveryInputBinding
import com.naver.vapp.utils.DimenCalculator
import com.naver.vapp.utils.NetworkUtil
import com.navercorp.vlive.uisupport.base.RxLifecycle
import com.navercorp.vlive.uisupport.base.RxSchedulers

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

import tv.vlive.api.VApi
import tv.vlive.api.service.RxContent
import tv.vlive.application.ApiManager
import tv.vlive.log.analytics.AnalyticsLogger
import tv.vlive.model.MyFanship
import tv.vlive.ui.home.delivery.address.postal.Address
import tv.vlive.ui.home.delivery.address.postal.PostalItemClickListener
import tv.vlive.ui.home.navigation.Screen
import tv.vlive.ui.home.web.WebViewFragment

class DeliveryInputLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), KeyboardStateChangedListener {
    private val binding: LayoutDeliveryInputBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context), R.layout.layout_delivery_input, this, true
    )
    private val editTextListener: () -> Unit = {
        updateConfirmButtons()
    }
    private val api: RxContent by lazy { ApiManager.from(context).getContentService() }
    private lateinit var viewModel: DeliveryViewModel
    private lateinit var lifecycle: RxLifecycle
    private lateinit var countryDialogListener: () -> Unit
    private val disposables = CompositeDisposable()
    private lateinit var addressUpdatedCallback: (MyFanship.DeliveryInputResult) -> Unit
    private var errorCallback: ((Throwable) -> Unit)? = null
    private lateinit var requestHideKeyboard: () -> Unit
    private lateinit var deliveryInfo: MyFanship.DeliveryInfo

    /***** delivery info *****/

    fun getCurrentCountryCode() = binding.addressView.getCountryCode()

    /**
     * Built on a copy so reading the form never mutates the loaded deliveryInfo that
     * doAddressModified compares against; fields not shown in the form keep their loaded values.
     * Throws if setDeliveryInfo was never called.
     */
    val deliveryData: MyFanship.DeliveryInfo
        get() = deliveryInfo.copy().apply {
            shipToName = binding.nameInput.getText()
            shipToTelNo = binding.telInput.getText()
            shipToEmail = binding.emailInput.getText()
            zipCode = binding.addressView.getZipCode()
            city = binding.addressView.getCity()
            state = binding.addressView.getState()
            address1 = binding.addressView.getAddress1()
            address2 = binding.addressView.getAddress2()
        }

    /******* confirms updates *******/

    private fun updateConfirmButtons() {
        val activate = isConfirmEnabled(false)
        binding.fixedConfirmBtn.isActivated = activate
        binding.fixedConfirmBtn.isEnabled = activate
        binding.scrollConfirmBtn.isActivated = activate
        binding.scrollConfirmBtn.isEnabled = activate
    }

    /**
     * In create mode any input counts as a change. In modify mode the form is only submittable
     * when the typed address differs from the loaded deliveryInfo, and stays disabled until
     * setDeliveryInfo has run.
     */
    private fun doAddressModified(): Boolean =
        if (!viewModel.isModifyMode) {
            true
        } else {
            if (!this::deliveryInfo.isInitialized) false
            else !deliveryInfo.isSameAddressDelivery(deliveryData)
        }

    /***** set listeners *****/

    private fun initView() {
        binding.fixedConfirmBtn.setOnClickListener { onClickConfirm() }
        binding.scrollConfirmBtn.setOnClickListener { onClickConfirm() }
        binding.nameInput.setEditTextInputListener(editTextListener)
        binding.telInput.setEditTextInputListener(editTextListener)
        binding.emailInput.setEditTextInputListener(editTextListener)
        binding.addressView.setEditTextInputListener(editTextListener)
        setupNoticeText()
        updateConfirmButtons()

        // Country selection and the privacy link are only wired in create mode; in modify mode the
        // country stays as loaded.
        if (viewModel.isModifyMode) return
        binding.addressView.setOnClickCountryLayout {
            countryDialogListener()
        }

        binding.privacyAgreementLink.setOnClickListener {
            requestHideKeyboard()
            val url = viewModel.privacyAgreementText
            val args = WebViewFragment.createTitleArgs(
                url, context.resources.getString(R.string.addrees_agreement_required)
            )
            Screen.WebView.pushWithBundle(context, args)
            AnalyticsLogger.getInstance().logPrivacyAgreementClick(viewModel.fanshipType)
        }
    }

    private fun initObservers() {
        lifecycle.onDestroy { disposables.clear() }
        disposables.add(
            viewModel.getToggleState().subscribe {
                // Assumes the toggle stream never emits null.
                onClickCollectAgree(it!!)
            }
        )
    }

    /***** confirm *****/

    private fun onClickConfirm() {
        // Re-validates with warnings shown, since the button's enabled state could lag behind the
        // fields.
        if (!isConfirmEnabled(true)) return
        if (this::requestHideKeyboard.isInitialized) requestHideKeyboard()
        val ret: Observable<VApi.Response<MyFanship.DeliveryInputResult>> =
            NetworkUtil.observeNetworkAvailable().flatMap {
                // A non-empty ticketId selects the ticket overload; otherwise the request is keyed
                // by fanshipKitDeliverySeq.
                if (!TextUtils.isEmpty(viewModel.ticketId)) api.sendDeliveryInfo(
                    viewModel.ticketId,
                    binding.addressView.getCountryCode(),
                    binding.addressView.getZipCode(),
                    binding.addressView.getAddress1(),
                    binding.addressView.getAddress2(),
                    binding.addressView.getCity(),
                    binding.addressView.getState(),
                    binding.nameInput.getText(),
                    binding.telInput.getText(),
                    binding.emailInput.getText(),
                    validateAgreement(false)
                )
                else api.sendDeliveryInfo(
                    viewModel.fanshipKitDeliverySeq,
                    binding.addressView.getCountryCode(),
                    binding.addressView.getZipCode(),
                    binding.addressView.getAddress1(),
                    binding.addressView.getAddress2(),
                    binding.addressView.getCity(),
                    binding.addressView.getState(),
                    binding.nameInput.getText(),
                    binding.telInput.getText(),
                    binding.emailInput.getText(),
                    validateAgreement(false)
                )
            }
                .subscribeOn(RxSchedulers.backgroundScheduler())
                .observeOn(RxSchedulers.mainThreadScheduler()
            )
        // takeUntil drops the result once the screen is destroyed, so the callback and error
        // dialog never touch a dead view.
        disposables.add(
            ret.takeUntil(lifecycle.destroyEvents())
                .map { it.result }
                .subscribe({
                    addressUpdatedCallback(it)
                }, {
                    showErrorDialog()
                })
        )
    }

    /******** notice text ********/

    private fun setupNoticeText() {
        if(viewModel.isModifyMode) return
        val text: CharSequence = context.resources.getText(R.string.enter_shipping_info_guide02)
        // Three leading spaces give the icon span at index 0 room before the text.
        val spannableString = SpannableString("   $text")
        spannableString.setSpan(object : ImageSpan(context, R.drawable.warning) {
            override fun draw(
                canvas: Canvas,
                text: CharSequence,
                start: Int,
                end: Int,
                x: Float,
                top: Int,
                y: Int,
                bottom: Int,
                paint: Paint
            ) {
                // Bounds and tint are set on every draw so the icon matches delivery_icon_height
                // and the accent color whatever the drawable's own size.
                val drawable = drawable
                val size = context.resources.getDimensionPixelSize(R.dimen.delivery_icon_height)
                drawable.setBounds(0, 0, size, size)
                drawable.setColorFilter(
                    ContextCompat.getColor(context, R.color.color_00c5d4),
                    PorterDuff.Mode.SRC_IN
                )
                // Shifts the icon 2.5dp down to line up with the text baseline; save/restore keeps
                // the shift from affecting the rest of the line.
                canvas.save()
                canvas.translate(0f, DimenCalculator.dpToPxCached(2.5f))
                drawable.draw(canvas)
                canvas.restore()
            }
        }, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.noticeText2.text = spannableString
    }

    /******** dialogs ********/

    private fun showErrorDialog() {
        VDialogBuilder(context)
            .setMessage(R.string.error_temporary)
            .setPositiveButton(R.string.ok) { dialog, whichButton -> dialog.dismiss() }.show()
    }

    /**
     * Mirrors the keyboard state into the view model so bound views can react.
     */
    override fun onStateChanged(enabled: Boolean) {
        viewModel.enabledState.set(enabled)
    }

    /**
     * showWarning is false for the live button refresh and true only on a confirm tap, so warnings
     * appear only after the user tries to submit.
     */
    private fun isConfirmEnabled(showWarning: Boolean): Boolean {
        val agreed = validateAgreement(false)
        val nameValid = binding.nameInput.validate(showWarning)
        val telValid = binding.telInput.validate(showWarning)
        val emailValid = binding.emailInput.validate(showWarning)
        val addressValid = binding.addressView.validateAddress(showWarning)
        val modified = doAddressModified()
        // Every validator runs even when an earlier one fails ("and" does not short-circuit), so
        // with showWarning true all invalid fields show their warnings at once.
        return (agreed && nameValid) and telValid and emailValid and addressValid and modified
    }

    /**
     * Modify mode has no agreement checkbox, so it always counts as agreed. With showWarning false
     * the warning can only be hidden, never shown.
     */
    private fun validateAgreement(showWarning: Boolean): Boolean {
        if (viewModel.isModifyMode) return true
        val activated = binding.collectAgreeImage.isActivated
        if (!showWarning && activated) {
            if (binding.agreeWarningText.visibility == VISIBLE)
                binding.agreeWarningText.visibility = GONE
        }
        if (showWarning) {
            binding.agreeWarningText.visibility = if (activated) GONE else VISIBLE
        }
        return activated
    }

    /**
     * Refreshes the buttons and hides any stale agreement warning once checked; only checking is
     * logged.
     */
    private fun onClickCollectAgree(checked: Boolean) {
        binding.collectAgreeImage.setActivated(checked)
        updateConfirmButtons()
        validateAgreement(false)
        if (checked) AnalyticsLogger.getInstance().logCollectAgree(viewModel.fanshipType)
    }

    /**
     * Must be called before setDeliveryInfo or setCountry, which read the lateinit viewModel;
     * initView reads fields assigned above, so the order matters.
     */
    fun initialize(
        lifecycle: RxLifecycle,
        countryListener: () -> Unit,
        requestHideKeyboard: () -> Unit,
        addressUpdated: (MyFanship.DeliveryInputResult) -> Unit,
        viewModel: DeliveryViewModel
    ) {
        this.viewModel = viewModel
        binding.setViewModel(viewModel)
        setLifecycle(lifecycle)
        this.countryDialogListener = countryListener
        this.requestHideKeyboard = requestHideKeyboard
        this.addressUpdatedCallback = addressUpdated
        initView()
        initObservers()
        binding.addressView.initialize(lifecycle, requestHideKeyboard, postalItemClickListener,
            viewModel.isModifyMode)
    }

    private fun setLifecycle(lifecycle: RxLifecycle) {
        this.lifecycle = lifecycle
    }

    fun setDeliveryInfo(info: MyFanship.DeliveryInfo) {
        deliveryInfo = info
        // Passing an empty name makes setCountry resolve the display name from info.country, and
        // false skips refreshing the buttons until every field below is filled.
        setCountry("", info.country, false)
        binding.nameInput.setText(info.shipToName ?: "")
        binding.telInput.setText(info.shipToTelNo ?: "")
        binding.emailInput.setText(info.shipToEmail ?: "")
        binding.addressView.setZipCode(info.zipCode ?: "")
        binding.addressView.setCity(info.city ?: "")
        binding.addressView.setState(info.state ?: "")
        binding.addressView.setAddress1(info.address1 ?: "")
        binding.addressView.setAddress2(info.address2 ?: "")
    }

    /**
     * Blank or null arguments fall back: a missing code becomes viewModel.defaultCountryCode, and
     * a missing name is looked up from that code, then falls back to viewModel.countryDisplayName.
     * Requires initialize() first, since viewModel is lateinit.
     */
    fun setCountry(countryName: String? = "", countryCode: String? = "", updateButtons: Boolean = true) {
        var countryCode = countryCode
        if (countryCode == null || countryCode.isBlank()) {
            countryCode = viewModel.defaultCountryCode
        }
        var countryName = countryName
        if (countryName == null || countryName.isBlank()) {
            val country = viewModel.findCountryByCode(countryCode)
            countryName = country?.countryName ?: viewModel.countryDisplayName
        }
        binding.addressView.setCountry(countryName, countryCode)
        if (updateButtons) {
            updateConfirmButtons()
        }
    }

    private val postalItemClickListener = object: PostalItemClickListener {
        override fun onPostalItem(item: Address) {
            // In modify mode the server must approve the new zip code for this delivery before the
            // picked address is applied; a refusal leaves the current address unchanged.
            if (viewModel.isModifyMode) {
                disposables.add(
                    api.canModifyAddress(viewModel.fanshipKitDeliverySeq.toString(),
                        deliveryInfo.country, item.existZipCode)
                        .subscribeOn(RxSchedulers.backgroundScheduler())
                        .observeOn(RxSchedulers.mainThreadScheduler())
                        .subscribe({
                            if (it.result.canModify) {
                                binding.addressView.onPostalAddressSelected(item)
                            } else {
                                VDialogBuilder(context)
                                    .setMessage(R.string.modify_address_error)
                                    .setCanceledOnTouchOutside(false)
                                    .setPositiveButton(R.string.ok) { dialog, _ ->
                                        dialog.dismiss()
                                        AnalyticsLogger.getInstance().logAddressModifyCancel()
                                    }
                                    .show()
                            }
                        }, {
                            // A failed check only shows a toast; the address is left as it was.
                            Toast.makeText(context, R.string.error_tryagain, Toast.LENGTH_SHORT).show()
                        })
                )
            } else {
                binding.addressView.onPostalAddressSelected(item)
            }
        }
    }
}
