package com.naver.vapp.model.common;

import com.naver.vapp.model.moshi.Fallback;

/**
 * Unknown roles deserialize as USER.
 */
@Fallback(ignoreCase = true, value = "USER")
public enum UserType {
    CELEB,
    ADMIN,
    USER
}
