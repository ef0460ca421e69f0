package com.naver.zentemex.player

/**
 * 사용하던 [PlayerFocus.Observer] 를 교체할 때 이전에 등록되었던 Observer를 보관하고 이벤트를 전달하기 위해 사용.
 */
internal class MoveObserver(focus: PlayerFocus) : PlayerFocus.Observer {

    /**
     * The focus state is recorded at construction so a later callback can tell whether focus
     * really changed.
     */
    private val initialFocus = focus.hasFocus()
    /**
     * When an existing MoveObserver is replaced, its stored observer is carried over, so nesting
     * never goes more than one level deep.
     */
    private val previousObserver: PlayerFocus.Observer? = focus.observer.let {
        if (it is MoveObserver) {
            it.previousObserver
        } else it
    }

    private var focus: PlayerFocus? = focus
    private var reentrancyDepth = 0

    init {
        // clear observer
        focus.observer = null
    }

    override fun onFocusChanged(playerFocus: PlayerFocus, hasFocus: Boolean, player: ZenteMex) {
        reentrancyDepth++

        val f = focus
        // The focus is released once, on the first callback, and the event is dropped if focus
        // ended where it started.
        if (f != null) {
            focus = null
            f.release()
            if (initialFocus == playerFocus.hasFocus()) {
                // focus 상태가 변하지 않았으므로 이벤트를 전달하지 않는다.
                reentrancyDepth--
                return
            }
        }

        // 재진입 호출이 아닐 때만 이전 Observer 에게 전달한다.
        if (reentrancyDepth == 1) {
            previousObserver?.onFocusChanged(playerFocus, playerFocus.hasFocus(), player)
        }

        reentrancyDepth--
    }
}
