package com.naver.zentemex.ui.component.cast

import androidx.annotation.LayoutRes
import com.naver.zentemex.ui.R

/**
 * A style of cast setting dialog.
 *
 * @property layoutId identifier of rootView layout
 * @property itemLayoutId identifier of recycler item view layout
 */
open class CastDialogStyle(
    @LayoutRes val layoutId: Int,
    @LayoutRes val itemLayoutId: Int
) {
    /**
     * Build-in Light style dialog style.
     */
    object Light : CastDialogStyle(
        layoutId = R.layout.i0,
        itemLayoutId = R.layout.t0
    )

    /**
     * Build-in Dark style dialog style.
     */
    object Dark : CastDialogStyle(
        layoutId = R.layout.h0,
        itemLayoutId = R.layout.s0
    )
}
