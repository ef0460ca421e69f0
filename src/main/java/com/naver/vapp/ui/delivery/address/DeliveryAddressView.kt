package com.naver.vapp.ui.delivery.address

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.Spanned
import android.text.SpannableString
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.naver.vapp.R
import com.naver.vapp.base.extension.observeNetworkAvailable
import com.naver.vapp.databinding.ViewDeliveryAddressBinding
import com.naver.vapp.model.myfanship.welcomekit.Address
import com.naver.vapp.model.myfanship.welcomekit.PostalInfo
import com.naver.vapp.model.myfanship.welcomekit.PostalResultState
import com.naver.vapp.shared.api.VApi
import com.naver.vapp.shared.api.managers.ApiManager
import com.naver.vapp.shared.rx.RxSchedulers
import com.naver.vapp.shared.util.NetworkUtil
import com.naver.vapp.shared.util.PatternUtils
import com.naver.vapp.ui.channeltab.fanshipplus.welcomekit.items.DividerItemDecorator
import com.naver.vapp.ui.delivery.EmojiExcludeInputFilter
import com.naver.vapp.ui.delivery.EnglishNumberInputFilter
import com.naver.vapp.ui.delivery.address.postal.PostalAdapter
import com.naver.vapp.ui.delivery.address.postal.PostalItemClickListener
import com.naver.vapp.ui.web.WebViewFragment
import com.naver.vapp.ui.common.ActivityUtils
import io.reactivex.Single

