package com.naver.zentemex

import com.naver.zentemex.player.ZenteMex

/**
 * Creates a player with the installed configuration's player factory; throws before installation.
 */
fun createPlayer(extra: Any? = null): ZenteMex =
    ZenteMex.installedConfigurationOrThrow.let { it.playerFactory.create(it.context, extra) }
