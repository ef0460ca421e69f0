package com.naver.zentemex.utils

import com.naver.zentemex.Media
import com.naver.zentemex.player.ZenteMex

/**
 * Any failure reading the config yields null rather than throwing.
 */
fun currentRegion(): String? = runCatching { ZenteMex.installedConfigurationOrThrow.region }.getOrNull()

fun Media.isJapanRegion(): Boolean = mediaMeta.regionCode.isJapanRegionCode()

private val japaneseTerms = setOf(
    "ja",
    "jp",
    "japan",
    "japanese"
)

/**
 * Matching is case-insensitive but exact; null or any other code returns false.
 */
fun String?.isJapanRegionCode(): Boolean = this?.toLowerCaseUs()?.let { japaneseTerms.contains(it) } ?: false
