package com.naver.zentemex.test

interface TestDataStorage {

    /**
     * The caller picks T; a value of another type fails only where it is used.
     */
    fun <T> getValue(category: String, key: String): T?
    fun put(category: String, key: String, value: Any?)
    fun getAll(): Map<String, Map<String, Any?>>
    fun clear()

    companion object {
        const val CATEGORY_PC = "PC"
        const val CATEGORY_PT = "PT"
    }

}
