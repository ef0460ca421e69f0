package com.naver.vapp.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class SunsetBody(
    val body: List<String> = emptyList(),
    val links: List<SunsetLink> = emptyList()
) {
    /**
     * Joins lines with "\n" and no trailing newline; ["a","b"] gives "a\nb", an empty list gives
     * "".
     */
    fun getMessage(): String {
        var result = ""
        if(body.isNotEmpty()){
            body.forEachIndexed { i, item ->
                result += if(i > 0) "\n" + item else item
            }
        }
        return result
    }
}
