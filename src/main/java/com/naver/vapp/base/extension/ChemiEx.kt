package com.naver.vapp.base.extension

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources
import com.naver.vapp.R
import com.naver.vapp.model.Chemi

/**
 * @return [Chemi]가 강도에 해당하는 아이콘
 */
fun Chemi?.getChemiDrawable(context: Context): Drawable? {
    // Null Chemi gives no icon at all, unlike an uncalculated one.
    if (this == null) {
        return null
    }
    // An uncalculated Chemi shows the level 0 icon.
    if (!this.isCalc) {
        return AppCompatResources.getDrawable(context, R.drawable.chemi_level_0)
    }
    // Levels 7 and 8 share the top icon; any level outside 0 to 8 gives null.
    return when (this.detailLevel.toInt()) {
        0 -> AppCompatResources.getDrawable(context, R.drawable.chemi_level_0)
        1 -> AppCompatResources.getDrawable(context, R.drawable.chemi_level_1)
        2 -> AppCompatResources.getDrawable(context, R.drawable.chemi_level_2)
        3 -> AppCompatResources.getDrawable(context, R.drawable.chemi_level_3)
        4 -> AppCompatResources.getDrawable(context, R.drawable.chemi_level_4)
        5 -> AppCompatResources.getDrawable(context, R.drawable.chemi_level_5)
        6 -> AppCompatResources.getDrawable(context, R.drawable.chemi_level_6)
        7, 8 -> AppCompatResources.getDrawable(context, R.drawable.chemi_level_7)
        else -> null
    }
}
