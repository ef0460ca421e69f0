package com.naver.vapp.ui.channeltab.schedule.post

/**
 * Type of input exceed
 */
enum class ExceedType {
    /**
     * Identifies which input field went over its allowed length.
     */
    TITLE,
    DESCRIPTION,
    LOCATION
}
