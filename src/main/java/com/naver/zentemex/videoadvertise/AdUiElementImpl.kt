package com.naver.zentemex.videoadvertise

/**
 * Plain value holder; userData defaults to null when left out.
 */
class AdUiElementImpl @JvmOverloads constructor(
    private val name: String,
    private val userData: Any? = null
) : AdUiElement {

    override fun getName(): String {
        return name
    }

    override fun getUserData(): Any? {
        return userData
    }
}
