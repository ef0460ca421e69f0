package com.naver.zentemex.player

/**
 * Adds no members; marks players controlled remotely and their factory type.
 */
interface RemotePlayer : PlayablePlayer {
    /**
     * [RemotePlayer]를 생성하는 팩토리입니다.
     */
    interface RemotePlayerFactory : Player.Factory
}
