package tv.vlive.ui.live.scene;

import com.navercorp.vtech.broadcast.util.LiveSdkFeatureAvailability;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;

import tv.vlive.ui.dialog.live.VideoQualityDialog;
import tv.vlive.ui.home.record.RecordLog;
import tv.vlive.ui.live.LiveContext;
import tv.vlive.ui.live.exception.NotEnoughBandwidth;
import tv.vlive.ui.live.model.EncoderQuality;
import tv.vlive.util.RxUtil;

/**
 * Scene that turns a measured bitrate into an EncoderQuality, rejecting bitrates below the normal
 * minimum and letting the user confirm the choice when HD is enabled.
 */
public class DecideEncoderQuality implements Function<Integer, ObservableSource<Object>> {
    private LiveContext context;
    private int bitrate;

    public DecideEncoderQuality(LiveContext context) {
        this.context = context;
    }

    public static DecideEncoderQuality create(LiveContext context) {
        return new DecideEncoderQuality(context);
    }

    /**
     * FullHigh is checked first, so a bitrate above both thresholds picks the highest quality.
     */
    private EncoderQuality selectQuality(int targetBitrate) {
        if (isAboveFullHighThreshold(targetBitrate)) {
            return EncoderQuality.FullHigh;
        } else if (isAboveHighThreshold(targetBitrate)) {
            return EncoderQuality.High;
        } else {
            return EncoderQuality.Normal;
        }
    }

    private Observable<EncoderQuality> askQuality() {
        // Without HD the dialog is skipped and Normal is always used.
        if (!context.isHdEnabled) {
            return Observable.just(EncoderQuality.Normal);
        }

        EncoderQuality quality = selectQuality(bitrate);
        // The dialog is shown on the main thread, and it is skipped if the subscriber has already
        // gone.
        return Observable.create(emitter -> Observable
                .just(Scene.Start)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(scene -> {
                    if (emitter.isDisposed()) {
                        return;
                    }
                    new VideoQualityDialog(context.activity).show(quality,
                            encoderQuality -> RxUtil.emitNextAndComplete(emitter, encoderQuality));
                }, e -> RxUtil.emitError(emitter, e)));

    }

    @Override
    public ObservableSource<Object> apply(Integer bitrate) throws Exception {
        // Kept in a field because checkBandwidth and askQuality read it later in the chain.
        this.bitrate = bitrate;
        return Observable.create(emitter -> Observable
                .just(Scene.Start)
                .flatMap(scene -> checkBandwidth())
                .flatMap(scene -> askQuality())
                .doOnNext(quality -> {
                    context.encoderQuality.setValue(quality);
                    RecordLog.logMessage("EncoderQuality", "quality:" + quality.name());
                })
                .subscribe(
                        quality -> RxUtil.emitNextAndComplete(emitter, Scene.Next),
                        e -> RxUtil.emitError(emitter, e))
        );
    }

    /**
     * The threshold for High is the midpoint between the FullHigh policy's maximum and its
     * minimum, using the premium minimum when channelPlusPublic is set. For example, a maximum of
     * 4000 and a minimum of 2000 give a threshold of 3000, and only values strictly above it
     * count.
     */
    private boolean isAboveHighThreshold(int targetBitrate) {
        return targetBitrate > ((context.fullHighPolicy.maxVideoBitrate + (context.channelPlusPublic.getValue() ? context.fullHighPolicy.minVideoBitratePremium : context.fullHighPolicy.minVideoBitrateNormal)) / 2);
    }

    private Observable<Scene> checkBandwidth() {
        // Below the normal policy's minimum the flow stops with NotEnoughBandwidth; a bitrate
        // equal to the minimum passes.
        if (bitrate < context.normalPolicy.minVideoBitrateNormal) {
            return Observable.error(new NotEnoughBandwidth(context));
        } else {
            return Observable.just(Scene.Next);
        }
    }

    /**
     * FullHigh also needs full HD to be enabled and 1080p multi-encoding support on the device.
     * Its threshold is the midpoint of the High policy's range, computed the same way.
     */
    private boolean isAboveFullHighThreshold(int targetBitrate) {
        return context.isFullHdEnabled && LiveSdkFeatureAvailability.of1080pStreamingWithMultiEncoding(context.activity)
                && targetBitrate > ((context.highPolicy.maxVideoBitrate + (context.channelPlusPublic.getValue() ? context.highPolicy.minVideoBitratePremium : context.highPolicy.minVideoBitrateNormal)) / 2);
    }
}
