package com.naver.zentemex

/**
 * 오디오 Analytics 로그에 사용하는 파라미터
 * @property extra  Analytics APP 로그를 위해 전달받는 값
 * @property stg    테스트에 사용한 stage
 * @property cpContentId AudioCode를 사용하지 않는 CP들이 Contents ID 값을 넣는 변수
 * @property cpNo CP 번호
 * @property region region 값
 * @property skipPlayHistory play history 로그 생략 여부
 */
data class AudioAnalyticsParam(
    val extra: String = "",
    val stg: String = "",      // stage
    val cpContentId: String = "",
    val cpNo: String = "",     // number
    val region: String = "",
    val skipPlayHistory: Boolean = false
) {
    companion object {
        private const val keyExtra = "extra"
        private const val keyStg = "stg"
        private const val keyCid = "cid"
        private const val keyCno = "cno"
        private const val keyReg = "reg"
        private const val keySkip = "skip"

        /**
         * A null map yields all defaults; missing keys become empty strings and skip becomes
         * false.
         */
        fun fromMap(map: Map<String, String>?): AudioAnalyticsParam {
            map ?: return AudioAnalyticsParam()

            return AudioAnalyticsParam(
                extra = map[keyExtra].orEmpty(),
                stg = map[keyStg].orEmpty(),
                cpContentId = map[keyCid].orEmpty(),
                cpNo = map[keyCno].orEmpty(),
                region = map[keyReg].orEmpty(),
                skipPlayHistory = map[keySkip]?.toBoolean() ?: false
            )
        }
    }

    /**
     * Uses the same keys as fromMap, so fromMap(toMap()) gives back an equal value.
     */
    fun toMap(): Map<String, String> {
        return mapOf(
            keyExtra to extra,
            keyStg to stg,
            keyCid to cpContentId,
            keyCno to cpNo,
            keyReg to region,
            keySkip to skipPlayHistory.toString()
        )
    }
}
