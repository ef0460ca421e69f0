package com.naver.vapp.model.myfanship.welcomekit

/**
 * Three distinct states: DEFAULT, EMPTY and ITEM.
 */
enum class PostalResultState {
    DEFAULT,
    EMPTY,
    ITEM
}
