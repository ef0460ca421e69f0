package com.naver.vapp.ui.globaltab.more.store.stick;

import androidx.annotation.Keep;

/**
 * Kept as a row-type marker for list binding; holds no data.
 */
@Keep
public class Stick3dView {
}
