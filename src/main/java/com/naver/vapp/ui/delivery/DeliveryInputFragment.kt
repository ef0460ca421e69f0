package com.naver.vapp.ui.delivery

import android.content.Context
import android.content.DialogInterface
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.analytics.tracking.GaTracker
import com.naver.vapp.R
import com.naver.vapp.base.navigation.navigateSafely
import com.naver.vapp.base.widget.alertdialog.VDialogBuilder
import com.naver.vapp.base.widget.selector.SelectorFragment
import com.naver.vapp.databinding.FragmentDeliveryInputBinding
import com.naver.vapp.model.MyFanship
import com.naver.vapp.shared.analytics.google.GA
import com.naver.vapp.shared.extension.addBackPressCallback
import com.naver.vapp.shared.feature.upload.exception.NoNetworkException
import com.naver.vapp.shared.util.ToastUtil
import com.naver.vapp.ui.channeltab.fanshipplus.welcomekit.confirm.ConfirmApplicationFragment
import com.naver.vapp.ui.error.UIExceptionExecutor
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DeliveryInputFragment : Hilt_DeliveryInputFragment(R.layout.V1) {

    class DeliveryInputEvent(
        val resultCode: Int,
        val result: MyFanship.DeliveryInputResult?
    )

    companion object {

        private const val DEFAULT_OFFSET = 100

        const val DELIVERY_SEQ_KEY = "fanshipKitDeliverySeq"
        private const val MODE_MODIFY_KEY = "modeModify"
        private const val TICKET_ID_KEY = "fanshipKetTicketId"

        @JvmStatic
        fun createSeqBundle(seq: Int) = Bundle().also { it.putInt(DELIVERY_SEQ_KEY, seq) }
        @JvmStatic
        fun createModifyBundle(seq: Int) = createSeqBundle(seq).also { it.putBoolean(MODE_MODIFY_KEY, true) }
        @JvmStatic
        fun createTicketBundle(ticketId: String) = Bundle().also { it.putString(TICKET_ID_KEY, ticketId) }
    }

    private val args: DeliveryInputFragmentArgs by navArgs()

    private lateinit var binding: FragmentDeliveryInputBinding

    private val commonViewModel: DeliveryCommonViewModel by viewModels()

    private val keyboardListeners = ArrayList<KeyboardStateChangedListener>()

    private var isKeyboardShown = false

    private var keyboardContentView: View? = null

    private var keyboardLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    private lateinit var dataModel: DeliveryViewModel

    private var countrySelector: SelectorFragment? = null

    private var deliveryInfoModel: MyFanship.DeliveryInfo? = null

    /**
     * Lazy because binding is set only in onViewCreated; touching this earlier would fail on the
     * uninitialised binding.
     */
    private val exceptionExecutor by lazy {
        UIExceptionExecutor(childFragmentManager, binding.frontLayout)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = getBinding()
        bindViewModel()
        loadCountryCodes()
        initKeyboard()
        initInputLayout()

        initObservers()
        addBackPressCallback { handleBack() }
    }

    override fun onDestroyView() {
        keyboardLayoutListener?.let {
            keyboardContentView?.viewTreeObserver?.removeOnGlobalLayoutListener(it)
        }
        keyboardLayoutListener = null
        keyboardContentView = null
        keyboardListeners.clear()
        super.onDestroyView()
    }

    /**
     * Country codes are requested again each time the page is shown, not only on view creation.
     */
    override fun onPageShown() {
        loadCountryCodes()
    }

    private fun addKeyboardListener(listener: KeyboardStateChangedListener) {
        keyboardListeners.add(listener)
    }

    /**
     * A null result finishes without a result; otherwise only the delivery seq is returned under
     * DELIVERY_SEQ_KEY.
     */
    private fun handleInputResult(result: MyFanship.DeliveryInputResult?) {
        if (result == null) {
            globalViewModel.cancelSuccessiveJob()
        } else {
            globalViewModel.finishSuccessiveJob(
                bundleOf(DELIVERY_SEQ_KEY to result.fanshipKitDeliverySeq)
            )
        }
    }

    private val requestHideKeyboard = { hideSoftKeyboard() }

    private val onShowCountryDialog = { showCountrySelector() }

    /**
     * Modify mode finishes with the saved delivery seq; otherwise the flow moves to confirmation,
     * picking single-ticket or delivery-ticket arguments by whether this screen received a ticket
     * id.
     */
    private val addressUpdated: (MyFanship.DeliveryInputResult) -> Unit = { result ->

        if (dataModel.modifyMode) {
            Toast.makeText(context, R.string.du, Toast.LENGTH_SHORT).show()
            GaTracker.getEvent().onDeliveryConfirmed()
            handleInputResult(result)
        } else {
            GaTracker.getEvent().sendFanshipType(GA.FanshipType.Official)
            val ticketId = dataModel.ticketId
            val navController = findNavController()
            if (TextUtils.isEmpty(ticketId)) {
                navigateSafely(
                    navController,
                    R.id.Wd,
                    ConfirmApplicationFragment.createArgs(
                        result.fanshipKitDeliverySeq,
                        result.ticketId,
                        false
                    )
                )
            } else {
                navigateSafely(
                    navController,
                    R.id.Wd,
                    ConfirmApplicationFragment.createDeliveryArgs(
                        result.fanshipKitDeliverySeq,
                        result.ticketId,
                        ticketId!!,
                        false
                    )
                )
            }
        }
    }

    private fun hideSoftKeyboard() {
        // With no focused view there is no window token to hide input from, so the call is skipped
        // and isKeyboardShown is left unchanged.
        activity?.currentFocus ?: return

        val inputMethodManager =
            activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(activity?.currentFocus?.windowToken, 0)

        isKeyboardShown = false
    }

    private fun bindViewModel() {
        dataModel = DeliveryViewModel(args.fanshipKitDeliverySeq, args.fanshipKetTicketId, args.modeModify)
        binding.viewModel = dataModel
    }

    private fun initKeyboard() {
        // ADJUST_RESIZE makes the visible frame shrink when the keyboard opens, which is what
        // isKeyboardVisible measures.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        val decorView = activity?.window?.decorView ?: return
        val contentView = decorView.findViewById<View>(android.R.id.content) ?: return

        val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            val child = (contentView as ViewGroup).getChildAt(0)
            val isKeyboardVisible = isKeyboardVisible(child)
            // Global layout fires on every layout pass, so listeners are notified only when the
            // computed state actually flips.
            if (isKeyboardVisible == isKeyboardShown) {
                return@OnGlobalLayoutListener
            }

            // Dropping focus when the keyboard closes keeps a field from staying focused after it
            // hides.
            if (!isKeyboardVisible) {
                activity?.window?.decorView?.clearFocus()
            }

            isKeyboardShown = isKeyboardVisible

            // Inform listeners about keyboard status changes
            notifyKeyboardStateChanged(isKeyboardShown)
        }
        contentView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        keyboardContentView = contentView
        keyboardLayoutListener = layoutListener
    }

    private fun initObservers() {
        commonViewModel.countries.observe(viewLifecycleOwner) { countries ->
            dataModel.setCountries(countries)
        }

        commonViewModel.delivery.observe(viewLifecycleOwner) { onReceiveLatestDelivery(it) }
        commonViewModel.loading.observe(viewLifecycleOwner) { showLoadingView(it) }
        commonViewModel.errorEvent.observe(viewLifecycleOwner) { handleError(it) }
    }

    private fun initInputLayout() {
        val inputLayout = binding.inputLayout
        addKeyboardListener(inputLayout)
        binding.cancelButton.setOnClickListener {
            if (dataModel.modifyMode) {
                GaTracker.getEvent().sendConfirmClick()
                // In modify mode an edited address shows a discard dialog instead of leaving; the
                // dialog's positive button finishes without a result.
                if (isAddressChangedOnModifyMode()) {
                    return@setOnClickListener
                }
            }

            handleInputResult(null)
        }
    }

    /**
     * Returns true only when a confirmation dialog was shown, meaning the caller must not leave
     * the screen yet.
     */
    private fun isAddressChangedOnModifyMode(): Boolean {
        if (!dataModel.modifyMode) {
            return false
        }

        // Until the latest delivery has arrived there is nothing to compare against, so the edit
        // is treated as unchanged.
        val info = this.deliveryInfoModel ?: return false

        val inputLayout = binding.inputLayout
        val deliveryData = inputLayout.deliveryData

        if (info.isSameAddressDelivery(deliveryData)) {
            return false
        }

        val builder = VDialogBuilder(context)
        builder.setMessageWrapperRes(R.string.Yt)

        val listener =
            DialogInterface.OnClickListener { dialog, which ->
                dialog.dismiss()

                when (which) {
                    DialogInterface.BUTTON_POSITIVE -> handleInputResult(null)
                }
            }

        builder.setPositiveButton(R.string.GA, listener)
        builder.setNegativeButton(R.string.K6, listener)
        builder.show()

        return true
    }

    private fun isKeyboardVisible(rootView: View): Boolean {
        // 100dp threshold, raised by 48dp on API 21 and above
        val softNavBarHeight = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) 48 else 0
        // Threshold in dp before conversion: 100 + 48 = 148dp on API 21 and above, else 100dp; at
        // density 3.0 that is 444px of height the window must lose before the keyboard counts as
        // shown.
        val threshold = DEFAULT_OFFSET + softNavBarHeight
        val heightDiff = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            threshold.toFloat(),
            rootView.resources.displayMetrics
        ).toInt()

        val rect = Rect()
        rootView.getWindowVisibleDisplayFrame(rect)

        // Compares the full root height with the visible frame, so any inset at least as tall as
        // the threshold reads as an open keyboard.
        return rootView.rootView.height - rect.height() >= heightDiff
    }

    private fun loadCountryCodes() {
        commonViewModel.load(dataModel)
    }

    private fun makeCountrySelectorFragment(): SelectorFragment {
        val currentCode = binding.inputLayout.currentCountryCode
        val items = ArrayList<SelectorFragment.Item>()
        dataModel.getCountries().forEach {
            val item = SelectorFragment.Item()
            item.text = "(${it.countryCode}) ${it.countryName}"
            // Marks the entry matching the code currently in the form as preselected.
            item.selected = currentCode == it.countryCode
            items.add(item)
        }

        return SelectorFragment.newInstance(items).also {
            it.selects().subscribe { index ->
                val countries = dataModel.getCountries()
                // index comes from the list built from dataModel.countries, so it is valid only
                // while that list is unchanged since the selector was built.
                val country = countries[index]
                binding.inputLayout.updateCountry(
                    country.countryName,
                    country.countryCode
                )
                it.hide()
                // Cleared so handleBack no longer treats the selector as open.
                countrySelector = null

                GaTracker.getEvent().requestDeliveryClickCountry(country.countryName, dataModel.fanshipType)
            }

            it.outsideTouches().subscribe { _ ->
                it.hide()
                countrySelector = null
            }

            it.setItemToCenter(true)
        }
    }

    private fun notifyKeyboardStateChanged(shown: Boolean) {
        for (listener in keyboardListeners) {
            listener.onKeyboardStateChanged(shown)
        }
    }

    private fun handleBack() {
        // An open country selector consumes the back press first; the screen itself is left only
        // on a later press.
        countrySelector?.let {
            if (it.isVisible) {
                countrySelector?.hide()
                return
            }
        }

        if (isAddressChangedOnModifyMode()) {
            return
        }

        findNavController().popBackStack()
    }

    private fun handleError(throwable: Throwable) {
        showLoadingView(false)

        // A network failure is shown through the exception executor and leaves the form unbound.
        if (throwable is NoNetworkException) {
            exceptionExecutor.handleException(NoNetworkException())
            return
        } else {
            // In modify mode a failed load cannot show existing data, so the screen closes; in
            // create mode an empty form is bound with default country values.
            if (dataModel.modifyMode) {
                ToastUtil.showShortResourceToast(context, R.string.sh)
                handleBack()
            } else {
                binding.inputLayout.bindViewModel(
                    onShowCountryDialog,
                    requestHideKeyboard,
                    addressUpdated,
                    dataModel
                )
                binding.inputLayout.updateCountry()
            }
        }
    }

    private fun onReceiveLatestDelivery(data: MyFanship.GoodsDelivery) {
        showLoadingView(false)

        // A copy is kept so later edits to the input layout cannot change the baseline used by
        // isSameAddressDelivery.
        deliveryInfoModel = data.fanshipKitDelivery.copy()
        // The input layout is bound here, after data arrives, so its callbacks and view model are
        // set before fields are populated.
        binding.inputLayout.bindViewModel(
            onShowCountryDialog,
            requestHideKeyboard,
            addressUpdated,
            dataModel
        )
        binding.inputLayout.populateFields(data.fanshipKitDelivery)
    }

    /**
     * A fresh selector is built each time so its items reflect the current country list and
     * selection.
     */
    private fun showCountrySelector() {
        countrySelector = makeCountrySelectorFragment()

        hideSoftKeyboard()

        SelectorFragment.show(requireActivity(), R.id.vn, false, countrySelector!!)
    }

    private fun showLoadingView(show: Boolean) {
        binding.loadingView.visibility = if (show) View.VISIBLE else View.GONE
    }
}
