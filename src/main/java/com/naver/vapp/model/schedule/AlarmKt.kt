package com.naver.vapp.model.schedule

/**
 * The receiver is not read; only the given unitType picks the range, and every other type,
 * including NONE, falls back to 1..59.
 */
fun Alarm.getAmountRange(unitType: UnitType) = when (unitType) {
    UnitType.MINUTE -> 1..59
    UnitType.HOUR -> 1..23
    UnitType.DAY -> 1..30
    UnitType.WEEK -> 1..4
    else -> 1..59
}

/**
 * isCustomAlarm is ignored, so a custom and a preset alarm with the same unit and amount compare
 * equal.
 */
fun Alarm.compare(target: Alarm) = unitType == target.unitType && amount == target.amount
