package com.naver.vapp.shared.push;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

/**
 * Builds a stable per-device push ID from ANDROID_ID and the device model.
 */
public class PushDeviceIdCreator {

    /**
     * Known ANDROID_ID value that is treated as absent.
     */
    private static final String[] ignoredAndroidIds = new String[]{"9774d56d682e549c"};

    public static String createDeviceId(Context context) {

        // Combines the raw ID with the model hash; Math.abs keeps the sign out, except for
        // Integer.MIN_VALUE, which stays negative.
        final String rawDeviceId = getRawDeviceId(context) + "_" + Math.abs(Build.MODEL.hashCode());
        final String md5 = md5(rawDeviceId);

        if (!TextUtils.isEmpty(md5)) {
            return md5;
        } else {
            // 만약 MD5를 적용할 수 없는 경우 rawDeviceId를 그대로 반환
            return rawDeviceId;
        }
    }

    /**
     * Returns null for an ignored ID, so the caller falls back to a random one.
     */
    private static String readAndroidId(Context context) {

        final String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);

        for (final String ignoredAndroidId : ignoredAndroidIds) {
            if (ignoredAndroidId.equals(androidId)) {
                return null;
            }
        }

        return androidId;
    }

    private static String getRawDeviceId(Context context) {

        String id = readAndroidId(context);
        if (isValidId(id)) {
            return id;
        }

        // ANDROID_ID가 유효 하지 않는 경우 random id를 생성하여 반환
        return generateRandomId();
    }

    /**
     * md5 문자열 생성. 오류 발생시 결과는 "" 로 반환.
     */
    private static String md5(String value) {
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("MD5");
            // The length passed is the char count, which equals the byte count only for
            // single-byte characters.
            digest.update(value.getBytes(), 0, value.length());
            // Hex with leading zeros dropped, so the result can be shorter than 32 characters.
            return new BigInteger(1, digest.digest()).toString(16);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }
    }

    private static String generateRandomId() {
        return UUID.randomUUID().toString();
    }

    /**
     * 비어 있거나 숫자 0 으로만 된 ID 는 유효하지 않음
     */
    private static boolean isValidId(String id) {
        if (TextUtils.isEmpty(id)) return false;
        // A digits-only ID is rejected only when it parses to zero, e.g. "0000"; a digits-only
        // value beyond the long range makes Long.valueOf throw.
        return !TextUtils.isDigitsOnly(id) || Long.valueOf(id) != 0l;
    }
}
