package com.naver.vapp.model.vfan.comment

enum class SortType {
    LATEST, MOST_POPULAR;
    /**
     * LATEST maps to "Recent"; every other constant, currently MOST_POPULAR, maps to "Popular".
     */
    val optionName: String
        get() {
            if (this == LATEST) return "Recent"
            return "Popular"
        }
}
