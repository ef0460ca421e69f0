package com.naver.vapp.ui.globaltab.more.devicesetting;

import android.text.TextUtils;

import com.naver.support.zenrorex.UkeViewModel;
import com.naver.vapp.base.util.SecurityUtils;
import com.naver.vapp.model.store.Device;
import com.naver.vapp.shared.util.TimeUtils;

import java.util.Date;

/**
 * Binds one user device row; each getter turns empty fields into a blank value or false.
 */
public class DeviceViewModel extends UkeViewModel<Device.UserDevice> {
   public String getDeviceName() {
      // An empty or null registered name shows as an empty string, never null.
      return TextUtils.isEmpty(this.model().registDeviceName) ? "" : this.model().registDeviceName;
   }

   public String getFormattedCreateDate() {
      if (TextUtils.isEmpty(this.model().createYmdt)) {
         return "";
      } else {
         // The create date is parsed from the stored string, then reformatted for the current
         // locale.
         Date date = TimeUtils.parseDotDateTimeMinute(this.model().createYmdt);
         return TimeUtils.formatDotDateLocale(this.context(), date);
      }
   }

   public boolean isCurrentDevice() {
      // A device without a key is never reported as the current device.
      if (TextUtils.isEmpty(this.model().serviceDeviceKey)) {
         return false;
      } else {
         String deviceKey = SecurityUtils.getDeviceKey();
         // Compared as exact string equality against this device's key.
         return deviceKey.equals(this.model().serviceDeviceKey);
      }
   }
}
