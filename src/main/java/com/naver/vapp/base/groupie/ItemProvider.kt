package com.naver.vapp.base.groupie

import android.content.Context
import android.view.ViewGroup

interface ItemProvider {
    fun getContext(): Context

    fun getContainer(): ViewGroup
}
