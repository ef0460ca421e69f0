package com.naver.vapp.model.store;

import java.util.List;

/**
 * Counterpart of Device that has int counts defaulting to 0 and no date or current-device flag.
 */
public class DeviceInfo {

  public String userType;
  public int monthlyInitCnt = 0;
  public int monthlyModifyCnt = 0;
  public int possibleDeviceCnt = 0;
  public int registeredDeviceCnt = 0;
  public String serviceId;
  public String policyDeviceType;
  public String policyDesc;
  public String policyMoreDesc;

  public RegistDeviceInitType monthlyInitConfig;
  public List<UserRegistDevice> devices;
  public List<UserRegistDeviceModify> userRegistDeviceModifies;

  public static class UserRegistDevice {
    public long userRegistDeviceSeq;
    public String userId;
    public RegistDeviceType registDeviceType;
    public PlatformType platformType;
    public String registDeviceName;
    public String serviceDeviceKey;
    public String registDeviceKey;
    public String createYmdt;
    public String updateYmdt;
  }

  public static class UserRegistDeviceModify {
    public long userRegistDeviceModifySeq;
    public String userId;
    public RegistDeviceType policyDeviceType;
    public RegistDeviceType registDeviceType;
    public int monthlyInitUseCnt;
    public int monthlyModifyUseCnt;
    public String createYmdt;
    public String updateYmdt;
  }

  /**
   * No UNKNOWN value, unlike Device.RegistDeviceType.
   */
  public enum RegistDeviceType {
    PC, MOBILE, ALL;
  }

  public enum RegistDeviceInitType {
    M1, D30
  }

  /**
   * No UNKNOWN value, unlike Device.PlatformType.
   */
  public enum PlatformType {
    ALL, ANDROID, IOS, PC, MOBILE, PC_MOBILE, NONE, WAVE, CLOVA, APP
  }
}
