package com.naver.vapp.ui.playback.component

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import app.analytics.tracking.GaV2Tracker
import com.jakewharton.rxbinding2.view.RxView
import com.naver.vapp.R
import com.naver.vapp.base.reallightstick.RealLightStickDevice
import com.naver.vapp.base.reallightstick.RealLightStickDevice.RealLightStickManufacturer
import com.naver.vapp.base.reallightstick.RealLightStickDevice.RealLightStickModel
import com.naver.vapp.base.reallightstick.RealLightStickManager
import com.naver.vapp.base.util.permission.PermissionGroup
import com.naver.vapp.base.util.permission.PermissionManager
import com.naver.vapp.base.widget.PlaybackDialogFragment
import com.naver.vapp.base.widget.alertdialog.VDialogHelper
import com.naver.vapp.base.widget.dialog.SimpleDialog
import com.naver.vapp.databinding.FragmentConnectRealLightStickBinding
import com.naver.vapp.model.common.RealLightStick
import com.naver.vapp.shared.V.Build
import com.naver.vapp.shared.bind
import com.naver.vapp.shared.util.ToastUtil
import com.naver.vapp.ui.moment.MomentEvent
import com.naver.vapp.ui.playback.PlaybackContext
import com.naver.vapp.ui.playback.viewmodel.ConnectRealLightStickViewModel

class ConnectRealLightStickFragment : PlaybackDialogFragment() {

    override fun getTheme() = R.style.k5
    private val viewModel: ConnectRealLightStickViewModel by viewModels()
    private lateinit var binding: FragmentConnectRealLightStickBinding
    private var originalOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

    private fun connectDevice()
    {
        getPlaybackContext().currentVideoModel()?.let { model ->
            val lightStickInfoList = model.realLightSticks
            // Only the first entry of realLightSticks is used; an empty or null list ends here
            // without a message, while a missing video model shows the toast below.
            if (lightStickInfoList.isNullOrEmpty()) {
                return
            }

            val lightStickInfo: RealLightStick = lightStickInfoList[0]
            var manufacturer = RealLightStickManufacturer.findByString(lightStickInfo.manufacturer)
            var deviceModel: RealLightStickModel = RealLightStickModel.findByManufacturerAndString(manufacturer, lightStickInfo.model)

            // Debug/Dev 빌드에서 스피너로 선택한 실광봉 모델 사용
            if (Build.isDebug or Build.isDev) {
                deviceModel = RealLightStickModel.findByManufacturerAndString(
                    manufacturer,
                    binding.reallightstickModelSpinner.selectedItem as String
                )
                manufacturer = deviceModel.manufacturer
            }

            // Only BEATRO devices with a known model are started; anything else returns silently
            // with the button still enabled.
            if (manufacturer != RealLightStickDevice.RealLightStickManufacturer.BEATRO ||
                deviceModel == RealLightStickDevice.RealLightStickModel.UNKNOWN) {
                return
            }

            // The sync key is checked here, which is why the non-null assertion below cannot
            // throw.
            if (lightStickInfo.syncKey.isNullOrEmpty()) {
                return
            }

            // The button stays disabled until the manager reports an error other than ERROR_NONE
            // or a connection closes the dialog, which keeps repeated taps from starting the
            // manager again.
            binding.btnConnect.isEnabled = false
            RealLightStickManager.from(requireContext())
                .start(
                    model.isLive,
                    manufacturer,
                    deviceModel.string,
                    lightStickInfo.syncKey!!,
                    model.videoSeq
                )
        } ?: run {
            ToastUtil.showShortResourceToast(context, R.string.rh)
        }
    }

    private fun updateImageAndTitle() {
        getPlaybackContext().currentVideoModel()?.let { model ->
            val lightStickInfoList = model.realLightSticks
            if (lightStickInfoList.isNullOrEmpty()) {
                return
            }

            val lightStickInfo: RealLightStick = lightStickInfoList[0]
            var manufacturer = RealLightStickManufacturer.findByString(lightStickInfo.manufacturer)
            var deviceModel: RealLightStickModel = RealLightStickModel.findByManufacturerAndString(manufacturer, lightStickInfo.model)

            // Debug/Dev 빌드에서 스피너로 선택한 실광봉 모델 사용
            if (Build.isDebug or Build.isDev) {
                deviceModel = RealLightStickModel.findByManufacturerAndString(
                    manufacturer,
                    binding.reallightstickModelSpinner.selectedItem as String
                )
                manufacturer = deviceModel.manufacturer
            }

            // Only CARBOT_V1 from BEATRO gets its own image and title; every other model,
            // including UNKNOWN, falls back to the default pair.
            if (manufacturer == RealLightStickManufacturer.BEATRO && deviceModel == RealLightStickModel.CARBOT_V1) {
                viewModel.getImageResId().value = R.drawable.vr
                viewModel.getTitleTextId().value = R.string.Lp
            } else {
                viewModel.getImageResId().value = R.drawable.wr
                viewModel.getTitleTextId().value = R.string.Mp
            }
        }
    }

