package com.naver.zentemex.analytics.qoe

/** 1초 이내에 기록된 같은 이름의 이벤트인지 판별합니다. */
class DuplicateEventFilter(private val event: Event) : (Event) -> Boolean {
    /**
     * The bound is exclusive: 5000 vs 4200 matches, 5000 vs 4000 does not. A snapshot logged later
     * gives a negative gap, which also matches.
     */
    override operator fun invoke(snapshot: Event): Boolean =
        snapshot.name == event.name && event.logTime - snapshot.logTime < 1000L
}
