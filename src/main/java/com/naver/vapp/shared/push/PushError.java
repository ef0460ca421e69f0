package com.naver.vapp.shared.push;

/**
 * Error message strings shared by push handling.
 */
public interface PushError {
    // Xiaomi Push 권한 오류 메시지
    String MI_PERMISSION_ERROR = "mi.push.permission.error";
}
