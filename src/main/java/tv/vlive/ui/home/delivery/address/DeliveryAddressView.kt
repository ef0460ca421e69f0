package tv.vlive.ui.home.delivery.address

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.naver.vapp.R
import com.naver.vapp.databinding.ViewDeliveryAddressBinding
import com.naver.vapp.utils.NetworkUtil
import com.navercorp.vlive.uisupport.base.RxLifecycle
import com.navercorp.vlive.uisupport.base.RxSchedulers
import com.navercorp.vlive.uisupport.utils.PatternUtils
import io.reactivex.Single
import tv.vlive.api.VApi
import tv.vlive.api.service.RxContent
import tv.vlive.application.ApiManager
import tv.vlive.ui.home.delivery.DeliveryCommonEditText
import tv.vlive.ui.home.delivery.EmojiExcludeInputFilter
import tv.vlive.ui.home.delivery.EnglishNumberInputFilter
import tv.vlive.ui.home.delivery.address.postal.Address
import tv.vlive.ui.home.delivery.address.postal.DividerItemDecorator
import tv.vlive.ui.home.delivery.address.postal.PostalAdapter
import tv.vlive.ui.home.delivery.address.postal.PostalInfo
import tv.vlive.ui.home.delivery.address.postal.PostalItemClickListener
import tv.vlive.ui.home.delivery.address.postal.PostalResultState
import tv.vlive.ui.home.navigation.Screen
import tv.vlive.ui.home.web.WebViewFragment

