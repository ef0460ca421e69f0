package com.naver.vapp.model.store

import com.naver.vapp.model.store.common.CommonDescription
import com.naver.vapp.model.store.fanship.Trade
import com.squareup.moshi.JsonClass

/**
 * All constructor parameters are nullable and have no defaults, so the generated adapter can call
 * the constructor directly and any missing key simply becomes null.
 */
@JsonClass(generateAdapter = true)
class Bundle(
    var bundleSeq: Long?,
    var bundleOrder: Long?,
    var type: Trade.TradeType?,
    var recruitingStartAt: Long?,
    var recruitingEndAt: Long?,
    var startAt: Long?,
    var endAt: Long?,
    var showStartAt: Long?,
    var showEndAt: Long?,
    var channel: Channel?,
    var name: String?,
    var officialFanclub: Boolean?,
    var useBonusTime : Boolean?,
    var bonusStartAt: Long?,
    var bonusEndAt: Long?,
    var commonDescription: CommonDescription?,
    var coverImg: String?,
    var updateAt: Long?
)