class DeliveryAddressView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: ViewDeliveryAddressBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_delivery_address, this, true)

    private val viewModel = DeliveryAddressViewModel()

    private val api by lazy {
        ApiManager.from(context).contentService
    }

    private var editTextListener: (() -> Unit)? = null
    private var onClickCountryList: (() -> Unit)? = null

    private lateinit var requestHideKeyboard: () -> Unit
    private lateinit var postalItemListener: PostalItemClickListener

    /**
     * In domestic mode the zip code lives in a read-only postal text, filled from search results.
     * Otherwise it lives in a free-text field.
     */
    var zipCode: String
        get() {
            return if (viewModel.domestic.get()) {
                binding.postalText.text.toString()
            } else {
                binding.zipCodeLayout.text
            }
        }
        set(value) {
            if (viewModel.domestic.get()) {
                // A blank value shows the hint string in the field itself, in the sub text color.
                // Because of this, the getter can return the hint text, and isZipCodeValid must
                // reject it explicitly.
                binding.postalText.text = value.ifBlank { context.resources.getString(R.string.postal_code_hint) }
                binding.postalText.setTextColor(getAddressTextColor(value))
                setEllipsizeTextVisibility(binding.postalText.hasFocus())
            } else {
                binding.zipCodeLayout.text = value
            }
        }

    var address1: String
        get() {
            return if (viewModel.domestic.get()) {
                binding.baseAddressText.text.toString()
            } else {
                binding.address1Layout.text
            }
        }
        set(value) {
            if (viewModel.domestic.get()) {
                // As with zipCode, a blank value shows the hint text, which isAddress1Valid treats
                // as empty.
                binding.baseAddressText.text =
                    value.ifBlank { context.resources.getString(R.string.base_address_hint) }
                binding.baseAddressText.setTextColor(getAddressTextColor(value))
            } else {
                binding.address1Layout.text = value
            }
        }
    var address2: String
        get() {
            return if (viewModel.domestic.get()) {
                binding.detailLayout.text
            } else {
                binding.address2Layout.text
            }
        }
        set(value) {
            if (viewModel.domestic.get()) {
                binding.detailLayout.text = value
            } else {
                binding.address2Layout.text = value
            }
        }

    val countryCode: String
        get() = binding.countryCodeText.text.toString()
    val city: String?
        get() {
            return if (viewModel.domestic.get()) {
                null
            } else {
                binding.cityLayout.text
            }
        }

    /**
     * City and state are overseas-only; in domestic mode setting them is ignored and the getters
     * return null.
     */
    fun setCity(city: String) {
        if (!viewModel.domestic.get()) {
            binding.cityLayout.text = city
        }
    }

    val state: String?
        get() {
            return if (viewModel.domestic.get()) {
                null
            } else {
                binding.stateLayout.text
            }
        }

    fun setState(state: String) {
        if (!viewModel.domestic.get()) {
            binding.stateLayout.text = state
        }
    }

    private val onTextChangeListener: () -> Unit = {
        hideWarning()
        editTextListener?.invoke()
    }

    private val postalTextWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable) {
            viewModel.progressVisible.set(s.isBlank().not() && binding.postalEditText.hasFocus())
            // The search button follows the same two-character minimum that requestPostalSearch
            // enforces for the IME search action.
            binding.postalSearchBtn.isEnabled = s.length >= 2
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }
    }

    /**
     * A null new address becomes an empty string, which the base address field shows in the sub
     * text color.
     */
    private val postalItemClicked: (Address) -> Unit = { address ->
        binding.postalText.setTextColor(getAddressTextColor(address.existZipCode))
        binding.postalText.text = address.existZipCode

        val newAddress = address.newAddress ?: ""
        binding.baseAddressText.setTextColor(getAddressTextColor(newAddress))
        binding.baseAddressText.text = newAddress

        clearPostalInput()

        viewModel.postalState.value = PostalResultState.DEFAULT
        viewModel.expanded.set(false)
        binding.detailLayout.requestFocus()
        editTextListener?.invoke()
    }

    /**
     * Scrolling to the last item loads the next page only when the view model allows it. The
     * keyboard stays up so that paging does not close it.
     */
    private val onLastItemVisible: () -> Unit = {
        if (viewModel.loadNextPage()) {
            searchPostal(false)
        }
    }

    init {
        binding.viewModel = viewModel
    }

    @SuppressLint("CheckResult")
    private fun initObservers() {
        viewModel.postalState.subscribe(::changePostalResultView)
    }

    private fun initPostalSearchViews() {
        binding.postalEditText.setOnFocusChangeListener { _, hasFocus ->
            setEllipsizeTextVisibility(hasFocus)

            // When focus arrives on a blank field, the listener returns early and leaves progress
            // visibility unchanged.
            viewModel.progressVisible.set(
                when (hasFocus) {
                    false -> false
                    else -> if (binding.postalEditText.text.isNullOrBlank()) return@setOnFocusChangeListener else true
                }
            )
        }

        binding.postalEditText.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    requestPostalSearch()
                    true
                }
                else -> false
            }
        }

        binding.postalEditText.addTextChangedListener(postalTextWatcher)
        binding.postalEditText.filters = arrayOf(EmojiExcludeInputFilter())

        binding.postalClearBtn.setOnClickListener {
            binding.postalEditText.text.clear()
        }

        binding.postalResultRv.run {
            addItemDecoration(DividerItemDecorator(context))
            adapter =
                PostalAdapter(viewModel.addresses, postalItemListener, onLastItemVisible)
            // A fixed height comes from a dimension resource, so the result list does not size
            // itself to its content.
            val lp: ViewGroup.LayoutParams = layoutParams
            lp.height = context.resources.getDimensionPixelSize(R.dimen.postal_result_list_height)
            layoutParams = lp
        }

        binding.postalSearchBtn.run {
            setOnClickListener {
                requestPostalSearch()
            }
            isEnabled = false
        }

        binding.postalSearchActiveLayout.setOnClickListener {
            toggleKeyboard()
        }
    }

    private fun initViews() {
        initPostalSearchViews()
        initAddressView()

    }

    private fun initAddressView() {
        arrayOf(
            binding.address1Layout, binding.cityLayout,
            binding.stateLayout, binding.zipCodeLayout, binding.detailLayout
        ).forEach {
            it.onTextChangeListener = onTextChangeListener
        }

        binding.zipCodeLayout.addInputFilter(EnglishNumberInputFilter {
            Toast.makeText(context, R.string.english_number_only_toast, Toast.LENGTH_SHORT).show()
        })

        // In modify mode the country cannot be changed.
        if (viewModel.noticeVisible.get().not()) {
            binding.countryLayout.setOnClickListener {
                onClickCountryList?.invoke()
            }
        }

        setupAskText()
    }

    private fun setupAskText() {
        if (viewModel.noticeVisible.get()) {
            binding.addressAskText.text = context.resources.getString(R.string.shipping_address_modify_ask)
        } else {
            // Make the "here" part of the ask text a link to the help page
            val here = context.resources.getString(R.string.here)

            val askText = context.resources.getString(R.string.shipping_address_ask)

            // If the "here" string is not found, indexOf returns -1 and setSpan will throw. Both
            // strings must stay consistent across translations.
            val startIndex = askText.indexOf(here)
            val endIndex = startIndex + here.length

            val span = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    ActivityUtils.openWebPage(context, viewModel.getHelpUrl())
                }
            }
            val spannable = SpannableString(askText)
            spannable.setSpan(span, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannable.setSpan(
                UnderlineSpan(),
                startIndex,
                endIndex,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannable.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, R.color.delivery_sub_text)),
                startIndex,
                endIndex,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.addressAskText.text = spannable
            binding.addressAskText.isClickable = true
            binding.addressAskText.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    private fun getPostalSearchApi(): Single<VApi.Response<PostalInfo>> {
        return api.searchZipCode(binding.postalEditText.text.toString(), viewModel.page)
    }

    private fun toggleKeyboard() {
        val expanded = viewModel.toggleExpanded()
        if (expanded) {
            binding.postalEditText.requestFocus()
            // The soft keyboard is shown after a delay, giving the focus request and the expand
            // change time to settle first.
            binding.postalEditText.postDelayed({
                val imm =
                    context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(binding.postalEditText, InputMethodManager.SHOW_IMPLICIT)
            }, 500L)
        } else {
            if (binding.postalEditText.hasFocus()) {
                requestHideKeyboard()
            }
        }
    }

    private fun changePostalResultView(state: PostalResultState) {
        when (state) {
            PostalResultState.DEFAULT -> {
                binding.postalEmptyView.root.visibility = View.GONE
                binding.postalDefaultView.root.visibility = View.VISIBLE
                binding.postalResultRv.visibility = View.GONE
            }
            PostalResultState.EMPTY -> {
                binding.postalEmptyView.root.visibility = View.VISIBLE
                binding.postalDefaultView.root.visibility = View.GONE
                binding.postalResultRv.visibility = View.GONE
            }
            PostalResultState.ITEM -> {
                binding.postalEmptyView.root.visibility = View.GONE
                binding.postalDefaultView.root.visibility = View.GONE
                binding.postalResultRv.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Switching to a different country clears every address field. Re-selecting the same code
     * keeps what was typed.
     */
    private fun resetAddressesIfCountryChanged(
        prevCountryCode: String,
        countryCode: String
    ) {
        // This runs before setDomesticCountry, so the setters clear fields under the previous mode
        // and the fields of the new mode are left as they were.
        if (prevCountryCode != countryCode) {
            address1 = ""
            address2 = ""
            setCity("")
            zipCode = ""
            setState("")
        }
    }

    private fun clearPostalInput() {
        binding.postalEditText.text.clear()
        viewModel.addresses.clear()
        binding.postalResultRv.adapter?.notifyDataSetChanged()
    }

    @ColorInt
    private fun getAddressTextColor(address: String?): Int {
        return ContextCompat.getColor(
            context,
            if (address.isNullOrBlank()) {
                R.color.delivery_sub_text
            } else {
                R.color.delivery_main_text
            }
        )
    }

    private fun isAddress1Valid(): Boolean {
        var valid = address1.isNotBlank()
        if (viewModel.domestic.get()) {
            // The domestic field shows the hint as real text when empty, so matching the hint
            // counts as missing.
            valid = valid && address1 != context.resources.getString(R.string.base_address_hint)
        }
        return valid
    }

    private fun isZipCodeValid(): Boolean {
        var valid = zipCode.isNotBlank()
        if (viewModel.domestic.get()) {
            valid = valid && zipCode != context.resources.getString(R.string.postal_code_hint)
        }
        return valid
    }

    /**
     * Detail address is required only for domestic addresses. City and state are required only for
     * overseas ones.
     */
    private fun isDetailAddressValid() = !viewModel.domestic.get() || !binding.detailLayout.text.isBlank()
    private fun isCityValid() = viewModel.domestic.get() || !binding.cityLayout.text.isBlank()
    private fun isStateValid() = viewModel.domestic.get() || !binding.stateLayout.text.isBlank()

    /**
     * This clears only the full-width warning on edit. The text is reset to the generic required
     * message so that a later validateAddress shows the right wording.
     */
    private fun hideWarning() {
        binding.warningText.run {
            if (visibility == View.VISIBLE && text == context.resources.getString(R.string.zip_code_full_width_warning)) {
                visibility = View.GONE
                setText(R.string.address_required_warning)
            }
        }
    }

    private fun requestPostalSearch() {
        if (binding.postalEditText.text.length < 2) {
            return
        }
        viewModel.reset()
        binding.postalResultRv.adapter?.notifyDataSetChanged()
        searchPostal()
    }

    private fun showWarningText() {
        binding.warningText.run {
            visibility = View.VISIBLE
            setText(R.string.zip_code_full_width_warning)
        }
    }

    /**
     * The empty state is recomputed so the panel does not stay in a stale state. The error is only
     * logged.
     */
    private fun onPostalError(error: Throwable) {
        viewModel.checkEmptyState()
        error.printStackTrace()
        requestHideKeyboard()
    }

    private fun applyPostalResult(info: PostalInfo, needHideKeyboard: Boolean) {
        // The list size before appending marks where the new page starts. It is 0 on the first
        // page, after requestPostalSearch reset the list.
        val visibleRangeStart = viewModel.addresses.size
        viewModel.pageLimit = info.totalPage
        viewModel.appendAddresses(info.contents)

        // The old last row is refreshed as well, because the adapter's view for that position may
        // depend on whether more items follow it.
        if (visibleRangeStart != 0) {
            binding.postalResultRv.adapter?.notifyItemChanged(visibleRangeStart - 1)
        }
        // The second argument is the item count of the appended page. For example, with 10 items
        // before and 10 appended, this is range (10, 10).
        binding.postalResultRv.adapter?.notifyItemRangeInserted(
            visibleRangeStart,
            viewModel.addresses.size - visibleRangeStart
        )
        viewModel.resetLoading()
        if (needHideKeyboard) {
            requestHideKeyboard()
        }
    }

    @SuppressLint("CheckResult")
    private fun searchPostal(needHideKeyboard: Boolean = true) {
        // The request waits until the network is reported available, then runs the zip code search
        // for the current page. The result is delivered on the UI thread. No disposable is kept,
        // so a response arriving after the view is gone is still applied.
        Single.fromObservable(NetworkUtil.getInstance().observeNetworkAvailable())
            .flatMap {
                getPostalSearchApi()
            }.subscribeOn(RxSchedulers.computationScheduler)
            .observeOn(RxSchedulers.ui())
            .map { return@map it.result }
            .subscribe({ info ->
                viewModel.updatePostalState(info.contents)
                applyPostalResult(info, needHideKeyboard)
            }, {
                onPostalError(it)
            })
    }

    /**
     * While the field is unfocused, an overlay shows either its text or its hint, and the cursor
     * goes to the start. While focused, the overlay is hidden so the real input is visible.
     */
    private fun setEllipsizeTextVisibility(hasFocus: Boolean) {
        val text = binding.postalEditText.text
        binding.postalEllipsizeText.run {
            if (hasFocus.not()) {
                setText(if (text.isBlank()) binding.postalEditText.hint else text)
                setTextColor(
                    if (text.isBlank()) binding.postalEditText.hintTextColors.defaultColor else ContextCompat.getColor(
                        context,
                        R.color.delivery_main_text
                    )
                )
                binding.postalEditText.setSelection(0)
            }

            visibility = if (hasFocus) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }
    }

    fun setCountry(name: String, code: String) {
        resetAddressesIfCountryChanged(binding.countryCodeText.text.toString(), code)
        binding.countryCodeText.text = code
        binding.countryNameText.text = name
        // The domestic flag decides which layout every accessor reads. Callers should set the
        // country before reading or writing address values.
        viewModel.setDomesticCountry(code)
        updateWarningConstraints()
    }

    /**
     * The warning text and the active address layout are linked to each other, so the warning sits
     * directly under whichever layout is shown.
     */
    private fun updateWarningConstraints() {
        val constraintSet = ConstraintSet()
        constraintSet.clone(binding.rootLayout)
        val layout = if (viewModel.domestic.get()) binding.koreaLayout else binding.overseasLayout
        val layoutId = layout.id
        constraintSet.connect(
            binding.warningText.id, ConstraintSet.TOP,
            layoutId, ConstraintSet.BOTTOM
        )
        constraintSet.connect(
            layoutId, ConstraintSet.BOTTOM,
            binding.warningText.id, ConstraintSet.TOP
        )
        constraintSet.applyTo(binding.rootLayout)
    }

    /**
     * This must be called before the view is used. The lateinit callbacks are read by
     * initPostalSearchViews, when the adapter is built, and by keyboard handling; calling it twice
     * adds duplicate listeners and subscriptions.
     */
    fun initialize(
        requestHideKeyboard: () -> Unit,
        postalItemListener: PostalItemClickListener,
        modifyMode: Boolean = false
    ) {
        this.requestHideKeyboard = requestHideKeyboard
        this.postalItemListener = postalItemListener
        viewModel.noticeVisible.set(modifyMode)
        initViews()
        initObservers()
    }

    fun validateAddress(showWarning: Boolean): Boolean {
        val valid = isZipCodeValid() && isAddress1Valid()
                && isDetailAddressValid() && isCityValid() && isStateValid()

        // A valid form always hides the warning, even when showWarning is false. An invalid form
        // shows the warning only when asked.
        if (valid) {
            binding.warningText.run {
                if (visibility == View.VISIBLE) {
                    visibility = View.GONE
                }
            }
        }

        if (showWarning) {
            binding.warningText.run {
                visibility = if (valid.not()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
        }

        // A full-width zip code fails validation only when warnings are shown and every other
        // field is valid; it then swaps the generic warning for the full-width one, so the caller
        // sees false with a specific message.
        return if (showWarning && valid && PatternUtils.containsFullWidth(binding.zipCodeLayout.text)) {
            showWarningText()
            false // needs to be changed to half-width
        } else {
            valid
        }
    }

    fun setEditTextInputListener(listener: () -> Unit) {
        editTextListener = listener
    }

    fun setOnClickCountryLayout(listener: () -> Unit) {
        onClickCountryList = listener
    }

    /**
     * postalItemClicked sets the same zip code text and color, clears the postal search input,
     * collapses the search panel, and moves focus to the detail field.
     */
    fun applyExistingAddress(address: Address) {
        binding.postalText.setTextColor(getAddressTextColor(address.existZipCode))
        binding.postalText.text = address.existZipCode
        postalItemClicked.invoke(address)
    }
}