    private fun hide() {
        getPlaybackContext().hideUiComponent(PlaybackContext.UiComponent.CONNECT_REAL_LIGHT_STICK)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate<FragmentConnectRealLightStickBinding>(inflater, R.layout.R1, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        getPlaybackContext().notifyDialogDestroyed()
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onDestroyView() {
        super.onDestroyView()
        // Only a value changed in onViewCreated differs from the portrait default, so an activity
        // that was never rotated is left untouched here.
        if (originalOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            activity?.requestedOrientation = originalOrientation
        }
    }

    /**
     * Dismissing through any path also hides the playback UI component, keeping the playback state
     * in step with the dialog.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        hide()
    }

    override fun onResume() {
        super.onResume()
        getPlaybackContext().notifyDialogResumed()
    }

    override fun onStart() {
        super.onStart()
        GaV2Tracker.getScreen().showReallightstickConnect()
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.viewModel = viewModel

        // 가로 모드에서는 세로로 고정하고, 닫힐 때 원래 방향으로 되돌림
        if (getPlaybackContext().isLandscape()) {
            // The activity's own request is saved before forcing portrait; if the activity is
            // gone, sensor landscape is assumed so that a landscape layout is still restored
            // later.
            originalOrientation = activity?.requestedOrientation ?: ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        // Debug/Dev 빌드에서 실광봉 모델 선택 스피너 표시
        if ((Build.isDebug or Build.isDev)) {
            binding.reallightstickModelSpinner.visibility = View.VISIBLE
            val list = ArrayList<String>()

            for (model in RealLightStickModel.values()) {
                // Ordinal 0 is left out of the choices; setSelection below relies on this offset
                // of one between spinner position and ordinal.
                if (model.ordinal > 0) {
                    list.add(model.string)
                }
            }
            binding.reallightstickModelSpinner.adapter = ArrayAdapter<String>(requireContext(), android.R.layout.simple_spinner_dropdown_item, list)
            binding.reallightstickModelSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener
            {
                // Each new spinner selection refreshes the image and title, since those depend on
                // the chosen model.
                override fun onItemSelected(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
                    updateImageAndTitle()
                }

                override fun onNothingSelected(parent: AdapterView<*>?) { }
            }

            getPlaybackContext().currentVideoModel()?.let { model ->
                val lightStickInfoList = model.realLightSticks
                if (lightStickInfoList.isNullOrEmpty()) {
                    return@let
                }

                val lightStickInfo: RealLightStick = lightStickInfoList[0]
                val manufacturer = RealLightStickManufacturer.findByString(lightStickInfo.manufacturer)
                val deviceModel: RealLightStickModel = RealLightStickModel.findByManufacturerAndString(manufacturer, lightStickInfo.model)
                if (deviceModel != RealLightStickModel.UNKNOWN) {
                    // The spinner list skips ordinal 0, so spinner position is ordinal minus one;
                    // this only lines up if UNKNOWN is the first enum entry, which the filter
                    // assumes.
                    binding.reallightstickModelSpinner.setSelection(deviceModel.ordinal - 1)
                }
            }
        }

        RxView.clicks(binding.clClose).subscribe { dismiss() }.bind(viewModel)

        RxView.clicks(binding.btnConnect).subscribe {
            activity?.let {
                // Location permission is required before connecting; when it is already granted
                // the connect call runs directly without any request.
                if (!PermissionManager.isGroupGranted(it, PermissionGroup.Location)) {
                    PermissionManager.request(it, PermissionGroup.Location).subscribe({ result: PermissionManager.Result ->
                        when (result.type) {
                            0 -> {
                                connectDevice()
                            }
                            2 -> {
                                VDialogHelper.showPermissionDeniedMessage(
                                    it,
                                    R.string.lD,
                                    object : VDialogHelper.OnDialogDeniedListener {
                                        override fun onConfirm() {
                                        }

                                        override fun onDismiss() {
                                        }
                                    }
                                )
                            }
                            1 -> {
                                return@subscribe
                            }
                            else -> {
                                SimpleDialog.builder(this)
                                    .setMessage(R.string.rh)
                                    .show()
                                    .subscribe()
                            }
                        }
                    }, {
                        MomentEvent.logError(TAG, it)
                    }).bind(viewModel)
                } else {
                    connectDevice()
                }
            }

            // The connect event is tracked on every tap, whether or not permission is granted or
            // the connection actually starts.
            getPlaybackContext().currentVideoModel()?.let { connectingInfo ->
                GaV2Tracker.getEvent().connectReallightstick(connectingInfo.videoSeq)
            }
        }.bind(viewModel)

        // A successful connection reports to the user and closes the dialog; onDismiss then hides
        // the UI component.
        RealLightStickManager.from(requireContext()).deviceState.subscribe { deviceState ->
            if (deviceState == RealLightStickDevice.DeviceState.STATE_DEVICE_CONNECTED) {
                ToastUtil.showShortResourceToast(context, R.string.Qp)
                dismiss()
            }
        }.bind(viewModel)

        // Any real error re-enables the connect button so the user can retry.
        RealLightStickManager.from(requireContext()).deviceError.subscribe { deviceError ->
            if (deviceError != RealLightStickDevice.DeviceError.ERROR_NONE) {
                binding.btnConnect.isEnabled = true
            }
        }.bind(viewModel)

        updateImageAndTitle()
    }

    companion object
    {
        private const val TAG = "ConnectRealLightStickFragment"
    }
}
