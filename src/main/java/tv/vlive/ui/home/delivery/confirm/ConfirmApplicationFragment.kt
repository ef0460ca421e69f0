package tv.vlive.ui.home.delivery.confirm

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.naver.vapp.R
import com.naver.vapp.model.v2.store.Ticket
import com.naver.vapp.ui.common.BaseActivity
import com.naver.vapp.utils.CurrencyUtils
import com.naver.vapp.utils.NetworkUtil
import com.navercorp.vlive.uisupport.base.RxSchedulers
import com.navercorp.vlive.uisupport.utils.RxBus


import com.naver.vapp.shared.V
import tv.vlive.api.VApi
import tv.vlive.application.ActivityManager
import tv.vlive.application.ApiManager
import tv.vlive.feature.store.Market
import tv.vlive.log.analytics.AnalyticsLogger
import com.naver.vapp.shared.analytics.google.GA
import tv.vlive.model.MyFanship
import tv.vlive.ui.home.HomeFragment
import tv.vlive.ui.home.delivery.address.CountryCode
import tv.vlive.ui.home.navigation.Screen
import com.naver.vapp.shared.util.Rx

class ConfirmApplicationFragment : HomeFragment() {
    companion object {
        const val KEY_FANSHIP_DELIVERY_SEQ = "fanshipDeliverySeq"
        const val KEY_CONFIRM_ONLY = "confirmOnly"
        const val KEY_TICKET_IDS = "ticketIds"

        @JvmStatic
        fun newArguments(fanshipDeliverySeq: Int, ticketId: String): Bundle {
            val arguments = Bundle()
            arguments.putInt(KEY_FANSHIP_DELIVERY_SEQ, fanshipDeliverySeq)
            arguments.putStringArrayList(KEY_TICKET_IDS, arrayListOf<String>(ticketId))
            return arguments
        }

        @JvmStatic
        fun newArguments(fanshipDeliverySeq: Int, deliveryTicketId: String, additionalTicketId: String): Bundle {
            val arguments = Bundle()
            arguments.putInt(KEY_FANSHIP_DELIVERY_SEQ, fanshipDeliverySeq)
            // The additional ticket is stored before the delivery ticket, and the joined id list
            // is sent in this order.
            arguments.putStringArrayList(KEY_TICKET_IDS, arrayListOf<String>(additionalTicketId, deliveryTicketId))
            arguments.putBoolean(KEY_CONFIRM_ONLY, true)
            return arguments
        }
    }

    private val infoLayout: ConfirmApplicationLayout get() = requireView().findViewById(R.id.infoLayout)
    private val backBtn: View get() = requireView().findViewById(R.id.backBtn)
    private val payBtn: View get() = requireView().findViewById(R.id.payBtn)
    private val modifyBtn: View get() = requireView().findViewById(R.id.modifyBtn)
    private val loadingView: View? get() = view?.findViewById(R.id.loadingView)

    private val viewModel by lazy {
        ConfirmApplicationViewModel()
    }

    private val contentApi by lazy {
        ApiManager.from(context).contentService
    }

    private val market by lazy {
        Market(ActivityManager.from(context).topActivity as BaseActivity)
    }

    class ConfirmApplicationEvent(val resultCode: Int, val fanshipDeliverySeq: Int? = null)

    private val onBackAction: () -> Unit = {
        Screen.onBackPressed(activity)
    }

    private val onPaymentAction: () -> Unit = {
        submitApplication()
    }

    private fun readArguments() {
        val arguments = arguments
        if (arguments != null) {
            // Only the three-argument newArguments sets confirm-only, so that path skips payment
            // in submitApplication.
            viewModel.termsAgreed = arguments.getBoolean(KEY_CONFIRM_ONLY, false)
            // The delivery sequence is kept through setCount. Without this argument it defaults to
            // 0, and that 0 is also sent to deliveryStatus.
            viewModel.count = arguments.getInt(KEY_FANSHIP_DELIVERY_SEQ, 0)
            viewModel.ticketIds = arguments.getStringArrayList(KEY_TICKET_IDS) ?: ArrayList()
        }
    }

