package com.naver.vapp.base.widget.bottomsheet

import com.naver.vapp.R

/**
 * Shared ready-made body items; each is a single instance, so every list using it shares its state
 * and listeners.
 */
object BottomSheetSimpleItems {
    val firstItem: SampleBodyItem = SampleBodyItem(
        Body(
            icon = R.drawable.el,
            descriptionResId = R.string.JD
        )
    )
    val secondItem: SampleBodyItem = SampleBodyItem(
        Body(
            icon = R.drawable.Pp,
            descriptionResId = R.string.EM
        )
    )


}
