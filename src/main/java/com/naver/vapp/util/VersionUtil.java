package com.naver.vapp.util;

import com.naver.vapp.utils.SecurityUtils;

/**
 * Version checks of the old player screens.
 */
public class VersionUtil {

    /** Purchases need the secure-display checks, which need API 17. */
    public static boolean isPurchasableVersion() {
        return SecurityUtils.isApi17OrHigher();
    }
}
