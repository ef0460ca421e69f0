package com.naver.vapp.base.navigation

/**
 * navigation 그래프로 관리되는 화면의 종류.
 */
enum class NavControllerType {
    /**
     * Which navigation graph hosts a screen.
     */
    MAIN,
    GLOBAL_TAB,
    CHANNEL_TAB
}
