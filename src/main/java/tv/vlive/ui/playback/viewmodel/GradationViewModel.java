package tv.vlive.ui.playback.viewmodel;

import android.app.Activity;

import androidx.databinding.ObservableBoolean;

import com.naver.vapp.model.v.common.VideoModel;
import com.naver.vapp.model.v.common.VideoModelKt;
import com.navercorp.vlive.uisupport.base.RxLifecycle;

import io.reactivex.Observable;

import tv.vlive.feature.gfp.AdHelper;
import tv.vlive.model.Null;
import tv.vlive.ui.v2Playback.model.Timeline;
import tv.vlive.util.Logger;

/**
 * Picks which of the top, bottom and side gradients shows; at most one is visible at a time.
 */
public class GradationViewModel extends BaseViewModel {

    private static final Logger logger = Logger.create(GradationViewModel.class);

    public final ObservableBoolean topGradientVisible = new ObservableBoolean(false);

    public final ObservableBoolean bottomGradientVisible = new ObservableBoolean(false);

    public final ObservableBoolean sideGradientVisible = new ObservableBoolean(false);

    public GradationViewModel(
        Activity activity,
        RxLifecycle lifecycle
    ) {
        super(activity, lifecycle);
        addDisposables(
            Observable.merge(
                playbackContext.maximized.observeWithCurrent(),
                playbackContext.watchMode,
                playbackContext.timeline
            ).subscribe(o -> updateGradients())
        );
    }

    /**
     * Watch mode hides all three. Minimized shows the side gradient; maximized shows the top one
     * for portrait videos and the bottom one otherwise, and a placeholder video counts as not
     * portrait. During an allowed ad all are hidden.
     */
    private void updateGradients() {
        boolean topVisible = false;
        boolean bottomVisible = false;
        boolean sideVisible = false;
        if (!playbackContext.isWatchMode()) {
            if (!playbackContext.isMaximized()) {
                sideVisible = true;
            } else {
                VideoModel videoModel = playbackContext.video.getValue();
                boolean logoVisible = videoModel != Null.VIDEO &&
                    VideoModelKt.isPortrait(videoModel);
                topVisible = logoVisible;
                bottomVisible = !logoVisible;
            }
        }

        if (playbackContext.timeline.getValue() == Timeline.AD
            && AdHelper.isAdAllowed()) {

            topVisible = false;
            bottomVisible = false;
            sideVisible = false;
        }

        topGradientVisible.set(topVisible);
        bottomGradientVisible.set(bottomVisible);
        sideGradientVisible.set(sideVisible);
    }
}
