package com.naver.vapp.ui.globaltab.more.notice

import android.content.Context
import com.naver.vapp.shared.api.service.RxMco
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * Holds the notice (MCO) API service for the notice screen.
 */
class NoticeRepository @Inject constructor(
    @ApplicationContext private val context: Context,
    private val api: RxMco
)
