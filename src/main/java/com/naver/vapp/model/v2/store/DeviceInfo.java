package com.naver.vapp.model.v2.store;

import java.util.List;

/**
 * Device registration policy and the user's registered devices, with the monthly reset and change
 * counts.
 */
public class DeviceInfo  {

public String userType;
public String serviceId;
public String policyDesc;
public String policyMoreDesc;
/**
 * The counters default to 0 when the response leaves them out.
 */
public int monthlyInitCnt = 0;
public int monthlyModifyCnt = 0;

public String policyDeviceType;

public RegistDeviceInitType monthlyInitConfig;

public int possibleDeviceCnt = 0;
public int registeredDeviceCnt = 0;

public List<UserRegistDevice> devices;
public List<UserRegistDeviceModify> userRegistDeviceModifies;

public enum RegistDeviceType{
    PC, MOBILE, ALL
}

/**
 * Monthly reset schedule as sent by the server.
 */
public enum RegistDeviceInitType{
    M1, D30
}

public enum PlatformType{
    ALL, ANDROID, IOS, PC, MOBILE, PC_MOBILE, NONE, WAVE, CLOVA, APP
}

/**
 * One device registered to the user.
 */
public static class UserRegistDevice{
    public PlatformType platformType;
    public RegistDeviceType registDeviceType;
    public String registDeviceKey;
    public String serviceDeviceKey;
    public String registDeviceName;
    public long userRegistDeviceSeq;
    public String userId;
    public String createYmdt;
    public String updateYmdt;
}

/**
 * Record of the user's monthly reset and change usage.
 */
public static class UserRegistDeviceModify{
    public long userRegistDeviceModifySeq;
    public String userId;
    public RegistDeviceType policyDeviceType;
    public RegistDeviceType registDeviceType;
    public int monthlyInitUseCnt;
    public int monthlyModifyUseCnt;
    public String createYmdt;
    public String updateYmdt;
}
}
