package com.naver.vapp.push.db;

/**
 * Has no members.
 */
public class PushDbConstant {
}
