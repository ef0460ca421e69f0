package com.naver.vapp.ui.live.scene;

import com.naver.vapp.base.widget.dialog.live.VideoQualityDialog;
import com.naver.vapp.shared.log.RecordLog;
import com.naver.vapp.shared.util.RxUtil;
import com.naver.vapp.ui.live.EncoderQuality;
import com.naver.vapp.ui.live.LiveContext;
import com.naver.vapp.ui.live.exception.NotEnoughBandwidth;
import com.navercorp.vtech.broadcast.util.LiveSdkFeatureAvailability;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

/**
 * 방송 대역폭에 따라 인코더 화질을 결정한다
 */
public class DecideEncoderQuality implements Function<Integer, ObservableSource<Object>>, Disposable {

    private LiveContext context;
    private int bitrate;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private boolean disposed;

    public DecideEncoderQuality(final LiveContext context) {
        this.context = context;
    }

    public static DecideEncoderQuality create(LiveContext context) {
        return new DecideEncoderQuality(context);
    }

    /**
     * full-high 고화질 사용 가능 여부
     */
    private boolean canUseFullHigh(final int bitrate) {
        if (!context.isFullHdEnabled) {
            return false;
        }

        if (!LiveSdkFeatureAvailability.of1080pStreamingWithMultiEncoding(context.activity)) {
            return false;
        }

        int fullHighVideoBitrate = context.highPolicy.maxVideoBitrate;
        // The premium minimum applies when payment is required, otherwise the normal minimum.
        int minHighVideoBitrate = context.payRequired.get() ? context.highPolicy.minVideoBitratePremium : context.highPolicy.minVideoBitrateNormal;

        // The threshold is the midpoint of the max and min bitrates, e.g. a max of 6000 and a min
        // of 4000 give 5000; the bitrate must be strictly above it.
        int thresholdBitrate = (fullHighVideoBitrate + minHighVideoBitrate) / 2;
        return bitrate > thresholdBitrate;
    }

    /**
     * high 고화질 사용 가능 여부
     */
    private boolean canUseHigh (final int bitrate) {
        // Uses the fullHighPolicy fields while canUseFullHigh uses highPolicy; this follows the
        // code as written.
        int highVideoBitrate = context.fullHighPolicy.maxVideoBitrate;
        int minHighVideoBitrate = context.payRequired.get() ? context.fullHighPolicy.minVideoBitratePremium :context.fullHighPolicy.minVideoBitrateNormal;
        int thresholdBitrate = (highVideoBitrate + minHighVideoBitrate) / 2;
        return bitrate > thresholdBitrate;
    }

    /**
     * 최소 방송 대역폭을 확인한다.
     */
    private Observable<Scene> checkMinBandwidth() {
        // A bitrate below the normal minimum ends the scene with NotEnoughBandwidth, and no dialog
        // is shown.
        if ( bitrate < context.normalPolicy.minVideoBitrateNormal ) {
            return Observable.error(new NotEnoughBandwidth(context));
        }
        return Observable.just(Scene.Next);
    }

    /**
     * 현재 대역폭에 따라 방송 화질을 추천한다
     */
    private EncoderQuality decideQuality(final int bitrate) {
        // Checked from the highest quality down, so the first match wins.
        if (canUseFullHigh(bitrate)) {
            return EncoderQuality.FullHigh;
        }

        if (canUseHigh(bitrate)) {
            return EncoderQuality.High;
        }

        return EncoderQuality.Normal;
    }


    /**
     * 화질을 추천한다
     */
    private Observable<EncoderQuality> recommendQuality() {

        // hd 옵션을 쓸 수 없으면 추천하지 않는다.
        if (!context.isHdEnabled) {
            // Without HD, Normal is chosen directly with no dialog.
            return Observable.just(EncoderQuality.Normal);
        }

        EncoderQuality qualityRecommend = decideQuality(bitrate);
        return Observable.create(emitter -> showRecommendDialog(qualityRecommend, emitter));
    }

    @Override
    public ObservableSource<Object> apply(Integer integer) throws Exception {
        // Stored for the decision; each apply call replaces the previous value.
        bitrate = integer;
        return Observable.create(this::runDecision);
    }

    /**
     * 화질 추천과 다이얼로딩을 처리한다
     */
    private void runDecision(ObservableEmitter<Object> emitter) throws Exception {
        disposables.add(Observable.just(Scene.Start)
            // 방송 가능에 의미없는 대역폭은 걸러낸다.
            .flatMap(this::checkBandwidthScene)
            // 방송 화질을 추천한다
            .flatMap(this::recommendScene)
            // 결정한 화질을 저장한다 (방송에서 이용한다.)
            .doOnNext(this::applyQuality)
            .subscribe(
                o -> RxUtil.emitNextAndCompleteIfActive(emitter, Scene.Next),
                throwable -> RxUtil.emitErrorIfActive(emitter, throwable)
            )
        );
    }

    /**
     * 방송 가능 대역폭 확인 과정을 거친다
     */
    private ObservableSource<Scene> checkBandwidthScene(Scene scene) throws Exception {
        return checkMinBandwidth();
    }

    /**
     * 추천 과정을 거친다
     */
    private ObservableSource<EncoderQuality> recommendScene(Scene scene) throws Exception {
        return recommendQuality();
    }

    /**
     * 결정한 화질을 저장한다
     */
    private void applyQuality(EncoderQuality recommendQuality) throws Exception {
        context.encoderQuality.set(recommendQuality);
        RecordLog.logScreen("EncoderQuality", "quality:" + recommendQuality.name());
    }

    /**
     * 추천 화질 다이얼로그를 보여준다
     */
    private void showRecommendDialog(EncoderQuality encoderQuality, ObservableEmitter<EncoderQuality> emitter) throws Exception {
        // 다이얼로그는 메인 스레드에서 띄운다.
        disposables.add(Observable.just(Scene.Start)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(o -> showVideoQualityDialog(emitter, encoderQuality, o),
                t -> RxUtil.emitErrorIfActive(emitter, t)));
    }

    /**
     * 방송 화질을 보여준다
     */
    private void showVideoQualityDialog(ObservableEmitter<EncoderQuality> emitter, EncoderQuality recommendQuality, Scene scene) throws Exception {

        // dispose 되어 있으면 다음 씬으로 가지 않는다.
        if (emitter.isDisposed()) {
            return;
        }

        // 비디오 퀄리티를 선택하는 다이얼로그를 출력하고 선택된 값을 넘겨 준다.
        new VideoQualityDialog(context.activity, context).show(recommendQuality, (encoderQuality) -> {
            RxUtil.emitNextAndCompleteIfActive(emitter, encoderQuality);
        });
    }

    @Override
    public void dispose() {
        if (disposables != null) {
            disposables.dispose();
        }
        disposed = true;
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }
}
