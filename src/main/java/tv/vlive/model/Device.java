package tv.vlive.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Device registration policy and the devices registered for a service. Several counts arrive as
 * strings.
 */
public class Device {

    public enum PlatformType {
        NONE,
        ALL,
        PC,
        MOBILE,
        ANDROID,
        IOS,
        PC_MOBILE,
        WAVE,
        CLOVA,
        APP,
        UNKNOWN;
    }

    public enum RegistDeviceType {
        ALL,
        PC,
        MOBILE,
        UNKNOWN
    }

    public enum RegistDeviceInitType {
        /**
         * Monthly initialization schedule setting, read from monthlyInitConfig.
         */
        M1,
        D30
    }

    public String serviceId;
    public int registeredDeviceCnt;
    public String possibleDeviceCnt;
    public String policyDesc;
    public String policyMoreDesc;
    public String monthlyModifyCnt;
    public int monthlyInitCnt;
    public String policyDeviceType;
    public RegistDeviceInitType monthlyInitConfig;
    public String userType;
    public String date;

    /**
     * Set locally rather than from the response. Defaults to false.
     */
    public boolean isCurrentDevice = false;

    public static class UserRegistDeviceModify {
        public long userRegistDeviceModifySeq;
        public String userId;
        public RegistDeviceType policyDeviceType;
        public RegistDeviceType registDeviceType;
        public int monthlyModifyUseCnt;
        public int monthlyInitUseCnt;
        public String createYmdt;
        public String updateYmdt;
    }

    public static class UserDevice {
        public long userRegistDeviceSeq;
        public String serviceDeviceKey;
        public String registDeviceKey;
        public String registDeviceName;
        public RegistDeviceType registDeviceType;
        public PlatformType platformType;
        public String userId;
        public String createYmdt;
        public String updateYmdt;
    }

    public String deviceName;
    public String deviceSeq;

    public List<UserRegistDeviceModify> userRegistDeviceModifies;
    /**
     * Initialized so an absent list reads as empty rather than null.
     */
    public List<UserDevice> devices = new ArrayList<>();
}
