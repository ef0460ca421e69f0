package tv.vlive.ui.live.scene;

import android.content.pm.ActivityInfo;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import com.naver.vapp.shared.V;
import tv.vlive.ui.live.LiveContext;
import tv.vlive.ui.live.LiveEvent;
import tv.vlive.ui.live.logic.Bandwidth;
import tv.vlive.ui.live.model.ScreenOrientation;
import tv.vlive.util.RxUtil;

/**
 * Scene that starts the prepare timer, announces READY, and completes on the first START_BROADCAST
 * after it, fixing the screen orientation to the one currently chosen.
 */
public class Ready implements Function<Object, ObservableSource<Object>> {
    private LiveContext context;
    private Bandwidth bandwidth;

    public Ready(LiveContext context, Bandwidth bandwidth) {
        this.context = context;
        this.bandwidth = bandwidth;
    }

    public static Ready create(LiveContext context, Bandwidth bandwidth) {
        return new Ready(context, bandwidth);
    }

    @Override
    public ObservableSource<Object> apply(Object o) throws Exception {
        return Observable
                .create(emitter -> {
                    bandwidth.startPrepareTimer(emitter);
                    // The mirror caution is shown only when both mirror preferences are on and the
                    // audio volume is exactly 1.
                    if (V.Preference.MIRROR_CAUTION_ENABLED.getBoolean(context.activity)
                            && V.Preference.MIRROR_MODE_ENABLED.getBoolean(context.activity)
                            && context.audioVolume.getValue() == 1) {
                        context.sendEvent(LiveEvent.SHOW_MIRROR_CAUTION);
                    }
                    context.sendEvent(LiveEvent.READY);
                    context.getEventSubject()
                            .filter(event -> event == LiveEvent.START_BROADCAST)
                            .doOnNext(event -> context.isAutoFocus.setValue(false))
                            .doOnNext(event -> bandwidth.stopTimerEstimation())
                            .doOnNext(event -> {
                                // Locks the activity to the chosen orientation so it cannot rotate
                                // during the broadcast. Any value other than the three named ones,
                                // including null, falls through to reverse landscape.
                                ScreenOrientation orientation = context.screenOrientation.getValue();
                                if (orientation == ScreenOrientation.Portrait) {
                                    context.activity.setRequestedOrientation(
                                            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                                } else if (orientation == ScreenOrientation.Landscape) {
                                    context.activity.setRequestedOrientation(
                                            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                                } else if (orientation == ScreenOrientation.ReversePortrait) {
                                    context.activity.setRequestedOrientation(
                                            ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT);
                                } else {
                                    context.activity.setRequestedOrientation(
                                            ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                                }
                            })
                            .doOnNext(event -> context.sendEvent(LiveEvent.DISABLE_ORIENTATION))
                            .subscribe(event -> RxUtil.emitNextAndComplete(emitter, Scene.Next));
                });
    }
}
