package com.naver.zentemex.security

/**
 * Exactly one reason is reported per positive isRooted result.
 */
enum class RootingReason {
    /**
     * rooting 할 때 생기는 파일 체크
     */
    ROOTING_FILE,
    /**
     * rooting 앱 체크
     */
    ROOTING_PACKAGE,
    /**
     * test-key 체크
     */
    TEST_KEY,
    /**
     * superuser 관련 명령 체크
     */
    SUPERUSER_COMMAND
}
