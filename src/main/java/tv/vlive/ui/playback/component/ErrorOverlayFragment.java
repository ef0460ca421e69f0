package tv.vlive.ui.playback.component;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.jakewharton.rxbinding2.view.RxView;
import com.naver.support.util.ListUtils;
import com.naver.support.util.ViewUtils;
import com.naver.vapp.R;
import com.naver.vapp.alertdialog.VDialogBuilder;
import com.naver.vapp.alertdialog.VDialogHelper;
import com.naver.vapp.databinding.FragmentPlaybackErrorOverlayBinding;
import com.naver.vapp.utils.NetworkUtil;

import java.util.List;

import tv.vlive.feature.playback.PlaybackSettings;
import tv.vlive.feature.playback.zentemex.PlayerManager;
import tv.vlive.feature.playback.zentemex.error.UiPlaybackError;
import tv.vlive.ui.model.DeviceInfo;
import tv.vlive.ui.v2Playback.V2PlaybackBaseFragment;
import tv.vlive.util.Logger;

/**
 * Shows the playback error message and, only for recoverable types, a retry button. Some error
 * types open a dialog instead.
 */
public class ErrorOverlayFragment extends V2PlaybackBaseFragment {

    private static final Logger LOGGER = Logger.forTag("ErrorOverlay");

    private FragmentPlaybackErrorOverlayBinding binding;

