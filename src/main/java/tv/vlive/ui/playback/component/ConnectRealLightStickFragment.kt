package tv.vlive.ui.playback.component

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import com.jakewharton.rxbinding2.view.RxView
import com.naver.vapp.R
import com.naver.vapp.alertdialog.VDialogHelper
import com.naver.vapp.databinding.FragmentConnectRealLightStickBinding
import com.naver.vapp.model.v.common.isLive
import com.naver.vapp.utils.permission.PermissionGroup
import com.naver.vapp.utils.permission.PermissionManager
import com.naver.vapp.shared.V
import tv.vlive.application.RealLightStickManager
import com.naver.vapp.base.reallightstick.RealLightStickDevice
import tv.vlive.log.analytics.AnalyticsLogger
import tv.vlive.model.RealLightStick
import tv.vlive.ui.dialog.SimpleDialog
import tv.vlive.ui.moment.MomentEvent
import com.naver.vapp.ui.playback.viewmodel.ConnectRealLightStickViewModel
import tv.vlive.ui.v2Playback.V2PlaybackBaseFragment
import tv.vlive.ui.v2Playback.V2PlaybackContext
import com.naver.vapp.shared.util.ToastUtil

class ConnectRealLightStickFragment : V2PlaybackBaseFragment() {
    companion object {
        private const val TAG = "ConnectRealLightStickFragment"

        @JvmStatic
        fun newInstance(): ConnectRealLightStickFragment {
            return ConnectRealLightStickFragment()
        }
    }

