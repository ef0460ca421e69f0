package tv.vlive.ui.live.scene;

import android.content.Intent;
import android.text.TextUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import tv.vlive.ui.live.LiveContext;
import tv.vlive.ui.live.LiveEvent;
import tv.vlive.ui.live.LiveParams;
import tv.vlive.ui.live.exception.UnexpectedException;
import tv.vlive.ui.live.model.ScreenOrientation;
import tv.vlive.util.RxUtil;
import tv.vlive.util.gson.GsonUtil;

/**
 * First scene: waits for the root layout, announces PREPARE, then copies launch parameters into
 * the context. Any failure becomes UnexpectedException.
 */
public class Initialize implements Function<Object, ObservableSource<Object>> {
    private LiveContext context;

    public Initialize(LiveContext context) {
        this.context = context;
    }

    public static Initialize create(LiveContext context) {
        return new Initialize(context);
    }

    @Override
    public ObservableSource<Object> apply(Object o) throws Exception {
        return Observable
                .create(emitter -> Observable
                        .just(Scene.Start)
                        .flatMap(scene -> context.previewView)
                        .doOnNext(layout -> context.sendEvent(LiveEvent.PREPARE))
                        .doOnNext(layout -> {
                            ScreenOrientation orientation = context.screenOrientation.getValue() != null ? context.screenOrientation.getValue() : ScreenOrientation.Portrait;
                        })
                        .doOnNext(layout -> applyParams())
                        .subscribe(layout -> RxUtil.emitNextAndComplete(emitter, Scene.Next),
                                e -> RxUtil.emitError(emitter, new UnexpectedException(context)))
                );
    }

    /**
     * Missing intent, empty extra or JSON that does not parse all leave the context unchanged and
     * are not errors.
     */
    private void applyParams() {
        Intent intent = context.activity.getIntent();
        if (intent == null) {
            return;
        }
        // The "Params" extra holds LiveParams serialized as JSON.
        String paramsJson = intent.getStringExtra("Params");
        if (TextUtils.isEmpty(paramsJson)) {
            return;
        }
        LiveParams params = GsonUtil.fromJson(paramsJson, LiveParams.class);
        if (params == null) {
            return;
        }
        context.title.setValue(params.title);
        context.videoSeq.setValue(params.videoSeq);
        context.previousVideoSeq.setValue(params.previousVideoSeq);
        context.channelSeq.setValue(params.channelSeq);
        context.channelPlusChannelSeq.setValue(params.channelplusChannelSeq);
        context.reserved.setValue(params.isReserved);
        // Field test logging is optional; it is updated only when present.
        if (context.fieldTestLogInfo != null) {
            context.fieldTestLogInfo.videoSeq = params.videoSeq;
            context.fieldTestLogInfo.videoTitle = params.title;
        }
    }
}
