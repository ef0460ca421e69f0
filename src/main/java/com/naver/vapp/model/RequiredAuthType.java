package com.naver.vapp.model;

import com.naver.vapp.model.moshi.Fallback;

@Fallback(ignoreCase = true, value = "UNKNOWN")
public enum RequiredAuthType {
    /**
     * Reached through the SELF_AUTH branch; see the Korean note.
     */
    SELF_AUTH, // 본인 인증 유도
    PARENT_AUTH, // 부모 인증 유도
    DONE, // 미성년자 / 부모 인증 완료
    UNKNOWN
}
