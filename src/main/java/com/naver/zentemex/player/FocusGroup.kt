package com.naver.zentemex.player

internal interface FocusGroup {
    // 그룹의 이름
    val name: String
    val focus: PlayerFocus?
    var player: ZenteMex?
    var globalObserver: PlayerFocus.GlobalObserver?
    val defaultPriority get() = focus?.priority ?: Integer.MAX_VALUE
    val priority: Int
    val priorities: Set<Int>
    fun registerFocus(playerFocus: PlayerFocusImpl)
    fun unregisterFocus(playerFocus: PlayerFocusImpl): Boolean
    fun move(playerFocus: PlayerFocusImpl, priority: Int)
    fun get(priority: Int): PlayerFocus?
    fun release()
    var isActive: Boolean
    fun onDefaultEvent() {
    }
}
