package com.naver.vapp.ui.channeltab.fanshipplus.detail

import com.naver.vapp.shared.api.service.RxContent
import javax.inject.Inject

/**
 * Holds the injected RxContent API for this screen's data.
 */
class MyFanshipDetailRepository @Inject constructor(
        private val api: RxContent
)