    /**
     * The dialog is registered through addDialog. Releasing Back dismisses it and also closes the
     * player in popup playback mode. The key is not consumed.
     */
    private void buildIntentFilter() {

        Dialog deviceManagementDialog = VDialogHelper.showDeviceManagementDialog(getActivity());
        addDialog(deviceManagementDialog);
        deviceManagementDialog.setOnKeyListener((dialog, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                dialog.dismiss();
                if (PlayerManager.isPopupPlaybackMode()) {
                    PlayerManager.stopPlayer();
                }
            }
            return false;
        });
    }

    public static ErrorOverlayFragment newInstance() {
        return new ErrorOverlayFragment();
    }

    @Nullable
    @Override public View onCreateView(final LayoutInflater inflater,
                                       @Nullable final ViewGroup container,
                                       @Nullable final Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_playback_error_overlay,
                container, false);
        return binding.getRoot();
    }

    @Override public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        disposeOnDestroy(getPlaybackContext()
                .maximized
                .observeWithCurrent()
                .map(maximized -> (maximized ? R.drawable.play_minimize : R.drawable.play_maximize))
                .subscribe(binding.resizeIcon::setImageResource));

        disposeOnDestroy(RxView.clicks(binding.resizeButton).subscribe(v -> {
            getPlaybackContext().resizeScreen(!getPlaybackContext().maximized.getValue());
        }));

        // getError() can be null here, so the cause is logged as " ignored".
        UiPlaybackError uiPlaybackError = getPlaybackContext().getPlaybackError();
        if (uiPlaybackError.getCause() != null) {
            LOGGER.error("Playback Error : " + uiPlaybackError.getReason() + "/ Error Cause : " + uiPlaybackError.getCause().getMessage());
        } else {
            LOGGER.error("Playback Error : " + uiPlaybackError.getReason() + "/ Error Cause : " + " ignored");
        }

        // Retry stays visible only for DISCONNECTED, NETWORK and TEMPORARY; every other type hides
        // it.
        boolean retryVisible = true;
        switch (uiPlaybackError.getReason()) {
            case DISCONNECTED:
            case NETWORK:
            case TEMPORARY:
                break;
            // This case and UNSUPPORTED_VERSION return early, so the retry setup, the error text
            // and hiding the resize button are skipped.
            case ROOT_DETECTED:
            {
                String deviceName = PlaybackSettings.getRootDetectionDetail(getActivity());
                // An empty device name adds nothing; otherwise it goes on a new line in
                // parentheses.
                String deviceNameText = TextUtils.isEmpty(deviceName) ? "" : "\n(" + deviceName + ")";
                String message = getString(uiPlaybackError.getReason().getMessage()) + deviceNameText;
                VDialogHelper.showMessageFinishDialog(getActivity(), message, true);
                return;
            }
            case EXCEED_DEVICE_LIMIT: {
                retryVisible = false;
                buildIntentFilter();
            }
            break;
            case EXCEED_DEVICE_LIMIT_ON_LIVE:
            {
                retryVisible = false;
                int videoSeq = getPlaybackContext().getVideo().getVideoSeq();
                // Without a positive videoSeq, or when the request fails, the dialog gets a null
                // list and shows unknown-device placeholders.
                if (videoSeq > 0) {
                    disposeOnDestroy(NetworkUtil.observeNetworkAvailable()
                            .flatMap(connected -> getPlaybackApi().requestPaidLiveDevices(videoSeq))
                            .subscribe(this::showPaidLiveDevicesDialog, e -> showPaidLiveDevicesDialog(null)));
                } else {
                    showPaidLiveDevicesDialog(null);
                }
            }
            break;
            case UNSUPPORTED_VERSION:
            {
                VDialogHelper.showResourceMessageDialog(getActivity(), uiPlaybackError.getReason().getMessage(), true);
                return;
            }
            case RECORDING_DETECTED:
            {
                retryVisible = false;
                String recordingError = uiPlaybackError.getCause().getMessage();
                String message = TextUtils.isEmpty(recordingError) ? getString(uiPlaybackError.getReason().getMessage()) : getString(uiPlaybackError.getReason().getMessage()) + "\n(" + recordingError + ")";
                VDialogHelper.showMessageFinishDialog(getActivity(), message, true);
            }
            break;
            default:
            {
                retryVisible = false;
            }
            break;
        }
        ViewUtils.setVisible(binding.actionButton, retryVisible);
        if (retryVisible) {
            disposeOnDestroy(RxView.clicks(binding.actionButton).subscribe(v -> {
                if (getPlaybackContext().getPlayerSource() != null) {
                    getPlaybackContext().startPlayback(
                            getPlaybackContext().getPlayerSource());
                }
            }));
        }

        binding.message.setText(uiPlaybackError.getMessage(getActivity()));

        // Hidden after its icon and click subscriptions are set, so the button never shows.
        binding.resizeButton.setVisibility(View.GONE);
    }

    /**
     * The dialog cannot be cancelled; OK is the only way out and it closes the player. If show()
     * throws BadTokenException, the error is logged and the dialog is still registered.
     */
    private void showPaidLiveDevicesDialog(List<DeviceInfo> deviceInfos) {
        Dialog dialog =  new VDialogBuilder(getActivity()).setCustomView(new PaidLiveDevicesControlView(getActivity(), deviceInfos).getView())
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setPositiveButton2(R.string.ok, (d, which) -> {
                    d.dismiss();
                    PlayerManager.stopPlayer();
                }).create();
        try {
            dialog.show();
        } catch (WindowManager.BadTokenException e) {
            LOGGER.error(e.toString());
        }
        addDialog(dialog);
    }

    /**
     * Shows at most the first two devices. A null or empty list shows two unknown-device labels, a
     * single device hides the second label, and blank names read as unknown.
     */
    public static class PaidLiveDevicesControlView {
        private View rootView;

        public PaidLiveDevicesControlView(Context context, List<DeviceInfo> deviceInfos) {

            this.rootView = LayoutInflater.from(context).inflate(R.layout.view_paid_live_devices, null);
            TextView device1 = rootView.findViewById(R.id.device1);
            TextView device2 = rootView.findViewById(R.id.device2);

            if (ListUtils.isEmpty(deviceInfos)) {
                device1.setText(context.getString(R.string.unknown_device));
                device2.setText(context.getString(R.string.unknown_device));
            } else {
                device1.setText(deviceNameOrUnknown(context, deviceInfos.get(0).getName()));
                if (deviceInfos.size() < 2) {
                    device2.setVisibility(View.GONE);
                } else {
                    device2.setText(deviceNameOrUnknown(context, deviceInfos.get(1).getName()));
                }
            }
        }

        public View getView() {
            return rootView;
        }

        private String deviceNameOrUnknown(Context context, String deviceName) {
            return TextUtils.isEmpty(deviceName) ? context.getString(R.string.unknown_device) : deviceName;
        }
    }
}
