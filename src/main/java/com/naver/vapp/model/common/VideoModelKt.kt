package com.naver.vapp.model.common

/**
 * Keeps at most the first 10 title characters, so a title "Hello World Live" prints as '#42 'Hello
 * Worl''.
 */
fun VideoModel.toSimpleString() = "#$videoSeq '${this.title.take(10)}'"
