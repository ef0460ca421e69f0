package com.naver.vapp.model.schedule

/**
 * Only the entry names are declared; the enum carries no extra data.
 */
enum class PostActionType {
    CREATE, UPDATE, DELETE
}
