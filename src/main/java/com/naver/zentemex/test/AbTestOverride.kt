package com.naver.zentemex.test

/**
 * Process-wide flag, off by default; anything that reads it sees the latest assignment.
 */
object AbTestOverride {

    /**
     * AB테스트 오버라이딩의 ON/OFF 상태
     */
    var enabled: Boolean = false

}
