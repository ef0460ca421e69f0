package com.naver.vapp.ui.live.scene;

/**
 * 씬 진행 단계를 나타낸다
 */
public enum Scene {

    // 시작
    Start,

    // 다음 단계 진행
    Next,

    // 중단
    Stop
}
