package com.naver.zentemex.player

enum class CacheStrategy {
    /**
     * 온라인 상태에서만 미디어 컨트롤이 가능합니다.
     */
    NONE,

    /**
     * 오프라인(로컬 캐시)에서도 미디어
     * 컨트롤이 가능합니다.
     */
    READ_WRITE,

    /**
     * 오프라인(로컬 캐시)에서 되고, 온라인 상태에서
     * 로컬 캐시가 아닌 원격 리소스에 접근해야 하는
     * 컨트롤은 실패합니다.
     */
    READ;

    /**
     * READ and READ_WRITE both read from the local cache.
     */
    inline val canRead
        get() = this == READ_WRITE || this == READ

    /**
     * Only READ_WRITE writes to the cache.
     */
    inline val canWrite
        get() = this == READ_WRITE
}
