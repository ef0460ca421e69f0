package com.naver.zentemex.player

interface ConditionalFactory : Player.Factory {

    override fun createPlayer(): Player = resolvePlayer()

    /**
     * The source is ignored; both factory methods resolve the same way.
     */
    override fun createPlayerForSource(mediaStreamSource: MediaStreamSource?): Player = resolvePlayer()

    val primaryPlayer: Player?

    val fallbackFactory: Player.Factory

    /**
     * A non-null primaryPlayer is returned on every call; the fallback builds a new player each
     * time.
     */
    private fun resolvePlayer(): Player = primaryPlayer ?: fallbackFactory.createPlayer()
}
