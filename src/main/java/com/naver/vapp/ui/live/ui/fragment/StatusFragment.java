package com.naver.vapp.ui.live.ui.fragment;

import android.animation.Animator;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jakewharton.rxbinding2.view.RxView;
import com.naver.vapp.R;
import com.naver.vapp.base.util.ButteredLong;
import com.naver.vapp.databinding.FragmentLiveStatusBinding;
import com.naver.vapp.model.common.LiveStart;
import com.naver.vapp.model.store.main.Stick;
import com.naver.vapp.shared.V;
import com.naver.vapp.shared.rx.ObservableValue;
import com.naver.vapp.shared.util.AnimationUtils;
import com.naver.vapp.shared.util.DimensionUtils;
import com.naver.vapp.ui.live.LiveEvent;
import com.naver.vapp.ui.live.filter.fragment.LiveFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;

import java.text.NumberFormat;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Locale;
import java.util.Map;

public class StatusFragment extends LiveFragment implements Animator.AnimatorListener {

    private FragmentLiveStatusBinding binding;

    private ButteredLong likeCountValue;
    private ButteredLong viewCountValue;
    private ButteredLong repostCountValue;
    private ButteredLong shareCountValue;

    private boolean isAnimating = false;
    private LinkedList<LottieRequest> lottieQueue;
    private Map<Stick, ButteredLong> stickCountValues;

