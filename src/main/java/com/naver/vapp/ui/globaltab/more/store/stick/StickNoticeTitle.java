package com.naver.vapp.ui.globaltab.more.store.stick;

import androidx.annotation.Keep;

/**
 * Marker row for the notice section header; holds no data.
 */
@Keep
public class StickNoticeTitle {
}
