package com.naver.vapp.ui.live.logic;

/**
 * 비즈니스 로직 처리를 위한 클래스들이 구현하는 인터페이스
 */
public interface Logic {
}
