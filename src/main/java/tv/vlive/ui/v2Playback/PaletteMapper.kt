package tv.vlive.ui.v2Playback

import android.graphics.Bitmap
import androidx.palette.graphics.Palette
import com.naver.support.util.PaletteUtils
import io.reactivex.Observable
import io.reactivex.functions.Function

/**
 * Turns each bitmap into an Observable palette, for use with flatMap-style operators.
 */
private object PaletteMapper : Function<Bitmap, Observable<Palette>> {
    override fun apply(it: Bitmap): Observable<Palette> {
        return PaletteUtils.generatePalette(it)
    }
}
