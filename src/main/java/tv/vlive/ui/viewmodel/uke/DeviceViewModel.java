package tv.vlive.ui.viewmodel.uke;

import android.text.TextUtils;

import com.naver.support.zenrorex.UkeViewModel;
import com.naver.vapp.utils.SecurityUtils;
import com.naver.vapp.utils.TimeUtils;

import tv.vlive.model.Device;

public class DeviceViewModel extends UkeViewModel<Device.UserDevice> {

    public String getRegistDeviceName() {
        return TextUtils.isEmpty(model().registDeviceName) ? "" : model().registDeviceName;
    }

    public String getCreateDate() {
        if (TextUtils.isEmpty(model().createYmdt)) {
            return "";
        }
        // createYmdt is parsed flexibly, then re-formatted as a dot date for the current locale.
        return TimeUtils.formatDotDateLocale(TimeUtils.parseDotDateTimeFlexible(model().createYmdt));
    }

    /**
     * A device is current only when its non-empty serviceDeviceKey equals this install's device
     * UUID. An empty key never matches.
     */
    public boolean isCurrentDevice() {
        if (TextUtils.isEmpty(model().serviceDeviceKey)) {
            return false;
        }
        return SecurityUtils.getDeviceUuid().equals(model().serviceDeviceKey);
    }
}
