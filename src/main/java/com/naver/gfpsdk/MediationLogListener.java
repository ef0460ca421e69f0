package com.naver.gfpsdk;

import androidx.annotation.NonNull;

import com.naver.gfpsdk.util.StateLogCreator;

/**
 * Mediation 로그 리스너
 *
 */
public interface MediationLogListener {

    /**
     * Mediation 과정 변화 시 호출
     *
     * @param stateLog mediation 과정
     */
    void onChangedMediationState(@NonNull StateLogCreator.StateLog stateLog);

    /**
     * 이벤트 리포팅 성공 로그
     *
     * @param eventName 이벤트 네임
     */
    void onSuccessToLogEvent(String eventName);

    /**
     * 이벤트 리포팅 실패 로그
     *
     * @param eventName 이벤트 네임
     * @param url 이벤트 url
     */
    void onFailedToLogEvent(String eventName, String url);

}
