package com.naver.vapp.model.schedule

/**
 * The actionType string is a plain constructor parameter, not a property, so it cannot be read
 * back from an entry.
 */
enum class AvailableAction(actionType: String) {
    READ_SCHEDULE("READ_SCHEDULE"),
    WRITE_SCHEDULE("WRITE_SCHEDULE"),
    MODIFY_SCHEDULE("MODIFY_SCHEDULE"),
    DELETE_SCHEDULE("DELETE_SCHEDULE"),
    READ_COMMENT("READ_COMMENT"),
    WRITE_COMMENT("WRITE_COMMENT"),
    MODIFY_COMMENT("MODIFY_COMMENT"),
    DELETE_COMMENT("DELETE_COMMENT")
}
