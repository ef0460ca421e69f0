package com.naver.vapp.model

import com.squareup.moshi.JsonClass

/**
 * Fields with defaults make Moshi build through the defaults constructor, so absent keys keep
 * these values.
 */
@JsonClass(generateAdapter = true)
data class Chemi(
  val bpm: Long = 0,
  val detailLevel: Float = 0.0f,
  val displayLevelMajor: Long = 0,
  val displayLevelMinor: Long = 0,
  val isCalc: Boolean = true,
  val level: Long = 0,
  val levelGauge: Long = 0,
  val ranking: Long = 0,
  val score: Long = 0
)
