/*
 * Has the shape of an RxJava flatMap function for the live scene flow: any upstream value becomes
 * a one-item stream that returns the flow to Start.
 */
package tv.vlive.ui.live.scene;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import tv.vlive.ui.live.LiveContext;
import tv.vlive.ui.live.LiveEvent;

/**
 * Scene that ends the live screen: it sends END and emits Start.
 */
public class End implements Function<Object, ObservableSource<Object>> {

    private LiveContext context;

    public End(LiveContext context) {
        this.context = context;
    }

    public static End create(LiveContext context) {
        return new End(context);
    }

    @Override
    public ObservableSource<Object> apply(Object o) throws Exception {
        // END is sent as soon as apply runs, before anything subscribes to the returned stream,
        // and the input value is ignored.
        context.sendEvent(LiveEvent.END);
        return Observable.just(Scene.Start);
    }
}
