package com.naver.support.util;

import com.navercorp.vlive.uisupport.base.RxSchedulers;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

public final class Clock {

    public static Observable<Long> ticks(long bpm) {
        // The smallest power of ten above bpm, capped at 100000, so the first tick falls on a
        // wall-clock multiple of base. Example: bpm 500 gives base 1000. The delay is the current
        // time left until the next multiple of base.
        long base = 100L;
        while (base < 100000L && bpm >= base) {
            base *= 10;
        }
        return Observable.interval((base - System.currentTimeMillis() % base) % base,
            bpm, TimeUnit.MILLISECONDS, RxSchedulers.mainThreadScheduler());
    }
}
