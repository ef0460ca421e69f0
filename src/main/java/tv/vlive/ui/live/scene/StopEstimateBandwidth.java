package tv.vlive.ui.live.scene;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import tv.vlive.ui.live.LiveContext;
import tv.vlive.ui.live.exception.UnexpectedException;
import tv.vlive.ui.live.logic.Bandwidth;
import tv.vlive.util.RxUtil;

/**
 * Scene that stops the interval bandwidth estimation before moving on. An exception from the stop
 * is reported as UnexpectedException.
 */
public class StopEstimateBandwidth implements Function<Object, ObservableSource<Object>> {
    private LiveContext context;
    private Bandwidth bandwidth;

    public StopEstimateBandwidth(LiveContext context, Bandwidth bandwidth) {
        this.context = context;
        this.bandwidth = bandwidth;
    }

    public static StopEstimateBandwidth create(LiveContext context, Bandwidth bandwidth) {
        return new StopEstimateBandwidth(context, bandwidth);
    }

    @Override
    public ObservableSource<Object> apply(Object o) throws Exception {
        return Observable
                .create(emitter -> Observable
                        .just(Scene.Start)
                        .doOnNext(scene -> bandwidth.stopIntervalEstimation())
                        .subscribe(scene -> RxUtil.emitNextAndComplete(emitter, Scene.Next),
                                e -> RxUtil.emitError(emitter, new UnexpectedException(context)))
                );
    }
}
