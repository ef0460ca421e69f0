package com.naver.vapp.shared.push;

/**
 * PushMessage 를 처리하기 위해 공통으로 구현해야 하는 인터페이스 입니다.
 */
public interface IPushAction {

    /**
     * 작업 수행 가능 여부를 판단합니다.
     */
    boolean canExecute();

    /**
     * 푸시 처리에 필요한 작업을 수행합니다.
     */
    void execute();

}
