package com.prilenex.service;

/**
 * {@link BeatSyncService}의 이벤트를 수신하기 위한 리스너 인터페이스
 */
public interface BeatSyncServiceInterface {

    /**
     * {@link BeatSyncService}의 현재 상태가 변경될 때 호출됩니다.
     *
     * @param state 변경된 {@link BeatSyncService.BeatSyncServiceState}
     */
    void onBeatSyncServiceState(BeatSyncService.BeatSyncServiceState state);

    /**
     * 제어 명령 수행 결과를 전달합니다.
     *
     * @param command 수행된 제어 명령
     * @param actionSuccess 명령 수행 성공 여부
     */
    void onBeatSyncServiceAction(int command, boolean actionSuccess);

    /**
     * {@link BeatSyncService}에서 오류가 발생했을 때 호출됩니다.
     *
     * @param error 발생한 {@link BeatSyncService.BeatSyncErrorState}
     */
    void onBeatSyncServiceError(BeatSyncService.BeatSyncErrorState error);
}
