package com.naver.vapp.model.v2;

/**
 * API Gateway response 최상위 객체
 */
public class BaseResponse<ResultType> {
}
