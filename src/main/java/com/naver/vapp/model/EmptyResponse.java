package com.naver.vapp.model;

/**
 * Empty response body.
 */
public class EmptyResponse {

}
