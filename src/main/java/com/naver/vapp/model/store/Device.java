package com.naver.vapp.model.store;

import java.util.ArrayList;
import java.util.List;

/**
 * Device registration state; several counts arrive as strings here but as ints in DeviceInfo.
 */
public class Device {
  public String userType;
  public String possibleDeviceCnt;
  public String monthlyModifyCnt;
  public String serviceId;
  public String policyDeviceType;
  public String policyDesc;
  public String policyMoreDesc;
  public String date;

  public RegistDeviceInitType monthlyInitConfig;
  public int monthlyInitCnt;
  public int registeredDeviceCnt;
  public List<UserDevice> devices;
  public List<UserRegistDeviceModify> userRegistDeviceModifies;

  /**
   * Set on the client and not filled from the response.
   */
  public boolean isCurrentDevice = false;

  {
    // devices starts as an empty list so reads before it is filled don't hit null; JSON that holds
    // null still replaces it.
    devices = new ArrayList<>();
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
   * Has an UNKNOWN value, unlike the enum of the same name in DeviceInfo.
   */
  public enum RegistDeviceType {
    ALL, PC, MOBILE, UNKNOWN;
  }

  public enum RegistDeviceInitType {
    M1, D30
  }

  /**
   * Order and members differ from DeviceInfo.PlatformType, so ordinals don't match between the
   * two.
   */
  public enum PlatformType {
    NONE, ALL, PC, MOBILE, ANDROID, IOS, PC_MOBILE, WAVE, CLOVA, APP, UNKNOWN;
  }

  public static class UserDevice {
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
}
