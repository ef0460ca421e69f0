package com.naver.support.util;

import com.navercorp.vlive.uisupport.base.RxSchedulers;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

public final class Clock {

    public static Observable<Long> ticks(long bpm) {
        // The smallest power of ten above bpm, capped at 100000, so the first tick falls on a
        // wall-clock multiple of base. Example: bpm 500 gives base 1000. The delay is the current
        // time modulo base, not the remainder left to the next multiple.
        long base = 100L;
        while (base < 100000L && bpm >= base) {
            base *= 10;
        }
        return Observable.interval(System.currentTimeMillis() % base,
            bpm, TimeUnit.MILLISECONDS, RxSchedulers.mainThreadScheduler());
    }
}