    private fun setupListeners() {
        backBtn.setOnClickListener { onBackAction.invoke() }
        infoLayout.bind(viewModel, onBackAction, onPaymentAction)
        payBtn.setOnClickListener {
            AnalyticsLogger.events().clickPay(viewModel.fanshipType)
            submitApplication()
        }
        modifyBtn.setOnClickListener {
            AnalyticsLogger.events().clickModify(viewModel.fanshipType)
            onBackAction.invoke()
        }
    }

    private fun submitApplication() {
        // In confirm-only mode the result is reported without a purchase
        if (viewModel.termsAgreed) {
            // No coin fetch or purchase happens here. The delivery sequence from the arguments is
            // sent straight back as the result.
            RxBus.get(V.getContext()).send(ConfirmApplicationEvent(Activity.RESULT_OK, viewModel.count))
            activity?.finish()
            return
        }
        disposeOnDestroy(
            Rx.zero()
                .takeUntil(lifecycle().destroyed())
                .doOnNext {
                    setLoading(true)
                }
                .flatMap {
                    market.fetchUserCoin()
                }.flatMap {
                    // Only the first loaded ticket is purchased. With two ticket ids the
                    // additional one comes first in the arguments, but the order of the loaded
                    // list depends on the store response.
                    market.purchaseTicketForChannel(
                        viewModel.tickets[0], viewModel.count)
                }
                .subscribe({
                    // A true result reports RESULT_OK. Any other value reports 1, which is
                    // Activity.RESULT_FIRST_USER, so listeners can tell a declined purchase from
                    // success.
                    RxBus.get(V.getContext()).send(ConfirmApplicationEvent(if (it == true) Activity.RESULT_OK else 1, viewModel.count))
                    activity?.finish()
                }, {
                    it.printStackTrace()
                    // On failure the screen stays open with loading hidden, so the user can retry
                    // payment.
                    setLoading(false)
                })
        )
    }

    private fun loadData() {
        setLoading(true)

        // The chain starts on network availability. Each step stores its response in the view
        // model before the next request, so tickets load last.
        disposeOnDestroy(NetworkUtil.observeNetworkAvailable()
            .flatMap { contentApi.deliveryStatus(viewModel.count.toString()) }
            .doOnNext { response: VApi.Response<MyFanship.GoodsDelivery> ->
                viewModel.deliveryInfo = response.result.fanshipKitDelivery
                return@doOnNext
            }
            .flatMap { contentApi.countries }
            .doOnNext { response: VApi.Response<List<CountryCode>> ->
                viewModel.countryList = response.result
                return@doOnNext
            }
            .flatMap {
                // Ticket ids are sent as one comma-separated string. An empty list sends an empty
                // string.
                market.api.tickets(TextUtils.join(",", viewModel.ticketIds),
                    CurrencyUtils.getInstance().getDefaultCurrencyCode())
            }
            .doOnNext { response: VApi.StoreResponse<Ticket> ->
                viewModel.tickets = response.results
                return@doOnNext
            }
            .subscribeOn(RxSchedulers.backgroundScheduler())
            .observeOn(RxSchedulers.mainThreadScheduler())
            .subscribe({
                setLoading(false)
                // Listeners are attached only after all three loads succeed. Until then the
                // buttons do nothing, and tickets[0] cannot be read before it is loaded.
                setupListeners()
            }, ::onError))
    }

    private fun setLoading(visible: Boolean) {
        loadingView?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Any load failure hides loading and leaves the screen through the back action.
     */
    private fun onError(e: Throwable? = null) {
        setLoading(false)
        e?.printStackTrace()
        onBackAction.invoke()
    }

    override fun onVisibilityChanged(visible: Boolean) {
        super.onVisibilityChanged(visible)
        if (visible) {
            // This reads ticketIds[0]. It throws if no ticket ids were passed, and readArguments
            // must run first.
            AnalyticsLogger.screens().confirmApplication(viewModel.ticketIds[0], GA.FanshipType.Official)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Forwarded so Market can finish a purchase flow started from this screen.
        market.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_confirm_application, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        readArguments()
        loadData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