class DeliveryAddressView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = DataBindingUtil.inflate<ViewDeliveryAddressBinding>(
            LayoutInflater.from(context),
            R.layout.view_delivery_address,
            this,
            true)
    private val viewModel = DeliveryAddressViewModel()
    private val apiDelegate = lazy {
        ApiManager.from(context).contentService
    }

    private lateinit var lifecycle: RxLifecycle
    private lateinit var requestHideKeyboard: () -> Unit
    private lateinit var postalItemListener: PostalItemClickListener
    private var editTextListener: (() -> Unit)? = null
    private var onClickCountryList: (() -> Unit)? = null

    private val api: RxContent
        get() = apiDelegate.value

    private val onTextChangeListener: () -> Unit = {
        hideAddressWarning()
        editTextListener?.invoke()
    }

    private val postalTextWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable) {
            // The flag is true only for non-blank text while the field has focus, so text set
            // programmatically without focus clears it.
            viewModel.loading.set(s.isNotBlank() && binding.postalEditText.hasFocus())
            binding.postalSearchBtn.isEnabled = s.length >= 2
        }

        override fun beforeTextChanged(
                s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(
                s: CharSequence?, start: Int, before: Int, count: Int) {}
    }

    /**
     * Fills the zip code and base address from the picked item, then clears the query and results
     * and collapses the search. Focus then moves to the detail field, and the input listener runs
     * so that listeners re-validate.
     */
    private val postalItemClicked: (Address) -> Unit = { item ->
        binding.postalText.setTextColor(pickTextColor(item.existZipCode))
        binding.postalText.setText(item.existZipCode)

        item.newAddress.orEmpty().let { text ->
            binding.baseAddressText.setTextColor(pickTextColor(text))
            binding.baseAddressText.setText(text)
        }

        resetPostalList()
        viewModel.resultState.setValue(PostalResultState.DEFAULT)
        viewModel.expanded.set(false)
        binding.detailAddressEditText.requestFocus()
        editTextListener?.invoke()
    }

    /**
     * The next page is fetched only when the view model allows it. The keyboard is left as it is
     * for these follow-up pages.
     */
    private val onLastItemVisible: () -> Unit = {
        if (viewModel.loadNextPage()) {
            searchPostal(false)
        }
    }

    init {
        binding.setViewModel(viewModel)
    }

    /**
     * Domestic mode reads the base address text, which may hold the placeholder string rather than
     * a real address.
     */
    fun getAddress1(): String {
        return if (viewModel.isDomestic.get()) {
            binding.baseAddressText.text.toString()
        } else {
            binding.address1EditText.text
        }
    }

    fun setAddress1(address: String) {
        if (viewModel.isDomestic.get()) {
            binding.baseAddressText.text = address.ifBlank {
                context.resources.getString(R.string.primary_address)
            }
            binding.baseAddressText.setTextColor(pickTextColor(address))
        } else {
            binding.address1EditText.text = address
        }
    }

    fun getAddress2(): String {
        return if (viewModel.isDomestic.get()) {
            binding.detailAddressEditText.text
        } else {
            binding.address2EditText.text
        }
    }

    fun setAddress2(address: String) {
        if (viewModel.isDomestic.get()) {
            binding.detailAddressEditText.text = address
        } else {
            binding.address2EditText.text = address
        }
    }

    fun getCountryCode(): String {
        return binding.countryCodeText.text.toString()
    }

    fun getZipCode(): String {
        return if (viewModel.isDomestic.get()) {
            binding.postalText.text.toString()
        } else {
            binding.zipCodeEditText.text
        }
    }

    /**
     * A blank zip code in domestic mode shows the search prompt in grey. The overlay is refreshed
     * according to the search field's focus.
     */
    fun setZipCode(zipCode: String) {
        if (viewModel.isDomestic.get()) {
            binding.postalText.text = zipCode.ifBlank {
                context.resources.getString(R.string.search_postal_code2)
            }
            binding.postalText.setTextColor(pickTextColor(zipCode))
            setEllipsizeTextVisibility(binding.postalText.hasFocus())
        } else {
            binding.zipCodeEditText.setText(zipCode)
        }
    }

    fun getCity(): String? {
        return if (viewModel.isDomestic.get()) null else binding.cityEditText.text
    }

    fun setCity(city: String) {
        if (viewModel.isDomestic.get()) return
        binding.cityEditText.text = city
    }

    fun getState(): String? {
        return if (viewModel.isDomestic.get()) null else binding.stateEditText.text
    }

    fun setState(state: String) {
        if (viewModel.isDomestic.get()) return
        binding.stateEditText.text = state
    }

    fun setEditTextInputListener(listener: () -> Unit) {
        editTextListener = listener
    }

    fun setOnClickCountryLayout(listener: () -> Unit) {
        onClickCountryList = listener
    }

    private fun getPostalSearchApi(): Single<VApi.Response<PostalInfo>> {
        val query = binding.postalEditText.text.toString()
        return api.searchZipCode(query, viewModel.page)
    }

    private fun initAddressView() {
        arrayOf<DeliveryCommonEditText>(
                binding.address1EditText, binding.cityEditText, binding.stateEditText,
                binding.zipCodeEditText, binding.detailAddressEditText
        ).forEach {
            it.setOnTextChangeListener(onTextChangeListener)
        }
        binding.zipCodeEditText.addInputFilter(EnglishNumberInputFilter {
            Toast.makeText(context, R.string.toast_only_english_number, Toast.LENGTH_SHORT).show()
        })
        // In refresh mode the country row gets no click handler, so the country cannot be changed.
        if (!viewModel.refreshing.get()) {
            binding.countryLayout.setOnClickListener {
                onClickCountryList?.invoke()
            }
        }
        updateAddressAskText()
    }

    @SuppressLint("CheckResult")
    private fun initObservers() {
        viewModel.resultState.takeUntil(lifecycle.destroyEvents()).subscribe {
            changePostalResultView(it)
        }
    }

    private fun initPostalSearchViews() {
        // Losing focus, or gaining focus with text present, sets the loading flag to the focus
        // state.
        binding.postalEditText.setOnFocusChangeListener { _, focus ->
            setEllipsizeTextVisibility(focus)
            // Gaining focus on an empty field leaves the flag as it is
            if (focus && binding.postalEditText.text.isNullOrBlank()) {
                return@setOnFocusChangeListener
            }
            viewModel.loading.set(focus)
        }
        binding.postalEditText.setOnEditorActionListener { _, action, _ ->
            if (action == EditorInfo.IME_ACTION_SEARCH) {
                submitPostalSearch()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
        binding.postalEditText.addTextChangedListener(postalTextWatcher)
        binding.postalEditText.filters =
                arrayOf(EmojiExcludeInputFilter())
        binding.postalClearBtn.setOnClickListener {
            binding.postalEditText.text.clear()
        }
        binding.postalResultRv.apply {
            addItemDecoration(DividerItemDecorator(context))
            adapter = PostalAdapter(viewModel.addresses, postalItemListener, onLastItemVisible)
            layoutParams.apply {
                height = context.resources.getDimensionPixelSize(R.dimen.postal_search_height)
            }.let { layoutParams = it }
        }
        binding.postalSearchBtn.setOnClickListener { submitPostalSearch() }
        binding.postalSearchBtn.isEnabled = false
        binding.postalTextLayout.setOnClickListener { updateKeyboardFocus() }
    }

    private fun initViews() {
        initPostalSearchViews()
        initAddressView()
    }

    /**
     * The keyword is located by indexOf in the localized sentence, which assumes the sentence
     * contains it. If it is missing, start is -1 and setSpan throws.
     */
    private fun updateAddressAskText() {
        if (viewModel.refreshing.get()) {
            binding.addressAskText.text = resources.getString(R.string.modify_address_guide)
            return
        }
        val keyword = context.resources.getString(R.string.here)
        val text = context.resources.getString(R.string.shipping_address_ask)
        val start = text.indexOf(keyword)
        val end = start + keyword.length
        // Opens the help page when the keyword part of the text is tapped
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val url = viewModel.helpUrl
                val args = WebViewFragment.createUrlArgs(url)
                Screen.WebView.openModalWithBundle(context, args)
            }
        }
        val spannable = SpannableString(text)
        spannable.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(UnderlineSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(ForegroundColorSpan(
                ContextCompat.getColor(context, R.color.black_opa40)), start, end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.addressAskText.text = spannable
        binding.addressAskText.isClickable = true
        binding.addressAskText.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun showAddressWarning() {
        binding.warningText.visibility = View.VISIBLE
        binding.warningText.setText(R.string.alert_address)
    }

    /**
     * Fewer than two characters never starts a search, which matches the search button being
     * disabled below that length. A new search resets paging and clears the shown rows before
     * fetching the first page.
     */
    private fun submitPostalSearch() {
        if (binding.postalEditText.text.length < 2) {
            return
        }
        viewModel.reset()
        binding.postalResultRv.adapter?.notifyDataSetChanged()
        searchPostal(true)
    }

    /**
     * The keyboard is shown after a 500 ms delay, which gives the expanding layout time to settle
     * before the field can take input.
     */
    private fun updateKeyboardFocus() {
        val isExpanded = viewModel.toggleExpanded()
        if (isExpanded) {
            binding.postalEditText.requestFocus()
            binding.postalEditText.postDelayed({
                val manager = context.getSystemService(Context.INPUT_METHOD_SERVICE)
                        as InputMethodManager
                manager.showSoftInput(binding.postalEditText, InputMethodManager.SHOW_IMPLICIT)
            }, 500)
        } else if (binding.postalEditText.hasFocus()) {
            requestHideKeyboard()
        }
    }

    /**
     * Without focus, an overlay shows the query, or the hint when the query is blank, in place of
     * the field. Moving the selection to 0 keeps the start of a long query in view.
     */
    private fun setEllipsizeTextVisibility(isFocused: Boolean) {
        if (!isFocused) {
            val postalText = binding.postalEditText.text
            binding.postalEllipsizeText.text =
                    if (postalText.isBlank()) binding.postalEditText.hint else postalText
            binding.postalEllipsizeText.setTextColor(
                    if (postalText.isBlank()) binding.postalEditText.hintTextColors.defaultColor
                    else ContextCompat.getColor(context, R.color.BLACK))
            binding.postalEditText.setSelection(0)
        }
        binding.postalEllipsizeText.visibility = if (isFocused) View.GONE else View.VISIBLE
    }

    private fun resetPostalList() {
        binding.postalEditText.text.clear()
        viewModel.addresses.clear()
        binding.postalResultRv.adapter?.notifyDataSetChanged()
    }

    @SuppressLint("CheckResult")
    private fun searchPostal(shouldHideKeyboard: Boolean) {
        // Waits for one network-availability emission before calling the zip-code search.
        // takeUntil drops the result once the lifecycle is destroyed, and results are delivered on
        // the UI thread.
        Single.fromObservable(NetworkUtil.observeNetworkAvailable())
                .flatMap { getPostalSearchApi() }
                .takeUntil(lifecycle.destroyEvents().singleOrError())
                .subscribeOn(RxSchedulers.backgroundScheduler())
                .observeOn(RxSchedulers.ui())
                .map { it.result }
                .subscribe({
                    // The result state is updated before rows are appended. An error path instead
                    // forces the empty state and always hides the keyboard.
                    viewModel.updateResultState(it.contents)
                    applyPostalInfo(it, shouldHideKeyboard)
                }, {
                    onPostalError(it)
                })
    }

    /**
     * In domestic mode the field shows the placeholder string when it is blank, so placeholder
     * text must not count as a filled address.
     */
    private fun isAddress1Filled(): Boolean = getAddress1().isNotBlank().let {
        if (viewModel.isDomestic.get()) {
            it && getAddress1() !=
                    context.resources.getString(R.string.primary_address)
        } else it
    }

    /**
     * Overseas addresses accept an empty second line, and domestic ones require the detail
     * address.
     */
    private fun isAddress2Filled(): Boolean {
        return !viewModel.isDomestic.get() || binding.detailAddressEditText.text.isNotBlank()
    }

    /**
     * City and state are only required outside domestic mode.
     */
    private fun isCityFilled(): Boolean {
        return viewModel.isDomestic.get() || binding.cityEditText.text.isNotBlank()
    }

    /**
     * Same placeholder check as for the primary address, using the postal search prompt string as
     * the placeholder.
     */
    private fun isZipCodeValid(): Boolean = getZipCode().isNotBlank().let {
        if (viewModel.isDomestic.get()) {
            it && getZipCode() !=
                    context.resources.getString(R.string.search_postal_code2)
        } else it
    }

    private fun isStateFilled(): Boolean {
        return viewModel.isDomestic.get() || binding.stateEditText.text.isNotBlank()
    }

    /**
     * The warning is hidden only while it shows the address alert text, so a warning showing other
     * text survives typing. After hiding, the text is reset to the no-input string, so a later
     * showAddressWarning is needed to show the alert again.
     */
    private fun hideAddressWarning() {
        if (binding.warningText.visibility == View.VISIBLE &&
                binding.warningText.text ==
                binding.warningText.resources.getString(R.string.alert_address)) {
            binding.warningText.visibility = View.GONE
            binding.warningText.setText(R.string.no_input_address)
        }
    }

    /**
     * The warning is anchored below whichever layout is active, domestic or overseas, and that
     * layout's bottom is tied to the warning. This must rerun whenever the country changes.
     */
    private fun updateWarningConstraints() {
        val constraints = ConstraintSet()
        constraints.clone(binding.addressLayout)
        val anchorView = (if (viewModel.isDomestic.get()) binding.koreaLayout else binding.overseasLayout)
        val anchorViewId = anchorView.id
        val warnViewId = binding.warningText.id
        constraints.connect(warnViewId, ConstraintSet.TOP, anchorViewId, ConstraintSet.BOTTOM)
        constraints.connect(anchorViewId, ConstraintSet.BOTTOM, warnViewId, ConstraintSet.TOP)
        constraints.applyTo(binding.addressLayout)
    }

    /**
     * An identical code keeps the entered fields. Any other code clears every field through the
     * setters, which fill in domestic placeholders and skip city and state in domestic mode.
     */
    private fun clearAddressOnCountryChange(previous: String, next: String) {
        if (previous == next) return
        setAddress1("")
        setAddress2("")
        setCity("")
        setZipCode("")
        setState("")
    }

    /**
     * The old code is read before it is overwritten, so the clearing compares old with new. The
     * setters clear using the mode of the previous country, because the view model is updated
     * afterwards.
     */
    fun setCountry(name: String, code: String) {
        clearAddressOnCountryChange(binding.countryCodeText.text.toString(), code)
        binding.countryCodeText.text = code
        binding.countryNameText.text = name
        viewModel.updateCountryCode(code)
        updateWarningConstraints()
    }

    /**
     * The zip code is set here and again inside postalItemClicked, so the second write is what
     * ends up shown.
     */
    fun onPostalAddressSelected(address: Address) {
        binding.postalText.setTextColor(pickTextColor(address.existZipCode))
        binding.postalText.text = address.existZipCode
        postalItemClicked(address)
    }

    private fun pickTextColor(text: String?): Int {
        return ContextCompat.getColor(context,
                if (text.isNullOrBlank()) R.color.black_opa40 else R.color.BLACK)
    }

    /**
     * The wide-character check on the overseas zip code runs only when warnings are requested.
     * Without warnings, an otherwise complete form with wide characters still returns true.
     */
    fun validateAddress(shouldShowWarning: Boolean): Boolean {
        var valid = isZipCodeValid() && isAddress1Filled() && isAddress2Filled() &&
                isCityFilled() && isStateFilled()
        if (valid && binding.warningText.visibility == View.VISIBLE) binding.warningText.visibility = View.GONE

        if (shouldShowWarning) {
            binding.warningText.visibility = if (valid) View.GONE else View.VISIBLE
        }
        if (shouldShowWarning && valid) {
            if (PatternUtils.containsWideChars(binding.zipCodeEditText.text)) {
                valid = false
                showAddressWarning()
            }
        }
        return valid
    }

    /**
     * Must be called once before any search or focus handling, because the lateinit fields are
     * read by the listeners set up here. The refresh flag is set before the views are built, since
     * initAddressView and updateAddressAskText read it.
     */
    fun initialize(
            lifecycle: RxLifecycle,
            requestHideKeyboard: () -> Unit,
            postalItemListener: PostalItemClickListener,
            isForRefresh: Boolean = false
    ) {
        this.lifecycle = lifecycle
        this.requestHideKeyboard = requestHideKeyboard
        this.postalItemListener = postalItemListener
        this.viewModel.refreshing.set(isForRefresh)
        initViews()
        initObservers()
    }

    private fun applyPostalInfo(info: PostalInfo, shouldHideKeyboard: Boolean) {
        // Taken before appending, so it is the index of the first new row, and zero means this is
        // the first page.
        val position = viewModel.addresses.size
        viewModel.setPageSize(info.totalPage)
        viewModel.appendAddresses(info.contents)

        // The previous last row is rebound on each appended page, since its look can depend on
        // being last.
        if (position != 0) {
            binding.postalResultRv.adapter?.notifyItemChanged(position - 1)
        }

        // The second argument is the count of new rows. Example: 20 rows held and 10 appended
        // gives range (20, 10).
        binding.postalResultRv.adapter?.notifyItemRangeInserted(position, viewModel.addresses.size - position)
        viewModel.clearRequesting()
        if (shouldHideKeyboard) {
            requestHideKeyboard()
        }
    }

    private fun onPostalError(throwable: Throwable) {
        viewModel.updateEmptyState()
        throwable.printStackTrace()
        requestHideKeyboard()
    }

    private fun changePostalResultView(state: PostalResultState) {
        when (state) {
            PostalResultState.DEFAULT -> {
                findViewById<View>(R.id.postalEmptyView).visibility = View.GONE
                findViewById<View>(R.id.postalDefaultView).visibility = View.VISIBLE
                findViewById<RecyclerView>(R.id.postalResultRv).visibility = View.GONE
            }
            PostalResultState.EMPTY -> {
                findViewById<View>(R.id.postalEmptyView).visibility = View.VISIBLE
                findViewById<View>(R.id.postalDefaultView).visibility = View.GONE
                findViewById<RecyclerView>(R.id.postalResultRv).visibility = View.GONE
            }
            PostalResultState.ITEM -> {
                findViewById<View>(R.id.postalEmptyView).visibility = View.GONE
                findViewById<View>(R.id.postalDefaultView).visibility = View.GONE
                findViewById<RecyclerView>(R.id.postalResultRv).visibility = View.VISIBLE
            }
        }
    }
}
