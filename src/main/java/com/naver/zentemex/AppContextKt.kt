package com.naver.zentemex

import android.content.Context
import com.naver.zentemex.player.ZenteMex

/**
 * The application context of the installed ZenteMex configuration; throws before installation.
 */
fun getAppContext(): Context = ZenteMex.installedConfigurationOrThrow.context
