package com.naver.zentemex.player

internal interface FocusGroup {
    // 그룹의 이름
    val name: String
    val focus: PlayerFocus?
    var player: ZenteMex?
    var globalObserver: PlayerFocus.GlobalObserver?
    val defaultPriority get() = focus?.priority ?: Integer.MAX_VALUE
    val size: Int
    val priorities: Set<Int>
    fun add(playerFocus: PlayerFocusImpl)
    fun contains(playerFocus: PlayerFocusImpl): Boolean
    fun update(playerFocus: PlayerFocusImpl, priority: Int)
    fun get(priority: Int): PlayerFocus?
    var isActive: Boolean
    fun onDefaultEvent() {
    }
}
