package com.navercorp.vtech.broadcast.stats;

/**
 * 방송 분석 데이터를 수집할 수 있게 해주는 리스너. 데이터는 다음 두 종류로 나뉩니다.
 *
 * <p>1. 장치 데이터: 방송을 송출하는 장치가 보유하고 있는 정보 (하드웨어, 사양, 등)
 * <p>2. 송출 품질 데이터: 방송을 송출하는 중 수집된 품질 데이터
 * <p>
 * <h3>리스너 등록하기</h3>
 * {@link AnalogLogger#initialize(android.content.Context, Profile, AnalogListener, android.os.Handler)}를 사용하여 초기화
 * <h3>해제하기</h3>
 * {@link AnalogLogger#release()}를 사용하여 해제
 */
public interface AnalogListener {
    /**
     * Only the method type is passed; the listener itself performs the request.
     */
    enum HttpMethod {GET, POST, UPDATE, DELETE}

    /**
     * 장치 데이터를 수신하였을 때 호출합니다.
     * @param httpMethod 메서드 타입
     * @param endpoint 엔드포인트
     * @param entityJson 전송할 JSON 본문
     * @param callback 전송이 성공한 후 호출할 콜백
     */
    void onDeviceInfo(HttpMethod httpMethod, String endpoint, String entityJson, Runnable callback);

    /**
     * 송출 품질 데이터를 수신하였을 때 호출합니다.
     * @param httpMethod 메서드 타입
     * @param endpoint 엔드포인트
     * @param entityJson 전송할 JSON 본문
     */
    void onBroadcastQuality(HttpMethod httpMethod, String endpoint, String entityJson);
}
