package com.naver.vapp.model.channelhome

enum class CelebPushType {
    ALL_CONTENT,
    MY_CONTENT,
    NONE
}
