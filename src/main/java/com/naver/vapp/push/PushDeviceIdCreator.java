package com.naver.vapp.push;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.naver.vapp.VApplication;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

/**
 * Builds the push device id: MD5 hex of "<ANDROID_ID or random UUID>_<abs model hash>". When
 * ANDROID_ID is rejected, the UUID is not stored, so each call returns a different id.
 */
public class PushDeviceIdCreator {

    /**
     * An ANDROID_ID in this list is treated as missing, and a random UUID is used instead.
     */
    private static final String[] EXCLUDED_ANDROID_IDS = {
            "9774d56d682e549c"
    };

    public static String getDeviceId()
    {
        Context context = VApplication.getContext();

        String androidIdOrRandomUuid = getAndroidIdOrRandomUuid(context);
        // Math.abs(Integer.MIN_VALUE) stays negative, so this part can start with "-".
        String deviceModelHash = String.valueOf(Math.abs(Build.MODEL.hashCode()));
        String deviceId = androidIdOrRandomUuid + "_" + deviceModelHash;
        String md5DeviceId = md5Hex(deviceId);

        // If MD5 is unavailable, md5Hex returns "", and the unhashed id is returned instead.
        return String.valueOf(TextUtils.isEmpty(md5DeviceId) ? deviceId : md5DeviceId);
    }

    private static String getAndroidIdOrRandomUuid(Context context)
    {
        String androidId = getAndroidId(context);

        if (isValidId(androidId))
        {
            return androidId;
        }
        else
        {
            return randomUuid();
        }
    }

    private static boolean isValidId(String id)
    {
        if (TextUtils.isEmpty(id)) return false;
        // Rejects ids made only of zeros, such as "0000".
        if (TextUtils.isDigitsOnly(id) && (Long.valueOf(id) == 0)) return false;
        return true;
    }

    private static String randomUuid()
    {
        return UUID.randomUUID().toString();
    }

    private static String md5Hex (String message)
    {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(message.getBytes(), 0, message.length());
            // toString(16) drops leading zeros, so the hex can be shorter than 32 characters.
            return new BigInteger(1, digest.digest()).toString(16);
        } catch (NoSuchAlgorithmException exception)
        {
            exception.printStackTrace();
        }

        return "";
    }

    private static String getAndroidId(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);

        for (String excludedAndroidId : EXCLUDED_ANDROID_IDS) {
            if (excludedAndroidId.equals(androidId)) {
                return null;
            }
        }

        return androidId;
    }
}