    private lateinit var viewModel: ConnectRealLightStickViewModel
    private lateinit var binder: FragmentConnectRealLightStickBinding
    private var savedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ConnectRealLightStickViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binder = FragmentConnectRealLightStickBinding.inflate(inflater, container, false)
        return binder.root
    }

    override fun onDestroy() {
        super.onDestroy()
        playbackContext.play()
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onDestroyView() {
        super.onDestroyView()
        // Portrait is the default value of savedOrientation, so it is only restored when
        // onViewCreated recorded something different.
        if (savedOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            activity?.requestedOrientation = savedOrientation
        }
    }

    override fun onResume() {
        super.onResume()
        // Playback is paused whenever this screen is resumed and only resumed again in onDestroy,
        // so it stays paused while the panel is shown, even across a stop and restart.
        playbackContext.pause()
    }

    override fun onStart() {
        super.onStart()
        AnalyticsLogger.screenLog().connectRealLightStick()
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val context = requireContext()
        val screenState = V2PlaybackContext.getInstance(context).fullScreen.value

        // The current requested orientation is saved before forcing portrait, so onDestroyView can
        // put it back when this panel closes.
        if (screenState == V2PlaybackContext.debug) {
            savedOrientation = activity?.requestedOrientation ?: ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        if (V.Build.DEBUG) {
            binder.reallightstickModelSpinner.apply {
                visibility = View.VISIBLE
                var values = ArrayList<String>()
                RealLightStickDevice.RealLightStickModel.values().forEach {
                    // Ordinal 0 is left out of the spinner, so spinner position N corresponds to
                    // model ordinal N + 1; the setSelection call below depends on that offset.
                    if (it.ordinal > 0) {
                        values.add(it.string)
                    }
                }

                adapter = ArrayAdapter(
                    activity,
                    android.R.layout.simple_spinner_dropdown_item,
                    values
                )


                val video = playbackContext.getVideo()
                if (video != null) {
                    val realLightSticks = video.realLightSticks
                    if (realLightSticks == null || realLightSticks.isEmpty()) {
                    } else {
                        val realLightStick: RealLightStick = realLightSticks[0]
                        val manufacturer: RealLightStickDevice.RealLightStickManufacturer =
                            RealLightStickDevice.RealLightStickManufacturer.findByString(realLightStick.manufacturer)
                        val model: RealLightStickDevice.RealLightStickModel =
                            RealLightStickDevice.RealLightStickModel.findByManufacturerAndString(
                                manufacturer,
                                realLightStick.model
                            )
                        if (model != RealLightStickDevice.RealLightStickModel.UNKNOWN) {
                            // Subtracts one to undo the skipped ordinal 0; UNKNOWN is excluded by
                            // the check above so the position is never taken from it.
                            setSelection(model.ordinal - 1)
                        }
                    }
                }
            }
        }

        disposeOnDestroy(
            RxView.clicks(binder.clClose)
                .subscribe {
                    hide()
                },

            RxView.clicks(binder.btnConnect)
                .subscribe {
                    // The connect attempt needs the location permission; when it is missing the
                    // request result decides whether buildIntentFilter runs.
                    getRxActivity()?.let { activity ->
                        if (!PermissionManager.isGranted(activity, PermissionGroup.Location)) {
                            val disposable = PermissionManager.observePermissions(
                                activity,
                                PermissionGroup.Location
                            )
                                .subscribe(
                                    { result: PermissionManager.Result ->
                                        // 0 proceeds with the connection, 2 reports a connect error
                                        when (result.resultType) {
                                            0 -> {
                                                buildIntentFilter()
                                            }
                                            1 -> {
                                                // no action
                                            }
                                            2 -> {
                                                VDialogHelper.showPermissionDialog(
                                                    activity,
                                                    R.string.popup_lightstick_connect_error,
                                                    object : VDialogHelper.OnDialogDeniedListener {
                                                        override fun onConfirm() {}

                                                        override fun onDismiss() {}
                                                    }
                                                )
                                            }
                                            else -> {
                                                SimpleDialog.builder(activity)
                                                    .setMessage(R.string.error_temporary)
                                                    .show().subscribe()
                                            }
                                        }
                                    }
                                    ,
                                    {
                                        MomentEvent.logError(TAG, it)
                                    }
                                )

                            // The permission subscription is tied to the fragment's lifetime so a
                            // result arriving after destruction is not delivered.
                            disposeOnDestroy(disposable)
                        } else {
                            buildIntentFilter()
                        }
                    }

                    // The click is logged whether or not the permission is granted or a connection
                    // starts.
                    playbackContext.getVideo()?.let {
                        AnalyticsLogger.eventLog().clickConnectRealLightStick(it.videoSeq.toLong())
                    }
                }
        )

        disposeOnDestroy(
            RealLightStickManager.from(getRxActivity()).deviceState.subscribe {
                if (it == RealLightStickDevice.DeviceState.STATE_DEVICE_CONNECTED) {
                    hide()
                    ToastUtil.showShortResourceToast(this.context, R.string.lightstick_connecting_toast3)
                }
            }

        )

        disposeOnDestroy(
            RealLightStickManager.from(getRxActivity()).deviceError.subscribe {
                // Any error other than ERROR_NONE re-enables the connect button, which
                // buildIntentFilter disabled when it started a connection.
                if (it != RealLightStickDevice.DeviceError.ERROR_NONE) {
                    binder.btnConnect.isEnabled = true
                }
            }

        )
    }

    /**
     * A connection is started only when the video has at least one light stick, the manufacturer
     * is BEATRO, the model resolves to something other than UNKNOWN, and a sync key is present;
     * only the first entry of realLightSticks is used.
     */
    private fun buildIntentFilter() {
        playbackContext.getVideo()?.let {
            if (!it.realLightSticks.isNullOrEmpty()) {
                val stick = it.realLightSticks[0]
                var manufacturer: RealLightStickDevice.RealLightStickManufacturer =
                    RealLightStickDevice.RealLightStickManufacturer.findByString(
                        stick.manufacturer
                    )
                var rsModel: RealLightStickDevice.RealLightStickModel =
                    RealLightStickDevice.RealLightStickModel.findByManufacturerAndString(
                        manufacturer,
                        stick.model
                    )

                // In debug builds the spinner selection replaces the model from the video data,
                // and the manufacturer is taken from that model.
                if (V.Build.DEBUG) {
                    val name = binder.reallightstickModelSpinner.selectedItem as String
                    rsModel = RealLightStickDevice.RealLightStickModel.findByManufacturerAndString(
                        manufacturer,
                        name
                    )
                    manufacturer = rsModel.manufacturer
                }

                if (manufacturer === RealLightStickDevice.RealLightStickManufacturer.BEATRO
                    && rsModel !== RealLightStickDevice.RealLightStickModel.UNKNOWN
                ) {
                    if (!stick.syncKey.isNullOrEmpty()) {
                        // Disabled to block repeated taps while connecting; it is enabled again
                        // through the deviceError stream.
                        binder.btnConnect.isEnabled = false
                        RealLightStickManager.from(getRxActivity()).start(
                            it.isLive,
                            manufacturer, rsModel.string, stick.syncKey!!, it.videoSeq
                        )
                        // Returning here skips the error toast at the end, which otherwise shows
                        // only when there is no video.
                        return
                    }
                }
            }
        } ?: ToastUtil.showShortResourceToast(context, R.string.error_temporary)
    }

    /**
     * Hides this panel through the playback context instead of removing the fragment directly.
     */
    private fun hide() {
        playbackContext.setComponentHidden(V2PlaybackContext.UiComponent.CONNECT_REAL_LIGHT_STICK)
    }

}