    @Override
    @Nullable
    public View onCreateView( @NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState ) {
        // The queue, counters and animation flag are rebuilt with each new view, so no pending
        // animation or count carries over to a recreated view.
        this.binding = FragmentLiveStatusBinding.inflate(inflater, container, false);
        this.lottieQueue = new LinkedList<>();
        this.isAnimating = false;
        this.likeCountValue = createCounter();
        this.viewCountValue = createCounter();
        this.repostCountValue = createCounter();
        this.shareCountValue = createCounter();
        this.stickCountValues = new HashMap<>();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated( @NonNull View view, @Nullable Bundle savedInstanceState ) {
        if(this.liveContext == null ) {
            return;
        }

        binding.setLifecycle( lifecycle() );
        // The debug toggle is shown only in dev builds. Its label and colour mirror
        // liveContext.debugMode.
        binding.debugToggle.setVisibility( V.Build.isDev ? View.VISIBLE : View.GONE );
        binding.debugToggle.setText(liveContext.debugMode ? "DEBUG ON" : "DEBUG OFF");
        binding.debugToggle.setBackgroundColor(Color.parseColor(liveContext.debugMode ? "#4dff0000" : "#4d000000"));

        binding.statusIcon.setImageResource( liveContext.useAltIcons ? R.drawable.ic_status_alt : R.drawable.ic_status );
        binding.countIcon.setImageResource( liveContext.useAltIcons ? R.drawable.ic_count_alt : R.drawable.ic_count );
        binding.lottieView.addAnimatorListener(this);
        // The pay-required flag is read only once, when the view is created. Later changes are not
        // reflected.
        binding.setIsChannelPlusPublic(liveContext.payRequired.getValue());

        disposeOnDestroy(
            liveContext
                .getEventSubject()
                .filter(event -> event == LiveEvent.BROADCASTING )
                .subscribe(this::onBroadcasting),

            liveContext.statusCode
                .subscribe(this::setDurationText),

            liveContext.getEventSubject()
                .filter((event) -> event == LiveEvent.SHOW_MESSAGE_BANDWIDTH || event == LiveEvent.SHOW_MESSAGE_UNSTABLE || event == LiveEvent.HIDE_MESSAGE )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onMessageEvent, (exception)-> {} ),

            liveContext.getEventSubject()
                .filter((event) -> event == LiveEvent.SHOW_VOICE_GUIDE || event == LiveEvent.HIDE_VOICE_GUIDE )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onVoiceGuideEvent, (exception)-> {} ),

            liveContext.liveStart.observeWithCurrent()
                .subscribe(this::observeStickCounts),

            liveContext.likeCount.observeWithCurrent()
                .subscribe(this::onLikeCount),

            liveContext.viewCount.observeWithCurrent()
                .subscribe(this::onViewCount),

            liveContext.repostCount.observeWithCurrent()
                .subscribe(this::onRepostCount),

            liveContext.shareCount.observeWithCurrent()
                .subscribe(this::onShareCount),

            likeCountValue.subscribe( this::setLikeText),
            viewCountValue.subscribe( this::setViewText),
            repostCountValue.subscribe( this::setRepostText),
            shareCountValue.subscribe( this::setShareText),

            RxView.clicks(binding.debugToggle)
                .subscribe( this::onDebugToggle)
        );
    }

    /**
     * Every LiveStart clears the counters and puts a fresh ObservableValue starting at 0 into
     * liveContext.stickCounts for each stick, replacing any earlier one under the same key.
     * Subscriptions from earlier calls are disposed only when the fragment is destroyed. A null
     * start or null stick list leaves everything as it was.
     */
    private void observeStickCounts( LiveStart start ) {
        if( start == null ) return;
        if( start.lightSticks == null ) return;
        stickCountValues.clear();
        for( Stick stick : start.lightSticks ) {
            ButteredLong count = createCounter();
            stickCountValues.put( stick, count );

            ObservableValue<Long> stickCountRef = ObservableValue.create( 0L);
            liveContext.stickCounts.put(stick, stickCountRef );

            disposeOnDestroy(
                stickCountRef.subscribe( (updatedCount) -> count.animateToWithDuration(updatedCount, 5000L ) ),
                count.subscribe( (updatedCount) -> onStickCount(stick, updatedCount))
            );
        }
    }

    private void onLikeCount( Long count ) throws Exception {
        likeCountValue.animateToWithDuration( count, 5000L );
    }

    private void onViewCount( Long count ) throws Exception {
        viewCountValue.animateToWithDuration( count, 5000L );
    }

    private void onStickCount( final Stick stick, Long count ) throws Exception {
        updateStickLottie( stick, count );
    }

    private void onBroadcasting( LiveEvent event ) throws Exception {
        resetStatus();
    }

    private void onRepostCount( Long count ) throws Exception {
        repostCountValue.animateToWithDuration( count, 5000L );
    }

    private void onShareCount( Long count ) throws Exception {
        shareCountValue.animateToWithDuration( count, 5000L );
    }

    private void onDebugToggle( Object o ) throws Exception {
        toggleDebug();
    }

    private ButteredLong createCounter() {
        return new ButteredLong().setDefaultDuration( 1000L );
    }

    /**
     * The share count is not reset here. It stays as it was until the next share count arrives.
     */
    private void resetStatus() {
        this.binding.liveLayout.setVisibility( View.VISIBLE );
        this.binding.standbyLayout.setVisibility( View.GONE );
        this.binding.durationText.setText("00:00");
        this.binding.subDurationText.setText("00:00");
        this.binding.likeCountText.setText("0");
        this.binding.repostCountText.setText("0");
        this.binding.viewCountText.setText("0");
    }

    private void setLikeText( long count ) {
        this.binding.likeCountText.setText( NumberFormat.getInstance().format( count ));
    }

    private void setRepostText( long count ) {
        this.binding.repostCountText.setText( NumberFormat.getInstance().format( count ));
    }

    private void setShareText( long count ) {
        // The share row is hidden while the count is zero.
        this.binding.shareCountLayout.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        this.binding.shareCountText.setText( NumberFormat.getInstance().format( count ));
    }

    private void toggleDebug() {
        liveContext.debugMode = !liveContext.debugMode;
        // Turning debug mode off also resets debugCounter to 0.
        if(!liveContext.debugMode) {
            liveContext.debugCounter = 0;
        }
        binding.debugToggle.setText(liveContext.debugMode ? "DEBUG ON" : "DEBUG OFF");
        binding.debugToggle.setBackgroundColor(Color.parseColor(liveContext.debugMode ? "#4dff0000" : "#4d000000"));
    }

    private void setViewText( long count ) {
        this.binding.viewCountText.setText( NumberFormat.getInstance().format( count ));
    }

    private void onVoiceGuideEvent( LiveEvent event ) throws Exception {
        if( event == LiveEvent.SHOW_VOICE_GUIDE ) {
            this.binding.voiceGuideLayout.setVisibility( View.VISIBLE );
            this.binding.voiceGuideView.setVisibility( View.VISIBLE );
        }else {
            this.binding.voiceGuideLayout.setVisibility( View.GONE );
            this.binding.voiceGuideView.setVisibility( View.GONE );
        }
    }

    private void onMessageEvent( LiveEvent event ) throws Exception {
        if( event == LiveEvent.SHOW_MESSAGE_BANDWIDTH  ) {
            this.binding.messageLayout.setVisibility( View.VISIBLE );
            this.binding.messageText.setText( R.string.message_bandwidth );
        } else if( event == LiveEvent.SHOW_MESSAGE_UNSTABLE  ) {
            this.binding.messageLayout.setVisibility( View.VISIBLE );
            this.binding.messageText.setText( R.string.message_unstable );
        } else {
            this.binding.messageLayout.setVisibility( View.GONE );
            this.binding.messageText.setText( "" );
        }
    }

    // Queues a milestone animation when the stick's count crosses one of the thresholds
    private void updateStickLottie( Stick stick, long count ) {
        Lottie lottie = null;
        long oldCount = stick.likeCount;

        // Only the first matching threshold wins, so one update queues at most one animation, the
        // lowest milestone crossed. For example, a jump from 500,000 to 25,000,000 queues only
        // COUNT_1M. The later update to 30,000,000 then queues COUNT_30M, and 10M and 20M are
        // never shown.
        if         ( oldCount < 1000000L && count >= 1000000L     ) {
            lottie =Lottie.COUNT_1M;
        }else if ( oldCount < 10000000L && count >= 10000000L    ) {
            lottie =Lottie.COUNT_10M;
        }else if ( oldCount < 20000000L && count >= 20000000L    ) {
            lottie =Lottie.COUNT_20M;
        }else if ( oldCount < 30000000L && count >= 30000000L    ) {
            lottie =Lottie.COUNT_30M;
        }else if ( oldCount < 40000000L && count >= 40000000L    ) {
            lottie =Lottie.COUNT_40M;
        }else if ( oldCount < 50000000L && count >= 50000000L    ) {
            lottie =Lottie.COUNT_50M;
        }else if ( oldCount < 60000000L && count >= 60000000L    ) {
            lottie =Lottie.COUNT_60M;
        }else if ( oldCount < 70000000L && count >= 70000000L    ) {
            lottie =Lottie.COUNT_70M;
        }else if ( oldCount < 80000000L && count >= 80000000L    ) {
            lottie =Lottie.COUNT_80M;
        }else if ( oldCount < 90000000L && count >= 90000000L    ) {
            lottie =Lottie.COUNT_90M;
        }else if ( oldCount < 100000000L && count >= 100000000L  ) {
            lottie =Lottie.COUNT_100M;
        }

        if( lottie != null ) {
            lottieQueue.offer( new LottieRequest( lottie, stick.effectPhrase) );
            playNextLottie();
        }
        // The last seen count is stored on the stick, so a milestone fires only once, when a later
        // count first reaches it.
        stick.likeCount = count;
    }

    /**
     * Elapsed seconds are shown as h:mm:ss once an hour is reached, otherwise as mm:ss. For
     * example, 3725 gives 1:02:05 and 125 gives 02:05.
     */
    private void setDurationText( Integer time ) {
        long t = time;

        long hour = t / 3600;
        long min = (t / 60) % 60;
        long sec = t % 60;


        if( hour > 0 ) {
            String duration = String.format( Locale.US, "%01d:%02d:%02d", hour, min, sec ).trim();
            this.binding.durationText.setText( duration );
            this.binding.subDurationText.setText( duration );
        }else {
            String duration = String.format( Locale.US, "%02d:%02d", min, sec ).trim();
            this.binding.durationText.setText( duration );
            this.binding.subDurationText.setText( duration );
        }
    }

    @Override
    public void onAnimationStart(Animator animation) {
        isAnimating = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        AnimationUtils.hideFade(binding.lottieContainer);
        if( lottieQueue.size() == 0 ) {
            isAnimating = false;
        }else {
            showLottie( lottieQueue.poll() );
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        AnimationUtils.hideFade(binding.lottieContainer);
        if( lottieQueue.size() == 0 ) {
            isAnimating = false;
        }else {
            showLottie( lottieQueue.poll() );
        }
    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }

    private void showLottie( LottieRequest request) {
        ((ViewGroup.MarginLayoutParams)binding.lottieLayout.getLayoutParams()).topMargin = binding.headerLayout.getBottom() - DimensionUtils.dpToPx(requireContext(), 18.0f );

        AnimationUtils.showFade( binding.lottieContainer );
        binding.lottieText.setText( LottieRequest.getText(request) );
        binding.lottieView.setAnimation( LottieRequest.getLottie(request).fileName );
        binding.lottieView.playAnimation();
    }

    // Starts the next queued animation unless one is already playing
    private void playNextLottie() {
        // isAnimating becomes true in onAnimationStart and false only when an animation ends or is
        // cancelled with an empty queue. While it is set, new requests just wait in the queue.
        if( isAnimating ) {
            return;
        }
        showLottie( lottieQueue.poll() );
    }

    public enum Lottie {
        COUNT_1M("lottie/stick/itemanim/itemAnim_1m.json"),
        COUNT_10M("lottie/stick/itemanim/itemAnim_10m.json"),
        COUNT_20M("lottie/stick/itemanim/itemAnim_20m.json"),
        COUNT_30M("lottie/stick/itemanim/itemAnim_30m.json"),
        COUNT_40M("lottie/stick/itemanim/itemAnim_40m.json"),
        COUNT_50M("lottie/stick/itemanim/itemAnim_50m.json"),
        COUNT_60M("lottie/stick/itemanim/itemAnim_60m.json"),
        COUNT_70M("lottie/stick/itemanim/itemAnim_70m.json"),
        COUNT_80M("lottie/stick/itemanim/itemAnim_80m.json"),
        COUNT_90M("lottie/stick/itemanim/itemAnim_90m.json"),
        COUNT_100M("lottie/stick/itemanim/itemAnim_100m.json");

        public String fileName;
        Lottie( String fileName) {
            this.fileName = fileName;
        }
    }

    /**
     * Pairs a milestone animation with the stick's effect phrase, which is shown as the text
     * during playback.
     */
    public static class LottieRequest {

        public static String getText( LottieRequest request ) {
            return request.text;
        }

        public static Lottie getLottie( LottieRequest request ) {
            return request.lottie;
        }
        private Lottie lottie;
        private String text;
        private LottieRequest(Lottie lottie, String text ) {
            this.lottie = lottie;
            this.text = text;
        }
    }
}
