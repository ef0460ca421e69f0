package com.naver.vapp.ui.common.model

import androidx.annotation.Keep

@Keep
class ChemiUserModel {
    /**
     * Ranking 1 overrides whatever detailLevel was stored.
     */
    var ranking = 0
    // 1위는 항상 7.99 레벨로 표시한다
    var detailLevel = 0f
        get() = if (ranking == 1) 7.99f else field
    var isCalc = false
}
