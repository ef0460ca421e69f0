package com.naver.vapp.ui.globaltab.more

/**
 * Empty marker type; its position in the item list is what matters.
 */
class MoreMenuItem
