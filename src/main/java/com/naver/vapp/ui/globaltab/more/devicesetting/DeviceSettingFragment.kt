package com.naver.vapp.ui.globaltab.more.devicesetting

import com.naver.vapp.base.extension.observeNetworkChange
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.naver.support.zenrorex.ZenroRex
import com.naver.support.zenrorex.UkeViewModel
import com.naver.vapp.R
import com.naver.vapp.base.extension.observeNetworkState
import com.naver.vapp.base.widget.alertdialog.VDialogBuilder
import com.naver.vapp.databinding.FragmentDeviceSettingBinding
import com.naver.vapp.model.store.Device
import com.naver.vapp.shared.api.VApi
import com.naver.vapp.shared.api.exception.VStoreApiException
import com.naver.vapp.shared.api.managers.ApiManager
import com.naver.vapp.shared.api.service.RxContent
import com.naver.vapp.shared.log.LogManager
import com.naver.vapp.shared.rx.RxSchedulers
import com.naver.vapp.shared.util.EventObserver
import com.naver.vapp.shared.util.ListUtils
import com.naver.vapp.shared.util.NetworkUtil
import com.naver.vapp.ui.common.Empty
import com.naver.vapp.ui.error.UIExceptionExecutor
import com.naver.vapp.ui.uke.model.JustSpace
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Screen that lists the devices registered to the account and lets the user reset that list after
 * confirming in a dialog.
 */
