package com.naver.vapp.push;

import java.util.Locale;

/**
 * Names double as analytics event suffixes ("noti_" + name()), so renaming a constant changes the
 * logged event.
 */
public enum PushType {

    UNKNOWN,

    LIVE,
    VOD,
    BROADCAST,
    JOINCELEB,

    PAIDVIEW,
    WEB,
    NEWPOST,

    NEWCOMMENT,
    NEWMENTION,

    PAIDCHANNELVIDEO,
    PAIDNEWPOST,

    PAIDNEWCOMMENT,
    PAIDJOINCELEB,
    PAIDOPENVTALK,
    PAIDNEWMENTION,

    EXPIREDMEMBERSHIP,

    PAIDCELEBMYCOMMENT,
    CELEBMYCOMMENT,

    BRIDGE,

    EVENTANNOUNCE,

    EVENTDDAY,
    PRETICKETING,
    FANSHIPKITSHIPPING,
    BIRTHDAY,;

    /**
     * Case-insensitive. Locale.US keeps the upper-casing of "i" independent of the device locale.
     * Null or unmatched names return UNKNOWN.
     */
    public static PushType parse(String typeName) {
        try {
            return PushType.valueOf(typeName.toUpperCase(Locale.US));
        } catch (Exception e) {
            return PushType.UNKNOWN;
        }
    }
}
