package tv.vlive.ui.home.delivery

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import androidx.databinding.DataBindingUtil

import com.naver.vapp.R
import com.naver.vapp.alertdialog.VDialogBuilder
import com.naver.vapp.databinding.FragmentDeliveryInputBinding
import com.naver.vapp.utils.NetworkUtil
import com.navercorp.vlive.uisupport.base.RxActivity
import com.navercorp.vlive.uisupport.base.RxSchedulers
import com.navercorp.vlive.uisupport.utils.RxBus

import com.naver.vapp.shared.V
import com.naver.vapp.shared.api.VApi
import com.naver.vapp.shared.api.service.RxContent
import com.naver.vapp.shared.api.managers.ApiManager
import com.naver.vapp.ui.delivery.DeliveryViewModel
import com.naver.vapp.ui.delivery.KeyboardStateChangedListener
import tv.vlive.log.analytics.AnalyticsLogger
import com.naver.vapp.shared.analytics.google.GA
import com.naver.vapp.model.MyFanship
import tv.vlive.ui.dialog.SelectorFragment
import tv.vlive.ui.error.NoNetworkException
import tv.vlive.ui.error.UIExceptionExecutor
import tv.vlive.ui.home.HomeFragment
import tv.vlive.ui.home.delivery.confirm.ConfirmApplicationFragment
import tv.vlive.ui.home.navigation.Screen
import com.naver.vapp.shared.util.ToastUtil

class DeliveryInputFragment : HomeFragment() {

    private var deliveryInfoModel: MyFanship.DeliveryInfo? = null
    private val api : RxContent by lazy {
        ApiManager.from(context).contentService
    }
    private lateinit var viewModel: DeliveryViewModel
    private lateinit var binding: FragmentDeliveryInputBinding
    private val keyboardListeners = mutableListOf<KeyboardStateChangedListener>()
    private var keyboardShown: Boolean = false
    private var keyboardContent: View? = null
    private var keyboardLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    private var selectorFragment: SelectorFragment? = null

    private val exceptionExecutor: UIExceptionExecutor by lazy {
        UIExceptionExecutor(childFragmentManager, binding.frontLayout)
    }

    private val onShowCountryDialog: () -> Unit = {
        showCountrySelector()
    }
    private val requestHideKeyboard: () -> Unit = {
        hideKeyboard()
    }
    private val addressUpdated: (MyFanship.DeliveryInputResult) -> Unit = { result ->
        if (viewModel.modifyMode) {
            Toast.makeText(context, R.string.modify_shipping_info_complate, Toast.LENGTH_SHORT).show()
            AnalyticsLogger.events().logModifyDeliveryComplete()
            finishWithResult(result)
        } else {
            AnalyticsLogger.events().logDeliveryInputComplete(GA.FanshipType.Official)
            // Without a ticket id the confirmation gets only the result values; with one, the
            // ticket id from the arguments is passed as well.
            if (TextUtils.isEmpty(viewModel.ticketId)) {
                Screen.ConfirmApplication.pushWithBundle(activity,
                        ConfirmApplicationFragment.newArguments(
                                result.fanshipKitDeliverySeq,
                                result.ticketId
                        ))
            } else {
                Screen.ConfirmApplication.pushWithBundle(activity,
                        ConfirmApplicationFragment.newArguments(
                                result.fanshipKitDeliverySeq,
                                result.ticketId,
                                viewModel.ticketId!!
                        ))
            }
        }
    }

    companion object {
        private const val KEY_MODE_MODIFY = "modeModify"
        private const val KEY_DELIVERY_SEQ = "fanshipKitDeliverySeq"
        private const val KEY_TICKET_ID = "fanshipKetTicketId"
        private const val KEYBOARD_THRESHOLD_DP = 100

        @JvmStatic
        fun createArgs(deliverySeq: Int) : Bundle {
            val bundle = Bundle()
            bundle.putInt(KEY_DELIVERY_SEQ, deliverySeq)
            return bundle
        }

        @JvmStatic
        fun createModifyArgs(deliverySeq: Int): Bundle {
            // Modify args build on createArgs, so they always carry the delivery sequence.
            val bundle = createArgs(deliverySeq)
            bundle.putBoolean(KEY_MODE_MODIFY, true)
            return bundle
        }

        @JvmStatic
        fun createTicketArgs(ticketId: String): Bundle {
            val bundle = Bundle()
            bundle.putString(KEY_TICKET_ID, ticketId)
            return bundle
        }
    }


    private fun hideKeyboard() {
        val activity : Activity = activity ?: return
        if (activity.currentFocus == null) {
            return
        }
        val inputManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Flag 0 hides the keyboard unconditionally, not only when it was opened implicitly.
        inputManager.hideSoftInputFromWindow(activity.currentFocus?.windowToken, 0)
        keyboardShown = false
    }

