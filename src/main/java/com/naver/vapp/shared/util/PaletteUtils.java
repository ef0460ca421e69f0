package com.naver.vapp.shared.util;

import android.graphics.Bitmap;

import androidx.palette.graphics.Palette;

import com.naver.vapp.shared.rx.RxSchedulers;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class PaletteUtils {
    /**
     * Generates the palette on the computation scheduler and delivers it on the main scheduler.
     * The palette is dropped if the subscriber disposed during generation.
     */
    public static Observable<Palette> generatePalette(final Bitmap bitmap) {
        return Observable.create(new ObservableOnSubscribe<Palette>() {
            @Override public void subscribe(ObservableEmitter<Palette> emitter) throws Exception {
                Palette palette = Palette.from(bitmap).generate();
                if (emitter.isDisposed()) {
                    return;
                }
                emitter.onNext(palette);
                emitter.onComplete();
            }
        }).ofType(Palette.class)
          .subscribeOn(RxSchedulers.getComputationScheduler())
          .observeOn(RxSchedulers.getMainScheduler());
    }
}
