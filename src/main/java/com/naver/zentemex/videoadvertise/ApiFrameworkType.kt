package com.naver.zentemex.videoadvertise

internal enum class ApiFrameworkType {
    TEXT,
    REMIND,
    UNKNOWN;

    companion object {
        private val MAPPING_TABLE = mapOf(
            "AMS.SMRText" to TEXT,
            "AMS.SMRRemind" to REMIND
        )
        /**
         * A null or unlisted framework string maps to UNKNOWN rather than failing.
         */
        fun fromApiFramework(apiFramework: String?) = MAPPING_TABLE[apiFramework] ?: UNKNOWN
    }
}