@AndroidEntryPoint
class DeviceSettingFragment :
    Hilt_DeviceSettingFragment(R.layout.X1) {
    companion object {
        private val TAG = DeviceSettingFragment::class.java.simpleName
    }

    private lateinit var api: RxContent
    private lateinit var binding: FragmentDeviceSettingBinding
    private lateinit var uiExceptionExecutor: UIExceptionExecutor
    private lateinit var adapter: ZenroRex
    private lateinit var disposables: CompositeDisposable
    private var loadDisposable: Disposable? = null

    /**
     * Runs a full reload every time the page becomes visible again, as well as on first view
     * creation.
     */
    override fun onPageShown() {
        loadDevices()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content service is fetched in onCreate, so it is ready before onViewCreated starts
        // the first load.
        val apiManager = ApiManager.from(context)
        api = apiManager.getContentService()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentDeviceSettingBinding.inflate(inflater, container, false)
        uiExceptionExecutor = UIExceptionExecutor(childFragmentManager, binding.accountErrorFragment)
        return binding.root
    }

    override fun onDestroyView() {
        // Clearing after dispose changes nothing here, because setupViews gives every new view a
        // fresh CompositeDisposable.
        disposables.dispose()
        disposables.clear()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupViews()
        loadDevices()
    }

    /**
     * Used both when the server returns no devices and after a successful reset. It clears the
     * rows, hides the count and date labels and greys out the reset button.
     */
    private fun applyEmptyState() {
        adapter.clear()
        adapter.add(Empty())
        binding.deviceCount.visibility = View.GONE
        binding.resetButton.setClickable(false)
        binding.dateLabelGroup.visibility = View.GONE
        binding.resetButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.fa))
    }

    /**
     * Opened with the "closeMode" argument set, the screen shows a close icon instead of the back
     * icon and leaves after a successful reset.
     */
    private fun isCloseMode(): Boolean = arguments?.getBoolean("closeMode") ?: false

    private fun setupViews() {
        // A new container per view, because the one from the previous view was disposed in
        // onDestroyView and would drop any new subscription.
        disposables = CompositeDisposable()
        adapter = ZenroRex.Builder()
            .addPresenter(JustSpace.createPresenter())
            .addBindingOfType(Empty::class.java, R.layout.mf)
            .addViewModelOfType(
                Device.UserDevice::class.java,
                R.layout.nf,
                object : UkeViewModel.Factory {
                    override fun create(): UkeViewModel<Device.UserDevice> {
                        return DeviceViewModel()
                    }
                }
            )
            .build()
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@DeviceSettingFragment.context)
            setAdapter(this@DeviceSettingFragment.adapter)
        }
        binding.resetButton.setOnClickListener {
            // There is nothing to reset while the list is empty or still loading, so no dialog is
            // shown.
            if (adapter.size == 0) return@setOnClickListener
            showResetDialog()
        }

        binding.noticeContainer.apply {
            addView(NoticeLineDotView(this@DeviceSettingFragment.context, requireContext().getString(R.string.Ne)))
            addView(NoticeLineDotView(this@DeviceSettingFragment.context, requireContext().getString(R.string.Oe)))
            addView(NoticeLineDotView(this@DeviceSettingFragment.context, requireContext().getString(R.string.Pe)))
            addView(NoticeLineDotView(this@DeviceSettingFragment.context, requireContext().getString(R.string.Qe)))
            addView(NoticeLineDotView(this@DeviceSettingFragment.context, requireContext().getString(R.string.Re)))
            addView(NoticeLineDotView(this@DeviceSettingFragment.context, requireContext().getString(R.string.Se)))
        }
        if (isCloseMode()) {
            binding.backIcon.visibility = View.GONE
            binding.closeIcon.visibility = View.VISIBLE
            binding.closeIcon.setOnClickListener {
                popBackStackOnce()
            }
        } else {
            binding.backIcon.visibility = View.VISIBLE
            binding.closeIcon.visibility = View.GONE
            binding.backIcon.setOnClickListener {
                popBackStackOnce()
            }
        }
        // A page reset event triggers the same reload as onPageShown, and it is tied to the view
        // lifecycle so it stops with the view.
        globalViewModel.refreshEvent.observe(
            viewLifecycleOwner,
            EventObserver {
                onPageShown()
            }
        )
    }

    private fun loadDevices() {
        // Cleared up front so that rows from an earlier load never mix with the new result.
        adapter.clear()
        loadDisposable?.let { it.dispose(); disposables.delete(it) }
        disposables.add(
            observeNetworkChange(NetworkUtil.getInstance())
                .flatMap {
                    // Each emission from the network-state stream starts a new device request.
                    api.registeredDeviceList()
                }
                .subscribeOn(RxSchedulers.computationScheduler)
                .observeOn(RxSchedulers.mainScheduler)
                .doOnNext {
                    // The loader is shown only after a response reaches the main thread and is
                    // hidden straight away in the subscriber, so it is never visible during the
                    // wait itself.
                    binding.loadingView.visibility = View.VISIBLE
                }
                .map { it.results }
                .subscribe(
                    { result ->
                        uiExceptionExecutor.dismiss()
                        binding.loadingView.visibility = View.GONE
                        binding.deviceInfoGroup.visibility = View.VISIBLE
                        binding.accountErrorFragment.visibility = View.GONE
                        if (!ListUtils.isEmptyOrNull(result)) {
                            // Only the first result entry is read. A null first entry throws at
                            // this point.
                            val apiResult = result[0]!!
                            if (!ListUtils.isEmptyOrNull(apiResult.devices)) {
                                binding.deviceCount.text = apiResult.devices.size.toString()
                                // The 16-unit spacer goes in before the device rows and only when
                                // at least one device exists.
                                adapter.clear()
                                adapter.add(JustSpace(16))
                                adapter.addAll(apiResult.devices)
                                binding.dateLabelGroup.visibility = View.VISIBLE
                                binding.resetButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.Vj))
                                binding.resetButton.setClickable(true)
                                // Returning here skips applyEmptyState. Every other path, whether
                                // an empty result or an empty device list, falls through to the
                                // empty layout.
                                return@subscribe
                            }
                        }
                        applyEmptyState()
                    },
                    { error: Throwable ->
                        LogManager.e(TAG, error.toString())
                        uiExceptionExecutor.handleException(error)
                        binding.loadingView.visibility = View.GONE
                        // On error the device section is replaced by the error container, which
                        // uiExceptionExecutor fills.
                        binding.deviceInfoGroup.visibility = View.GONE
                        binding.accountErrorFragment.visibility = View.VISIBLE
                    }
                )
                .also { loadDisposable = it }
        )
    }

    private fun resetDevices() {
        // Repeats the button's empty check, because the dialog can still confirm after the list
        // has been cleared by a reload.
        if (adapter.size == 0) return
        disposables.add(
            observeNetworkChange(NetworkUtil.getInstance())
                .flatMap {
                    api.resetRegisteredDevice()
                }
                .subscribeOn(RxSchedulers.computationScheduler)
                .observeOn(RxSchedulers.mainScheduler)
                .subscribe(
                    { response: VApi.StoreResponse<Void?>? ->
                        uiExceptionExecutor.dismiss()
                        // In close mode the screen leaves after a reset, otherwise it stays and
                        // shows the empty layout. The success toast is shown in both cases.
                        if (isCloseMode()) {
                            popBackStackOnce()
                        } else {
                            applyEmptyState()
                        }
                        Toast.makeText(requireContext(), requireContext().getString(R.string.CQ), Toast.LENGTH_SHORT).show()
                    },
                    { error: Throwable ->
                        if (error is VStoreApiException) {
                            val code =
                                error.code
                            // These two store error codes get their own message. Any other store
                            // error, and any other kind of failure, gets the generic one.
                            if (code == 7013 || code == 9118) {
                                Toast.makeText(context, requireContext().getString(R.string.sB), Toast.LENGTH_SHORT)
                                    .show()
                            } else {
                                Toast.makeText(context, requireContext().getString(R.string.rh), Toast.LENGTH_SHORT).show()
                            }
                        } else {
                            Toast.makeText(context, requireContext().getString(R.string.rh), Toast.LENGTH_SHORT).show()
                        }
                        LogManager.e(TAG, error.toString())
                        uiExceptionExecutor.handleException(error)
                    }
                )
        )
    }

    private fun showResetDialog() {
        VDialogBuilder(context)
            .setTitle(requireContext().getString(R.string.vD))
            .setMessageWrapper(requireContext().getString(R.string.fD))
            .setNegativeButton(
                R.string.K6
            ) { dialog: DialogInterface, _ -> dialog.dismiss() }
            .setPositiveButton(
                R.string.eD
            ) { dialog: DialogInterface, _ ->
                dialog.dismiss()
                // The dialog is dismissed before the request starts, and the negative button or an
                // outside touch only closes it.
                resetDevices()
            }
            .setCancelOnTouchOutside(true)
            .show()
    }
}
