package com.naver.zentemex.player

/**
 * Names consulted only for priorities that toPriorityString has no fixed text for and that are not
 * above MIN_PRIORITY.
 */
internal val priorityNames = mutableMapOf<Int, String>()
