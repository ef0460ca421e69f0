package com.naver.vapp.model.v;

/**
 * 추가로 응답 message 이외의 다른 데이터가 필요 없는 API를 위한 모델
 */
public class VEmptyModel extends VResponseModel {
}
