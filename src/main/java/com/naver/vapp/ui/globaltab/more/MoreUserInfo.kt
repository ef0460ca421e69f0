package com.naver.vapp.ui.globaltab.more

import java.text.DecimalFormat

class MoreUserInfo(val nickName: String = "", var coin: Int = 0) {
    /**
     * Formatted with the default locale's grouping, e.g. 12345 becomes "12,345" in an English
     * locale.
     */
    val formattedCoin: String
        get() = DecimalFormat.getInstance()
                .format(coin)
}
