package com.naver.vapp.ui.globaltab.more.mylightstick

import com.naver.vapp.model.store.main.Stick

/**
 * The listener receives the stick's sequence number when the item is chosen.
 */
data class MyStickData(val stick: Stick, val listener: (Int?) -> Unit)
