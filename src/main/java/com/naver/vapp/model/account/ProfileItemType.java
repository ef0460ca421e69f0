package com.naver.vapp.model.account;

/**
 * UNKNOWN is the catch-all for item types that match no other constant.
 */
public enum ProfileItemType {
    PHOTO,
    NAME,
    BIRTHDAY,
    GENDER,
    EMAIL,
    PHONE,
    ADDRESS,
    NICKNAME,
    PASSWORD,
    EMAIL_VERIFIED,
    AGREEMENT,
    UNKNOWN;
}
