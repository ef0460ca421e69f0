package com.naver.vapp.base.extension

import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId
import org.threeten.bp.ZoneOffset
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

fun Long.toLocalDate2(): LocalDate {
    // Converts in the device's current zone, so the same millis may give different dates on
    // different devices.
    return Instant.ofEpochMilli(this).atZone(ZoneId.systemDefault()).toLocalDate()
}

fun LocalDate.getUtcTimeStamp(): Long {
    return atStartOfDay().toInstant(ZoneOffset.UTC).toEpochMilli()
}

fun ZonedDateTime.getUtcTimeStamp(): Long {
    return withZoneSameInstant(ZoneOffset.UTC).toInstant().toEpochMilli()
}

fun Long.formatTimeStamp(
        zoneId: ZoneId = ZoneId.systemDefault(),
        pattern: String
): String {
    return getZonedDateTime(zoneId).format(DateTimeFormatter.ofPattern(pattern))
}

fun Long.getZonedDateTime(zoneId: ZoneId? = ZoneId.systemDefault()): ZonedDateTime {
    // Wall-clock time is read in zoneId, then relabelled with the system zone without shifting it,
    // so the instant changes unless both zones match.
    return ZonedDateTime.of(Instant.ofEpochMilli(this).atZone(zoneId).toLocalDateTime(), ZoneId.systemDefault())
}
