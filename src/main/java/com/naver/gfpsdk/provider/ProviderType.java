package com.naver.gfpsdk.provider;

/**
 * 소재 렌더링 제공자 구분에 사용될 타입을 관리합니다.
 * 소재 렌더링 제공자는 GFP 상에 소재 렌더링을 위해 사용하는 네트워크, 자체 렌더링 엔진을 말합니다.
 */
public enum ProviderType {
    /** 자체 렌더링 엔진 **/
    NDA,
    /** 자체 비디오 렌더링 엔진 **/
    NDA_VIDEO,
    /** 구글의 소재 렌더링 네트워크 **/
    DFP,
    /** 구글의 IMA 소재 렌더링 네트워크 **/
    IMA,
    /** FB의 소재 렌더링 네트워크 **/
    FAN,
    /** 인모비의 소재 렌더링 네트워크 **/
    INMOBI,
    /** 모퍼스의 소재 렌더링 네트워크 **/
    MOPUB;
}
