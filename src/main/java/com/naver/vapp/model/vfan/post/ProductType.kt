package com.naver.vapp.model.vfan.post

import com.naver.vapp.model.moshi.Fallback

/**
 * Unknown or missing values decode as NONE, matched without regard to case.
 */
@Fallback(value = "NONE", ignoreCase = true)
enum class ProductType {
    NONE,
    PAID,
    FANSHIP,
    VLIVE_PLUS;
}
