package com.naver.vapp.ui.globaltab.discover.item

/**
 * One instance is passed to the group and its video items; enabled starts false and the group sets
 * it true.
 */
class SharedContext {
    var enabled = false
}
