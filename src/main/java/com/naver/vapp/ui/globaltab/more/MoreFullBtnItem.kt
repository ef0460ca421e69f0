package com.naver.vapp.ui.globaltab.more

/**
 * A MoreBtnItem subtype with no added members, so any difference from MoreBtnItem depends only on
 * its type.
 */
class MoreFullBtnItem(titleResId: Int) : MoreBtnItem(titleResId)
