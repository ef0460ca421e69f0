package com.naver.support.util;

import android.graphics.Bitmap;

import androidx.palette.graphics.Palette;

import com.navercorp.vlive.uisupport.base.RxSchedulers;

import io.reactivex.Observable;

public final class PaletteUtils {

    /**
     * Generate attractive palette from bitmap image.
     * Subscribed on background queue and emits it's result to main Thread.
     *
     * @param bitmap image to assign palette
     * @return 'Rx template' of this work.
     */
    public static Observable<Palette> generatePalette(final Bitmap bitmap) {
        // Palette generation runs on the background scheduler; a disposal during generation drops
        // the result without emitting.
        return Observable.<Palette>create(emitter -> {
            Palette palette = Palette.from(bitmap).generate();
            if (emitter.isDisposed()) {
                return;
            }
            emitter.onNext(palette);
            emitter.onComplete();
        }).cast(Palette.class)
                .subscribeOn(RxSchedulers.backgroundScheduler())
                .observeOn(RxSchedulers.mainThreadScheduler());
    }
}