    private fun initViewModel() {
        val args = arguments
        // Absent arguments fall back to sequence 0, no ticket id and non-modify mode.
        val deliverySeq = args?.getInt(KEY_DELIVERY_SEQ, 0) ?: 0
        val modifyMode = args?.getBoolean(KEY_MODE_MODIFY, false) ?: false
        val ticketId = args?.getString(KEY_TICKET_ID, null)
        viewModel = DeliveryViewModel(deliverySeq, ticketId, modifyMode)
        binding.setViewModel(viewModel)
    }

    private fun initKeyboard() {
        // ADJUST_RESIZE shrinks the window when the keyboard opens; the height check in
        // isKeyboardVisible depends on that resize.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        val content = activity?.window?.decorView?.findViewById<View>(android.R.id.content) ?: return
        val layoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val rootView = (content as ViewGroup).getChildAt(0)
                val isShown = isKeyboardVisible(rootView)
                // Global layout fires on every relayout, so listeners are notified only when the
                // computed visibility actually flips.
                if (isShown == keyboardShown) {
                    return
                }
                if (!isShown) {
                    // Clearing focus when the keyboard closes keeps a field from holding focus
                    // with no keyboard visible.
                    activity?.window?.decorView?.clearFocus()
                }
                keyboardShown = isShown
                notifyKeyboardStateChanged(keyboardShown)
            }
        }
        content.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        keyboardContent = content
        keyboardLayoutListener = layoutListener
    }

    class DeliveryInputEvent(val resultCode: Int, val result: MyFanship.DeliveryInputResult?)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        /**
         * The global layout listener is attached to the activity's content view before this
         * fragment's view exists, so it starts reporting as soon as the window lays out.
         */
        initKeyboard()
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_delivery_input, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewModel()
        load()
        setupClickListeners()
    }

    override fun onDestroyView() {
        keyboardLayoutListener?.let {
            keyboardContent?.viewTreeObserver?.removeOnGlobalLayoutListener(it)
        }
        keyboardLayoutListener = null
        keyboardContent = null
        keyboardListeners.clear()
        super.onDestroyView()
    }

    private fun setupClickListeners() {
        val inputLayout = binding.inputLayout
        addKeyboardListener(inputLayout)
        binding.cancelButton.setOnClickListener {
            if (viewModel.modifyMode) {
                AnalyticsLogger.events().logModifyDeliveryBack()
                // When the address was edited, the confirmation dialog decides whether to leave,
                // so this click does not finish.
                if (isAddressChangedOnModifyMode()) {
                    return@setOnClickListener
                }
            }
            finishWithResult(null)
        }
    }

    override fun handleBackPress(): Boolean {
        // An open country selector takes the back press first and the screen stays put.
        if (selectorFragment?.isVisible == true) {
            selectorFragment?.hide()
            return true
        }
        if (isAddressChangedOnModifyMode()) {
            return true
        }
        finishWithResult(null)
        // Back is always consumed here, because leaving goes through finishWithResult so that a
        // cancel event is sent.
        return true
    }

    private fun isAddressChangedOnModifyMode() : Boolean {
        if (!viewModel.modifyMode) {
            return false
        }
        // With no loaded delivery info there is nothing to compare against, so leaving is allowed
        // without a prompt.
        deliveryInfoModel?: return false
        val model = binding.inputLayout.deliveryData
        if (deliveryInfoModel!!.isSameAddressDelivery(model)) {
            return false
        }
        val builder = VDialogBuilder(context)
        builder.setMessage(R.string.modify_address_close)
        val listener = DialogInterface.OnClickListener { dialog, which ->
            dialog.dismiss()
            if (which == DialogInterface.BUTTON_POSITIVE) {
                finishWithResult(null)
            }
        }
        builder.setPositiveButton2(R.string.ok, listener)
        builder.setNegativeButton(R.string.cancel, listener)
        builder.show()
        // Returning true means the caller must not finish; the dialog's positive button finishes
        // instead.
        return true
    }

    private fun load() {
        setLoading(true)
        // Countries load first so the view model holds them before the delivery data is bound; a
        // ticket id, when present, takes precedence over the delivery sequence.
        val subscription = NetworkUtil.observeNetworkAvailable().flatMap {
            api.countries
        }.doOnNext {
            viewModel.setCountries(it.result)
        }.flatMap {
            if (!TextUtils.isEmpty(viewModel.ticketId)) {
                return@flatMap api.deliveryStatusByTicketId(viewModel.ticketId)
            }
            return@flatMap api.deliveryStatus(viewModel.fanshipKitDeliverySeq.toString())
        }.subscribeOn(RxSchedulers.backgroundScheduler())
                .observeOn(RxSchedulers.mainThreadScheduler())
                .subscribe({
                    onReceiveLatestDelivery(it)
                }, {
                    onLatestDeliveryError(it)
                })
        disposeOnDestroy(subscription)
    }

    override fun onPrepareSelect() {
        load()
    }

    override fun onVisibilityChanged(visibleToUser: Boolean) {
        super.onVisibilityChanged(visibleToUser)
        if (visibleToUser) {
            AnalyticsLogger.screens().logDeliveryInput(null, GA.FanshipType.Official)
        }
    }

    private fun makeCountrySelectorFragment(): SelectorFragment {
        val countryCode = binding.inputLayout.currentCountryCode
        val items = mutableListOf<SelectorFragment.Item>()
        for (country in viewModel.getCountries()) {
            val item = SelectorFragment.Item()
            item.text = "(${country.countryCode}) ${country.countryName}"
            // The entry whose code matches the country currently in the form is preselected.
            item.selected = countryCode == country.countryCode
            items.add(item)
        }
        val fragment = SelectorFragment.newInstance(items)
        // The subscriptions end at destroy, so a selector that outlives the view cannot call back
        // into it.
        fragment.selects().takeUntil(lifecycle().destroyEvents())
                .subscribe { position ->
                    val country = viewModel.getCountries()[position]
                    binding.inputLayout.updateCountry(country.countryName, country.countryCode)
                    fragment.hide()
                    selectorFragment = null
                    AnalyticsLogger.events().logSelectCountry(country.countryName, viewModel.fanshipType)
                }
        fragment.outsideTouches().takeUntil(lifecycle().destroyEvents())
                .subscribe {
                    fragment.hide()
                    selectorFragment = null
                }
        fragment.setItemToCenter(true)
        return fragment
    }

    private fun showCountrySelector() {
        // The keyboard is hidden before the selector opens so the two do not overlap.
        selectorFragment = makeCountrySelectorFragment()
        hideKeyboard()
        SelectorFragment.show(activity as RxActivity, R.id.frontLayout, false, selectorFragment!!)
    }

    private fun setLoading(loading: Boolean) {
        binding.loadingView.visibility = if (loading) View.VISIBLE else View.GONE
    }

    private fun notifyKeyboardStateChanged(shown: Boolean) {
        for (listener in keyboardListeners) {
            listener.onKeyboardStateChanged(shown)
        }
    }

    private fun addKeyboardListener(listener: KeyboardStateChangedListener) {
        keyboardListeners.add(listener)
    }

    private fun onReceiveLatestDelivery(response: VApi.Response<MyFanship.GoodsDelivery>) {
        setLoading(false)
        // A copy is kept as the baseline for isAddressChangedOnModifyMode, separate from the
        // object handed to the input layout.
        deliveryInfoModel = response.result.fanshipKitDelivery.copy()
        binding.inputLayout.bindViewModel(
                onShowCountryDialog,
                requestHideKeyboard,
                addressUpdated,
                viewModel)
        binding.inputLayout.populateFields(response.result.fanshipKitDelivery)
    }

    private fun onLatestDeliveryError(err: Throwable) {
        setLoading(false)
        // A network failure shows the shared no-network view instead of a toast.
        if (err is NoNetworkException) {
            exceptionExecutor.handle(NoNetworkException())
            return
        }
        if (viewModel.modifyMode) {
            ToastUtil.showShortResourceToast(context, R.string.error_tryagain)
            // In modify mode there is nothing to edit without existing data, so the screen closes,
            // which sends a cancel event.
            handleBackPress()
            return
        }
        // In the other modes a failed lookup still shows an empty form with only the country set.
        binding.inputLayout.bindViewModel(
                onShowCountryDialog,
                requestHideKeyboard,
                addressUpdated,
                viewModel)
        binding.inputLayout.updateCountry()
    }

    private fun finishWithResult(result: MyFanship.DeliveryInputResult?) {
        if (result == null) {
            // A null result is sent as RESULT_CANCELED, so listeners get an event on every exit
            // path.
            RxBus.from(V.getContext()).send(DeliveryInputEvent(Activity.RESULT_CANCELED, null))
        } else {
            RxBus.from(V.getContext()).send(DeliveryInputEvent(Activity.RESULT_OK, result))
        }
        Screen.onBackPressed(activity)
    }

    // The keyboard counts as shown when the visible frame is smaller than the root by the threshold
    private fun isKeyboardVisible(rootView: View): Boolean {
        val statusBarHeight = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            48
        } else 0
        val keyboardThresholdHeightPx = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, (KEYBOARD_THRESHOLD_DP + statusBarHeight).toFloat(),
                rootView.resources.displayMetrics).toInt()
        val rect = Rect()
        rootView.getWindowVisibleDisplayFrame(rect)
        // The difference covers the status bar as well as the keyboard, which is why the threshold
        // adds a status bar allowance on API 21 and above.
        val heightDif = rootView.rootView.height - rect.height()
        return heightDif >= keyboardThresholdHeightPx
    }
}
