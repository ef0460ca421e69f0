package com.naver.vapp.ui.v2playback

import android.graphics.Bitmap
import androidx.palette.graphics.Palette
import com.naver.vapp.shared.util.PaletteUtils
import io.reactivex.Observable
import io.reactivex.functions.Function

/**
 * Maps each bitmap to a palette stream for use inside flatMap-style operators.
 */
internal object PaletteExtractor : Function<Bitmap, Observable<Palette>> {
    override fun apply(bitmap: Bitmap): Observable<Palette> {
        return PaletteUtils.generatePalette(bitmap)
    }
}
