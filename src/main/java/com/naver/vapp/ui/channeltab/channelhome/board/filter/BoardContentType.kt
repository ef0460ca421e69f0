package com.naver.vapp.ui.channeltab.channelhome.board.filter

/**
 * path names the posts endpoint segment, and baDescription is the label reported for this filter
 * type.
 */
enum class BoardContentType(val path: String, val baDescription: String) {
    ALL("posts", "all"),
    VIDEO("videoPosts", "video"),
    PHOTO("photoPosts", "image"),
    STAR("starPickPosts", "star's pick")
}
