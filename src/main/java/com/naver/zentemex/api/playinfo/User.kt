package com.naver.zentemex.api.playinfo

import com.google.gson.annotations.Expose

/**
 * Every field is nullable; a user entry may carry only some of them.
 */
class User(
        @Expose val id: String?,
        @Expose val name: String?,
        @Expose val url: String?
)
