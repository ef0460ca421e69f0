package com.naver.vapp.model

import com.squareup.moshi.JsonClass

import kotlin.jvm.JvmField

/**
 * Both parameters have defaults, so an empty JSON object gives enableAnd true and correctionMillis
 * 0.
 */
@JsonClass(generateAdapter = true)
data class RealLightStick(
  @JvmField
  var enableAnd: Boolean = true,

  @JvmField
  var correctionMillis: Long = 0
)
