package com.naver.zentemex.api.playinfo

import com.google.gson.annotations.Expose

/**
 * Either list may be null; check both before choosing thumbnails or sprites.
 */
class Thumbnails(
        @Expose val list: List<Thumbnail>?,
        @Expose val sprites: List<Sprite>?
)
