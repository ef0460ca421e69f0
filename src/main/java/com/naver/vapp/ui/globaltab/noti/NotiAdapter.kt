package com.naver.vapp.ui.globaltab.noti

/**
 * Declares no members or constructor parameters, so it holds no state and adds no behaviour.
 */
class NotiAdapter
